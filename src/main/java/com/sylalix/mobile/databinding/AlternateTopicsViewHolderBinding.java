/*
 * Binds the alternate_topics_view_holder layout to typed references for its containers,
 * RecyclerView, show-all control and topic header texts. The inflate overloads produce the view
 * tree and forward its root to bind, which resolves the six child IDs in a fixed order and builds
 * the object only if all are found. A missing ID ends binding with an exception naming that ID, so
 * every field of a returned instance is non-null.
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

public final class AlternateTopicsViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself; bind assigns it without any ID lookup.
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

  @NonNull
  public final CustomFontTextView tvTopicSubTitle;

  private AlternateTopicsViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout followLayout, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout sectionLayout,
      @NonNull CustomFontTextView sectionShowAllButton, @NonNull CustomFontTextView tvTopic,
      @NonNull CustomFontTextView tvTopicSubTitle) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.sectionLayout = sectionLayout;
    this.sectionShowAllButton = sectionShowAllButton;
    this.tvTopic = tvTopic;
    this.tvTopicSubTitle = tvTopicSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateTopicsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so XML layout_ attributes on the root are
    // not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateTopicsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alternate_topics_view_holder, parent, false);
    // Only this branch attaches the view; with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateTopicsViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout makes this cast throw ClassCastException before any
      // child lookup runs.
      LinearLayout followLayout = (LinearLayout) rootView;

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

      // If tv_topic is the only missing view, id equals R.id.tv_topic at the break, and the error
      // reads "Missing required view with ID: " followed by its full resource name.
      id = R.id.tv_topic;
      CustomFontTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_sub_title;
      CustomFontTextView tvTopicSubTitle = rootView.findViewById(id);
      if (tvTopicSubTitle == null) {
        break missingId;
      }

      // The repeated cast of rootView gives the same object already held as followLayout, so both
      // fields point to one view.
      return new AlternateTopicsViewHolderBinding((LinearLayout) rootView, followLayout, mainLayout,
          recyclerView, sectionLayout, sectionShowAllButton, tvTopic, tvTopicSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
