/*
 * Holds typed references to the views of the full-page native text ad layout, whose root is a
 * NativeAdView. Callers get an instance from inflate, which builds the layout and then binds it,
 * or from bind on a view tree they already have. Both paths end in bind, which looks up each
 * required child by id in a fixed order and throws on the first one that is absent. Every public
 * field is final and set once in the private constructor, so a binding stays tied to the one tree
 * it was made from. showTimer and swipeUpArrow are themselves bindings over included sub-layouts.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FullPageExternalGoogleNativeTextAdLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the bound view to NativeAdView, so a root of any
   * other type fails in bind with ClassCastException.
   */
  @NonNull
  private final NativeAdView rootView;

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
   * This is a nested binding rather than a plain view: bind wraps the view found under show_timer
   * with LayoutAdMandatoryShowTimerBinding.bind, and the timer's own children are reached through
   * this object.
   */
  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  private FullPageExternalGoogleNativeTextAdLayoutBinding(@NonNull NativeAdView rootView,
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
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageExternalGoogleNativeTextAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageExternalGoogleNativeTextAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false and adds the view by hand below, so bind receives the inflated
    // root itself; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.full_page_external_google_native_text_ad_layout, parent, false);
    // parent must be non-null when attachToParent is true, because a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageExternalGoogleNativeTextAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each lookup sets id before it searches, so after a break, id names the missing view. For
    // example, if ad_stars is absent, the six lookups before it succeed and the error reports
    // ad_stars.
    missingId: {
      id = R.id.ad_band_logo_layout;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view under this id has another type, and that case is not reported as a missing view.
      CardView adBandLogoLayout = (CardView) rootView.findViewById(id);
      if (adBandLogoLayout == null) {
        break missingId;
      }

      id = R.id.ad_brand_logo;
      ImageView adBrandLogo = (ImageView) rootView.findViewById(id);
      if (adBrandLogo == null) {
        break missingId;
      }

      id = R.id.ad_brand_name;
      EnglishFontTextView adBrandName = (EnglishFontTextView) rootView.findViewById(id);
      if (adBrandName == null) {
        break missingId;
      }

      id = R.id.ad_cta_button;
      EnglishFontTextView adCtaButton = (EnglishFontTextView) rootView.findViewById(id);
      if (adCtaButton == null) {
        break missingId;
      }

      id = R.id.ad_description;
      EnglishFontTextView adDescription = (EnglishFontTextView) rootView.findViewById(id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = (EnglishFontTextView) rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = (RatingBar) rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_title;
      EnglishFontTextView adTitle = (EnglishFontTextView) rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cta_layout;
      RelativeLayout ctaLayout = (RelativeLayout) rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.show_timer;
      View showTimer = rootView.findViewById(id);
      if (showTimer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before swipe_up_arrow is checked.
      LayoutAdMandatoryShowTimerBinding binding_showTimer = LayoutAdMandatoryShowTimerBinding.bind(showTimer);

      id = R.id.swipe_up_arrow;
      View swipeUpArrow = rootView.findViewById(id);
      if (swipeUpArrow == null) {
        break missingId;
      }
      LayoutAdSwipeUpArrowBinding binding_swipeUpArrow = LayoutAdSwipeUpArrowBinding.bind(swipeUpArrow);

      // This line is reached only when all fourteen lookups succeed. The root cast is the last
      // check, so a wrong root type is detected only after every child has been found.
      return new FullPageExternalGoogleNativeTextAdLayoutBinding((NativeAdView) rootView,
          adBandLogoLayout, adBrandLogo, adBrandName, adCtaButton, adDescription, adReport, adStars,
          adTitle, contentLayout, ctaLayout, footerLayout, rightArrow, binding_showTimer,
          binding_swipeUpArrow);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned partly built: any missing view ends here with an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
