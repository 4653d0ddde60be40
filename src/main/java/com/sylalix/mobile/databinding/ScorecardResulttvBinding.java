/*
 * Wraps the scorecard_resulttv layout, a LinearLayout root holding two TextViews, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * each child by id and builds the instance. The views are captured once, and the fields stay fixed
 * afterwards.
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

public final class ScorecardResulttvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView shortnameTv;

  private ScorecardResulttvBinding(@NonNull LinearLayout rootView, @NonNull TextView resultTv,
      @NonNull TextView shortnameTv) {
    this.rootView = rootView;
    this.resultTv = resultTv;
    this.shortnameTv = shortnameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardResulttvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardResulttvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so passing parent only lets the inflater use the parent's
    // layout params. Attaching happens next, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.scorecard_resulttv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardResulttvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.result_tv;
      TextView resultTv = rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.shortname_tv;
      TextView shortnameTv = rootView.findViewById(id);
      if (shortnameTv == null) {
        break missingId;
      }

      return new ScorecardResulttvBinding((LinearLayout) rootView, resultTv, shortnameTv);
    }
    // Reached only after a break, when id still holds the lookup that returned null. For example,
    // if result_tv is absent, the message names result_tv, the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
