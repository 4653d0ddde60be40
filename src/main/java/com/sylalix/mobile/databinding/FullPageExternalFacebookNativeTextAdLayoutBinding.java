/*
 * Binds the views of the full_page_external_facebook_native_text_ad_layout resource, whose root is
 * a Facebook NativeAdLayout. That root contains text fields, a rating bar, an icon MediaView,
 * content, footer and call-to-action areas, and a card for the image. Two included sub-layouts,
 * the show timer and the swipe-up arrow, are not kept as plain views: each is wrapped in its own
 * binding class, and callers reach their children through showTimer and swipeUpArrow. Both inflate
 * overloads end in bind, which resolves every reference once and passes them to the private
 * constructor, after which all fields stay fixed.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FullPageExternalFacebookNativeTextAdLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final EnglishFontTextView nativeAdBody;

  @NonNull
  public final EnglishFontTextView nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final EnglishFontTextView nativeAdSocialContext;

  @NonNull
  public final EnglishFontTextView nativeAdTitle;

  /**
   * Same object as getRoot: bind casts the root instead of searching for it by id.
   */
  @NonNull
  public final NativeAdLayout nativeAdView;

  @NonNull
  public final ImageView rightArrow;

  /**
   * A binding of the included timer layout rather than a View; its root is the view found under
   * show_timer.
   */
  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  /**
   * Wrapped the same way as showTimer, around the view found under swipe_up_arrow.
   */
  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  private FullPageExternalFacebookNativeTextAdLayoutBinding(@NonNull NativeAdLayout rootView,
      @NonNull EnglishFontTextView adReport, @NonNull RatingBar adStars,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout ctaLayout,
      @NonNull RelativeLayout footerLayout, @NonNull CardView imageLayout,
      @NonNull EnglishFontTextView nativeAdBody,
      @NonNull EnglishFontTextView nativeAdCallToAction, @NonNull MediaView nativeAdIcon,
      @NonNull EnglishFontTextView nativeAdSocialContext,
      @NonNull EnglishFontTextView nativeAdTitle, @NonNull NativeAdLayout nativeAdView,
      @NonNull ImageView rightArrow, @NonNull LayoutAdMandatoryShowTimerBinding showTimer,
      @NonNull LayoutAdSwipeUpArrowBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adReport = adReport;
    this.adStars = adStars;
    this.contentLayout = contentLayout;
    this.ctaLayout = ctaLayout;
    this.footerLayout = footerLayout;
    this.imageLayout = imageLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdView = nativeAdView;
    this.rightArrow = rightArrow;
    this.showTimer = showTimer;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageExternalFacebookNativeTextAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageExternalFacebookNativeTextAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so that bind
    // always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.full_page_external_facebook_native_text_ad_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageExternalFacebookNativeTextAdLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run from ad_report through swipe_up_arrow in a fixed order. If every view up to
    // footer_layout exists but imageLayout does not, the block exits with id set to
    // R.id.imageLayout, and nothing after it is searched.
    missingId: {
      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cta_layout;
      RelativeLayout ctaLayout = rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      EnglishFontTextView nativeAdBody = rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      EnglishFontTextView nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      MediaView nativeAdIcon = rootView.findViewById(id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      EnglishFontTextView nativeAdSocialContext = rootView.findViewById(id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      EnglishFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root itself is the native ad view. A root that is
      // not a NativeAdLayout throws ClassCastException here, once the eleven lookups above have
      // succeeded and before right_arrow is checked.
      NativeAdLayout nativeAdView = (NativeAdLayout) rootView;

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.show_timer;
      // The include's root is found as a plain View and checked for null before it is wrapped.
      // Views inside it are resolved by LayoutAdMandatoryShowTimerBinding.bind, not by the checks
      // in this method.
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
      // This is the last lookup, so reaching the return below means every required view here was
      // found.
      LayoutAdSwipeUpArrowBinding binding_swipeUpArrow = LayoutAdSwipeUpArrowBinding.bind(swipeUpArrow);

      return new FullPageExternalFacebookNativeTextAdLayoutBinding((NativeAdLayout) rootView,
          adReport, adStars, contentLayout, ctaLayout, footerLayout, imageLayout, nativeAdBody,
          nativeAdCallToAction, nativeAdIcon, nativeAdSocialContext, nativeAdTitle, nativeAdView,
          rightArrow, binding_showTimer, binding_swipeUpArrow);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the
    // failing id, so the imageLayout example produces a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
