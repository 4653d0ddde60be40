/*
 * Connects the view fields of an AutoPlayVideoRecyclerViewHolder to the views in its inflated
 * layout, and releases them again on unbind. The constructor looks up each id under the given root
 * view and casts the result to the field's type. unbind nulls the same fields and works only once
 * per binding.
 */
package com.sylalix.mobile.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

/**
 * Implements Unbinder so the owner can drop all thirty view references with a single call.
 */
public class AutoPlayVideoRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is also how a second unbind is detected.
   */
  private AutoPlayVideoRecyclerViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing under source or the
   * view is not of the stated class, the lookup throws, and the quoted string names the field in
   * that error.
   */
  @UiThread
  public AutoPlayVideoRecyclerViewHolder_ViewBinding(AutoPlayVideoRecyclerViewHolder target,
      View source) {
    this.target = target;

    target.answersInfoTextView = Utils.findRequiredViewAsType(source, R.id.answers_info, "field 'answersInfoTextView'", TextView.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorTextView'", TextView.class);
    target.authorDesignationTextView = Utils.findRequiredViewAsType(source, R.id.author_designation, "field 'authorDesignationTextView'", TextView.class);
    target.publishedInfoTextView = Utils.findRequiredViewAsType(source, R.id.published_time_info, "field 'publishedInfoTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", ImageView.class);
    target.moreOptionsImageButton = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptionsImageButton'", ImageButton.class);
    // The id spelling post_shareing differs from the field name post_share, so search by id when
    // changing the layout.
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_shareing, "field 'post_share'", TextView.class);
    target.post_whatsapp_share = Utils.findRequiredViewAsType(source, R.id.share_whatsapp_icon, "field 'post_whatsapp_share'", TextView.class);
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'questionTV'", TextView.class);
    target.simpleDescription = Utils.findRequiredViewAsType(source, R.id.simple_description, "field 'simpleDescription'", TextView.class);
    target.likedStatus = Utils.findRequiredViewAsType(source, R.id.liked_status, "field 'likedStatus'", TextView.class);
    target.likeStatus = Utils.findRequiredViewAsType(source, R.id.like_post, "field 'likeStatus'", TextView.class);
    target.importantTextView = Utils.findRequiredViewAsType(source, R.id.important, "field 'importantTextView'", TextView.class);
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'textDistance'", TextView.class);
    target.headerTextview = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerTextview'", TextView.class);
    // headerView is looked up without a type check, so any View with the dummy_view id is
    // accepted.
    target.headerView = Utils.findRequiredView(source, R.id.dummy_view, "field 'headerView'");
    target.likes_comments_text_view = Utils.findRequiredViewAsType(source, R.id.likes_comments_txt, "field 'likes_comments_text_view'", TextView.class);
    target.itemHeader = Utils.findRequiredViewAsType(source, R.id.community_question_header, "field 'itemHeader'", RelativeLayout.class);
    // Two frame layouts are bound here: videoContainer2 comes from video_container and
    // videoContainer comes from mediaContainer.
    target.videoContainer2 = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer2'", FrameLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.mediaContainer, "field 'videoContainer'", FrameLayout.class);
    target.volumeControl = Utils.findRequiredViewAsType(source, R.id.ivVolumeControl, "field 'volumeControl'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnail'", ImageView.class);
    target.imagePlayBtn = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'imagePlayBtn'", ImageView.class);
    target.moreSourcesLayoutView = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'moreSourcesLayoutView'", RelativeLayout.class);
    target.channelLogosView = Utils.findRequiredViewAsType(source, R.id.channel_logos, "field 'channelLogosView'", LinearLayout.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.ruppe_icon_imageview = Utils.findRequiredViewAsType(source, R.id.ruppe_image_view, "field 'ruppe_icon_imageview'", ImageView.class);
    target.tagsScrollView = Utils.findRequiredViewAsType(source, R.id.tags_scroll_view, "field 'tagsScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local before the field is cleared, so the lines below can still reach
    // the holder.
    AutoPlayVideoRecyclerViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the holder keeps no views
    // after unbind. A field added to the constructor needs a matching line here.
    target.answersInfoTextView = null;
    target.authorTextView = null;
    target.authorDesignationTextView = null;
    target.publishedInfoTextView = null;
    target.authorImageView = null;
    target.moreOptionsImageButton = null;
    target.post_share = null;
    target.post_whatsapp_share = null;
    target.questionTV = null;
    target.simpleDescription = null;
    target.likedStatus = null;
    target.likeStatus = null;
    target.importantTextView = null;
    target.imageAttacthment = null;
    target.textDistance = null;
    target.headerTextview = null;
    target.headerView = null;
    target.likes_comments_text_view = null;
    target.itemHeader = null;
    target.videoContainer2 = null;
    target.videoContainer = null;
    target.volumeControl = null;
    target.progressBar = null;
    target.videoThumbnail = null;
    target.imagePlayBtn = null;
    target.moreSourcesLayoutView = null;
    target.channelLogosView = null;
    target.tagsLayout = null;
    target.ruppe_icon_imageview = null;
    target.tagsScrollView = null;
  }
}
