/*
 * Connects a SearchResultListActivity to its layout. It binds the search text view, sort view,
 * header, result list, search bar and message icon into fields. Three views also get click
 * listeners: the search text opens OnClickSearchTitleView, the left button calls back, and the
 * new-message layout calls RightBtnClick with the view. The clickable views are kept here so that
 * unbind can detach their listeners, and clearing the target afterwards makes a second unbind
 * throw.
 */
package com.bellanix.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.fragment.search.view.SearchResultGoodsSortView;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class SearchResultListActivity_ViewBinding<T extends SearchResultListActivity> implements Unbinder {

    protected T target;
    private View searchTextView;
    private View leftBtnView;
    private View newMessageLayoutView;

    public SearchResultListActivity_ViewBinding(T target, Finder finder, Object source){

        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.search_textview, "field 'searchTextview' and method 'OnClickSearchTitleView'");
        target.searchTextview = finder.castView(view, R.id.search_textview, "field 'searchTextview'", TextView.class);
        searchTextView = view;
        // The listener drops the clicked view, because OnClickSearchTitleView takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View p0){

                target.OnClickSearchTitleView();
            }
        });
        target.sortLayout = finder.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortLayout'", SearchResultGoodsSortView.class);
        // The resource id uses mixed case, head_Layout, and the layout must define that exact id
        // or the lookup throws.
        target.headLayout = finder.findRequiredViewAsType(source, R.id.head_Layout, "field 'headLayout'", LinearLayout.class);
        target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
        target.search_bar_layout = finder.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'search_bar_layout'", RelativeLayout.class);
        target.newMessageIcon = finder.findRequiredViewAsType(source, R.id.new_message_icon, "field 'newMessageIcon'", ImageView.class);
        // left_btn is not bound as a field; its only job is to trigger back.
        view = finder.findRequiredView(source, R.id.left_btn, "method 'back'");
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View p0){

                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.new_message_layout, "method 'RightBtnClick'");
        newMessageLayoutView = view;
        // Only this handler receives the clicked view, which RightBtnClick checks by id.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View p0){

                target.RightBtnClick(p0);
            }
        });
    }

    @Override
    public void unbind(){

        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.searchTextview = null;
        target.sortLayout = null;
        target.headLayout = null;
        target.resultLayout = null;
        target.search_bar_layout = null;
        target.newMessageIcon = null;
        // The listeners go last, through the saved views, because the target's fields are already
        // null.
        searchTextView.setOnClickListener(null);
        searchTextView = null;
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        newMessageLayoutView.setOnClickListener(null);
        newMessageLayoutView = null;
        this.target = null;
    }
}
