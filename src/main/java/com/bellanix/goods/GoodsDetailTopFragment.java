/*
 * Fills the upper part of a product detail screen: an image banner or single picture, name and
 * prices, brief tags, spec, customer comments, a dietitian note, promotions, related products, and
 * a share entry. onCreateView binds the annotated views with ButterKnife and shows the share area
 * only for two user ranks. It also creates the related-goods adapter and the comment listener that
 * bindGoodsData later relies on. onViewCreated then tells the host Activity, when it implements
 * Refreshable, that data can be loaded. bindGoodsData fills the views from one GoodsData, keeps it
 * for share, and ends by offering the one-time share tip popup.
 */
package com.bellanix.goods;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.UserData;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.PreferenceHelper;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.Refreshable;
import com.bellanix.fragment.comment.GoodsCommentActivity;
import com.bellanix.goods.adapter.RelevantGoodsAdapter;
import com.bellanix.goods.view.CustomerSayView;
import com.bellanix.goods.view.PromotionCloseView;
import com.bellanix.goods.view.PromotionOpenView;
import com.bellanix.goods.view.TeacherSayView;
import com.bellanix.image.ImageConfig;
import com.bellanix.share.ShareBoardActivity;
import com.bellanix.view.bannerview.BannerViewGoodDetail;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.bellanix.view.good.FullyLinearLayoutManager;
import com.bellanix.view.search.HotWordLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;

public class GoodsDetailTopFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Preference key recording whether the share tip popup may still be shown; a missing value
     * counts as true.
     */
    private static final String SHOW_POP_KEY = "is_show_pop";
    /**
     * Last product passed to bindGoodsData; while it is still null, share shows a toast instead of
     * starting the share screen.
     */
    private GoodsData goodsData;

    @BindView(R.id.top_pic_bannerview)
    BannerViewGoodDetail topPicBannerview;
    @BindView(R.id.top_pic_imageview)
    ImageView topPicImageview;
    @BindView(R.id.name_textview)
    TextView nameTextview;
    @BindView(R.id.now_price_textview)
    TextView nowPriceTextview;
    @BindView(R.id.old_price_textview)
    TextView oldPriceTextview;
    @BindView(R.id.score_tip_textview)
    TextView scoreTipTextview;
    @BindView(R.id.month_number_textview)
    TextView monthNumberTextview;
    @BindView(R.id.address_textview)
    TextView addressTextview;
    @BindView(R.id.standard_textview)
    TextView standardTextview;
    @BindView(R.id.relevant_layout)
    LinearLayout relevantLayout;
    @BindView(R.id.recycler_view)
    RecyclerView relevantrecyclerView;
    @BindView(R.id.brief_layout)
    HotWordLayout briefLayout;
    @BindView(R.id.customer_say_view)
    CustomerSayView customerSayView;
    @BindView(R.id.teacher_say_view)
    TeacherSayView teacherSayView;
    @BindView(R.id.btn_promotion_open_layout)
    PromotionOpenView btnPromotionOpenLayout;
    @BindView(R.id.btn_promotion_close_layout)
    PromotionCloseView btnPromotionCloseLayout;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.promotion_layout)
    LinearLayout promotionLayout;
    /**
     * Created in initRelatedList during onCreateView; bindGoodsData pushes the related list into
     * it.
     */
    private RelevantGoodsAdapter relatedAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.goods_detail_top_layout, container, false);
        ButterKnife.bind(this, rootView);
        UserData user = UserApi2.getInstance().getUser();
        if (user != null) {
            // The share area is visible only for a logged-in user whose rank is exactly 21 or 15.
            // A null user or any other rank hides it, which also keeps showSharePop from showing
            // its tip.
            if (user.getUserRank() == 21 || user.getUserRank() == 15) {
                shareLayout.setVisibility(View.VISIBLE);
            } else {
                shareLayout.setVisibility(View.GONE);
            }
        } else {
            shareLayout.setVisibility(View.GONE);
        }

        // Both helpers use views bound just above, so they must stay after ButterKnife.bind.
        initCommentListener();
        initRelatedList();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A host that is not Refreshable gets no callback, and the views stay unfilled until
        // someone calls bindGoodsData.
        if (getFragmentListener() != null) {
            getFragmentListener().onDataChanged();
        }
    }

    /**
     * 页面视图建好后由所在的 Activity 加载商品数据
     */
    private Refreshable getFragmentListener() {
        return getActivity() instanceof Refreshable ? (Refreshable) getActivity() : null;
    }

    /**
     * Expects data and its goods_ext to be non-null. Must run after onCreateView, because it uses
     * the bound views and relatedAdapter created there.
     */
    public void bindGoodsData(GoodsData data) {
        goodsData = data;
        if (data.getGoods_ext().getRelated_goods() != null && data.getGoods_ext().getRelated_goods().size() > 0) {
            relevantLayout.setVisibility(View.VISIBLE);
            relatedAdapter.setGoodsList(data.getGoods_ext().getRelated_goods());
            relatedAdapter.notifyDataSetChanged();
        } else {
            relevantLayout.setVisibility(View.GONE);
        }


        // A non-empty image list goes to the banner; otherwise the single goods_img is loaded into
        // the plain ImageView with the shared ImageLoader display options.
        if (data.getImgs() != null && data.getImgs().size() > 0) {
            topPicBannerview.setVisibility(View.VISIBLE);
            topPicImageview.setVisibility(View.GONE);
            topPicBannerview.setImages(data.getImgs());
        } else {
            topPicBannerview.setVisibility(View.GONE);
            topPicImageview.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data.getGoods_img(), topPicImageview, ImageConfig.getInstance().getDisplayOptions());
        }
        nameTextview.setText(data.getGoods_name());
        // Concatenating with an empty string turns the values into text; an int passed straight to
        // setText would be taken as a string resource id.
        nowPriceTextview.setText("" + data.getGoodsPriceDoubleTrans());
        oldPriceTextview.setText("" + data.getGoods_market_price());
        // The cast drops any fraction, so a price of 12.9 shows as 12 in the score tip.
        scoreTipTextview.setText("" + (int) data.getGoods_price());
        monthNumberTextview.setText("" + data.getSales_count());
        addressTextview.setText(data.getSupplier_name());
        if (!TextUtils.isEmpty(data.getGoods_brief())) {
            briefLayout.setVisibility(View.VISIBLE);
            // Clears tags left from an earlier binding before the new ones are added.
            briefLayout.removeAllViews();
            String briefStr = DensityUtil.formatText(data.getGoods_brief());
            addBriefTags(briefStr);
        } else {
            briefLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getGoods_spec())) {
            standardTextview.setVisibility(View.VISIBLE);
            standardTextview.setText(data.getGoods_spec());
        }

        // The comments view is only filled when at least one comment exists; it receives the total
        // count and the rating along with the list.
        if (data.getGoods_ext().getComments() != null
                && data.getGoods_ext().getComments().size() > 0) {
            customerSayView.setComments(data.getGoods_ext().getComments(), data.getGoods_ext().getComments_total(),
                    data.getGoods_rating());
        }

        if (!TextUtils.isEmpty(data.getDietitian())) {
            teacherSayView.setTeacherSay(data.getDietitian(), data.getDietitian_image());
        } else {
            teacherSayView.setVisibility(View.GONE);
        }

        // The promotion area appears when either promotions or bonuses is non-empty. The open and
        // close views both get the same preferential data, and onClick switches which of them is
        // visible.
        if (data.getGoods_ext().getPreferential() != null){
            if ((data.getGoods_ext().getPreferential().getPromotions() != null && data.getGoods_ext().getPreferential().getPromotions().size() != 0) ||
                    (data.getGoods_ext().getPreferential().getBonuses() != null && data.getGoods_ext().getPreferential().getBonuses().size() != 0) ){
                promotionLayout.setVisibility(View.VISIBLE);
                btnPromotionCloseLayout.setPreferential(data.getGoods_ext().getPreferential());
                btnPromotionOpenLayout.setPreferential(data.getGoods_ext().getPreferential());
            }else {
                promotionLayout.setVisibility(View.GONE);
                btnPromotionCloseLayout.setVisibility(View.GONE);
                btnPromotionOpenLayout.setVisibility(View.GONE);
            }
        }else {
            promotionLayout.setVisibility(View.GONE);
            btnPromotionCloseLayout.setVisibility(View.GONE);
            btnPromotionOpenLayout.setVisibility(View.GONE);
        }
        // Called last so the shareLayout visibility set in onCreateView is already final; the
        // share layout also serves as the popup anchor.
        showSharePop(shareLayout);
    }

    /**
     * ButterKnife routes clicks on these three ids here; the open and close views swap visibility
     * so that only one of them shows at a time.
     */
    @OnClick({R.id.btn_promotion_open_layout, R.id.btn_promotion_close_layout, R.id.btn_share})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_promotion_open_layout) {
            btnPromotionOpenLayout.setVisibility(View.GONE);
            btnPromotionCloseLayout.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.btn_promotion_close_layout) {
            btnPromotionOpenLayout.setVisibility(View.VISIBLE);
            btnPromotionCloseLayout.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.btn_share) {
            share();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share flows started from this screen receive
        // their callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the share page link from the goods id and passes title and text (both the product
     * name), link and image URL to ShareBoardActivity as extras. comment_id "-1" and normal_share
     * true are fixed values.
     */
    public void share() {
        if (goodsData != null) {
            String comment_title = goodsData.getGoods_name();
            String comment_texts = goodsData.getGoods_name();
            String comment_url = "http://m.shop.example/goods-" + goodsData.getGoods_id() + ".html";
            String comment_img_url = goodsData.getGoods_img();
            String comment_number = "-1";
            Intent intent = new Intent(getContext(),
                    ShareBoardActivity.class);
            intent.putExtra("share_text", comment_texts);
            intent.putExtra("share_title", comment_title);
            intent.putExtra("share_url", comment_url);
            intent.putExtra("share_imageurl", comment_img_url);
            intent.putExtra("comment_id", comment_number);
            intent.putExtra("normal_share", true);
            startActivity(intent);
        } else {
            ToastUtil.show(getActivity(), "商品未加载成功");
        }
    }

    private void initCommentListener() {
        customerSayView.setOpenAllComment(new CustomerSayView.OpenAllCommentListener() {
            @Override
            public void onOpenAllClick() {
                // Opens the full comment list without passing any extras.
                startActivity(new Intent(getActivity(), GoodsCommentActivity.class));
            }
        });
    }

    private void initRelatedList() {
        relatedAdapter = new RelevantGoodsAdapter();
        // The goods id is read from the adapter's current list at click time, so it follows the
        // list last set by bindGoodsData. It is sent to DetailActivity under "goodsid".
        relatedAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("goodsid", relatedAdapter.getGoodsList().get(position).getGoods_id());
                startActivity(intent);
            }
        });

        FullyLinearLayoutManager myLayoutManager = new FullyLinearLayoutManager(getActivity());
        myLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        relevantrecyclerView.setLayoutManager(myLayoutManager);
        relevantrecyclerView.setAdapter(relatedAdapter);
    }

    /**
     * Shows a one-time tip above the share area. The flag is cleared only when shareLayout is
     * visible and the popup is about to show, so users who cannot share never use it up.
     */
    public void showSharePop(View bubble) {
        if (PreferenceHelper.getInstance(getActivity()).getBoolean(SHOW_POP_KEY, true)) {
            if (shareLayout.getVisibility() == View.VISIBLE) {
                PreferenceHelper.getInstance(getActivity()).putBoolean(SHOW_POP_KEY, false);
                View contentView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.goods_detail_top_share_tippop_layout, null);
                // Passing 0 for both specs means UNSPECIFIED, so the content reports its natural
                // height; the y offset needs that height before the window exists.
                contentView.measure(0, 0);
                PopupWindow pw = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // An empty background drawable together with outside touch lets a tap outside
                // dismiss the popup on older platform versions.
                pw.setBackgroundDrawable(new BitmapDrawable());
                pw.setOutsideTouchable(true);
                pw.setFocusable(true);
                int offsetX = -DensityUtil.dip2px(getActivity(), 10);// xoff
                // showAsDropDown places the popup below the anchor, so moving up by the popup
                // height plus the share layout height puts it above instead; x shifts it 10dp
                // left. Example: a 60px popup over a 120px layout gives a y offset of -180.
                int offsetY = -contentView.getMeasuredHeight() - shareLayout.getMeasuredHeight();// yoff
                pw.showAsDropDown(bubble, offsetX, offsetY);
            }
        }
    }

    /**
     * Splits on single spaces and skips blank pieces, so "Fresh  Organic" with two spaces yields
     * two tags, not three. Each tag is a TextView with 2dp padding, 13dp red text and a red
     * border, appended to briefLayout in order.
     */
    private void addBriefTags(String briefStr){
        String[] split = briefStr.split(" ");
        if (briefStr != null) {
            for (int i = 0; i < split.length; i ++){
                if (!TextUtils.isEmpty(split[i].trim())){
                    TextView textView = new TextView(getContext());
                    textView.setPadding(
                            DensityUtil.dip2px(getContext(), 2),
                            DensityUtil.dip2px(getContext(), 2),
                            DensityUtil.dip2px(getContext(), 2),
                            DensityUtil.dip2px(getContext(), 2));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_f6525d));
                    textView.setBackgroundResource(R.drawable.border_red);
                    textView.setText(split[i]);
                    briefLayout.addView(textView);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
