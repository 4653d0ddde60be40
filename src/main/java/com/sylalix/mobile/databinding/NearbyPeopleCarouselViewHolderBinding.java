/*
 * Wraps an inflated nearby_people_carousel_view_holder layout so callers can reach its section
 * header, show-all button, topic text and RecyclerView through typed final fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every child once, then either builds the binding or throws. The constructor is private,
 * so bind is the only place instances come from.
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

/**
 * A view binding representing an inflated {@link LinearLayout} view. Provides direct access to the subviews that use
 * an ID.
 *
 * <p>To get an instance of this class, call one of the provided static {@code inflate} methods or {@code bind}.
 */
public final class NearbyPeopleCarouselViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup, so it can
   * never trigger the missing-view check.
   */
  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final CustomFontTextView sectionShowAllButton;

  @NonNull
  public final CustomFontTextView tvTopic;

  private NearbyPeopleCarouselViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout followLayout, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout sectionLayout,
      @NonNull CustomFontTextView sectionShowAllButton, @NonNull CustomFontTextView tvTopic) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.sectionLayout = sectionLayout;
    this.sectionShowAllButton = sectionShowAllButton;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyPeopleCarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyPeopleCarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated by that parent, but attaching
    // is left to the next step. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.nearby_people_carousel_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyPeopleCarouselViewHolderBinding bind(@NonNull View rootView) {
    // Casting the root first means a root that is not a LinearLayout throws ClassCastException
    // before any child lookup, rather than the missing-view NullPointerException.
    LinearLayout followLayout = (LinearLayout) rootView;

    // Records the ID of the first required view that is missing.
    int id;
    // Each failed lookup records its ID and breaks out of this block, skipping the return. Checks
    // run in order, so with both section_layout and tv_topic absent the message names
    // section_layout. findViewById searches the root and all its descendants.
    missingId: {
      LinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        id = R.id.main_layout;
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      RelativeLayout sectionLayout = rootView.findViewById(R.id.section_layout);
      if (sectionLayout == null) {
        id = R.id.section_layout;
        break missingId;
      }
      CustomFontTextView sectionShowAllButton = rootView.findViewById(R.id.section_show_all_button);
      if (sectionShowAllButton == null) {
        id = R.id.section_show_all_button;
        break missingId;
      }
      CustomFontTextView tvTopic = rootView.findViewById(R.id.tv_topic);
      if (tvTopic == null) {
        id = R.id.tv_topic;
        break missingId;
      }
      return new NearbyPeopleCarouselViewHolderBinding((LinearLayout) rootView, followLayout,
          mainLayout, recyclerView, sectionLayout, sectionShowAllButton, tvTopic);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
