/*
 * Lists brand logos from a list of CategoryBrandData, loading each logo URL into an image view
 * through Universal Image Loader with the shared display options. The list comes in through
 * setBrands, and a tap on a logo reports its position to the optional click listener. Each
 * holder's image view is filled by ButterKnife when the holder is constructed.
 */
package com.bellanix.fragment.category.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.dao.CategoryBrandData;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CategoryRightBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private ArrayList<CategoryBrandData> brands;

    public ArrayList<CategoryBrandData> getBrands() {
        return brands;
    }

    /**
     * Only swaps the reference and makes no notify call, so the caller must refresh the list after
     * changing brands.
     */
    public void setBrands(ArrayList<CategoryBrandData> brands) {
        this.brands = brands;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = getInflater(viewGroup);
        CategoryRightBrandAdapter.ViewHolder viewHolder = new CategoryRightBrandAdapter.ViewHolder(inflater.inflate(R.layout.category_right_brand_item_layout, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ImageLoader.getInstance().displayImage(brands.get(position).getLogo(), ((ViewHolder) viewHolder).imageview, ImageConfig.getInstance().getDisplayOptions());

        ((ViewHolder) viewHolder).imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position reported is the one fixed when this row was bound.
                    clickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setBrands is called.
        return brands == null ? 0 : brands.size();
    }

    private LayoutInflater getInflater(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview)
        ImageView imageview;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills imageview from itemView through its R.id.imageview binding, handled by
            // CategoryRightBrandViewHolderUnbinder.
            ButterKnife.bind(this, itemView);

        }
    }
}
