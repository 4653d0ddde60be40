/*
 * Inflates or wraps a row layout with a RelativeLayout root and a single TextView, holding both as
 * final references. Each inflate call passes through bind. bind builds the instance only when
 * tvPlayerTeam is present and otherwise throws with that id's resource name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ListitemExpplayergroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPlayerTeam;

  private ListitemExpplayergroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPlayerTeam) {
    this.rootView = rootView;
    this.tvPlayerTeam = tvPlayerTeam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExpplayergroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached, with no LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemExpplayergroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the row itself. The parent, when given,
    // only shapes its LayoutParams until addView runs below.
    View root = inflater.inflate(R.layout.listitem_expplayergroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemExpplayergroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.tvPlayerTeam;
      TextView tvPlayerTeam = rootView.findViewById(id);
      if (tvPlayerTeam == null) {
        break missingId;
      }

      // Only one view is checked, so any exception names tvPlayerTeam. A root that is not a
      // RelativeLayout fails at this cast.
      return new ListitemExpplayergroupBinding((RelativeLayout) rootView, tvPlayerTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
