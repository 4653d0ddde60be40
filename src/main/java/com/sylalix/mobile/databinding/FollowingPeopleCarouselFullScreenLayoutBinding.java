/*
 * Wraps a following_people_carousel_full_screen_layout tree, whose root must be a LinearLayout, in
 * fields for a main layout, a recycler view, a section header layout, a show-all text view and a
 * topic text view. followLayout is not looked up: bind takes it from the root, so it and getRoot()
 * are the same view. The inflate overloads build the tree and pass it to bind, which finds the
 * five children by id in turn and throws with the name of the first one missing. All fields are
 * final and set once by the private constructor.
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

public final class FollowingPeopleCarouselFullScreenLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same object as followLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private FollowingPeopleCarouselFullScreenLayoutBinding(@NonNull LinearLayout rootView,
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
  public static FollowingPeopleCarouselFullScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached tree, since no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowingPeopleCarouselFullScreenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root for bind to wrap; attaching
    // happens below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.following_people_carousel_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingPeopleCarouselFullScreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing breaks out with its id.
    LinearLayout followLayout = (LinearLayout) rootView;

    // id tracks the lookup in progress so the code after the block can name whichever view was not
    // found.
    int id;
    missingId: {
      // main_layout is the first required lookup; because the root was already cast above, a root
      // of the wrong type throws ClassCastException before any of these lookups run.
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_topic;
      CustomFontTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Both rootView and followLayout receive the root, so changes made through either field
      // affect the same view.
      return new FollowingPeopleCarouselFullScreenLayoutBinding((LinearLayout) rootView, followLayout,
          mainLayout, recyclerView, sectionLayout, sectionShowAllButton, tvTopic);
    }
    // For example, a tree holding main_layout and recycler_view but not section_layout reports
    // section_layout, and the last two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
