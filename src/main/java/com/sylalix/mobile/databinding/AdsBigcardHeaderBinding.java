/*
 * Gives typed access to the header views of the big native ad card, built from
 * R.layout.ads_bigcard_header. inflate creates that tree and passes it to bind, and bind can also
 * be called on a tree built elsewhere. bind checks five children by id in a fixed order and builds
 * the holder only when all are present, so no public field is null. adHeaderLayout is the root
 * view itself, not a looked-up child.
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

public final class AdsBigcardHeaderBinding implements ViewBinding {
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
   * Private, so every instance comes from bind after each view was found.
   */
  private AdsBigcardHeaderBinding(@NonNull RelativeLayout rootView,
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
  public static AdsBigcardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no container to resolve against and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsBigcardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies the root's layout params; the optional attach follows
    // as a separate step.
    View root = inflater.inflate(R.layout.ads_bigcard_header, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root: otherwise the cast below throws a ClassCastException. A child of
   * the wrong class fails the same way inside findViewById.
   */
  @NonNull
  public static AdsBigcardHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      NewCircularImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      // Cast happens after the app icon is found, so a missing icon is reported before a wrong
      // root type.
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

      // Reached only when all five lookups returned views.
      return new AdsBigcardHeaderBinding((RelativeLayout) rootView, adAppIcon, adHeaderLayout,
          adStars, headerLayout, nativeAdAttributionSmall, nativeAdTitle);
    }
    // Expands the id to its full name, for example com.sylalix.mobile:id/header_layout, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a full binding or this exception, never a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
