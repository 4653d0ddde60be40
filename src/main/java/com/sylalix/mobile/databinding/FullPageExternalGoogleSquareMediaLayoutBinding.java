/*
 * Binds the square media variant of the full-page native ad: a NativeAdView root holding a
 * MediaView, a report label, a footer, included content under native_ad, and the shared timer and
 * swipe-up pieces. It follows the same inflate-then-bind path as the portrait variant but has no
 * mute or play/pause controls. bind checks six ids in order and throws with the name of the first
 * one that is absent.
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

public final class FullPageExternalGoogleSquareMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Unlike the portrait variant, the content under native_ad is bound with
   * ExternalAdContentLayoutBinding.
   */
  @NonNull
  public final ExternalAdContentLayoutBinding nativeAd;

  /**
   * This is the root itself, cast in bind, so it is the same instance that getRoot() returns.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  private FullPageExternalGoogleSquareMediaLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView adMedia, @NonNull EnglishFontTextView adReport,
      @NonNull RelativeLayout footerLayout, @NonNull ExternalAdContentLayoutBinding nativeAd,
      @NonNull NativeAdView nativeAdView,
      @NonNull LayoutAdMandatoryShowTimerBinding showTimer,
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
  public static FullPageExternalGoogleSquareMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageExternalGoogleSquareMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The call inflates without attaching so that bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.full_page_external_google_square_media_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageExternalGoogleSquareMediaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // For example, if show_timer is missing, the four earlier ids resolve, the content binding is
    // built and the root cast succeeds. Then id becomes show_timer and the block exits.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = (MediaView) rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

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
      // Any exception from the nested bind propagates from here, before the timer and arrow are
      // looked up.
      ExternalAdContentLayoutBinding binding_nativeAd = ExternalAdContentLayoutBinding.bind(nativeAd);

      // The root is cast in the middle of the lookups, so a wrong root type throws
      // ClassCastException before show_timer is checked.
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

      // This line is reached only when all six lookups succeed.
      return new FullPageExternalGoogleSquareMediaLayoutBinding((NativeAdView) rootView, adMedia,
          adReport, footerLayout, binding_nativeAd, nativeAdView, binding_showTimer,
          binding_swipeUpArrow);
    }
    // The id still holds the failed lookup, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
