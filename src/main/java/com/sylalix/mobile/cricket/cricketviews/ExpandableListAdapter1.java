/*
 * Feeds a two-level cricket scorecard list. Each group row sums up one innings from inningsPList,
 * and its children come from the entry at the same index in scoreobjectlist, so the two lists must
 * line up by position. Each child is a BatsManP, BowlerP or FallofWicketsP. A child named
 * "Batsmen" or "Bowlers", or with the player "Fall of wickets", is drawn as a section heading
 * instead of a data row. getChildView inflates a fresh layout on each call and binds its views
 * into shared fields through viewsInitialization, and setColorsPaddingSizes then styles those same
 * fields. Colours depend on whether the innings status is "completed" and on the night-mode value
 * read from CountrySharedPreference each time a row is built.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.List;

/**
 * Group views are recycled through convertView, while child views are inflated anew on each call.
 */
public class ExpandableListAdapter1 extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Groups, one per innings; getGroupCount returns its size, so it must be non-null whenever the
     * list asks for the count.
     */
    private List<InningsP> inningsPList;
    /**
     * Status of the group read most recently by getChildView or getGroupView.
     * setColorsPaddingSizes reads it, so getChildView assigns it before calling that method.
     */
    private String status;
    /**
     * One entry per group, index-aligned with inningsPList; each entry's getScoreobjectlist()
     * supplies that group's child objects in display order.
     */
    private List<ScorecardObj1> scoreobjectlist;
    /**
     * Cells of the child row built most recently. Each getChildView call overwrites them, so they
     * only refer to the right row within that call.
     */
    private TextView name, runs, balls, fours, six, sr, tvfowruns, tvfowheader, tvfowovers;
    private String player, runsf, wicketnum, overs;
    private LinearLayout fowho, ll, rootll, fowil;
    private TextView tvplayer, tvhzout;
    private String howzout;
    private RelativeLayout cntryrl, trl, imgrl;
    /**
     * Padding values read from dimension resources and divided by screen density in the
     * constructor, then passed to setPadding as pixel counts.
     */
    private int paddingTop, paddingLeft, paddingTop1, paddingleft1;
    private InningsP inningsP;
    /**
     * Fall-of-wickets display values, with empty input already replaced by defaults.
     */
    private String runsv, wicketnumv, oversv, howzoutv;
    private View horizontalView, grpview;

    /**
     * Stores both lists by reference without copying them, and computes the four paddings once for
     * the adapter's lifetime.
     */
    public ExpandableListAdapter1(Context context, List<InningsP> inningsPList, List<ScorecardObj1> scoreobjectList) {
        this.context = context;
        this.inningsPList = inningsPList;
        this.scoreobjectlist = scoreobjectList;
        // getDimension returns pixels already scaled by density, and dividing by density gives
        // back the number declared in dp, which setPadding then treats as pixels. For example, a
        // 12dp resource on a density-2.0 screen gives 24px, and 24 / 2.0 = 12, so the padding is
        // 12 pixels. The int cast drops any fraction, so 7.5 becomes 7.
        paddingTop = (int) (context.getResources().getDimension(R.dimen.sc_header_padding) / context.getResources().getDisplayMetrics().density);
        paddingLeft = (int) (context.getResources().getDimension(R.dimen.sc_header_spadding) / context.getResources().getDisplayMetrics().density);
        paddingTop1 = (int) (context.getResources().getDimension(R.dimen.sc_header_cpadding) / context.getResources().getDisplayMetrics().density);
        paddingleft1 = (int) (context.getResources().getDimension(R.dimen.sc_header_dpadding) / context.getResources().getDisplayMetrics().density);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Finds the child in the entry at the group's index in scoreobjectlist, not in the
        // InningsP. An index out of range throws IndexOutOfBoundsException.
        return scoreobjectlist.get(groupPosition).getScoreobjectlist().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the child's position within its group, so the same ids repeat in every group;
        // hasStableIds reports true.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Any exception thrown while building the row is caught and ignored. The method then
        // returns whatever convertView holds at that moment: the passed-in view if the failure
        // comes before inflation, otherwise the new view with its styling only partly applied.
        try {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Status is read from this child's own group on every call, because the shared status
            // field may have been changed by getGroupView or by a child of another group.
            inningsP = (InningsP) getGroup(groupPosition);
            status = inningsP.getStatus();
            // The runtime type of the child picks the layout and the branch below. An object of
            // any other type leaves convertView as it was passed in.
            final Object bat = getChild(groupPosition, childPosition);
            BatsManP whote = null;
            BowlerP batwhote = null;
            FallofWicketsP fallofwickets = null;
            if (bat instanceof BatsManP) {
                whote = (BatsManP) bat;
                // A new layout is inflated every time instead of reusing convertView, so the
                // shared view fields always point at this row's views.
                convertView = infalInflater.inflate(R.layout.scorecard_batsmen_title, null);
                viewsInitialization(convertView);
                fowho = (LinearLayout) convertView.findViewById(R.id.fowho);
                tvhzout = (TextView) convertView.findViewById(R.id.toptv4);
                // viewsInitialization does not bind tvhzout, so its font is set here along with
                // the other cells.
                AppContext.getInstance().setRegularFont(name, "1");
                AppContext.getInstance().setRegularFont(runs, "1");
                AppContext.getInstance().setRegularFont(balls, "1");
                AppContext.getInstance().setRegularFont(six, "1");
                AppContext.getInstance().setRegularFont(fours, "1");
                AppContext.getInstance().setRegularFont(sr, "1");
                AppContext.getInstance().setRegularFont(tvhzout, "1");

                // The divider under the row gets the l3 colour only for completed innings;
                // otherwise it keeps the colour from the layout.
                if (status.equals("completed")) {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        horizontalView.setBackgroundColor(context.getResources().getColor(R.color.l3));
                    }else{
                        horizontalView.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                    }
                }

                // A child named "Batsmen" is the batting heading. Because the comparison starts
                // from the literal, a null name falls through to a data row instead of throwing.
                if ("Batsmen".equals(whote.getName())) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 2, 0, 2);
                    ll.setLayoutParams(params);

                    // Headings have no dismissal line, so fowho is hidden and
                    // setColorsPaddingSizes(0) writes the batting column titles into the cells.
                    fowho.setVisibility(View.GONE);
                    setColorsPaddingSizes(0);
                } else {
                    // Data rows show fowho, which holds the dismissal text tvhzout below the
                    // figures.
                    fowho.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 2);
                    fowho.setLayoutParams(params);
                    // color completed
                    if (status.equals("completed")) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            ll.setBackgroundColor(context.getResources().getColor(R.color.l3));
                            fowho.setBackgroundColor(context.getResources().getColor(R.color.l3));
                            name.setTextColor(context.getResources().getColor(R.color.black));
                            runs.setTextColor(context.getResources().getColor(R.color.black));
                            balls.setTextColor(context.getResources().getColor(R.color.black));
                            fours.setTextColor(context.getResources().getColor(R.color.black));
                            six.setTextColor(context.getResources().getColor(R.color.black));
                            sr.setTextColor(context.getResources().getColor(R.color.black));
                            tvhzout.setTextColor(context.getResources().getColor(R.color.black));
                        } else {
                            ll.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                            fowho.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                            name.setTextColor(context.getResources().getColor(R.color.white));
                            runs.setTextColor(context.getResources().getColor(R.color.white));
                            balls.setTextColor(context.getResources().getColor(R.color.white));
                            fours.setTextColor(context.getResources().getColor(R.color.white));
                            six.setTextColor(context.getResources().getColor(R.color.white));
                            sr.setTextColor(context.getResources().getColor(R.color.white));
                            tvhzout.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    } else {
                        // For innings that are not completed, only the backgrounds and the
                        // dismissal text colour are set, and the figure cells keep the text
                        // colours from the layout.
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            ll.setBackgroundColor(context.getResources().getColor(R.color.l3));
                            fowho.setBackgroundColor(context.getResources().getColor(R.color.l3));
                        } else {
                            ll.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                            fowho.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                        }
                        tvhzout.setTextColor(context.getResources().getColor(R.color.sub_header_text));
                    }
                    // Data rows use the second padding pair, while headings get paddingLeft and
                    // paddingTop inside setColorsPaddingSizes.
                    name.setPadding(paddingleft1, paddingTop1, 0, paddingTop1);
                    tvhzout.setPadding(paddingleft1, 0, 0, paddingTop1);

                    // The not-out marker in HTML form: the name in black by day or white at night,
                    // followed by a red asterisk.
                    String starVal = "";
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        starVal = "<font color=#000000>" + whote.getName() + "</font> <font color=#f14f4f>*</font>";
                    } else {
                        starVal = "<font color=#ffffff>" + whote.getName() + "</font> <font color=#f14f4f>*</font>";
                    }

                    // An out value of 0 marks a not-out batsman. Innings still in progress show
                    // the HTML name and red star. Completed ones show plain text, the name
                    // followed by "*", in the black or white set above.
                    if (whote.getOut() == 0) {
                        if (!status.equals("completed")) {
                            name.setText(Html.fromHtml(starVal));
                        } else {
                            name.setText(whote.getName() + "*");
                        }
                    } else {
                        name.setText("" + whote.getName());
                    }

                    String run = whote.getRuns();
                    String ball = whote.getBalls();
                    String four = whote.getFours();
                    String six1 = whote.getSixes();
                    String howout = whote.getOutType();
                    // A missing dismissal text is replaced by "0", the same value the check below
                    // uses to hide the dismissal line.
                    if (!Util.isStringExists(howout)) {
                        howout = "0";
                    }

                    // Empty or missing stat strings are shown as "0".
                    runs.setText(TextUtils.isEmpty(run) ? "0" : run);
                    balls.setText(TextUtils.isEmpty(ball) ? "0" : ball);
                    fours.setText(TextUtils.isEmpty(four) ? "0" : four);
                    six.setText(TextUtils.isEmpty(six1) ? "0" : six1);
                    // Strike rate is joined to an empty string so it shows as text whatever its
                    // type, and it gets no "0" fallback, unlike the figures above.
                    sr.setText("" + whote.getStrikerate());


                    // A dismissal of "0", whether it came from the data or was substituted above,
                    // hides fowho instead of showing the text.
                    if (howout.equals("0")) {
                        fowho.setVisibility(View.GONE);
                    } else {
                        tvhzout.setText(howout);
                    }

                }


            } else if (bat instanceof BowlerP) {
                batwhote = (BowlerP) bat;
                // Bowler rows reuse the batsman layout, with its columns holding different
                // figures.
                convertView = infalInflater.inflate(R.layout.scorecard_batsmen_title, null);
                viewsInitialization(convertView);

                // These lookups repeat the ones viewsInitialization makes and return the same
                // views of this row.
                ll = (LinearLayout) convertView.findViewById(R.id.batsmenll);
                rootll = (LinearLayout) convertView.findViewById(R.id.rootll);
                horizontalView = convertView.findViewById(R.id.scorecard_view);
                if (status.equals("completed")) {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        horizontalView.setBackgroundColor(context.getResources().getColor(R.color.l3));
                    } else {
                        horizontalView.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                    }
                }
                // A child named "Bowlers" is the bowling heading, and setColorsPaddingSizes(1)
                // writes the bowling titles. Its margins are 0,0,0,2, with no top margin, unlike
                // the batting heading's 0,2,0,2.
                if ("Bowlers".equals(batwhote.getName())) {
                    setColorsPaddingSizes(1);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 2);
                    ll.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 2);
                    ll.setLayoutParams(params);
                    // Completed innings get explicit black or white text; otherwise only the
                    // background is set, and the text keeps the colours from the layout.
                    if (status.equals("completed")) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            ll.setBackgroundColor(context.getResources().getColor(R.color.l3));
                            name.setTextColor(context.getResources().getColor(R.color.black));
                            runs.setTextColor(context.getResources().getColor(R.color.black));
                            balls.setTextColor(context.getResources().getColor(R.color.black));
                            fours.setTextColor(context.getResources().getColor(R.color.black));
                            six.setTextColor(context.getResources().getColor(R.color.black));
                            sr.setTextColor(context.getResources().getColor(R.color.black));
                        } else {
                            ll.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                            name.setTextColor(context.getResources().getColor(R.color.white));
                            runs.setTextColor(context.getResources().getColor(R.color.white));
                            balls.setTextColor(context.getResources().getColor(R.color.white));
                            fours.setTextColor(context.getResources().getColor(R.color.white));
                            six.setTextColor(context.getResources().getColor(R.color.white));
                            sr.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    } else {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            ll.setBackgroundColor(context.getResources().getColor(R.color.l3));
                        } else {
                            ll.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                        }
                    }
                    name.setPadding(paddingleft1, paddingTop1, 0, paddingTop1);


                    // Columns are reused: the runs cell shows overs, balls shows maidens, fours
                    // shows runs conceded (held in howout), six shows wickets and sr shows
                    // economy. For example, overs "4", maidens "", runs "28" and wickets "2"
                    // appear as 4, 0, 28 and 2.
                    name.setText(batwhote.getName());
                    String over = batwhote.getOvers();
                    String maidnover = batwhote.getMaindenOvers();
                    String howout = batwhote.getRuns();
                    String wickets = batwhote.getWickets();

                    runs.setText(TextUtils.isEmpty(over) ? "0" : over);
                    balls.setText(TextUtils.isEmpty(maidnover) ? "0" : maidnover);
                    fours.setText(TextUtils.isEmpty(howout) ? "0" : howout);
                    six.setText(TextUtils.isEmpty(wickets) ? "0" : wickets);

                    // Economy is joined to an empty string like strike rate, with no "0" fallback.
                    sr.setText("" + batwhote.getEconomy());

                }

            } else if (bat instanceof FallofWicketsP) {
                fallofwickets = (FallofWicketsP) bat;
                // Fall-of-wickets children use their own layout. falll is the heading block and
                // fowil the entry block, and each row ends up showing only one of them.
                convertView = infalInflater.inflate(R.layout.toplayout, null);
                LinearLayout falll, fallofwicketsll;

                falll = (LinearLayout) convertView.findViewById(R.id.falll);
                fallofwicketsll = (LinearLayout) convertView.findViewById(R.id.fallofwicketsll);
                // fowil and the entry text fields are shared fields, bound again here to this
                // row's views.
                fowil = (LinearLayout) convertView.findViewById(R.id.fowil);
                View viewfall = convertView.findViewById(R.id.fall_view);
                tvfowheader = (TextView) convertView.findViewById(R.id.toptv);
                tvplayer = (TextView) convertView.findViewById(R.id.toptv1);
                tvfowruns = (TextView) convertView.findViewById(R.id.toptv2);
                tvfowovers = (TextView) convertView.findViewById(R.id.toptv3);
                tvhzout = (TextView) convertView.findViewById(R.id.toptv4);
                AppContext.getInstance().setExtraBoldFont(tvfowheader, "1");
                AppContext.getInstance().setRegularFont(tvplayer, "1");
                AppContext.getInstance().setRegularFont(tvfowruns, "1");
                AppContext.getInstance().setRegularFont(tvfowovers, "1");

                // player doubles as the heading marker: the text "Fall of wickets" selects the
                // heading branch below.
                player = fallofwickets.getPlayer();

                runsf = fallofwickets.getRuns();
                // Empty runs and wicket numbers show as "0" and empty overs as "0.0". For example,
                // runs "120", wicket number "3" and overs "18.2" render as "120/3" and "18.2
                // overs". Null values are treated as empty.
                runsv = TextUtils.isEmpty(runsf) ? "0" : runsf;

                wicketnum = fallofwickets.getWicketNum();
                wicketnumv = !TextUtils.isEmpty(wicketnum) ? wicketnum : "0";

                overs = fallofwickets.getOvers();
                oversv = TextUtils.isEmpty(overs) ? "0.0" : overs;

                // For completed innings the heading block and list backgrounds use l2 and the
                // divider uses l3. For other innings, these keep the layout colours until the
                // branches below set them.
                if (status.equals("completed")) {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        falll.setBackgroundColor(context.getResources().getColor(R.color.l2));
                        fallofwicketsll.setBackgroundColor(context.getResources().getColor(R.color.l2));
                        viewfall.setBackgroundColor(context.getResources().getColor(R.color.l3));
                    } else {
                        falll.setBackgroundColor(context.getResources().getColor(R.color.l2_night));
                        fallofwicketsll.setBackgroundColor(context.getResources().getColor(R.color.l2_night));
                        viewfall.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                    }
                }

                // The heading is recognised by the player text alone, and the comparison starts
                // from the literal, so a null player is treated as an entry.
                if ("Fall of wickets".equals(player)) {
                    // header row of the fall of wickets section
                    fowil.setVisibility(View.GONE);
                    // In both statuses the heading title is green; only the player text colour and
                    // the backgrounds depend on status and night mode.
                    if (status.equals("completed")) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            fallofwicketsll.setBackgroundColor(context.getResources().getColor(R.color.l2));
                            viewfall.setBackgroundColor(context.getResources().getColor(R.color.l3));
                            falll.setBackgroundColor(context.getResources().getColor(R.color.l2));
                            tvfowheader.setTextColor(context.getResources().getColor(R.color.green_color));
                            tvplayer.setTextColor(context.getResources().getColor(R.color.black));
                        } else {
                            fallofwicketsll.setBackgroundColor(context.getResources().getColor(R.color.l2_night));
                            viewfall.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                            falll.setBackgroundColor(context.getResources().getColor(R.color.l2_night));
                            tvfowheader.setTextColor(context.getResources().getColor(R.color.green_color));
                            tvplayer.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    } else {
                        tvfowheader.setTextColor(context.getResources().getColor(R.color.green_color));
                        tvplayer.setTextColor(context.getResources().getColor(R.color.blue_color));
                    }
                    // Heading padding and text size match the batting and bowling headings set in
                    // setColorsPaddingSizes; getDimension returns pixels, hence COMPLEX_UNIT_PX.
                    tvfowheader.setPadding(paddingLeft, paddingTop, 0, paddingTop);
                    tvfowheader.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sc_header_title_txt));
                    tvfowheader.setText(player);


                } else {
                    // Entry rows hide the heading block and show only fowil with the player, score
                    // and overs.
                    falll.setVisibility(View.GONE);
                    fowil.setVisibility(View.VISIBLE);
                    if (status.equals("completed")) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            fallofwicketsll.setBackgroundColor(context.getResources().getColor(R.color.l2));
                            viewfall.setBackgroundColor(context.getResources().getColor(R.color.l3));
                            falll.setBackgroundColor(context.getResources().getColor(R.color.l2));

                            fowil.setBackgroundColor(context.getResources().getColor(R.color.l3));
                            tvfowheader.setTextColor(context.getResources().getColor(R.color.green_color));
                            tvplayer.setTextColor(context.getResources().getColor(R.color.black));
                            tvfowruns.setTextColor(context.getResources().getColor(R.color.black));
                            tvfowovers.setTextColor(context.getResources().getColor(R.color.black));
                        } else {
                            fallofwicketsll.setBackgroundColor(context.getResources().getColor(R.color.l2_night));
                            viewfall.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                            falll.setBackgroundColor(context.getResources().getColor(R.color.l2_night));

                            fowil.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                            tvfowheader.setTextColor(context.getResources().getColor(R.color.green_color));
                            tvplayer.setTextColor(context.getResources().getColor(R.color.white));
                            tvfowruns.setTextColor(context.getResources().getColor(R.color.white));
                            tvfowovers.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    } else {
                        // For innings not yet completed, entry rows also colour their texts black
                        // or white, unlike batting data rows, which leave the figures at layout
                        // colours.
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            fowil.setBackgroundColor(context.getResources().getColor(R.color.l3));
                            falll.setBackgroundColor(context.getResources().getColor(R.color.l2));
                            tvplayer.setTextColor(context.getResources().getColor(R.color.black));
                            tvfowruns.setTextColor(context.getResources().getColor(R.color.black));
                            tvfowovers.setTextColor(context.getResources().getColor(R.color.black));
                        } else {
                            fowil.setBackgroundColor(context.getResources().getColor(R.color.l3_night));
                            falll.setBackgroundColor(context.getResources().getColor(R.color.l2_night));
                            tvplayer.setTextColor(context.getResources().getColor(R.color.white));
                            tvfowruns.setTextColor(context.getResources().getColor(R.color.white));
                            tvfowovers.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }
                    tvplayer.setPadding(paddingleft1, paddingTop1, 0, paddingTop1);
                    tvplayer.setText("" + player);
                    tvfowruns.setText(runsv + "/" + wicketnumv);
                    tvfowovers.setText(oversv + " overs");
                    // tvfowheader, set to extra bold above, is switched to regular here; on entry
                    // rows it sits inside the hidden heading block.
                    AppContext.getInstance().setRegularFont(tvplayer, "1");
                    AppContext.getInstance().setRegularFont(tvfowruns, "1");
                    AppContext.getInstance().setRegularFont(tvfowovers, "1");
                    AppContext.getInstance().setRegularFont(tvfowheader, "1");
                }

            }

        } catch (Exception e) {
        }
        // Returns the new row, or the passed-in convertView when the child matched none of the
        // three types.
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A null entry or a null inner list counts as zero children, so such an innings shows no
        // rows when expanded.
        if (scoreobjectlist.get(groupPosition) == null)
            return 0;
        if (scoreobjectlist.get(groupPosition).getScoreobjectlist() == null)
            return 0;
        return scoreobjectlist.get(groupPosition).getScoreobjectlist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // With a null or empty list this returns the boxed Integer 0 instead of an InningsP, and
        // both row builders cast the result to InningsP.
        if (inningsPList == null)
            return 0;
        if (inningsPList.size() == 0)
            return 0;
        return inningsPList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // The group count comes from inningsPList alone, so scoreobjectlist needs an entry at
        // every group index for getChildrenCount and getChild to work.
        return inningsPList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, and hasStableIds reports true.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Unlike child rows, group rows recycle convertView and inflate group_item only when none
        // is given.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.group_item, null);
        }
        trl = (RelativeLayout) convertView.findViewById(R.id.grpitem_trl);
        cntryrl = (RelativeLayout) convertView.findViewById(R.id.groupitem_rl);
        imgrl = (RelativeLayout) convertView.findViewById(R.id.grpitem_secondl);
        grpview = convertView.findViewById(R.id.group_view);
        TextView tvgrpi, tvgrpi1, tvgrpi2, tvgrpi3;
        tvgrpi = (TextView) convertView.findViewById(R.id.group_name);
        tvgrpi1 = (TextView) convertView.findViewById(R.id.grp_runs);
        tvgrpi2 = (TextView) convertView.findViewById(R.id.grp_overs);
        tvgrpi3 = (TextView) convertView.findViewById(R.id.runrate_tv);
        ImageView indi = (ImageView) convertView.findViewById(R.id.indicator);

        inningsP = (InningsP) getGroup(groupPosition);

        // The divider under the group is shown by default and hidden only for an expanded group
        // that has scorecard data.
        grpview.setVisibility(View.VISIBLE);
        if (isExpanded) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                // An expanded innings with any batsmen, bowlers or fall-of-wickets entries gets an
                // up arrow, dark by day and light at night; expanded but empty, it keeps a down
                // arrow. This checks the InningsP's own scorecard, not the children in
                // scoreobjectlist, and getScoreCard() and its three lists must be non-null here.
                if (inningsP.getScoreCard().getBatsmen().size() > 0 || inningsP.getScoreCard().getBowlers().size() > 0 || inningsP.getScoreCard().getFallofwickets().size() > 0)
                {
                    indi.setImageResource(R.drawable.ic_arrow_up_dark);
                    grpview.setVisibility(View.INVISIBLE);
                } else {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        indi.setImageResource(R.drawable.ic_arrow_down_dark);
                    } else {
                        indi.setImageResource(R.drawable.ic_arrow_down_light);
                    }
                }
            } else {
                if (inningsP.getScoreCard().getBatsmen().size() > 0 || inningsP.getScoreCard().getBowlers().size() > 0 || inningsP.getScoreCard().getFallofwickets().size() > 0)
                {
                    indi.setImageResource(R.drawable.ic_arrow_up_light);
                    grpview.setVisibility(View.INVISIBLE);
                } else {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        indi.setImageResource(R.drawable.ic_arrow_down_dark);
                    } else {
                        indi.setImageResource(R.drawable.ic_arrow_down_light);
                    }
                }
            }
        } else {
            // Collapsed groups always show a down arrow and the divider.
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                indi.setImageResource(R.drawable.ic_arrow_down_dark);
                grpview.setVisibility(View.VISIBLE);
            } else {
                indi.setImageResource(R.drawable.ic_arrow_down_light);
                grpview.setVisibility(View.VISIBLE);
            }

        }
        AppContext.getInstance().setExtraBoldFont(tvgrpi, "1");
        AppContext.getInstance().setExtraBoldFont(tvgrpi1, "1");
        AppContext.getInstance().setRegularFont(tvgrpi2, "1");
        AppContext.getInstance().setRegularFont(tvgrpi3, "1");
        // For example, a short name "XYZ" with 150 runs and 4 wickets gives "XYZ - " and "150/4".
        tvgrpi.setText("" + inningsP.getTeamShortName() + " - ");
        tvgrpi1.setText(inningsP.getRuns() + "/" + inningsP.getWickets());
        if (context != null) {
            // Overs and run rate come from formatted string resources; the run-rate line takes
            // both the run rate and the innings number as arguments.
            tvgrpi2.setText(context.getString(R.string.overs_count_leading_space, inningsP.getOvers()));
            tvgrpi3.setText(context.getString(R.string.runrate_innings, inningsP.getRunRate(), inningsP.getInningsNum()));
        }

        // This overwrites the shared status field with this group's status. getChildView reads its
        // own group's status again, so children are not affected.
        status = inningsP.getStatus();
        // Both status branches set the same l1 or l1_night backgrounds, so only night mode changes
        // the group colours.
        if (status.equals("completed")) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                trl.setBackgroundColor(context.getResources().getColor(R.color.l1));
                cntryrl.setBackgroundColor(context.getResources().getColor(R.color.l1));
                imgrl.setBackgroundColor(context.getResources().getColor(R.color.l1));
            } else {
                trl.setBackgroundColor(context.getResources().getColor(R.color.l1_night));
                cntryrl.setBackgroundColor(context.getResources().getColor(R.color.l1_night));
                imgrl.setBackgroundColor(context.getResources().getColor(R.color.l1_night));
            }
        } else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                trl.setBackgroundColor(context.getResources().getColor(R.color.l1));
                cntryrl.setBackgroundColor(context.getResources().getColor(R.color.l1));
                imgrl.setBackgroundColor(context.getResources().getColor(R.color.l1));
            } else {
                trl.setBackgroundColor(context.getResources().getColor(R.color.l1_night));
                cntryrl.setBackgroundColor(context.getResources().getColor(R.color.l1_night));
                imgrl.setBackgroundColor(context.getResources().getColor(R.color.l1_night));
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, headings included.
        return true;
    }

    /**
     * Turns the bound row into a column heading: 0 writes the batting titles and any other value
     * writes the bowling titles. It reads ll, the six cells and the status field, so
     * viewsInitialization and the status assignment in getChildView must come first. Text is green
     * and extra bold in both cases, and the background becomes l1 or l1_night only for completed
     * innings.
     */
    public void setColorsPaddingSizes(int val) {
        if (val == 0) {
            AppContext.getInstance().setExtraBoldFont(name, "1");
            AppContext.getInstance().setExtraBoldFont(runs, "1");
            AppContext.getInstance().setExtraBoldFont(balls, "1");
            AppContext.getInstance().setExtraBoldFont(fours, "1");
            AppContext.getInstance().setExtraBoldFont(six, "1");
            AppContext.getInstance().setExtraBoldFont(sr, "1");
            if (status.equals("completed")) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    ll.setBackgroundColor(context.getResources().getColor(R.color.l1));
                    name.setTextColor(context.getResources().getColor(R.color.green_color));
                    runs.setTextColor(context.getResources().getColor(R.color.green_color));
                    balls.setTextColor(context.getResources().getColor(R.color.green_color));
                    fours.setTextColor(context.getResources().getColor(R.color.green_color));
                    six.setTextColor(context.getResources().getColor(R.color.green_color));
                    sr.setTextColor(context.getResources().getColor(R.color.green_color));
                } else {
                    ll.setBackgroundColor(context.getResources().getColor(R.color.l1_night));
                    name.setTextColor(context.getResources().getColor(R.color.green_color));
                    runs.setTextColor(context.getResources().getColor(R.color.green_color));
                    balls.setTextColor(context.getResources().getColor(R.color.green_color));
                    fours.setTextColor(context.getResources().getColor(R.color.green_color));
                    six.setTextColor(context.getResources().getColor(R.color.green_color));
                    sr.setTextColor(context.getResources().getColor(R.color.green_color));
                }
            } else {
                name.setTextColor(context.getResources().getColor(R.color.green_color));
                runs.setTextColor(context.getResources().getColor(R.color.green_color));
                balls.setTextColor(context.getResources().getColor(R.color.green_color));
                fours.setTextColor(context.getResources().getColor(R.color.green_color));
                six.setTextColor(context.getResources().getColor(R.color.green_color));
                sr.setTextColor(context.getResources().getColor(R.color.green_color));

            }
            // Heading of ListView
            name.setText(R.string.batsmen);
            runs.setText(R.string.runs_prefix);
            balls.setText(R.string.balls_prefix);
            fours.setText(R.string.fours);
            six.setText(R.string.sixes);
            sr.setText(R.string.strike_rate_prefix);

        } else {
            AppContext.getInstance().setExtraBoldFont(name, "1");
            AppContext.getInstance().setExtraBoldFont(runs, "1");
            AppContext.getInstance().setExtraBoldFont(balls, "1");
            AppContext.getInstance().setExtraBoldFont(fours, "1");
            AppContext.getInstance().setExtraBoldFont(six, "1");
            AppContext.getInstance().setExtraBoldFont(sr, "1");
            if (status.equals("completed")) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    ll.setBackgroundColor(context.getResources().getColor(R.color.l1));
                    name.setTextColor(context.getResources().getColor(R.color.green_color));
                    runs.setTextColor(context.getResources().getColor(R.color.green_color));
                    balls.setTextColor(context.getResources().getColor(R.color.green_color));
                    fours.setTextColor(context.getResources().getColor(R.color.green_color));
                    six.setTextColor(context.getResources().getColor(R.color.green_color));
                    sr.setTextColor(context.getResources().getColor(R.color.green_color));
                } else {
                    ll.setBackgroundColor(context.getResources().getColor(R.color.l1_night));
                    name.setTextColor(context.getResources().getColor(R.color.green_color));
                    runs.setTextColor(context.getResources().getColor(R.color.green_color));
                    balls.setTextColor(context.getResources().getColor(R.color.green_color));
                    fours.setTextColor(context.getResources().getColor(R.color.green_color));
                    six.setTextColor(context.getResources().getColor(R.color.green_color));
                    sr.setTextColor(context.getResources().getColor(R.color.green_color));
                }
            } else {
                name.setTextColor(context.getResources().getColor(R.color.green_color));
                runs.setTextColor(context.getResources().getColor(R.color.green_color));
                balls.setTextColor(context.getResources().getColor(R.color.green_color));
                fours.setTextColor(context.getResources().getColor(R.color.green_color));
                six.setTextColor(context.getResources().getColor(R.color.green_color));
                sr.setTextColor(context.getResources().getColor(R.color.green_color));

            }
            // The bowling titles go into the same cells that bowler data rows fill: overs,
            // maidens, runs, wickets and economy.
            name.setText(R.string.bowlers);
            runs.setText(R.string.overs_prefix);
            balls.setText(R.string.md_prefix);
            fours.setText(R.string.runs_prefix);
            six.setText(R.string.wickets_prefix);
            sr.setText(R.string.ec_prefix);

        }
        // Headings use the paddingLeft and paddingTop pair. Every cell's size is taken from
        // sc_header_title_txt in pixels, since getDimension has already converted it.
        name.setPadding(paddingLeft, paddingTop, 0, paddingTop);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sc_header_title_txt));
        runs.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sc_header_title_txt));
        balls.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sc_header_title_txt));
        fours.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sc_header_title_txt));
        six.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sc_header_title_txt));
        sr.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sc_header_title_txt));
    }

    /**
     * Binds the scorecard_batsmen_title views of the given row to the shared fields and gives the
     * six cells the regular font. It must run on each new row before anything styles those fields;
     * callers that need fowho or tvhzout look those up themselves.
     */
    public void viewsInitialization(View view) {
        ll = (LinearLayout) view.findViewById(R.id.batsmenll);

        horizontalView = view.findViewById(R.id.scorecard_view);
        rootll = (LinearLayout) view.findViewById(R.id.rootll);
        name = (TextView) view
                .findViewById(R.id.name);
        // The r and b cells hold runs and balls on batting rows and overs and maidens on bowling
        // rows.
        runs = (TextView) view.findViewById(R.id.r);
        balls = (TextView) view.findViewById(R.id.b);
        fours = (TextView) view.findViewById(R.id.fours);
        six = (TextView) view.findViewById(R.id.six);
        sr = (TextView) view.findViewById(R.id.sr);

        AppContext.getInstance().setRegularFont(name, "1");
        AppContext.getInstance().setRegularFont(runs, "1");
        AppContext.getInstance().setRegularFont(balls, "1");
        AppContext.getInstance().setRegularFont(fours, "1");
        AppContext.getInstance().setRegularFont(six, "1");
        AppContext.getInstance().setRegularFont(sr, "1");
    }
}
