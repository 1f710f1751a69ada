/*
 * Shows a drop-down popup below an anchor view that lets the user pick one of three search
 * categories, and reports the choice through a Callback. Instances are cached per Context:
 * getInstance returns the shared instance unless it is missing or was built for a different
 * Context object, using double-checked locking on the class. The popup and its three item views
 * are inflated on the first show and reused afterwards. Each item click dismisses the popup and
 * maps the clicked view to a type code. setCallback must be called before show, because show calls
 * onShow and the dismiss listener calls onDismiss with no null check.
 */
package com.bellanix.fragment.search;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.util.DensityUtil;

/**
 * 搜索标题类型选择器
 */

public class SearchTitleTypeWindow{
    private PopupWindow popupWindow;
    private TextView goodsTextView, projectTextView,allTextView;
    /**
     * volatile, so the unsynchronized first read in getInstance sees a fully built instance.
     */
    private static volatile SearchTitleTypeWindow instance = null;
    private Context context;


    private LayoutInflater inflater;

    private Callback callback;

    public static SearchTitleTypeWindow getInstance(Context context) {
        // Context is compared by identity, so asking from a different Activity replaces the cached
        // window with a new one bound to that Activity.
        if (instance == null || instance.context != context) {
            synchronized (SearchTitleTypeWindow.class) {
                if (instance == null || instance.context != context) {
                    instance = new SearchTitleTypeWindow(context);
                }
            }
        }
        return instance;
    }

    public SearchTitleTypeWindow(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(View anchor) {
        if (popupWindow == null) {
            View windowView = inflater.inflate(R.layout.search_title_type_window_layout, null);
            goodsTextView = (TextView) windowView.findViewById(R.id.goods_textview);
            goodsTextView.setOnClickListener(itemClickListener);
            projectTextView = (TextView) windowView.findViewById(R.id.project_textview);
            projectTextView.setOnClickListener(itemClickListener);
            allTextView = (TextView) windowView.findViewById(R.id.all_textview);
            allTextView.setOnClickListener(itemClickListener);
            // Width is fixed at 90dp converted to pixels; height follows the content.
            popupWindow = new PopupWindow(windowView, DensityUtil.dip2px(context, 90.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable, together with the outside-touchable and focusable flags, lets
            // touches outside the popup and the back key dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(anchor, 0, 0);
            callback.onShow();
        } else {
            popupWindow.showAsDropDown(anchor, 0, 0);
            callback.onShow();
        }
        // Set on every show, replacing the previous listener; it reads the callback field at
        // dismiss time, so a later setCallback takes effect.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callback.onDismiss();
            }
        });

    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            if (callback != null) {
                // The clicked item is found by comparing view references; the three items map to
                // type codes 1, 2 and 0, and any other view selects nothing.
                if (v == goodsTextView) {
                    callback.onSelected(1, "商品");
                } else if (v == projectTextView) {
                    callback.onSelected(2, "方案");
                }else if(v == allTextView){
                    callback.onSelected(0,"全部");
                }
            }
        }
    };

    /**
     * Receives the chosen type code with its label, plus notifications when the popup is shown and
     * dismissed.
     */
    public interface Callback {
        void onSelected(int type, String name);
        void onShow();
        void onDismiss();
    }
}
