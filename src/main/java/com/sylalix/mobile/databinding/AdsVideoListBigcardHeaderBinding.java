/*
 * Gives typed access to the header views of the video list's big ad card, built from
 * R.layout.ads_video_list_bigcard_header. Its fields and its lookup order are the same as in
 * AdsBigcardHeaderBinding, but it is tied to its own layout. inflate builds the tree and passes it
 * to bind, and bind may also run on a tree built elsewhere. bind builds the holder only after all
 * five children are found, and adHeaderLayout is the root itself.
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

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class AdsVideoListBigcardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView adAppIcon;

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

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private AdsVideoListBigcardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCircularImageView adAppIcon, @NonNull RelativeLayout adHeaderLayout,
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
  public static AdsVideoListBigcardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsVideoListBigcardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.ads_video_list_bigcard_header, parent, false);
    // attachToParent set to true requires a non-null parent, or addView ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root; any other root fails at the casts with a ClassCastException, as
   * does a child with a matching id but another class.
   */
  @NonNull
  public static AdsVideoListBigcardHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      NewCircularImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      // Done after the icon lookup, so a missing icon is reported ahead of a wrong root type.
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

      // Reached only when none of the five lookups returned null.
      return new AdsVideoListBigcardHeaderBinding((RelativeLayout) rootView, adAppIcon,
          adHeaderLayout, adStars, headerLayout, nativeAdAttributionSmall, nativeAdTitle);
    }
    // Turns the numeric id into its full name, package, type and entry, so the message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
