/*
 * Item-position callbacks, implemented by OrdeCommentListFragment and handed to its
 * GoodsCommentAdapter.
 */
package com.bellanix.fragment.order.callback;

public interface CommentActionListener {
    //查看评价详情
    void showCommentDetail(int position);
    //打开评论编辑界面
    void openSendComment(int position);

}
