/*
 * Binds the views of the full_page_facebook_portrait_media_layout layout to typed fields for
 * direct use. inflate reads the layout and hands the root to bind, which looks up each required
 * child by id. bind wraps the included native_ad, show_timer and swipe_up_arrow views in their own
 * bindings and then builds the object. The root doubles as nativeAdView and must be a
 * NativeAdLayout. Unlike the landscape and square bindings, native_ad here is bound as
 * FbAdContentPortraitLayoutBinding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FullPageFacebookPortraitMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final FbAdContentPortraitLayoutBinding nativeAd;

  @NonNull
  public final MediaView nativeAdMedia;

  /**
   * Holds the root itself, not a child found by id, so it and getRoot() always return the same
   * NativeAdLayout.
   */
  @NonNull
  public final NativeAdLayout nativeAdView;

  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  private FullPageFacebookPortraitMediaLayoutBinding(@NonNull NativeAdLayout rootView,
      @NonNull EnglishFontTextView adReport, @NonNull RelativeLayout footerLayout,
      @NonNull FbAdContentPortraitLayoutBinding nativeAd, @NonNull MediaView nativeAdMedia,
      @NonNull NativeAdLayout nativeAdView, @NonNull LayoutAdMandatoryShowTimerBinding showTimer,
      @NonNull LayoutAdSwipeUpArrowBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adReport = adReport;
    this.footerLayout = footerLayout;
    this.nativeAd = nativeAd;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdView = nativeAdView;
    this.showTimer = showTimer;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageFacebookPortraitMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageFacebookPortraitMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the value returned here is
    // always the layout root and never parent.
    View root = inflater.inflate(R.layout.full_page_facebook_portrait_media_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageFacebookPortraitMediaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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
      // Any required view missing inside the included portrait content layout makes this nested
      // bind throw, naming that inner id.
      FbAdContentPortraitLayoutBinding binding_nativeAd = FbAdContentPortraitLayoutBinding.bind(nativeAd);

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      // This cast comes after the native_ad_media lookup. A root of another type throws
      // ClassCastException here, not the missing-view error.
      NativeAdLayout nativeAdView = (NativeAdLayout) rootView;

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

      // The root is cast a second time for the constructor. It is the same object as nativeAdView.
      return new FullPageFacebookPortraitMediaLayoutBinding((NativeAdLayout) rootView, adReport,
          footerLayout, binding_nativeAd, nativeAdMedia, nativeAdView, binding_showTimer,
          binding_swipeUpArrow);
    }
    // The message carries the resource name, e.g. "com.sylalix.mobile:id/show_timer", rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
