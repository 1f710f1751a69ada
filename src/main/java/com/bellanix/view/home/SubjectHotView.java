/*
 * Home-screen block showing two featured goods, each with an image, a name and a price. bindData
 * stores each item's link as the tag of its container and also uses it as the goods id for a
 * detail request; the request callbacks then fill in the name and price text. Taps on a container
 * parse that tag back into the id that is passed to OnHotGoodsClickListener.
 */
package com.bellanix.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.dao.GoodsDetailResult;
import com.bellanix.dao.HomeNiceData;
import com.bellanix.image.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SubjectHotView extends FrameLayout{

    private Context context;

    @BindView(R.id.imageview01)
    ImageView imageview01;
    @BindView(R.id.title_name01)
    TextView titleName01;
    @BindView(R.id.price_textview01)
    TextView priceTextview01;
    @BindView(R.id.imageview02)
    ImageView imageview02;
    @BindView(R.id.title_name02)
    TextView titleName02;
    @BindView(R.id.price_textview02)
    TextView priceTextview02;
    @BindView(R.id.tip_imageview01)
    ImageView tipImageview01;
    @BindView(R.id.tip_imageview02)
    ImageView tipImageview02;
    @BindView(R.id.layout01)
    LinearLayout layout01;
    @BindView(R.id.layout02)
    LinearLayout layout02;

    public static final String TAG = "SubjectHotView";

    private OnHotGoodsClickListener listener;

    public void setOnClickHotGoods(OnHotGoodsClickListener listener) {
        this.listener = listener;
    }

    public SubjectHotView(Context context) {
        super(context);
    }

    /**
     * Inflates into this view and binds the fields before the shared click handler is attached,
     * since layout01 and layout02 only exist after the binding.
     */
    public SubjectHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_subject_hot_layout,this);
        ButterKnife.bind(this, this);

        layout01.setOnClickListener(itemClickListener);
        layout02.setOnClickListener(itemClickListener);
    }

    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tags stay null until bindData runs, so earlier taps are ignored; a tag must be a
            // String holding an integer id.
            if (listener!=null && v.getTag()!=null){
                listener.onGoodsClick(Integer.valueOf((String) v.getTag()));
            }
        }
    };

    public void bindData(List<HomeNiceData> list){
        // Any list size other than two leaves the views and tags as they were.
        if (list.size()==2){
            layout01.setTag(list.get(0).getLink());
            layout02.setTag(list.get(1).getLink());

            ImageLoader.getInstance().displayImage(list.get(0).getImage(),imageview01, ImageConfig.getInstance().getDefaultOptions());
            ImageLoader.getInstance().displayImage(list.get(1).getImage(),imageview02,ImageConfig.getInstance().getDefaultOptions());

            // Each link must parse as an integer, because it is used as the goods id for the
            // detail request.
            loadGoodsInfo(Integer.valueOf(list.get(0).getLink()),titleName01,priceTextview01);
            loadGoodsInfo(Integer.valueOf(list.get(1).getLink()),titleName02,priceTextview02);
        }
    }

    /**
     * The name view shows a loading text on start, the goods name on a result with code 1 and
     * non-null data, and a failure text on error; the price view changes only on success and is
     * prefixed with ¥. Any other code leaves the loading text in place. TAG is passed along with
     * the request.
     */
    private void loadGoodsInfo(int goodsID, final TextView nameView, final TextView priceView){
        GoodsCartApi.getInstance().loadGoodsDetail(new ApiCallback<GoodsDetailResult>() {
            @Override
            public void onSuccess(GoodsDetailResult result, boolean isCache) {
                if(result.getCode() == 1 && result.getData() != null){
                    nameView.setText(result.getData().getGoods_name());
                    priceView.setText("¥" + result.getData().getGoodsPriceDoubleTrans());
                }

            }

            @Override
            public void onError(VolleyError error) {
                nameView.setText("加载失败");
            }

            @Override
            public Class<GoodsDetailResult> getResultClass() {
                return GoodsDetailResult.class;
            }

            @Override
            public void onStart() {
                nameView.setText("加载中");
            }
        }, goodsID, TAG);
    }

    public interface OnHotGoodsClickListener{
        void onGoodsClick(int goodsID);
    }
}
