/*
 * Wraps the tree of embedded_google_native_layout, whose root is a Google Mobile Ads NativeAdView,
 * in a holder that exposes each required child as a typed final field. Both inflate methods end in
 * bind, and a root inflated elsewhere can be passed to bind directly. bind resolves every child
 * once, so later code reads fields instead of repeating findViewById. It fails at once, naming the
 * first absent view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class EmbeddedGoogleNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adAppIcon;

  @NonNull
  public final EnglishFontTextView adBody;

  @NonNull
  public final CardView adBrandLogoLayout;

  @NonNull
  public final EnglishFontTextView adCallToAction;

  @NonNull
  public final LinearLayout adHeaderLayout;

  @NonNull
  public final EnglishFontTextView adHeadline;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final EnglishFontTextView adTag;

  @NonNull
  public final RelativeLayout ctaLayout;

  /**
   * Resolved by its native_ad_container id, unlike nativeAdLayout, which is the root.
   */
  @NonNull
  public final RelativeLayout nativeAdContainer;

  /**
   * Not looked up by id: bind stores the root itself here, so this is always the same object as
   * the private rootView returned by getRoot.
   */
  @NonNull
  public final NativeAdView nativeAdLayout;

  @NonNull
  public final ImageView rightArrow;

  private EmbeddedGoogleNativeLayoutBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView adAppIcon, @NonNull EnglishFontTextView adBody,
      @NonNull CardView adBrandLogoLayout, @NonNull EnglishFontTextView adCallToAction,
      @NonNull LinearLayout adHeaderLayout, @NonNull EnglishFontTextView adHeadline,
      @NonNull EnglishFontTextView adReport, @NonNull EnglishFontTextView adTag,
      @NonNull RelativeLayout ctaLayout, @NonNull RelativeLayout nativeAdContainer,
      @NonNull NativeAdView nativeAdLayout, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adBrandLogoLayout = adBrandLogoLayout;
    this.adCallToAction = adCallToAction;
    this.adHeaderLayout = adHeaderLayout;
    this.adHeadline = adHeadline;
    this.adReport = adReport;
    this.adTag = adTag;
    this.ctaLayout = ctaLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdLayout = nativeAdLayout;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedGoogleNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedGoogleNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever the caller asked, so parent only supplies layout
    // params for the root. Attaching by hand below keeps root pointing at the layout's own root.
    // Inflating with attach set to true would return the parent instead, and bind would then
    // search from the wrong view.
    View root = inflater.inflate(R.layout.embedded_google_native_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedGoogleNativeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block past the return and lands on the throw,
    // with id still holding the view just searched. For example, if ad_body and right_arrow are
    // both absent, the walk stops at ad_body and only that name reaches the message.
    missingId: {
      id = R.id.ad_app_icon;
      MediaView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      EnglishFontTextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_brand_logo_layout;
      CardView adBrandLogoLayout = rootView.findViewById(id);
      if (adBrandLogoLayout == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      EnglishFontTextView adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      LinearLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      EnglishFontTextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.ad_tag;
      EnglishFontTextView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.cta_layout;
      RelativeLayout ctaLayout = rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      RelativeLayout nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // This cast runs before right_arrow is looked up, so a root that is not a NativeAdView
      // throws ClassCastException here rather than any missing-view report for right_arrow.
      NativeAdView nativeAdLayout = (NativeAdView) rootView;

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      return new EmbeddedGoogleNativeLayoutBinding((NativeAdView) rootView, adAppIcon, adBody,
          adBrandLogoLayout, adCallToAction, adHeaderLayout, adHeadline, adReport, adTag, ctaLayout,
          nativeAdContainer, nativeAdLayout, rightArrow);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
