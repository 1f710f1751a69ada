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

    public void setDataList(ArrayList<SaoData> dataList) {
        this.dataList = dataList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SaoMaRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(MyApplication.getInstance());
    }

    private final static int ITEM_TYPE_1 = 1;//列表GoodViewHolder型商品
    private final static int ITEM_TYPE_12 = 12;//带参数图片的商品
    private final static int ITEM_TYPE_2 = 2;
    private final static int ITEM_TYPE_3 = 3;
    private final static int ITEM_TYPE_4 = 4;
    private final static int ITEM_TYPE_5 = 5;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE_1 ? new Type1ViewHolder(inflater.inflate(R.layout.search_item_goods_layout, parent, false)) :
                viewType == ITEM_TYPE_12 ? new Type12ViewHolder(inflater.inflate(R.layout.search_item_goods_layout, parent, false)) :
                        viewType == ITEM_TYPE_2 ? new Type2ViewHolder(inflater.inflate(R.layout.sao_record_url_layout, parent, false)) :
                                viewType == ITEM_TYPE_3 ? new Type2ViewHolder(inflater.inflate(R.layout.sao_record_url_layout, parent, false)) :
                                        null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        if (holder instanceof Type1ViewHolder) {
            ImageLoader.getInstance().displayImage(dataList.get(position).getGoodsData().getGoods_img(), ((Type1ViewHolder) holder).goodsImageview, ImageConfig.getInstance().getGoodsImageOptions());
            ((Type1ViewHolder) holder).nameTextview.setText(dataList.get(position).getGoodsData().getGoods_name());
            ((Type1ViewHolder) holder).priceTextview.setText("" + dataList.get(position).getGoodsData().getGoodsPriceDoubleTrans());
            if (!TextUtils.isEmpty(dataList.get(position).getGoodsData().getGoods_spec())) {
                ((Type1ViewHolder) holder).specTextview.setVisibility(View.VISIBLE);
                ((Type1ViewHolder) holder).specTextview.setText(dataList.get(position).getGoodsData().getGoods_spec());
            } else {
                ((Type1ViewHolder) holder).specTextview.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(dataList.get(position).getGoodsData().getGoods_brief())) {
                ((GoodsItemViewHolder) holder).briefTextView.setVisibility(View.VISIBLE);
                ((GoodsItemViewHolder) holder).briefTextView.setText(DensityUtil.formatText(dataList.get(position).getGoodsData().getGoods_brief()));
            } else {
                ((GoodsItemViewHolder) holder).briefTextView.setVisibility(View.INVISIBLE);
            }
            ((Type1ViewHolder) holder).purchaserTextview.setText("" + dataList.get(position).getGoodsData().getPurchaser_count());
            ((Type1ViewHolder) holder).ratingTextview.setText("" + dataList.get(position).getGoodsData().getGoods_rating());
        }
        if (holder instanceof Type12ViewHolder) {
            ImageLoader.getInstance().displayImage(dataList.get(position).getGoodsData().getCn_link(), ((Type12ViewHolder) holder).goodsImageview, ImageConfig.getInstance().getGoodsImageOptions());
            ((Type12ViewHolder) holder).nameTextview.setText(dataList.get(position).getGoodsData().getGoods_name());
            ((Type12ViewHolder) holder).priceTextview.setText("" + dataList.get(position).getGoodsData().getGoodsPriceDoubleTrans());
            if (!TextUtils.isEmpty(dataList.get(position).getGoodsData().getGoods_spec())) {
                ((Type12ViewHolder) holder).specTextview.setVisibility(View.VISIBLE);
                ((Type12ViewHolder) holder).specTextview.setText(dataList.get(position).getGoodsData().getGoods_spec());
            } else {
                ((Type12ViewHolder) holder).specTextview.setVisibility(View.INVISIBLE);
            }
            ((Type12ViewHolder) holder).purchaserTextview.setText("" + dataList.get(position).getGoodsData().getPurchaser_count());
            ((Type12ViewHolder) holder).ratingTextview.setText("" + dataList.get(position).getGoodsData().getGoods_rating());
        }
    }

    public static class Type1ViewHolder extends GoodsItemViewHolder {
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

        public Type1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class Type12ViewHolder extends RecyclerView.ViewHolder {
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

        public Type12ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class Type2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_name_textview)
        TextView titleNameTextview;
        @BindView(R.id.url_textview)
        TextView urlTextview;
        @BindView(R.id.imageview)
        ImageView imageview;

        public Type2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return !TextUtils.isEmpty(dataList.get(position).getGood_canshu_imagepath()) ? ITEM_TYPE_12 :
                TextUtils.isEmpty(dataList.get(position).getGood_canshu_imagepath()) && dataList.get(position).getGoodsData() != null ? ITEM_TYPE_1 :
                        ITEM_TYPE_2;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
