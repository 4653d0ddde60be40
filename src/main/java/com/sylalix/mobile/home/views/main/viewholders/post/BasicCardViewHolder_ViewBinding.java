/*
 * Copies views out of an inflated card layout into the fields of a BasicCardViewHolder, after the
 * PlayerViewHolder binding has filled its own fields for the same target and source. Each lookup
 * uses the Butterknife helpers: a required lookup throws an IllegalStateException that names the
 * field when the id is absent or the view has another type. An optional lookup returns null
 * instead, and six fields here are optional. unbind reverses the work: it forgets the target,
 * nulls every field set here, and then lets the parent clear its own fields, so the holder stops
 * holding views.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * Keeps the bound holder only until unbind runs, which turns the reference into the sign that the
 * bindings are gone.
 */
public class BasicCardViewHolder_ViewBinding extends PlayerViewHolder_ViewBinding {
  /**
   * Null after unbind; unbind reads it to reject a second call.
   */
  private BasicCardViewHolder target;

  /**
   * Must run on the main thread, since the views come from the given source view.
   */
  @UiThread
  public BasicCardViewHolder_ViewBinding(BasicCardViewHolder target, View source) {
    // The parent constructor runs first, so the player fields it binds are set before any field
    // below, and a failure there stops all binding here.
    super(target, source);

    this.target = target;

    // The class argument decides the cast, so this field gets an ImageButton whatever its name
    // says; the quoted text only goes into the error message.
    target.answersInfoTextView = Utils.findRequiredViewAsType(source, R.id.answers_info, "field 'answersInfoTextView'", ImageButton.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorTextView'", TextView.class);
    target.authorDesignationTextView = Utils.findRequiredViewAsType(source, R.id.author_designation, "field 'authorDesignationTextView'", TextView.class);
    target.publishedInfoTextView = Utils.findRequiredViewAsType(source, R.id.published_time_info, "field 'publishedInfoTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", ImageView.class);
    target.roleImageView = Utils.findRequiredViewAsType(source, R.id.role_image, "field 'roleImageView'", ImageView.class);
    target.moreOptionsImageButton = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptionsImageButton'", ImageButton.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_shareing, "field 'post_share'", ImageView.class);
    target.post_whatsapp_share = Utils.findRequiredViewAsType(source, R.id.post_whatsapp_sharing, "field 'post_whatsapp_share'", ImageView.class);
    // The layout's generic title view becomes questionTV here; any id shared with the parent
    // layout resolves to the same view.
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'questionTV'", TextView.class);
    target.postTypeText = Utils.findRequiredViewAsType(source, R.id.post_type_text, "field 'postTypeText'", TextView.class);
    target.simpleDescription = Utils.findRequiredViewAsType(source, R.id.simple_description, "field 'simpleDescription'", TextView.class);
    target.likedStatus = Utils.findRequiredViewAsType(source, R.id.liked_status, "field 'likedStatus'", ImageButton.class);
    target.likeStatus = Utils.findRequiredViewAsType(source, R.id.like_post, "field 'likeStatus'", ImageButton.class);
    target.importantTextView = Utils.findRequiredViewAsType(source, R.id.important, "field 'importantTextView'", TextView.class);
    // Optional lookup: the field is null when the layout has no such id, so any code that uses it
    // must check for null.
    target.imageAttacthment = Utils.findOptionalViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.headerTextview = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerTextview'", TextView.class);
    target.postStatusLayout = Utils.findRequiredViewAsType(source, R.id.post_status_layout, "field 'postStatusLayout'", LinearLayout.class);
    target.postRetryText = Utils.findRequiredViewAsType(source, R.id.try_again_post_text, "field 'postRetryText'", TextView.class);
    // Untyped lookup: the field gets a plain View with no cast, so any view type under this id is
    // accepted.
    target.headerView = Utils.findRequiredView(source, R.id.dummy_view, "field 'headerView'");
    target.postStatusDividerView = Utils.findRequiredView(source, R.id.post_status_divider, "field 'postStatusDividerView'");
    target.likes_comments_text_view = Utils.findRequiredViewAsType(source, R.id.likes_comments_txt, "field 'likes_comments_text_view'", TextView.class);
    target.moreSourcesLayoutView = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'moreSourcesLayoutView'", RelativeLayout.class);
    target.channelLogosView = Utils.findRequiredViewAsType(source, R.id.channel_logos, "field 'channelLogosView'", LinearLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    target.tagsScrollView = Utils.findRequiredViewAsType(source, R.id.tags_scroll_view, "field 'tagsScrollView'", HorizontalScrollView.class);
    target.verifiyImage = Utils.findRequiredViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    target.ruppe_icon_imageview = Utils.findRequiredViewAsType(source, R.id.ruppe_image_view, "field 'ruppe_icon_imageview'", ImageView.class);
    // Bound as a Button, so a layout that puts another widget type under this id fails here rather
    // than later.
    target.followImageView = Utils.findRequiredViewAsType(source, R.id.follow_textview, "field 'followImageView'", Button.class);
    target.videoContainerParent = Utils.findRequiredViewAsType(source, R.id.video_container_parent, "field 'videoContainerParent'", ViewGroup.class);
    target.tagsRootLayout = Utils.findRequiredViewAsType(source, R.id.tags_root_layout, "field 'tagsRootLayout'", LinearLayout.class);
    target.spaceRedirectionBannerLayout = Utils.findRequiredViewAsType(source, R.id.space_redirection_banner_layout, "field 'spaceRedirectionBannerLayout'", RelativeLayout.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    // Needs the custom shimmer class; a plain TextView under this id would fail the type check.
    target.labelFlagTextView = Utils.findRequiredViewAsType(source, R.id.label_flag, "field 'labelFlagTextView'", ShimmerTextView.class);
    target.feedSourceNameTextView = Utils.findRequiredViewAsType(source, R.id.feed_source_name, "field 'feedSourceNameTextView'", TextView.class);
    // The embedded ad slot must exist in every layout bound here, while the aston band slot on the
    // next line may be missing and is then null.
    target.embeddedAdContainer = Utils.findRequiredViewAsType(source, R.id.home_feed_embedded_ad_container, "field 'embeddedAdContainer'", FrameLayout.class);
    target.astonBandAdContainer = Utils.findOptionalViewAsType(source, R.id.home_feed_aston_band_ad_container, "field 'astonBandAdContainer'", FrameLayout.class);
    // The recommendation container, its scroll view and its title are all optional, so each can be
    // null on its own when the layout omits it.
    target.recommendationContainer = Utils.findOptionalViewAsType(source, R.id.container_notification_recommendation, "field 'recommendationContainer'", RelativeLayout.class);
    target.svNotificationRecommendation = Utils.findOptionalViewAsType(source, R.id.sv_notification_recommendation, "field 'svNotificationRecommendation'", DiscreteScrollView.class);
    target.recommendationTitleView = Utils.findOptionalViewAsType(source, R.id.tv_recommendation_title, "field 'recommendationTitleView'", TextView.class);
    target.swipeAnimationLayout = Utils.findRequiredViewAsType(source, R.id.swipe_animation_layout, "field 'swipeAnimationLayout'", RelativeLayout.class);
    target.sponsoredAdCtaLayout = Utils.findRequiredViewAsType(source, R.id.sponsored_ad_cta_layout, "field 'sponsoredAdCtaLayout'", RelativeLayout.class);
    // The call-to-action is the app's own font text view, not a Button, so click and text handling
    // go through that class.
    target.sponsoredAdCtaButton = Utils.findRequiredViewAsType(source, R.id.sponsored_ad_cta_button, "field 'sponsoredAdCtaButton'", EnglishFontTextView.class);
    target.astonBandCardLayout = Utils.findOptionalViewAsType(source, R.id.aston_band_card_layout, "field 'astonBandCardLayout'", CardView.class);
  }

  /**
   * Drops the view references so that a recycled or destroyed holder no longer keeps the layout
   * alive.
   */
  @Override
  public void unbind() {
    BasicCardViewHolder target = this.target;
    // A second unbind throws, which brings a double release to light instead of letting it pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the binding is already marked as released
    // even if a later step throws.
    this.target = null;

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
    target.postStatusDividerView = null;
    target.likes_comments_text_view = null;
    target.moreSourcesLayoutView = null;
    target.channelLogosView = null;
    target.categoryName = null;
    target.tagsLayout = null;
    target.tagsScrollView = null;
    target.verifiyImage = null;
    target.ruppe_icon_imageview = null;
    target.followImageView = null;
    target.videoContainerParent = null;
    target.tagsRootLayout = null;
    target.spaceRedirectionBannerLayout = null;
    target.bannerImage = null;
    target.labelFlagTextView = null;
    target.feedSourceNameTextView = null;
    target.embeddedAdContainer = null;
    target.astonBandAdContainer = null;
    target.recommendationContainer = null;
    target.svNotificationRecommendation = null;
    target.recommendationTitleView = null;
    target.swipeAnimationLayout = null;
    target.sponsoredAdCtaLayout = null;
    target.sponsoredAdCtaButton = null;
    target.astonBandCardLayout = null;

    // The parent clears its own fields last, after this subclass has dropped its fields.
    super.unbind();
  }
}
