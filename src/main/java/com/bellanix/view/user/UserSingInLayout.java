/*
 * Shows the user's avatar and name, their points and sign-in streak, and a button that hands
 * sign-in to HealthAdListener. bindUser or bindSignStatus set the totals shown. onSignSuccess adds
 * the points just earned and disables the button, and reset enables it again. The point field
 * remembers the last total shown so that onSignSuccess can add to it.
 */
package com.bellanix.view.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.dao.HealthHomeUser;
import com.bellanix.dao.SignData;
import com.bellanix.fragment.health.listener.HealthAdListener;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 社区顶部的用户签到栏：头像、昵称、积分和连续签到天数，右边是签到按钮
 */
public class UserSingInLayout extends LinearLayout {

    private CircleImageView headImageview;
    private TextView nameTextview;
    private TextView infoTextview;
    private TextView signButton;
    private HealthAdListener listener;
    /**
     * Changed only by showPoints, so it always equals the number shown in infoTextview.
     */
    private int point;

    public UserSingInLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.health_user_singin_layout, this, true);
        headImageview = (CircleImageView) findViewById(R.id.singin_head_imageview);
        nameTextview = (TextView) findViewById(R.id.singin_name_textview);
        infoTextview = (TextView) findViewById(R.id.singin_info_textview);
        signButton = (TextView) findViewById(R.id.btn_singin);
        signButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 页面的 onAdEmpty 负责签到（未登录时先去登录）
                if (listener != null) {
                    listener.onAdEmpty();
                }
            }
        });
    }

    public void setListener(HealthAdListener listener) {
        this.listener = listener;
    }

    public void bindUser(HealthHomeUser user) {
        if (user != null) {
            nameTextview.setText(user.getUserName());
            ImageLoader.getInstance().displayImage(user.getAvatar(), headImageview, ImageConfig.getInstance().getAvatarOptions());
            showPoints(user.getPoint(), user.getDays());
        } else {
            // A null user clears the name, shows the default avatar and zeroes both numbers.
            nameTextview.setText("");
            headImageview.setImageResource(R.mipmap.avater_all);
            showPoints(0, 0);
        }
    }

    public void bindSignStatus(SignData data) {
        // Replaces the shown total with the server's value instead of adding to it.
        showPoints(data.getPoint(), data.getDays());
    }

    /**
     * 签到返回的 point 是这次得到的积分，加到显示的积分上
     */
    public void onSignSuccess(SignData data) {
        // Example: with 120 points shown and data.getPoint() returning 5, the new total is 125.
        // The streak comes straight from data.
        showPoints(point + data.getPoint(), data.getDays());
        signButton.setText("已签到");
        signButton.setEnabled(false);
    }

    /**
     * 回到未签到状态，等重新查询签到状态
     */
    public void reset() {
        // The points and the streak are left as they are.
        signButton.setText("签到");
        signButton.setEnabled(true);
    }

    private void showPoints(int point, int days) {
        this.point = point;
        infoTextview.setText("积分 " + point + "    连续签到 " + days + " 天");
    }
}
