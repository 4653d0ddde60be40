/*
 * Gives typed access to the views of the reco_post_carousel_view_holder layout. Inflating and
 * binding share one path: inflate builds the views and passes the root to bind, which finds
 * main_layout, recycler_view, the section header and its three text views, then stores them with
 * the root in final fields. A missing id stops binding at once with a NullPointerException, so a
 * returned binding never holds a null view. The list is a plain androidx RecyclerView here, not a
 * custom scroll view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class RecoPostCarouselViewHolderBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout mainLayout;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final RelativeLayout sectionLayout;

@NonNull
public final CustomFontTextView sectionShowAllButton;

@NonNull
public final CustomFontTextView tvSubtitle;

@NonNull
public final CustomFontTextView tvTopic;

/**
 * Only bind calls this, after confirming all six views exist.
 */
private RecoPostCarouselViewHolderBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout mainLayout, @NonNull RecyclerView recyclerView,
    @NonNull RelativeLayout sectionLayout, @NonNull CustomFontTextView sectionShowAllButton,
    @NonNull CustomFontTextView tvSubtitle, @NonNull CustomFontTextView tvTopic) {
  this.rootView = rootView;
  this.mainLayout = mainLayout;
  this.recyclerView = recyclerView;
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
public static RecoPostCarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
  // Leaves the new root without a parent, so no container layout params are applied.
  return inflate(inflater, null, false);
}

@NonNull
public static RecoPostCarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false makes the inflater return the layout's root, which bind needs; parent, when
  // given, still shapes the root's layout params, and addView below then requires it to be
  // non-null if attachToParent is true.
  View root = inflater.inflate(R.layout.reco_post_carousel_view_holder, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecoPostCarouselViewHolderBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then holds that view's resource id.
  int id;
  missingId: {
    id = R.id.main_layout;
    LinearLayout mainLayout = rootView.findViewById(id);
    if (mainLayout == null) {
      break missingId;
    }

    // Each check overwrites id before the lookup, so at a break id names exactly the view that was
    // not found.
    id = R.id.recycler_view;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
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

    // Throws ClassCastException if the layout's top view is not a LinearLayout.
    return new RecoPostCarouselViewHolderBinding((LinearLayout) rootView, mainLayout, recyclerView,
        sectionLayout, sectionShowAllButton, tvSubtitle, tvTopic);
  }
  // The resource name is only resolved on failure, keeping the success path to plain lookups.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
