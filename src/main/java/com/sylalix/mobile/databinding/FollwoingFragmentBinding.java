/*
 * Binds a fragment layout that holds a list and a bottom progress container under a RelativeLayout
 * root. inflate produces the tree and bind resolves both children by ID. bind then wraps them, or
 * throws naming the first ID it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FollwoingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so a view with this ID of any other class fails the typed assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  private FollwoingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollwoingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollwoingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is the fragment root. It
    // is then added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.follwoing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollwoingFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      // This ID is camel-cased recyclerView, unlike the snake-case recycler_view used by other
      // layouts. Each binding resolves only its own layout's ID name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new FollwoingFragmentBinding((RelativeLayout) rootView, progressBarBottom,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
