/*
 * Binds a single-row layout whose LinearLayout root holds one CustomFontTextView, exposing that
 * text view as a field. inflate always ends in bind, and bind either returns a binding with the
 * text view set or throws naming the missing id.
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

public final class RowCommonSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView rowCommonSpinnerTvName;

  private RowCommonSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView rowCommonSpinnerTvName) {
    this.rootView = rootView;
    this.rowCommonSpinnerTvName = rowCommonSpinnerTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommonSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value; parent only shapes its layout
    // params, and attachToParent true requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.row_common_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommonSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.row_common_spinner_tv_name;
      CustomFontTextView rowCommonSpinnerTvName = rootView.findViewById(id);
      if (rowCommonSpinnerTvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; with any other root type this throws
      // ClassCastException.
      return new RowCommonSpinnerBinding((LinearLayout) rootView, rowCommonSpinnerTvName);
    }
    // Only one lookup exists, so reaching here always means row_common_spinner_tv_name was not
    // found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
