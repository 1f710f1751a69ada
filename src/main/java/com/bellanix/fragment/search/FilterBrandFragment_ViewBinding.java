/*
 * Binds three views from a layout into a FilterBrandFragment's fields by resource id, and clears
 * them again on unbind. The constructor looks up each view with the finder, which throws if a
 * required view is missing or has the wrong type. Unbind nulls the fields and the held target, so
 * it works only once.
 */
package com.bellanix.fragment.search;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

public class FilterBrandFragment_ViewBinding<T extends FilterBrandFragment> implements Unbinder {

    protected T target;

    public FilterBrandFragment_ViewBinding(T target, Finder finder, Object source){

        this.target = target;
        target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.leftBtn = finder.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", FrameLayout.class);
        target.resultLayout = finder.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", RecyclerViewContentView.class);
    }

    @Override
    public void unbind(){

        T target = this.target;
        // A second unbind sees a null target and throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.titleText = null;
        target.leftBtn = null;
        target.resultLayout = null;
        this.target = null;
    }
}
