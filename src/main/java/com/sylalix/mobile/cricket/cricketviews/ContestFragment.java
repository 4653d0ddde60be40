/*
 * Shows a match's contests as cards grouped into sections, fetched from a web service for the
 * match id passed in the activity's intent. onCreateView binds the layout, builds the request
 * address and calls callGetservice. Its DetailResponse request answers through onResponse or
 * onErrorResponse. onResponse converts the reply with Util.getContestList and hands it to
 * setDataView, which rebuilds every card from scratch. Each card shows an image, prize text, a
 * status line (not started, closed, or a live CounterClass countdown to the contest end) and a
 * tick when the local contest store counts an entry for it. Countdowns are gathered in timers and
 * cancelled whenever cards are rebuilt or the view goes, and onResume redraws from the last
 * converted reply.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.cricketbean.ContestChildP;
import com.sylalix.mobile.cricket.cricketbean.ContestParentP;
import com.sylalix.mobile.cricket.cricketbean.ContestSuperParent;
import com.sylalix.mobile.cricket.cricketbean.ContestSuperParentP;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Receives the reply to its own contest request through the DetailResponse.HandlerListener
 * callbacks onResponse and onErrorResponse.
 */
public class ContestFragment extends CricketScoreBaseFragment implements DetailResponse.HandlerListener {
    /**
     * Container that setDataView empties and refills with one vertical section per parent contest.
     */
    private LinearLayout linearviewdata;
    /**
     * Wrapper of the contest content, hidden offline, on a request error or on a null reply, and
     * shown again on a non-null reply.
     */
    private LinearLayout lineardata;
    /**
     * Message shown in place of the content when the request fails or the reply is null.
     */
    private TextView txtnodata;
    /**
     * Read from the activity intent's matchid extra in onCreateView and placed in the request
     * path.
     */
    public String MATCH_ID;
    private ContestDB contestdb;
    /**
     * Heading filled from the converted reply's caption.
     */
    private TextView linearcontesttitle;
    /**
     * Its background is the l6 colour while data shows and white in the empty, error and offline
     * states.
     */
    private NestedScrollView scroolcontest;
    /**
     * Request address built once in onCreateView and reused by every callGetservice, including
     * refreshes from callTabFragement.
     */
    String url;
    private AppContext appcontext;
    /**
     * Shared object handed out by getInstance and cleared in onDestroy.
     */
    private static ContestFragment instance = null;
    public static final String PAGE_NAME = "cricket_contest";
    /**
     * Last converted reply; onResume redraws from it without a new request.
     */
    ContestSuperParentP contestSuperParentP;
    /**
     * Raw reply as cast in onResponse, before conversion.
     */
    ContestSuperParent contestSuperParent;
    CounterClass timer;
    // Every countdown started for the cards now shown, so each is stopped when its card is
    // replaced or the view goes.
    private final ArrayList<CounterClass> timers = new ArrayList<>();

    /**
     * End and start times parsed for the card being built. As fields they carry over between cards
     * and between calls, so a failed parse leaves the value from an earlier card, or null before
     * any parse has succeeded.
     */
    Date myDate = null;
    Date startdate = null;

    /**
     * Creates one shared fragment on first use and returns that same object until it is destroyed.
     */
    public static ContestFragment getInstance() {
        // A new object is made only while none is held; later calls return the same one, even
        // after its view is gone, until onDestroy clears it.
        if (instance == null) {
            instance = new ContestFragment();
        }
        return instance;
    }
    /**
     * Sends the contest request when online; the answer arrives later in onResponse or
     * onErrorResponse, which both hide the progress indicator started here. Offline, it hides the
     * content and the no-data text, turns the scroll area white and shows a toast. Any exception
     * is swallowed, leaving the screen as it was.
     */
    private void callGetservice() {
        try {
            if (Util.isConnectedToNetwork(getActivity())) {

                DetailResponse mDetailResponse = new DetailResponse();
                // The reply is parsed into ContestSuperParent, which onResponse casts back.
                mDetailResponse.setaClass(ContestSuperParent.class);
                mDetailResponse.setHandlerListener(this);
                mDetailResponse.makeServerRequest(url);
                showProgress();
            } else {
                lineardata.setVisibility(View.GONE);
                txtnodata.setVisibility(View.GONE);
                scroolcontest.setBackgroundColor(getResources().getColor(R.color.white));
                Toast.makeText(getActivity(), getResources().
                        getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void callTabFragement() {
        callGetservice();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only when it still points to this object, so a newer object
        // stored by getInstance is not dropped.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops countdowns from writing into text views of a view tree that is
        // gone.
        cancelTimers();
    }

    /**
     * Stops every countdown and forgets them. CounterClass.cancel removes the pending tick message
     * and sets its cancelled flag, which handleMessage checks first, so no later onTick or
     * onFinish runs for it.
     */
    private void cancelTimers() {
        for (CounterClass counter : timers) {
            counter.cancel();
        }
        timers.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tab_contest, container, false);
        // Store consulted per card to decide whether the tick mark is shown.
        contestdb = ContestDB.getInstance();
        linearviewdata = (LinearLayout) rootView.findViewById(R.id.linear_layout_view_add_ll);
        lineardata = (LinearLayout) rootView.findViewById(R.id.linear_data_ll);
        txtnodata = (TextView) rootView.findViewById(R.id.text_nodata_ll);
        linearcontesttitle = (TextView) rootView.findViewById(R.id.title_contest_ll);
        scroolcontest = (NestedScrollView) rootView.findViewById(R.id.scrollojt);
        scroolcontest.setBackgroundColor(getResources().getColor(R.color.l6));

        appcontext = AppContext.getInstance();
        Intent intent = getActivity().getIntent();
        // With no matchid extra, getStringExtra returns null, and string concatenation then writes
        // null into the path.
        if(intent!=null){
            MATCH_ID=intent.getStringExtra("matchid");
        }
        // Path carries the match id and the current user id; the query adds Util's default
        // parameters and the page name.
        url = "https://api.newsapp.example/ndadrest/restapi/cricket/contests/" + MATCH_ID + "/user/"+ AppContext.getCurrentUserId()+ "?etag=0&" + Util.getDefaultParamsOld() + "&pagename=" + "cricket";
        // The first load starts as soon as the view exists; onResume redraws only when an earlier
        // reply is already cached.
        callGetservice();

        return rootView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            hideProgress();
            lineardata.setVisibility(View.GONE);
            scroolcontest.setBackgroundColor(getResources().getColor(R.color.white));
            txtnodata.setVisibility(View.VISIBLE);
            appcontext.setRegularFont(txtnodata, "1");
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Object response, int reqId) {
        try {
            // A reply of another type throws here; the catch swallows it and the screen keeps its
            // state apart from the progress indicator hidden below.
            contestSuperParent = (ContestSuperParent) response;
            if (contestSuperParent != null) {
                txtnodata.setVisibility(View.GONE);
                lineardata.setVisibility(View.VISIBLE);
                scroolcontest.setBackgroundColor(getResources().getColor(R.color.l6));

                // Util.getContestList converts the raw reply; a null result leaves the cards drawn
                // earlier in place, now visible.
                contestSuperParentP = Util.getContestList(contestSuperParent);

                if (contestSuperParentP != null) {

                    contestSuperParentP.getMatchName();

                    String captionName = contestSuperParentP.getCaption();

                    linearcontesttitle.setText(captionName);
                    appcontext.setRegularFont(linearcontesttitle, "1");

                    setDataView(contestSuperParentP);
                }
            } else {
                lineardata.setVisibility(View.GONE);
                scroolcontest.setBackgroundColor(getResources().getColor(R.color.white));
                txtnodata.setVisibility(View.VISIBLE);
                appcontext.setRegularFont(txtnodata, "1");
            }


        } catch (Exception e) {
        }
        // Outside the try so the progress indicator is hidden even when conversion or drawing
        // throws.
        hideProgress();
    }

    /**
     * Rebuilds the whole list from contestList: one section per parent contest, each with a black
     * title bar, a divider, one card per child contest and a closing divider. Calls from
     * onResponse and onResume both land here, so each call starts from an empty container.
     */
    private void setDataView(final ContestSuperParentP contestList) {
        int i = 0;
        int j = 0;
        // The countdowns of the cards about to be removed stop with them.
        cancelTimers();
        if (linearviewdata != null) {
            linearviewdata.removeAllViews();
        }
        final ArrayList<ContestParentP> arrayContest = contestList.getContests();
        for (i = 0; i < arrayContest.size(); i++) {
            LinearLayout linearsingleview = new LinearLayout(getActivity());
            linearsingleview.setBackgroundColor(getResources().getColor(R.color.white));
            linearsingleview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            linearsingleview.setOrientation(LinearLayout.VERTICAL);

            TextView txttitlematch = new TextView(getActivity());
            final LinearLayout.LayoutParams paramttitlematch = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT
                    , (int) getResources().getDimension(R.dimen.contest_match_title_height));
            txttitlematch.setLayoutParams(paramttitlematch);
            txttitlematch.setGravity(Gravity.CENTER);
            txttitlematch.setBackgroundColor(getResources().getColor(R.color.black));
            txttitlematch.setTextColor(getResources().getColor(R.color.white));
            txttitlematch.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_match_title));
            txttitlematch.setText(contestList.getContests().get(i).getName());
            appcontext.setRegularFont(txttitlematch, "1");
            paramttitlematch.gravity = Gravity.CENTER;

            linearsingleview.addView(txttitlematch);


            //divider line is added
            LinearLayout linearviewone = new LinearLayout(getActivity());
            linearviewone.setBackgroundColor(getResources().getColor(R.color.white));
            linearviewone.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.list_divider_height_below)));
            linearviewone.setOrientation(LinearLayout.VERTICAL);

            linearsingleview.addView(linearviewone);
            //divider line is added above

            LinearLayout linearmatchdata = new LinearLayout(getActivity());
            linearmatchdata.setBackgroundColor(getResources().getColor(R.color.white));
            linearmatchdata.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            linearmatchdata.setOrientation(LinearLayout.VERTICAL);
            // The variable is reused for a second divider, added after the cards at the end of the
            // section, so the cards sit between two dividers.
            linearviewone = new LinearLayout(getActivity());
            linearviewone.setBackgroundColor(getResources().getColor(R.color.white));
            linearviewone.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.list_divider_height_below)));
            linearviewone.setOrientation(LinearLayout.VERTICAL);
            // Child contests of this section; each becomes one card. The final list is read later
            // by the click listener.
            final ArrayList<ContestChildP> arraycontestC = arrayContest.get(i).getContests();

            for (j = 0; j < arraycontestC.size(); j++) {

                String image_url = arraycontestC.get(j).getImageUrl();
                Log.v("imageurl",image_url);
                final String flag_status = arraycontestC.get(j).getOpen();
                Log.v("flagstatus",flag_status);

                RelativeLayout.LayoutParams rlparams;
                LinearLayout.LayoutParams layoutParams;

                final CardView card_layout = new CardView(getActivity());
                // Numeric ids are the child index j plus a fixed offset per kind of view, e.g. the
                // second card (j = 1) gets card id 101, image 96, prize 41 and timer 31.
                // RelativeLayout rules below find siblings by these ids.
                card_layout.setId(j + 100);
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins((int) getResources().getDimension(R.dimen.list_divider_height), (int) getResources().getDimension(R.dimen.list_divider_height_below), (int) getResources().getDimension(R.dimen.list_divider_height), (int) getResources().getDimension(R.dimen.list_divider_height_below));
                card_layout.setLayoutParams(layoutParams);
                LinearLayout linearfeedlayout = new LinearLayout(getActivity());
                linearfeedlayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                linearfeedlayout.setOrientation(LinearLayout.VERTICAL);

                //CONTENT RELATIVE LAYOUT

                RelativeLayout linearfinaldata = new RelativeLayout(getActivity());
                linearfinaldata.setId(j + 130);

                linearfinaldata.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.contest_image_height)));
                linearfinaldata.setBackgroundColor(getResources().getColor(R.color.white));

                //CONTEST IMAGE
                ImageView imgview = new ImageView(getActivity());
                imgview.setId(j + 95);
                RelativeLayout.LayoutParams relparaimage = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.contest_card_image_width), (int) getResources().getDimension(R.dimen.contest_card_image_width));

                imgview.setLayoutParams(relparaimage);

                // Glide loads only when Utils.isValidContextForGlide accepts the activity; the
                // placeholder shows while loading and when loading fails.
                if (Utils.isValidContextForGlide(getActivity())) {
                    Glide.with(getActivity()).load(image_url).
                            placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder).into(imgview);
                }
                linearfinaldata.addView(imgview);


                //CONTEST PRIZE TV
                TextView contestword = new TextView(getActivity());
                contestword.setId(j + 40);
                contestword.setAllCaps(true);
                RelativeLayout.LayoutParams paramprizeword = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                paramprizeword.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                paramprizeword.addRule(RelativeLayout.CENTER_IN_PARENT);
                paramprizeword.addRule(RelativeLayout.RIGHT_OF, imgview.getId());
                contestword.setLayoutParams(paramprizeword);
                contestword.setGravity(Gravity.CENTER_HORIZONTAL);
                contestword.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_xxxxsmall));
                contestword.setTextColor(getResources().getColor(R.color.l6));
                appcontext.setExtraBoldFont(contestword, "1");

                String prizemoney_amount = arrayContest.get(i).getContests().get(j).getMaxValue();
                String prizemoney_content = arrayContest.get(i).getContests().get(j).getAwardName();

                // A maximum value of exactly "0" means no amount, so the award name is shown
                // instead; e.g. a maximum of "500" shows 500, a maximum of "0" shows the award
                // name.
                if(prizemoney_amount.equalsIgnoreCase("0")){
                    contestword.setText(prizemoney_content);
                }else {
                    contestword.setText(prizemoney_amount);
                }



                linearfinaldata.addView(contestword);

//CONTEST END TIMER
                final TextView textcontestmatchtimer = new TextView(getActivity());
                textcontestmatchtimer.setId(j + 30);
                textcontestmatchtimer.setPadding((int) getResources().getDimension(R.dimen.fivedp), (int) getResources().getDimension(R.dimen.fivedp), (int) getResources().getDimension(R.dimen.fivedp), (int) getResources().getDimension(R.dimen.twenty));
                rlparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rlparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rlparams.addRule(RelativeLayout.RIGHT_OF, imgview.getId());
                paramprizeword.addRule(RelativeLayout.CENTER_IN_PARENT);
                rlparams.addRule(RelativeLayout.BELOW, contestword.getId());
                textcontestmatchtimer.setLayoutParams(rlparams);
                textcontestmatchtimer.setGravity(Gravity.CENTER_HORIZONTAL);
                textcontestmatchtimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_xxxsmall_question));

                // Both times are text in the yyyy-MM-dd HH:mm:ss pattern, read as UTC and compared
                // with the device's current instant.
                String valueofclosedtime = arrayContest.get(i).getContests().get(j).getPromoEndTs();
                String valueofopentime = arrayContest.get(i).getContests().get(j).getPromoStartTs();

               final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Date nowDate = new Date();
                format.format(nowDate);


                // On a parse failure the stack trace is printed and the field keeps its earlier
                // value. A null value then makes printDifference throw, which ends setDataView
                // early inside the caller's catch.
                try {
                    myDate = format.parse(valueofclosedtime);
                    startdate = format.parse(valueofopentime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Positive when the start lies ahead: a start one minute after now gives 60000, so
                // the card reads not started whatever its open flag says.
                long finalDiff = printDifference(nowDate, startdate);
                if ( finalDiff > 0) {
                    textcontestmatchtimer.setText(R.string.not_started);
                    textcontestmatchtimer.setTextColor(getResources().getColor(R.color.l6));
                    appcontext.setSemiBoldFont(textcontestmatchtimer, "1");
                } else {

                    // Milliseconds left until the end; also the countdown length for an open card.
                    final long timeDifference = printDifference(nowDate, myDate);
                    // A flag of false shows closed whether or not the end has passed; the two
                    // branches differ only in the font call. A flag that is neither true nor false
                    // leaves the status text empty.
                    if (flag_status.equalsIgnoreCase("false")) {

                        if (timeDifference < 0) {
                            textcontestmatchtimer.setText(R.string.closed);
                            textcontestmatchtimer.setTextColor(getResources().getColor(R.color.l6));
                            appcontext.setSemiBoldFont(textcontestmatchtimer);
                        } else {
                            textcontestmatchtimer.setText(R.string.closed);
                            textcontestmatchtimer.setTextColor(getResources().getColor(R.color.l6));
                            appcontext.setSemiBoldFont(textcontestmatchtimer, "1");
                        }
                    } else {
                        Log.v("flagstatus",flag_status);
                        if (flag_status.equalsIgnoreCase("true")) {
                            // An end already past gives a length at or below zero, and
                            // CounterClass.start then calls onFinish at once, so the card shows
                            // closed without ticking.
                            try {
                                // A new counter is made for each open card. The timer field holds
                                // only the one from the last open card built; timers holds them all.
                                timer = new CounterClass(timeDifference, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // under one day: show hh:mm:ss, otherwise the number of days
                                        if (millisUntilFinished < 86400000L) {
                                            // e.g. 3,723,000 ms left gives 1 hour, 62 minutes
                                            // minus 60 = 2, and 3723 seconds minus 3720 = 3, shown
                                            // as 01:02:03.
                                            String hms = String.format(Locale.US, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                                            textcontestmatchtimer.setText(getString(R.string.ends_in_time, hms));
                                            textcontestmatchtimer.setTextColor(getResources().getColor(R.color.green_color));
                                            appcontext.setSemiBoldFont(textcontestmatchtimer, "1");
                                        } else {
                                            // Integer division rounds down: 90,000,000 ms is about
                                            // 1.04 days and shows 1; this branch holds until under
                                            // 86,400,000 ms remain.
                                            long days = millisUntilFinished / 86400000L;
                                            textcontestmatchtimer.setText(getString(R.string.ends_in_days, days));
                                            textcontestmatchtimer.setTextColor(getResources().getColor(R.color.green_color));
                                            appcontext.setSemiBoldFont(textcontestmatchtimer, "1");
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            // Counters are built only for cards whose flag was
                                            // true, so this test passes for each of them.
                                            if (flag_status.equalsIgnoreCase("true")) {
                                                textcontestmatchtimer.setText(R.string.closed);
                                            }
                                            textcontestmatchtimer.setTextColor(getResources().getColor(R.color.l6));
                                            appcontext.setSemiBoldFont(textcontestmatchtimer, "1");
                                        } catch (Exception e) {
                                        }
                                    }
                                }.start();
                                timers.add(timer);
                            } catch (Exception e) {
                            }
                        }
                    }
                }


                linearfinaldata.addView(textcontestmatchtimer);

                ContestDB dbcontest = contestdb;
                // Counts entries in the contest store under a key joined from section type,
                // section id and child id; a count above zero adds the tick image at the row's
                // right edge.
                int count = dbcontest.getcount(arrayContest.get(i).getType() + arrayContest.get(i).getId() + arraycontestC.get(j).getId());
                if (count > 0) {

                    ImageButton imgbtnenter = new ImageButton(getActivity());
                    imgbtnenter.setId(j + 90);
                    RelativeLayout.LayoutParams rlparambtn = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    rlparambtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rlparambtn.setMargins((int) getResources().getDimension(R.dimen.fivedp), (int) getResources().getDimension(R.dimen.contest_btn_text_padding), (int) getResources().getDimension(R.dimen.fivedp), (int) getResources().getDimension(R.dimen.fivedp));
                    imgbtnenter.setLayoutParams(rlparambtn);

                    imgbtnenter.setImageResource(R.drawable.tick_contest);
                    imgbtnenter.setBackgroundColor(Color.TRANSPARENT);

                    linearfinaldata.addView(imgbtnenter);
                }


                linearfeedlayout.addView(linearfinaldata);
                // Lower band of the card on the l6_night colour: child name centred, question
                // centred below it.
                RelativeLayout linearentercontest = new RelativeLayout(getActivity());
                linearentercontest.setId(j + 1);
                LinearLayout.LayoutParams paramlinearentercontest = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                paramlinearentercontest.setMargins((int) getResources().getDimension(R.dimen.fivedp), 0, (int) getResources().getDimension(R.dimen.fivedp), (int) getResources().getDimension(R.dimen.fivedp));
                linearentercontest.setLayoutParams(paramlinearentercontest);
                linearentercontest.setBackgroundColor(getResources().getColor(R.color.l6_night));

                TextView textviewtamonut = new TextView(getActivity());
                textviewtamonut.setId(j + 10);
                textviewtamonut.setTextColor(getResources().getColor(R.color.white));
                textviewtamonut.setAllCaps(true);
                RelativeLayout.LayoutParams paramtviewamount = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                paramtviewamount.addRule(RelativeLayout.CENTER_HORIZONTAL);
                paramtviewamount.setMargins(0, (int) getResources().getDimension(R.dimen.contest_list_item_margin_top_height), 0, 0);
                textviewtamonut.setLayoutParams(paramtviewamount);
                textviewtamonut.setText(arraycontestC.get(j).getName());
                appcontext.setSemiBoldFont(textviewtamonut, "1");
                textviewtamonut.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.font_xxxxsmall));
                linearentercontest.addView(textviewtamonut);

                TextView textviewdata = new TextView(getActivity());
                textviewdata.setId(j + 20);
                textviewdata.setTextColor(getResources().getColor(R.color.l6));
                textviewdata.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.contest_list_item_margin_top_height));
                textviewdata.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.font_xxxsmall_question));
                RelativeLayout.LayoutParams paramtviewdata = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                paramtviewdata.addRule(RelativeLayout.CENTER_HORIZONTAL);
                paramtviewdata.addRule(RelativeLayout.BELOW, textviewtamonut.getId());
                textviewdata.setLayoutParams(paramtviewdata);
                textviewdata.setText(arraycontestC.get(j).getQuestion());
                appcontext.setRegularFont(textviewdata, "1");
                linearentercontest.addView(textviewdata);

                linearfeedlayout.addView(linearentercontest);

                card_layout.addView(linearfeedlayout);

                // Copies of the loop indices that the click listener can capture.
                final int finalI = i;
                final int finalJ = j;
                // Clicking while offline shows a no-network toast.
                card_layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        final ContestChildP contestChildP = arraycontestC.get(finalJ);
                        final  ContestParentP contestParentP = arrayContest.get(finalI);
                        if (!Util.isConnectedToNetwork(getActivity())) {
                            Toast.makeText(getActivity(), getResources().getString(
                                    R.string.pushnotif_nonetwork), Toast.LENGTH_SHORT).show();
                        }
                    }

                });

                linearmatchdata.addView(card_layout);
            }

            linearsingleview.addView(linearmatchdata);
            linearsingleview.addView(linearviewone);

            // Sections are appended in reply order, so the screen keeps the server's ordering.
            linearviewdata.addView(linearsingleview);
        }
    }


    /**
     * Milliseconds from startDate to endDate, positive when endDate is later; both must be
     * non-null. Callers pass the current time first, so the sign tells whether a contest time is
     * still ahead.
     */
    public long printDifference(Date startDate, Date endDate) {
        //milliseconds
        return endDate.getTime() - startDate.getTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Redraws from the cached reply without a new request. setDataView cancels the old
            // countdowns and measures new ones from the current time, so the shown times stay
            // current after a pause.
            if (contestSuperParentP != null) {
                setDataView(contestSuperParentP);
            }
        } catch (Exception e) {
        }

    }

}
