/*
 * Binds the views of the full_page_html_ad_layout layout to typed fields, including a WebView and
 * a call-to-action text view. inflate reads the layout and passes the root to bind. bind looks up
 * the required children by id, wraps the show_timer and swipe_up_arrow includes in their Day
 * bindings, and constructs the result. The root must be a RelativeLayout, and it is exposed both
 * by getRoot and as adContainer. Any missing required id makes bind throw instead of returning.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FullPageHtmlAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root. bind takes it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final EnglishFontTextView adCtaButton;

  @NonNull
  public final WebView adHtmlView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LayoutAdMandatoryShowTimerDayBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowDayBinding swipeUpArrow;

  private FullPageHtmlAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull EnglishFontTextView adCtaButton,
      @NonNull WebView adHtmlView, @NonNull EnglishFontTextView adReport,
      @NonNull RelativeLayout ctaLayout, @NonNull RelativeLayout footerLayout,
      @NonNull LayoutAdMandatoryShowTimerDayBinding showTimer,
      @NonNull LayoutAdSwipeUpArrowDayBinding swipeUpArrow) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adCtaButton = adCtaButton;
    this.adHtmlView = adHtmlView;
    this.adReport = adReport;
    this.ctaLayout = ctaLayout;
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
  public static FullPageHtmlAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageHtmlAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here. Attaching happens below, so this returns the
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.full_page_html_ad_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageHtmlAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout adContainer = (RelativeLayout) rootView;

      id = R.id.ad_cta_button;
      EnglishFontTextView adCtaButton = rootView.findViewById(id);
      if (adCtaButton == null) {
        break missingId;
      }

      id = R.id.ad_html_view;
      WebView adHtmlView = rootView.findViewById(id);
      if (adHtmlView == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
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

      id = R.id.show_timer;
      View showTimer = rootView.findViewById(id);
      if (showTimer == null) {
        break missingId;
      }
      // The nested bind validates the timer layout's own children, and a miss there throws with
      // that inner id.
      LayoutAdMandatoryShowTimerDayBinding binding_showTimer = LayoutAdMandatoryShowTimerDayBinding.bind(showTimer);

      id = R.id.swipe_up_arrow;
      View swipeUpArrow = rootView.findViewById(id);
      if (swipeUpArrow == null) {
        break missingId;
      }
      LayoutAdSwipeUpArrowDayBinding binding_swipeUpArrow = LayoutAdSwipeUpArrowDayBinding.bind(swipeUpArrow);

      // Reached only when every required view was found; the root is passed twice, as rootView and
      // as adContainer.
      return new FullPageHtmlAdLayoutBinding((RelativeLayout) rootView, adContainer, adCtaButton,
          adHtmlView, adReport, ctaLayout, footerLayout, binding_showTimer, binding_swipeUpArrow);
    }
    // e.g. "com.sylalix.mobile:id/cta_layout". Only the first missing view in the lookup order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
