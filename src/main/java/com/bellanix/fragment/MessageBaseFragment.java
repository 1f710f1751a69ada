package com.bellanix.fragment;

import android.content.Intent;

import com.bellanix.api.PushManager;
import com.bellanix.fragment.search.SearchActivity;
import com.bellanix.push.MessageItemCallback;
import com.bellanix.push.MessageListActivity;
import com.bellanix.view.widget.titlebar.MessageListener;

/**
 * Fragment counterpart of MessageBaseActivity. The listener is added on each resume and removed
 * with the view, not on pause.
 */
public abstract class MessageBaseFragment extends BaseFragment implements MessageItemCallback, MessageListener {

    @Override
    public void onResume() {
        super.onResume();
        PushManager.getInstance().addListener(this);
        // Delivers the current unread count at once.
        onItemRemoved(PushManager.getInstance().getUnreadCount());
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView(), while the view still exists.
        PushManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onUnreadCountChanged(int count) {

    }

    @Override
    public void onMessageEmpty() {

    }

    @Override
    public void openMessageList() {
        startActivity(new Intent(getActivity(), MessageListActivity.class));
    }

    @Override
    public void openSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onListEmpty() {

    }


}
