/*
 * Binds the blood group search layout, whose root is a RelativeLayout, to seven typed view fields.
 * inflate builds the tree and passes its root to bind. bind looks up each view by id in field
 * order and builds the binding through the private constructor only if every view is found. The
 * first missing view ends the lookups and causes a NullPointerException naming that view's id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ActivityBloodGroupSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ListView bloodGroupList;

  @NonNull
  public final EditText etBloodGroupSearch;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topicsSearchLayout;

  private ActivityBloodGroupSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ListView bloodGroupList,
      @NonNull EditText etBloodGroupSearch, @NonNull RelativeLayout progressBarBottom,
      @NonNull RelativeLayout rlSearchHeader, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topicsSearchLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bloodGroupList = bloodGroupList;
    this.etBloodGroupSearch = etBloodGroupSearch;
    this.progressBarBottom = progressBarBottom;
    this.rlSearchHeader = rlSearchHeader;
    this.toolbar = toolbar;
    this.topicsSearchLayout = topicsSearchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because the parent only guides the layout
    // parameters. Attaching happens afterwards through addView, so bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_blood_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGroupSearchBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted id, so after a break the code below knows which view failed. For
    // example, if et_blood_group_search is missing, the search stops after back_btn and
    // blood_group_list have been found.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.blood_group_list;
      ListView bloodGroupList = rootView.findViewById(id);
      if (bloodGroupList == null) {
        break missingId;
      }

      id = R.id.et_blood_group_search;
      EditText etBloodGroupSearch = rootView.findViewById(id);
      if (etBloodGroupSearch == null) {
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

      id = R.id.topics_search_layout;
      RelativeLayout topicsSearchLayout = rootView.findViewById(id);
      if (topicsSearchLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A tree with another root type
      // fails here with ClassCastException even though every id was found.
      return new ActivityBloodGroupSearchBinding((RelativeLayout) rootView, backBtn, bloodGroupList,
          etBloodGroupSearch, progressBarBottom, rlSearchHeader, toolbar, topicsSearchLayout);
    }
    // The numeric id is turned into its resource name, for example package:id/progressBarBottom,
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
