/*
 * Binds the addlocations layout, a RelativeLayout root with a back button, a card, a progress bar,
 * a text field and a list, to typed fields. The inflate overloads create the tree from the layout
 * and always finish by calling bind. bind looks up the five children in a fixed order and leaves
 * its labelled block at the first missing one, so the constructor only ever receives five found
 * views. The error path turns the id into its resource name for the exception message. getRoot
 * exposes the RelativeLayout for a caller to show.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class AddlocationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so the layout's root must be
   * of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final EditText locationName;

  @NonNull
  public final ListView locationsList;

  private AddlocationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBackSearch,
      @NonNull CardView card, @NonNull ProgressBar childProgressbar,
      @NonNull EditText locationName, @NonNull ListView locationsList) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.card = card;
    this.childProgressbar = childProgressbar;
    this.locationName = locationName;
    this.locationsList = locationsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddlocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddlocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; with true it would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.addlocations, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddlocationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent view decides which id the exception
      // reports.
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.locationName;
      EditText locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.locations_list;
      ListView locationsList = rootView.findViewById(id);
      if (locationsList == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null views.
      return new AddlocationsBinding((RelativeLayout) rootView, btnBackSearch, card,
          childProgressbar, locationName, locationsList);
    }
    // Turns the numeric id into its resource name so the message shows which view is absent, for
    // example locations_list when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
