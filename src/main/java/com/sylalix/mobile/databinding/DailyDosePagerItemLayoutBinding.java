/*
 * Binds one daily dose pager item, a LinearLayout root containing a WebView, to a typed field.
 * inflate creates the root, and bind finds the WebView once by ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class DailyDosePagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvDailyDose;

  private DailyDosePagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView wvDailyDose) {
    this.rootView = rootView;
    this.wvDailyDose = wvDailyDose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyDosePagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is unattached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyDosePagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach keeps the new root as its return value. addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_dose_pager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyDosePagerItemLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.wv_daily_dose;
      // findViewById searches the root and its descendants, and a non-WebView under this ID throws
      // ClassCastException.
      WebView wvDailyDose = rootView.findViewById(id);
      if (wvDailyDose == null) {
        break missingId;
      }

      return new DailyDosePagerItemLayoutBinding((LinearLayout) rootView, wvDailyDose);
    }
    // Only reached when the WebView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
