/*
 * Wraps the recommended_blood_layout layout, whose LinearLayout root has one bound child, a
 * RecyclerView. It follows the same inflate-then-bind path as the other bindings, with a single
 * lookup.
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

public final class RecommendedBloodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recommendedBloodLayout;

  private RecommendedBloodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendedBloodLayout) {
    this.rootView = rootView;
    this.recommendedBloodLayout = recommendedBloodLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedBloodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedBloodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the LinearLayout itself; attaching happens below only when
    // asked.
    View root = inflater.inflate(R.layout.recommended_blood_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedBloodLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id this block can report is R.id.recommended_blood_layout.
    missingId: {
      id = R.id.recommended_blood_layout;
      RecyclerView recommendedBloodLayout = rootView.findViewById(id);
      if (recommendedBloodLayout == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a non-LinearLayout root throws ClassCastException
      // here.
      return new RecommendedBloodLayoutBinding((LinearLayout) rootView, recommendedBloodLayout);
    }
    // Turns the int id into its package:type/entry name, for example
    // com.sylalix.mobile:id/recommended_blood_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
