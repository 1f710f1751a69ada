/*
 * Feeds a RecyclerView with scan records, choosing one of three row holders per record and filling
 * goods rows from the record's goods data. getItemViewType picks a type for each record,
 * onCreateViewHolder maps that type to a holder and layout, and onBindViewHolder fills the holder
 * according to its class. All three read the shared dataList. That list stays null until
 * setDataList is called, and while it is null getItemCount reports zero.
 */
package com.bellanix.Zxing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.SaoData;
import com.bellanix.util.DensityUtil;
import com.bellanix.fragment.search.viewholder.GoodsItemViewHolder;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SaoMaRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private final LayoutInflater inflater;
    private ArrayList<SaoData> dataList;
    private OnItemClickListener itemClickListener;

    public ArrayList<SaoData> getDataList() {
        return dataList;
    }

    /**
     * Only swaps the reference and makes no notify call, so the rows on screen change only after
     * the caller refreshes the adapter.
     */
    public void setDataList(ArrayList<SaoData> dataList) {
        this.dataList = dataList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SaoMaRecordAdapter(Context context) {
        this.context = context;
        // The inflater comes from MyApplication.getInstance() rather than the context argument, so
        // rows are inflated with that object's resources and theme.
        inflater = LayoutInflater.from(MyApplication.getInstance());
    }

    private final static int ITEM_TYPE_1 = 1;//列表GoodViewHolder型商品
    private final static int ITEM_TYPE_12 = 12;//带参数图片的商品
    /**
     * getItemViewType only ever returns 1, 12 or 2, so types 3, 4 and 5 are never chosen by this
     * adapter itself.
     */
    private final static int ITEM_TYPE_2 = 2;
    private final static int ITEM_TYPE_3 = 3;
    private final static int ITEM_TYPE_4 = 4;
    private final static int ITEM_TYPE_5 = 5;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 12 inflate the same goods layout and differ only in holder class, which
        // decides how onBindViewHolder fills the row. With attachToRoot false, the parent supplies
        // layout params and the RecyclerView adds the view itself.
        return viewType == ITEM_TYPE_1 ? new GoodsViewHolder(inflater.inflate(R.layout.search_item_goods_layout, parent, false)) :
                viewType == ITEM_TYPE_12 ? new LabelGoodsViewHolder(inflater.inflate(R.layout.search_item_goods_layout, parent, false)) :
                        viewType == ITEM_TYPE_2 ? new LinkViewHolder(inflater.inflate(R.layout.sao_record_url_layout, parent, false)) :
                                viewType == ITEM_TYPE_3 ? new LinkViewHolder(inflater.inflate(R.layout.sao_record_url_layout, parent, false)) :
                                        null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind replaces the listener on the recycled view and reports the position captured
        // at this bind. The listener field is read at click time, so a click before
        // setItemClickListener does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // getItemViewType returns type 1 only when getGoodsData() is non-null, so the repeated
        // getGoodsData() calls in this branch have data to read.
        if (holder instanceof GoodsViewHolder) {
            ImageLoader.getInstance().displayImage(dataList.get(position).getGoodsData().getGoods_img(), ((GoodsViewHolder) holder).goodsImageview, ImageConfig.getInstance().getGoodsImageOptions());
            ((GoodsViewHolder) holder).nameTextview.setText(dataList.get(position).getGoodsData().getGoods_name());
            ((GoodsViewHolder) holder).priceTextview.setText("" + dataList.get(position).getGoodsData().getGoodsPriceDoubleTrans());
            // An empty or null spec hides the text with INVISIBLE rather than GONE, so the row
            // keeps its space and the other views do not shift.
            if (!TextUtils.isEmpty(dataList.get(position).getGoodsData().getGoods_spec())) {
                ((GoodsViewHolder) holder).specTextview.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).specTextview.setText(dataList.get(position).getGoodsData().getGoods_spec());
            } else {
                ((GoodsViewHolder) holder).specTextview.setVisibility(View.INVISIBLE);
            }
            // briefTextView belongs to GoodsItemViewHolder, the superclass of GoodsViewHolder,
            // hence the different cast. The brief goes through DensityUtil.formatText before
            // display.
            if (!TextUtils.isEmpty(dataList.get(position).getGoodsData().getGoods_brief())) {
                ((GoodsItemViewHolder) holder).briefTextView.setVisibility(View.VISIBLE);
                ((GoodsItemViewHolder) holder).briefTextView.setText(DensityUtil.formatText(dataList.get(position).getGoodsData().getGoods_brief()));
            } else {
                ((GoodsItemViewHolder) holder).briefTextView.setVisibility(View.INVISIBLE);
            }
            ((GoodsViewHolder) holder).purchaserTextview.setText("" + dataList.get(position).getGoodsData().getPurchaser_count());
            ((GoodsViewHolder) holder).ratingTextview.setText("" + dataList.get(position).getGoodsData().getGoods_rating());
        }
        // Label rows load their image from getCn_link() instead of getGoods_img() and have no
        // brief line. Otherwise they are filled like plain goods rows.
        if (holder instanceof LabelGoodsViewHolder) {
            ImageLoader.getInstance().displayImage(dataList.get(position).getGoodsData().getCn_link(), ((LabelGoodsViewHolder) holder).goodsImageview, ImageConfig.getInstance().getGoodsImageOptions());
            ((LabelGoodsViewHolder) holder).nameTextview.setText(dataList.get(position).getGoodsData().getGoods_name());
            ((LabelGoodsViewHolder) holder).priceTextview.setText("" + dataList.get(position).getGoodsData().getGoodsPriceDoubleTrans());
            if (!TextUtils.isEmpty(dataList.get(position).getGoodsData().getGoods_spec())) {
                ((LabelGoodsViewHolder) holder).specTextview.setVisibility(View.VISIBLE);
                ((LabelGoodsViewHolder) holder).specTextview.setText(dataList.get(position).getGoodsData().getGoods_spec());
            } else {
                ((LabelGoodsViewHolder) holder).specTextview.setVisibility(View.INVISIBLE);
            }
            ((LabelGoodsViewHolder) holder).purchaserTextview.setText("" + dataList.get(position).getGoodsData().getPurchaser_count());
            ((LabelGoodsViewHolder) holder).ratingTextview.setText("" + dataList.get(position).getGoodsData().getGoods_rating());
        }
    }

    public static class GoodsViewHolder extends GoodsItemViewHolder {
        @BindView(R.id.goods_imageview)
        ImageView goodsImageview;
        @BindView(R.id.country_imageview)
        ImageView countryImageview;
        @BindView(R.id.imageview_layout)
        FrameLayout imageviewLayout;
        @BindView(R.id.name_textview)
        TextView nameTextview;
        @BindView(R.id.price_textview)
        TextView priceTextview;
        @BindView(R.id.spec_textview)
        TextView specTextview;
        @BindView(R.id.purchaser_textview)
        TextView purchaserTextview;
        @BindView(R.id.rating_textview)
        TextView ratingTextview;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares the same view IDs as GoodsViewHolder so it fits the same goods layout. It extends
     * RecyclerView.ViewHolder directly, so it has no briefTextView field.
     */
    public static class LabelGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.country_imageview)
        ImageView countryImageview;
        @BindView(R.id.goods_imageview)
        ImageView goodsImageview;
        @BindView(R.id.imageview_layout)
        FrameLayout imageviewLayout;
        @BindView(R.id.name_textview)
        TextView nameTextview;
        @BindView(R.id.price_textview)
        TextView priceTextview;
        @BindView(R.id.spec_textview)
        TextView specTextview;
        @BindView(R.id.purchaser_textview)
        TextView purchaserTextview;
        @BindView(R.id.rating_textview)
        TextView ratingTextview;

        public LabelGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class LinkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_name_textview)
        TextView titleNameTextview;
        @BindView(R.id.url_textview)
        TextView urlTextview;
        @BindView(R.id.imageview)
        ImageView imageview;

        public LinkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A non-empty parameter image path always gives 12. Otherwise the record is type 1 if it
        // has goods data, or 2 if it does not. For example, an empty path with goods data gives 1,
        // an empty path without goods data gives 2, and any non-empty path gives 12 whether goods
        // data exists or not.
        return !TextUtils.isEmpty(dataList.get(position).getGood_canshu_imagepath()) ? ITEM_TYPE_12 :
                TextUtils.isEmpty(dataList.get(position).getGood_canshu_imagepath()) && dataList.get(position).getGoodsData() != null ? ITEM_TYPE_1 :
                        ITEM_TYPE_2;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps RecyclerView from calling the methods that
        // index into dataList before setDataList has run.
        return dataList == null ? 0 : dataList.size();
    }
}
