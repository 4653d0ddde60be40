/*
 * Holds typed references to the two views of the fragment_previous layout, a ListView and a
 * TextView, under a RelativeLayout root. inflate builds the layout and passes the root to bind.
 * bind checks lvPrevious and then tvNoPosts, and throws a NullPointerException naming the first
 * one that is absent.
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

public final class FragmentPreviousBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvPrevious;

  @NonNull
  public final TextView tvNoPosts;

  private FragmentPreviousBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvPrevious,
      @NonNull TextView tvNoPosts) {
    this.rootView = rootView;
    this.lvPrevious = lvPrevious;
    this.tvNoPosts = tvNoPosts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; if attachToParent is true, parent must be
    // non-null, and the root is added before bind runs.
    View root = inflater.inflate(R.layout.fragment_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.lvPrevious;
      ListView lvPrevious = rootView.findViewById(id);
      if (lvPrevious == null) {
        break missingId;
      }

      // This lookup runs only if lvPrevious was found, so when both are missing the message names
      // lvPrevious.
      id = R.id.tvNoPosts;
      TextView tvNoPosts = rootView.findViewById(id);
      if (tvNoPosts == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentPreviousBinding((RelativeLayout) rootView, lvPrevious, tvNoPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
