/*
 * Lets the user pick man, woman or the mimi option, mapped to the codes 1, 2 and 0 that the sex
 * parameter takes. onResume shows the check icon for the value stored in UserApi2's UserData. A
 * tap moves the icon at once and sends the new code through a signed updateSex request. Only on a
 * response code of 1 is the stored UserData updated and saved and the force-logout flag set; on
 * failure a toast is shown and the icon keeps the tapped choice.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.UserData;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.ToastUtil;

import java.util.HashMap;

/**
 * 修改用户性别
 * 参数名	参数说明
 * sex	性别：1 男，2 女，0 保密
 */
public class UserSexFragment extends BaseFragment implements View.OnClickListener {

    /**
     * At most one of these icons is visible after onResume or any tap, marking the current choice.
     */
    private ImageView manIcon, womanIcon, mimiIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.user_info_setting_sex_layout,
                container, false);
        ((TextView) view.findViewById(R.id.title_text)).setText("选择性别");
        View leftButton = view.findViewById(R.id.left_btn);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        view.findViewById(R.id.man_layout).setOnClickListener(this);
        view.findViewById(R.id.woman_layout).setOnClickListener(this);
        view.findViewById(R.id.mimi_layout).setOnClickListener(this);
        manIcon = (ImageView) view.findViewById(R.id.icon_man);
        womanIcon = (ImageView) view.findViewById(R.id.icon_woman);
        mimiIcon = (ImageView) view.findViewById(R.id.icon_mimi);
        return view;
    }

    /**
     * Refreshing here rather than in onCreateView means the icons show the stored value each time
     * the fragment comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserData userData = UserApi2.getInstance().getUser();
        // A stored code other than 0, 1 or 2 leaves all three icons hidden.
        manIcon.setVisibility((userData.getSex() == 1) ? View.VISIBLE : View.GONE);
        womanIcon.setVisibility((userData.getSex() == 2) ? View.VISIBLE : View.GONE);
        mimiIcon.setVisibility((userData.getSex() == 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.man_layout:
                // Icons change before the request is sent, so the screen shows the tapped choice
                // even if the save later fails.
                manIcon.setVisibility(View.VISIBLE);
                womanIcon.setVisibility(View.GONE);
                mimiIcon.setVisibility(View.GONE);
                saveSex(1);
                break;
            case R.id.woman_layout:
                manIcon.setVisibility(View.GONE);
                womanIcon.setVisibility(View.VISIBLE);
                mimiIcon.setVisibility(View.GONE);
                saveSex(2);
                break;
            case R.id.mimi_layout:
                manIcon.setVisibility(View.GONE);
                womanIcon.setVisibility(View.GONE);
                mimiIcon.setVisibility(View.VISIBLE);
                saveSex(0);
                break;
        }
    }

    private void saveSex(final int sex){
        final HashMap<String, String> params = new HashMap<>();
        // The code is sent as a decimal string, so 2 becomes "2".
        params.put("sex", "" + sex);
        UserApi2.getInstance().updateSex(new ApiCallback<MyResult>() {
            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }

            @Override
            public void onStart() {
                UserSexFragment.this.showLoading("请稍后...");
            }

            @Override
            public void onSuccess(MyResult response, boolean isFromCache) {
                UserSexFragment.this.hideLoading();
                if (response.getCode() == 1) {
                    ToastUtil.show(getActivity(), "保存成功");
                    UserData userData = UserApi2.getInstance().getUser();
                    // sex is final so the callback can write the tapped value into UserData, and
                    // this happens only after the server returns code 1.
                    userData.setSex(sex);
                    UserApi2.getInstance().saveUser(userData);
                    // A successful change sets the force-logout flag, the same flag that logout
                    // sets.
                    UserApi2.getInstance().setForceLogout(true);
                } else {
                    ToastUtil.show(getActivity(), "保存失败");
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network error only hides the loader; the stored value is left as it was.
                UserSexFragment.this.hideLoading();
            }

        }, ParamsSigner.sign(params), fragmentTag);
    }
}
