/*
 * Binds the add-to-cart panel of the goods detail screen. Image, name, price, spec and quantity
 * views go into fields of the fragment, and the reduce, add and add-to-cart buttons report
 * debounced taps to its onClick(View). unbind() reverses this and throws if it is called twice.
 */
package com.bellanix.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.search.HotWordLayout;

public class GoodsDetailAddCartFragment_ViewBinding<T extends GoodsDetailAddCartFragment> implements Unbinder {
  protected T target;

  /**
   * reduceView, addView and addcarView keep the three clickable views so unbind() can remove their
   * listeners.
   */
  private View reduceView;

  private View addView;

  private View addcarView;

  public GoodsDetailAddCartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.goodNameTextview = finder.findRequiredViewAsType(source, R.id.good_name_textview, "field 'goodNameTextview'", TextView.class);
    target.goodPriceTextview = finder.findRequiredViewAsType(source, R.id.good_price_textview, "field 'goodPriceTextview'", TextView.class);
    // standard_layout must be a HotWordLayout; any other view type is rejected with an error
    // naming standardLayout.
    target.standardLayout = finder.findRequiredViewAsType(source, R.id.standard_layout, "field 'standardLayout'", HotWordLayout.class);
    // btn_reduce and btn_add share the fragment's onClick with btn_addcar; the tapped view is
    // passed in, so the handler receives whichever one fired.
    view = finder.findRequiredView(source, R.id.btn_reduce, "field 'btnReduce' and method 'onClick'");
    target.btnReduce = finder.castView(view, R.id.btn_reduce, "field 'btnReduce'", ImageButton.class);
    reduceView = view;
    // Taps that come before the debounce re-enables are dropped, so pressing reduce twice very
    // quickly may reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editerNumberTextview = finder.findRequiredViewAsType(source, R.id.editer_number_textview, "field 'editerNumberTextview'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsNumber = finder.findRequiredViewAsType(source, R.id.goods_number, "field 'goodsNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_addcar, "field 'btnAddcar' and method 'onClick'");
    target.btnAddcar = finder.castView(view, R.id.btn_addcar, "field 'btnAddcar'", Button.class);
    addcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end of unbind(), so this check is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.goodNameTextview = null;
    target.goodPriceTextview = null;
    target.standardLayout = null;
    target.btnReduce = null;
    target.editerNumberTextview = null;
    target.btnAdd = null;
    target.goodsNumber = null;
    target.btnAddcar = null;

    // Removing each listener drops the reference to the fragment that its anonymous class holds.
    reduceView.setOnClickListener(null);
    reduceView = null;
    addView.setOnClickListener(null);
    addView = null;
    addcarView.setOnClickListener(null);
    addcarView = null;

    this.target = null;
  }
}
