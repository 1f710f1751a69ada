/*
 * Binds and releases the eight view fields of a hot-comment holder. The constructor stores the
 * holder and resolves each field by id and expected type from the source; unbind nulls those
 * fields and then the target, so the holder no longer keeps the row's views.
 */
package com.bellanix.fragment.comment.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.home.HomeGridView;

public class HotCommentItemViewHolderUnbinder<T extends HotCommentItemViewHolder> implements Unbinder {
  /**
   * Set by the constructor and kept until unbind.
   */
  protected T target;

  public HotCommentItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.headImageview = finder.findRequiredViewAsType(source, R.id.head_imageview, "field 'headImageview'", ImageView.class);
    target.phoneTextview = finder.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.contentTextview = finder.findRequiredViewAsType(source, R.id.content_textview, "field 'contentTextview'", TextView.class);
    target.readNumberTextview = finder.findRequiredViewAsType(source, R.id.read_number_textview, "field 'readNumberTextview'", TextView.class);
    target.itemLayout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.tipLayout = finder.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    // Looked up as TextView; a layout where btn_userful is another view type makes this lookup
    // fail.
    target.btnUserful = finder.findRequiredViewAsType(source, R.id.btn_userful, "field 'btnUserful'", TextView.class);
    target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", HomeGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind: target is null only after a previous call finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImageview = null;
    target.phoneTextview = null;
    target.contentTextview = null;
    target.readNumberTextview = null;
    target.itemLayout = null;
    target.tipLayout = null;
    target.btnUserful = null;
    target.gridview = null;

    this.target = null;
  }
}
