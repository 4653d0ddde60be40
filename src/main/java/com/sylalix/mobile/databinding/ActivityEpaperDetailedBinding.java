/*
 * Wraps the views of the activity_epaper_detailed layout in one object, so callers reach them
 * through typed fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds seven required children by id and hands them, with the root,
 * to the private constructor. A binding is only ever built from a complete tree, because the first
 * absent id makes bind throw.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityEpaperDetailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBackEditProfile;

  @NonNull
  public final ExpandableListView mExpandabelListView;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvFilterText;

  /**
   * Private, so every instance comes from bind after each view has been checked for null.
   */
  private ActivityEpaperDetailedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBackEditProfile,
      @NonNull ExpandableListView mExpandabelListView, @NonNull RelativeLayout progressBarBottom,
      @NonNull RelativeLayout rlSearchHeader, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvFilterText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBackEditProfile = btnBackEditProfile;
    this.mExpandabelListView = mExpandabelListView;
    this.progressBarBottom = progressBarBottom;
    this.rlSearchHeader = rlSearchHeader;
    this.toolbar = toolbar;
    this.tvFilterText = tvFilterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpaperDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpaperDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when a parent is given. The parent then only supplies
    // layout params, and the returned view is the layout root rather than the parent. Attaching is
    // done by hand below. An attachToParent of true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_epaper_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpaperDetailedBinding bind(@NonNull View rootView) {
    // Each step sets this before its findViewById call, so after a break it still holds the id of
    // the view that was missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below. The
    // block cannot end any other way, because its last statement returns.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBackEditProfile;
      ImageButton btnBackEditProfile = rootView.findViewById(id);
      if (btnBackEditProfile == null) {
        break missingId;
      }

      id = R.id.mExpandabelListView;
      ExpandableListView mExpandabelListView = rootView.findViewById(id);
      if (mExpandabelListView == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      CustomFontTextView tvFilterText = rootView.findViewById(id);
      if (tvFilterText == null) {
        break missingId;
      }

      // The cast means a root that is not a RelativeLayout fails with ClassCastException, even
      // when every child exists.
      return new ActivityEpaperDetailedBinding((RelativeLayout) rootView, appBarLayout,
          btnBackEditProfile, mExpandabelListView, progressBarBottom, rlSearchHeader, toolbar,
          tvFilterText);
    }
    // Turns the int id back into its full resource name. For example, a tree without tvFilterText
    // yields a message ending in id/tvFilterText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
