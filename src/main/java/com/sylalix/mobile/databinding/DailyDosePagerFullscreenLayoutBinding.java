/*
 * Binds the full-screen daily dose pager layout, a LinearLayout root holding one RecyclerView, to
 * a typed field. inflate creates the root and passes it to bind, which resolves the RecyclerView
 * once by ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class DailyDosePagerFullscreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dailyDoseRecyclerView;

  private DailyDosePagerFullscreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dailyDoseRecyclerView) {
    this.rootView = rootView;
    this.dailyDoseRecyclerView = dailyDoseRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyDosePagerFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and its layout parameters are not built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyDosePagerFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.daily_dose_pager_fullscreen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyDosePagerFullscreenLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.daily_dose_recycler_view;
      // A view of another class under this ID throws ClassCastException on assignment rather than
      // breaking out.
      RecyclerView dailyDoseRecyclerView = rootView.findViewById(id);
      if (dailyDoseRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after the RecyclerView is found, so a non-LinearLayout root throws
      // ClassCastException here.
      return new DailyDosePagerFullscreenLayoutBinding((LinearLayout) rootView,
          dailyDoseRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
