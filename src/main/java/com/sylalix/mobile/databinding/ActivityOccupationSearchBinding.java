/*
 * Binds the activity_occupation_search layout, a RelativeLayout screen with a toolbar, a search
 * header holding an EditText and back button, a ListView and a bottom progress area. inflate
 * builds the tree and hands its root to bind. bind looks up each of the seven child views by id in
 * a fixed order, casts it, and stops with a NullPointerException naming the first id it cannot
 * find. Only a fully found set reaches the private constructor, so no public field is ever null.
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

public final class ActivityOccupationSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final EditText etOccupationSearch;

  @NonNull
  public final ListView occupationList;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topicsSearchLayout;

  /**
   * Private so construction goes through bind. The arguments are stored as given, without checks.
   */
  private ActivityOccupationSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull EditText etOccupationSearch,
      @NonNull ListView occupationList, @NonNull RelativeLayout progressBarBottom,
      @NonNull RelativeLayout rlSearchHeader, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topicsSearchLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etOccupationSearch = etOccupationSearch;
    this.occupationList = occupationList;
    this.progressBarBottom = progressBarBottom;
    this.rlSearchHeader = rlSearchHeader;
    this.toolbar = toolbar;
    this.topicsSearchLayout = topicsSearchLayout;
  }

  /**
   * Returns the stored root, the same view bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent overload leaves the root unattached, with no container layout params applied.
   */
  @NonNull
  public static ActivityOccupationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOccupationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // rather than parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_occupation_search, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOccupationSearchBinding bind(@NonNull View rootView) {
    // The label is left with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, then breaks on null. When back_btn is absent, id still holds
    // R.id.back_btn for the message.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = (ImageButton) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.et_occupation_search;
      // A view with this id that is not an EditText throws ClassCastException here instead of the
      // missing-view error.
      EditText etOccupationSearch = (EditText) rootView.findViewById(id);
      if (etOccupationSearch == null) {
        break missingId;
      }

      id = R.id.occupation_list;
      ListView occupationList = (ListView) rootView.findViewById(id);
      if (occupationList == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = (RelativeLayout) rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topics_search_layout;
      RelativeLayout topicsSearchLayout = (RelativeLayout) rootView.findViewById(id);
      if (topicsSearchLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed. A root of another
      // class throws ClassCastException here.
      return new ActivityOccupationSearchBinding((RelativeLayout) rootView, backBtn,
          etOccupationSearch, occupationList, progressBarBottom, rlSearchHeader, toolbar,
          topicsSearchLayout);
    }
    // getResourceName turns the int id left by the break into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
