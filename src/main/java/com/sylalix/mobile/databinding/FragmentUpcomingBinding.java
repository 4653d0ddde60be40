/*
 * Binds the upcoming list layout: a RelativeLayout root with a ListView and a TextView found by
 * ID. inflate builds the tree, and bind resolves both children, throwing if either is missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FragmentUpcomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listUpcoming;

  @NonNull
  public final TextView tvnoData;

  private FragmentUpcomingBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listUpcoming, @NonNull TextView tvnoData) {
    this.rootView = rootView;
    this.listUpcoming = listUpcoming;
    this.tvnoData = tvnoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below can name the missing view. If listUpcoming is
    // missing, tvnoData is never searched.
    int id;
    missingId: {
      id = R.id.listUpcoming;
      ListView listUpcoming = rootView.findViewById(id);
      if (listUpcoming == null) {
        break missingId;
      }

      id = R.id.tvnoData;
      TextView tvnoData = rootView.findViewById(id);
      if (tvnoData == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentUpcomingBinding((RelativeLayout) rootView, listUpcoming, tvnoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
