/*
 * Wires and later releases the eighteen view fields of a comment row holder. The constructor keeps
 * the holder as target and looks up each field by resource id in the source, cast to the class
 * given; unbind then nulls each of those fields and drops the target, so the row's views are no
 * longer held through it. The type parameter lets a subclass of the holder be bound by the same
 * code.
 */
package com.bellanix.fragment.comment.viewholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.home.HomeGridView;
import com.custom.ratingbar.RatingBar;

public class CommentItemViewHolderUnbinder<T extends CommentItemViewHolder>  implements Unbinder {
  /**
   * Null once unbind has run; that null is the only record that the bindings were cleared.
   */
  protected T target;

  public CommentItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // naming the field from the quoted text; so the row layout must contain all eighteen ids with
    // matching view types.
    target.item_layout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    target.headImageView = finder.findRequiredViewAsType(source, R.id.head_imageview, "field 'headImageView'", ImageView.class);
    target.phoneTextview = finder.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.dayTextview = finder.findRequiredViewAsType(source, R.id.day_textview, "field 'dayTextview'", TextView.class);
    target.ratingbar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.commentContentTextview = finder.findRequiredViewAsType(source, R.id.comment_content_textview, "field 'commentContentTextview'", TextView.class);
    target.buydataTextview = finder.findRequiredViewAsType(source, R.id.buydata_textview, "field 'buydataTextview'", TextView.class);
    target.buyspecTextview = finder.findRequiredViewAsType(source, R.id.buyspec_textview, "field 'buyspecTextview'", TextView.class);
    target.phoneTextviewAppend = finder.findRequiredViewAsType(source, R.id.phone_textview_append, "field 'phoneTextviewAppend'", TextView.class);
    target.dayTextviewAppend = finder.findRequiredViewAsType(source, R.id.day_textview_append, "field 'dayTextviewAppend'", TextView.class);
    target.contentTextviewAppend = finder.findRequiredViewAsType(source, R.id.content_textview_append, "field 'contentTextviewAppend'", TextView.class);
    target.commentAppendLayout = finder.findRequiredViewAsType(source, R.id.comment_append_layout, "field 'commentAppendLayout'", LinearLayout.class);
    target.specLayout = finder.findRequiredViewAsType(source, R.id.spec_layout, "field 'specLayout'", LinearLayout.class);
    target.userfulTextview = finder.findRequiredViewAsType(source, R.id.userful_textview, "field 'userfulTextview'", TextView.class);
    target.btnUserful = finder.findRequiredViewAsType(source, R.id.btn_userful, "field 'btnUserful'", FrameLayout.class);
    target.moreLayout = finder.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    // A new @BindView field on the holder needs its own lookup here and a matching null in unbind,
    // or it stays unset or keeps its view.
    target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", HomeGridView.class);
    target.gridviewAppend = finder.findRequiredViewAsType(source, R.id.gridview_append, "field 'gridviewAppend'", HomeGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_layout = null;
    target.headImageView = null;
    target.phoneTextview = null;
    target.dayTextview = null;
    target.ratingbar = null;
    target.commentContentTextview = null;
    target.buydataTextview = null;
    target.buyspecTextview = null;
    target.phoneTextviewAppend = null;
    target.dayTextviewAppend = null;
    target.contentTextviewAppend = null;
    target.commentAppendLayout = null;
    target.specLayout = null;
    target.userfulTextview = null;
    target.btnUserful = null;
    target.moreLayout = null;
    target.gridview = null;
    target.gridviewAppend = null;

    // Cleared after the fields, so any later unbind hits the check above.
    this.target = null;
  }
}
