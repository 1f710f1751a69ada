/*
 * Binds a MainHomeFragment to its layout. The constructor resolves seven views by resource id into
 * the fragment's fields: banner, grid, two subject views, swipe container, title bar and scroll
 * view. It also wires the title search area and the top button to two no-argument handlers on the
 * fragment. The binder keeps the two clickable views so that unbind can null the fields, detach
 * both listeners and drop the target, in that order.
 */
package com.bellanix.mainfragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.bannerview.BannerView;
import com.bellanix.view.home.HomeGridView;
import com.bellanix.view.home.HomeObservableScrollView;
import com.bellanix.view.home.SubjectHotView;
import com.bellanix.view.home.SubjectNiceView;

public class MainHomeFragmentBinder<T extends MainHomeFragment> implements Unbinder {
  protected T target;

  private View titleSearchLayoutView;
  private View topSaoButtonView;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type. Fields
   * assigned before such a throw stay set on the fragment.
   */
  public MainHomeFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.homeBannerView = finder.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", BannerView.class);
    target.homeGridviewView = finder.findRequiredViewAsType(source, R.id.home_gridview_view, "field 'homeGridviewView'", HomeGridView.class);
    target.homeSubjectNiceView = finder.findRequiredViewAsType(source, R.id.home_subject_nice_view, "field 'homeSubjectNiceView'", SubjectNiceView.class);
    target.homeSubjectHotView = finder.findRequiredViewAsType(source, R.id.home_subject_hot_view, "field 'homeSubjectHotView'", SubjectHotView.class);
    target.swipeContainer = finder.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipyRefreshLayout.class);
    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", HomeObservableScrollView.class);
    // The local view is reused for the second clickable view, and each one is also saved in its
    // own field so that unbind can reach it.
    View view = finder.findRequiredView(source, R.id.title_search_layout, "method 'title_search_layout'");
    titleSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both handlers take no argument, unlike RightBtnClick in the health binders, so the
        // clicked View is dropped here.
        target.title_search_layout();
      }
    });
    view = finder.findRequiredView(source, R.id.top_sao_button, "method 'top_sao_button'");
    topSaoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.top_sao_button();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeBannerView = null;
    target.homeGridviewView = null;
    target.homeSubjectNiceView = null;
    target.homeSubjectHotView = null;
    target.swipeContainer = null;
    target.titlebar = null;
    target.scrollview = null;

    // Removing each listener drops the anonymous object, which captured the fragment, from the
    // view before the binder forgets that view.
    titleSearchLayoutView.setOnClickListener(null);
    titleSearchLayoutView = null;
    topSaoButtonView.setOnClickListener(null);
    topSaoButtonView = null;

    this.target = null;
  }
}
