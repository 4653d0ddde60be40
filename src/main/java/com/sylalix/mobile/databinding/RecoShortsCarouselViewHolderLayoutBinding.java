/*
 * Binds the reco_shorts_carousel_view_holder_layout views to typed fields. Either inflate overload
 * builds the hierarchy, then bind checks six ids in a fixed order and builds the binding only when
 * all are found; otherwise it throws a NullPointerException carrying the first missing id's
 * resource name. The carousel is looked up as a DiscreteScrollView and the headings as
 * CustomFontTextView, so the layout must use those classes. The same ids as the image carousel
 * binding are used, so both layouts must declare them.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class RecoShortsCarouselViewHolderLayoutBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout homeNewsSliderLayout;

@NonNull
public final DiscreteScrollView recyclerview;

@NonNull
public final RelativeLayout sectionLayout;

@NonNull
public final CustomFontTextView sectionShowAllButton;

@NonNull
public final CustomFontTextView tvSubtitle;

@NonNull
public final CustomFontTextView tvTopic;

/**
 * Kept private so a binding can only be built from views bind has already found.
 */
private RecoShortsCarouselViewHolderLayoutBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout homeNewsSliderLayout, @NonNull DiscreteScrollView recyclerview,
    @NonNull RelativeLayout sectionLayout, @NonNull CustomFontTextView sectionShowAllButton,
    @NonNull CustomFontTextView tvSubtitle, @NonNull CustomFontTextView tvTopic) {
  this.rootView = rootView;
  this.homeNewsSliderLayout = homeNewsSliderLayout;
  this.recyclerview = recyclerview;
  this.sectionLayout = sectionLayout;
  this.sectionShowAllButton = sectionShowAllButton;
  this.tvSubtitle = tvSubtitle;
  this.tvTopic = tvTopic;
}

@Override
@NonNull
public LinearLayout getRoot() {
  // Returns the view passed to bind, typed as LinearLayout because bind casts it.
  return rootView;
}

@NonNull
public static RecoShortsCarouselViewHolderLayoutBinding inflate(
    @NonNull LayoutInflater inflater
) {
  // No parent, so the root is neither attached nor given layout params from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static RecoShortsCarouselViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Returns the layout's own root rather than parent because false is passed; parent still
  // supplies layout params, and attaching with attachToParent true needs a non-null parent.
  View root = inflater.inflate(R.layout.reco_shorts_carousel_view_holder_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecoShortsCarouselViewHolderLayoutBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then holds that view's resource id.
  int id;
  missingId: {
    // The order of these checks sets which id is reported: with recyclerview and tv_subtitle both
    // absent, the message names recyclerview.
    id = R.id.home_news_slider_layout;
    LinearLayout homeNewsSliderLayout = rootView.findViewById(id);
    if (homeNewsSliderLayout == null) {
      break missingId;
    }

    id = R.id.recyclerview;
    DiscreteScrollView recyclerview = rootView.findViewById(id);
    if (recyclerview == null) {
      break missingId;
    }

    id = R.id.section_layout;
    RelativeLayout sectionLayout = rootView.findViewById(id);
    if (sectionLayout == null) {
      break missingId;
    }

    id = R.id.section_show_all_button;
    CustomFontTextView sectionShowAllButton = rootView.findViewById(id);
    if (sectionShowAllButton == null) {
      break missingId;
    }

    id = R.id.tv_subtitle;
    CustomFontTextView tvSubtitle = rootView.findViewById(id);
    if (tvSubtitle == null) {
      break missingId;
    }

    id = R.id.tv_topic;
    CustomFontTextView tvTopic = rootView.findViewById(id);
    if (tvTopic == null) {
      break missingId;
    }

    // Fails with ClassCastException unless the layout's top view is a LinearLayout.
    return new RecoShortsCarouselViewHolderLayoutBinding((LinearLayout) rootView,
        homeNewsSliderLayout, recyclerview, sectionLayout, sectionShowAllButton, tvSubtitle,
        tvTopic);
  }
  // Only reachable by a break, so id is always set to the lookup that failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
