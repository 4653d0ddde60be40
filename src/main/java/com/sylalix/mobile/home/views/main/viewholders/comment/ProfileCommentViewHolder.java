/*
 * Shows one of a member's comments on their profile: the question, the comment text and, when
 * known, the question's author. bind fills the layout through view binding and attaches one
 * listener that opens CommentsDisplayActivity, passing the post id, question, news type and page
 * name as extras.
 */
package com.sylalix.mobile.home.views.main.viewholders.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.model.Comment;
import com.sylalix.mobile.databinding.ProfileCommentItemBinding;

/**
 * One of a member's comments on their profile: the post it answers and the comment; a tap opens
 * the post's comments.
 */
public class ProfileCommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * The click listener starts activities from this constructor activity, not from the activity
     * passed to bind.
     */
    private final Activity activity;
    private final ProfileCommentItemBinding binding;

    public ProfileCommentViewHolder(Activity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;
        binding = ProfileCommentItemBinding.bind(itemView);
    }

    public void bind(Activity activity, final Comment comment, final String pageName, int position, int direction) {
        if (comment == null) {
            return;
        }
        binding.resposeQuestion.setText(comment.getQuestion());
        binding.shortAnswer.setText(comment.getComment());
        // The author row is hidden when the comment has no author object, so no name is set.
        binding.questionAuthor.setVisibility(comment.getWho() != null ? View.VISIBLE : View.GONE);
        if (comment.getWho() != null) {
            binding.questionAuthor.setText(comment.getWho().getName());
        }
        // Read more is offered only when there is comment text to expand.
        binding.tvReadMore.setVisibility(TextUtils.isEmpty(comment.getComment()) ? View.GONE : View.VISIBLE);
        // Built again on each bind so that a recycled holder opens the comment it now shows;
        // pageName fills both the source.page and origin_previous extras.
        View.OnClickListener openComments = v -> {
            Intent intent = new Intent(this.activity, CommentsDisplayActivity.class);
            intent.putExtra("post.question.id", comment.getPostId());
            intent.putExtra("post.question.title", comment.getQuestion());
            intent.putExtra("news.type.id", comment.getNewsTypeId());
            intent.putExtra("source.page", pageName);
            intent.putExtra("origin_previous", pageName);
            this.activity.startActivity(intent);
        };
        binding.profileQuestionSummaryLayout.setOnClickListener(openComments);
        binding.tvReadMore.setOnClickListener(openComments);
    }
}
