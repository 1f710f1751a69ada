/*
 * Callback contract that hands a single Comment to its implementer.
 */
package com.bellanix.fragment.comment.listener;

import com.bellanix.dao.Comment;

public interface CommentListener {
    void onComment(Comment comment);
}
