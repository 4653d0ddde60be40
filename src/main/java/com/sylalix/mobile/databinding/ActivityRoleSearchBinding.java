/*
 * Binds the activity_role_search layout, whose root is a RelativeLayout, to final fields. The
 * fields cover the back button, search text field, bottom progress container, search header, role
 * list, toolbar and search container. bind looks up those seven ids in order and throws a
 * NullPointerException naming the first missing one; otherwise it builds the binding. Both inflate
 * overloads end in bind.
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

public final class ActivityRoleSearchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and the final cast in bind requires the
   * layout root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackEditProfile;

  @NonNull
  public final EditText etTopicsSearch;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final ListView roleList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topicsSearchLayout;

  /**
   * Stores the references bind has already checked; it is private, so bind is the only way to
   * obtain an instance.
   */
  private ActivityRoleSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackEditProfile, @NonNull EditText etTopicsSearch,
      @NonNull RelativeLayout progressBarBottom, @NonNull RelativeLayout rlSearchHeader,
      @NonNull ListView roleList, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topicsSearchLayout) {
    this.rootView = rootView;
    this.btnBackEditProfile = btnBackEditProfile;
    this.etTopicsSearch = etTopicsSearch;
    this.progressBarBottom = progressBarBottom;
    this.rlSearchHeader = rlSearchHeader;
    this.roleList = roleList;
    this.toolbar = toolbar;
    this.topicsSearchLayout = topicsSearchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_role_search, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the error after the block name the exact view; for
      // example, if role_list is absent, the first four lookups pass, id stays R.id.role_list and
      // bind throws naming it.
      id = R.id.btnBackEditProfile;
      ImageButton btnBackEditProfile = rootView.findViewById(R.id.btnBackEditProfile);
      if (btnBackEditProfile == null) {
        break missingId;
      }

      id = R.id.et_topics_search;
      EditText etTopicsSearch = rootView.findViewById(R.id.et_topics_search);
      if (etTopicsSearch == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(R.id.progressBarBottom);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(R.id.rlSearchHeader);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.role_list;
      ListView roleList = rootView.findViewById(R.id.role_list);
      if (roleList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topics_search_layout;
      RelativeLayout topicsSearchLayout = rootView.findViewById(R.id.topics_search_layout);
      if (topicsSearchLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; the root itself is never looked up
      // by id, only cast.
      return new ActivityRoleSearchBinding((RelativeLayout) rootView, btnBackEditProfile,
          etTopicsSearch, progressBarBottom, rlSearchHeader, roleList, toolbar, topicsSearchLayout);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
