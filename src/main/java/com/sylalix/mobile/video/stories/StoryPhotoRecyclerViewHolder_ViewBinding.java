/*
 * Binds the views of a photo story item onto the fields of a StoryPhotoRecyclerViewHolder, and
 * later releases them. The constructor resolves each field from the item's root view by resource
 * id. unbind nulls the same set of fields and forgets the holder. All lookups are optional: a
 * missing id yields null instead of an error, so this one binding can serve layouts that contain
 * only some of these views. A binding object is meant for a single bind and a single unbind.
 */
package com.sylalix.mobile.video.stories;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;

public class StoryPhotoRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, and unbind uses that null to refuse
   * a second call.
   */
  private StoryPhotoRecyclerViewHolder target;

  /**
   * Main-thread only, since it looks up views. source is the root whose subtree is searched. A
   * view found under an id but of a different class than requested causes IllegalStateException,
   * and the quoted field text appears in the error message.
   */
  @UiThread
  public StoryPhotoRecyclerViewHolder_ViewBinding(StoryPhotoRecyclerViewHolder target,
      View source) {
    this.target = target;

    // previewFrame is taken from the video_container id and must be a RelativeLayout. If the
    // layout has no such id, the field stays null.
    target.previewFrame = Utils.findOptionalViewAsType(source, R.id.video_container, "field 'previewFrame'", RelativeLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.options = Utils.findOptionalViewAsType(source, R.id.options_container, "field 'options'", ConstraintLayout.class);
    target.actions = Utils.findOptionalViewAsType(source, R.id.recycler_view_options, "field 'actions'", ConstraintLayout.class);
    target.profileNameTextView = Utils.findOptionalViewAsType(source, R.id.profile_name, "field 'profileNameTextView'", TextView.class);
    target.profileImageView = Utils.findOptionalViewAsType(source, R.id.profile_pic, "field 'profileImageView'", ImageView.class);
    // The title is read from the plain title id, unlike the news binding, which uses title_view.
    target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.likeImageView = Utils.findOptionalViewAsType(source, R.id.image_like, "field 'likeImageView'", LikeButton.class);
    target.commentImageView = Utils.findOptionalViewAsType(source, R.id.comment_image, "field 'commentImageView'", ImageView.class);
    target.shareImageView = Utils.findOptionalViewAsType(source, R.id.image_share, "field 'shareImageView'", ImageView.class);
    target.likeText = Utils.findOptionalViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.commentText = Utils.findOptionalViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.labelTwoTextView = Utils.findOptionalViewAsType(source, R.id.label_two, "field 'labelTwoTextView'", TextView.class);
    target.tagsLayout = Utils.findOptionalViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.tagsScrollView = Utils.findOptionalViewAsType(source, R.id.tags_scroll_view, "field 'tagsScrollView'", HorizontalScrollView.class);
    target.viewsText = Utils.findOptionalViewAsType(source, R.id.views, "field 'viewsText'", TextView.class);
    // Here the thumbnail is a plain ImageView at ivItemImage. The news binding instead uses
    // ImageViewTopCrop at the imageView id.
    target.ImageThumbnailView = Utils.findOptionalViewAsType(source, R.id.ivItemImage, "field 'ImageThumbnailView'", ImageView.class);
    target.verifiyImage = Utils.findOptionalViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    target.videoPlayButtonImage = Utils.findOptionalViewAsType(source, R.id.playButton, "field 'videoPlayButtonImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryPhotoRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent before any field is touched.
    this.target = null;

    // Every field set in the constructor is reset here, so the holder stops referencing the item's
    // views.
    target.previewFrame = null;
    target.progressBar = null;
    target.options = null;
    target.actions = null;
    target.profileNameTextView = null;
    target.profileImageView = null;
    target.titleView = null;
    target.likeImageView = null;
    target.commentImageView = null;
    target.shareImageView = null;
    target.likeText = null;
    target.commentText = null;
    target.labelTwoTextView = null;
    target.tagsLayout = null;
    target.tagsScrollView = null;
    target.viewsText = null;
    target.ImageThumbnailView = null;
    target.verifiyImage = null;
    target.videoPlayButtonImage = null;
  }
}
