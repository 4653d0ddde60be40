/*
 * Binds the no_data_bloodgroup_view layout, a LinearLayout root holding a ProgressBar and a text
 * view, to final fields. inflate builds the tree and optionally attaches it. bind finds both
 * children by id, progress bar first, and throws a NullPointerException naming the first one
 * missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class NoDataBloodgroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final CustomFontTextView noDataTitle;

  private NoDataBloodgroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar childProgressbar, @NonNull CustomFontTextView noDataTitle) {
    this.rootView = rootView;
    this.childProgressbar = childProgressbar;
    this.noDataTitle = noDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBloodgroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not added to any container and has no
    // LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBloodgroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_data_bloodgroup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBloodgroupViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    missingId: {
      // NewsnotfoundsampletextBinding uses the same child_progressbar id. Each binding searches
      // only its own rootView, so the shared id does not clash.
      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.no_data_title;
      CustomFontTextView noDataTitle = rootView.findViewById(id);
      if (noDataTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout is only
      // reported once both children have been found.
      return new NoDataBloodgroupViewBinding((LinearLayout) rootView, childProgressbar,
          noDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
