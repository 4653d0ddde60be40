/*
 * Binds the sixteen views of one trending-video card to the holder's fields by id, with a required
 * type for each, and clears them all again on unbind(). Most are text views or image buttons; the
 * label flag uses the project's ShimmerTextView.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;

public class DiscoverTrendingVideosCarouselItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); null afterwards.
   */
  private DiscoverTrendingVideosCarouselItemViewHolder target;

  @UiThread
  public DiscoverTrendingVideosCarouselItemViewHolder_ViewBinding(
          DiscoverTrendingVideosCarouselItemViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the field name so that a missing view, or one of the wrong class, throws
    // with a message that names the field. The image attachment container is bound as a
    // LinearLayout.
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.publishedInfoTextView = Utils.findRequiredViewAsType(source, R.id.published_time_info, "field 'publishedInfoTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", ImageView.class);
    target.roleImageView = Utils.findRequiredViewAsType(source, R.id.role_image, "field 'roleImageView'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.verifiyImage = Utils.findRequiredViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    target.followView = Utils.findRequiredViewAsType(source, R.id.follow_textview, "field 'followView'", TextView.class);
    target.authorDesignationTextView = Utils.findRequiredViewAsType(source, R.id.author_designation, "field 'authorDesignationTextView'", TextView.class);
    target.likes_comments_text_view = Utils.findRequiredViewAsType(source, R.id.likes_comments_txt, "field 'likes_comments_text_view'", TextView.class);
    // Two different ids give two separate image buttons, likedStatus and likeStatus.
    target.likedStatus = Utils.findRequiredViewAsType(source, R.id.liked_status, "field 'likedStatus'", ImageButton.class);
    target.likeStatus = Utils.findRequiredViewAsType(source, R.id.like_post, "field 'likeStatus'", ImageButton.class);
    // Despite its name, this field is bound to an ImageButton, so the lookup requires that view
    // class.
    target.answersInfoTextView = Utils.findRequiredViewAsType(source, R.id.answers_info, "field 'answersInfoTextView'", ImageButton.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_sharing, "field 'post_share'", ImageButton.class);
    target.moreOptionsImageButton = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptionsImageButton'", ImageButton.class);
    // The label flag must be a ShimmerTextView, not a plain TextView.
    target.labelFlagTextView = Utils.findRequiredViewAsType(source, R.id.label_flag, "field 'labelFlagTextView'", ShimmerTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTrendingVideosCarouselItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind() hits the check above instead of
    // nulling the fields again.
    this.target = null;

    // Nulling every field drops the holder's references to the card's views after unbind.
    target.imageAttacthment = null;
    target.publishedInfoTextView = null;
    target.titleTextView = null;
    target.authorImageView = null;
    target.roleImageView = null;
    target.authorName = null;
    target.verifiyImage = null;
    target.followView = null;
    target.authorDesignationTextView = null;
    target.likes_comments_text_view = null;
    target.likedStatus = null;
    target.likeStatus = null;
    target.answersInfoTextView = null;
    target.post_share = null;
    target.moreOptionsImageButton = null;
    target.labelFlagTextView = null;
  }
}
