/*
 * Shows the push messages held by PushManager in a ListView. The messages field is the single list
 * the adapter reads. showMessages replaces it and refreshes both the list and the empty text; it
 * is fed by the clear button, by long-press deletion and by unread-count notifications. Tapping a
 * message opens its url in WebViewActivity.
 */
package com.bellanix.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.api.PushManager;
import com.bellanix.dao.PushMessageData;
import com.bellanix.fragment.MessageBaseActivity;
import com.bellanix.webview.WebViewActivity;

import java.util.ArrayList;

/**
 * 消息中心：PushManager 保存的推送消息，点击打开消息的链接，长按删除，可清空
 */
public class MessageListActivity extends MessageBaseActivity {

    public static final String TAG = "MessageListActivity";

    private ListView listView;
    private TextView emptyTextview;
    /**
     * Replaced rather than mutated on each refresh; list positions index straight into it.
     */
    private ArrayList<PushMessageData> messages = new ArrayList<>();
    /**
     * Reads messages through the enclosing activity, so it always shows the list most recently
     * set.
     */
    private MessageAdapter adapter = new MessageAdapter();

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list_layout);
        ((TextView) findViewById(R.id.title_text)).setText("消息中心");
        emptyTextview = (TextView) findViewById(R.id.empty_textview);
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored messages, then shows an empty list locally instead of reading
                // back from PushManager.
                PushManager.getInstance().clearMessages();
                showMessages(new ArrayList<PushMessageData>());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equals the index in messages, since no header views are added here.
                String url = messages.get(position).getUrl();
                // A message without a url does nothing when tapped.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(MessageListActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // deleteMessage takes the same position, and the data of its result becomes the
                // new list. Returning true consumes the long press so that no item click follows.
                showMessages(PushManager.getInstance().deleteMessage(position).getData());
                return true;
            }
        });
        // 进入消息中心即为已读
        PushManager.getInstance().clearUnreadCount();
    }

    /**
     * 有新消息时（PushManager 通知）重新读取列表
     */
    @Override
    public void onUnreadCountChanged(int count) {
        // Reloads the whole list rather than using the count.
        showMessages(PushManager.getInstance().getMessages().getData());
    }

    /**
     * Needs onCreate to have run first, since emptyTextview is set there.
     */
    private void showMessages(ArrayList<PushMessageData> data) {
        messages = data;
        adapter.notifyDataSetChanged();
        // The empty text shows only when the new list has no items.
        emptyTextview.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, because items carry no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled row; a reused row just has its two texts
            // overwritten below.
            if (convertView == null) {
                // attachToRoot false leaves adding the row to the ListView.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item_layout, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.time_textview)).setText(messages.get(position).getTime());
            ((TextView) convertView.findViewById(R.id.message_textview)).setText(messages.get(position).getMessage());
            return convertView;
        }
    }
}
