/*
 * Holds direct references to the views of the cricket_team_display layout: a LinearLayout root,
 * one ImageView and three TextViews. Both inflate overloads route through bind, which checks each
 * id in order and throws if any is absent. The fields are set once, in the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class CricketTeamDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCard1Logo;

  @NonNull
  public final TextView tvCard1Overs;

  @NonNull
  public final TextView tvCard1Runs;

  @NonNull
  public final TextView tvCard1TeamName;

  private CricketTeamDisplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCard1Logo,
      @NonNull TextView tvCard1Overs, @NonNull TextView tvCard1Runs,
      @NonNull TextView tvCard1TeamName) {
    this.rootView = rootView;
    this.ivCard1Logo = ivCard1Logo;
    this.tvCard1Overs = tvCard1Overs;
    this.tvCard1Runs = tvCard1Runs;
    this.tvCard1TeamName = tvCard1TeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketTeamDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketTeamDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added by hand here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.cricket_team_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketTeamDisplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The body returns when all four lookups succeed. A break carries the failing id to the error
    // code after the block; for example, a missing tv_card_1_runs is reported after the logo and
    // overs lookups have passed.
    missingId: {
      id = R.id.iv_card_1_logo;
      ImageView ivCard1Logo = rootView.findViewById(id);
      if (ivCard1Logo == null) {
        break missingId;
      }

      id = R.id.tv_card_1_overs;
      TextView tvCard1Overs = rootView.findViewById(id);
      if (tvCard1Overs == null) {
        break missingId;
      }

      id = R.id.tv_card_1_runs;
      TextView tvCard1Runs = rootView.findViewById(id);
      if (tvCard1Runs == null) {
        break missingId;
      }

      id = R.id.tv_card_1_team_name;
      TextView tvCard1TeamName = rootView.findViewById(id);
      if (tvCard1TeamName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new CricketTeamDisplayBinding((LinearLayout) rootView, ivCard1Logo, tvCard1Overs,
          tvCard1Runs, tvCard1TeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
