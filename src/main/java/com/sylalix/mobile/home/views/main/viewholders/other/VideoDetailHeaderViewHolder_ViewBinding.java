/*
 * Finds each view of a video detail header layout by resource id and stores it in the matching
 * field of a VideoDetailHeaderViewHolder, then clears those fields again in unbind. The
 * constructor does every lookup at once against the source view. ButterKnife's
 * Utils.findRequiredViewAsType throws if an id is absent or the view is not of the requested
 * class, and the quoted field text is used only in that error message. unbind may run once per
 * binding; a second call throws IllegalStateException because target is already null.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.Button;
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
import com.sylalix.mobile.utils.NewCircularImageView;

public class VideoDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private VideoDetailHeaderViewHolder target;

  /**
   * Touches views, so it must run on the UI thread, as the annotation states.
   */
  @UiThread
  public VideoDetailHeaderViewHolder_ViewBinding(VideoDetailHeaderViewHolder target, View source) {
    this.target = target;

    // The lookups do not depend on one another, so their order is free; a missing id fails the
    // whole constructor at the first absent view.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.publishedInfoTextView = Utils.findRequiredViewAsType(source, R.id.published_time_info, "field 'publishedInfoTextView'", TextView.class);
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'questionTV'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", NewCircularImageView.class);
    target.roleImageView = Utils.findRequiredViewAsType(source, R.id.role_image, "field 'roleImageView'", NewCircularImageView.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorTextView'", TextView.class);
    target.verifiyImage = Utils.findRequiredViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    target.authorDesignationTextView = Utils.findRequiredViewAsType(source, R.id.author_designation, "field 'authorDesignationTextView'", TextView.class);
    target.followButtonView = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButtonView'", Button.class);
    target.likeStatus = Utils.findRequiredViewAsType(source, R.id.like_post, "field 'likeStatus'", ImageButton.class);
    target.likedStatus = Utils.findRequiredViewAsType(source, R.id.liked_status, "field 'likedStatus'", ImageButton.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likesCount'", TextView.class);
    // The resource id, not the field name, decides the view: comment_layout gets the ImageButton
    // with id answers_info, and the same holds for post_share and post_shareing.
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.answers_info, "field 'comment_layout'", ImageButton.class);
    target.answersCount = Utils.findRequiredViewAsType(source, R.id.answers_count, "field 'answersCount'", TextView.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_shareing, "field 'post_share'", ImageView.class);
    target.postSharesCount = Utils.findRequiredViewAsType(source, R.id.shares_count, "field 'postSharesCount'", TextView.class);
    target.savePost = Utils.findRequiredViewAsType(source, R.id.save_icon, "field 'savePost'", ImageButton.class);
    target.moreOptions = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageButton.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.tagsScrollView = Utils.findRequiredViewAsType(source, R.id.tags_scroll_view, "field 'tagsScrollView'", HorizontalScrollView.class);
    target.recommendationsLayout = Utils.findRequiredViewAsType(source, R.id.recommendations_layout, "field 'recommendationsLayout'", RelativeLayout.class);
    // findRequiredView returns a plain View and does no class check, so any kind of view with id
    // dummy_view_two is accepted.
    target.dividerTwo = Utils.findRequiredView(source, R.id.dummy_view_two, "field 'dividerTwo'");
    target.tagsRootLayout = Utils.findRequiredViewAsType(source, R.id.tags_root_layout, "field 'tagsRootLayout'", LinearLayout.class);
    target.postTypeText = Utils.findRequiredViewAsType(source, R.id.post_type_text, "field 'postTypeText'", TextView.class);
    target.spaceRedirectionBannerLayout = Utils.findRequiredViewAsType(source, R.id.space_redirection_banner_layout, "field 'spaceRedirectionBannerLayout'", RelativeLayout.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    // The layout must declare label_flag as a ShimmerTextView; a plain TextView there fails the
    // class check.
    target.labelFlagTextView = Utils.findRequiredViewAsType(source, R.id.label_flag, "field 'labelFlagTextView'", ShimmerTextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method so the fields below still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second call fails fast at the null check.
    VideoDetailHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views after unbinding; any field
    // added to the constructor needs a matching line here.
    target.headerLayout = null;
    target.publishedInfoTextView = null;
    target.questionTV = null;
    target.authorImageView = null;
    target.roleImageView = null;
    target.authorTextView = null;
    target.verifiyImage = null;
    target.authorDesignationTextView = null;
    target.followButtonView = null;
    target.likeStatus = null;
    target.likedStatus = null;
    target.likesCount = null;
    target.comment_layout = null;
    target.answersCount = null;
    target.post_share = null;
    target.postSharesCount = null;
    target.savePost = null;
    target.moreOptions = null;
    target.tagsLayout = null;
    target.tagsScrollView = null;
    target.recommendationsLayout = null;
    target.dividerTwo = null;
    target.tagsRootLayout = null;
    target.postTypeText = null;
    target.spaceRedirectionBannerLayout = null;
    target.bannerImage = null;
    target.labelFlagTextView = null;
  }
}
