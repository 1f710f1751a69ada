package com.bellanix.goods;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.PushManager;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.DensityUtil;
import com.bellanix.view.popup.listener.TitleTipMenuListener;

public class GoodsTitleTipWindow {
    private Context context;
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private TextView messageCountTextView,messageTextView,searchTextView,shareTextView;
    public TitleTipMenuListener callback;
    private boolean shareVisible;
    private static volatile GoodsTitleTipWindow instance = null;

    public void setShareVisible(boolean shareVisible) {
        this.shareVisible = shareVisible;
    }

    public void setCallback(TitleTipMenuListener callback) {
        this.callback = callback;
    }

    public static GoodsTitleTipWindow getInstance(Context context) {
        if (instance == null || instance.context != context) {
            synchronized (GoodsTitleTipWindow.class) {
                if (instance == null || instance.context != context) {
                    instance = new GoodsTitleTipWindow(context);
                }
            }
        }
        return instance;
    }

    public GoodsTitleTipWindow(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void show(View anchor) {
        if (popupWindow == null){
            View contentView = inflater.inflate(R.layout.goods_title_tip_window_layout, null);
            messageTextView = (TextView) contentView.findViewById(R.id.message_textview);
            messageCountTextView = (TextView) contentView.findViewById(R.id.message_count_textview);
            messageTextView.setOnClickListener(menuClickListener);
            searchTextView = (TextView) contentView.findViewById(R.id.search_textview);
            searchTextView.setOnClickListener(menuClickListener);
            shareTextView = (TextView) contentView.findViewById(R.id.share_textview);
            shareTextView.setOnClickListener(menuClickListener);
            popupWindow = new PopupWindow(contentView, DensityUtil.dip2px(context, 180.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // align the popup's right edge with the right edge of the screen
            popupWindow.showAsDropDown(anchor, DeviceInfo.getInstance(MyApplication.getInstance()).getScreenWidth() - DensityUtil.dip2px(context, 180.0F), 0);
        }else {
            popupWindow.showAsDropDown(anchor, DeviceInfo.getInstance(MyApplication.getInstance()).getScreenWidth() - DensityUtil.dip2px(context, 180.0F), 0);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

			@Override
			public void onDismiss() {
				shareVisible = false;
			}
        	
        });
        if (!shareVisible){
            shareTextView.setVisibility(View.GONE);
        }else{
            shareTextView.setVisibility(View.VISIBLE);
        }
        messageCountTextView.setText(PushManager.getInstance().getUnreadCount() + "");
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            if (callback != null){
                if (v == messageTextView){
                    callback.onMessageClick();
                }else if (v == searchTextView){
                    callback.onSearchClick();
                }else if (v == shareTextView){
                    callback.onShareClick();
                }
            }
        }
    };
}
