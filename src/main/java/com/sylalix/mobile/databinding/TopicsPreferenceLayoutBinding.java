/*
 * Gives typed access to the expandable list in the topics preference layout. inflate creates the
 * layout and hands its root to bind. bind finds the single list view by id and either wraps the
 * root and the list in a new instance or throws a NullPointerException carrying the missing id's
 * resource name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class TopicsPreferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView mExpandabelListView;

  private TopicsPreferenceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView mExpandabelListView) {
    this.rootView = rootView;
    this.mExpandabelListView = mExpandabelListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicsPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicsPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.topics_preference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicsPreferenceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception.
    int id;
    missingId: {
      // Only this one child is looked up, so any other views in the layout are not exposed by this
      // binding.
      id = R.id.mExpandabelListView;
      ExpandableListView mExpandabelListView = rootView.findViewById(id);
      if (mExpandabelListView == null) {
        break missingId;
      }

      // This line is reached only after the lookup succeeds, and the cast requires the root to be
      // a RelativeLayout.
      return new TopicsPreferenceLayoutBinding((RelativeLayout) rootView, mExpandabelListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
