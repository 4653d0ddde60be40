/*
 * Wraps the sub_topics_row_layout tree, resolving a RecyclerView, two CustomFontTextView labels
 * and a nested RelativeLayout under a RelativeLayout root. Creation goes through inflate or bind.
 * bind either returns a binding with every field non-null or throws, so callers need no null
 * checks on its fields.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SubTopicsRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final CustomFontTextView sectionLabel;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final CustomFontTextView sectionShowAllButton;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private SubTopicsRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemRecyclerView, @NonNull CustomFontTextView sectionLabel,
      @NonNull RelativeLayout sectionLayout, @NonNull CustomFontTextView sectionShowAllButton) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
    this.sectionLabel = sectionLabel;
    this.sectionLayout = sectionLayout;
    this.sectionShowAllButton = sectionShowAllButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTopicsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView below is called on it
   * without a check.
   */
  @NonNull
  public static SubTopicsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_topics_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTopicsRowLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    // The four children are checked in declaration order, and the first null lookup breaks out
    // with id still set to that view. The success path returns inside the block, so code after the
    // block runs only on failure.
    missingId: {
      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_label;
      CustomFontTextView sectionLabel = (CustomFontTextView) rootView.findViewById(id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.section_layout;
      RelativeLayout sectionLayout = (RelativeLayout) rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.section_show_all_button;
      CustomFontTextView sectionShowAllButton = (CustomFontTextView) rootView.findViewById(id);
      if (sectionShowAllButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout rather than looked up. A layout whose root is another
      // type throws ClassCastException here.
      return new SubTopicsRowLayoutBinding((RelativeLayout) rootView, itemRecyclerView,
          sectionLabel, sectionLayout, sectionShowAllButton);
    }
    // Reached only after a break. The recorded id becomes a readable resource name for the
    // exception, and getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
