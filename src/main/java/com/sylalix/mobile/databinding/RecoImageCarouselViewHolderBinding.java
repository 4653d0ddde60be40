/*
 * Wraps the reco_image_carousel_view_holder layout in typed view references. Both inflate
 * overloads end in bind, which looks up six child views by resource id and hands them to the
 * private constructor, so callers either get a binding with every view present or a
 * NullPointerException naming the first missing id. The carousel is looked up as a
 * DiscreteScrollView and the three text views as CustomFontTextView, so the layout must declare
 * those view types.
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

public final class RecoImageCarouselViewHolderBinding implements ViewBinding {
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
 * Private, so instances come only from bind, which has already checked each argument for null.
 */
private RecoImageCarouselViewHolderBinding(@NonNull LinearLayout rootView,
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
  return rootView;
}

@NonNull
public static RecoImageCarouselViewHolderBinding inflate(
    @NonNull LayoutInflater inflater
) {
  // With no parent, the inflated root gets no layout params from a container and is left
  // unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static RecoImageCarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False is always passed so the inflater returns the layout's own root rather than parent, while
  // parent still supplies layout params; attaching by hand then needs a non-null parent whenever
  // attachToParent is true.
  View root = inflater.inflate(R.layout.reco_image_carousel_view_holder, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecoImageCarouselViewHolderBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then holds that view's resource id.
  int id;
  missingId: {
    // Lookups run in this fixed order, so if both home_news_slider_layout and tv_topic are absent
    // the exception names home_news_slider_layout.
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

    // The root itself must be a LinearLayout, or this cast throws ClassCastException.
    return new RecoImageCarouselViewHolderBinding((LinearLayout) rootView, homeNewsSliderLayout,
        recyclerview, sectionLayout, sectionShowAllButton, tvSubtitle, tvTopic);
  }
  // Reached only through a break, so id always holds the failed lookup's id; getResourceName gives
  // its full resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
