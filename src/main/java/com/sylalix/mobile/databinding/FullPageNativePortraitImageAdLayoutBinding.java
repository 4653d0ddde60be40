/*
 * Collects the views of a full-page native ad with a portrait image into one object. This includes
 * nested bindings for three included sub-layouts: the ad content block, the mandatory show timer
 * and the swipe-up arrow. inflate creates the tree and delegates to bind, which finds each child
 * by ID in a fixed order. When a child is an included layout, bind immediately binds that subtree
 * with its own binding class. The outer binding is built only after all eight children are found.
 * A view missing inside an included layout is reported by that nested bind instead.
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

/**
 * Binds full_page_native_portrait_image_ad_layout: a full-page native ad with a portrait image.
 */
public final class FullPageNativePortraitImageAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included content block. Its inner views are reached through this object rather
   * than from this class's root.
   */
  @NonNull
  public final AdContentNativePortraitImageLayoutBinding adContentLayout;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final BlurImageView blurView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  private FullPageNativePortraitImageAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AdContentNativePortraitImageLayoutBinding adContentLayout, @NonNull ImageView adImageView, @NonNull EnglishFontTextView adReport, @NonNull BlurImageView blurView, @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout footerLayout, @NonNull LayoutAdMandatoryShowTimerBinding showTimer, @NonNull LayoutAdSwipeUpArrowBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.adImageView = adImageView;
    this.adReport = adReport;
    this.blurView = blurView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.showTimer = showTimer;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageNativePortraitImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageNativePortraitImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.full_page_native_portrait_image_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageNativePortraitImageAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.ad_content_layout;
      View adContentLayout = rootView.findViewById(id);
      if (adContentLayout == null) {
        break missingId;
      }
      // Binds the included subtree as soon as it is found. A view missing inside it makes the
      // nested bind throw before the remaining outer views are checked.
      AdContentNativePortraitImageLayoutBinding binding_adContentLayout = AdContentNativePortraitImageLayoutBinding.bind(adContentLayout);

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
      BlurImageView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.show_timer;
      View showTimer = rootView.findViewById(id);
      if (showTimer == null) {
        break missingId;
      }
      // The view found under show_timer is the root passed to the timer's own binding. The same
      // nested step follows for the swipe-up arrow.
      LayoutAdMandatoryShowTimerBinding binding_showTimer = LayoutAdMandatoryShowTimerBinding.bind(showTimer);

      id = R.id.swipe_up_arrow;
      View swipeUpArrow = rootView.findViewById(id);
      if (swipeUpArrow == null) {
        break missingId;
      }
      LayoutAdSwipeUpArrowBinding binding_swipeUpArrow = LayoutAdSwipeUpArrowBinding.bind(swipeUpArrow);

      // Reached only after every lookup and nested bind succeeded. The cast requires a
      // RelativeLayout root.
      return new FullPageNativePortraitImageAdLayoutBinding((RelativeLayout) rootView, binding_adContentLayout, adImageView, adReport, blurView, contentLayout, footerLayout, binding_showTimer, binding_swipeUpArrow);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
