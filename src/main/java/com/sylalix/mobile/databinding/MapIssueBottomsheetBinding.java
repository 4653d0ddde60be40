/*
 * Binds map_issue_bottomsheet, a RelativeLayout row with a toggle, a rounded image, a label and a
 * filter name text. bind resolves the four child views by ID in order and also stores the root
 * itself in a second field, rlListGenres. The inflate overloads only create the view tree and pass
 * it to bind.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class MapIssueBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton cbFilter;

  @NonNull
  public final SelectableRoundedImageView ivFilter;

  @NonNull
  public final CustomFontTextView labelTxt;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlListGenres;

  @NonNull
  public final CustomFontTextView tvFilterName;

  private MapIssueBottomsheetBinding(@NonNull RelativeLayout rootView, @NonNull ToggleButton cbFilter,
      @NonNull SelectableRoundedImageView ivFilter, @NonNull CustomFontTextView labelTxt,
      @NonNull RelativeLayout rlListGenres, @NonNull CustomFontTextView tvFilterName) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
    this.ivFilter = ivFilter;
    this.labelTxt = labelTxt;
    this.rlListGenres = rlListGenres;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapIssueBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapIssueBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated RelativeLayout, not parent, comes back to be
    // bound; attaching then happens through addView when asked.
    View root = inflater.inflate(R.layout.map_issue_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapIssueBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each found view is kept only in a local, and nothing is stored until every lookup has
    // passed, so a failure leaves no partly built binding.
    missingId: {
      id = R.id.cbFilter;
      ToggleButton cbFilter = rootView.findViewById(id);
      if (cbFilter == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      SelectableRoundedImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot break out; a root that is not a
      // RelativeLayout throws ClassCastException here, before tvFilterName is checked.
      RelativeLayout rlListGenres = (RelativeLayout) rootView;

      id = R.id.tvFilterName;
      CustomFontTextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new MapIssueBottomsheetBinding((RelativeLayout) rootView, cbFilter, ivFilter, labelTxt,
          rlListGenres, tvFilterName);
    }
    // If ivFilter is the first missing view, id holds R.id.ivFilter and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
