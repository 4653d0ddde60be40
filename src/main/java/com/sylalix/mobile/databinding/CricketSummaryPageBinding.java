/*
 * Holds direct references to the views of the cricket_summary_page layout: a RelativeLayout root
 * plus twelve child views, one of them an AndroidX SwipeRefreshLayout. Both inflate overloads
 * create the tree and hand it to bind, which resolves each id in turn and builds the binding only
 * if none is missing. bind also accepts a tree that was inflated elsewhere. The fields are final
 * and assigned only in the constructor, so the binding always refers to the views found during
 * that one bind call.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class CricketSummaryPageBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentaryLayout;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout matchFoundDetails;

  @NonNull
  public final LinearLayout matchNotAtStarted;

  @NonNull
  public final TextView matchYetToStartMatchCountries;

  @NonNull
  public final TextView matchYetToStartMatchVenue;

  @NonNull
  public final TextView playerOfTheMatch;

  @NonNull
  public final TextView summaryShortname;

  @NonNull
  public final LinearLayout summayLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView venue;

  /**
   * Reachable only from bind, which supplies each reference only after its null check has passed.
   */
  private CricketSummaryPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentaryLayout, @NonNull ImageView companyLogo,
      @NonNull TextView description, @NonNull LinearLayout matchFoundDetails,
      @NonNull LinearLayout matchNotAtStarted, @NonNull TextView matchYetToStartMatchCountries,
      @NonNull TextView matchYetToStartMatchVenue, @NonNull TextView playerOfTheMatch,
      @NonNull TextView summaryShortname, @NonNull LinearLayout summayLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView venue) {
    this.rootView = rootView;
    this.commentaryLayout = commentaryLayout;
    this.companyLogo = companyLogo;
    this.description = description;
    this.matchFoundDetails = matchFoundDetails;
    this.matchNotAtStarted = matchNotAtStarted;
    this.matchYetToStartMatchCountries = matchYetToStartMatchCountries;
    this.matchYetToStartMatchVenue = matchYetToStartMatchVenue;
    this.playerOfTheMatch = playerOfTheMatch;
    this.summaryShortname = summaryShortname;
    this.summayLayout = summayLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.venue = venue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no container and no attaching, so the root is left
   * without parent layout parameters.
   */
  @NonNull
  public static CricketSummaryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to work out layout parameters, because its attach argument
   * is fixed at false. Adding the view is left to the attachToParent check, which needs a non-null
   * parent whenever it is true.
   */
  @NonNull
  public static CricketSummaryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cricket_summary_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are absent. If summay_layout is
   * missing, the first nine lookups succeed and the message names that resource.
   */
  @NonNull
  public static CricketSummaryPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.commentary_layout;
      LinearLayout commentaryLayout = rootView.findViewById(id);
      if (commentaryLayout == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = rootView.findViewById(id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.match_found_details;
      LinearLayout matchFoundDetails = rootView.findViewById(id);
      if (matchFoundDetails == null) {
        break missingId;
      }

      id = R.id.match_not_at_started;
      LinearLayout matchNotAtStarted = rootView.findViewById(id);
      if (matchNotAtStarted == null) {
        break missingId;
      }

      id = R.id.match_yet_to_start_match_countries;
      TextView matchYetToStartMatchCountries = rootView.findViewById(id);
      if (matchYetToStartMatchCountries == null) {
        break missingId;
      }

      id = R.id.match_yet_to_start_match_venue;
      TextView matchYetToStartMatchVenue = rootView.findViewById(id);
      if (matchYetToStartMatchVenue == null) {
        break missingId;
      }

      id = R.id.player_of_the_match;
      TextView playerOfTheMatch = rootView.findViewById(id);
      if (playerOfTheMatch == null) {
        break missingId;
      }

      id = R.id.summary_shortname;
      TextView summaryShortname = rootView.findViewById(id);
      if (summaryShortname == null) {
        break missingId;
      }

      id = R.id.summay_layout;
      LinearLayout summayLayout = rootView.findViewById(id);
      if (summayLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The variable's declared type fixes the generic result of findViewById, so a view with this
      // id that is not a SwipeRefreshLayout throws ClassCastException on assignment.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.venue;
      TextView venue = rootView.findViewById(id);
      if (venue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast fails with ClassCastException if
      // the bound root is not a RelativeLayout.
      return new CricketSummaryPageBinding((RelativeLayout) rootView, commentaryLayout, companyLogo,
          description, matchFoundDetails, matchNotAtStarted, matchYetToStartMatchCountries,
          matchYetToStartMatchVenue, playerOfTheMatch, summaryShortname, summayLayout,
          swipeRefreshLayout, venue);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
