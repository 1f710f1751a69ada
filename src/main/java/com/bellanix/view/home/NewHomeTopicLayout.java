/*
 * Home-screen block showing an optional top banner image and an optional grid of topic
 * advertisements, forwarding taps to a NaviCallback. The two-argument constructor inflates the
 * layout and binds the views; bindAds later shows or hides each part depending on whether its ad
 * list is null and attaches the click handlers. Taps on either kind of ad report -1 together with
 * that ad's link through onFailure, and the more button calls onRetry.
 */
package com.bellanix.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.AdListData;
import com.bellanix.fragment.home.callback.NaviCallback;
import com.bellanix.fragment.home.adapter.TopicGridAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewHomeTopicLayout extends FrameLayout {
    @BindView(R.id.imageviewA101)
    ImageView imageviewA101;
    @BindView(R.id.home_tipic_more_btn)
    TextView homeTipicMoreBtn;
    @BindView(R.id.home_topic_gridview)
    HomeGridView homeTopicGridview;

    private Context context;
    public static final String TAG = "NewHomeTopicLayout";

    private NaviCallback listener;
    private TopicGridAdapter gridAdapter;

    public void setListener(NaviCallback listener) {
        this.listener = listener;
    }

    /**
     * Skips inflation and view binding, so the bound fields stay null.
     */
    public NewHomeTopicLayout(Context context) {
        super(context);
    }

    public NewHomeTopicLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.new_home_topic_layout, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * ButterKnife wires this to the more button; that id is the only handled case, and nothing
     * happens while no listener is set.
     */
    @OnClick(R.id.home_tipic_more_btn)
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.home_tipic_more_btn:
                if (listener!=null)listener.onRetry();
                break;
        }
    }

    public void bindAds(final AdListData topAd, final AdListData gridAd) {


        // The block is hidden only when both lists are null; otherwise just the first entry of a
        // non-null top list is displayed.
        if (topAd.getAd() == null && gridAd.getAd() == null){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);

            if (topAd.getAd()!=null){
                imageviewA101.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(topAd.getAd().get(0).getAd_code(), imageviewA101);
                imageviewA101.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null){
                           listener.onFailure(-1,topAd.getAd().get(0).getAd_link());
                        }
                    }
                });
            }else {
                imageviewA101.setVisibility(GONE);
            }

            if (gridAd.getAd()!=null){
                homeTopicGridview.setVisibility(VISIBLE);
                gridAdapter = new TopicGridAdapter();
                gridAdapter.setData(gridAd.getAd());
                homeTopicGridview.setAdapter(gridAdapter);
                homeTopicGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (listener!=null){
                            // Reads the link through the adapter's getAdData rather than from
                            // gridAd, using whichever adapter the field holds at click time.
                            listener.onFailure(-1,gridAdapter.getAdData(position).getAd_link());
                        }
                    }
                });
            }else {
                homeTopicGridview.setVisibility(GONE);
            }
        }
    }
}
