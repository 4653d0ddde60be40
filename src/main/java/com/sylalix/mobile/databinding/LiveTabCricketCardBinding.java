/*
 * Wraps the live_tab_cricket_card layout, a RelativeLayout root holding a team display row, a
 * title area, a CardView, a logo image and four text views for result, live status, location and
 * title. Building goes through inflate into bind, which resolves the eight children by id in field
 * order and hands them to the private constructor. The first absent child ends the search and is
 * named in a NullPointerException.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class LiveTabCricketCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHomeCardTeamDisplay;

  @NonNull
  public final RelativeLayout relTitle;

  /**
   * Declared as CardView, so the view with id rlListGenres in the layout must be a CardView or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView rlListGenres;

  @NonNull
  public final ImageView sponseredCompanyLogo;

  @NonNull
  public final TextView tvCardResult;

  @NonNull
  public final TextView tvIsLive;

  @NonNull
  public final TextView tvMatchLocation;

  @NonNull
  public final TextView tvMatchTitle;

  private LiveTabCricketCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHomeCardTeamDisplay, @NonNull RelativeLayout relTitle,
      @NonNull CardView rlListGenres, @NonNull ImageView sponseredCompanyLogo,
      @NonNull TextView tvCardResult, @NonNull TextView tvIsLive, @NonNull TextView tvMatchLocation,
      @NonNull TextView tvMatchTitle) {
    this.rootView = rootView;
    this.llHomeCardTeamDisplay = llHomeCardTeamDisplay;
    this.relTitle = relTitle;
    this.rlListGenres = rlListGenres;
    this.sponseredCompanyLogo = sponseredCompanyLogo;
    this.tvCardResult = tvCardResult;
    this.tvIsLive = tvIsLive;
    this.tvMatchLocation = tvMatchLocation;
    this.tvMatchTitle = tvMatchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTabCricketCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTabCricketCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater apply the parent's layout params without
    // attaching. addView below does the attaching, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.live_tab_cricket_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTabCricketCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so the error path can report exactly the child that was not
    // found.
    missingId: {
      id = R.id.ll_home_card_team_display;
      LinearLayout llHomeCardTeamDisplay = rootView.findViewById(id);
      if (llHomeCardTeamDisplay == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = rootView.findViewById(id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rlListGenres;
      CardView rlListGenres = rootView.findViewById(id);
      if (rlListGenres == null) {
        break missingId;
      }

      id = R.id.sponsered_company_logo;
      ImageView sponseredCompanyLogo = rootView.findViewById(id);
      if (sponseredCompanyLogo == null) {
        break missingId;
      }

      // The ids tv_card_result and tv_isLive are also used by LiveCricketCardBinding. That causes
      // no clash because findViewById only searches this root's own tree, and here the views are
      // typed as plain TextView.
      id = R.id.tv_card_result;
      TextView tvCardResult = rootView.findViewById(id);
      if (tvCardResult == null) {
        break missingId;
      }

      id = R.id.tv_isLive;
      TextView tvIsLive = rootView.findViewById(id);
      if (tvIsLive == null) {
        break missingId;
      }

      id = R.id.tv_match_location;
      TextView tvMatchLocation = rootView.findViewById(id);
      if (tvMatchLocation == null) {
        break missingId;
      }

      id = R.id.tv_match_title;
      TextView tvMatchTitle = rootView.findViewById(id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no field of the binding is null.
      return new LiveTabCricketCardBinding((RelativeLayout) rootView, llHomeCardTeamDisplay,
          relTitle, rlListGenres, sponseredCompanyLogo, tvCardResult, tvIsLive, tvMatchLocation,
          tvMatchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
