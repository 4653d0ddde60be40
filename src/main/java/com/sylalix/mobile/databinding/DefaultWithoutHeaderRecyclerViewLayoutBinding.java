/*
 * Binds the default_without_header_recycler_view_layout resource to typed fields: back, follow and
 * share buttons, a profile name text, an actions row, a tab area, a refresh container, a list and
 * a progress area. inflate creates the tree and hands its root to bind. bind looks up each
 * required child by ID in a fixed order, uses the root itself as coordinator, and passes
 * everything to the private constructor. A missing child stops binding with a NullPointerException
 * naming that ID, so a returned binding never holds a null field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DefaultWithoutHeaderRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * This is the same object as coordinator, since both come from casting the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final ImageButton followBtn;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  private DefaultWithoutHeaderRecyclerViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull AppBarLayout appbar,
      @NonNull ImageButton backButton, @NonNull RelativeLayout coordinator,
      @NonNull ImageButton followBtn, @NonNull CustomFontTextView profileName,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton share, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout tabLayout, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.appbar = appbar;
    this.backButton = backButton;
    this.coordinator = coordinator;
    this.followBtn = followBtn;
    this.profileName = profileName;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.share = share;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultWithoutHeaderRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultWithoutHeaderRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root instead of the parent, and the parent
    // only contributes layout params for it.
    View root = inflater.inflate(R.layout.default_without_header_recycler_view_layout, parent,
        false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultWithoutHeaderRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from actions_layout through toolbar. The first one that returns null breaks out
    // with id naming it; for example, if share is missing, the later swipe_refresh_layout,
    // tabLayout and toolbar lookups never run and the message names share.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // No lookup is made here, so id still names back_button. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before any later lookup runs.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      id = R.id.follow_btn;
      ImageButton followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here with the same type as for coordinator, so a root that passed
      // the earlier cast also passes this one.
      return new DefaultWithoutHeaderRecyclerViewLayoutBinding((RelativeLayout) rootView,
          actionsLayout, appbar, backButton, coordinator, followBtn, profileName,
          progressBarBottom, recyclerView, share, swipeRefreshLayout, tabLayout, toolbar);
    }
    // Reached only through break; getResourceName converts the saved id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
