/*
 * Binds the views of a news story item onto the fields of a StoryNewsRecyclerViewHolder, then
 * clears them again. The constructor looks up each view by resource id under the given root view
 * and stores it in the matching holder field. unbind nulls those same fields and drops this
 * object's link to the holder. Every lookup here is optional, so a layout that lacks an id leaves
 * that field null, and code that reads the holder must check for null. The intended order is one
 * construction followed by at most one unbind.
 */
package com.sylalix.mobile.video.stories;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;

public class StoryNewsRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets this to null, and that null is also how a
   * second unbind is detected.
   */
  private StoryNewsRecyclerViewHolder target;

  /**
   * Must run on the main thread because it touches views. Each lookup searches source and its
   * descendants for the id. If the id is missing, the field gets null. If the id is found on a
   * view of the wrong class, ButterKnife throws IllegalStateException, and the quoted field text
   * appears in the message.
   */
  @UiThread
  public StoryNewsRecyclerViewHolder_ViewBinding(StoryNewsRecyclerViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.options = Utils.findOptionalViewAsType(source, R.id.options_container, "field 'options'", ConstraintLayout.class);
    target.actions = Utils.findOptionalViewAsType(source, R.id.recycler_view_options, "field 'actions'", ConstraintLayout.class);
    target.profileNameTextView = Utils.findOptionalViewAsType(source, R.id.profile_name, "field 'profileNameTextView'", TextView.class);
    target.profileImageView = Utils.findOptionalViewAsType(source, R.id.profile_pic, "field 'profileImageView'", ImageView.class);
    // The title and description come from title_view and simple_description_view. The sibling
    // story bindings use the plain title id instead, so the news layout must use these ids.
    target.titleView = Utils.findOptionalViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.discriptionView = Utils.findOptionalViewAsType(source, R.id.simple_description_view, "field 'discriptionView'", TextView.class);
    target.likeImageView = Utils.findOptionalViewAsType(source, R.id.image_like, "field 'likeImageView'", LikeButton.class);
    target.commentImageView = Utils.findOptionalViewAsType(source, R.id.comment_image, "field 'commentImageView'", ImageView.class);
    target.shareImageView = Utils.findOptionalViewAsType(source, R.id.image_share, "field 'shareImageView'", ImageView.class);
    target.likeText = Utils.findOptionalViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.commentText = Utils.findOptionalViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.labelTwoTextView = Utils.findOptionalViewAsType(source, R.id.label_two, "field 'labelTwoTextView'", TextView.class);
    target.tagsLayout = Utils.findOptionalViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.tagsScrollView = Utils.findOptionalViewAsType(source, R.id.tags_scroll_view, "field 'tagsScrollView'", HorizontalScrollView.class);
    target.viewsText = Utils.findOptionalViewAsType(source, R.id.views, "field 'viewsText'", TextView.class);
    // The type requested here is ImageViewTopCrop, so the view with id imageView must be that
    // class or a subclass. A plain ImageView at that id fails the type check and throws.
    target.ImageThumbnailView = Utils.findOptionalViewAsType(source, R.id.imageView, "field 'ImageThumbnailView'", ImageViewTopCrop.class);
    target.verifiyImage = Utils.findOptionalViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    target.videoPlayButtonImage = Utils.findOptionalViewAsType(source, R.id.playButton, "field 'videoPlayButtonImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryNewsRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // After this point every field bound above reads null, so the holder no longer keeps the
    // item's views reachable.
    target.progressBar = null;
    target.options = null;
    target.actions = null;
    target.profileNameTextView = null;
    target.profileImageView = null;
    target.titleView = null;
    target.discriptionView = null;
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
