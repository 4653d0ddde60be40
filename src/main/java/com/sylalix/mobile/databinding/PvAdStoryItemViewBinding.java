/*
 * Gives typed access to pv_ad_story_item_view: a ConstraintLayout root with ten children covering
 * an icon, attribution texts, star rating, image area, body, call-to-action button, title, options
 * area and video area. Both inflate overloads create the tree and then call bind. bind looks up
 * all ten children in a fixed order, keeps the id it is trying, and throws a NullPointerException
 * naming the first one not found. Only when every lookup succeeds does it cast the root and build
 * the object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class PvAdStoryItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCircularImageView adAppIcon;

  @NonNull
  public final EnglishFontTextView adAttributionText;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final EnglishFontTextView nativeAdTitle;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * Private, so the eleven references are always supplied by bind, where each has already been
   * checked as non-null.
   */
  private PvAdStoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircularImageView adAppIcon, @NonNull EnglishFontTextView adAttributionText,
      @NonNull RatingBar adStars, @NonNull LinearLayout imageAttachment,
      @NonNull EnglishFontTextView nativeAdAttributionSmall, @NonNull CustomFontTextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull EnglishFontTextView nativeAdTitle,
      @NonNull ConstraintLayout optionsContainer, @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttributionText = adAttributionText;
    this.adStars = adStars;
    this.imageAttachment = imageAttachment;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdTitle = nativeAdTitle;
    this.optionsContainer = optionsContainer;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvAdStoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no parent-built
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvAdStoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView does it here, which throws
    // if parent is null. When parent is non-null, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.pv_ad_story_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvAdStoryItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks below decides what gets reported. If both ad_stars and
    // video_container were missing, the message would name only ad_stars, the third lookup,
    // because the block is left there.
    missingId: {
      id = R.id.ad_app_icon;
      CustomCircularImageView adAppIcon = (CustomCircularImageView) rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution_text;
      EnglishFontTextView adAttributionText = (EnglishFontTextView) rootView.findViewById(id);
      if (adAttributionText == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.image_attachment;
      LinearLayout imageAttachment = (LinearLayout) rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = (EnglishFontTextView) rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      CustomFontTextView nativeAdBody = (CustomFontTextView) rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      // Every cast depends on the layout declaring that id with a compatible view type. Otherwise
      // the cast throws ClassCastException rather than the missing-view error.
      Button nativeAdCallToAction = (Button) rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      EnglishFontTextView nativeAdTitle = (EnglishFontTextView) rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.options_container;
      // optionsContainer has the same type as the root, but it is found by id, so it is a separate
      // field.
      ConstraintLayout optionsContainer = (ConstraintLayout) rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = (RelativeLayout) rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten lookups, so a root of the
      // wrong type is caught last.
      return new PvAdStoryItemViewBinding((ConstraintLayout) rootView, adAppIcon,
          adAttributionText, adStars, imageAttachment, nativeAdAttributionSmall, nativeAdBody,
          nativeAdCallToAction, nativeAdTitle, optionsContainer, videoContainer);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
