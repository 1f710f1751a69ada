/*
 * Shows a purchase panel for one product, passed in as a serialized GoodsData argument, where the
 * user picks a quantity and a spec and then adds it to the cart. The quantity lives only in the
 * number text view and is parsed from it on every click. The spec buttons are rebuilt from a fixed
 * list whenever one is tapped, with the choice held in selectedStandard. A successful add stores
 * the server's cart size in GoodsCartApi, closes the panel and reports to the result listener
 * under pageTag.
 */
package com.bellanix.goods;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.image.ImageConfig;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.dao.AddCartResult;
import com.bellanix.dao.GoodsData;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.search.HotWordLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车弹框页面
 */

public class GoodsDetailAddCartFragment extends BaseFragment {
    /**
     * Argument key for the GoodsData. It must be set before the fragment is created, because
     * onCreate reads it and onCreateView dereferences it.
     */
    public static final String dataArgKey = "data";
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.good_name_textview)
    TextView goodNameTextview;
    @BindView(R.id.good_price_textview)
    TextView goodPriceTextview;
    @BindView(R.id.goods_number)
    TextView goodsNumber;
    @BindView(R.id.standard_layout)
    HotWordLayout standardLayout;
    @BindView(R.id.btn_reduce)
    ImageButton btnReduce;
    @BindView(R.id.editer_number_textview)
    TextView editerNumberTextview;
    @BindView(R.id.btn_add)
    ImageButton btnAdd;
    @BindView(R.id.btn_addcar)
    Button btnAddcar;

    private GoodsData goodsData;
    /**
     * Text of the chosen spec; buttons whose tag equals it get the highlighted border.
     */
    private String selectedStandard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goodsData = (GoodsData) getArguments().getSerializable(dataArgKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goods_detail_cart_layout,container,false);
        ButterKnife.bind(this,view);
        ImageLoader.getInstance().displayImage(goodsData.getGoods_img(),imageview, ImageConfig.getInstance().getDisplayOptions());
        goodNameTextview.setText(goodsData.getGoods_name());
        goodPriceTextview.setText(""+goodsData.getGoodsPriceDoubleTrans());
        goodsNumber.setText(""+goodsData.getGoods_number());
        // The default choice is the third entry of the fixed list. It must be set before
        // setStandardOptions, which compares every option against it.
        selectedStandard = "100毫克 230粒";
        ArrayList<String> items = new ArrayList<>();
        items.add("500毫克 20粒");
        items.add("300毫克 250粒");
        items.add(selectedStandard);
        setStandardOptions(items);
        return view;
    }

    @OnClick({R.id.btn_add, R.id.btn_reduce, R.id.btn_addcar})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            // The text view's starting text must parse as an integer, or Integer.valueOf throws.
            int num = Integer.valueOf(editerNumberTextview.getText().toString());
            // Increments stop at the stock count. For example, with stock 3 and a shown value of
            // 3, the value stays 3.
            if (num < goodsData.getGoods_number()) {
                num++;
            }
            editerNumberTextview.setText(""+num);
        }
        if (view.getId() == R.id.btn_reduce) {
            int num = Integer.valueOf(editerNumberTextview.getText().toString());
            // The floor is 1: from 1, num becomes 0, and the method returns without updating the
            // text.
            num--;
            if (num <= 0) {
                return;
            }
            editerNumberTextview.setText(""+num);
        }
        if (view.getId() == R.id.btn_addcar) {
            addToCart();
        }
    }

    /**
     * Clears and recreates every button on each call. Each button's listener calls this again with
     * the same list, so a tap moves the highlight by rebuilding. One margin object is reused for
     * all buttons.
     */
    private void setStandardOptions(final ArrayList<String> options) {
        standardLayout.removeAllViews();
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.leftMargin = DensityUtil.dip2px(getActivity(),0);
        margin.rightMargin = DensityUtil.dip2px(getActivity(),10);
        margin.topMargin=DensityUtil.dip2px(getActivity(),10);
        margin.bottomMargin=DensityUtil.dip2px(getActivity(),10);
        for (int i = 0; i < options.size(); i++) {
            Button button = new Button(getActivity());
            button.setText(options.get(i));
            button.setTag(options.get(i));
            button.setMinHeight(0);
            button.setMinWidth(0);
            button.setPadding(DensityUtil.dip2px(getActivity(),6),DensityUtil.dip2px(getActivity(),6),DensityUtil.dip2px(getActivity(),10),DensityUtil.dip2px(getActivity(),6));
            button.setTextColor(getResources().getColor(R.color.text_737373));
            if (selectedStandard.equals(options.get(i))) {
                button.setBackgroundResource(R.drawable.border_guige_h);
            } else {
                button.setBackgroundResource(R.drawable.border_guige);
            }
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag holds the option text, so the new selection needs no index.
                    selectedStandard = (String) view.getTag();
                    setStandardOptions(options);
                }
            });
            standardLayout.addView(button,margin);
        }
    }

    private void addToCart() {
        // The value is re-checked here because the text is the only source. For example, with
        // stock 5, a value of 0 or 6 gets the error toast, while 1 through 5 is sent.
        int num = Integer.valueOf(editerNumberTextview.getText().toString());
        // the quantity may go up to the available stock
        if (num<=0||num > goodsData.getGoods_number()) {
            ToastUtil.show(getActivity(),"购买数量异常");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsData.getGoods_id());
        // The request carries only goods id, quantity and device mark, signed by
        // ParamsSigner.sign.
        params.put("number", num);
        params.put("mark", DeviceInfo.getInstance(MyApplication.getInstance()).getMark());
        ApiCallback<AddCartResult> callback = new ApiCallback<AddCartResult>() {
            @Override
            public void onSuccess(AddCartResult result, boolean isFromCache) {
                // Progress is hidden on both success and error.
                hideProgress();
                if (result.getCode() == 1) {
                    GoodsCartApi.getInstance().setCartNumber(result.getData()
                            .getSize());
                    ToastUtil.show(MyApplication.getInstance(), "添加成功");
                    // The panel is closed before the result listener is notified with pageTag and
                    // no arguments.
                    closeSelf();
                    notifyResult(pageTag,null);
                } else {
                    // Any code other than 1 shows a fixed failure toast; the server's message is
                    // not used.
                    ToastUtil.show(MyApplication.getInstance(), "添加失败");
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Errors give no message beyond closing the progress dialog.
                hideProgress();
            }

            @Override
            public void onStart() {
                showProgress("正在添加到购物车");
            }

            @Override
            public Class<AddCartResult> getResultClass() {
                return AddCartResult.class;
            }
        };
        GoodsCartApi.getInstance().addToCart(callback, ParamsSigner.sign(params), pageTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
