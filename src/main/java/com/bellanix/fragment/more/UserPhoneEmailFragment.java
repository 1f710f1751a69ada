/*
 * Hosts the two-step change of phone number or email inside its root_child_layout container,
 * titling itself by the login type: 0 for phone, any other value for email. It registers as the
 * result listener of both children, so onFragmentResult moves the flow on by matching the sender's
 * tag. Its own tag adds UserPhoneFirstFragment, the first child's tag adds
 * UserPhoneSecondFragment, and the second child's tag leaves the screen.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.api.UserApi2;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;

/**
 * 设置手机号或邮箱，依次显示输入页和验证码页
 */
public class UserPhoneEmailFragment extends BaseFragment implements View.OnClickListener,FragmentResultListener {

    private UserPhoneFirstFragment firstFragment;
    private UserPhoneSecondFragment secondFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.user_info_setting_phone_layout,
                container, false);
        // 登录类型 0 为手机，其余为邮箱
        if(UserApi2.getInstance().getLoginType() == 0){
            ((TextView) view.findViewById(R.id.title_text)).setText("设置手机号");
        }else{
            ((TextView) view.findViewById(R.id.title_text)).setText("设置邮箱");
        }
        View leftButton = view.findViewById(R.id.left_btn);
        leftButton.setOnClickListener(this);
        // Calling its own result handler with its own tag is how the first child is added when the
        // view is created.
        onFragmentResult(fragmentTag, null);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                goBack();
                break;
        }
    }

    @Override
    public void onFragmentResult(String tag, Bundle bundle) {
        // The incoming tag must be non-null, since equals is called on it, and each branch adds a
        // fresh child instance to the same container.
        if (tag.equals(fragmentTag)) {
            firstFragment = new UserPhoneFirstFragment();
            firstFragment.setResultListener(this);
            addChildFragment(R.id.root_child_layout, firstFragment, fragmentTag,
                    firstFragment.getFragmentTag());
        } else if (tag.equals(firstFragment.fragmentTag)) {
            secondFragment = new UserPhoneSecondFragment();
            secondFragment.setResultListener(this);
            addChildFragment(R.id.root_child_layout, secondFragment, fragmentTag,
                    secondFragment.getFragmentTag());
        }else if(tag.equals(secondFragment.fragmentTag)){
            goBack();
        }
    }
}
