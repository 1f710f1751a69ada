/*
 * Binds the views of a SearchResultTopicListActivity through ButterKnife's Finder and releases
 * them again. The constructor looks up each required view by id and stores six of them in the
 * activity's fields. It attaches debounced click listeners to three views, which forward to the
 * activity's OnClickSearchTitleView, back and RightBtnClick methods. It keeps its own references
 * to those three views so that unbind can detach their listeners. Unbind may be called only once;
 * afterwards both the activity fields and this object's references are null.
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
import com.bellanix.fragment.search.view.SearchResultTopicsSortView;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class SearchResultTopicListActivityUnbinder<T extends SearchResultTopicListActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind call is detected.
   */
  protected T target;

  private View searchTextviewView;

  private View backView;

  private View rightBtnView;

  public SearchResultTopicListActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string if the id is not in
    // source, so each id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.search_textview, "field 'searchTextview' and method 'OnClickSearchTitleView'");
    target.searchTextview = finder.castView(view, R.id.search_textview, "field 'searchTextview'", TextView.class);
    searchTextviewView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickSearchTitleView();
      }
    });
    target.sortLayout = finder.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortLayout'", SearchResultTopicsSortView.class);
    target.headLayout = finder.findRequiredViewAsType(source, R.id.head_Layout, "field 'headLayout'", LinearLayout.class);
    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    target.search_bar_layout = finder.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'search_bar_layout'", RelativeLayout.class);
    target.newMessageIcon = finder.findRequiredViewAsType(source, R.id.new_message_icon, "field 'newMessageIcon'", ImageView.class);
    // The back button is wired only for clicks; no activity field receives it.
    view = finder.findRequiredView(source, R.id.left_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.new_message_layout, "method 'RightBtnClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other two handlers, RightBtnClick receives the clicked view.
        target.RightBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, whose listener views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchTextview = null;
    target.sortLayout = null;
    target.headLayout = null;
    target.resultLayout = null;
    target.search_bar_layout = null;
    target.newMessageIcon = null;

    // Removing the listeners drops the path from each view back to the activity through the
    // anonymous listener.
    searchTextviewView.setOnClickListener(null);
    searchTextviewView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;

    this.target = null;
  }
}
