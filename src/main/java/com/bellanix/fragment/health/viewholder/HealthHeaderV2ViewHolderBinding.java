/*
 * Binds every view of the V2 health header holder from source and wires the two top-ad frames to
 * the holder's OnClick through debouncing listeners. The frames' views are kept in fields so
 * unbind can detach those listeners. Unbind then nulls all holder fields and drops target, after
 * which a further unbind throws.
 */
package com.bellanix.fragment.health.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.bannerview.GalleryView;
import com.bellanix.view.health.HealthUpMarqueerLayout;
import com.bellanix.view.user.UserSingInLayout;

public class HealthHeaderV2ViewHolderBinding<T extends HealthHeaderV2ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.frameLayout01 because unbind clears that field but still needs the view
   * to remove its click listener.
   */
  private View frameLayout01View;

  private View frameLayout02View;

  public HealthHeaderV2ViewHolderBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.healthBanner = finder.findRequiredViewAsType(source, R.id.health_banner, "field 'healthBanner'", GalleryView.class);
    View view;
    // One lookup serves both the field and the click method, so the error text names both;
    // castView then checks that the view is a FrameLayout.
    view = finder.findRequiredView(source, R.id.frameLayout01, "field 'frameLayout01' and method 'OnClick'");
    target.frameLayout01 = finder.castView(view, R.id.frameLayout01, "field 'frameLayout01'", FrameLayout.class);
    frameLayout01View = view;
    // The debouncing listener passes the clicked view to OnClick, where its id selects which top
    // ad to report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout02, "field 'frameLayout02' and method 'OnClick'");
    target.frameLayout02 = finder.castView(view, R.id.frameLayout02, "field 'frameLayout02'", FrameLayout.class);
    frameLayout02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.imageview01 = finder.findRequiredViewAsType(source, R.id.imageview01, "field 'imageview01'", ImageView.class);
    target.imageview02 = finder.findRequiredViewAsType(source, R.id.imageview02, "field 'imageview02'", ImageView.class);
    target.nameTextview01 = finder.findRequiredViewAsType(source, R.id.name_textview01, "field 'nameTextview01'", TextView.class);
    target.nameTextview02 = finder.findRequiredViewAsType(source, R.id.name_textview02, "field 'nameTextview02'", TextView.class);
    target.healthUpMarqueerLayout = finder.findRequiredViewAsType(source, R.id.health_upMarqueerLayout, "field 'healthUpMarqueerLayout'", HealthUpMarqueerLayout.class);
    target.userSinginLayout = finder.findRequiredViewAsType(source, R.id.user_singin_layout, "field 'userSinginLayout'", UserSingInLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.healthBanner = null;
    target.frameLayout01 = null;
    target.frameLayout02 = null;
    target.imageview01 = null;
    target.imageview02 = null;
    target.nameTextview01 = null;
    target.nameTextview02 = null;
    target.healthUpMarqueerLayout = null;
    target.userSinginLayout = null;

    // Listener removal runs after the fields are nulled and uses the saved views rather than the
    // now null holder fields.
    frameLayout01View.setOnClickListener(null);
    frameLayout01View = null;
    frameLayout02View.setOnClickListener(null);
    frameLayout02View = null;

    this.target = null;
  }
}
