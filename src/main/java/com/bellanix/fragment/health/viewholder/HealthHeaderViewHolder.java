/*
 * Header row of the health page showing the user's avatar, name, points and sign-in days, a sign
 * button, eight category buttons and a help image. The constructor binds the views and attaches
 * the three click listeners, and clicks reach the page through the HealthPageListener given by
 * setPageListener. onSigned, setSignStatus, refreshUserInfo and setUser each rewrite some of the
 * user views, and onSigned also updates the stored user.
 */
package com.bellanix.fragment.health.viewholder;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.HealthHomeUser;
import com.bellanix.dao.SignData;
import com.bellanix.dao.UserData;
import com.bellanix.fragment.health.listener.HealthPageListener;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HealthHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.head_imageview)
    CircleImageView headImageview;
    @BindView(R.id.name_textview)
    TextView nameTextview;
    @BindView(R.id.score_textview)
    TextView scoreTextview;
    @BindView(R.id.sign_day_textview)
    TextView signDayTextview;
    @BindView(R.id.btn_sign)
    LinearLayout btnSign;
    @BindView(R.id.head_Layout)
    LinearLayout headLayout;
    @BindView(R.id.topic_headview_tip_layout)
    public LinearLayout topicheadviewtiplayout;

    @BindView(R.id.btn_01)
    LinearLayout btn01;  @BindView(R.id.btn_02)
    LinearLayout btn02;  @BindView(R.id.btn_03)
    LinearLayout btn03;  @BindView(R.id.btn_04)
    LinearLayout btn04;
    @BindView(R.id.btn_05)
    LinearLayout btn05;  @BindView(R.id.btn_06)
    LinearLayout btn06;  @BindView(R.id.btn_07)
    LinearLayout btn07;  @BindView(R.id.btn_08)
    LinearLayout btn08;
    @BindView(R.id.btn_hjk_what)
    ImageView btnHjkWhat;

    /**
     * Null until setPageListener is called; every click listener checks it first, so earlier
     * clicks are dropped.
     */
    private HealthPageListener callback;
    public void setPageListener(HealthPageListener callback)
    {
        this.callback = callback;
    }
    public HealthHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener fields below are initialized before this constructor body runs, so they are
        // already set when attached here.
        btnSign.setOnClickListener(signClickListener);
        btn01.setOnClickListener(btnClickListener);
        btn02.setOnClickListener(btnClickListener);
        btn03.setOnClickListener(btnClickListener);
        btn04.setOnClickListener(btnClickListener);
        btn05.setOnClickListener(btnClickListener);  btn06.setOnClickListener(btnClickListener); btn07.setOnClickListener(btnClickListener);
        btn08.setOnClickListener(btnClickListener);
        btnHjkWhat.setOnClickListener(hjkClickListener);
    }
    public void onSigned(SignData data)
    {
        // With a stored user, the gained points are added to its total (120 plus 5 shows 125), the
        // user is saved back and the static force-logout flag is set; without one, only the points
        // from the sign result are shown.
        UserData user =  UserApi2.getInstance().getUser();
        if(user != null)
        {
            user.setPoint(user.getPoint()+data.getPoint());
            UserApi2.getInstance().saveUser(user);
            UserApi2.getInstance();
            UserApi2.setForceLogout(true);
            scoreTextview.setText(""+user.getPoint());
        }
        else {
            scoreTextview.setText(data.getPoint() + "");
        }
        signDayTextview.setText(data.getDays()+"");
    }
    public void setSignStatus(SignData data)
    {
        // Shows the sign result's own point and day values without touching the stored user.
        scoreTextview.setText(data.getPoint() + "");
        signDayTextview.setText(data.getDays()+"");
    }
    public void refreshUserInfo()
    {
        // Reads the stored user; with none, name, score and days are reset and the bundled default
        // avatar is shown, while with one only the name and avatar change.
        UserData user = UserApi2.getInstance().getUser();
        if(user != null)
        {
            nameTextview.setText(user.getUserName());
            ImageLoader.getInstance().displayImage(user.getAvatar(),headImageview, ImageConfig.getInstance().getAvatarOptions());
        }
        else
        {
            nameTextview.setText("");
            scoreTextview.setText("0");
            signDayTextview.setText("0");
            headImageview.setImageBitmap(BitmapFactory.decodeResource(MyApplication.getInstance().getResources(),R.mipmap.avater_all));
        }
    }

    public void setUser(HealthHomeUser user)
    {
        // A null user leaves every view unchanged.
        if(user !=null) {
            nameTextview.setText(user.getUserName());
            scoreTextview.setText(""+user.getPoint());
            ImageLoader.getInstance().displayImage(user.getAvatar(), headImageview, ImageConfig.getInstance().getAvatarOptions());
            signDayTextview.setText(user.getDays()+"");
        }
    }
    /**
     * The sign button only triggers the page's onRefresh.
     */
    View.OnClickListener signClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(callback != null)
            {
                callback.onRefresh();
            }
        }
    };

    /**
     * The help image triggers the page's onLoadMore.
     */
    View.OnClickListener hjkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(callback != null)
            {
                callback.onLoadMore();
            }
        }
    };
    /**
     * Shared by all eight category buttons; the clicked view is compared by identity with each
     * bound button, and the match passes its fixed id and label, so btn01 sends 156 with its
     * label.
     */
    View.OnClickListener btnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(callback == null)
            {
                return;
            }
            if(v == btn01)
            {
                callback.onItemChosen(156,"心脑血管");
            }
            if(v == btn02)
            {
                callback.onItemChosen(150,"骨骼关节");
            }
            if(v == btn03)
            {
                callback.onItemChosen(163,"视力健康");
            }
            if(v == btn04)
            {
                callback.onItemChosen(81,"泌尿生殖健康");
            }
            if(v == btn05)
            {
                callback.onItemChosen(178,"美颜养颜");
            }
             if(v == btn06)
            {
                callback.onItemChosen(187,"运动健身");
            }
            if(v == btn07)
            {
                callback.onItemChosen(195,"消化系统");
            }
            if(v == btn08)
            {
                callback.onItemChosen(211,"益智健脑");
            }
        }
    };




}
