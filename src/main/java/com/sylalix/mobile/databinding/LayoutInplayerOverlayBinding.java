/*
 * Binds the in-player overlay layout, whose root is a ConstraintLayout, to typed fields for its
 * twelve required views. inflate builds the tree from R.layout.layout_inplayer_overlay and hands
 * the root to bind. bind checks each id in order and either returns a binding or throws, naming
 * the first absent one. Callers then work with the public fields and getRoot; the binding holds no
 * other state.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class LayoutInplayerOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendation;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivWhatsappShare;

  /**
   * Typed as the Material CircularProgressIndicator. If the view carrying this id is of another
   * class, the assignment in bind throws ClassCastException instead of producing the missing-view
   * message.
   */
  @NonNull
  public final CircularProgressIndicator progressBarDeterminate;

  @NonNull
  public final CustomFontTextView tvCounter;

  @NonNull
  public final EnglishFontTextView tvCounterText;

  @NonNull
  public final CustomFontTextView tvPublisherName;

  @NonNull
  public final EnglishFontTextView tvShare;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Private; its values arrive from bind already checked for null, in field order.
   */
  private LayoutInplayerOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendation, @NonNull ConstraintLayout clShare,
      @NonNull ImageView imageView2, @NonNull ImageView ivClose, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivWhatsappShare, @NonNull CircularProgressIndicator progressBarDeterminate,
      @NonNull CustomFontTextView tvCounter, @NonNull EnglishFontTextView tvCounterText,
      @NonNull CustomFontTextView tvPublisherName, @NonNull EnglishFontTextView tvShare,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.clRecommendation = clRecommendation;
    this.clShare = clShare;
    this.imageView2 = imageView2;
    this.ivClose = ivClose;
    this.ivThumbnail = ivThumbnail;
    this.ivWhatsappShare = ivWhatsappShare;
    this.progressBarDeterminate = progressBarDeterminate;
    this.tvCounter = tvCounter;
    this.tvCounterText = tvCounterText;
    this.tvPublisherName = tvPublisherName;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInplayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInplayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the overlay root; a non-null
    // parent only supplies layout params. When attachToParent is true the parent must be non-null,
    // since it is added here by hand.
    View root = inflater.inflate(R.layout.layout_inplayer_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInplayerOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if ivClose is missing, cl_recommendation, cl_share and imageView2 pass, id is
    // left at R.id.ivClose, and the exception names that entry.
    missingId: {
      id = R.id.cl_recommendation;
      ConstraintLayout clRecommendation = rootView.findViewById(id);
      if (clRecommendation == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivWhatsappShare;
      ImageView ivWhatsappShare = rootView.findViewById(id);
      if (ivWhatsappShare == null) {
        break missingId;
      }

      id = R.id.progressBarDeterminate;
      CircularProgressIndicator progressBarDeterminate = rootView.findViewById(id);
      if (progressBarDeterminate == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      CustomFontTextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvCounterText;
      EnglishFontTextView tvCounterText = rootView.findViewById(id);
      if (tvCounterText == null) {
        break missingId;
      }

      id = R.id.tvPublisherName;
      CustomFontTextView tvPublisherName = rootView.findViewById(id);
      if (tvPublisherName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      EnglishFontTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return a view. The root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new LayoutInplayerOverlayBinding((ConstraintLayout) rootView, clRecommendation, clShare,
          imageView2, ivClose, ivThumbnail, ivWhatsappShare, progressBarDeterminate, tvCounter,
          tvCounterText, tvPublisherName, tvShare, tvTitle);
    }
    // Resolves the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
