/*
 * Builds one card row per HomeCricketCard for a list view. getView inflates a fresh row and init
 * fills it with a status badge, title, date and venue, sponsor logo, one strip per innings and a
 * result line. A row click opens SummaryScoreBoardActivity with the match details. For a match
 * that has not started and has no result, init starts a countdown kept in a map by match id, so
 * rebinding that match cancels the old one and finishAll can end every stored countdown. Both
 * click handlers cast the context to Activity, so the adapter needs an Activity context.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.HomeCricketCard;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class LiveTabCricketCardAdapter extends ArrayAdapter {

    /**
     * The same list reference is passed to the superclass; getCount and the row click handler both
     * read from it by position.
     */
    private final List<HomeCricketCard> list;
    private Context mContext;
    private int mResources;
    private String pageName;
    /**
     * Holds only the most recently created countdown; per-match timers are tracked in
     * counterClassHashMap.
     */
    private CounterClass timer;
    /**
     * Maps a match id to the countdown started for it, so that rebinding a match first cancels its
     * older timer.
     */
    private HashMap<String, CounterClass> counterClassHashMap = new HashMap<>();


    public LiveTabCricketCardAdapter(Context ctx, int rId, List<HomeCricketCard> list, String pageName) {
        super(ctx, rId, list);
        this.list = list;
        mContext = ctx;
        mResources = rId;
        this.pageName = pageName;


    }

    /**
     * Fills one inflated row from a card. Any exception is caught and dropped, so a failure
     * partway leaves the remaining views as inflated.
     */
    private void init(View row, final HomeCricketCard item, final int pos) {
        try {
            TextView tv_isLive = (TextView) row.findViewById(R.id.tv_isLive);
            // The label order is: live wins, then an empty status gives a blank label, then
            // "notstarted" and "completed" (case-insensitive) use string resources, and any other
            // status is shown as raw text.
            if(item.getLive()) {
                tv_isLive.setText(R.string.live);
            } else if(TextUtils.isEmpty(item.getStatus())){
                tv_isLive.setText("");
            } else if(item.getStatus().equalsIgnoreCase("notstarted")) {
                tv_isLive.setText(R.string.not_started);
            } else if (item.getStatus().equalsIgnoreCase("completed")) {
                tv_isLive.setText(R.string.completed);
            } else {
                    tv_isLive.setText(""+item.getStatus());
            }
            // Only live and "notstarted" get their own backgrounds; every other status, including
            // an empty one, gets the completed background.
            tv_isLive.setBackgroundResource(item.getLive() ? R.drawable.cricket_live_bg : "notstarted".equalsIgnoreCase(item.getStatus()) ? R.drawable.cricket_notstarted_bg : R.drawable.cricket_completed_bg);

            AppContext.getInstance().setRegularFont(tv_isLive);

            TextView tv_match_title = (TextView) row.findViewById(R.id.tv_match_title);
            tv_match_title.setText(item.getSeries()+" - "+ item.getName());
            AppContext.getInstance().setExtraBoldFont(tv_match_title);


            TextView tv_match_location = (TextView) row.findViewById(R.id.tv_match_location);
            tv_match_location.setText(Utils.getLiveDate(item.getStartTs()) +"- "+ item.getVenue());
            AppContext.getInstance().setRegularFont(tv_match_location);

            ImageView sponsered_company_logo = (ImageView) row.findViewById(R.id.sponsered_company_logo);

            // The logo URL comes from remote config and falls back to the built-in default when
            // the key is absent.
            String cricketCompanyLogoUrl = RemoteConfigHelper.getInstance().getConfigValue("0", "cricket_company_logo", "http://assets.example/server_assets/espn.png");
            // Glide is called only when the context passes the helper's validity check, so no
            // image request is made from an unusable context.
            if(Utils.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(cricketCompanyLogoUrl)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(sponsered_company_logo);
            }

            sponsered_company_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Util.loadSponsorUrl((Activity) mContext, pageName);

                }

            });


            LinearLayout home_card_team_display_list = (LinearLayout) row.findViewById(R.id.ll_home_card_team_display);
            // Adds one team strip per innings entry, each showing the team image, the name, the
            // score as runs/wickets and the overs.
            for(int i =0; i< item.getInnings().length;i++){
                View view = LayoutInflater.from(mContext).inflate(R.layout.cricket_team_display, home_card_team_display_list , false);
                ImageView iv_card_1_logo = (ImageView) view.findViewById(R.id.iv_card_1_logo);
                Utils.getImageLoader(0,0).displayImage(item.getInnings()[i].getTeamImageUrl(),iv_card_1_logo);

                TextView tv_card_1_team_name = (TextView) view.findViewById(R.id.tv_card_1_team_name);
                tv_card_1_team_name.setText(" "+item.getInnings()[i].getTeamName());

                TextView tv_card_1_runs = (TextView) view.findViewById(R.id.tv_card_1_runs);
                tv_card_1_runs.setText(" - "+item.getInnings()[i].getRuns()+"/"+item.getInnings()[i].getWickets());
                TextView tv_card_1_overs = (TextView) view.findViewById(R.id.tv_card_1_overs);
                // Overs are formatted through a string resource, so they are set only when a
                // context exists.
                if(mContext !=null)
                tv_card_1_overs.setText(mContext.getString(R.string.overs_count_leading_space,item.getInnings()[i].getOvers()));



                home_card_team_display_list.addView(view);
                AppContext.getInstance().setRegularFont(tv_card_1_team_name);
                AppContext.getInstance().setSemiBoldFont(tv_card_1_runs);
                AppContext.getInstance().setRegularFont(tv_card_1_overs);
            }

            TextView matchresult =  row.findViewById(R.id.tv_card_result);
            AppContext.getInstance().setRegularFont(matchresult);

            // Milliseconds from now until the start time; the result is negative once the start
            // has passed.
            long diff = dateDiffFrom(item.getStartTs());
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            String value = item.getResult();
            String status = item.getStatus();
            // A null result, or the literal text "null" in any case and with any surrounding
            // spaces, is treated as no result.
            if(value == null || value.trim().toLowerCase().equals("null"))
            value ="";

            // Matches not yet started without a result show a countdown to the start time
            if(value.isEmpty() && "notstarted".equalsIgnoreCase(status)){
                // The same match can be bound again in another row, so its previous countdown is
                // cancelled before a new one replaces it in the map.
                if(counterClassHashMap.get(item.getMatchId())!=null)
                    counterClassHashMap.get(item.getMatchId()).cancel();

                String finalValue = value;
                timer = new CounterClass(diff, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into hours, minutes and seconds, taking off
                        // the larger units. For 3,725,000 ms this gives 1 hour, 62 - 60 = 2
                        // minutes and 3725 - 3720 = 5 seconds, shown as "01:02:05".
                        String hms = String.format(Locale.US, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                        if (finalValue.isEmpty()) {
                            if(getContext()!= null)
                                matchresult.setText(getContext().getString(R.string.match_starts_in_time,hms));
                        } else {
                            matchresult.setText(""+ finalValue);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the zero-time text replaces the countdown and
                        // the timer cancels itself.
                        matchresult.setText(R.string.triple_zero);
                        cancel();
                    }
                };
                timer.start();
                counterClassHashMap.put(item.getMatchId(), timer);
            }else {
                // Started, completed or already-decided matches show the result text directly,
                // which may be empty.
                matchresult.setText(""+value);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string as UTC and subtracts the current time. A start one
     * hour ahead returns 3,600,000.
     */
    public long dateDiffFrom(String futureDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date currentDate = new Date();
        String currentTime = dateFormat.format(currentDate);
        System.out.println(currentTime);

        Date fDate = new Date();
        try {
            // If parsing fails, fDate keeps the time it was created, just after currentDate, so
            // the returned difference is about zero.
            fDate = dateFormat.parse(futureDate);
        }catch (Exception e){}
        return (fDate.getTime() - currentDate.getTime());

    }
    /**
     * Calls onFinish on every stored countdown, which sets each card's zero-time text and cancels
     * the timer. The entries stay in the map.
     */
    public void finishAll() {
        for (CounterClass c : counterClassHashMap.values()) {
            c.onFinish();
        }
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        // Each call inflates a new row and ignores any recycled view, so the innings strips are
        // always built from scratch.
        row = LayoutInflater.from(mContext).inflate(R.layout.live_tab_cricket_card, parent, false);
        init(row, this.list.get(position), position);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SummaryScoreBoardActivity.class);
                intent.putExtra("type", 12);
                intent.putExtra("m_status", list.get(position).getStatus());
                intent.putExtra("key.title", list.get(position).getKeywords());
                intent.putExtra("ma_name", list.get(position).getSeries());
                intent.putExtra("matchid", list.get(position).getMatchId());
                intent.putExtra("match_startDate", list.get(position).getStartTs());
                String result = list.get(position).getResult();
                // The "contest" extra is added only when the result contains "contest", in any
                // case.
                if(!TextUtils.isEmpty(result) && result.toLowerCase().contains("contest")) {
                    intent.putExtra("cricket_type", "contest");
                }
                intent.putExtra("origin_previous", pageName);
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(pageName), null);

            }
        });
        return row;
    }
}
