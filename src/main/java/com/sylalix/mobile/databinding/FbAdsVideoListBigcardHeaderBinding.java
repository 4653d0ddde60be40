/*
 * Binds the fb_ads_video_list_bigcard_header tree, whose root must be a RelativeLayout, to fields
 * for an app icon MediaView, a RatingBar, a title, a small attribution text and an inner header
 * layout. inflate creates the layout and hands its root to bind, which looks up five views by ID
 * and treats the root itself as adHeaderLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FbAdsVideoListBigcardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaView adAppIcon;

  /**
   * Holds the root itself, not a looked-up child; headerLayout is the separate view found by ID.
   */
  @NonNull
  public final RelativeLayout adHeaderLayout;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  private FbAdsVideoListBigcardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaView adAppIcon, @NonNull RelativeLayout adHeaderLayout,
      @NonNull RatingBar adStars, @NonNull RelativeLayout headerLayout,
      @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adHeaderLayout = adHeaderLayout;
    this.adStars = adStars;
    this.headerLayout = headerLayout;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbAdsVideoListBigcardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbAdsVideoListBigcardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent; a non-null parent
    // still supplies layout params, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fb_ads_video_list_bigcard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbAdsVideoListBigcardHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      MediaView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      // This cast runs after only the icon lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here before ad_stars and the later IDs are checked, even if they are
      // missing.
      RelativeLayout adHeaderLayout = (RelativeLayout) rootView;

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      return new FbAdsVideoListBigcardHeaderBinding((RelativeLayout) rootView, adAppIcon,
          adHeaderLayout, adStars, headerLayout, nativeAdAttributionSmall, nativeAdTitle);
    }
    // id still holds the lookup that failed; for example, a missing RatingBar gives a message
    // naming ad_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
