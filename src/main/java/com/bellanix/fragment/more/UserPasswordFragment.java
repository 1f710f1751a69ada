/*
 * Lets a signed-in user change their password. Three fields share one text watcher that enables
 * the submit button once all three hold text. A tap on submit checks the trimmed values, then puts
 * the old and new passwords into a map under password and new_password. ParamsSigner.sign turns
 * that map into the parameters for UserApi2.updatePassword, which is tagged with this fragment's
 * fragmentTag. The callback shows a loader while the request runs; a response code of 1 toasts
 * success and returns to the previous screen, any other code toasts a failure, and a network error
 * only hides the loader.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.ToastUtil;

import java.util.HashMap;

/**
 * 修改用户密码
 * 参数名称  参数说明
 * password  原密码
 * new_password  新密码
 */
public class UserPasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These are set only in onCreateView, so the watcher and the click handler rely on the view
     * having been created first.
     */
    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private Button submitButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_info_reset_password_fragment_layout,
                container, false);
        ((TextView) view.findViewById(R.id.title_text)).setText("修改密码");
        View leftButton = view.findViewById(R.id.left_btn);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        oldPasswordEdit = (EditText) view.findViewById(R.id.password_old);
        newPasswordEdit = (EditText) view.findViewById(R.id.password_new);
        confirmPasswordEdit = (EditText) view.findViewById(R.id.password_new_again);
        submitButton = (Button) view.findViewById(R.id.submit_button);

        // All three fields share one watcher, so an edit in any of them re-checks all three before
        // the submit state changes.
        oldPasswordEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);
        // Focus starts on the old-password field, the first of the three inputs.
        oldPasswordEdit.requestFocus();
        submitButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is routed here; the back button has its own anonymous listener
        // that calls goBack.
        if (view == submitButton) {
            // Values are trimmed before checking, so a field of only spaces counts as empty here,
            // although updateSubmitState counts raw length and treats it as filled.
            final String oldPassword = oldPasswordEdit.getText().toString().trim();
            final String newPassword = newPasswordEdit.getText().toString().trim();
            String newConfirm = confirmPasswordEdit.getText().toString().trim();
            // Checks run in order, so an empty field wins over a mismatch: an empty old password
            // with new "a" and confirm "b" shows the incomplete-input toast, not the mismatch one.
            if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newConfirm)
                    || TextUtils.isEmpty(oldPassword)) {
                ToastUtil.show(getActivity(), "请输入完整信息");
            } else if (!newPassword.equals(newConfirm)) {
                ToastUtil.show(getActivity(), "新密码不一致");
            } else {
                final HashMap<String, String> params = new HashMap<>();
                params.put("password", oldPassword);
                params.put("new_password", newPassword);
                // The request goes out only after both checks pass; the confirm value is compared
                // locally and never sent.
                UserApi2.getInstance().updatePassword(new ApiCallback<MyResult>() {
                    @Override
                    public Class<MyResult> getResultClass() {
                        return MyResult.class;
                    }

                    @Override
                    public void onStart() {
                        UserPasswordFragment.this.showLoading("请稍后...");
                    }

                    @Override
                    public void onSuccess(MyResult response, boolean isFromCache) {
                        UserPasswordFragment.this.hideLoading();
                        // Code 1 marks success, and goBack then leaves the screen, so the fields
                        // are not cleared here.
                        if (response.getCode() == 1) {
                            ToastUtil.show(getActivity(), "修改成功");
                            goBack();
                        } else {
                            ToastUtil.show(getActivity(), "修改失败");
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        UserPasswordFragment.this.hideLoading();
                    }

                }, ParamsSigner.sign(params), fragmentTag);
            }
        }
    }

    /**
     * Enables submit once each of the three fields has at least one character; lengths are raw, so
     * whitespace counts.
     */
    private void updateSubmitState() {
        String old = oldPasswordEdit.getText().toString();
        String newPass = newPasswordEdit.getText().toString();
        String newAgain = confirmPasswordEdit.getText().toString();
        if (old.length() > 0 && newPass.length() > 0 && newAgain.length() > 0) {
            submitButton.setEnabled(true);
        }
    }

    /**
     * Only afterTextChanged does any work, so the check runs after each edit has been applied to
     * the field's text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitState();
        }
    };
}
