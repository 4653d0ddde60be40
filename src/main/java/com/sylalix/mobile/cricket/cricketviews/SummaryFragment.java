/*
 * Shows a cricket match summary screen. It reads the match id from the host activity's "matchid"
 * extra, requests the summary through DetailResponse, and turns the response into parcelable beans
 * that every view builder reads. Data flows getSummary → onResponse → bindSummary. bindSummary
 * empties both containers, then builds the innings cards (AppendParcableDataToUI), the
 * over-by-over commentary (AppendCommentatory) and the player of the match line
 * (AppendPlayerOfTheMatch), in that order. For a match whose status is not "completed", onResponse
 * also starts CricketMatchSummaryHandler and registers this fragment. Later pushes then arrive in
 * onSummaryUpdate and take the same bindSummary path, and onDestroyView cancels both the countdown
 * timer and that handler.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.SummaryCardDB;
import com.sylalix.mobile.cricket.handlers.CricketMatchSummaryHandler;
import com.sylalix.mobile.cricket.summarybean.CricketMatchSummary;
import com.sylalix.mobile.cricket.summarybean.MatchSummaryParceble;
import com.sylalix.mobile.cricket.summarybean.Summary_Balls_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_Batsmen_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_Bowlers_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_Innings_POM_P;
import com.sylalix.mobile.cricket.summarybean.Summary_Innings_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_LastWicket_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_POM_P;
import com.sylalix.mobile.cricket.summarybean.Summary_RecentOvers_parcable;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Fragment that receives four kinds of callback: DetailResponse results (onResponse,
 * onErrorResponse), pull-to-refresh (onRefresh), app bar offset changes (ignored) and live summary
 * pushes (onSummaryUpdate). Every data path ends in either getSummary, which sends a request, or
 * bindSummary, which rebuilds the screen from a CricketMatchSummary. Most steps catch and drop
 * their exceptions, so a failure stops that step silently and leaves the screen as far as it got.
 */
public class SummaryFragment extends CricketScoreBaseFragment implements
        DetailResponse.HandlerListener, SwipeRefreshLayout.OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener, CricketMatchSummaryHandler.Listener {
    /**
     * Sent as the etag query parameter of each summary request that getSummary builds. The field
     * is protected, so subclasses can read or change it; this class itself only gives it its
     * initial value "0".
     */
    protected String eTag = "0";
    /**
     * URL of the last request; getSummary rebuilds it on every call from matchId and eTag.
     */
    private String url;
    /**
     * Parsed once in onCreate from the "matchid" string extra; if parsing fails it stays 0 and
     * onCreate sends no request. The same number goes into the request URL, keys the stored
     * scoreboard in SummaryCardDB and is passed as a string to the live handler.
     */
    private int matchId;
    /**
     * Two alternative panels: bindSummary shows startedMatch when the summary has at least one
     * innings and yetToStartMatch otherwise, and it always makes exactly one of them visible.
     */
    private LinearLayout startedMatch, yetToStartMatch;
    /**
     * Containers built in code: summaryLayout holds the innings cards and commentaryLayout the
     * recent overs. bindSummary empties both before adding anything, so repeated binds replace the
     * cards instead of stacking them.
     */
    private LinearLayout summaryLayout,commentaryLayout;
    private TextView teams,description,venue;
    /**
     * Pre-match countdown. It is kept in a field so bindSummary and onDestroyView can cancel it,
     * which stops an old countdown from writing into resulr_r_timer after a rebind or after the
     * view is gone.
     */
    private CounterClass timer;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Parcelable form of the latest response, replaced on every bind. All the Append methods read
     * from it; only the started-match team label reads the raw CricketMatchSummary instead.
     */
    private MatchSummaryParceble matchSummaryParceble;
    private ImageView sponseredLogo;
    private AppContext appContext;
    /**
     * Singleton store; bindSummary saves each received scoreboard there with its start timestamp
     * when that timestamp is non-blank.
     */
    private SummaryCardDB summaryCardDB;
    /**
     * resulr_r_timer shows either the countdown or the not-yet-ready message for a match without
     * innings. playerofmatch is filled and made visible by AppendPlayerOfTheMatch.
     */
    private TextView cricket_match_between_countries,resulr_r_timer,playerofmatch;

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both singletons are fetched before the first request because bindSummary and the Append
        // methods use them on every response.
        summaryCardDB = SummaryCardDB.getInstance();
        appContext = AppContext.getInstance();
        Intent matchIntent = getActivity().getIntent();
        if (matchIntent != null) {
            try {
                // Example: the extra "1234" gives matchId 1234 and a request; a null extra or
                // "abc" throws NumberFormatException, which falls into the empty catch with
                // matchId still 0.
                matchId = Integer.parseInt(matchIntent.getStringExtra(
                        "matchid"));
                getSummary();
            } catch (Exception e) {
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.cricket_summary_page, container,
                false);
        swipeRefreshLayout= view.findViewById(R.id.swipe_refresh_layout);
        startedMatch = view.findViewById(R.id.match_found_details);
        yetToStartMatch = view.findViewById(R.id.match_not_at_started);
        summaryLayout = view.findViewById(R.id.summay_layout);
        teams = view.findViewById(R.id.summary_shortname);
        sponseredLogo = view.findViewById(R.id.company_logo);
        description = view.findViewById(R.id.description);
        commentaryLayout = view.findViewById(R.id.commentary_layout);
        venue = view.findViewById(R.id.venue);
        resulr_r_timer = view
                .findViewById(R.id.match_yet_to_start_match_venue);
        cricket_match_between_countries = view
                .findViewById(R.id.match_yet_to_start_match_countries);
        playerofmatch = view.findViewById(R.id.player_of_the_match);
        // The font helpers on AppContext receive the second argument "1" at every call in this
        // class.
        appContext.setExtraBoldFont(teams,"1");
        appContext.setSemiBoldFont(description,"1");
        appContext.setSemiBoldFont(venue,"1");
        appContext.setExtraBoldFont(cricket_match_between_countries,"1");
        appContext.setSemiBoldFont(resulr_r_timer,"1");
        appContext.setSemiBoldFont(playerofmatch,"1");
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; giving the same
        // number with the default SP unit would scale it a second time.
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension
                (R.dimen.summary_match_result));
        venue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension
                (R.dimen.summary_batsmen_bowler_regular_size));
        resulr_r_timer.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_size));
        teams.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources()
                .getDimension(R.dimen.summary_batsmen_bowler_bold_size_teams));
        cricket_match_between_countries.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension
                (R.dimen.summary_batsmen_bowler_bold_size_teams));
        // Pull-to-refresh calls onRefresh on this fragment, which sends a new summary request.
        swipeRefreshLayout.setOnRefreshListener(this);
        // Tapping the sponsor logo hands the activity and the "cricket" key to
        // Util.loadSponsorUrl.
        sponseredLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.loadSponsorUrl(getActivity(),"cricket");
            }
        });
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        CricketMatchSummaryHandler.getInstance(getActivity()).destroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            hideProgress();

            swipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
        }

    }

    @Override
    public void onRefresh() {
        try {
            getSummary();
        } catch (Exception e) {
        }

    }

    @Override
    public void onResponse(Object response, int requestType) {
        try {
            hideProgress();
            if (response != null) {
                CricketMatchSummary obj = (CricketMatchSummary) response;
                if (obj != null) {
                    if (!"completed".equalsIgnoreCase(obj.getStatus())) {
                        // The handler receives the match id as a string, and this fragment is
                        // added as its listener right after start, so later summaries reach
                        // onSummaryUpdate.
                        CricketMatchSummaryHandler.getInstance(getActivity()).start(Integer.toString(matchId));
                        CricketMatchSummaryHandler.getInstance(getActivity()).addListener(this);
                    }
                }
                // The bind runs for completed and live matches alike; only the live-update setup
                // above depends on status.
                bindSummary(obj);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void callTabFragement() {
        getSummary();
    }

    /**
     * Builds the request URL and sends it only when Util reports a network connection. When
     * offline it just stops the refresh spinner. The null check matters because onCreate calls
     * this method before onCreateView has assigned swipeRefreshLayout.
     */
    private void getSummary() {
        try {
            if (Util.isConnectedToNetwork(getActivity())) {

                // The query string carries etag, the default parameters from
                // Util.getDefaultParamsOld and pagename=cricket. Example: matchId 1234 with eTag
                // "0" gives ".../matchsummary/1234?etag=0&<defaults>&pagename=cricket".
                url = "https://api.scoreapp.example/ndadrest/restapi/cricket/matchsummary/" + matchId + "?etag=" + eTag + "&" + Util.getDefaultParamsOld() + "&pagename=cricket";
                DetailResponse detailResponse = new DetailResponse();
                // The response class and listener must be set before makeServerRequest, so the
                // body is parsed into CricketMatchSummary and handed to onResponse or
                // onErrorResponse of this fragment.
                detailResponse.setaClass(CricketMatchSummary.class);
                detailResponse.setHandlerListener(this);
                detailResponse.makeServerRequest(url);
                // Progress is shown only after the request is sent; onResponse and onErrorResponse
                // both hide it.
                showProgress();
            } else if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Rebuilds the whole summary UI from one CricketMatchSummary, in this order: stop the
     * countdown, stop the spinner, empty both containers, store the scoreboard, convert to
     * parcelable, update the host intent and title, show the innings cards or the yet-to-start
     * panel, then add commentary and player of the match. It is called from both onResponse and
     * onSummaryUpdate, so it must fully replace earlier output, which is why clearing comes first.
     * The lock is on the argument object, so it only serialises binds of that same instance.
     */
    private void bindSummary(CricketMatchSummary ndMatchSummaries) {
        try {
            synchronized (ndMatchSummaries) {
                // Cancelling before anything else keeps a rebind from leaving an old countdown
                // running beside a new one, since both would write into resulr_r_timer.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                swipeRefreshLayout.setRefreshing(false);
                summaryLayout.removeAllViews();
                commentaryLayout.removeAllViews();

                /* save the scoreboard to db */

                String lastUpdatedTs = ndMatchSummaries.getStartTs();
                try {
                    // Storage runs only for a non-blank start timestamp. A null timestamp throws
                    // inside this inner try, so a storage failure never stops the rest of the
                    // bind.
                    if (lastUpdatedTs.trim().length() > 0) {
                        summaryCardDB.storeScoreBoard(matchId, ndMatchSummaries,
                                lastUpdatedTs);
                    }
                } catch (Exception e) {
                }


                // Util converts the server bean into the parcelable beans that every Append method
                // reads below.
                matchSummaryParceble = Util
                        .GetSummaryDataFromSerializableSummaryMatch(ndMatchSummaries);
                // pass the match keywords and start date on to the host activity's intent
                if (getActivity() != null) {
                    // The host activity's intent gets the match keywords under "key.title" and the
                    // start time under "match_startDate". setIntent stores it back, so other parts
                    // of the host can read these extras after the first bind.
                    Intent matchIntent = getActivity().getIntent();
                    matchIntent.putExtra("key.title", matchSummaryParceble.getKeywords());
                    matchIntent.putExtra("match_startDate", matchSummaryParceble.getStartTs());
                    getActivity().setIntent(matchIntent);
                }
                matchSummaryParceble.getStatus();

                // The "series - name" title is a view in the activity layout, not in this
                // fragment. Example: series "Cup" and name "Final" show "Cup - Final". If the view
                // is missing, the exception is dropped and the bind continues.
                try {
                    ((TextView) getActivity().findViewById(R.id.tvMatchName))
                            .setText(matchSummaryParceble.getSeries()
                                    + " - "
                                    + matchSummaryParceble.getName());
                } catch (Exception w) {
                }
                List<Summary_Innings_parcable> inningslst = matchSummaryParceble
                        .getInnings();

                // At least one innings means play has begun; a null or empty list shows the
                // yet-to-start panel instead.
                if (inningslst != null && inningslst.size() > 0) {
                    yetToStartMatch.setVisibility(View.GONE);
                    startedMatch.setVisibility(View.VISIBLE);
                    sponseredLogo.setVisibility(View.VISIBLE);
                    // The sponsor logo URL comes from the remote config key
                    // "cricket_company_logo", falling back to the built-in default address when
                    // the config yields none.
                    String sponsor = RemoteConfigHelper.getInstance().getConfigValue
                            ("0", "cricket_company_logo", "http://static.scoreapp.example/server_assets/espn.png");
                    // Glide loads only when Utils reports the activity as usable for it; otherwise
                    // the logo keeps its current image. The placeholder is shown while loading and
                    // on error.
                    if(Utils.isValidContextForGlide(getActivity())) {
                        Glide.with(getActivity())
                                .load(sponsor)
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder)
                                .into(sponseredLogo);
                    }

                    // The team label reads the short name from the raw response; result and venue
                    // come from the parcelable.
                    teams.setText(ndMatchSummaries.getShortName());
                    description.setText(matchSummaryParceble.getResult());
                    venue.setText(matchSummaryParceble.getVenue());
                    // Builds one card per live or completed innings into summaryLayout, which was
                    // emptied at the top of this method.
                    AppendParcableDataToUI(matchSummaryParceble);
                } else {
                    // Yet-to-start branch: the sponsor logo is hidden along with the started
                    // panel, and the team line goes into the yet-to-start panel.
                    sponseredLogo.setVisibility(View.GONE);
                    startedMatch.setVisibility(View.GONE);
                    yetToStartMatch.setVisibility(View.VISIBLE);
                    cricket_match_between_countries.setText(matchSummaryParceble.getShortName());

                    // A blank start time leaves resulr_r_timer with whatever text it already had.
                    if (matchSummaryParceble.getStartTs().trim().length() > 0) {
                        // The value from dateDiffFrom is treated as milliseconds until the start,
                        // and hours is its whole-hour part. Example: 5,400,000 ms gives hours = 1.
                        long timeDifference = Utils.dateDiffFrom(matchSummaryParceble.getStartTs());
                        long hours = 0;
                        hours = TimeUnit.MILLISECONDS.toHours(timeDifference);
                        String result = matchSummaryParceble.getResult();
                        // A countdown runs only when the start is in the future and fewer than 24
                        // whole hours away (hours 0 to 23). Example: 30 hours away gives hours =
                        // 30, so there is no countdown. The not-yet-ready message then appears
                        // only if the result string is non-blank; otherwise the label is left
                        // unchanged. A start already passed (difference 0 or below) takes the same
                        // else path.
                        if (timeDifference > 0 && hours <= 23) {
                            try {

                                (timer = new CounterClass(timeDifference, 1000) {

                                    @Override
                                    public void onFinish() {
                                        // When the countdown reaches its end the label switches to
                                        // the not-yet-ready message. The data itself is refreshed
                                        // only by the live handler or by the user.
                                        resulr_r_timer.setText(R.string.summary_not_yet_ready);
                                        this.cancel();
                                    }

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Splits the remaining time into whole hours, minutes
                                        // within the hour and seconds within the minute. Example:
                                        // 5,025,000 ms gives 1 hour, 83 − 60 = 23 minutes and
                                        // 5,025 − 4,980 = 45 seconds, shown as "01:23:45".
                                        // Locale.US keeps the number formatting the same on every
                                        // device locale.
                                        String hms = String.format(Locale.US, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                                        resulr_r_timer.setText(getString(R.string.match_starts_in_time, hms));
                                    }
                                }).start();
                            } catch (Exception w) {
                            }
                        } else if (result.trim().length() > 0) {
                            resulr_r_timer.setText(R.string.summary_not_yet_ready);
                        }
                    }
                }
                // Recent overs are added for started and not-started matches alike;
                // AppendCommentatory runs only for a non-empty list.
                List<Summary_RecentOvers_parcable> recentOvers = matchSummaryParceble
                        .getRecentOvers();
                if (recentOvers.size() > 0) {
                    if (recentOvers != null)
                        AppendCommentatory(recentOvers);
                }

                Summary_POM_P playerOfTheMatch = matchSummaryParceble
                        .getPlayerOfTheMatch();
                // The player of the match line is built only when the bean exists and its name is
                // non-blank. A null name throws here and ends the bind at this last step.
                if (playerOfTheMatch != null && playerOfTheMatch.getName().trim().length() > 0)
                    AppendPlayerOfTheMatch(playerOfTheMatch);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the innings cards in summaryLayout. Each shown innings gets a vertical block
     * containing a score header, an optional batsmen table, a last-wicket row and a recent-overs
     * row (live only), an optional bowlers table and a bottom spacer. The LayoutParams created at
     * the top are shared by many views in every block, so changing one of them changes every row
     * that uses it. An exception ends the build at that point and keeps the views already added.
     */
    private void AppendParcableDataToUI(
            MatchSummaryParceble matchsummaryParcelable) {
        try {

            // Name cells use weight 3 with the zerodp width. When that dimension is 0,
            // LinearLayout splits a row by weight: 3 parts for the name and 1 for each of the five
            // stat cells. A 800 px row then gives 300 px to the name and 100 px to each stat.
            LinearLayout.LayoutParams batsman_txt_params = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.zerodp),
                    LinearLayout.LayoutParams.WRAP_CONTENT, 3f);

            // Weight 1 is used for every stat cell, in header rows and data rows alike, which is
            // what keeps the headers lined up over their values.
            LinearLayout.LayoutParams batsman_txt_params_new = new LinearLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.zerodp),
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

            // Fixed-height header row from summary_bat; the bowlers header uses it, and the
            // batsmen header builds its own params with the same height.
            LinearLayout.LayoutParams batsman_txt_params_for_columns = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources()
                    .getDimension(R.dimen.summary_bat));

            // Player rows have a fixed height from summary_person and the margins set below, and
            // both tables share them.
            LinearLayout.LayoutParams batsman_txt_params_for_players = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources()
                    .getDimension(R.dimen.summary_person));
            
            // Dividing a pixel dimension by density turns it back into its dp number, which is
            // then applied as pixels. Example: a 16dp resource on a density 2.0 screen gives 32 px
            // from getDimension, 32 / 2 = 16, applied as a 16 px margin. Most paddings and margins
            // below use the same pattern.
            float matchsummary_batsmens_layout_left = getResources()
                    .getDimension(R.dimen.summary_batsmens_layout_left) / getResources()
                    .getDisplayMetrics().density;
            float matchsummary_batsmens_layout_top = getResources()
                    .getDimension(R.dimen.summary_batsmens_layout_top) / getResources()
                    .getDisplayMetrics().density;

            batsman_txt_params_for_players.setMargins(
                    (int) (matchsummary_batsmens_layout_left),
                    (int) (matchsummary_batsmens_layout_top),
                    (int) (matchsummary_batsmens_layout_left),
                    (int) (matchsummary_batsmens_layout_top));

            // Full-width rows for the last-wicket and recent-overs lines; their heading text only
            // gets the left margin set below.
            LinearLayout.LayoutParams batsman_txt_params_for_last_wicket = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            float matchsummary_last_wicket_top = getResources().getDimension(
                    R.dimen.summary_last_wicket_top)
                    / getResources().getDisplayMetrics().density;

            LinearLayout.LayoutParams batsman_txt_params_for_last_wicket_txte = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            float matchsummary_last_wic_layout_margin_left = getResources()
                    .getDimension(R.dimen.summary_last_wic_layout_margin_left)
                    / getResources().getDisplayMetrics().density;
            batsman_txt_params_for_last_wicket_txte.setMargins(
                    (int) (matchsummary_last_wic_layout_margin_left), 0, 0, 0);

            // start adding layouts

            int matchsummary_lastwicket_recentover_paddingtop = (int) (getResources()
                    .getDimension(R.dimen.summary_lastwicket_recentover_paddingtop) / getResources()
                    .getDisplayMetrics().density);

            List<Summary_Innings_parcable> summary_Innings_parcables = matchsummaryParcelable
                    .getInnings();
            List<Summary_RecentOvers_parcable> summary_RecentOvers_parcables = matchsummaryParcelable
                    .getRecentOvers();
            // Array of recent-over strings; it is printed on one line in live innings cards only.
            String[] stats = matchsummaryParcelable.getRecentOverStats();

            // One vertical wrapper per bind is added to summaryLayout, and every innings block is
            // appended to it in the order the innings arrive.
            LinearLayout mainLinearLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams mainLinearLayout_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mainLinearLayout.setLayoutParams(mainLinearLayout_params);
            mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
            summaryLayout.addView(mainLinearLayout);




            // The loop index i doubles as the id of most views in the block, and it sets the
            // anchor ids used by the RelativeLayout rules below.
            for (int i = 0; i < summary_Innings_parcables.size(); i++) {
                Summary_Innings_parcable summary = summary_Innings_parcables
                        .get(i);

                String shortName = summary.getTeamShortName();
                String runs = summary.getRuns();
                String wickets = summary.getWickets();
                String overs = summary.getOvers();
                String runRate = summary.getRunRate();
                String inningsNum = summary.getInningsNum();
                String liveOrCompleted = summary.getStatus();


                LinearLayout secondMainLinearLayout = new LinearLayout(
                        getActivity());
                LinearLayout.LayoutParams secondMainLinearLayout_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                secondMainLinearLayout.setLayoutParams(secondMainLinearLayout_params);
                secondMainLinearLayout.setOrientation(LinearLayout.VERTICAL);

                // Several views in one block share the id i. Only short_name (i + 1) and
                // runs_and_wickets (i + 2) need ids that differ from their siblings, because the
                // RelativeLayout rules refer to them.
                secondMainLinearLayout.setId(i);

                // The status decides whether the innings appears and how it is styled, ignoring
                // case, so "LIVE" counts as live. Any other value continues before the block is
                // added, so that innings leaves nothing on screen. A null status throws and ends
                // the whole build.
                boolean isLive = false;

                // only live and completed innings are shown
                if (liveOrCompleted.equalsIgnoreCase("live"))
                    isLive = true;
                else if (liveOrCompleted.equalsIgnoreCase("completed"))
                    isLive = false;
                else
                    continue;

                // The block background depends on night mode only, because both status branches
                // pick the same colours. In this class getNightMode() == 0 selects the day colours
                // everywhere.
                if (isLive) {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        secondMainLinearLayout.setBackgroundColor(getResources().getColor(R.color.l3));
                    } else
                        secondMainLinearLayout.setBackgroundColor(getResources().getColor(R.color.l3_night));

                } else {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        secondMainLinearLayout.setBackgroundColor(getResources().getColor(R.color.l3));

                    } else
                        secondMainLinearLayout.setBackgroundColor(getResources().getColor(R.color.l3_night));

                }

                mainLinearLayout.addView(secondMainLinearLayout);

                /*
                 * innings start adding
				 */

                int matchsummary_second = (int) getResources().getDimension(
                        R.dimen.summary_second);

                // The score header has a fixed height from summary_second and is the first child
                // of the block.
                LinearLayout.LayoutParams countryScoreLayout_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, matchsummary_second);
                LinearLayout countryScoreLayout = new LinearLayout(
                        getActivity());
                countryScoreLayout.setLayoutParams(countryScoreLayout_params);
                countryScoreLayout.setId(i);
                countryScoreLayout.setOrientation(LinearLayout.VERTICAL);

                if (isLive) {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0)
                        countryScoreLayout.setBackgroundColor(getResources().getColor(R.color.l2));
                    else
                        countryScoreLayout.setBackgroundColor(getResources().getColor(R.color.l2_night));

                } else {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0)
                        countryScoreLayout.setBackgroundColor(getResources().getColor(R.color.l2));
                    else
                        countryScoreLayout.setBackgroundColor(getResources().getColor(R.color.l2_night));

                }
                secondMainLinearLayout.addView(countryScoreLayout);

                /*
                 * score start adding
				 */

                LinearLayout.LayoutParams RelativeLayout_layout_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // The score area's margins use the dp-number-as-pixels conversion described above.
                float leftRightMargin = getResources().getDimension(
                        R.dimen.summary_score_entire_left_margin) / getResources()
                        .getDisplayMetrics().density;
                float topBottomMargin = getResources().getDimension(
                        R.dimen.summary_score_entire_top_margin) / getResources()
                        .getDisplayMetrics().density;

                RelativeLayout_layout_params.setMargins((int) leftRightMargin,
                        (int) topBottomMargin, (int) leftRightMargin,
                        (int) topBottomMargin);


                RelativeLayout fullCountryScoreLayout = null;
                fullCountryScoreLayout = new RelativeLayout(
                        getActivity());
                fullCountryScoreLayout
                        .setLayoutParams(RelativeLayout_layout_params);

                fullCountryScoreLayout.setId(i);
                countryScoreLayout.addView(fullCountryScoreLayout);

                // The status label is pinned to the top-right corner of the score area.
                RelativeLayout.LayoutParams liveOrComplete_layout_params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                liveOrComplete_layout_params.addRule(
                        RelativeLayout.ALIGN_PARENT_TOP,
                        RelativeLayout.TRUE);

                liveOrComplete_layout_params
                        .addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.TRUE);

                TextView live_or_Completed_Match = new TextView(getActivity());
                live_or_Completed_Match.setLayoutParams(liveOrComplete_layout_params);
                live_or_Completed_Match.setId(i);
                int matchsummary_live_or_completed_padding = (int) (getResources()
                        .getDimension(R.dimen.summary_live_or_completed_padding) / getResources()
                        .getDisplayMetrics().density);
                live_or_Completed_Match.setPadding(matchsummary_live_or_completed_padding, matchsummary_live_or_completed_padding, matchsummary_live_or_completed_padding,
                        matchsummary_live_or_completed_padding);
                live_or_Completed_Match.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_size));
                appContext.setRegularFont(live_or_Completed_Match, "1");
                // Only live and completed innings reach this point, so "not completed" means live:
                // a red live label, otherwise a green completed label.
                if (!liveOrCompleted.equalsIgnoreCase("completed")) {
                    live_or_Completed_Match.setTextColor(getResources()
                            .getColor(R.color.red_color));
                    live_or_Completed_Match
                            .setText(R.string.live);
                } else {
                    live_or_Completed_Match
                            .setTextColor(getResources().getColor(
                                    R.color.green_color));
                    live_or_Completed_Match
                            .setText(R.string.completed);
                }
                // The team short name sits at the top left; its id i + 1 is the anchor for
                // runs_and_wickets.
                RelativeLayout.LayoutParams shortNameParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                shortNameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
                        RelativeLayout.TRUE);

                shortNameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                        RelativeLayout.TRUE);
                TextView short_name = new TextView(getActivity());
                short_name.setId(i + 1);
                short_name.setLayoutParams(shortNameParams);
                appContext.setRegularFont(short_name, "1");
                short_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_bold_size));
                float matchsummary_country_name_top_padding = getResources()
                        .getDimension(R.dimen.summary_country_name_top_padding)
                        / getResources().getDisplayMetrics().density;

                appContext.setExtraBoldFont(short_name, "1");
                // A blank short name leaves this view empty but still in place, so the score still
                // lines up to its right.
                if (shortName.trim().length() > 0) {
                    short_name.setText(shortName);
                                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                            short_name.setTextColor(getResources().getColor(R.color.black));

                                        } else {
                                            short_name.setTextColor(getResources().getColor(R.color.white));

                                        }

                }
                RelativeLayout.LayoutParams runsAndWicketsLayoutParmas = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                runsAndWicketsLayoutParmas.addRule(
                        RelativeLayout.ALIGN_PARENT_TOP,
                        RelativeLayout.TRUE);

                // RIGHT_OF chains the top line: short name, then runs/wickets, then overs.
                // Example: short name "AAA", runs "245" and wickets "6" read "AAA - 245/6",
                // followed by the overs text.
                runsAndWicketsLayoutParmas.addRule(
                        RelativeLayout.RIGHT_OF, short_name.getId());

                TextView runs_and_wickets = new TextView(getActivity());
                runs_and_wickets.setId(i + 2);
                runs_and_wickets.setLayoutParams(runsAndWicketsLayoutParmas);
                runs_and_wickets.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_bold_size));
                // Runs and wickets must both be non-blank; otherwise the view stays empty, and the
                // overs text follows the team name directly.
                if (runs.trim().length() > 0 && wickets.trim().length() > 0) {
                    runs_and_wickets.setText(" - " + runs + "/" + wickets);
                    appContext.setExtraBoldFont(runs_and_wickets,
                            "1");
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        runs_and_wickets.setTextColor(getResources().getColor(R.color.black));

                    } else {
                        runs_and_wickets.setTextColor(getResources().getColor(R.color.white));

                    }

                }

                RelativeLayout.LayoutParams oversLayoutParmas = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                oversLayoutParmas
                        .addRule(RelativeLayout.ALIGN_PARENT_TOP,
                                RelativeLayout.TRUE);
                oversLayoutParmas.addRule(
                        RelativeLayout.RIGHT_OF, runs_and_wickets.getId());

                TextView overs_and_runrate = new TextView(getActivity());
                overs_and_runrate.setLayoutParams(oversLayoutParmas);
                overs_and_runrate.setId(i);
                overs_and_runrate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_size));
                // Only the overs view gets top padding, again using the dp-number conversion.
                int topPadding = (int) (getResources().getDimension(R.dimen.summary_overs_top_padding) / getResources().getDisplayMetrics().density);
                overs_and_runrate.setPadding(0, topPadding, 0, 0);
                if (overs.trim().length() > 0) {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        overs_and_runrate.setTextColor(getResources().getColor(R.color.black));

                    } else {
                        overs_and_runrate.setTextColor(getResources().getColor(R.color.white));

                    }
                    // The overs text comes from a string resource, with the raw overs value as its
                    // argument.
                    overs_and_runrate.setText(getString(R.string.overs_count_leading_space, overs));
                    appContext.setRegularFont(overs_and_runrate,"1");
                }

                // The run rate sits at the bottom left of the score area and the innings number at
                // the bottom right, under the top line.
                RelativeLayout.LayoutParams runRateLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                runRateLayoutParams
                        .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
                                RelativeLayout.TRUE);
                runRateLayoutParams
                        .addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                                RelativeLayout.TRUE);

                TextView run_rate = new TextView(getActivity());
                run_rate.setLayoutParams(runRateLayoutParams);
                run_rate.setId(i);
                run_rate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_size));
                // The run rate is shown only when non-blank, formatted by the runrate resource in
                // a fixed text colour.
                if (runRate.trim().length() > 0) {
                    run_rate.setTextColor(getResources().getColor(
                            R.color.l6));
                    run_rate.setText(getString(R.string.runrate, runRate));
                    appContext.setRegularFont(run_rate,"1");
                }

                RelativeLayout.LayoutParams inningLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                inningLayoutParams.addRule(
                        RelativeLayout.ALIGN_PARENT_BOTTOM,
                        RelativeLayout.TRUE);

                inningLayoutParams
                        .addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                                RelativeLayout.TRUE);

                TextView innings = new TextView(getActivity());
                innings.setLayoutParams(inningLayoutParams);
                innings.setId(i);
                innings.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_size));
                // The innings number appears only for the format "TEST" (ignoring case) and only
                // when non-blank; other formats leave the bottom-right view empty. A null format
                // throws and ends the build.
                if (matchsummaryParcelable.getFormat()
                        .equalsIgnoreCase("TEST")) {
                    if (inningsNum.trim().length() > 0) {
                        innings.setTextColor(getResources().getColor(
                                R.color.l6));
                        innings.setText(getString(R.string.innings_num, inningsNum));
                        appContext.setRegularFont(innings, "1");
                    }

                }
                // Positions come from the rules, not from the order views are added; all six views
                // are added even when their text is empty.
                fullCountryScoreLayout.addView(live_or_Completed_Match);

                fullCountryScoreLayout.addView(short_name);
                fullCountryScoreLayout.addView(runs_and_wickets);
                fullCountryScoreLayout.addView(overs_and_runrate);
                fullCountryScoreLayout.addView(run_rate);
                fullCountryScoreLayout.addView(innings);

                /* start add batsmen layout related data */

                List<Summary_Batsmen_parcable> summaryBatsmanParcables = summary
                        .getBatsmen();

                // The batsmen table appears only when the innings has at least one batsman: a
                // header row, then one row per batsman.
                if (summaryBatsmanParcables != null
                        && summaryBatsmanParcables.size() > 0) {

                    // The header row gets its own params with the summary_bat height, matching the
                    // shared column params.
                    LinearLayout.LayoutParams batsmenLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources()
                            .getDimension(R.dimen.summary_bat));
                    LinearLayout linearLayout = new LinearLayout(
                            getActivity());

                    linearLayout.setLayoutParams(batsmenLayoutParams);
                    linearLayout.setId(i);
                    linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                    secondMainLinearLayout.addView(linearLayout);

                    TextView batsmen_txt = new TextView(getActivity());
                    TextView runs_txt = new TextView(getActivity());
                    TextView balls_txt = new TextView(getActivity());
                    TextView fours_txt = new TextView(getActivity());
                    TextView sixes_txt = new TextView(getActivity());
                    TextView strike_rate_txt = new TextView(getActivity());

                    batsmen_txt.setLayoutParams(batsman_txt_params);

                    batsmen_txt.setGravity(Gravity.LEFT);
                    // The header name cell's left padding uses the dp-number conversion, so it
                    // lines up with the player names below.
                    int statforBatsmanAndBowler = (int) (getResources().getDimension(R.dimen.summary_batsmen_name_left_static) / getResources().getDisplayMetrics().density);

                    batsmen_txt.setPadding(statforBatsmanAndBowler, 0, 0, 0);

                    batsmen_txt.setId(i);
                    batsmen_txt.setText(R.string.batsmen);
                    appContext.setExtraBoldFont(batsmen_txt,"1");
                    batsmen_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));
                    runs_txt.setLayoutParams(batsman_txt_params_new);

                    runs_txt.setGravity(Gravity.LEFT);
                    runs_txt.setId(i);
                    runs_txt.setText(R.string.runs_prefix);
                    appContext.setExtraBoldFont(runs_txt,"1");
                    runs_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));
                    balls_txt.setLayoutParams(batsman_txt_params_new);
                    balls_txt.setGravity(Gravity.LEFT);
                    balls_txt.setId(i);
                    balls_txt.setText(R.string.balls_prefix);
                    balls_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));
                    appContext.setExtraBoldFont(balls_txt,"1");
                    fours_txt.setLayoutParams(batsman_txt_params_new);

                    fours_txt.setGravity(Gravity.LEFT);
                    fours_txt.setId(i);
                    fours_txt.setText(R.string.fours);
                    appContext.setExtraBoldFont(fours_txt,"1");
                    fours_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));

                    sixes_txt.setLayoutParams(batsman_txt_params_new);

                    sixes_txt.setGravity(Gravity.LEFT);
                    sixes_txt.setId(i);
                    sixes_txt.setText(R.string.sixes);
                    appContext.setExtraBoldFont(sixes_txt,"1");
                    sixes_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));

                    strike_rate_txt.setLayoutParams(batsman_txt_params_new);

                    strike_rate_txt.setGravity(Gravity.LEFT);
                    strike_rate_txt.setId(i);
                    strike_rate_txt.setText(R.string.strike_rate_prefix);
                    appContext.setExtraBoldFont(strike_rate_txt,"1");
                    strike_rate_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));
                    // Header text is green in every mode and status; only the header background
                    // follows night mode.
                    if (isLive) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.l2));
                            batsmen_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            runs_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            balls_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            fours_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            sixes_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            strike_rate_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                        } else {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.l2_night));
                            batsmen_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            runs_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            balls_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            fours_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            sixes_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            strike_rate_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                        }
                    }

                    else {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.l2));
                            batsmen_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            runs_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            balls_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            fours_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            sixes_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            strike_rate_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                        } else {
                            linearLayout.setBackgroundColor(getResources().getColor(R.color.l2_night));
                            batsmen_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            runs_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            balls_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            fours_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            sixes_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            strike_rate_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                        }
                    }
                    linearLayout.addView(batsmen_txt);
                    linearLayout.addView(runs_txt);
                    linearLayout.addView(balls_txt);
                    linearLayout.addView(fours_txt);
                    linearLayout.addView(sixes_txt);
                    linearLayout.addView(strike_rate_txt);

                    List<Summary_Batsmen_parcable> summaryBatsmanParcables1 = summary
                            .getBatsmen();
                    // Rows follow the order of the server list; each gets its own views but shares
                    // the params objects built above.
                    for (int b = 0; b < summaryBatsmanParcables1.size(); b++) {
                        Summary_Batsmen_parcable summary_Batsmen_parcable = summaryBatsmanParcables1
                                .get(b);

                        // Each batsman row holds a name cell (name plus marker) at weight 3, then
                        // runs, balls, fours, sixes and strike rate at weight 1, matching the
                        // header columns.
                        LinearLayout linearLayoutRelativeLayout = new LinearLayout(
                                getActivity());

                        linearLayoutRelativeLayout
                                .setLayoutParams(batsman_txt_params_for_players);

                        linearLayoutRelativeLayout.setId(b);
                        linearLayoutRelativeLayout.setGravity(Gravity.CENTER_VERTICAL);
                        linearLayoutRelativeLayout.setOrientation(LinearLayout.HORIZONTAL);

                        TextView player_name = new TextView(getActivity());
                        TextView player_runs = new TextView(getActivity());
                        TextView balls = new TextView(getActivity());
                        TextView fours = new TextView(getActivity());
                        TextView sixes = new TextView(getActivity());
                        TextView strike_rate = new TextView(getActivity());

                        // Name and marker share a horizontal wrapper, so the marker sits right
                        // after the name inside the weight-3 cell.
                        LinearLayout linearLayoutPlayerNStriker = new LinearLayout(
                                getActivity());
                        linearLayoutPlayerNStriker
                                .setLayoutParams(batsman_txt_params);
                        linearLayoutPlayerNStriker.setGravity(Gravity.LEFT);
                        linearLayoutPlayerNStriker.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayoutPlayerNStriker.setId(b);

                        linearLayoutPlayerNStriker.addView(player_name);

                        player_name
                                .setLayoutParams(new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));

                        player_name.setGravity(Gravity.LEFT);
                        int dynamic = (int) (getResources().getDimension(R.dimen.summary_batsmen_name_left_dynamic) / getResources().getDisplayMetrics().density);
                        player_name.setPadding(dynamic, 0, dynamic, 0);
                        player_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));
                        appContext.setRegularFont(player_name,"1");
                        // Single line keeps a long name from wrapping, and the row height is fixed
                        // anyway by batsman_txt_params_for_players.
                        player_name.setSingleLine(true);
                        player_name.setId(b);
                        // A blank field leaves its cell empty with no placeholder, while a null
                        // field throws and stops the build for all remaining rows and innings.
                        if (summary_Batsmen_parcable.getName().trim().length() > 0) {
                            player_name.setText(summary_Batsmen_parcable
                                    .getName());
                        }

                        TextView player_is_striker_txt = new TextView(
                                getActivity());
                        player_is_striker_txt.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        player_is_striker_txt.setId(b);
                        player_is_striker_txt.setGravity(Gravity.TOP);
                        player_is_striker_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));
                        appContext.setRegularFont(player_is_striker_txt,"1");
                        // live innings mark the striker, completed innings mark the not-out batsmen
                        if (isLive) {
                            // Only the exact values getStriker() == 1 (live) and getOut() == 0
                            // (completed) add the asterisk; any other integer leaves the marker
                            // cell empty.
                            if (summary_Batsmen_parcable.getStriker() == 1) {
                                player_is_striker_txt
                                        .setText(R.string.astrik);
                            }
                        } else {
                            if (summary_Batsmen_parcable.getOut() == 0) {
                                player_is_striker_txt
                                        .setText(R.string.astrik);
                            }
                        }
                        linearLayoutPlayerNStriker.addView(player_is_striker_txt);


                        player_runs.setLayoutParams(batsman_txt_params_new);
                        player_runs.setGravity(Gravity.LEFT);
                        player_runs.setId(b);
                        appContext.setRegularFont(player_runs,"1");
                        player_runs.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension
                                (R.dimen.summary_batsmen_bowler_regular_dynamic));
                        if (summary_Batsmen_parcable.getRuns().trim()
                                .length() > 0) {
                            player_runs.setText(summary_Batsmen_parcable.getRuns());
                        }
                        balls.setLayoutParams(batsman_txt_params_new);
                        balls.setGravity(Gravity.LEFT);
                        balls.setId(b);
                        appContext.setRegularFont(balls,"1");
                        balls.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));
                        if (summary_Batsmen_parcable.getBalls().trim().length() > 0) {
                            balls.setText(summary_Batsmen_parcable
                                    .getBalls());
                        }

                        fours.setLayoutParams(batsman_txt_params_new);
                        fours.setGravity(Gravity.LEFT);
                        fours.setId(b);
                        appContext.setRegularFont(fours,"1");
                        fours.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));

                        if (summary_Batsmen_parcable.getFours().trim()
                                .length() > 0) {
                            fours.setText(summary_Batsmen_parcable.getFours());
                        }

                        sixes.setLayoutParams(batsman_txt_params_new);

                        sixes.setGravity(Gravity.LEFT);
                        sixes.setId(b);
                        appContext.setRegularFont(sixes,"1");
                        sixes.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension
                                (R.dimen.summary_batsmen_bowler_regular_dynamic));
                        if (summary_Batsmen_parcable.getSixes().trim().length() > 0) {
                            sixes.setText(summary_Batsmen_parcable.getSixes());
                        }

                        strike_rate.setLayoutParams(batsman_txt_params_new);

                        strike_rate.setGravity(Gravity.LEFT);

                        strike_rate.setId(b);
                        appContext.setRegularFont(strike_rate,"1");
                        strike_rate.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));
                        strike_rate.setSingleLine(true);

                        if (summary_Batsmen_parcable.getStrikerate().trim()
                                .length() > 0) {
                            strike_rate.setText(summary_Batsmen_parcable
                                    .getStrikerate());
                        }
                        // Row colours follow night mode: black text on the day background and
                        // white on the night background. The marker is red in live innings and
                        // takes the plain text colour in completed ones.
                        if (isLive) {

                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {

                                linearLayoutRelativeLayout.setBackgroundColor(getResources().getColor(R.color.l3));

                                strike_rate.setTextColor(getResources()
                                        .getColor(R.color.black));
                                sixes.setTextColor(getResources().getColor(
                                        R.color.black));
                                fours.setTextColor(getResources().getColor(
                                        R.color.black));
                                balls.setTextColor(getResources().getColor(
                                        R.color.black));
                                player_runs.setTextColor(getResources().getColor(
                                        R.color.black));
                                player_is_striker_txt.setTextColor(getResources()
                                        .getColor(R.color.red_color));
                                player_name.setTextColor(getResources()
                                        .getColor(R.color.black));

                            } else {
                                linearLayoutRelativeLayout.setBackgroundColor(getResources().getColor(R.color.l3_night));

                                strike_rate.setTextColor(getResources()
                                        .getColor(R.color.white));
                                sixes.setTextColor(getResources().getColor(
                                        R.color.white));
                                fours.setTextColor(getResources().getColor(R.color.white));
                                balls.setTextColor(getResources().getColor(R.color.white));
                                player_runs.setTextColor(getResources().getColor(R.color.white));
                                player_is_striker_txt.setTextColor(getResources().getColor(R.color.red_color));
                                player_name.setTextColor(getResources().getColor(R.color.white));

                            }

                        }

                        else {
                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                linearLayoutRelativeLayout.setBackgroundColor(getResources().getColor(R.color.l3));
                                strike_rate.setTextColor(getResources().getColor(R.color.black));
                                sixes.setTextColor(getResources().getColor(R.color.black));
                                fours.setTextColor(getResources().getColor(R.color.black));
                                balls.setTextColor(getResources().getColor(R.color.black));
                                player_runs.setTextColor(getResources().getColor(R.color.black));
                                player_is_striker_txt.setTextColor(getResources()
                                        .getColor(R.color.black));
                                player_name.setTextColor(getResources().getColor(R.color.black));

                            } else {
                                linearLayoutRelativeLayout.setBackgroundColor(getResources().getColor(R.color.l3_night));
                                strike_rate.setTextColor(getResources().getColor(R.color.white));
                                sixes.setTextColor(getResources().getColor(R.color.white));
                                fours.setTextColor(getResources().getColor(R.color.white));
                                balls.setTextColor(getResources().getColor(R.color.white));
                                player_runs.setTextColor(getResources().getColor(R.color.white));
                                player_is_striker_txt.setTextColor(getResources()
                                        .getColor(R.color.white));
                                player_name.setTextColor(getResources().getColor(R.color.white));

                            }
                        }
                        linearLayoutRelativeLayout.addView(linearLayoutPlayerNStriker);
                        linearLayoutRelativeLayout.addView(player_runs);
                        linearLayoutRelativeLayout.addView(balls);
                        linearLayoutRelativeLayout.addView(fours);
                        linearLayoutRelativeLayout.addView(sixes);
                        linearLayoutRelativeLayout.addView(strike_rate);
                        // Each player row is appended directly to the innings block, below the
                        // header row.
                        secondMainLinearLayout.addView(linearLayoutRelativeLayout);

                    }
                }

                /* batsmen layout related data layout end */



				/* last wicket, shown for live innings only */

                Summary_LastWicket_parcable summary_LastWicket_parcables = summary
                        .getLastWicket();

                // Needs a non-null bean, a non-blank name and a live innings. A null name throws
                // before isLive is even checked.
                if (summary_LastWicket_parcables != null
                        && summary_LastWicket_parcables.getName().trim()
                        .length() > 0 && isLive) {

                    LinearLayout wicketsLayout = new LinearLayout(getActivity());

                    wicketsLayout
                            .setLayoutParams(batsman_txt_params_for_last_wicket);
                    wicketsLayout.setId(i);
                    wicketsLayout.setPadding(0, matchsummary_lastwicket_recentover_paddingtop, 0,
                            matchsummary_lastwicket_recentover_paddingtop);
                    wicketsLayout.setOrientation(LinearLayout.HORIZONTAL);

                    secondMainLinearLayout.addView(wicketsLayout);

                    TextView last_wicket_heading = new TextView(getActivity());
                    last_wicket_heading
                            .setLayoutParams(batsman_txt_params_for_last_wicket_txte);
                    last_wicket_heading.setId(i);
                    int statforLastWickets = (int) (getResources().getDimension(R.dimen.summary_last_wic_text_padding_left) / getResources().getDisplayMetrics().density);
                    last_wicket_heading.setPadding(statforLastWickets, 0, statforLastWickets, 0);

                    last_wicket_heading
                            .setText(R.string.last_wickets);
                    appContext.setRegularFont(last_wicket_heading,"1");
                    appContext.setRegularFont(wicketsLayout,"1");

                    last_wicket_heading.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_lastWicket_Recentovers));

                    TextView last_wicket_view = new TextView(getActivity());
                    last_wicket_view.setId(i);
                    last_wicket_view.setTextColor(getResources().getColor(
                            R.color.l6));
                    // The last-wicket text is capped at two lines.
                    last_wicket_view.setMaxLines(2);
                    appContext.setRegularFont(last_wicket_view,"1");
                    // The text has two parts, each left empty unless all its fields are non-blank.
                    // Name and runs form the bold part, and the balls/fours/sixes bracket follows
                    // in plain text. Example: name "A", runs "45", balls "30", fours "5", sixes
                    // "1" gives "<b>A 45 </b>(balls - 30, 4s - 5, 6s - 1)".
                    String wicketPlayerNameAndRuns = "";
                    String ballsAndFours = "";

                    if (summary_LastWicket_parcables.getName().trim()
                            .length() > 0
                            && summary_LastWicket_parcables.getRuns().trim()
                            .length() > 0) {

                        wicketPlayerNameAndRuns = summary_LastWicket_parcables
                                .getName()
                                + " "
                                + summary_LastWicket_parcables.getRuns()
                                + " ";
                    }
                    if (summary_LastWicket_parcables.getBalls().trim()
                            .length() > 0
                            && summary_LastWicket_parcables.getFours().trim()
                            .length() > 0
                            && summary_LastWicket_parcables.getSixes().trim()
                            .length() > 0) {
                        ballsAndFours = "(balls - "
                                + summary_LastWicket_parcables.getBalls()
                                + ", 4s - "
                                + summary_LastWicket_parcables.getFours()
                                + ", 6s - "
                                + summary_LastWicket_parcables.getSixes() + ")";
                    }

                    // Html.fromHtml turns the assembled markup into styled text, which is how the
                    // bold part renders.
                    last_wicket_view.setText(Html.fromHtml("<html><body>"
                            + "<b>" + wicketPlayerNameAndRuns + "</b>"
                            + ballsAndFours + "</body></html>"));
                    last_wicket_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_lastWicket_Recentovers));

                    // Both views take black on day background and white on night background; the
                    // status branches pick the same colours.
                    if (isLive) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            last_wicket_heading.setTextColor(getResources()
                                    .getColor(R.color.black));
                            last_wicket_view.setTextColor(getResources()
                                    .getColor(R.color.black));
                        } else {
                            last_wicket_heading.setTextColor(getResources()
                                    .getColor(R.color.white));
                            last_wicket_view.setTextColor(getResources()
                                    .getColor(R.color.white));
                        }
                    }

                    else {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            last_wicket_heading.setTextColor(getResources()
                                    .getColor(R.color.black));
                            last_wicket_view.setTextColor(getResources()
                                    .getColor(R.color.black));
                        } else {
                            last_wicket_heading.setTextColor(getResources()
                                    .getColor(R.color.white));
                            last_wicket_view.setTextColor(getResources()
                                    .getColor(R.color.white));
                        }
                    }
                    wicketsLayout.addView(last_wicket_heading);
                    wicketsLayout.addView(last_wicket_view);
                }




				/* bowlers */

                List<Summary_Bowlers_parcable> summaryBowlerParcables = summary
                        .getBowlers();

                // The bowlers table appears only when the list is non-empty: a header, then one
                // row per bowler. Its columns are name, overs, maidens, runs, wickets and economy,
                // with the same weights as the batsmen table.
                if (summaryBowlerParcables != null
                        && summaryBowlerParcables.size() > 0) {

                    LinearLayout linearLayoutBat = new LinearLayout(getActivity());

                    linearLayoutBat.setLayoutParams(batsman_txt_params_for_columns);
                    linearLayoutBat.setId(i);
                    linearLayoutBat.setGravity(Gravity.CENTER_VERTICAL);
                    linearLayoutBat.setOrientation(LinearLayout.HORIZONTAL);

                    secondMainLinearLayout.addView(linearLayoutBat);


                    TextView playerName_txt = new TextView(getActivity());
                    TextView overs_txt = new TextView(getActivity());
                    TextView maindens_txt = new TextView(getActivity());
                    TextView runs_txt = new TextView(getActivity());
                    TextView wickets_txt = new TextView(getActivity());
                    TextView economy_txt = new TextView(getActivity());

                    playerName_txt.setLayoutParams(batsman_txt_params);

                    playerName_txt.setGravity(Gravity.LEFT);
                    playerName_txt.setId(i);
                    // The bowler header's name padding has its own dimension, separate from the
                    // batsmen one, again divided by density.
                    int statforScoreBowl = (int)(getResources().getDimension(R.dimen.summary_bowling_name_left_static)/getResources().getDisplayMetrics().density);

                    playerName_txt.setPadding(statforScoreBowl, 0, 0, 0);
                    appContext.setExtraBoldFont(playerName_txt,"1");
                    playerName_txt.setText(R.string.bowlers);
                    playerName_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));

                    overs_txt.setLayoutParams(batsman_txt_params_new);

                    overs_txt.setGravity(Gravity.LEFT);
                    overs_txt.setId(i);
                    overs_txt.setText(R.string.overs_prefix);
                    appContext.setExtraBoldFont(overs_txt,"1");
                    overs_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));

                    maindens_txt.setLayoutParams(batsman_txt_params_new);

                    maindens_txt.setGravity(Gravity.LEFT);
                    maindens_txt.setId(i);
                    maindens_txt.setText(R.string.md_prefix);
                    appContext.setExtraBoldFont(maindens_txt,"1");
                    maindens_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));

                    runs_txt.setLayoutParams(batsman_txt_params_new);

                    runs_txt.setGravity(Gravity.LEFT);
                    runs_txt.setId(i);
                    runs_txt.setText(R.string.runs_prefix);
                    appContext.setExtraBoldFont(runs_txt,"1");
                    runs_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));

                    wickets_txt.setLayoutParams(batsman_txt_params_new);

                    wickets_txt.setGravity(Gravity.LEFT);

                    wickets_txt.setId(i);
                    wickets_txt.setText(R.string.wickets_prefix);
                    appContext.setExtraBoldFont(wickets_txt,"1");
                    wickets_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));

                    economy_txt.setLayoutParams(batsman_txt_params_new);

                    economy_txt.setGravity(Gravity.LEFT);

                    economy_txt.setId(i);
                    economy_txt.setText(R.string.ec_prefix);
                    appContext.setExtraBoldFont(economy_txt,"1");
                    economy_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_static));

                    // As in the batsmen header, the header text is green everywhere and only the
                    // background changes with night mode.
                    if (isLive) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {

                            linearLayoutBat.setBackgroundColor(getResources().getColor(R.color.l2));
                            playerName_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            overs_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            maindens_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            runs_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            wickets_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            economy_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                        }
                        else {
                            linearLayoutBat.setBackgroundColor(getResources().getColor(R.color.l2_night));
                            playerName_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            overs_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            maindens_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            runs_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            wickets_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            economy_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                        }
                    }

                    else {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            linearLayoutBat.setBackgroundColor(getResources().getColor(R.color.l2));

                            playerName_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            overs_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            maindens_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            runs_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            wickets_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            economy_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                        } else {

                            linearLayoutBat.setBackgroundColor(getResources().getColor(R.color.l2_night));

                            playerName_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            overs_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            maindens_txt.setTextColor(getResources()
                                    .getColor(R.color.green_color));
                            runs_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            wickets_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                            economy_txt.setTextColor(getResources().getColor(
                                    R.color.green_color));
                        }
                    }

                    linearLayoutBat.addView(playerName_txt);
                    linearLayoutBat.addView(overs_txt);
                    linearLayoutBat.addView(maindens_txt);
                    linearLayoutBat.addView(runs_txt);
                    linearLayoutBat.addView(wickets_txt);
                    linearLayoutBat.addView(economy_txt);

                    List<Summary_Bowlers_parcable> summaryBowlerParcables1 = summary
                            .getBowlers();
                    // One row per bowler in server order, with the same name-plus-marker wrapper
                    // as the batsmen rows.
                    for (int b = 0; b < summaryBowlerParcables1.size(); b++) {
                        Summary_Bowlers_parcable summary_Bowlers_parcable = summaryBowlerParcables1
                                .get(b);

                        LinearLayout linearLayoutOvers = new LinearLayout(
                                getActivity());
                        linearLayoutOvers
                                .setLayoutParams(batsman_txt_params_for_players);
                        linearLayoutOvers.setGravity(Gravity.CENTER_VERTICAL);
                        linearLayoutOvers.setId(b);
                        linearLayoutOvers.setOrientation(LinearLayout.HORIZONTAL);

                        TextView player_name = new TextView(getActivity());
                        TextView player_overs = new TextView(getActivity());
                        TextView maindens = new TextView(getActivity());
                        TextView player_runs = new TextView(getActivity());
                        TextView player_wickets = new TextView(getActivity());
                        TextView economy = new TextView(getActivity());

                        LinearLayout linearLayoutPlayerNStriker = new LinearLayout(
                                getActivity());
                        linearLayoutPlayerNStriker
                                .setLayoutParams(batsman_txt_params);
                        linearLayoutPlayerNStriker.setGravity(Gravity.LEFT);
                        linearLayoutPlayerNStriker.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayoutPlayerNStriker.setId(b);

                        linearLayoutPlayerNStriker.addView(player_name);

                        player_name.setId(b);
                        player_name
                                .setLayoutParams(new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));

                        player_name.setGravity(Gravity.LEFT);
                        appContext.setRegularFont(player_name,"1");
                        player_name.setSingleLine(true);
                        int dynamic = (int) (getResources().getDimension(R.dimen.summary_bowling_name_left_dynamic) / getResources().getDisplayMetrics().density);
                        player_name.setPadding(dynamic, 0, dynamic, 0);
                        player_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));

                        if (summary_Bowlers_parcable.getName().trim().length() > 0) {
                            player_name.setText(summary_Bowlers_parcable
                                    .getName());
                        }

                        TextView player_is_striker_txt = new TextView(
                                getActivity());
                        player_is_striker_txt.setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));

                        player_is_striker_txt.setId(b);
                        player_is_striker_txt.setGravity(Gravity.TOP);
                        player_is_striker_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension
                                (R.dimen.summary_batsmen_bowler_regular_dynamic));
                        appContext.setRegularFont(player_is_striker_txt, "1");
                        // Bowlers get the asterisk for getStriker() == 1 in both live and
                        // completed innings, unlike batsmen, where completed innings check
                        // getOut().
                        if (summary_Bowlers_parcable.getStriker() == 1) {
                            player_is_striker_txt
                                    .setText(R.string.astrik);
                        }
                        linearLayoutPlayerNStriker.addView(player_is_striker_txt);

                        player_overs.setLayoutParams(batsman_txt_params_new);
                        player_overs.setGravity(Gravity.LEFT);
                        player_overs.setId(b);
                        appContext.setRegularFont(player_overs,"1");
                        player_overs.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));
                        if (summary_Bowlers_parcable.getOvers().trim().length() > 0) {
                            player_overs.setText(summary_Bowlers_parcable.getOvers());
                        }

                        maindens.setLayoutParams(batsman_txt_params_new);
                        maindens.setGravity(Gravity.LEFT);
                        maindens.setId(b);
                        appContext.setRegularFont(maindens,"1");
                        maindens.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));
                        if (summary_Bowlers_parcable.getMaindenOvers().trim().length() > 0) {
                            maindens.setText(summary_Bowlers_parcable
                                    .getMaindenOvers());
                        }

                        player_runs.setLayoutParams(batsman_txt_params_new);
                        player_runs.setGravity(Gravity.LEFT);
                        player_runs.setId(b);
                        appContext.setRegularFont(player_runs,"1");
                        player_runs.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension
                                (R.dimen.summary_batsmen_bowler_regular_dynamic));

                        if (summary_Bowlers_parcable.getRuns().trim().length() > 0) {
                            player_runs.setText(summary_Bowlers_parcable.getRuns());
                        }

                        player_wickets.setLayoutParams(batsman_txt_params_new);
                        player_wickets.setGravity(Gravity.LEFT);
                        player_wickets.setId(b);
                        appContext.setRegularFont(player_wickets,"1");
                        player_wickets.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));
                        if (summary_Bowlers_parcable.getWickets().trim().length() > 0) {
                            player_wickets.setText(summary_Bowlers_parcable
                                    .getWickets());
                        }

                        economy.setLayoutParams(batsman_txt_params_new);
                        economy.setGravity(Gravity.LEFT);
                        economy.setId(b);
                        appContext.setRegularFont(economy,"1");
                        economy.setSingleLine(true);
                        economy.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_batsmen_bowler_regular_dynamic));
                        if (summary_Bowlers_parcable.getEconomy().trim()
                                .length() > 0) {
                            economy.setText(summary_Bowlers_parcable
                                    .getEconomy());
                        }
                        // Same colour scheme as the batsmen rows: mode colour for text, red marker
                        // only in live innings.
                        if (isLive) {
                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                linearLayoutOvers.setBackgroundColor(getResources().getColor(R.color.l3));

                                player_name.setTextColor(getResources()
                                        .getColor(R.color.black));
                                player_is_striker_txt.setTextColor(getResources()
                                        .getColor(R.color.red_color));
                                player_overs.setTextColor(getResources().getColor(
                                        R.color.black));
                                maindens.setTextColor(getResources().getColor(
                                        R.color.black));
                                player_runs.setTextColor(getResources().getColor(
                                        R.color.black));
                                player_wickets.setTextColor(getResources().getColor(
                                        R.color.black));
                                economy.setTextColor(getResources().getColor(
                                        R.color.black));
                            } else {
                                linearLayoutOvers.setBackgroundColor(getResources().getColor(R.color.l3_night));

                                player_name.setTextColor(getResources()
                                        .getColor(R.color.white));
                                player_is_striker_txt.setTextColor(getResources()
                                        .getColor(R.color.red_color));
                                player_overs.setTextColor(getResources().getColor(
                                        R.color.white));
                                maindens.setTextColor(getResources().getColor(
                                        R.color.white));
                                player_runs.setTextColor(getResources().getColor(
                                        R.color.white));
                                player_wickets.setTextColor(getResources().getColor(
                                        R.color.white));
                                economy.setTextColor(getResources().getColor(
                                        R.color.white));
                            }

                        } else {
                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                linearLayoutOvers.setBackgroundColor(getResources().getColor(R.color.l3));

                                player_name.setTextColor(getResources()
                                        .getColor(R.color.black));
                                player_is_striker_txt.setTextColor(getResources()
                                        .getColor(R.color.black));
                                player_overs.setTextColor(getResources().getColor(
                                        R.color.black));
                                maindens.setTextColor(getResources().getColor(
                                        R.color.black));
                                player_runs.setTextColor(getResources().getColor(
                                        R.color.black));
                                player_wickets.setTextColor(getResources().getColor(
                                        R.color.black));
                                economy.setTextColor(getResources().getColor(
                                        R.color.black));
                            } else {
                                linearLayoutOvers.setBackgroundColor(getResources().getColor(R.color.l3_night));

                                player_name.setTextColor(getResources()
                                        .getColor(R.color.white));
                                player_is_striker_txt.setTextColor(getResources()
                                        .getColor(R.color.white));
                                player_overs.setTextColor(getResources().getColor(
                                        R.color.white));
                                maindens.setTextColor(getResources().getColor(
                                        R.color.white));
                                player_runs.setTextColor(getResources().getColor(
                                        R.color.white));
                                player_wickets.setTextColor(getResources().getColor(
                                        R.color.white));
                                economy.setTextColor(getResources().getColor(
                                        R.color.white));
                            }
                        }
                        linearLayoutOvers.addView(linearLayoutPlayerNStriker);
                        linearLayoutOvers.addView(player_overs);
                        linearLayoutOvers.addView(maindens);
                        linearLayoutOvers.addView(player_runs);
                        linearLayoutOvers.addView(player_wickets);
                        linearLayoutOvers.addView(economy);

                        secondMainLinearLayout.addView(linearLayoutOvers);

                    }
                }

                /* recent overs, shown for live innings only */
                if (stats.length > 0 && stats != null && isLive) {

                    // Built only for live innings with a non-empty stats array; its heading reuses
                    // the last-wicket text params.
                    LinearLayout recentOversLayout = new LinearLayout(getActivity());
                    recentOversLayout.setLayoutParams(batsman_txt_params_for_last_wicket);
                    recentOversLayout.setOrientation(LinearLayout.HORIZONTAL);
                    recentOversLayout.setPadding(0, matchsummary_lastwicket_recentover_paddingtop, 0,
                            matchsummary_lastwicket_recentover_paddingtop);

                    secondMainLinearLayout.addView(recentOversLayout);

                    int statForlastwicket = (int) (getResources().getDimension(R.dimen.summary_recent_overs_stats_left_padding) / getResources().getDisplayMetrics().density);

                    TextView last_wicket_heading = new TextView(getActivity());
                    last_wicket_heading
                            .setLayoutParams(batsman_txt_params_for_last_wicket_txte);
                    last_wicket_heading.setPadding(statForlastwicket, 0, 0, 0);
                    appContext.setRegularFont(last_wicket_heading,"1");


                    last_wicket_heading.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_lastWicket_Recentovers));

                    last_wicket_heading.setText(R.string.recent_overs);
                    TextView recentOverStats = new TextView(getActivity());
                    appContext.setRegularFont(recentOverStats, "1");
                    recentOverStats.setMaxLines(2);
                    recentOverStats.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_lastWicket_Recentovers));
                    String content = "";
                    // The loop collects the entries from last to first, each followed by " | ",
                    // and then the last two characters are cut. Example: {"a", "b", "c"} becomes
                    // "c | b | a | " and then "c | b | a " (a trailing space remains). The text is
                    // parsed as HTML, so markup in the entries is rendered.
                    int length = stats.length;
                    StringBuffer stringBuffer = new StringBuffer();
                    // newest over first, separated by " | "
                    if (length > 0)
                        for (int i1 = length - 1; i1 >= 0; i1--) {
                            String s = stats[i1];
                            stringBuffer.append(s + " | ");
                        }
                    String s = stringBuffer.toString();
                    content = s.substring(0, s.length() - 2);
                    if (content.trim().length() > 0)
                        recentOverStats.setText(Html.fromHtml(content));
                    if (isLive) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            recentOverStats.setTextColor(getResources().getColor(R.color.black));
                            last_wicket_heading.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            recentOverStats.setTextColor(getResources().getColor(R.color.white));
                            last_wicket_heading.setTextColor(getResources().getColor(R.color.white));
                        }

                    } else {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            recentOverStats.setTextColor(getResources().getColor(R.color.black));
                            last_wicket_heading.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            recentOverStats.setTextColor(getResources().getColor(R.color.white));
                            last_wicket_heading.setTextColor(getResources().getColor(R.color.white));

                        }
                    }
                    recentOversLayout.addView(last_wicket_heading);
                    recentOversLayout.addView(recentOverStats);

                }

                // A coloured spacer of height summary_view_bottom_layout_margin_top closes each
                // shown innings block and separates consecutive cards.
                View line_VIew = new View(getActivity());
                float matchsummary_view_margin_left_bottom = getResources().getDimension(R.dimen.summary_view_bottom_layout_margin_top);

                LinearLayout.LayoutParams line_view_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) matchsummary_view_margin_left_bottom);
                line_view_params.setMargins(0, 0, 0, 0);
                line_VIew.setLayoutParams(line_view_params);
                line_VIew.setId(i);
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    line_VIew.setBackgroundColor(getActivity().getResources().getColor(R.color.l2));

                } else {
                    line_VIew.setBackgroundColor(getActivity().getResources().getColor(R.color.l2_night));

                }

                secondMainLinearLayout.addView(line_VIew);

            }

        } catch (Exception e) {
        }

    }


    /**
     * Fills commentaryLayout with one vertical list. For each recent over it adds a header row,
     * then one inflated row per ball with thin separators between balls, and in day mode a spacer
     * after the over. bindSummary calls it only for a non-empty list, after commentaryLayout has
     * been emptied.
     */
    private void AppendCommentatory(List<Summary_RecentOvers_parcable> commentatoryOvers) {
        try {

            // The outer list spans the full width with zero margins, and its background follows
            // night mode.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            float commentory_entire_top_margin = getResources().getDimension(R.dimen.summary_recent_overs_main_layout_margin_top);
            float DIP = getResources().getDisplayMetrics().density;
            layoutParams.setMargins(0,0,0,0);

            // Over header rows have a fixed height from summary_commentatory.
            LinearLayout.LayoutParams batsman_txt_params_for_columns = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources()
                    .getDimension(R.dimen.summary_commentatory));

            LinearLayout linearLayoutInnerList = new LinearLayout(getActivity());
            linearLayoutInnerList.setLayoutParams(layoutParams);
            linearLayoutInnerList.setOrientation(LinearLayout.VERTICAL);
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                linearLayoutInnerList.setBackgroundColor(getResources().getColor(R.color.l1));
            } else
                linearLayoutInnerList.setBackgroundColor(getResources().getColor(R.color.l1_night));

            commentaryLayout.addView(linearLayoutInnerList);

            if (commentatoryOvers != null) {
                if (commentatoryOvers.size() > 0) {

                    // Overs appear in the order the server sends them, each header directly
                    // followed by its balls.
                    for (int i = 0; i < commentatoryOvers.size(); i++) {
                        Summary_RecentOvers_parcable currentOvers = commentatoryOvers.get(i);
                        LinearLayout linearLayoutInner = new LinearLayout(getActivity());
                        linearLayoutInner.setLayoutParams(batsman_txt_params_for_columns);
                        linearLayoutInner.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayoutInner.setGravity(Gravity.CENTER_VERTICAL);
                        linearLayoutInner.setId(i);
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            linearLayoutInner
                                    .setBackgroundColor(getResources().getColor(R.color.l1));
                        } else
                            linearLayoutInner.setBackgroundColor(getResources().getColor(R.color.l1_night));
                        linearLayoutInnerList.addView(linearLayoutInner);

                        TextView Overs = new TextView(getActivity());
                        LinearLayout.LayoutParams recentOvers = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        Overs.setLayoutParams(recentOvers);
                        int commentoryHeading = (int) (getResources().getDimension(R.dimen.summary_heading_txt_padding_left)/getResources().getDisplayMetrics().density);
                        Overs.setPadding(commentoryHeading, 0, 0, 0);
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            Overs.setTextColor(getResources().getColor(R.color.black));
                        } else
                            Overs.setTextColor(getResources().getColor(R.color.white));
                        Overs.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_commentary_font_size));
                        Overs.setId(i);
                        linearLayoutInner.addView(Overs);

                        /* over stats */
                        TextView statsOvers = new TextView(getActivity());
                        LinearLayout.LayoutParams statsOverparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        statsOvers.setLayoutParams(statsOverparams);
                        statsOvers.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_commentary_font_size));
                        statsOvers.setId(i);
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            statsOvers.setTextColor(getResources().getColor(R.color.black));
                        } else
                            statsOvers.setTextColor(getResources().getColor(R.color.white));

                        // Non-blank stats are shown in brackets after a space, e.g. "abc" becomes
                        // " (abc)"; blank stats leave the view empty.
                        if (currentOvers.getStats().trim().length() > 0) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(currentOvers.getStats());
                            statsOvers.setText(" (" + currentOvers.getStats() + ")");

                        }

                        // getCompleted() == 0 gives a header from over_count_runs_wickets with the
                        // over number, runs and wickets, followed by the bracketed stats. Any
                        // other value shows the commentary label alone, and statsOvers is never
                        // added.
                        if (currentOvers.getCompleted() == 0) {
                            Overs.setText(getString(R.string.over_count_runs_wickets, currentOvers.getOverNum(), currentOvers.getCurrentRuns(), currentOvers.getCurrentWickets()));
                            linearLayoutInner.addView(statsOvers);
                        } else
                            Overs.setText(R.string.commentary);


                        /* ball by ball rows */

                        List<Summary_Balls_parcable> summaryBallsParcablesList = currentOvers.getBalls();

                        // Used to skip the separator after the last ball. With 6 balls it is 5, so
                        // separators follow balls 0 to 4 only; an empty list gives -1 and adds
                        // neither rows nor separators.
                        int sizeMinusOne = summaryBallsParcablesList.size()-1;



                        for (int j = 0; j < summaryBallsParcablesList.size(); j++) {
                            Summary_Balls_parcable summary_balls_parcable = summaryBallsParcablesList.get(j);
                            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // The row is inflated against the list for its layout params but not
                            // attached (false). The explicit addView below then places it exactly
                            // once, in ball order.
                            View itemView = inflater.inflate(R.layout.cricket_commentary_ball_by_ball, linearLayoutInnerList, false);
                            TextView ballRing = (TextView) itemView.findViewById(R.id.ball_ring_commentary);
                            TextView ballComment = (TextView) itemView.findViewById(R.id.ball_comment);
                            TextView ballNumber = (TextView) itemView.findViewById(R.id.number);
                            appContext.setRegularFont(ballComment,"1");
                            appContext.setRegularFont(ballNumber,"1");
                            ballRing.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_commentary_font_size));
                            ballComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_commentary_font_size));
                            ballNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.summary_commentary_font_size));

                            // wickets, fours and sixes are highlighted
                            if (summary_balls_parcable.getText().trim().length() > 0) {
                                // "W" must match exactly (ignoring case), while "4" and "6" match
                                // anywhere in the text, so a value such as "14" gets the same
                                // highlight. All three cases use the same fixed font colour and
                                // the extra-bold font. Other text uses the mode colour and the
                                // regular font, and blank text leaves the ring with its inflated
                                // content.
                                if (summary_balls_parcable.getText().equalsIgnoreCase("W")) {
                                    String Wicket = "<html><body>"
                                            + "<font color=#4285f4>" + summary_balls_parcable.getText() + "</font>"
                                            + "</body></html>";

                                    ballRing.setText(Html.fromHtml(Wicket));
                                    appContext.setExtraBoldFont(ballRing, "1");
                                } else if (summary_balls_parcable.getText().contains("4")) {
                                    String Wicket = "<html><body>"
                                            + "<font color=#4285f4>" + summary_balls_parcable.getText() + "</font>"
                                            + "</body></html>";

                                    ballRing.setText(Html.fromHtml(Wicket));
                                    appContext.setExtraBoldFont(ballRing, "1");
                                } else if (summary_balls_parcable.getText().contains("6")) {
                                    String Wicket = "<html><body>"
                                            + "<font color=#4285f4>" + summary_balls_parcable.getText() + "</font>"
                                            + "</body></html>";

                                    ballRing.setText(Html.fromHtml(Wicket));
                                    appContext.setExtraBoldFont(ballRing, "1");
                                } else {
                                    ballRing.setText(summary_balls_parcable.getText());
                                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                        ballRing.setTextColor(getResources().getColor(R.color.black));
                                    } else
                                        ballRing.setTextColor(getResources().getColor(R.color.white));
                                    appContext.setRegularFont(ballRing, "1");
                                }
                            }

                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                ballNumber.setTextColor(getResources().getColor(R.color.black));
                                ballComment.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                ballNumber.setTextColor(getResources().getColor(R.color.white));
                                ballComment.setTextColor(getResources().getColor(R.color.white));
                            }


                            // The comment is parsed as HTML; if it is empty after trimming, the
                            // view keeps its inflated text.
                            Spanned spanned = Html.fromHtml(summary_balls_parcable.getComment());
                            if(spanned.toString().trim().length()>0){
                                ballComment.setText(spanned);
                            }
                            // The ball label joins over and ball with a dot; over 12, ball 3 gives
                            // "12.3".
                            ballNumber.setText(summary_balls_parcable.getOver() + "." + summary_balls_parcable.getBall());
                            linearLayoutInnerList.addView(itemView);



                            // separator between balls, not after the last one
                            if(sizeMinusOne>j) {

                                View linelayoutvertical = new View(getActivity());
                                LinearLayout.LayoutParams layout_view_params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        (int) getResources().getDimension(R.dimen.summary_view_zeroplusdp));
                                int summary_view_margin_left_bottom = (int) (getResources().getDimension(R.dimen.summary_view_margin_left) / getResources().getDisplayMetrics().density);
                                layout_view_params.setMargins(summary_view_margin_left_bottom, 0, summary_view_margin_left_bottom, 0);
                                linelayoutvertical.setLayoutParams(layout_view_params);
                                linelayoutvertical.setId(j);
                                linearLayoutInnerList.addView(linelayoutvertical);

                            }
                        }


                        // Only day mode adds a spacer after each over; night mode adds nothing
                        // between overs.
                        if(CountrySharedPreference.getInstance().getNightMode()==0) {
                            View msummary_zero_plus_dp = new View(getActivity());
                            LinearLayout.LayoutParams layout_view_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        (int) getResources().getDimension(R.dimen.summary_view_bottom_layout_margin_top));
                            layout_view_params.setMargins(0, 0, 0, 0);
                            msummary_zero_plus_dp.setLayoutParams(layout_view_params);
                            msummary_zero_plus_dp.setId(i);
                            linearLayoutInnerList.addView(msummary_zero_plus_dp);
                            }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the line "Player of the match: <b>name</b>  figures" from the first innings entry
     * only. The batting figure is runs(balls) and the bowling figure runs/wickets(overs), joined
     * by ", " when both exist. Example: batting 45 off 30 and bowling 20 runs, 2 wickets in 4
     * overs give "45(30), 20/2(4)".
     */
    private void AppendPlayerOfTheMatch(Summary_POM_P player_of_match_parcables) {
        try
        {String playerName, batting, bowling, mainmessage;
            playerName = player_of_match_parcables.getName();
            List<Summary_Innings_POM_P> innings_POM_Ps = player_of_match_parcables
                    .getInnings();
            // A null innings list throws here, so the line is not updated; an empty list gives a
            // line with the name only.
            int sizeOfInnings = innings_POM_Ps.size();
            batting = "";
            bowling = "";
            mainmessage = "";
            if (sizeOfInnings > 0) {
                Summary_Innings_POM_P innings_POM_P = innings_POM_Ps.get(0);
                Summary_Batsmen_parcable batsmen_parcable = innings_POM_P
                        .getBatting();
                Summary_Bowlers_parcable Summary_Bowlers_parcable = innings_POM_P
                        .getBowling();
                // Batting is filled only when the bean is non-null and both runs and balls are
                // non-blank.
                if (batsmen_parcable != null
                        && batsmen_parcable.getRuns().trim().length() > 0
                        && batsmen_parcable.getBalls().trim().length() > 0) {
                    batting = batsmen_parcable.getRuns()
                            + "("
                            + batsmen_parcable.getBalls()
                            + ")";
                }

                // Bowling needs a non-null bean with runs, wickets and overs all non-blank.
                if (Summary_Bowlers_parcable != null
                        && Summary_Bowlers_parcable.getRuns().trim()
                        .length() > 0
                        && Summary_Bowlers_parcable.getWickets().trim()
                        .length() > 0
                        && Summary_Bowlers_parcable.getOvers().trim()
                        .length() > 0) {
                    bowling = Summary_Bowlers_parcable.getRuns() + "/"
                            + Summary_Bowlers_parcable.getWickets() + "("
                            + Summary_Bowlers_parcable.getOvers()
                            + ")";
                }

                // With only one figure present, that one is used alone; with neither, the line
                // shows just the name.
                if (batting.trim().length() > 0 && bowling.trim().length() > 0) {
                    mainmessage = batting + ", " + bowling;
                } else if (batting.trim().length() > 0)
                    mainmessage = batting;
                else if (bowling.trim().length() > 0)
                    mainmessage = bowling;
            }
            // Only a non-blank name makes the view visible. This class never hides it again, so
            // text from an earlier bind stays when a later bind skips this method.
            if (playerName.trim().length() > 0) {
                playerofmatch.setVisibility(View.VISIBLE);
                String content = "<html><body>" + "Player of the match: " + "<b>" + playerName + "</b>" + "  " + mainmessage
                        + "</body></html>";
                playerofmatch.setText(Html.fromHtml(content));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSummaryUpdate(CricketMatchSummary msg) {
        if(msg!=null){
            bindSummary(msg);
        }
    }

}
