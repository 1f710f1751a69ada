/*
 * Wires MainFavorableActivity's image and close button. Each required view is found, cast into its
 * field and given a debouncing listener that hands the clicked view to the single OnClick method,
 * which branches on the view's id. The two views are kept so unbind can detach the listeners,
 * clear the fields and drop the activity; a second unbind throws IllegalStateException.
 */
package com.bellanix.mainfragment.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class MainFavorableActivityBinding<T extends MainFavorableActivity> implements Unbinder {
  protected T target;

  private View popImageClickView;

  private View closeButtonView;

  public MainFavorableActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.pop_imageview, "field 'PopImageView' and method 'OnClick'");
    target.PopImageView = finder.castView(view, R.id.pop_imageview, "field 'PopImageView'", ImageView.class);
    popImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through so OnClick can tell the image from the close button by
        // id.
        target.OnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'OnClick'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.PopImageView = null;
    target.btnClose = null;

    popImageClickView.setOnClickListener(null);
    popImageClickView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // Nulling target last makes the guard at the top of unbind reject repeat calls.
    this.target = null;
  }
}
