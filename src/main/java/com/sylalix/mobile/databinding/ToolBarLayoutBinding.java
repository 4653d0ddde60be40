/*
 * Exposes the views of the tool_bar_layout layout as typed fields; its root must be a
 * CollapsingToolbarLayout. inflate builds the layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up the other views by id in a fixed order, then either returns a
 * filled binding or throws, naming the first id it cannot find. The collapsingToolbar field and
 * getRoot return the same object, since bind takes that view from the root rather than searching
 * for it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ToolBarLayoutBinding implements ViewBinding {
  @NonNull
  private final CollapsingToolbarLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * Same object as rootView; bind casts the root instead of calling findViewById.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final ImageButton share;

  /**
   * text1, text2 and text3 share the TextView type, so their order in the constructor call alone
   * decides which field gets which view.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final Toolbar toolbar;

  private ToolBarLayoutBinding(@NonNull CollapsingToolbarLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull ImageButton backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CustomFontTextView profileName,
      @NonNull ImageButton share, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.profileName = profileName;
    this.share = share;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CollapsingToolbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the CollapsingToolbarLayout root,
    // not the parent. When attachToParent is true the root is added afterward, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.tool_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so on a break it names the missing view. If share is
    // absent, actions_layout, back_button and profile_name are found first and the exception names
    // share.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root has another type, and it runs only after
      // actions_layout and back_button were already found.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView;

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolBarLayoutBinding((CollapsingToolbarLayout) rootView, actionsLayout, backButton,
          collapsingToolbar, profileName, share, text1, text2, text3, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
