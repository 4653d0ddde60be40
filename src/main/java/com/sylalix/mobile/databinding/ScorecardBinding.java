/*
 * Binds a screen layout whose RelativeLayout root holds an ImageView, an ExpandableListView, a
 * LinearLayout, a SwipeRefreshLayout and two TextViews. Callers use inflate, which always goes
 * through bind, or call bind on an existing tree. bind returns a binding only when all six lookups
 * succeed, so no field is ever null. The binding wires no listeners or adapters; it only hands out
 * the view references.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ScorecardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final ExpandableListView expList;

  @NonNull
  public final LinearLayout scll;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvinnings;

  @NonNull
  public final TextView tvshortname;

  private ScorecardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView companyLogo,
      @NonNull ExpandableListView expList, @NonNull LinearLayout scll,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvinnings,
      @NonNull TextView tvshortname) {
    this.rootView = rootView;
    this.companyLogo = companyLogo;
    this.expList = expList;
    this.scll = scll;
    this.swipe = swipe;
    this.tvinnings = tvinnings;
    this.tvshortname = tvshortname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not applied and the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root; parent only supplies layout params, and
    // addView below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scorecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.company_logo;
      ImageView companyLogo = rootView.findViewById(id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.exp_list;
      ExpandableListView expList = rootView.findViewById(id);
      if (expList == null) {
        break missingId;
      }

      id = R.id.scll;
      LinearLayout scll = rootView.findViewById(id);
      if (scll == null) {
        break missingId;
      }

      // The lookup only searches rootView's own subtree, so this must be the SwipeRefreshLayout
      // inside the layout; it cannot be one wrapping it from outside.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tvinnings;
      TextView tvinnings = rootView.findViewById(id);
      if (tvinnings == null) {
        break missingId;
      }

      id = R.id.tvshortname;
      TextView tvshortname = rootView.findViewById(id);
      if (tvshortname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ScorecardBinding((RelativeLayout) rootView, companyLogo, expList, scll, swipe,
          tvinnings, tvshortname);
    }
    // id names the first failed lookup in order. With both exp_list and tvinnings missing,
    // exp_list is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
