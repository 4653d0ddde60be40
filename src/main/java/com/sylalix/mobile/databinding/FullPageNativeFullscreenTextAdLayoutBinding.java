/*
 * Holds references to every view of the full-page text ad layout, each resolved once from an
 * inflated or existing view tree. inflate creates the tree from the layout resource and passes its
 * root to bind. bind checks each required id in turn, binds the included timer and swipe-up
 * sub-layouts through their own binding classes, and only then calls the private constructor. Any
 * missing view ends in a NullPointerException naming that id, so a half-filled instance is never
 * returned.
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

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * The private constructor means instances are obtained only through bind or the inflate overloads.
 */
public final class FullPageNativeFullscreenTextAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView adBandLogoLayout;

  @NonNull
  public final ImageView adBrandLogo;

  @NonNull
  public final EnglishFontTextView adBrandName;

  @NonNull
  public final EnglishFontTextView adCtaButton;

  @NonNull
  public final EnglishFontTextView adDescription;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final EnglishFontTextView adTitle;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Holds the timer sub-layout's binding, not a view; the included view is its getRoot.
   */
  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  /**
   * Holds the swipe-up arrow sub-layout's binding; its children are reached through that object.
   */
  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  /**
   * Plain assignment of already-checked references; no lookups or validation happen here.
   */
  private FullPageNativeFullscreenTextAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView adBandLogoLayout, @NonNull ImageView adBrandLogo,
      @NonNull EnglishFontTextView adBrandName, @NonNull EnglishFontTextView adCtaButton,
      @NonNull EnglishFontTextView adDescription, @NonNull EnglishFontTextView adReport,
      @NonNull RatingBar adStars, @NonNull EnglishFontTextView adTitle,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout ctaLayout,
      @NonNull RelativeLayout footerLayout, @NonNull ImageView rightArrow,
      @NonNull LayoutAdMandatoryShowTimerBinding showTimer,
      @NonNull LayoutAdSwipeUpArrowBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adBandLogoLayout = adBandLogoLayout;
    this.adBrandLogo = adBrandLogo;
    this.adBrandName = adBrandName;
    this.adCtaButton = adCtaButton;
    this.adDescription = adDescription;
    this.adReport = adReport;
    this.adStars = adStars;
    this.adTitle = adTitle;
    this.contentLayout = contentLayout;
    this.ctaLayout = ctaLayout;
    this.footerLayout = footerLayout;
    this.rightArrow = rightArrow;
    this.showTimer = showTimer;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, as the RelativeLayout that the bind cast enforced.
    return rootView;
  }

  @NonNull
  public static FullPageNativeFullscreenTextAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root with no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageNativeFullscreenTextAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view rather than the parent. The parent
    // still supplies layout parameters, and addView attaches the view afterwards when asked. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.full_page_native_fullscreen_text_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageNativeFullscreenTextAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing id. For example, if
    // the first eleven lookups succeed and right_arrow is absent, id is R.id.right_arrow when the
    // block is left.
    missingId: {
      id = R.id.ad_band_logo_layout;
      // The generic findViewById result is cast to CardView on assignment; a view of another type
      // under this id throws ClassCastException rather than hitting the null check.
      CardView adBandLogoLayout = rootView.findViewById(id);
      if (adBandLogoLayout == null) {
        break missingId;
      }

      id = R.id.ad_brand_logo;
      ImageView adBrandLogo = rootView.findViewById(id);
      if (adBrandLogo == null) {
        break missingId;
      }

      id = R.id.ad_brand_name;
      EnglishFontTextView adBrandName = rootView.findViewById(id);
      if (adBrandName == null) {
        break missingId;
      }

      id = R.id.ad_cta_button;
      EnglishFontTextView adCtaButton = rootView.findViewById(id);
      if (adCtaButton == null) {
        break missingId;
      }

      id = R.id.ad_description;
      EnglishFontTextView adDescription = rootView.findViewById(id);
      if (adDescription == null) {
        break missingId;
      }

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

      id = R.id.ad_title;
      EnglishFontTextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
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

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.show_timer;
      View showTimer = rootView.findViewById(id);
      if (showTimer == null) {
        break missingId;
      }
      // The included layout is bound immediately, so its children are resolved before
      // swipe_up_arrow is looked up.
      LayoutAdMandatoryShowTimerBinding binding_showTimer = LayoutAdMandatoryShowTimerBinding.bind(showTimer);

      id = R.id.swipe_up_arrow;
      View swipeUpArrow = rootView.findViewById(id);
      if (swipeUpArrow == null) {
        break missingId;
      }
      LayoutAdSwipeUpArrowBinding binding_swipeUpArrow = LayoutAdSwipeUpArrowBinding.bind(swipeUpArrow);

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FullPageNativeFullscreenTextAdLayoutBinding((RelativeLayout) rootView,
          adBandLogoLayout, adBrandLogo, adBrandName, adCtaButton, adDescription, adReport, adStars,
          adTitle, contentLayout, ctaLayout, footerLayout, rightArrow, binding_showTimer,
          binding_swipeUpArrow);
    }
    // The numeric id is converted to its package:type/entry resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
