/*
 * Binds the preference_single_item layout, keeping its LinearLayout root and the text view with id
 * name. Inflation routes through bind, whose single lookup either succeeds and builds the binding
 * or throws a NullPointerException carrying the resource name of that id.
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

public final class PreferenceSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView name;

  private PreferenceSingleItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so callers add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it. A true
    // attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.preference_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSingleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.name;
      CustomFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is any other view
      // type.
      return new PreferenceSingleItemBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
