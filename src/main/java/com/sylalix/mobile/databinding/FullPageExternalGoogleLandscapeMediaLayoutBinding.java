/*
 * Binds the views of the full_page_external_google_landscape_media_layout resource, whose root is
 * a Google NativeAdView holding a media view, a report label, a footer and three included
 * sub-layouts. The native_ad, show_timer and swipe_up_arrow includes are each wrapped in their own
 * binding class, so their children are reached through nativeAd, showTimer and swipeUpArrow. Both
 * inflate overloads end in bind, which resolves every reference once for the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FullPageExternalGoogleLandscapeMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ExternalAdContentLayoutBinding nativeAd;

  /**
   * Same object as getRoot, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  private FullPageExternalGoogleLandscapeMediaLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView adMedia, @NonNull EnglishFontTextView adReport,
      @NonNull RelativeLayout footerLayout, @NonNull ExternalAdContentLayoutBinding nativeAd,
      @NonNull NativeAdView nativeAdView, @NonNull LayoutAdMandatoryShowTimerBinding showTimer,
      @NonNull LayoutAdSwipeUpArrowBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.adReport = adReport;
    this.footerLayout = footerLayout;
    this.nativeAd = nativeAd;
    this.nativeAdView = nativeAdView;
    this.showTimer = showTimer;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageExternalGoogleLandscapeMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageExternalGoogleLandscapeMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below, so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.full_page_external_google_landscape_media_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageExternalGoogleLandscapeMediaLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If ad_media, ad_report and footer_layout exist but native_ad does not, the block exits with
    // id set to R.id.native_ad, and the later includes are never searched.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.native_ad;
      View nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }
      // Wrapped only after its root passes the null check; the views inside it are resolved by
      // ExternalAdContentLayoutBinding.bind.
      ExternalAdContentLayoutBinding binding_nativeAd = ExternalAdContentLayoutBinding.bind(nativeAd);

      // A root that is not a NativeAdView throws ClassCastException here, before show_timer is
      // checked.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.show_timer;
      View showTimer = rootView.findViewById(id);
      if (showTimer == null) {
        break missingId;
      }
      LayoutAdMandatoryShowTimerBinding binding_showTimer = LayoutAdMandatoryShowTimerBinding.bind(showTimer);

      id = R.id.swipe_up_arrow;
      View swipeUpArrow = rootView.findViewById(id);
      if (swipeUpArrow == null) {
        break missingId;
      }
      LayoutAdSwipeUpArrowBinding binding_swipeUpArrow = LayoutAdSwipeUpArrowBinding.bind(swipeUpArrow);

      return new FullPageExternalGoogleLandscapeMediaLayoutBinding((NativeAdView) rootView, adMedia,
          adReport, footerLayout, binding_nativeAd, nativeAdView, binding_showTimer,
          binding_swipeUpArrow);
    }
    // Reached only through a break. The message carries the package:type/name form of the first
    // missing id, such as the native_ad name in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
