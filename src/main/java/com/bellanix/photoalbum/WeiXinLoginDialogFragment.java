/*
 * Asks the user whether to bind an existing account or register a new one. The choice is passed to
 * sendResult with DIALOG_TAG as an int under LOGIN_WAY_KEY: LOGIN_WAY_BIND (1) or
 * LOGIN_WAY_REGISTER (2). Tapping the backdrop closes the dialog with no result.
 */
package com.bellanix.photoalbum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bellanix.R;
import com.bellanix.fragment.BaseDialogFragment;

public class WeiXinLoginDialogFragment extends BaseDialogFragment {

    public static final String DIALOG_TAG = "WeiXinLoginDialogFragment";
    public static final String LOGIN_WAY_KEY = "WeiXinLoginWay";
    public static final int LOGIN_WAY_BIND = 1;
    public static final int LOGIN_WAY_REGISTER = 2;

    @Override
    public String getFragmentName() {
        return "WeiXinLoginDialogFragment";
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState ){

        // Removes the window title and makes the dialog background transparent, so only the
        // inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = inflater.inflate(R.layout.weixin_login_dialog_layout, container,
                false);

        view.findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.weixin_bind_btn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the result is sent, and the bundle holds only
                // LOGIN_WAY_BIND under LOGIN_WAY_KEY.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt(LOGIN_WAY_KEY, LOGIN_WAY_BIND);
                sendResult(DIALOG_TAG,bundle);
            }
        });
        view.findViewById(R.id.weixin_register_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt(LOGIN_WAY_KEY, LOGIN_WAY_REGISTER);
                sendResult(DIALOG_TAG,bundle);
            }
        });

        return view;
    }
}
