/*
 * Wraps one inflated full-page carousel ad layout and keeps direct references to its views, so
 * callers never search the view tree themselves. inflate builds the hierarchy from the layout
 * resource and hands its root to bind. bind resolves every id once, binds the two included
 * sub-layouts through their own binding classes, and passes all results to the private
 * constructor. A missing view makes bind throw before any object is created, so a returned
 * instance has every field filled.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FullPageNativeCarouselAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView adBrandLogo;

  @NonNull
  public final EnglishFontTextView adBrandName;

  @NonNull
  public final RelativeLayout adHeaderLayout;

  @NonNull
  public final ImageButton adMoreOptions;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final EnglishFontTextView adTagData;

  @NonNull
  public final LinearLayout adTagDataLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final DiscreteScrollView recyclerview;

  /**
   * Holds the binding of the included timer layout rather than a plain view; the included view
   * itself is reached through that binding's getRoot.
   */
  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LinearLayout sliderLayout;

  /**
   * Like showTimer, this is the binding of an included layout, so its child views are reached
   * through it.
   */
  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  /**
   * Only stores the references it is given; all lookups and checks have already happened in bind.
   */
  private FullPageNativeCarouselAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCircularImageView adBrandLogo, @NonNull EnglishFontTextView adBrandName,
      @NonNull RelativeLayout adHeaderLayout, @NonNull ImageButton adMoreOptions,
      @NonNull EnglishFontTextView adReport, @NonNull RatingBar adStars,
      @NonNull EnglishFontTextView adTagData, @NonNull LinearLayout adTagDataLayout,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout headerLayout,
      @NonNull DiscreteScrollView recyclerview,
      @NonNull LayoutAdMandatoryShowTimerBinding showTimer, @NonNull LinearLayout sliderLayout,
      @NonNull LayoutAdSwipeUpArrowBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adBrandLogo = adBrandLogo;
    this.adBrandName = adBrandName;
    this.adHeaderLayout = adHeaderLayout;
    this.adMoreOptions = adMoreOptions;
    this.adReport = adReport;
    this.adStars = adStars;
    this.adTagData = adTagData;
    this.adTagDataLayout = adTagDataLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.recyclerview = recyclerview;
    this.showTimer = showTimer;
    this.sliderLayout = sliderLayout;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, typed as the layout's RelativeLayout root.
    return rootView;
  }

  @NonNull
  public static FullPageNativeCarouselAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageNativeCarouselAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. attachToRoot
    // stays false so the call returns the inflated view itself rather than the parent, and
    // attaching is then done by hand with addView. When attachToParent is true, the caller must
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.full_page_native_carousel_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageNativeCarouselAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The label lets any failed lookup jump to the error path while id still holds the id that was
    // just tried. For example, if ad_brand_logo is found but ad_brand_name is not, id equals
    // R.id.ad_brand_name after the break, and that name is reported.
    missingId: {
      id = R.id.ad_brand_logo;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // local type, so a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      NewCircularImageView adBrandLogo = rootView.findViewById(id);
      if (adBrandLogo == null) {
        break missingId;
      }

      id = R.id.ad_brand_name;
      EnglishFontTextView adBrandName = rootView.findViewById(id);
      if (adBrandName == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      RelativeLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ad_more_options;
      ImageButton adMoreOptions = rootView.findViewById(id);
      if (adMoreOptions == null) {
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

      id = R.id.ad_tag_data;
      EnglishFontTextView adTagData = rootView.findViewById(id);
      if (adTagData == null) {
        break missingId;
      }

      id = R.id.ad_tag_data_layout;
      LinearLayout adTagDataLayout = rootView.findViewById(id);
      if (adTagDataLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      DiscreteScrollView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.show_timer;
      View showTimer = rootView.findViewById(id);
      if (showTimer == null) {
        break missingId;
      }
      // Binding the include here resolves its children through that class as part of this call,
      // before the ids below are checked.
      LayoutAdMandatoryShowTimerBinding binding_showTimer = LayoutAdMandatoryShowTimerBinding.bind(showTimer);

      id = R.id.slider_layout;
      LinearLayout sliderLayout = rootView.findViewById(id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.swipe_up_arrow;
      View swipeUpArrow = rootView.findViewById(id);
      if (swipeUpArrow == null) {
        break missingId;
      }
      LayoutAdSwipeUpArrowBinding binding_swipeUpArrow = LayoutAdSwipeUpArrowBinding.bind(swipeUpArrow);

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FullPageNativeCarouselAdLayoutBinding((RelativeLayout) rootView, adBrandLogo,
          adBrandName, adHeaderLayout, adMoreOptions, adReport, adStars, adTagData, adTagDataLayout,
          footerLayout, headerLayout, recyclerview, binding_showTimer, sliderLayout,
          binding_swipeUpArrow);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
