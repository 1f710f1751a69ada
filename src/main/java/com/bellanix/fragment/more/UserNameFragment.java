/*
 * Edits the user name. The field is pre-filled from the cached user on each resume. On submit the
 * trimmed text is checked for emptiness and then sent as a signed "username" parameter through
 * UserApi2.updateNickname. When the server returns code 1, the cached user gets the new name, is
 * saved, and UserApi2's static force-logout flag is set.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.bellanix.dao.UserData;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.login.ButtonEnableWatcher;
import com.bellanix.network.error.ParamsSigner;

import java.util.HashMap;

public class UserNameFragment extends BaseFragment {

    private EditText nameEdit;
    private Button submitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.user_info_setting_name_layout, container, false);
        ((TextView)v.findViewById(R.id.title_text)).setText("设置用户名");
        v.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        nameEdit = (EditText) v.findViewById(R.id.name_EditText);
        submitButton = (Button) v.findViewById(R.id.submit_button);
        // ButtonEnableWatcher receives the submit button and watches this field's text.
        nameEdit.addTextChangedListener(new ButtonEnableWatcher(submitButton));
        nameEdit.requestFocus();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitUserName();
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the field is reset to the cached name each time the fragment
        // resumes.
        fillUserName();
    }

    private void fillUserName() {
        // With no cached user the field is left unchanged.
        if(UserApi2.getInstance().getUser() != null){
            nameEdit.setText(UserApi2.getInstance().getUser().getUserName());
        }
    }

    private void submitUserName(){
        // Trimming makes whitespace-only input count as empty: "  " becomes "", which shows a
        // toast and sends nothing.
        final String name = nameEdit.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtil.show(getActivity(), "请输入用户名");
        }else{
            HashMap<String, String> params = new HashMap<>();
            params.put("username", name);
            UserApi2.getInstance().updateNickname(new ApiCallback<MyResult>() {
                @Override
                public void onResult(MyResult t, boolean dataCompleted) {
                    hideProgress();
                    if(t.getCode() == 1){
                        ToastUtil.show(getActivity(), "保存成功");
                        UserData user = UserApi2.getInstance().getUser();
                        // Stores the trimmed name sent to the server, only after code 1.
                        user.setUserName(name);
                        UserApi2.getInstance().saveUser(user);
                        UserApi2.getInstance();
                        // Sets the static force-logout flag on UserApi2 after a successful rename.
                        UserApi2.setForceLogout(true);
                    } else {
                        ToastUtil.show(getActivity(), "保存失败");
                    }
                }

                @Override
                public void onError(VolleyError e) {
                    // A network error only hides the progress indicator.
                    hideProgress();
                }

                @Override
                public void onStart() {
                    showProgress("请稍后...");
                }

                @Override
                public Class<MyResult> getResultClass() {
                    return MyResult.class;
                }
            }, ParamsSigner.sign(params), fragmentTag);
        }
    }

}
