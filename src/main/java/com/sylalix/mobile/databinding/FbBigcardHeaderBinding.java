/*
 * Gives typed access to the views of the fb_bigcard_header layout. Both inflate overloads build
 * the layout and hand it to bind, which looks each view up, fails on the first one missing and
 * otherwise fills the private constructor, so an instance never holds a null view.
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

public final class FbBigcardHeaderBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; adHeaderLayout holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaView adAppIcon;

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

  private FbBigcardHeaderBinding(@NonNull RelativeLayout rootView, @NonNull MediaView adAppIcon,
      @NonNull RelativeLayout adHeaderLayout, @NonNull RatingBar adStars,
      @NonNull RelativeLayout headerLayout, @NonNull EnglishFontTextView nativeAdAttributionSmall,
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
  public static FbBigcardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbBigcardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters only, so the addView below
    // is the single attach; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fb_bigcard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbBigcardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return; id keeps its last value,
    // so if ad_stars is absent the message names ad_stars and later IDs are never checked.
    missingId: {
      id = R.id.ad_app_icon;
      MediaView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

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

      // rootView fills both the root and adHeaderLayout slots, since that field gets no lookup of
      // its own; the cast throws ClassCastException if the root is not a RelativeLayout.
      return new FbBigcardHeaderBinding((RelativeLayout) rootView, adAppIcon, (RelativeLayout) rootView, adStars, headerLayout, nativeAdAttributionSmall, nativeAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
