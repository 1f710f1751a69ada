/*
 * Shows a borderless dialog on a transparent window with two buttons: cancel only closes it, while
 * register closes it and reports back through sendResult under DIALOG_TAG with no bundle.
 */
package com.bellanix.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bellanix.R;
import com.bellanix.fragment.BaseDialogFragment;

/**
 * 手机号未注册时的提示框：去注册或取消
 */
public class QuickLoginDialogFragment extends BaseDialogFragment {

    public static final String DIALOG_TAG = "QuickLoginDialogFragment";

    @Override
    public String getFragmentName() {
        return DIALOG_TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Window features must be requested before the dialog's content is set, so this runs ahead
        // of returning the view; getDialog() is non-null only when the fragment is shown as a
        // dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = inflater.inflate(R.layout.quick_login_dialog_layout, container, false);

        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.register_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                sendResult(DIALOG_TAG, null);
            }
        });
        return view;
    }
}
