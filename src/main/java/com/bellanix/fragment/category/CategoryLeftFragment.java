/*
 * Shows the left-hand list of categories, keeps one row highlighted and forwards every selection
 * to an optional CategoryItemClickListener. onCreateView must run before showCategories, because
 * it stores the RecyclerView that showCategories gives a new adapter; onItemClick and setSelection
 * use the adapter that showCategories creates.
 */
package com.bellanix.fragment.category;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.dao.CategoryData;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.category.adapter.CategoryLeftAdapter;
import com.bellanix.fragment.category.listener.CategoryItemClickListener;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

public class CategoryLeftFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;

    private RecyclerView recyclerView;
    private CategoryLeftAdapter adapter;
    private CategoryItemClickListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.category_left_layout,container,false);
        ButterKnife.bind(this,view);
        // The swipe container is disabled, so the list changes only through showCategories.
        resultLayout.getSwipe_container().setEnabled(false);
        recyclerView = resultLayout.getRecyclerView();
        return view;
    }

    public void showCategories(CategoryData category){
        // The adapter flag is true only when the brand list is non-empty; zero brands gives false.
        adapter = new CategoryLeftAdapter(category.getBrand().size() == 0 ? false : true);
        adapter.setItemClickListener(this);
        adapter.setItems(category.getCategory());
        adapter.setSelectedPosition(0);
        recyclerView.setAdapter(adapter);
        // Row 0 is preselected and reported to the listener just as a tap on row 0 would be.
        if(listener != null)
            listener.onItemClick(0);
    }

    @Override
    public void onItemClick(int position) {
        adapter.setSelectedPosition(position);
        // A full refresh redraws both the previously and the newly highlighted rows.
        adapter.notifyDataSetChanged();
        if(listener != null)
            listener.onItemClick(position);
    }


    // 选中并显示某一项（如最后的品牌导航）
    public void setSelection(int position) {
        onItemClick(position);
        // Scrolling after selecting brings an off-screen row, such as the last one, into view.
        recyclerView.scrollToPosition(position);
    }

    public void setListener(CategoryItemClickListener listener) {
        // The listener can be set at any time; while it is null, selections are highlighted but
        // not reported.
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
