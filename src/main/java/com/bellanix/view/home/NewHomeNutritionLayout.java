/*
 * Home-screen block that shows an optional top advertisement and an optional grid of
 * advertisements, both taken from AdListData, and reports taps on them through an
 * ItemErrorCallback. The two-argument constructor inflates the layout and binds the views with
 * ButterKnife; bindAds then fills them and installs the click handlers, so it must run after
 * inflation. The whole block hides itself when both ad lists are null, and each part hides on its
 * own when its own list is null.
 */
package com.bellanix.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.api.HelpDialogManager;
import com.bellanix.dao.AdData;
import com.bellanix.dao.AdListData;
import com.bellanix.fragment.home.callback.ItemErrorCallback;
import com.bellanix.fragment.home.adapter.NutritionGridAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewHomeNutritionLayout extends FrameLayout {
    @BindView(R.id.textViewA01top)
    TextView textViewA01top;
    @BindView(R.id.textViewA01bottom)
    TextView textViewA01bottom;
    @BindView(R.id.imageviewA01)
    ImageView imageviewA01;
    @BindView(R.id.nutrition_top_btn)
    RelativeLayout nutritionTopBtn;
    @BindView(R.id.home_nutrition_gridview)
    HomeGridView homeNutritionGridview;
    @BindView(R.id.home_nutrition_question)
    ImageView homeNutritionQuestion;

    private NutritionGridAdapter gridAdapter;

    public static final String TAG = "NewHomeNutritionLayout";

    private Context context;
    private ItemErrorCallback listener;

    /**
     * Can be set before or after bindAds, because each click handler reads this field at the
     * moment of the click; while it is null, taps do nothing.
     */
    public void setListener(ItemErrorCallback listener) {
        this.listener = listener;
    }

    /**
     * Does not inflate the layout or bind views, so bindAds can only be used on instances built
     * with the AttributeSet constructor.
     */
    public NewHomeNutritionLayout(Context context) {
        super(context);
    }


    public NewHomeNutritionLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.new_home_nutrition_people_layout, this, true);
        ButterKnife.bind(this, this);
    }

    public void bindAds(final AdListData topAd, final AdListData gridAd) {

        // Only a null list counts as absent; a non-null top list must hold at least one entry,
        // since its first entry is the one displayed.
        if (topAd.getAd() == null && gridAd.getAd() == null){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);


            if (topAd.getAd()!=null){
                nutritionTopBtn.setVisibility(VISIBLE);
                ImageLoader.getInstance().displayImage(topAd.getAd().get(0).getAd_code(),imageviewA01);
                textViewA01top.setText(topAd.getAd().get(0).getLink_man());
                textViewA01bottom.setText(topAd.getAd().get(0).getLink_phone());

                nutritionTopBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the first top ad again at click time and sends its goods id and
                        // link to the callback.
                        if (listener!=null){
                            AdData adData = topAd.getAd().get(0);
                            listener.onError(adData.getGoods_id(),adData.getAd_link());
                        }
                    }
                });
            }else {
                nutritionTopBtn.setVisibility(GONE);
            }

            if (gridAd.getAd()!=null){
                homeNutritionGridview.setVisibility(VISIBLE);
                gridAdapter = new NutritionGridAdapter();
                gridAdapter.setData(gridAd.getAd());
                homeNutritionGridview.setAdapter(gridAdapter);
                homeNutritionGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (listener!=null){
                            // The tapped position indexes the same list that was handed to the
                            // adapter.
                            AdData adData = gridAd.getAd().get(position);
                            listener.onError(adData.getGoods_id(),adData.getAd_link());
                        }
                    }
                });
            }else {
                homeNutritionGridview.setVisibility(GONE);
            }

            // The help icon gets its handler only in the branch where the block is visible.
            homeNutritionQuestion.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HelpDialogManager.getInstance().show();
                }
            });
        }
    }
}
