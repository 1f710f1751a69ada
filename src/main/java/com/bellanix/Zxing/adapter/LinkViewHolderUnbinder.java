/*
 * Binds the title text, URL text and image views of a link row into a LinkViewHolder and releases
 * them on unbind. After the first unbind the target is null and a second call throws.
 */
package com.bellanix.Zxing.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellanix.R;

public class LinkViewHolderUnbinder<T extends SaoMaRecordAdapter.LinkViewHolder> implements Unbinder {
    protected T target;

    /**
     * All three views are required; a missing ID or a wrong view type makes Finder throw with the
     * quoted field name.
     */
    public LinkViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.titleNameTextview = finder.findRequiredViewAsType(source, R.id.title_name_textview, "field 'titleNameTextview'", TextView.class);
        target.urlTextview = finder.findRequiredViewAsType(source, R.id.url_textview, "field 'urlTextview'", TextView.class);
        target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    }

    @Override
    public void unbind() {
        T boundTarget = this.target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        boundTarget.titleNameTextview = null;
        boundTarget.urlTextview = null;
        boundTarget.imageview = null;
        this.target = null;
    }
}
