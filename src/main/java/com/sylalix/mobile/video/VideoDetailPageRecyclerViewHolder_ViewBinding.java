/*
 * Looks up each child view of one list row by resource id and stores it in a field of the given
 * VideoDetailPageRecyclerViewHolder, then on unbind sets those same 34 fields back to null. Every
 * lookup in the constructor is required. A row layout that lacks any of these ids, or holds one as
 * a different class, fails when the binding is made rather than later when the field is used. This
 * class attaches no click listeners and has no parent binding, so unbind does nothing but clear
 * fields.
 */
package com.sylalix.mobile.video;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;

public class VideoDetailPageRecyclerViewHolder_ViewBinding implements Unbinder {
  private VideoDetailPageRecyclerViewHolder target;

  /**
   * source is the row's root view, and lookups search only beneath it, so an id such as
   * video_container resolves to this row's own copy even if other layouts use the same id.
   */
  @UiThread
  public VideoDetailPageRecyclerViewHolder_ViewBinding(VideoDetailPageRecyclerViewHolder target,
      View source) {
    // Kept so unbind can reach the holder and can tell a second call from the first.
    this.target = target;

    // Each call finds the view by id under source and casts it to the class given. The quoted text
    // appears only in the exception thrown when the view is missing or of another class. The
    // holder's field types must accept these classes; for example, answersInfoTextView receives an
    // ImageButton here.
    target.answersInfoTextView = Utils.findRequiredViewAsType(source, R.id.answers_info, "field 'answersInfoTextView'", ImageButton.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorTextView'", TextView.class);
    target.authorDesignationTextView = Utils.findRequiredViewAsType(source, R.id.author_designation, "field 'authorDesignationTextView'", TextView.class);
    target.publishedInfoTextView = Utils.findRequiredViewAsType(source, R.id.published_time_info, "field 'publishedInfoTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", ImageView.class);
    target.roleImageView = Utils.findRequiredViewAsType(source, R.id.role_image, "field 'roleImageView'", ImageView.class);
    target.moreOptionsImageButton = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptionsImageButton'", ImageButton.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_shareing, "field 'post_share'", ImageButton.class);
    target.post_whatsapp_share = Utils.findRequiredViewAsType(source, R.id.post_whatsapp_sharing, "field 'post_whatsapp_share'", ImageButton.class);
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'questionTV'", TextView.class);
    target.postTypeText = Utils.findRequiredViewAsType(source, R.id.post_type_text, "field 'postTypeText'", TextView.class);
    target.simpleDescription = Utils.findRequiredViewAsType(source, R.id.simple_description, "field 'simpleDescription'", TextView.class);
    target.likedStatus = Utils.findRequiredViewAsType(source, R.id.liked_status, "field 'likedStatus'", ImageButton.class);
    target.likeStatus = Utils.findRequiredViewAsType(source, R.id.like_post, "field 'likeStatus'", ImageButton.class);
    target.importantTextView = Utils.findRequiredViewAsType(source, R.id.important, "field 'importantTextView'", TextView.class);
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.headerTextview = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerTextview'", TextView.class);
    target.postStatusLayout = Utils.findRequiredViewAsType(source, R.id.post_status_layout, "field 'postStatusLayout'", LinearLayout.class);
    target.postRetryText = Utils.findRequiredViewAsType(source, R.id.try_again_post_text, "field 'postRetryText'", TextView.class);
    // headerView is looked up without a cast, so whatever view class sits under dummy_view in the
    // layout is accepted.
    target.headerView = Utils.findRequiredView(source, R.id.dummy_view, "field 'headerView'");
    target.likes_comments_text_view = Utils.findRequiredViewAsType(source, R.id.likes_comments_txt, "field 'likes_comments_text_view'", TextView.class);
    target.moreSourcesLayoutView = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'moreSourcesLayoutView'", RelativeLayout.class);
    target.channelLogosView = Utils.findRequiredViewAsType(source, R.id.channel_logos, "field 'channelLogosView'", LinearLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.tagsScrollView = Utils.findRequiredViewAsType(source, R.id.tags_scroll_view, "field 'tagsScrollView'", HorizontalScrollView.class);
    target.verifiyImage = Utils.findRequiredViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    target.ruppe_icon_imageview = Utils.findRequiredViewAsType(source, R.id.ruppe_image_view, "field 'ruppe_icon_imageview'", ImageView.class);
    // followImageView receives a Button, so the layout's follow_textview element must be a Button
    // or a subclass of it.
    target.followImageView = Utils.findRequiredViewAsType(source, R.id.follow_textview, "field 'followImageView'", Button.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.videoContainerParent = Utils.findRequiredViewAsType(source, R.id.video_container_parent, "field 'videoContainerParent'", RelativeLayout.class);
    target.tagsRootLayout = Utils.findRequiredViewAsType(source, R.id.tags_root_layout, "field 'tagsRootLayout'", LinearLayout.class);
    // The element under label_flag must be a ShimmerTextView or a subclass for this cast to pass.
    target.labelFlagTextView = Utils.findRequiredViewAsType(source, R.id.label_flag, "field 'labelFlagTextView'", ShimmerTextView.class);
    target.feedSourceNameTextView = Utils.findRequiredViewAsType(source, R.id.feed_source_name, "field 'feedSourceNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailPageRecyclerViewHolder target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the holder once unbind starts.
    this.target = null;

    // Setting each field to null lets the holder drop its references to the row's views; holder
    // code that reads these fields after unbind sees null.
    target.answersInfoTextView = null;
    target.authorTextView = null;
    target.authorDesignationTextView = null;
    target.publishedInfoTextView = null;
    target.authorImageView = null;
    target.roleImageView = null;
    target.moreOptionsImageButton = null;
    target.post_share = null;
    target.post_whatsapp_share = null;
    target.questionTV = null;
    target.postTypeText = null;
    target.simpleDescription = null;
    target.likedStatus = null;
    target.likeStatus = null;
    target.importantTextView = null;
    target.imageAttacthment = null;
    target.headerTextview = null;
    target.postStatusLayout = null;
    target.postRetryText = null;
    target.headerView = null;
    target.likes_comments_text_view = null;
    target.moreSourcesLayoutView = null;
    target.channelLogosView = null;
    target.categoryName = null;
    target.tagsLayout = null;
    target.tagsScrollView = null;
    target.verifiyImage = null;
    target.ruppe_icon_imageview = null;
    target.followImageView = null;
    target.videoContainer = null;
    target.videoContainerParent = null;
    target.tagsRootLayout = null;
    target.labelFlagTextView = null;
    target.feedSourceNameTextView = null;
  }
}
