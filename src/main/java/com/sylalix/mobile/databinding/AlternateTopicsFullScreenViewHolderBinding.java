/*
 * Exposes the views of alternate_topics_full_screen_view_holder as typed final fields: a
 * LinearLayout root, nested containers, a RecyclerView, and topic title and subtitle texts beside
 * a show-all control. inflate creates the tree, optionally adds it to a parent, and delegates to
 * bind. bind checks each required ID in turn and either constructs the binding or throws, naming
 * the absent view. The root doubles as followLayout.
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

public final class AlternateTopicsFullScreenViewHolderBinding implements ViewBinding {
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

  @NonNull
  public final CustomFontTextView tvTopicSubTitle;

  private AlternateTopicsFullScreenViewHolderBinding(@NonNull LinearLayout rootView,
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
  public static AlternateTopicsFullScreenViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the returned root has no layout
    // params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateTopicsFullScreenViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because inflate with attachToRoot true would return parent
    // rather than the new root, and bind must receive the root.
    View root = inflater.inflate(R.layout.alternate_topics_full_screen_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateTopicsFullScreenViewHolderBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched; its value at the break is what the error message reports.
    int id;
    missingId: {
      // Not a lookup: this is the root cast to LinearLayout, which fails with ClassCastException
      // for any other root type.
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

      // Checked after section_show_all_button, so if both that button and tv_topic are missing,
      // the message names section_show_all_button only.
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

      return new AlternateTopicsFullScreenViewHolderBinding((LinearLayout) rootView, followLayout,
          mainLayout, recyclerView, sectionLayout, sectionShowAllButton, tvTopic, tvTopicSubTitle);
    }
    // Converts the numeric ID to its resource name, a string of the form
    // package:id/tv_topic_sub_title when the subtitle is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
