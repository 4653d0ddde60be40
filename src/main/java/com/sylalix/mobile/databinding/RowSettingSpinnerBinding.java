/*
 * Binds a row layout with a LinearLayout root and one CustomFontTextView, looked up by the same id
 * as the common spinner row but inflated from its own layout. inflate leads to bind, which returns
 * a binding holding that text view or throws naming the missing id.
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

public final class RowSettingSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView rowCommonSpinnerTvName;

  private RowSettingSpinnerBinding(@NonNull LinearLayout rootView,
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
  public static RowSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is returned itself, and parent only contributes layout
    // params. Attaching through addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_setting_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The id is shared with the common spinner row, but the lookup only searches this layout's
      // own tree under rootView, so the two bindings never see each other's views.
      id = R.id.row_common_spinner_tv_name;
      CustomFontTextView rowCommonSpinnerTvName = rootView.findViewById(id);
      if (rowCommonSpinnerTvName == null) {
        break missingId;
      }

      return new RowSettingSpinnerBinding((LinearLayout) rootView, rowCommonSpinnerTvName);
    }
    // With one lookup, the message here always names row_common_spinner_tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
