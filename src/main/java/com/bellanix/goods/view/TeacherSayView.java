/*
 * A "recommender says" block that inflates its own layout into this FrameLayout and keeps the
 * circular avatar and the content text view. setTeacherSay writes the text directly and loads the
 * avatar from a URL through ImageLoader with the shared avatar display options.
 */
package com.bellanix.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Description:超级推荐说
 */
public class TeacherSayView extends FrameLayout {

    private Context context;
    private CircleImageView headImage;
    private TextView contentText;

    public TeacherSayView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TeacherSayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.goods_detail_top_teacher_say_layout, this, true);

        headImage = (CircleImageView) this.findViewById(R.id.head_imageview_login);
        contentText = (TextView) this.findViewById(R.id.teacher_say_content);
    }

    /**
     * The text is set right away, while the avatar image arrives asynchronously through
     * ImageLoader, so the two may appear at different moments.
     */
    public void setTeacherSay(String content, String url) {
        contentText.setText(content);
        ImageLoader.getInstance().displayImage(url, headImage, ImageConfig.getInstance().getAvatarOptions());
    }

}
