/*
 * Assigns TopicDetailActivity's view fields by id. It routes clicks on five views — more,
 * scroll-to-combo, favourite, left button and message layout — to the activity's OnClick. Each
 * clickable view is kept so unbind can detach its listener. unbind nulls the fields and views,
 * then clears target so a second call fails.
 */
package com.bellanix.fragment.health;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;

public class TopicDetailActivityBinding<T extends TopicDetailActivity>
        implements Unbinder {
    /**
     * Null after unbind. unbind uses it to detect a repeat call.
     */
    protected T target;
    /**
     * Clickable views are held here because two of them, left_btn and new_message_layout, have no
     * field on the activity.
     */
    private View btnMoreView;
    private View btnScrollComboView;
    private View btnFavouriteView;
    private View leftBtnView;
    private View newMessageLayoutView;

    public TopicDetailActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted name
        // appears in the error message.
        target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.topImageview = finder.findRequiredViewAsType(source, R.id.top_imageview, "field 'topImageview'", ImageView.class);
        target.summeryTextview = finder.findRequiredViewAsType(source, R.id.summery_textview, "field 'summeryTextview'", TextView.class);
        target.detailTextview = finder.findRequiredViewAsType(source, R.id.detail_textview, "field 'detailTextview'", TextView.class);
        target.combosLayout = finder.findRequiredViewAsType(source, R.id.combos_layout, "field 'combosLayout'", LinearLayout.class);
        // Looked up once as a plain view, so the same instance is both cast into the field and
        // given the click listener.
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'OnClick'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
        btnMoreView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_scroll_combo, "field 'btnScrollCombo' and method 'OnClick'");
        target.btnScrollCombo = finder.castView(view, R.id.btn_scroll_combo, "field 'btnScrollCombo'", Button.class);
        btnScrollComboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Loading, error, empty and content containers are only assigned, with no listeners.
        target.loadindLayout = finder.findRequiredViewAsType(source, R.id.loadind_layout, "field 'loadindLayout'", RelativeLayout.class);
        target.errorFirstTextview = finder.findRequiredViewAsType(source, R.id.error_first_textview, "field 'errorFirstTextview'", TextView.class);
        target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ScrollView.class);
        view = finder.findRequiredView(source, R.id.btn_favourite, "field 'btnFavourite' and method 'OnClick'");
        target.btnFavourite = finder.castView(view, R.id.btn_favourite, "field 'btnFavourite'", ImageView.class);
        btnFavouriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Bound for its click only. The activity has no field for this view.
        view = finder.findRequiredView(source, R.id.left_btn, "method 'OnClick'");
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Also click-only. Its OnClick branch opens the tip window anchored at this view.
        view = finder.findRequiredView(source, R.id.new_message_layout, "method 'OnClick'");
        newMessageLayoutView = view;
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
        // Throws on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled so the activity no longer refers to the
        // views.
        target.titleText = null;
        target.topImageview = null;
        target.summeryTextview = null;
        target.detailTextview = null;
        target.combosLayout = null;
        target.btnMore = null;
        target.btnScrollCombo = null;
        target.loadindLayout = null;
        target.errorFirstTextview = null;
        target.errorLayout = null;
        target.emptyLayout = null;
        target.contentLayout = null;
        target.btnFavourite = null;
        // Detaching the listeners drops the views' references to the activity through the captured
        // target.
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
        btnScrollComboView.setOnClickListener(null);
        btnScrollComboView = null;
        btnFavouriteView.setOnClickListener(null);
        btnFavouriteView = null;
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        newMessageLayoutView.setOnClickListener(null);
        newMessageLayoutView = null;

        // Cleared last, so the guard at the top catches any later call.
        this.target = null;
    }
}
