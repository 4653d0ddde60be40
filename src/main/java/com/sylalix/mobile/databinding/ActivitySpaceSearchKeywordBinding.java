/*
 * Holds typed references to the views of the activity_space_search_keyword layout. The two inflate
 * overloads build the layout and feed its root to bind. bind can also be called alone on a tree
 * that already exists. bind checks each required id in a fixed order and returns an instance only
 * when all are present; otherwise it throws, naming the first missing id. The root has to be a
 * CoordinatorLayout, and both getRoot() and topCoordinator return it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivitySpaceSearchKeywordBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it holds the same object as topCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AutoCompleteTextView autoComplete;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final CustomFontTextView noSearchDataFound;

  @NonNull
  public final CustomFontTextView noSearchDataSubText;

  @NonNull
  public final CustomFontTextView placeHolderText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchClearIcon;

  @NonNull
  public final LinearLayout searchNotFound;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by bind from the root view, with no id lookup, so it is the same object as getRoot().
   */
  @NonNull
  public final CoordinatorLayout topCoordinator;

  /**
   * Private, so every instance passes through bind's null checks first; the constructor only
   * copies the references.
   */
  private ActivitySpaceSearchKeywordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AutoCompleteTextView autoComplete,
      @NonNull ImageButton backButton, @NonNull ProgressBar childProgressbar,
      @NonNull ImageView micIcon, @NonNull CustomFontTextView noSearchDataFound,
      @NonNull CustomFontTextView noSearchDataSubText, @NonNull CustomFontTextView placeHolderText,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchClearIcon,
      @NonNull LinearLayout searchNotFound, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout topCoordinator) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.autoComplete = autoComplete;
    this.backButton = backButton;
    this.childProgressbar = childProgressbar;
    this.micIcon = micIcon;
    this.noSearchDataFound = noSearchDataFound;
    this.noSearchDataSubText = noSearchDataSubText;
    this.placeHolderText = placeHolderText;
    this.recyclerView = recyclerView;
    this.searchClearIcon = searchClearIcon;
    this.searchNotFound = searchNotFound;
    this.toolbar = toolbar;
    this.topCoordinator = topCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, giving a detached root
    // whose layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root instead of parent, and parent serves only
    // for layout params. Attaching is done by addView just below, which dereferences parent and so
    // requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_space_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceSearchKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Storing each id before its lookup keeps the failing id available after the break; for
      // example, with appbar present and auto_complete absent, id equals R.id.auto_complete when
      // the block exits.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.auto_complete;
      AutoCompleteTextView autoComplete = (AutoCompleteTextView) rootView.findViewById(id);
      if (autoComplete == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.child_progressbar;
      ProgressBar childProgressbar = (ProgressBar) rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = (ImageView) rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.no_search_data_found;
      CustomFontTextView noSearchDataFound = (CustomFontTextView) rootView.findViewById(id);
      if (noSearchDataFound == null) {
        break missingId;
      }

      id = R.id.no_search_data_sub_text;
      CustomFontTextView noSearchDataSubText = (CustomFontTextView) rootView.findViewById(id);
      if (noSearchDataSubText == null) {
        break missingId;
      }

      id = R.id.place_holder_text;
      CustomFontTextView placeHolderText = (CustomFontTextView) rootView.findViewById(id);
      if (placeHolderText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_clear_icon;
      ImageView searchClearIcon = (ImageView) rootView.findViewById(id);
      if (searchClearIcon == null) {
        break missingId;
      }

      id = R.id.search_not_found;
      LinearLayout searchNotFound = (LinearLayout) rootView.findViewById(id);
      if (searchNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded, so a missing view is reported ahead
      // of a root of the wrong type.
      CoordinatorLayout topCoordinator = (CoordinatorLayout) rootView;

      // Only reachable when no lookup above returned null, which is what lets every field be
      // non-null.
      return new ActivitySpaceSearchKeywordBinding((CoordinatorLayout) rootView, appbar,
          autoComplete, backButton, childProgressbar, micIcon, noSearchDataFound,
          noSearchDataSubText, placeHolderText, recyclerView, searchClearIcon, searchNotFound,
          toolbar, topCoordinator);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
