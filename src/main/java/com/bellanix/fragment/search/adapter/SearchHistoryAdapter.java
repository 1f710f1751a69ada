/*
 * Lists search-history keywords between a fixed hot-keyword header and a history footer. The
 * constructor creates both views once with the application context, and getters expose them so
 * callers can fill them. The same views are wrapped each time the base adapter asks for a holder.
 * getHeader and getFooter are overridden to return the fixed Integer 1, so a header and a footer
 * value are always reported, whatever the base adapter has stored.
 */
package com.bellanix.fragment.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.fragment.search.view.SearchHistoryFooterView;
import com.bellanix.fragment.search.view.SearchHotHeadView;
import com.bellanix.fragment.search.viewholder.HistoryFooterViewHolder;
import com.bellanix.fragment.search.viewholder.HistoryHeadViewHolder;
import com.bellanix.fragment.search.viewholder.HistoryItemViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class SearchHistoryAdapter extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder, Object, String,Object> {


    private SearchHotHeadView hotHeadView;
    private SearchHistoryFooterView historyFooterView;
    public SearchHistoryAdapter(){
        hotHeadView = new SearchHotHeadView(MyApplication.getInstance(),null);
        historyFooterView = new SearchHistoryFooterView(MyApplication.getInstance(),null);
    }

    /**
     * Overrides the base getter with the constant from getFooterViewType.
     */
    @Override
    public Object getFooter() {
        return getFooterViewType();
    }

    @Override
    public Object getHeader() {
        return getHeaderViewType();
    }

    public SearchHotHeadView getHotKeywordView(){
        return hotHeadView;
    }

    public SearchHistoryFooterView getHistoryFooterView(){
        return  historyFooterView;
    }

    /**
     * Both type getters return the Integer 1, which the header and footer share.
     */
    public Integer getHeaderViewType() {
        return 1;
    }

    public Integer getFooterViewType() {
        return 1;
    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater(parent).inflate(R.layout.search_history_item_layout, parent, false);
        return new HistoryItemViewHolder(view);
    }

    /**
     * Items are Strings, so toString yields the keyword itself; the gray text color is set again
     * on each bind.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((HistoryItemViewHolder)viewHolder).keywordTextview.setText(getItem(position).toString());
        ((HistoryItemViewHolder)viewHolder).keywordTextview.setTextColor( MyApplication.getInstance().getResources().getColor(R.color.text_737373));
        ((HistoryItemViewHolder)viewHolder). itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }



    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.bindHeaderViewHolder(viewHolder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return new HistoryFooterViewHolder(historyFooterView);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // Each call wraps the same SearchHotHeadView instance.
        return new HistoryHeadViewHolder(hotHeadView);
    }
}
