/*
 * Runs the two-step fast phone login inside root_quick_layout. Step one, RegisterFirstFragment,
 * requests an SMS code, and step two is RegisterSecondFragment; the header tags show which step is
 * current. Child fragments report back through onFragmentResult, which swaps in the next step, and
 * onCreateView starts the chain by calling it with this fragment's own TAG. When step two finishes
 * under the fast-login type, or step one relays the fast-login dialog, the result goes up to
 * LoginActivity and this fragment closes.
 */
package com.bellanix.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.api.UserApi;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;

public class QuickLoginFragment extends BaseFragment implements View.OnClickListener, FragmentResultListener {

    public static final String TAG = "QuickLoginFragment";

    @Override
    public String getFragmentName() {
        return TAG;
    }
    private TextView stepFirstTag,stepSecondTag;
    private RegisterFirstFragment firstStepFragment;
    private FrameLayout rootLayout;
    private RegisterSecondFragment secondStepFragment;

    public QuickLoginFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.quick_login_layout,container, false);

        rootLayout = (FrameLayout) v.findViewById(R.id.root_quick_layout);
        TextView tvTitle = (TextView) v.findViewById(R.id.title_text);
        tvTitle.setText("手机号快速登录");
        v.findViewById(R.id.left_btn).setOnClickListener(this);
        stepFirstTag = (TextView) v.findViewById(R.id.step_first_tag);
        stepSecondTag = (TextView) v.findViewById(R.id.step_second_tag);
        // Calling its own result handler with TAG installs the first step; data may be null
        // because that branch ignores it.
        onFragmentResult(TAG,null);
        return v;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                goBack();
                break;
        }
    }

    @Override
    public void onFragmentResult(String tag, Bundle data) {
        if (tag.equals(TAG)) {
            firstStepFragment = new RegisterFirstFragment();
            firstStepFragment.setResultListener(this);
            replaceChildFragment(R.id.root_quick_layout, firstStepFragment, TAG, firstStepFragment.getFragmentName());
            setStep(0);
        } else if (tag.equals(firstStepFragment.fragmentTag)){
            secondStepFragment = new RegisterSecondFragment();
            secondStepFragment.setResultListener(this);
            replaceChildFragment(R.id.root_quick_layout, secondStepFragment, TAG, secondStepFragment.getFragmentName());
            setStep(1);
        } else if (secondStepFragment != null && tag.equals(secondStepFragment.fragmentTag)){
            // Only the fast-login type forwards; under other types the finished second step is
            // left showing.
            if (UserApi.getInstance().getType()==UserApi.TYPE_MOBILE_FAST){
                // Passes on the second step's bundle, whose login_success boolean LoginActivity
                // reads.
                sendResult(TAG,data);  //react to LoginActivity
                goBack();
            }
        }else if (tag.equals("QuickLoginDialogFragment")) {
            // The dialog's tag is forwarded unchanged, and LoginActivity answers it by opening
            // registration.
            goBack();
            sendResult(tag,data);  //react to LoginActivity
        }
    }

    /**
     * Disables both tags, then enables only the one for step i; any value other than 0 or 1 leaves
     * both disabled.
     */
    private void setStep(int i){
        stepFirstTag.setEnabled(false);
        stepSecondTag.setEnabled(false);
        switch (i){
            case 0:
                stepFirstTag.setEnabled(true);
                break;
            case 1:
                stepSecondTag.setEnabled(true);
                break;
        }
    }
}
