/*
 * Profile settings screen that shows the cached user's name, sex, mobile, email and birthday, read
 * again from UserApi2.getUser on each resume. Tapping a row adds an editor fragment into
 * root_layout. The mobile and email rows share UserPhoneEmailFragment and first set the login type
 * on UserApi2, 0 for mobile and 1 for email. The birthday row shows DatePickerFragment as a
 * dialog, and its result returns through onFragmentResult. That method sends a signed birthday
 * update and, after the server accepts it, writes the date into the cached user and redraws the
 * fields.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.UserData;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.network.error.ParamsSigner;

import java.util.Calendar;
import java.util.HashMap;

public class UserInfoSettingFragmen extends BaseFragment implements View.OnClickListener, FragmentResultListener {

    private static final int DEFAULT_CODE = 0;
    private TextView nameText;
    private TextView sexText;
    private TextView mobileText;
    private TextView birthdayText;
    private TextView emailText;
    private Calendar calendar = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.user_info_setting_layout, container, false);
        ((TextView)v.findViewById(R.id.title_text)).setText("资料管理");
        v.findViewById(R.id.left_btn).setOnClickListener(this);
        v.findViewById(R.id.name_Layout).setOnClickListener(this);
        v.findViewById(R.id.sex_Layout).setOnClickListener(this);
        v.findViewById(R.id.mobile_Layout).setOnClickListener(this);
        v.findViewById(R.id.birthday_Layout).setOnClickListener(this);
        v.findViewById(R.id.email_Layout).setOnClickListener(this);
        nameText = (TextView) v.findViewById(R.id.user_info_name);
        sexText = (TextView) v.findViewById(R.id.user_info_sex);
        mobileText = (TextView) v.findViewById(R.id.user_info_mobile);
        birthdayText = (TextView) v.findViewById(R.id.user_info_birthday);
        emailText = (TextView) v.findViewById(R.id.user_info_email);
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        UserData userData = UserApi2.getInstance().getUser();
        // With no cached user, the text views keep whatever they showed before.
        if(userData != null) {
            nameText.setText(userData.getUserName());
            mobileText.setText(userData.getMobile());
            emailText.setText(userData.getEmail());
            // The sex label comes from UserApi2.getSexText instead of a raw field of userData.
            sexText.setText(UserApi2.getInstance().getSexText());
            birthdayText.setText(userData.getBirthday());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                popBack();
                break;
            case R.id.name_Layout:
                UserNameFragment nameFragment = new UserNameFragment();
                // Adds the name editor into root_layout, passing this fragment's tag and the new
                // fragment's tag to addFragment.
                addFragment(R.id.root_layout, nameFragment, fragmentTag, nameFragment.fragmentTag);
                break;
            case R.id.sex_Layout:
                UserSexFragment sexFragment = new UserSexFragment();
                addFragment(R.id.root_layout, sexFragment, fragmentTag, sexFragment.fragmentTag);
                break;
            case R.id.mobile_Layout:
                // The login type has to be set on UserApi2 before the shared phone/email fragment
                // is added; 0 is used for mobile and 1 for email below.
                UserApi2.getInstance().setLoginType(0);
                UserPhoneEmailFragment userMobileFragment = new UserPhoneEmailFragment();
                addFragment(R.id.root_layout, userMobileFragment, fragmentTag, userMobileFragment.fragmentTag);
                break;
            case R.id.birthday_Layout:
                DatePickerFragment dataPickerFragment = new DatePickerFragment();
                // Registering this fragment is how the chosen date reaches onFragmentResult.
                dataPickerFragment.setResultListener(this);
                // Shown as a dialog through the fragment manager, not added into root_layout.
                dataPickerFragment.show(getFragmentManager(), fragmentTag);
                break;
            case R.id.email_Layout:
                UserApi2.getInstance().setLoginType(1);
                UserPhoneEmailFragment userEmailFragment = new UserPhoneEmailFragment();
                addFragment(R.id.root_layout, userEmailFragment, fragmentTag, userEmailFragment.fragmentTag);
                break;
        }
    }

    @Override
    public void onFragmentResult(String fromTag, Bundle bundle) {
        // Only results from the tag "DatePickerFragment" are handled; any other tag is ignored.
        if(fromTag.equals("DatePickerFragment")){
            final String date = bundle.getString("selected");
            // A null or empty "selected" value sends no request.
            if (! TextUtils.isEmpty(date)){
                HashMap<String, String> params = new HashMap<>();
                params.put("birthday", date);
                // The single birthday parameter is signed by ParamsSigner.sign before being passed
                // with the callback.
                UserApi2.getInstance().updateBirthday(new ApiCallback<MyResult>() {
                    @Override
                    public void onResult(MyResult t, boolean dataCompleted) {
                        // Progress is hidden on both the result and the error path, matching
                        // showProgress in onStart.
                        hideProgress();
                        // The cached user is changed only when the server returns code 1, and then
                        // it is saved again through UserApi2.
                        if(t.getCode() == 1){
                            UserData data = UserApi2.getInstance().getUser();
                            data.setBirthday(date);
                            UserApi2.getInstance().saveUser(data);
                            ToastUtil.show(getActivity(), "保存成功");
                            // Called directly to reuse its field refresh, so the new birthday
                            // appears at once.
                            onResume();
                        }else {
                            ToastUtil.show(getActivity(), "保存失败");
                        }
                    }

                    @Override
                    public void onError(VolleyError e) {
                        // A network error only hides the progress, with no toast.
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
}
