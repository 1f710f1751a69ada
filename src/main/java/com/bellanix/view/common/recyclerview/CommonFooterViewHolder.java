/*
 * Footer row for a paged RecyclerView that shows one of four states: hidden, loading with a
 * spinner, end of list, or a load failure that can be tapped. updateState swaps the text, the
 * spinner's visibility and the click handling for the new state. In the failure state the whole
 * row is clickable, and a tap is forwarded to the RetryListener.
 */
package com.bellanix.view.common.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.view.common.recyclerview.listener.RetryListener;

public class CommonFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView textView;
    private ProgressBar progressBar;
    /**
     * Starts as Normal without touching the views, so a first setState(Normal) changes nothing and
     * the row keeps the look its layout defines.
     */
    protected State state = State.Normal;
    private RetryListener retryListener;

    public CommonFooterViewHolder(View itemView) {
        super(itemView);
        // Full width with wrapped height, so the footer spans the whole list.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = (TextView) itemView.findViewById(R.id.textView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.loading_progress);
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Only reached in NetWorkError, the one state that registers this holder as the row's click
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemView.setOnClickListener(itemClickListener);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        updateState(state, true);
    }

    public void updateState(State state, boolean animate) {
        // Repeating the current state is a no-op, so the text and the listener are not reset.
        if (this.state != state) {
            this.state = state;

            switch (state) {
                case Loading:
                    textView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Every state sets the click listener explicitly, so leaving the error state
                    // also removes the retry tap.
                    this.setItemClickListener(null);
                    textView.setText("正在加载...");
                    break;
                case Normal:
                    this.setItemClickListener(null);
                    textView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
                case TheEnd:
                    textView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    this.setItemClickListener(null);
                    textView.setText("没有更多了 ");
                    break;
                case NetWorkError:
                    textView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    this.setItemClickListener(this);
                    textView.setText("加载失败，点击重试");
                    break;
            }
        }
    }

    public enum State {Normal, TheEnd, Loading, NetWorkError}
}
