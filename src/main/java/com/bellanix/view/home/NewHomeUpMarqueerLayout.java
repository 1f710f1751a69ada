/*
 * Scrolling text strip that cycles through a fixed list of four messages every three seconds,
 * using a Handler on the thread that created the view. start shows the first message and schedules
 * the loop; detaching cancels the pending task and reattaching re-posts it once start has been
 * called.
 */
package com.bellanix.view.home;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class NewHomeUpMarqueerLayout extends FrameLayout {
    @BindView(R.id.textView)
    HomeUpMarqueeTextView textView;

    private Context context;

    public static final String TAG = "NewHomeUpMarqueerLayout";
    private Handler handler = new Handler();

    public NewHomeUpMarqueerLayout(Context context) {
        super(context);
    }

    public NewHomeUpMarqueerLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.new_home_upmarqueer_layout, this, true);
        ButterKnife.bind(this, this);
    }

    private String[] messages = {"蒲公英的约定", "我的地盘", "给我一首歌的时间", "说好的幸福呢"};
    private int index;
    private boolean running;

    private Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // With four messages, index runs 1, 2, 3 and then wraps to 0, and each run re-posts
            // itself.
            index++;
            //回到数组开头
            if (index == messages.length) {
                index = 0;
            }
            //换文本
            textView.setText(messages[index]);
            //利用Handler再次开启延时任务，形成循环
            handler.postDelayed(switchTask, 3000);
        }
    };

    public void start() {

        running = true;
        if (switchTask!=null)handler.postDelayed(switchTask, 3000);

        //再最开始先显示第一条信息
        textView.setText(messages[0]);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single pending task; running stays true across detach, so the
        // loop resumes from the current index.
        if (running) {
            handler.removeCallbacks(switchTask);
            handler.postDelayed(switchTask, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }
}
