/*
 * Binds the btn_camera view of a MainActivity: the constructor finds the required view, casts it
 * into target.btnCamera and attaches a debounced click listener that calls target.OnClick. unbind
 * reverses both steps and can run only once per instance.
 */
package com.bellanix.mainfragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
  protected T target;

  private View btnCameraView;

  public MainActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'OnClick'");
    target.btnCamera = finder.castView(view, R.id.btn_camera, "field 'btnCamera'", ImageButton.class);
    // Kept so unbind can still detach the click listener after target.btnCamera is cleared.
    btnCameraView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCamera = null;

    btnCameraView.setOnClickListener(null);
    btnCameraView = null;

    this.target = null;
  }
}
