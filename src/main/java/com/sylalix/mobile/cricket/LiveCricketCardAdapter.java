/*
 * Feeds a ViewPager with one page per HomeCricketCard, followed by one extra page that opens
 * UpcomingTourActivity. instantiateItem inflates each page, and for card pages init fills in the
 * status label, team logos, scores, overs and result text. For a match that has not started, init
 * also starts a countdown. Each countdown is kept in counterClassHashMap by match id and is also
 * tagged on its page view. A rebuilt page therefore cancels the old timer for the same match, and
 * destroyItem cancels the page's own timer. A tap opens the matching screen, and a long press goes
 * to the optional CricketHider.
 */
package com.sylalix.mobile.cricket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cricket.cricketviews.CounterClass;
import com.sylalix.mobile.cricket.cricketviews.SummaryScoreBoardActivity;
import com.sylalix.mobile.cricket.cricketviews.UpcomingTourActivity;
import com.sylalix.mobile.other.CricketHider;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class LiveCricketCardAdapter extends PagerAdapter {
    private List<HomeCricketCard> list;
    /**
     * Countdown per match id. init cancels any existing entry before starting a new one for the
     * same match, so a re-created page never leaves two timers writing to one card.
     */
    private HashMap<String ,CounterClass> counterClassHashMap = new HashMap<>();
    /**
     * Most recently started countdown only. Each page's own timer is reached through its view tag,
     * not through this field.
     */
    private CounterClass timer;
    /**
     * Must be an Activity by the time a page is clicked, because the click handler casts it to
     * start activities and set transitions.
     */
    private Context mContext;
    /**
     * Sent as the origin_previous extra when a card opens the score board.
     */
    private String pageName;
    private int mResources;
    /**
     * Optional. While it is null, long presses are still consumed but do nothing.
     */
    private CricketHider cricketHider;

    public LiveCricketCardAdapter(Context context, int resource, String pageName, List<HomeCricketCard> objects) {
        list = objects;
        this.pageName = pageName;
        mContext = context;
        mResources = resource;
    }

    /**
     * Binds one card into a live_cricket_card view. All steps share one try block, so a card whose
     * innings array holds fewer than two entries stops at the first missing index and leaves the
     * remaining views as inflated, without crashing the pager.
     */
    private void init(View item, HomeCricketCard card) {
        try {
            TextView txtIsLive = (TextView) item.findViewById(R.id.tv_isLive);
            // Live takes priority over any status. Otherwise an empty status clears the label,
            // notstarted and completed get fixed text, and any other status is shown as received.
            if (card.getLive()) {
                txtIsLive.setText("Live");
            } else {
                if (TextUtils.isEmpty(card.getStatus())) {
                    txtIsLive.setText("");
                } else {
                    if (card.getStatus().equalsIgnoreCase("notstarted")) {
                        txtIsLive.setText("Not Started");
                    } else if (card.getStatus().equalsIgnoreCase("completed")) {
                        txtIsLive.setText("Completed");
                    } else {
                        txtIsLive.setText("" + card.getStatus());
                    }
                }
            }
            // Only a non-live notstarted card gets the notstarted background. Every other non-live
            // status, including an empty one, uses the completed background.
            txtIsLive.setBackgroundResource(card.getLive() ? R.drawable.cricket_live_bg : "notstarted".equalsIgnoreCase(card.getStatus()) ? R.drawable.cricket_notstarted_bg : R.drawable.cricket_completed_bg);


            final NewCircularImageView imagefirstteam = (NewCircularImageView) item.findViewById(R.id.imagefirstteam);
            // The bitmap is set from the loader callback, so a failed or cancelled load leaves the
            // logo view as inflated.
            ImageLoader.getInstance().loadImage(card.getInnings()[0].getTeamImageUrl(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    imagefirstteam.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

            final NewCircularImageView imagesecondteam = (NewCircularImageView) item.findViewById(R.id.imagesecondteam);
            ImageLoader.getInstance().loadImage(card.getInnings()[1].getTeamImageUrl(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    imagesecondteam.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });


            TextView txttfirstteam = (TextView) item.findViewById(R.id.txtteamaliasfirstname);
            txttfirstteam.setText(card.getInnings()[0].getTeamShortName());
            TextView txttsecondteam = (TextView) item.findViewById(R.id.txtteamaliassecondname);
            txttsecondteam.setText(card.getInnings()[1].getTeamShortName());

            TextView txtscorefirst = (TextView) item.findViewById(R.id.txtscorefirstteam);
            TextView txtscoresecond = (TextView) item.findViewById(R.id.txtscoresecondteam);
            if (mContext != null) {
                // Scores are filled only when a context exists, since the runs/wickets format
                // comes from a string resource.
                txtscorefirst.setText(mContext.getString(R.string.run_wickets_notification, card.getInnings()[0].getRuns(), card.getInnings()[0].getWickets()));
                txtscoresecond.setText(mContext.getString(R.string.run_wickets_notification, card.getInnings()[1].getRuns(), card.getInnings()[1].getWickets()));
            }
            TextView txtoversfirstteam = (TextView) item.findViewById(R.id.txtoversfirstteam);
            TextView txtoverssecondteam = (TextView) item.findViewById(R.id.txtoverssecondteam);
            if (mContext != null) {
                // Overs are wrapped in parentheses; for example, an overs value of 12.3 shows as
                // "(12.3)".
                txtoversfirstteam.setText(String.format(Locale.US,"(%s)", card.getInnings()[0].getOvers()));
                txtoverssecondteam.setText(String.format(Locale.US,"(%s)", card.getInnings()[1].getOvers()));
            }

            String result = card.getResult();
            // A literal "null" in any letter case, with surrounding spaces allowed, counts as no
            // result.
            if (result == null || result.trim().toLowerCase().equals("null")) {
                result = "";
            }

            final TextView matchresult = (TextView) item.findViewById(R.id.tv_card_result);
            // Milliseconds from now until the start time. The same value is the countdown length.
            long millis = dateDiffFrom(card.getStartTs());
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            String status = card.getStatus();
            result = result == null || result.trim().toLowerCase().equals("null") ? "" : result;
            // A countdown appears only when the result is empty and the status is notstarted. Any
            // other case shows the result text directly.
            if (result.isEmpty() && "notstarted".equalsIgnoreCase(status)) {

                // Stops an earlier countdown for the same match id before replacing it, so only
                // one timer updates the card.
                if (counterClassHashMap.get(card.getMatchId()) != null) {
                    counterClassHashMap.get(card.getMatchId()).cancel();
                }

                final String finalResult = result;
                // Built with the remaining milliseconds and a 1000 ms step.
                timer = new CounterClass(millis, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits millisUntilFinished into HH:MM:SS. For example, 3,725,000 ms
                        // gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, which
                        // shows as "01:02:05".
                        String timmerDigit = String.format(Locale.US,"%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                        if (finalResult.isEmpty()) {
                            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                            // Two hours or more shows whole hours, so 7,500,000 ms gives "Starts
                            // in  2 hours". Anything less shows the clock.
                            if (hours >= 2) {
                                if (mContext != null) {
                                    matchresult.setText(String.format(Locale.US,"Starts in  %d hours", hours));
                                }
                            } else if (mContext != null) {
                                matchresult.setText(String.format(Locale.US,"Starts in  %s", timmerDigit));
                            }
                        } else {
                            matchresult.setText("" + finalResult);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Once the countdown ends, the result view shows the triple_zero string
                        // resource.
                        matchresult.setText(R.string.triple_zero);
                        this.cancel();
                    }
                };
                timer.start();
                // The timer is stored both by match id and in the view tag under the result view's
                // id. destroyItem reads it back from that tag.
                counterClassHashMap.put(card.getMatchId(), timer);
                item.setTag(R.id.tv_card_result, timer);
            } else {
                matchresult.setText("" + result);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parses date as yyyy-MM-dd HH:mm:ss in UTC and returns start minus now in milliseconds. The
     * result is positive for a future start and negative for a past one; a start one hour ahead
     * gives about 3,600,000. A null or unparsable date leaves previousDate as a Date created just
     * after currentTime, so the result is zero or a few milliseconds.
     */
    public long dateDiffFrom(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date currentTime = new Date();
        String dateString = formatter.format(currentTime);
        System.out.println(dateString);
        Date previousDate;
        previousDate = new Date();
        try {
            previousDate = formatter.parse(date);
        } catch (Exception e) {
        }
        return previousDate.getTime() - currentTime.getTime();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Cancels this page's tagged countdown, if any, so it stops writing into a removed view.
        // The object must be the RelativeLayout root returned by instantiateItem, or the cast
        // fails.
        Object pageTimer = ((View) object).getTag(R.id.tv_card_result);
        if (pageTimer instanceof CounterClass) {
            ((CounterClass) pageTimer).cancel();
        }
        container.removeView((RelativeLayout) object);
        Utils.unbindDrawables((View) object);
    }

    @Override
    public int getCount() {
        // No cards means no pages at all, not even the extra page. Otherwise one extra page
        // follows the cards, so three cards give four pages.
        if (CollectionUtils.isEmpty(list)) return 0 ;
        else return list.size() + 1;
    }

    public List<HomeCricketCard> getList() {
        return list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.live_cricket_card, container, false);
        // A position equal to list.size() is the extra page counted by getCount. It swaps in the
        // live_all_matches layout and gets no card binding.
        if (list.size() == position) {
            item = LayoutInflater.from(mContext).inflate(R.layout.live_all_matches, container, false);
            ImageView iv_cricket_sportzone = (ImageView) item.findViewById(R.id.iv_cricket_sportzone);
        } else {
            init(item, list.get(position));
        }

        item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(cricketHider!=null)
                    cricketHider.hideCrcketCard();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SummaryScoreBoardActivity.class);
                // The extra page opens UpcomingTourActivity with no extras. A card page sends its
                // series, status, keywords, match id, name and start time to
                // SummaryScoreBoardActivity.
                if (list.size() == position) {
                    intent = new Intent(mContext, UpcomingTourActivity.class);
                } else {
                    intent.putExtra("type", 12);
                    intent.putExtra("ma_name", list.get(position).getSeries());
                    intent.putExtra("m_status", list.get(position).getStatus());
                    String result = list.get(position).getResult();
                    // A result mentioning "contest" in any letter case adds cricket_type =
                    // contest.
                    if (!TextUtils.isEmpty(result) && result.toLowerCase().contains("contest")) {
                        intent.putExtra("cricket_type", "contest");
                    }
                    intent.putExtra("key.title", list.get(position).getKeywords());
                    intent.putExtra("matchid", list.get(position).getMatchId());
                    intent.putExtra("match_number", list.get(position).getName());
                    intent.putExtra("match_startDate", list.get(position).getStartTs());
                    intent.putExtra("origin_previous", pageName);
                }
                mContext.startActivity(intent);
                // The custom open/close transition is skipped on notch devices.
                if (!Util.isNotchDevice((Activity) mContext)) {
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
        container.addView(item, 0);
        return item;
    }

    public void setCricketHider(CricketHider cricketHider) {
        this.cricketHider = cricketHider;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged,
        // which is how new scores and timers appear after setList.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    public void setList(List<HomeCricketCard> list) {
        // Replaces the backing list without notifying the pager, so callers must call
        // notifyDataSetChanged for the pages to change.
        this.list = list;
    }
}
