/*
 * Holds typed references to the views of the admob_ad_story_item_view layout so a native ad can be
 * filled in without repeated view lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind looks up ten required child views by id and only then builds the instance
 * through the private constructor; callers that already hold an inflated view call bind directly.
 * A layout lacking any of those ids fails in bind with a NullPointerException naming the first
 * missing id, so no instance ever holds a null field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class AdmobAdStoryItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCircularImageView adAppIcon;

  @NonNull
  public final EnglishFontTextView adAttributionText;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adViewBig;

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

  /**
   * Private so every instance comes through bind, after all ten lookups have succeeded.
   */
  private AdmobAdStoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircularImageView adAppIcon, @NonNull EnglishFontTextView adAttributionText,
      @NonNull MediaView adMedia, @NonNull RatingBar adStars, @NonNull NativeAdView adViewBig,
      @NonNull EnglishFontTextView nativeAdAttributionSmall, @NonNull CustomFontTextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull EnglishFontTextView nativeAdTitle,
      @NonNull ConstraintLayout optionsContainer) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttributionText = adAttributionText;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adViewBig = adViewBig;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdTitle = nativeAdTitle;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static AdmobAdStoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static AdmobAdStoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, while the adding is left to the explicit addView below.
    View root = inflater.inflate(R.layout.admob_ad_story_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order, and findViewById searches rootView and its
   * descendants; for example, if both ad_media and ad_stars were absent, the exception names
   * ad_media because it is checked first.
   */
  @NonNull
  public static AdmobAdStoryItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      CustomCircularImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution_text;
      EnglishFontTextView adAttributionText = rootView.findViewById(id);
      if (adAttributionText == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.adView_big;
      NativeAdView adViewBig = rootView.findViewById(id);
      if (adViewBig == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      CustomFontTextView nativeAdBody = rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      EnglishFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      return new AdmobAdStoryItemViewBinding((ConstraintLayout) rootView, adAppIcon,
          adAttributionText, adMedia, adStars, adViewBig, nativeAdAttributionSmall, nativeAdBody,
          nativeAdCallToAction, nativeAdTitle, optionsContainer);
    }
    // getResourceName turns the int id into its full package, type and entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
