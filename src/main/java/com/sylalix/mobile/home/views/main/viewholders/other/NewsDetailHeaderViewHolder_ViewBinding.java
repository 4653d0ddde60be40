/*
 * Binds the views of a news-detail header layout to fields of a NewsDetailHeaderViewHolder, and
 * later clears them again. The constructor looks up each view by its resource id inside the given
 * root view, checks its type and assigns it to the matching holder field. unbind must be called at
 * most once after construction: it drops the stored holder and nulls every field that the
 * constructor set.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.webkit.WebView;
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

public class NewsDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get assigned; it is null once unbind has run, which is how a repeat unbind
   * is detected.
   */
  private NewsDetailHeaderViewHolder target;

  /**
   * Must run on the UI thread, because it touches the view hierarchy. The source is the root view
   * that contains every id looked up below.
   */
  @UiThread
  public NewsDetailHeaderViewHolder_ViewBinding(NewsDetailHeaderViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException if the id is not found
    // under source or the view is not of the given class. The quoted field text is used in that
    // error message, so a layout missing any of these ids fails here rather than later with a null
    // field.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.publishedInfoTextView = Utils.findRequiredViewAsType(source, R.id.published_time_info, "field 'publishedInfoTextView'", TextView.class);
    target.labelFlagTextView = Utils.findRequiredViewAsType(source, R.id.label_flag, "field 'labelFlagTextView'", ShimmerTextView.class);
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
    // The field named comment_layout is bound to the answers_info id and typed as an ImageButton,
    // not a layout. Code that uses it must treat it as a button.
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.answers_info, "field 'comment_layout'", ImageButton.class);
    target.answersCount = Utils.findRequiredViewAsType(source, R.id.answers_count, "field 'answersCount'", TextView.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_shareing, "field 'post_share'", ImageView.class);
    target.postSharesCount = Utils.findRequiredViewAsType(source, R.id.shares_count, "field 'postSharesCount'", TextView.class);
    target.savePost = Utils.findRequiredViewAsType(source, R.id.save_icon, "field 'savePost'", ImageButton.class);
    target.moreOptions = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageButton.class);
    target.tagsScrollView = Utils.findRequiredViewAsType(source, R.id.tags_scroll_view, "field 'tagsScrollView'", HorizontalScrollView.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.recommendationsLayout = Utils.findRequiredViewAsType(source, R.id.recommendations_layout, "field 'recommendationsLayout'", RelativeLayout.class);
    // Both a WebView and a TextView are bound for the description, so the layout must contain both
    // ids even if only one is shown at a time.
    target.descriptionWebView = Utils.findRequiredViewAsType(source, R.id.desc_webView, "field 'descriptionWebView'", WebView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionTextView'", TextView.class);
    target.viewContainerLayout = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainerLayout'", LinearLayout.class);
    target.pollView = Utils.findRequiredViewAsType(source, R.id.poll_view, "field 'pollView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailHeaderViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy is used for the nulling
    // below. After this point the binding no longer refers to the holder.
    this.target = null;

    // Nulling each field stops the holder from keeping views, and through them their context,
    // alive after unbinding. This list must stay in step with the assignments in the constructor.
    target.headerLayout = null;
    target.publishedInfoTextView = null;
    target.labelFlagTextView = null;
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
    target.tagsScrollView = null;
    target.tagsLayout = null;
    target.recommendationsLayout = null;
    target.descriptionWebView = null;
    target.descriptionTextView = null;
    target.viewContainerLayout = null;
    target.pollView = null;
  }
}
