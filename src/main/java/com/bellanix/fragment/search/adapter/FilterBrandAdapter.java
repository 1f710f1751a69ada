/*
 * Lists CategoryBrandData entries as filter rows, puts a check icon on the selected brand, and
 * forwards row clicks by position to the inherited itemClickListener. The base
 * HeaderFooterRecyclerAdapter calls createItemViewHolder and bindItemViewHolder, which delegate to
 * the filter-item methods here.
 */
package com.bellanix.fragment.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.CategoryBrandData;
import com.bellanix.fragment.search.viewholder.FilterItemViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class FilterBrandAdapter extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder, Object, CategoryBrandData,Object> {

    /**
     * Compared with each brand name through equals. The default empty string checks a brand only
     * if its name is empty, and null checks none.
     */
    private String selectedName = "";

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createFilterItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFilterItem((FilterItemViewHolder) viewHolder, position);
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their icon state until they
     * are rebound.
     */
    public void setSelectedName(String name){
        this.selectedName = name;
    }

    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    protected FilterItemViewHolder createFilterItemViewHolder(ViewGroup parent, int viewType){
        return new FilterItemViewHolder(getLayoutInflater(parent).inflate(R.layout.search_result_filter_item_layout,parent,false));
    }

    protected void bindFilterItem(FilterItemViewHolder viewHolder, final int position) {
        // The position is captured when the row is bound and passed unchanged to onItemClick.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
        viewHolder.nameTextview.setText(getItem(position).getName());
         // Exact, case-sensitive match: with selectedName "A", only a brand named exactly "A"
         // shows the icon. Every other row is set to GONE, so a recycled row loses a stale check.
         if(getItem(position).getName().equals(selectedName)){
            viewHolder.iconCheck.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iconCheck.setVisibility(View.GONE);
        }
    }

}
