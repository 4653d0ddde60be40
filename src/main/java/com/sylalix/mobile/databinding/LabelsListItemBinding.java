/*
 * Gives typed access to the two child views of the labels_list_item layout, an ImageView and a
 * CustomFontTextView, under a RelativeLayout root. Both inflate overloads inflate the layout and
 * call bind, which finds the two children by ID and throws a NullPointerException naming the
 * missing one.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LabelsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLabels;

  @NonNull
  public final CustomFontTextView tvLabelName;

  private LabelsListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLabels,
      @NonNull CustomFontTextView tvLabelName) {
    this.rootView = rootView;
    this.ivLabels = ivLabels;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.labels_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // ivLabels is checked before tvLabelName, so when both are missing the error names ivLabels.
    missingId: {
      id = R.id.ivLabels;
      ImageView ivLabels = rootView.findViewById(id);
      if (ivLabels == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      CustomFontTextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded, so neither field is null.
      return new LabelsListItemBinding((RelativeLayout) rootView, ivLabels, tvLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
