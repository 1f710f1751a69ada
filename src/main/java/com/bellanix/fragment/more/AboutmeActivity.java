/*
 * Shows the about page with its own title and reacts to two taps: the back control closes the page
 * and the welcome row opens the guide pager.
 */
package com.bellanix.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.fragment.BaseFragmentActivity;

public class AboutmeActivity extends BaseFragmentActivity{
    @BindView(R.id.title_text)
    TextView titleText;
    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutme_layout);
        ButterKnife.bind(this);
        titleText.setText("关于我们");
    }

    @OnClick({R.id.left_btn,R.id.welcome_layout})
    public void OnClick(View v){
        if(v.getId() == R.id.left_btn){//返回键--销毁当前activity
            finish();
        }
        if(v.getId() == R.id.welcome_layout){//欢迎引导页面
            // No EXTRA_DATA is set, so the guide reads fromSettings as false and its start button
            // opens MainActivity rather than returning here.
            Intent intent = new Intent(this,GuideActivity.class);
            startActivity(intent);
        }
    }
}
