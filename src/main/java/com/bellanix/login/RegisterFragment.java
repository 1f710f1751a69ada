/*
 * Hosts the three-step registration or password-recovery flow in root_register_layout and takes
 * its title from UserApi's type. Each step is a child fragment. Its result, delivered to
 * onFragmentResult under its fragmentTag, installs the next step and moves the highlighted step
 * tag, and the third step's result closes the whole flow. onCreateView starts the chain by calling
 * onFragmentResult with this fragment's own fragmentTag.
 */
package com.bellanix.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.api.UserApi;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;

public class RegisterFragment extends BaseFragment implements View.OnClickListener, FragmentResultListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.step_first_tag)
    TextView stepFirstTag;
    @BindView(R.id.step_second_tag)
    TextView stepSecondTag;
    @BindView(R.id.step_third_tag)
    TextView stepThirdTag;

    public RegisterFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.register_layout,container, false);
        ButterKnife.bind(this,v);

        // Only the forget type gets the recovery title; register and any other type show the
        // register title.
        if (UserApi.getInstance().getType()== UserApi.TYPE_FORGET){
            titleText.setText("找回密码");
        } else {
            titleText.setText("注册");
        }
        // Seeds the flow with step one; data is null because that branch ignores it.
        onFragmentResult(fragmentTag,null);
        return v;
    }

    private RegisterFirstFragment firstFragment;
    private RegisterSecondFragment secondFragment;
    private RegisterThirdFragment thirdFragment;
    @OnClick({R.id.left_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                goBack();
                break;

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    @Override
    public void onFragmentResult(String tag, Bundle data) {
        // Each branch replaces the single child in root_register_layout, so only the current step
        // is shown.
        if (tag.equals(fragmentTag)) {
            firstFragment = new RegisterFirstFragment();
            firstFragment.setResultListener(this);
            replaceChildFragment(R.id.root_register_layout, firstFragment, fragmentTag, firstFragment.getFragmentName());
            setStep(0);
        } else if (tag.equals(firstFragment.fragmentTag)){
            secondFragment = new RegisterSecondFragment();
            secondFragment.setResultListener(this);
            replaceChildFragment(R.id.root_register_layout, secondFragment, fragmentTag, secondFragment.getFragmentName());
            setStep(1);
        } else if (secondFragment != null && tag.equals(secondFragment.fragmentTag)){
            thirdFragment = new RegisterThirdFragment();
            thirdFragment.setResultListener(this);
            replaceChildFragment(R.id.root_register_layout, thirdFragment,fragmentTag, thirdFragment.getFragmentName());
            setStep(2);
        } else if (thirdFragment != null && tag.equals(thirdFragment.fragmentTag)){
            // Finishing step three only closes the flow; no result is sent on to the activity.
            goBack();
        }
    }

    /**
     * Same scheme as QuickLoginFragment but with three tags; for example, setStep(2) leaves only
     * stepThirdTag enabled, and any other value leaves all three disabled.
     */
    private void setStep(int i){
        stepFirstTag.setEnabled(false);
        stepSecondTag.setEnabled(false);
        stepThirdTag.setEnabled(false);
        switch (i){
            case 0:
                stepFirstTag.setEnabled(true);
                break;
            case 1:
                stepSecondTag.setEnabled(true);
                break;
            case 2:
                stepThirdTag.setEnabled(true);
                break;
        }
    }
}
