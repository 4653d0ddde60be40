/*
 * Binds the views of a swipeable multi-photo story item onto a StoryPhotosSliderRecyclerViewHolder
 * and clears them on unbind. Most fields are looked up optionally and end up null when the layout
 * lacks their id. Two lookups differ: the pager and the page indicator must exist, so construction
 * fails if either is absent. unbind resets the same fields and drops the holder, and it works only
 * once per binding object.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;

import me.relex.circleindicator.CircleIndicator;

public class StoryPhotosSliderRecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Target holder. Nulled by unbind, which makes a second unbind throw.
   */
  private StoryPhotosSliderRecyclerViewHolder target;

  /**
   * Must be called on the main thread with the item's root view as source. A lookup that finds a
   * view of the wrong class throws IllegalStateException, and the quoted field text goes into the
   * message.
   */
  @UiThread
  public StoryPhotosSliderRecyclerViewHolder_ViewBinding(
      StoryPhotosSliderRecyclerViewHolder target, View source) {
    this.target = target;

    // Same shared story fields as the single-photo binding, except that there is no thumbnail or
    // play button. Photo display goes through the pager bound below.
    target.previewFrame = Utils.findOptionalViewAsType(source, R.id.video_container, "field 'previewFrame'", RelativeLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.options = Utils.findOptionalViewAsType(source, R.id.options_container, "field 'options'", ConstraintLayout.class);
    target.actions = Utils.findOptionalViewAsType(source, R.id.recycler_view_options, "field 'actions'", ConstraintLayout.class);
    target.profileNameTextView = Utils.findOptionalViewAsType(source, R.id.profile_name, "field 'profileNameTextView'", TextView.class);
    target.profileImageView = Utils.findOptionalViewAsType(source, R.id.profile_pic, "field 'profileImageView'", ImageView.class);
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
    target.verifiyImage = Utils.findOptionalViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    // Unlike every other lookup in this class, pager and circle are required. If either id is
    // missing from source, construction throws IllegalStateException naming the field. So the
    // slider layout must include both, and while bound, viewPager and circleIndicator are never
    // null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryPhotosSliderRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking this binding as used happens before the fields are cleared.
    this.target = null;

    // The fields are reset in the same order they were bound, including the two required views at
    // the end.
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
    target.verifiyImage = null;
    target.viewPager = null;
    target.circleIndicator = null;
  }
}
