/*
 * Butter Knife binding for MapPointViewHolder. The constructor resolves each required view in the
 * source layout by id and stores it in the holder's fields, and unbind nulls them all so the
 * holder stops referencing those views. Unlike JobViewHolder_ViewBinding, it has no base binding
 * and implements Unbinder directly, so every view it needs is looked up here. A lookup throws when
 * an id is absent or its view has the wrong type, and unbind may run only once.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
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

/**
 * Implements Unbinder itself instead of extending another binding, so neither method calls super.
 */
public class MapPointViewHolder_ViewBinding implements Unbinder {
  private MapPointViewHolder target;

  @UiThread
  public MapPointViewHolder_ViewBinding(MapPointViewHolder target, View source) {
    this.target = target;

    target.answersInfoTextView = Utils.findRequiredViewAsType(source, R.id.answers_info, "field 'answersInfoTextView'", TextView.class);
    target.moreOptionsImageButton = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptionsImageButton'", ImageButton.class);
    // Field names are used exactly as the holder declares them; an id need not match its field, as
    // with R.id.post_shareing feeding post_share.
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_shareing, "field 'post_share'", TextView.class);
    target.likeStatus = Utils.findRequiredViewAsType(source, R.id.like_post, "field 'likeStatus'", TextView.class);
    target.likedStatus = Utils.findRequiredViewAsType(source, R.id.liked_status, "field 'likedStatus'", TextView.class);
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.importantTextView = Utils.findRequiredViewAsType(source, R.id.important, "field 'importantTextView'", TextView.class);
    target.issueDetails = Utils.findRequiredViewAsType(source, R.id.tv_issue_detail, "field 'issueDetails'", TextView.class);
    target.imv = Utils.findRequiredViewAsType(source, R.id.image, "field 'imv'", ImageView.class);
    target.customHeaderItemView = Utils.findRequiredViewAsType(source, R.id.custom_header_item_view, "field 'customHeaderItemView'", RelativeLayout.class);
    target.communityHeaderItemView = Utils.findRequiredViewAsType(source, R.id.community_question_header, "field 'communityHeaderItemView'", RelativeLayout.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", ImageView.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorTextView'", TextView.class);
    target.authorDesignationTextView = Utils.findRequiredViewAsType(source, R.id.author_designation, "field 'authorDesignationTextView'", TextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'textDistance'", TextView.class);
    target.publishedInfoTextView = Utils.findRequiredViewAsType(source, R.id.published_time_info, "field 'publishedInfoTextView'", TextView.class);
    target.markerImageView = Utils.findRequiredViewAsType(source, R.id.marker_imageview, "field 'markerImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationTextView'", TextView.class);
    // textDistance and textDistanceView are two separate views bound from different ids.
    target.textDistanceView = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistanceView'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.headerTextview = Utils.findRequiredViewAsType(source, R.id.header_layout_custom, "field 'headerTextview'", TextView.class);
    // headerView is the only field bound as a plain View, so findRequiredView is used with no type
    // check.
    target.headerView = Utils.findRequiredView(source, R.id.dummy_view_custom, "field 'headerView'");
    target.likes_comments_text_view = Utils.findRequiredViewAsType(source, R.id.likes_comments_txt, "field 'likes_comments_text_view'", TextView.class);
    target.newsMapLinearLayout = Utils.findRequiredViewAsType(source, R.id.newsMapRedirect, "field 'newsMapLinearLayout'", LinearLayout.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPointViewHolder target = this.target;
    // Guards against unbinding twice: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference means the holder no longer keeps the view hierarchy reachable
    // after unbinding.
    target.answersInfoTextView = null;
    target.moreOptionsImageButton = null;
    target.post_share = null;
    target.likeStatus = null;
    target.likedStatus = null;
    target.imageAttacthment = null;
    target.importantTextView = null;
    target.issueDetails = null;
    target.imv = null;
    target.customHeaderItemView = null;
    target.communityHeaderItemView = null;
    target.authorImageView = null;
    target.authorTextView = null;
    target.authorDesignationTextView = null;
    target.textDistance = null;
    target.publishedInfoTextView = null;
    target.markerImageView = null;
    target.titleTextView = null;
    target.locationTextView = null;
    target.textDistanceView = null;
    target.txtTime = null;
    target.headerTextview = null;
    target.headerView = null;
    target.likes_comments_text_view = null;
    target.newsMapLinearLayout = null;
    target.questionLayout = null;
  }
}
