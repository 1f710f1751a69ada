/*
 * Wires a PictureDetailActivity's layout views into its fields and routes clicks on both title
 * buttons to its OnClick method. It keeps the button views so that unbind can detach the listeners
 * and clear the fields.
 */
package com.bellanix.photoalbum;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.widget.photoview.PhotoView;

/**
 * T is the activity type whose fields receive the views.
 */
public class PictureDetailActivityBinding<T extends PictureDetailActivity> implements Unbinder {
  protected T target;

  private View rightBtnView;

  private View leftBtnView;

  public PictureDetailActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'OnClick'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the clicked view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", PhotoView.class);
    view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
    // Kept only so unbind can remove the listener; left_btn has no field on the target.
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.rightBtn = null;
    target.imageview = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;

    this.target = null;
  }
}
