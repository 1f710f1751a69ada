/*
 * Settings screen. The back button closes it, the notify row opens NotfiyActivity, the guide row
 * opens GuideActivity for a result with EXTRA_DATA set to true, and the cache row calls
 * CacheManager.clear and confirms with a toast. A push switch starts from the stored PUSH_OPEN_KEY
 * preference, defaulting to on, and forwards each change to PushManager.setPushEnabled.
 */
package com.bellanix.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.api.CacheManager;
import com.bellanix.api.PushManager;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.util.PreferenceHelper;
import com.bellanix.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 设置：通知设置、推送开关、欢迎页、清除缓存
 */
public class SettingActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static final String TAG = "SettingActivity";
    /**
     * Request code passed when opening GuideActivity from the guide row.
     */
    public static final int REQUEST_CODE_GUIDE = 1;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        ((TextView) findViewById(R.id.title_text)).setText("设置");
        findViewById(R.id.left_btn).setOnClickListener(this);
        // All four rows share this activity's onClick, which branches on the view id.
        findViewById(R.id.notify_Layout).setOnClickListener(this);
        findViewById(R.id.guide_Layout).setOnClickListener(this);
        findViewById(R.id.cache_Layout).setOnClickListener(this);

        SwitchButton pushButton = (SwitchButton) findViewById(R.id.push_button);
        // Set before the listener is attached, so showing the stored state does not call
        // setPushEnabled.
        pushButton.setChecked(PreferenceHelper.getInstance(this).getBoolean(PushManager.PUSH_OPEN_KEY, true));
        pushButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is forwarded to PushManager; this screen writes no preference
                // itself.
                PushManager.getInstance().setPushEnabled(isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.notify_Layout:
                startActivity(new Intent(this, NotfiyActivity.class));
                break;
            case R.id.guide_Layout:
                Intent guideIntent = new Intent(this, GuideActivity.class);
                guideIntent.putExtra(GuideActivity.EXTRA_DATA, true);
                // Opened for a result using REQUEST_CODE_GUIDE rather than with a plain start.
                startActivityForResult(guideIntent, REQUEST_CODE_GUIDE);
                break;
            case R.id.cache_Layout:
                CacheManager.getInstance().clear();
                // The toast is shown right after clear() returns.
                ToastUtil.show(this, "缓存已清除");
                break;
        }
    }
}
