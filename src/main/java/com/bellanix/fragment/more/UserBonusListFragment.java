/*
 * Shows one list of bonuses, either the unused or the used ones from a BonusResult, inside a
 * RecyclerViewContentView that switches between loading, error, empty and content states. It
 * fetches nothing itself. The host pushes data in through showBonusResult, showError and
 * showLoadingView, and the fragment asks the host to load through its AddressActionListener.
 * Tapping a bonus opens its link_url in WebViewActivity.
 */
package com.bellanix.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.dao.BonusData;
import com.bellanix.dao.BonusResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.more.adapter.BonusAdapter;
import com.bellanix.fragment.more.address.AddressActionListener;
import com.bellanix.util.BonusComparator;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.bellanix.webview.WebViewActivity;

import java.util.Collections;

/**
 *我的优惠券列表界面
 */
public class UserBonusListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;

    private BonusAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Host to notify; while it is null, view creation and refresh request nothing.
     */
    private AddressActionListener callback;

    public void setActionListener(AddressActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_listview_no_title_layout, container, false);

        ButterKnife.bind(this,view);

        resultLayout.getSwipe_container().setEnabled(false);

        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        resultLayout.getSwipe_container().setOnRefreshListener(this);
        recyclerView = resultLayout.getRecyclerView();

        adapter = new BonusAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each time this fragment's view is created, it asks the host to load data through
        // onDelete, so the host fills the list as soon as there is a view to fill.
        if (callback != null)
            callback.onDelete();
    }

    @Override
    public void onItemClick(int position) {

        BonusData bonus = (BonusData)adapter.getItem(position);


        String link = bonus.getLink_url();

        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", link);
        startActivity(intent);
    }

    /**
     * isUsed selects the list: false shows data.not_use and true shows data.used. A failing code
     * shows the server message, while null data or an empty chosen list shows the empty state. The
     * chosen list is sorted in place with BonusComparator, so the caller's response is reordered
     * too, and isUsed is also passed on as the adapter's edit mode.
     */
    public void showBonusResult(BonusResult result, boolean isUsed){
        if (result.getCode() != 1) {
            resultLayout.showError(result.getMessage());
        } else {
            if (result.getData() == null) {
                resultLayout.showEmpty();
            } else {
                if(!isUsed){
                    //未使用
                    if(result.getData().getNot_use().size()>0){
                        resultLayout.showContent();
                        Collections.sort(result.getData().getNot_use(), new BonusComparator());
                        adapter.setItems(result.getData().getNot_use());
                        adapter.setEditMode(isUsed);
                        // Re-attaching the adapter makes the RecyclerView drop its current rows
                        // and bind them again from the new items.
                        recyclerView.setAdapter(adapter);
                    }else{
                        resultLayout.showEmpty();
                    }
                }else{
                    //已使用
                    if(result.getData().getUsed().size()>0){
                        resultLayout.showContent();
                        Collections.sort(result.getData().getUsed(), new BonusComparator());
                        adapter.setItems(result.getData().getUsed());
                        adapter.setEditMode(isUsed);
                        recyclerView.setAdapter(adapter);
                    }else{
                        resultLayout.showEmpty();
                    }
                }
            }
        }
    }

    public void showError() {
        resultLayout.showError("");
    }

    public void showLoadingView() {
        resultLayout.showLoading();
    }

    @Override
    public void onRefresh() {
        // A refresh asks the host to reload through onEdit, and the host then calls
        // showBonusResult on this fragment again.
        if (callback != null)
            callback.onEdit();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
