/*
 * Gives typed access to properties_item: a MaterialCardView root holding two custom-font text
 * views, name and valueName. Both inflate overloads build the tree and then defer to bind. bind
 * finds name first and then value_name, throws a NullPointerException naming the first one absent,
 * and casts the root to MaterialCardView.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PropertiesItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CustomFontTextView name;

  @NonNull
  public final CustomFontTextView valueName;

  /**
   * Private, so every instance comes from bind, which has already made sure neither child is null.
   */
  private PropertiesItemBinding(@NonNull MaterialCardView rootView, @NonNull CustomFontTextView name,
      @NonNull CustomFontTextView valueName) {
    this.rootView = rootView;
    this.name = name;
    this.valueName = valueName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.properties_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both ids are missing, the message names only name, because the search stops at the first
    // failure.
    missingId: {
      id = R.id.name;
      CustomFontTextView name = (CustomFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value_name;
      CustomFontTextView valueName = (CustomFontTextView) rootView.findViewById(id);
      if (valueName == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root of another type gets through the checks and then
      // fails here with ClassCastException.
      return new PropertiesItemBinding((MaterialCardView) rootView, name, valueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
