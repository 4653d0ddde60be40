/*
 * Binds the views of the full_page_facebook_landscape_media_layout layout to typed fields, so
 * callers reach each child without looking it up themselves. Both inflate overloads read the
 * layout and pass its root to bind. bind finds each required child by id, binds the three included
 * sub-layouts through their own bind methods, and then calls the private constructor. The root
 * must be a NativeAdLayout, and it is returned both by getRoot and as nativeAdContainer. If any
 * required id is absent, bind throws a NullPointerException, so a half-filled binding is never
 * returned.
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

public final class FullPageFacebookLandscapeMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final FbExternalSquareAndLandscapeAdContentLayoutBinding nativeAd;

  /**
   * Same object as the root view, since bind fills both from one cast. No separate container child
   * is looked up.
   */
  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  private FullPageFacebookLandscapeMediaLayoutBinding(@NonNull NativeAdLayout rootView,
      @NonNull EnglishFontTextView adReport, @NonNull RelativeLayout footerLayout,
      @NonNull FbExternalSquareAndLandscapeAdContentLayoutBinding nativeAd,
      @NonNull NativeAdLayout nativeAdContainer, @NonNull MediaView nativeAdMedia,
      @NonNull LayoutAdMandatoryShowTimerBinding showTimer,
      @NonNull LayoutAdSwipeUpArrowBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adReport = adReport;
    this.footerLayout = footerLayout;
    this.nativeAd = nativeAd;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdMedia = nativeAdMedia;
    this.showTimer = showTimer;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageFacebookLandscapeMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent LayoutParams and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageFacebookLandscapeMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater build LayoutParams for the
    // parent's type, yet it still returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.full_page_facebook_landscape_media_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageFacebookLandscapeMediaLayoutBinding bind(@NonNull View rootView) {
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
      // The nested bind checks the included layout's own children and can throw on its own before
      // the later ids here are tried.
      FbExternalSquareAndLandscapeAdContentLayoutBinding binding_nativeAd = FbExternalSquareAndLandscapeAdContentLayoutBinding.bind(nativeAd);

      // The cast throws ClassCastException if the layout root is not a NativeAdLayout, even though
      // the lookups above have already passed.
      NativeAdLayout nativeAdContainer = (NativeAdLayout) rootView;

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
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

      // Reached only when every lookup found its view; any miss leaves the block through a break
      // instead.
      return new FullPageFacebookLandscapeMediaLayoutBinding((NativeAdLayout) rootView, adReport,
          footerLayout, binding_nativeAd, nativeAdContainer, nativeAdMedia, binding_showTimer,
          binding_swipeUpArrow);
    }
    // This is the full name, e.g. "com.sylalix.mobile:id/ad_report", so the message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
