/*
 * Gives typed access to a header row layout whose LinearLayout root holds TextViews, two inner
 * LinearLayouts and a plain View. bind checks ten ids in a fixed order, takes the root itself as
 * rootll, and either returns a binding with every field set or throws naming the first id not
 * found. The inflate overloads only build the tree and delegate to bind. The object keeps no state
 * beyond these references.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ScorecardBatsmenTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final LinearLayout batsmenll;

  @NonNull
  public final TextView fours;

  @NonNull
  public final LinearLayout fowho;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView r;

  @NonNull
  public final LinearLayout rootll;

  @NonNull
  public final View scorecardView;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView sr;

  @NonNull
  public final TextView toptv4;

  private ScorecardBatsmenTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView b,
      @NonNull LinearLayout batsmenll, @NonNull TextView fours, @NonNull LinearLayout fowho,
      @NonNull TextView name, @NonNull TextView r, @NonNull LinearLayout rootll,
      @NonNull View scorecardView, @NonNull TextView six, @NonNull TextView sr,
      @NonNull TextView toptv4) {
    this.rootView = rootView;
    this.b = b;
    this.batsmenll = batsmenll;
    this.fours = fours;
    this.fowho = fowho;
    this.name = name;
    this.r = r;
    this.rootll = rootll;
    this.scorecardView = scorecardView;
    this.six = six;
    this.sr = sr;
    this.toptv4 = toptv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardBatsmenTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout attributes unapplied; the caller attaches
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardBatsmenTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; parent only shapes layout params, and
    // must be non-null when attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.scorecard_batsmen_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardBatsmenTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.b;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.batsmenll;
      LinearLayout batsmenll = rootView.findViewById(id);
      if (batsmenll == null) {
        break missingId;
      }

      id = R.id.fours;
      TextView fours = rootView.findViewById(id);
      if (fours == null) {
        break missingId;
      }

      id = R.id.fowho;
      LinearLayout fowho = rootView.findViewById(id);
      if (fowho == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      // rootll is the root cast, not a lookup, so it can never be null and is the same object
      // getRoot returns. id is not updated here, so a failed cast throws ClassCastException rather
      // than a missing-view message.
      LinearLayout rootll = (LinearLayout) rootView;

      id = R.id.scorecard_view;
      // Typed as a plain View, so any widget carrying this id satisfies the check.
      View scorecardView = rootView.findViewById(id);
      if (scorecardView == null) {
        break missingId;
      }

      id = R.id.six;
      TextView six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      id = R.id.sr;
      TextView sr = rootView.findViewById(id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.toptv4;
      TextView toptv4 = rootView.findViewById(id);
      if (toptv4 == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for rootll, so both fields point at the
      // same LinearLayout.
      return new ScorecardBatsmenTitleBinding((LinearLayout) rootView, b, batsmenll, fours, fowho,
          name, r, rootll, scorecardView, six, sr, toptv4);
    }
    // id holds the last id assigned before the break. For example, if fours and six are both
    // missing, the message names fours because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
