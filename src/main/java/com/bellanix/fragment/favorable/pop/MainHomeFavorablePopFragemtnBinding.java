/*
 * Connects the popup fragment's imageview and btnClose fields to views looked up by id. It sends
 * close-button clicks to the fragment's OnClick. unbind clears those fields, detaches the
 * listener, and marks the binding as used.
 */
package com.bellanix.fragment.favorable.pop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class MainHomeFavorablePopFragemtnBinding<T extends MainHomeFavorablePopFragemtn>
        implements Unbinder {
    /**
     * Becomes null after unbind and acts as the cleared flag.
     */
    protected T target;
    /**
     * Kept so unbind can remove the listener it set.
     */
    private View btnCloseView;

    public MainHomeFavorablePopFragemtnBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an ImageView. The quoted description
        // appears in that error.
        target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'OnClick'");
        target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        btnCloseView = view;
        // The debouncing listener drops rapid repeat clicks before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageview = null;
        target.btnClose = null;
        // Removing the listener stops the button from keeping the fragment alive through the
        // anonymous listener.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;

        this.target = null;
    }
}
