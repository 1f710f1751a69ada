/*
 * Wires a SearchActivity's search bar into its fields: eight views are looked up by id, and three
 * of them also get click listeners. All three listeners forward to the same target.onClick, so
 * that method must tell the clicks apart by the view it receives. The clickable views are also
 * kept in this object, because unbind nulls the target's fields and still needs these views to
 * detach their listeners.
 */
package com.bellanix.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellanix.R;
import com.bellanix.view.search.HotWordLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {

    protected T target;
    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View leftBtnView;
    private View rightBtnView;
    private View typeTextviewView;

    public SearchActivity_ViewBinding(T target, Finder finder, Object source){

        this.target = target;
        View  view;
        // The description string is used in the finder's error message if the view is missing.
        view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'", FrameLayout.class);
        leftBtnView = view;
        // ButterKnife's debouncing wrapper drops repeated clicks that arrive before it re-enables
        // itself, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View p0){

                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", Button.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View p0){

                target.onClick(p0);
            }
        });
        // These views are bound as fields only and get no listener.
        target.lineImageview = finder.findRequiredViewAsType(source, R.id.line_imageview, "field 'lineImageview'", ImageView.class);
        view = finder.findRequiredView(source, R.id.type_textview, "field 'typeTextview' and method 'onClick'");
        target.typeTextview = finder.castView(view, R.id.type_textview, "field 'typeTextview'", TextView.class);
        typeTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View p0){

                target.onClick(p0);
            }
        });
        target.typeImageview = finder.findRequiredViewAsType(source, R.id.type_imageview, "field 'typeImageview'", ImageView.class);
        target.searchEdittext = finder.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.hotwordLayout = finder.findRequiredViewAsType(source, R.id.hotword_layout, "field 'hotwordLayout'", HotWordLayout.class);
    }

    @Override
    public void unbind(){

        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Fields are cleared first; the listeners are then removed through the saved views rather
        // than through these now-null fields.
        target.leftBtn = null;
        target.rightBtn = null;
        target.lineImageview = null;
        target.typeTextview = null;
        target.typeImageview = null;
        target.searchEdittext = null;
        target.recyclerView = null;
        target.hotwordLayout = null;
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        typeTextviewView.setOnClickListener(null);
        typeTextviewView = null;
        // Nulling the target makes any later unbind throw.
        this.target = null;
    }
}
