/*
 * Binds the large native ad layout built on the Google Mobile Ads NativeAdView. It exposes the
 * icon, media, star rating, title, body, attribution and call-to-action views plus their header
 * and footer containers. The outer LinearLayout is the root; the NativeAdView is a descendant
 * found by ID. bind walks eleven IDs in a fixed order with a cast of the root partway through. A
 * binding is built only when every listed view is present and the root is a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class LargeAdmobAdInDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NewCircularImageView; findViewById's result is cast to this type on assignment, so
   * the layout must declare that class under ad_app_icon.
   */
  @NonNull
  public final NewCircularImageView adAppIcon;

  @NonNull
  public final RelativeLayout adFooterLayout;

  @NonNull
  public final LinearLayout adHeader;

  @NonNull
  public final RelativeLayout adHeaderLayout;

  /**
   * Google Mobile Ads MediaView, found under ad_media.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * The Google Mobile Ads NativeAdView container, which sits inside the root rather than being the
   * root.
   */
  @NonNull
  public final NativeAdView adView;

  /**
   * Same object as rootView: bind takes it by casting the root, not by ID lookup.
   */
  @NonNull
  public final LinearLayout admobBigAdInDescription;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  private LargeAdmobAdInDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewCircularImageView adAppIcon, @NonNull RelativeLayout adFooterLayout,
      @NonNull LinearLayout adHeader, @NonNull RelativeLayout adHeaderLayout,
      @NonNull MediaView adMedia, @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull LinearLayout admobBigAdInDescription,
      @NonNull EnglishFontTextView nativeAdAttributionSmall, @NonNull CustomFontTextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull CustomFontTextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adFooterLayout = adFooterLayout;
    this.adHeader = adHeader;
    this.adHeaderLayout = adHeaderLayout;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.admobBigAdInDescription = admobBigAdInDescription;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeAdmobAdInDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeAdmobAdInDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. With true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.large_admob_ad_in_description_layout, parent, false);
    // A true flag requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeAdmobAdInDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      NewCircularImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_footer_layout;
      RelativeLayout adFooterLayout = rootView.findViewById(id);
      if (adFooterLayout == null) {
        break missingId;
      }

      id = R.id.ad_header;
      LinearLayout adHeader = rootView.findViewById(id);
      if (adHeader == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      RelativeLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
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

      id = R.id.adView;
      NativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // This cast sits between the adView and attribution lookups. A root that is not a
      // LinearLayout therefore throws ClassCastException only after the first seven lookups pass.
      LinearLayout admobBigAdInDescription = (LinearLayout) rootView;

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
      CustomFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. Example: a missing native_ad_body
      // stops the walk after native_ad_attribution_small and jumps past this line.
      return new LargeAdmobAdInDescriptionLayoutBinding((LinearLayout) rootView, adAppIcon,
          adFooterLayout, adHeader, adHeaderLayout, adMedia, adStars, adView,
          admobBigAdInDescription, nativeAdAttributionSmall, nativeAdBody, nativeAdCallToAction,
          nativeAdTitle);
    }
    // id still holds the ID that failed, so the message names that one view as package:id/entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
