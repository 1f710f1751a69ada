/*
 * Builds a progress dialog from a fixed layout, with an optional message set on the builder before
 * build. Touching outside the dialog does not close it. The builder holds only the context and the
 * message, so one builder can build several dialogs, each carrying the latest message.
 */
package com.bellanix.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellanix.R;

/**
 * Custom progress loading dialog
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;


        public Builder(Context context) {
            this.context = context;
        }


        public Builder setMessage(String string) {
            this.message = string;
            return this;
        }

        public Builder setMessageRes(int res) {
            this.message = (String) context.getText(res);
            return this;
        }



        /**
         * Each call makes a new dialog. With no message set, the text view keeps whatever the
         * layout gives it.
         */
        public LoadingDialog build() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final LoadingDialog dialog = new LoadingDialog(context, R.style.dialog);
            // A transparent window background leaves only the inflated layout visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View layout = inflater.inflate(R.layout.basefragment_progress_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (message != null)
                ((TextView) layout.findViewById(R.id.message_textview)).setText(message);
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
