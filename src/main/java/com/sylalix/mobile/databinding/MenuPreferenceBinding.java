/*
 * Binds the menu_preference layout to typed references. inflate creates the tree from the layout
 * resource and passes its RelativeLayout root to bind. bind looks up the back button, the filter
 * title and the tvPrefNext label by ID, then stores them in final fields through the private
 * constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class MenuPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final CustomFontTextView tvFilterText;

  @NonNull
  public final CustomFontTextView tvPrefNext;

  private MenuPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackSearch, @NonNull CustomFontTextView tvFilterText,
      @NonNull CustomFontTextView tvPrefNext) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.tvFilterText = tvFilterText;
    this.tvPrefNext = tvPrefNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach yield a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and id holds the one just tried, so breaking out of this block reports
    // only the first missing view; if btnBackSearch is absent, neither label is searched for.
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      CustomFontTextView tvFilterText = rootView.findViewById(id);
      if (tvFilterText == null) {
        break missingId;
      }

      id = R.id.tvPrefNext;
      CustomFontTextView tvPrefNext = rootView.findViewById(id);
      if (tvPrefNext == null) {
        break missingId;
      }

      return new MenuPreferenceBinding((RelativeLayout) rootView, btnBackSearch, tvFilterText,
          tvPrefNext);
    }
    // Reached only by a break; the numeric ID becomes its resource name so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
