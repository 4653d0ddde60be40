/*
 * Binds the views of the custom topics container layout, whose root is a LinearLayout, to typed
 * final fields. inflate creates the layout and hands its root to bind, and bind can also take a
 * root inflated elsewhere. Every lookup happens once, in bind, so callers read the fields
 * afterwards without searching the view tree again.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CustomTopicsContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customTopicsCard;

  @NonNull
  public final CustomFontTextView customTopicsTitle;

  @NonNull
  public final RecyclerView llCustomTopic;

  @NonNull
  public final LinearLayout mainLayout;

  private CustomTopicsContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customTopicsCard, @NonNull CustomFontTextView customTopicsTitle,
      @NonNull RecyclerView llCustomTopic, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.customTopicsCard = customTopicsCard;
    this.customTopicsTitle = customTopicsTitle;
    this.llCustomTopic = llCustomTopic;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTopicsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTopicsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach set it would return the parent
    // rather than the new root that bind needs. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.custom_topics_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException before any lookup if the root is not a LinearLayout. If both
   * ll_custom_topic and main_layout are absent, only ll_custom_topic is named.
   */
  @NonNull
  public static CustomTopicsContainerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    LinearLayout customTopicsCard = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.custom_topics_title;
      CustomFontTextView customTopicsTitle = rootView.findViewById(id);
      if (customTopicsTitle == null) {
        break missingId;
      }

      id = R.id.ll_custom_topic;
      RecyclerView llCustomTopic = rootView.findViewById(id);
      if (llCustomTopic == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      return new CustomTopicsContainerLayoutBinding((LinearLayout) rootView, customTopicsCard,
          customTopicsTitle, llCustomTopic, mainLayout);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
