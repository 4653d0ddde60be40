/*
 * Binds the suggested_topic_item layout, whose LinearLayout root must contain a CustomFontTextView
 * with id locationName and a LinearLayout with id suggestion_topics_layout. inflate creates the
 * tree and hands it to bind. bind verifies both children before building the binding, whose fields
 * cannot be reassigned.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SuggestedTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView locationName;

  @NonNull
  public final LinearLayout suggestionTopicsLayout;

  private SuggestedTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView locationName, @NonNull LinearLayout suggestionTopicsLayout) {
    this.rootView = rootView;
    this.locationName = locationName;
    this.suggestionTopicsLayout = suggestionTopicsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggested_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedTopicItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    // With two lookups, a failure names locationName when that view is absent and otherwise
    // suggestion_topics_layout. Each view is checked separately, so finding the first never hides
    // a missing second.
    missingId: {
      id = R.id.locationName;
      CustomFontTextView locationName = (CustomFontTextView) rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.suggestion_topics_layout;
      LinearLayout suggestionTopicsLayout = (LinearLayout) rootView.findViewById(id);
      if (suggestionTopicsLayout == null) {
        break missingId;
      }

      return new SuggestedTopicItemBinding((LinearLayout) rootView, locationName,
          suggestionTopicsLayout);
    }
    // The message is the fixed prefix followed by the package:id/name string from getResourceName
    // for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
