/*
 * Screen for adding an ID card number to an order. The order number arrives in the arguments
 * Bundle in onCreate, is shown in onCreateView, and is sent with the typed ID number when the
 * bottom button is tapped. The bottom button is hidden while the root InputMethodRelativeLayout
 * reports the soft keyboard as shown. After a successful submit the fragment pops itself and
 * reports through notifyResult under its requestTag. The back key and left button leave through
 * popBack, and the right button restarts MainActivity.
 */
package com.bellanix.fragment.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.IdCardValidator;
import com.bellanix.util.ToastUtil;
import com.bellanix.util.idcard.IdCardFormatHelper;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.view.InputMethodRelativeLayout;

public class ComplementedUserInfoFragment extends BaseFragment {

    public static final String DATA_KEY = "data";
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.root_layout)
    InputMethodRelativeLayout rootLayout;
    @BindView(R.id.order_sn_textview)
    TextView orderSnTextview;
    @BindView(R.id.name_EditText)
    EditText nameEditText;
    @BindView(R.id.idcard_EditText)
    EditText idcardEditText;
    @BindView(R.id.phone_EditText)
    EditText phoneEditText;

    /**
     * Order number read from the arguments; shown in the header and sent with the ID card number.
     */
    private String orderSn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null: the fragment has to be created with a Bundle holding
        // the order number under DATA_KEY, or this line throws.
        orderSn=getArguments().getString(DATA_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.order_complement_userinfo_layout, container, false);
        // Binding must happen before any @BindView field below is touched; until then those fields
        // are null.
        ButterKnife.bind(this,root);
        titleText.setText("补充身份证");
        rightBtn.setText("我的订单");
        rootLayout.setOnSizeChangedListenner(new InputMethodRelativeLayout.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(boolean isShow, int w, int h) {
                // Hides the submit button while the keyboard is reported shown and restores it in
                // every other case.
                if (isShow){
                    //键盘出现了
                    btnBottom.setVisibility(View.GONE);
                }else{
                    btnBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        btnBottom.setText("提交报关信息");
        orderSnTextview.setText(orderSn);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused, or it receives no key events and the back
        // handler below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is consumed; the key-down returns false and passes
                // through, so one press pops the fragment once.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    //退出Fragment
                    popBack();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
    //校验姓名只能为汉字（当前未被调用）
    private void setupNameValidation(){
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; any text that DensityUtil.isChinese rejects empties the
                // field.
                if (!DensityUtil.isChinese(s.toString())){
                    ToastUtil.show(getActivity(),"姓名只能是汉字");
                    nameEditText.setText("");
                }
            }
        });
    }

    @OnClick({R.id.btn_bottom, R.id.left_btn,R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:

                popBack();
                break;
            case R.id.right_btn:
                openMainActivity();
                break;
            case R.id.btn_bottom:
                submitUserInfo();
                break;
        }
    }

    private void openMainActivity() {
        Intent intent=new Intent(getActivity(), MainActivity.class);
        intent.putExtra("data",MainActivity.DATA_ORDER);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so
        // MainActivity starts as the only one and Back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    private void submitUserInfo(){
        // Trimmed first, so input of only spaces counts as empty and gets the complete-info
        // prompt.
        String idcard=idcardEditText.getText().toString().trim();
        if(TextUtils.isEmpty(idcard)){
            ToastUtil.show(getActivity(),"请输入完整信息");
        }
        else{
            new IdCardFormatHelper();
            // Submits only after IdCardValidator accepts the number; otherwise the user sees a
            // prompt and nothing is sent.
            if(!IdCardValidator.isValidIdCard(idcard)){
                ToastUtil.show(getActivity(),"请输入正确身份证信息");

            }else {
                // onStart shows the loading overlay and both onSuccess and onError hide it, so
                // every finished request clears it; onError shows no message.
                UserApi2.getInstance().submitIdCard(new ApiCallback<MyResult>() {
                    @Override
                    public void onSuccess(MyResult data, boolean fromDb) {
                        hideLoading();
                        // Code 1 means accepted: toast, leave this screen, then report under
                        // requestTag with no payload; any other code shows the server's message
                        // and keeps the form open.
                        if (data.getCode()==1){
                            ToastUtil.show(getActivity(),"提交成功");
                            popBack();
                            notifyResult(requestTag,null);
                        }
                        else{
                            ToastUtil.show(getActivity(), data.getMessage());
                        }
                    }
                    @Override
                    public void onError(VolleyError error) {
                        hideLoading();

                    }

                    @Override
                    public void onStart() {
                        showLoading("正在提交...");
                    }

                    @Override
                    public Class<MyResult> getResultClass() {
                        return MyResult.class;
                    }
                },orderSn,idcard,requestTag);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
