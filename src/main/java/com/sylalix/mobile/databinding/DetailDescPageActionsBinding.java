/*
 * Binds the detail_desc_page_actions layout to typed fields for its ConstraintLayout root and
 * three CustomFontTextView children: player_imageview, source_count and tvSource. inflate creates
 * the tree and hands its root to bind. bind looks the children up by ID in that order and either
 * returns a fully populated binding or throws, naming the first missing ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DetailDescPageActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout descPageActionsLayout;

  @NonNull
  public final CustomFontTextView playerImageview;

  @NonNull
  public final CustomFontTextView sourceCount;

  @NonNull
  public final CustomFontTextView tvSource;

  private DetailDescPageActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout descPageActionsLayout,
      @NonNull CustomFontTextView playerImageview, @NonNull CustomFontTextView sourceCount,
      @NonNull CustomFontTextView tvSource) {
    this.rootView = rootView;
    this.descPageActionsLayout = descPageActionsLayout;
    this.playerImageview = playerImageview;
    this.sourceCount = sourceCount;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailDescPageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDescPageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the new root itself. The parent, when given, only
    // supplies layout params until addView below attaches the view, and it must then be non-null.
    View root = inflater.inflate(R.layout.detail_desc_page_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailDescPageActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // descPageActionsLayout is the root cast, not a lookup, so it is the same object that
      // getRoot() returns. This runs before id is first assigned, so a wrong root type throws
      // ClassCastException rather than the missing-ID error.
      ConstraintLayout descPageActionsLayout = (ConstraintLayout) rootView;

      id = R.id.player_imageview;
      CustomFontTextView playerImageview = rootView.findViewById(id);
      if (playerImageview == null) {
        break missingId;
      }

      id = R.id.source_count;
      CustomFontTextView sourceCount = rootView.findViewById(id);
      if (sourceCount == null) {
        break missingId;
      }

      id = R.id.tvSource;
      CustomFontTextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      return new DetailDescPageActionsBinding((ConstraintLayout) rootView,
          descPageActionsLayout, playerImageview, sourceCount, tvSource);
    }
    // Reached only via break, when id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
