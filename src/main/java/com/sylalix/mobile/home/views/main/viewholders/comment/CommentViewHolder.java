package com.sylalix.mobile.home.views.main.viewholders.comment;

import android.content.Context;
import android.view.View;

import com.sylalix.mobile.pagination.OnNewsItemClickListener;

/**
 * A comment on a post in its comment list: shown and handled like a review (author, text,
 * like/unlike and the more-options menu).
 */
public class CommentViewHolder extends ReviewViewHolder {

    public CommentViewHolder(Context context, View itemView, OnNewsItemClickListener newsItemClickListener, String postOwnerId) {
        super(context, itemView, newsItemClickListener, postOwnerId);
    }
}
