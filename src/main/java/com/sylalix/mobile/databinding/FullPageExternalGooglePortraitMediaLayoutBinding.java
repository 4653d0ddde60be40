/*
 * Binds the portrait media variant of the full-page native ad, whose root is a NativeAdView
 * holding a MediaView, a mute control, a play/pause overlay, a footer, and the shared timer and
 * swipe-up pieces. inflate builds the layout and hands it to bind. bind finds each required view
 * by id in a fixed order, wraps the five included sub-layouts in their own bindings, and throws on
 * the first id that is absent. The nativeAdView field and getRoot() return the same root object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FullPageExternalGooglePortraitMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final MuteLayoutBinding adMuteLayout;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * This is a binding over the content included under native_ad, built with
   * AdContentNativePortraitImageLayoutBinding.bind.
   */
  @NonNull
  public final AdContentNativePortraitImageLayoutBinding nativeAd;

  /**
   * This is not a separate child: bind sets it to the root cast to NativeAdView, so it is the same
   * instance that getRoot() returns.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Wraps the view under play_pause_actual_layout, while playPauseLayout is the FrameLayout under
   * a different id. The two views are looked up independently.
   */
  @NonNull
  public final FullPageExternalGooglePortraitPlayPauseLayoutBinding playPauseActualLayout;

  @NonNull
  public final FrameLayout playPauseLayout;

  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  private FullPageExternalGooglePortraitMediaLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView adMedia, @NonNull MuteLayoutBinding adMuteLayout,
      @NonNull EnglishFontTextView adReport, @NonNull RelativeLayout footerLayout,
      @NonNull AdContentNativePortraitImageLayoutBinding nativeAd,
      @NonNull NativeAdView nativeAdView,
      @NonNull FullPageExternalGooglePortraitPlayPauseLayoutBinding playPauseActualLayout,
      @NonNull FrameLayout playPauseLayout, @NonNull LayoutAdMandatoryShowTimerBinding showTimer,
      @NonNull LayoutAdSwipeUpArrowBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.adMuteLayout = adMuteLayout;
    this.adReport = adReport;
    this.footerLayout = footerLayout;
    this.nativeAd = nativeAd;
    this.nativeAdView = nativeAdView;
    this.playPauseActualLayout = playPauseActualLayout;
    this.playPauseLayout = playPauseLayout;
    this.showTimer = showTimer;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageExternalGooglePortraitMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageExternalGooglePortraitMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The call inflates without attaching, so that bind gets the layout root rather than the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.full_page_external_google_portrait_media_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageExternalGooglePortraitMediaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // For example, if footer_layout is missing, ad_media, ad_mute_layout and ad_report have been
    // found and the mute binding is already built, and the error then names footer_layout.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = (MediaView) rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_mute_layout;
      View adMuteLayout = rootView.findViewById(id);
      if (adMuteLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found. Any exception it throws propagates from
      // here, before the later ids are checked.
      MuteLayoutBinding binding_adMuteLayout = MuteLayoutBinding.bind(adMuteLayout);

      id = R.id.ad_report;
      EnglishFontTextView adReport = (EnglishFontTextView) rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.native_ad;
      View nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }
      AdContentNativePortraitImageLayoutBinding binding_nativeAd = AdContentNativePortraitImageLayoutBinding.bind(nativeAd);

      // There is no lookup and no id change here; the root itself is used. A root that is not a
      // NativeAdView throws ClassCastException at this cast, before the play/pause lookups run.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.play_pause_actual_layout;
      View playPauseActualLayout = rootView.findViewById(id);
      if (playPauseActualLayout == null) {
        break missingId;
      }
      FullPageExternalGooglePortraitPlayPauseLayoutBinding binding_playPauseActualLayout = FullPageExternalGooglePortraitPlayPauseLayoutBinding.bind(playPauseActualLayout);

      id = R.id.play_pause_layout;
      FrameLayout playPauseLayout = (FrameLayout) rootView.findViewById(id);
      if (playPauseLayout == null) {
        break missingId;
      }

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

      // All nine id lookups have passed. The root cast here repeats the earlier one and succeeds
      // for the same object.
      return new FullPageExternalGooglePortraitMediaLayoutBinding((NativeAdView) rootView, adMedia,
          binding_adMuteLayout, adReport, footerLayout, binding_nativeAd, nativeAdView,
          binding_playPauseActualLayout, playPauseLayout, binding_showTimer, binding_swipeUpArrow);
    }
    // The id still holds the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
