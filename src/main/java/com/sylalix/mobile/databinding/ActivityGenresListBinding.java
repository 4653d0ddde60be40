/*
 * Gives typed access to the views of the activity_genres_list layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds six required children by id and passes them,
 * with the root, to the private constructor, so a finished instance holds only non-null
 * references. Nothing here changes the views; callers read the public fields or take the root from
 * getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityGenresListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvFilterText;

  private ActivityGenresListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backBtn,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearchHeader,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvFilterText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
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
  public static ActivityGenresListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies none of the root element's layout_ attributes from
    // the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply only LayoutParams, so root is the
    // layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_genres_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenresListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // A failed lookup leaves id holding that view's id, so the code after the block can report it.
    // For example, if back_btn is absent, app_bar_layout has already matched and the message names
    // back_btn.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast requires a RelativeLayout root and is reached only after all six lookups succeed.
      return new ActivityGenresListBinding((RelativeLayout) rootView, appBarLayout, backBtn,
          recyclerView, rlSearchHeader, toolbar, tvFilterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
