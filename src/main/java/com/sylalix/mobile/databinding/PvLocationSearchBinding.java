/*
 * Wraps a view tree inflated from one layout resource in an object with typed references to its
 * ConstraintLayout root and six child views found by id. Both inflate overloads lead into bind,
 * which checks each view and throws on the first one missing, so a returned binding has no null
 * fields.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class PvLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final EditText locationName;

  @NonNull
  public final ListView locationsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private PvLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull CardView card, @NonNull ProgressBar childProgressbar,
      @NonNull EditText locationName, @NonNull ListView locationsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.card = card;
    this.childProgressbar = childProgressbar;
    this.locationName = locationName;
    this.locationsList = locationsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root comes back detached.
   */
  @NonNull
  public static PvLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below so that bind always
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.pv_location_search, parent, false);
    // A true flag with a null parent throws, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that contains all six ids, whether or
   * not inflate created it.
   */
  @NonNull
  public static PvLocationSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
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

      id = R.id.toolbar;
      // The assignment casts to the androidx Toolbar, so a different Toolbar class under this id
      // throws ClassCastException instead of being reported as missing.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
      // type is reported only when every id is present.
      return new PvLocationSearchBinding((ConstraintLayout) rootView, backBtn, card,
          childProgressbar, locationName, locationsList, toolbar);
    }
    // If both back_btn and card are absent, the message names back_btn, because the lookups run in
    // a fixed order and stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
