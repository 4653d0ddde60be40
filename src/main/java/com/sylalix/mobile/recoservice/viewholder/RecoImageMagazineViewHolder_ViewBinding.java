/*
 * Links the views of RecoImageMagazineViewHolder to its fields when ButterKnife binds that holder,
 * and releases them on unbind. Seventeen fields are looked up as optional, so a layout may leave
 * out their ids, and those fields then stay null. The view pager and the circle indicator are
 * required, and binding fails without them. unbind nulls all nineteen fields and may run only once
 * per binding.
 */
package com.sylalix.mobile.recoservice.viewholder;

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

public class RecoImageMagazineViewHolder_ViewBinding implements Unbinder {
  private RecoImageMagazineViewHolder target;

  @UiThread
  public RecoImageMagazineViewHolder_ViewBinding(RecoImageMagazineViewHolder target, View source) {
    this.target = target;

    // An optional lookup returns null for an absent id but still throws if the id exists with an
    // incompatible view type, so code that uses these fields must null-check them.
    target.previewFrame = Utils.findOptionalViewAsType(source, R.id.video_container, "field 'previewFrame'", RelativeLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.options = Utils.findOptionalViewAsType(source, R.id.options_container, "field 'options'", ConstraintLayout.class);
    target.actions = Utils.findOptionalViewAsType(source, R.id.recycler_view_options, "field 'actions'", ConstraintLayout.class);
    target.profileNameTextView = Utils.findOptionalViewAsType(source, R.id.profile_name, "field 'profileNameTextView'", TextView.class);
    target.profileImageView = Utils.findOptionalViewAsType(source, R.id.profile_pic, "field 'profileImageView'", ImageView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.likeImageView = Utils.findOptionalViewAsType(source, R.id.image_like, "field 'likeImageView'", LikeButton.class);
    target.commentImageView = Utils.findOptionalViewAsType(source, R.id.comment_image, "field 'commentImageView'", ImageView.class);
    // The share icon here comes from R.id.image_share, a different id from the image_view_share
    // bound for the item holder.
    target.shareImageView = Utils.findOptionalViewAsType(source, R.id.image_share, "field 'shareImageView'", ImageView.class);
    target.likeText = Utils.findOptionalViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    target.commentText = Utils.findOptionalViewAsType(source, R.id.comment_text, "field 'commentText'", TextView.class);
    target.labelTwoTextView = Utils.findOptionalViewAsType(source, R.id.label_two, "field 'labelTwoTextView'", TextView.class);
    target.tagsLayout = Utils.findOptionalViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.tagsScrollView = Utils.findOptionalViewAsType(source, R.id.tags_scroll_view, "field 'tagsScrollView'", HorizontalScrollView.class);
    target.viewsText = Utils.findOptionalViewAsType(source, R.id.views, "field 'viewsText'", TextView.class);
    target.verifiyImage = Utils.findOptionalViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    // Required: a layout without R.id.pager or R.id.circle makes binding throw.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoImageMagazineViewHolder target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a view added to the constructor
    // must also be nulled in this method.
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
