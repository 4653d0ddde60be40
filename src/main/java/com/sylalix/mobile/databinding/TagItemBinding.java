/*
 * Binds the tag_item layout, a LinearLayout root holding a Chip with id locationName. inflate
 * creates the tree and calls bind, which looks up that one child, reuses the root as tagTextLayout
 * and throws if the Chip is missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.sylalix.mobile.R;

public final class TagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Chip, so the text shown is the chip's label; it is the only view bind looks up by id.
   */
  @NonNull
  public final Chip locationName;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout tagTextLayout;

  private TagItemBinding(@NonNull LinearLayout rootView, @NonNull Chip locationName,
      @NonNull LinearLayout tagTextLayout) {
    this.rootView = rootView;
    this.locationName = locationName;
    this.tagTextLayout = tagTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationName;
      Chip locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused, so only the cast can fail, with
      // ClassCastException.
      LinearLayout tagTextLayout = (LinearLayout) rootView;

      return new TagItemBinding((LinearLayout) rootView, locationName, tagTextLayout);
    }
    // Only reached when locationName is absent; the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
