/*
 * Binds embedded_native_text_layout, which has a RelativeLayout root, to twelve typed final fields
 * of image, card, text and layout views. Both inflate methods inflate the layout detached and pass
 * its root to bind, which resolves every child once in a fixed order. A missing child stops bind
 * with a NullPointerException naming that child's id, so a binding is only ever built with every
 * field set.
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

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class EmbeddedNativeTextLayoutBinding implements ViewBinding {
  /**
   * The same object as nativeAdContainer; callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adBrandLogo;

  @NonNull
  public final CardView adBrandLogoLayout;

  @NonNull
  public final EnglishFontTextView adBrandName;

  @NonNull
  public final LinearLayout adHeaderLayout;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final EnglishFontTextView adTagData;

  @NonNull
  public final EnglishFontTextView adTitle;

  @NonNull
  public final EnglishFontTextView ctBtn;

  @NonNull
  public final RelativeLayout ctaLayout;

  /**
   * Holds the root itself rather than a child, unlike the field of the same name in the Google
   * native binding, where it is found by id.
   */
  @NonNull
  public final RelativeLayout nativeAdContainer;

  @NonNull
  public final RelativeLayout nativeBannerLayout;

  @NonNull
  public final ImageView rightArrow;

  private EmbeddedNativeTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adBrandLogo, @NonNull CardView adBrandLogoLayout,
      @NonNull EnglishFontTextView adBrandName, @NonNull LinearLayout adHeaderLayout,
      @NonNull EnglishFontTextView adReport, @NonNull EnglishFontTextView adTagData,
      @NonNull EnglishFontTextView adTitle, @NonNull EnglishFontTextView ctBtn,
      @NonNull RelativeLayout ctaLayout, @NonNull RelativeLayout nativeAdContainer,
      @NonNull RelativeLayout nativeBannerLayout, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.adBrandLogo = adBrandLogo;
    this.adBrandLogoLayout = adBrandLogoLayout;
    this.adBrandName = adBrandName;
    this.adHeaderLayout = adHeaderLayout;
    this.adReport = adReport;
    this.adTagData = adTagData;
    this.adTitle = adTitle;
    this.ctBtn = ctBtn;
    this.ctaLayout = ctaLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeBannerLayout = nativeBannerLayout;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedNativeTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedNativeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case so the call returns the layout's root, not parent. parent,
    // if given, only shapes the root's layout params, and the optional attach happens next.
    View root = inflater.inflate(R.layout.embedded_native_text_layout, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedNativeTextLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // A failed check breaks out of this block to the throw below, with id left on the view that
    // was missing. For example, if ad_title is absent, the six lookups before it succeed and the
    // message names ad_title.
    missingId: {
      id = R.id.ad_brand_logo;
      ImageView adBrandLogo = rootView.findViewById(id);
      if (adBrandLogo == null) {
        break missingId;
      }

      id = R.id.ad_brand_logo_layout;
      CardView adBrandLogoLayout = rootView.findViewById(id);
      if (adBrandLogoLayout == null) {
        break missingId;
      }

      id = R.id.ad_brand_name;
      EnglishFontTextView adBrandName = rootView.findViewById(id);
      if (adBrandName == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      LinearLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.ad_tag_data;
      EnglishFontTextView adTagData = rootView.findViewById(id);
      if (adTagData == null) {
        break missingId;
      }

      id = R.id.ad_title;
      EnglishFontTextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.ct_btn;
      EnglishFontTextView ctBtn = rootView.findViewById(id);
      if (ctBtn == null) {
        break missingId;
      }

      id = R.id.cta_layout;
      RelativeLayout ctaLayout = rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      // The root is cast here, after cta_layout and before native_banner_layout. A root that is
      // not a RelativeLayout therefore throws ClassCastException at this point, and the last two
      // lookups never run.
      RelativeLayout nativeAdContainer = (RelativeLayout) rootView;

      id = R.id.native_banner_layout;
      RelativeLayout nativeBannerLayout = rootView.findViewById(id);
      if (nativeBannerLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      return new EmbeddedNativeTextLayoutBinding((RelativeLayout) rootView, adBrandLogo,
          adBrandLogoLayout, adBrandName, adHeaderLayout, adReport, adTagData, adTitle, ctBtn,
          ctaLayout, nativeAdContainer, nativeBannerLayout, rightArrow);
    }
    // Turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
