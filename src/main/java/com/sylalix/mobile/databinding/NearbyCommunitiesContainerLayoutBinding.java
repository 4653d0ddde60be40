/*
 * Binds a container layout whose LinearLayout root holds a FlowLayout, communitiesLayout, and a
 * LinearLayout, mainLayout. inflate passes the tree to bind, which resolves communities_layout
 * first and main_layout second and stops at the first one missing. customTopicsCard is not looked
 * up; it is the root view under another name.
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
import com.sylalix.mobile.customviews.FlowLayout;

public final class NearbyCommunitiesContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout communitiesLayout;

  /**
   * Same object as rootView and getRoot(), so changing its visibility or children changes the
   * whole container.
   */
  @NonNull
  public final LinearLayout customTopicsCard;

  @NonNull
  public final LinearLayout mainLayout;

  private NearbyCommunitiesContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout communitiesLayout, @NonNull LinearLayout customTopicsCard,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.communitiesLayout = communitiesLayout;
    this.customTopicsCard = customTopicsCard;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyCommunitiesContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyCommunitiesContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearby_communities_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyCommunitiesContainerLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.communities_layout;
      FlowLayout communitiesLayout = rootView.findViewById(id);
      if (communitiesLayout == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds R.id.communities_layout. That is harmless
      // because nothing breaks before id is reassigned.
      LinearLayout customTopicsCard = (LinearLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      return new NearbyCommunitiesContainerLayoutBinding((LinearLayout) rootView, communitiesLayout,
          customTopicsCard, mainLayout);
    }
    // Example: if main_layout is absent, id was last set to R.id.main_layout. getResourceName then
    // yields a name ending in id/main_layout, and the message names that view even though
    // communities_layout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
