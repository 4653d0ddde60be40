/*
 * Wraps the detail_page_footer layout in typed, non-null references to its CardView root and its
 * child views: six texts, a separator, an image button, and the root card again. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing view to bind.
 * Both paths end in bind, which finds every child by id and only then builds the instance through
 * the private constructor. The fields are final and refer to the views in the hierarchy, so
 * callers read and change the on-screen views through them.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DetailPageFooterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView answersInfo;

  @NonNull
  public final CardView articlePageFooterLayout;

  @NonNull
  public final View footerSeparator;

  @NonNull
  public final CustomFontTextView likeStatus;

  @NonNull
  public final CustomFontTextView likedStatus;

  @NonNull
  public final CustomFontTextView likesCommentsTxt;

  @NonNull
  public final ImageButton moreOptions;

  @NonNull
  public final CustomFontTextView postShareing;

  @NonNull
  public final CustomFontTextView postWhatsappSharing;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields can be
   * null.
   */
  private DetailPageFooterBinding(@NonNull CardView rootView, @NonNull CustomFontTextView answersInfo,
      @NonNull CardView articlePageFooterLayout, @NonNull View footerSeparator,
      @NonNull CustomFontTextView likeStatus, @NonNull CustomFontTextView likedStatus,
      @NonNull CustomFontTextView likesCommentsTxt, @NonNull ImageButton moreOptions,
      @NonNull CustomFontTextView postShareing, @NonNull CustomFontTextView postWhatsappSharing) {
    this.rootView = rootView;
    this.answersInfo = answersInfo;
    this.articlePageFooterLayout = articlePageFooterLayout;
    this.footerSeparator = footerSeparator;
    this.likeStatus = likeStatus;
    this.likedStatus = likedStatus;
    this.likesCommentsTxt = likesCommentsTxt;
    this.moreOptions = moreOptions;
    this.postShareing = postShareing;
    this.postWhatsappSharing = postWhatsappSharing;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can build layout
    // params for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.detail_page_footer, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answers_info;
      // findViewById searches rootView and its descendants. If a view has this id but a different
      // class, this assignment throws ClassCastException instead of the missing-view error.
      CustomFontTextView answersInfo = rootView.findViewById(id);
      if (answersInfo == null) {
        break missingId;
      }

      // The root is reused rather than found by id, so this step cannot report a missing view, but
      // it throws ClassCastException if the root is not a CardView.
      CardView articlePageFooterLayout = (CardView) rootView;

      id = R.id.footer_separator;
      View footerSeparator = rootView.findViewById(id);
      if (footerSeparator == null) {
        break missingId;
      }

      id = R.id.like_status;
      CustomFontTextView likeStatus = rootView.findViewById(id);
      if (likeStatus == null) {
        break missingId;
      }

      id = R.id.liked_status;
      CustomFontTextView likedStatus = rootView.findViewById(id);
      if (likedStatus == null) {
        break missingId;
      }

      id = R.id.likes_comments_txt;
      CustomFontTextView likesCommentsTxt = rootView.findViewById(id);
      if (likesCommentsTxt == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageButton moreOptions = rootView.findViewById(id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.post_shareing;
      CustomFontTextView postShareing = rootView.findViewById(id);
      if (postShareing == null) {
        break missingId;
      }

      id = R.id.post_whatsapp_sharing;
      CustomFontTextView postWhatsappSharing = rootView.findViewById(id);
      if (postWhatsappSharing == null) {
        break missingId;
      }

      return new DetailPageFooterBinding((CardView) rootView, answersInfo, articlePageFooterLayout,
          footerSeparator, likeStatus, likedStatus, likesCommentsTxt, moreOptions, postShareing,
          postWhatsappSharing);
    }
    // This is reached only by a break, so id holds the lookup that failed; getResourceName gives
    // it in package:type/entry form, ending in id/like_status when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull result of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
