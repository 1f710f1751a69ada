/*
 * Binds the title text field of a QRResultTextFragment and sends debounced taps on btn_close to
 * its onClick; unbind() removes both and throws if called again.
 */
package com.bellanix.Zxing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class QRResultTextFragment_ViewBinding<T extends QRResultTextFragment> implements Unbinder {
  protected T target;

  private View btnCloseView;

  public QRResultTextFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleNameTextview = finder.findRequiredViewAsType(source, R.id.title_name_textview, "field 'titleNameTextview'", TextView.class);
    // btn_close has no field on the target, so this binding keeps the view only to detach its
    // listener in unbind.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that were already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleNameTextview = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
