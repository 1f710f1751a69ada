/*
 * Connects a MainHealthFragment to its layout. The constructor looks up the result list view and
 * the new-message icon by resource id and writes them into the fragment's fields, then routes taps
 * on the new-message area to the fragment's RightBtnClick. unbind reverses all of that once, and a
 * second call throws.
 */
package com.bellanix.mainfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class MainHealthFragmentBinder<T extends MainHealthFragment> implements Unbinder {
  protected T target;

  private View newMessageLayoutView;

  public MainHealthFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    target.newMessageIcon = finder.findRequiredViewAsType(source, R.id.new_message_icon, "field 'newMessageIcon'", ImageView.class);
    // The fragment gets no field for this view, so it is kept in newMessageLayoutView for unbind
    // to remove its listener later.
    View view = finder.findRequiredView(source, R.id.new_message_layout, "method 'RightBtnClick'");
    newMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.RightBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultLayout = null;
    target.newMessageIcon = null;

    newMessageLayoutView.setOnClickListener(null);
    newMessageLayoutView = null;

    this.target = null;
  }
}
