/*
 * Binds the views of the full_page_facebook_square_media_layout layout to typed fields. Its
 * fields, lookup order and nested bindings match the landscape binding, and only the inflated
 * layout resource differs. inflate reads the layout and calls bind, and bind resolves ad_report,
 * footer_layout, native_ad, native_ad_media, show_timer and swipe_up_arrow in that order. It then
 * passes them with the root to the private constructor. The root has to be a NativeAdLayout,
 * because getRoot and nativeAdContainer both return it.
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

public final class FullPageFacebookSquareMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final FbExternalSquareAndLandscapeAdContentLayoutBinding nativeAd;

  /**
   * Not a separate child view: bind assigns the cast root here, so this field and getRoot() refer
   * to one object.
   */
  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  private FullPageFacebookSquareMediaLayoutBinding(@NonNull NativeAdLayout rootView,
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
  public static FullPageFacebookSquareMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageFacebookSquareMediaLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can make matching LayoutParams; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.full_page_facebook_square_media_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageFacebookSquareMediaLayoutBinding bind(@NonNull View rootView) {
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
      // The included content view is bound with the same binding class the landscape layout uses,
      // and it throws if its own children are missing.
      FbExternalSquareAndLandscapeAdContentLayoutBinding binding_nativeAd = FbExternalSquareAndLandscapeAdContentLayoutBinding.bind(nativeAd);

      // Throws ClassCastException if the root is not a NativeAdLayout. This happens after
      // ad_report, footer_layout and native_ad were already found.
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

      // Reached only if all six lookups succeeded.
      return new FullPageFacebookSquareMediaLayoutBinding((NativeAdLayout) rootView, adReport,
          footerLayout, binding_nativeAd, nativeAdContainer, nativeAdMedia, binding_showTimer,
          binding_swipeUpArrow);
    }
    // getResourceName gives "package:type/entry", e.g. "com.sylalix.mobile:id/swipe_up_arrow",
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
