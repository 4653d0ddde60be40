/*
 * Binds the views of the full_page_image_ad_layout layout to typed fields, including an ImageView,
 * a BlurImageView and a call-to-action text view. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each required child by id in a fixed order, binds the
 * show_timer and swipe_up_arrow includes through their Day bindings, and passes everything to the
 * private constructor. The root must be a RelativeLayout, and it serves both as getRoot and as
 * fullPageImageAdLayout. If an id is missing, bind throws and nothing is returned.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FullPageImageAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EnglishFontTextView adCtaButton;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final BlurImageView blurView;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * The root view itself, filled by casting rootView in bind, so it matches getRoot().
   */
  @NonNull
  public final RelativeLayout fullPageImageAdLayout;

  @NonNull
  public final LayoutAdMandatoryShowTimerDayBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowDayBinding swipeUpArrow;

  private FullPageImageAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EnglishFontTextView adCtaButton, @NonNull ImageView adImageView,
      @NonNull EnglishFontTextView adReport, @NonNull BlurImageView blurView,
      @NonNull RelativeLayout ctaLayout, @NonNull RelativeLayout footerLayout,
      @NonNull RelativeLayout fullPageImageAdLayout,
      @NonNull LayoutAdMandatoryShowTimerDayBinding showTimer,
      @NonNull LayoutAdSwipeUpArrowDayBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adCtaButton = adCtaButton;
    this.adImageView = adImageView;
    this.adReport = adReport;
    this.blurView = blurView;
    this.ctaLayout = ctaLayout;
    this.footerLayout = footerLayout;
    this.fullPageImageAdLayout = fullPageImageAdLayout;
    this.showTimer = showTimer;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller attaches getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater size LayoutParams correctly. Attaching is left to the check
    // below, so the layout root is what comes back.
    View root = inflater.inflate(R.layout.full_page_image_ad_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageImageAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_cta_button;
      EnglishFontTextView adCtaButton = rootView.findViewById(id);
      if (adCtaButton == null) {
        break missingId;
      }

      id = R.id.ad_image_view;
      ImageView adImageView = rootView.findViewById(id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.blur_view;
      // Must be a BlurImageView or a subclass, because the assignment casts whatever view
      // findViewById returns.
      BlurImageView blurView = rootView.findViewById(id);
      if (blurView == null) {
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

      // The cast comes after the first six lookups, so a root of the wrong type throws
      // ClassCastException only once those views were found.
      RelativeLayout fullPageImageAdLayout = (RelativeLayout) rootView;

      id = R.id.show_timer;
      View showTimer = rootView.findViewById(id);
      if (showTimer == null) {
        break missingId;
      }
      // The nested bind throws by itself if the timer layout lacks one of its own required
      // children.
      LayoutAdMandatoryShowTimerDayBinding binding_showTimer = LayoutAdMandatoryShowTimerDayBinding.bind(showTimer);

      id = R.id.swipe_up_arrow;
      View swipeUpArrow = rootView.findViewById(id);
      if (swipeUpArrow == null) {
        break missingId;
      }
      LayoutAdSwipeUpArrowDayBinding binding_swipeUpArrow = LayoutAdSwipeUpArrowDayBinding.bind(swipeUpArrow);

      // Reached only after all eight required views were found; the root appears both as rootView
      // and as fullPageImageAdLayout.
      return new FullPageImageAdLayoutBinding((RelativeLayout) rootView, adCtaButton, adImageView,
          adReport, blurView, ctaLayout, footerLayout, fullPageImageAdLayout, binding_showTimer,
          binding_swipeUpArrow);
    }
    // The message names the view by its full resource name, e.g.
    // "com.sylalix.mobile:id/blur_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
