/*
 * Draws a poll's options as rows of progress bars inside a container, and lets the user vote by
 * tapping a row. bindDefaultPollViewHolder is the entry point: it clears the container and calls
 * renderOptions, which inflates one row per option and shows results once the user has voted. A
 * tap goes through handlePollParticipateClick, which checks eligibility, to
 * requestForMultiPollClick, which posts the vote. A successful response marks the user as having
 * voted, merges the returned counts into the post and rebinds the same container. The listener
 * stored on each bind is told after every non-null vote response.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.PollResponse;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.listener.ReactionsChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailPollViewHolder {

    private static final String TAG = "NewsDetailPollViewHolder";
    /**
     * Replaced on every bind; the rebind after a vote passes this same field back in, so it
     * survives that round trip.
     */
    private ReactionsChangeListener reactionsChangeListener;


    /**
     * Copies count, result and totalCount from the server's options onto the post's options that
     * have the same id. Response options with no matching id are ignored. If either list is null
     * or empty, nothing changes.
     */
    private void changeCommunitysetOptions(List<Option> options, CommunityPost postObj) {
        if (postObj.getOptions() != null &&
                postObj.getOptions().size() > 0 && options != null && options.size() > 0) {
            for (Option optionResponse : options) {
                for (Option option : postObj.getOptions()) {
                    if (optionResponse.getId().equals(option.getId())) {
                        option.setCount(optionResponse.getCount());
                        option.setResult(optionResponse.getResult());
                        option.setTotalCount(optionResponse.getTotalCount());
                        // Ids are expected to be unique, so the inner search stops at the first
                        // match.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the vote request body, with the chosen option id under "options". If a put throws
     * JSONException, the trace is printed in debug builds and the partly filled object is still
     * returned.
     */
    private JSONObject createJsonPercentagerequest(String id, String postId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", AppContext.getCurrentUserId());
            jsonObject.put("postId", postId);
            jsonObject.put("options", id);
            jsonObject.put("anonymous", AppContext.getAnonymousStatus());
        } catch (JSONException e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
        return jsonObject;
    }

    /**
     * Sets the bar straight to the option's result, then animates it from 0 up to that value over
     * 500 ms with deceleration. The same result is shown beside the bar as a percentage.
     */
    private void displayOptionsUnBlurred(final ProgressBar multipollPb, Option option, int i) {
        multipollPb.setProgress(option.getResult());
        ObjectAnimator animation = ObjectAnimator.ofInt(multipollPb, "progress", 0, option.getResult());
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * The user may vote only when getYou() exists and holds no recorded option. A null getYou()
     * also shows the "already participated" message. When live option selection is enabled, the
     * poll's end time is checked first.
     */
    private void handlePollParticipateClick(CommunityPost postObj, ViewGroup pollLayout, String postId,  String optionId, String optionName) {
        if (postObj.getYou() != null && TextUtils.isEmpty(postObj.getYou().getOptions())) {
            if(Util.isLiveOptionSelectEnabled()) {
                boolean pollActive = isPollActive(postObj.getEndTs());
                if(pollActive) {
                    requestForMultiPollClick(pollLayout, postId, optionId, postObj, optionName);
                } else {
                    Toast.makeText(pollLayout.getContext(), "Poll is currently expired", Toast.LENGTH_SHORT).show();
                }
            } else {
                requestForMultiPollClick(pollLayout, postId, optionId, postObj, optionName);
            }
        } else {
            Toast.makeText(pollLayout.getContext(), R.string.already_participated, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the response thread callback with the raw JSON. Only a success value of exactly
     * "success" changes state. getYou() is not null here because handlePollParticipateClick
     * checked it before sending.
     */
    private void handlePollParticipateResponse(JSONObject response, CommunityPost postObj, String optionId, String optionName, ViewGroup pollLayout) {
        Gson gson = new Gson();
        PollResponse pollResponse = gson.fromJson(response.toString(), PollResponse.class);
        if (pollResponse == null) {
            return;
        }
        if ("success".equals(pollResponse.getSuccess())) {
            // Records the vote before rebinding, so renderOptions sees a non-empty optionId and
            // draws the results view.
            postObj.getYou().setOptions(optionId);
            changeCommunitysetOptions(pollResponse.getOptions(),postObj);
            bindDefaultPollViewHolder(pollLayout, postObj, optionName, reactionsChangeListener);
        }
    }

    /**
     * Treats endNts as epoch milliseconds and compares it with the current UTC time. For example,
     * "1000" is long past, so the poll is inactive. An empty or unparsable value leaves the poll
     * active.
     */
    private boolean isPollActive(String endNts) {
        boolean pollActive = true;
        try {
            if (!TextUtils.isEmpty(endNts)) {
                Long timeStamp = Long.parseLong(endNts);
                if (new DateTime(DateTimeZone.UTC).getMillis() > timeStamp) {
                    pollActive = false;
                }
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
        return pollActive;
    }

    /**
     * Builds one row per option. Once the user has voted, a row shows results in quiz style when
     * any option is marked as an answer, and in opinion style otherwise.
     */
    private void renderOptions(final CommunityPost postObj, final String optionName, ViewGroup pollLayout, final String postId, List<Option> options, TypedArray progressDrawables) {
        int i;
        String optionId = null;
        if (postObj.getYou() != null) {
            // A non-empty option id here means the user has already voted. It decides whether
            // results are drawn.
            optionId = postObj.getYou().getOptions();
        }
        int backgroundPosition;
        List<String> answerId = new ArrayList<>();
        for (Option option : options) {
            if (option.isAnswer()) {
                answerId.add(option.getId());
            }
        }
        // isNightMode is true when the stored preference equals 0, and picks the "day" drawables
        // and black text below.
        boolean isNightMode = CountrySharedPreference.getInstance().getNightMode() == 0;
        i = -1;
        for (Option option : options) {
            // Final copies are needed so the click lambda can read the option and its context.
            final Option option1 = option;
            final Context context = pollLayout.getContext();
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.poll_progress_layout, null, false);
            RelativeLayout progressBarlayout = (RelativeLayout) view.findViewById(R.id.progress_bar_layout);
            TextView ratingtv = (TextView) view.findViewById(R.id.ratingtv);
            final ProgressBar multipollPb = (ProgressBar) view.findViewById(R.id.multipollPb);
            ImageView contenttv_name = (ImageView) view.findViewById(R.id.contenttv_name);
            TextView contenttv = (TextView) view.findViewById(R.id.contenttv);
            TextView countTv = (TextView) view.findViewById(R.id.countTv);
            LinearLayout poll_percentage_layout =
                    (LinearLayout) view.findViewById(R.id.poll_percentage_layout);
            contenttv.setText(option.getName());
            TypefaceUtils.adjustFontViews(new TextView[]{contenttv}, optionName);
            // Results are drawn only for named options after the user has voted. Before that, a
            // row shows just the option text.
            if (!TextUtils.isEmpty(option.getName()) && !TextUtils.isEmpty(optionId)) {
                if (!CollectionUtils.isEmpty(answerId)) {
                    renderParticipatedAnswerResults(
                            optionId, answerId, isNightMode, option, context,
                            progressBarlayout, ratingtv, multipollPb, contenttv_name, contenttv, poll_percentage_layout);
                } else {
                    renderParticipatedOpinionResults(
                            optionId, isNightMode, option, context, progressBarlayout, ratingtv,
                            multipollPb, contenttv_name, contenttv, poll_percentage_layout);
                }
                renderVotes(postObj, option, countTv);
            }
            if (postObj.isLive()) {
                // Keeps the index inside the drawable array. The first row starts at -1, and both
                // -1 and any index past the end become 0.
                i = (i < 0 || progressDrawables.length() <= i) ? 0 : i;
                displayOptionsUnBlurred(multipollPb, option, i);
            } else if (!TextUtils.isEmpty(optionId)) {
                backgroundPosition = (i < 0 || progressDrawables.length() <= i) ? 0 : i;
                displayOptionsUnBlurred(multipollPb, option, backgroundPosition);
            }
            // Each row gets its own listener tied to that row's option id. A user whose
            // blocked-status check returns true is stopped before any vote logic runs.
            multipollPb.setOnClickListener(v -> {
                if (Util.checkBlockedStatus(context)) return;
                handlePollParticipateClick(postObj, pollLayout, postId, option1.getId(), optionName);
            });
            pollLayout.addView(view);
            i++;
        }
    }

    /**
     * Quiz-style results. A correct option gets the verified icon and the "correct" bar, and that
     * check comes first, so a correct pick also shows as verified. The user's incorrect pick gets
     * the wrong icon and the "wrong" bar. Every other option hides its icon and keeps the neutral
     * bar set at the start.
     */
    private void renderParticipatedAnswerResults(String optionId, List<String> answerId, boolean isNightMode, Option option1, Context context, RelativeLayout progressBarlayout, TextView ratingtv, ProgressBar multipollPb, ImageView contenttv_name, TextView contenttv, LinearLayout poll_percentage_layout) {
        progressBarlayout.setGravity(Gravity.LEFT);
        poll_percentage_layout.setVisibility(View.VISIBLE);
        ratingtv.setVisibility(View.VISIBLE);
        if (isNightMode) {
            contenttv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            contenttv.setTextColor(context.getResources().getColor(R.color.location_title_night));
        }
        ratingtv.setText(option1.getResult() + "%");
        multipollPb.setProgressDrawable(context.getDrawable(R.drawable.poll_second_progress));

        if (answerId.contains(option1.getId())) {
            contenttv_name.setVisibility(View.VISIBLE);
            if (isNightMode) {
                contenttv_name.setImageResource(R.drawable.ic_poll_verified_day);
            } else {
                contenttv_name.setImageResource(R.drawable.ic_poll_verified_night);
            }
            multipollPb.setProgressDrawable(context.getDrawable(R.drawable.correct_poll_second_progress));
        } else if (option1.getId().equals(optionId)) {
            contenttv_name.setVisibility(View.VISIBLE);
            if (isNightMode) {
                contenttv_name.setImageResource(R.drawable.ic_poll_wrong_day);
            } else {
                contenttv_name.setImageResource(R.drawable.ic_poll_wrong_night);
            }
            contenttv.setText(option1.getName());
            multipollPb.setProgressDrawable(context.getDrawable(R.drawable.wrong_poll_second_progress));
        } else {
            contenttv_name.setVisibility(View.GONE);
        }
    }

    /**
     * Opinion-style results: no option is right or wrong, so only the user's own choice gets the
     * "you" icon. Every row shows its percentage on the neutral bar.
     */
    private void renderParticipatedOpinionResults(String optionId, boolean isNightMode, Option option1, Context context, RelativeLayout progressBarlayout, TextView ratingtv, ProgressBar multipollPb, ImageView contenttv_name, TextView contenttv, LinearLayout poll_percentage_layout) {
        if (option1.getId().equals(optionId)) {
            contenttv_name.setVisibility(View.VISIBLE);
            if (isNightMode) {
                contenttv_name.setImageResource(R.drawable.ic_poll_you_option_day);
            } else {
                contenttv_name.setImageResource(R.drawable.ic_poll_you_option_night);
            }
        } else {
            contenttv_name.setVisibility(View.GONE);
        }
        contenttv.setText(option1.getName());
        progressBarlayout.setGravity(Gravity.LEFT);
        poll_percentage_layout.setVisibility(View.VISIBLE);
        ratingtv.setVisibility(View.VISIBLE);
        if (isNightMode) {
            contenttv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            contenttv.setTextColor(context.getResources().getColor(R.color.location_title_night));
        }
        ratingtv.setText(option1.getResult() + "%");
        multipollPb.setProgressDrawable(context.getDrawable(R.drawable.poll_second_progress));
    }

    /**
     * Uses "vote" only for a count of exactly 1, so 0 and 2 both read as "votes". When display of
     * votes is off, the count view keeps its layout visibility.
     */
    private void renderVotes(CommunityPost postObj, Option option, TextView countTv) {
        if (postObj.isDisplayVotes()) {
            countTv.setVisibility(View.VISIBLE);
            if (option.getCount() == 1) {
                countTv.setText(option.getCount() + " vote");
            } else {
                countTv.setText(option.getCount() + " votes");
            }
        }
    }

    /**
     * Sends the vote once. A non-null response updates the post and rebuilds the rows, then
     * notifies the listener. An error is only logged, so the rows stay as they were.
     */
    private void requestForMultiPollClick(ViewGroup pollLayout, final String postId, final String optionId, final CommunityPost postObj, final String optionName) {
        JSONObject requestJson = this.createJsonPercentagerequest(optionId, postId);
        String destinationURL = Util.appendApiKey("https://api.pollservice.example/rest-2/restapi/answers/answerpoll");
        VolleyJsonObjectRequest volleyRequest =
                new VolleyJsonObjectRequest(1, destinationURL, requestJson,
                        new Response.Listener<JSONObject>() {
                            public void onResponse(JSONObject response) {
                                if (response == null) {
                                    return;
                                }
                                handlePollParticipateResponse(response, postObj, optionId, optionName, pollLayout);
                                if(reactionsChangeListener != null) {
                                    reactionsChangeListener.onReactionChanged();
                                }
                            }
                        }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "error while fetching the response");
                    }
                });
        volleyRequest.fireOneTime();
    }

    /**
     * Clears the container first, because each bind rebuilds every row, including the rebind after
     * a vote. resolvedLanguageId is used to adjust the option text fonts. A null or empty option
     * list leaves the container empty.
     */
    public void bindDefaultPollViewHolder(ViewGroup pollContainerView, final CommunityPost postObj,
                                          final String resolvedLanguageId, ReactionsChangeListener reactionsChangeListener) {
        this.reactionsChangeListener = reactionsChangeListener;
        String postId = postObj.getPostId();
        pollContainerView.removeAllViews();
        List<Option> options = postObj.getOptions();
        // The TypedArray is recycled in the finally block, so it is released even if rendering
        // throws.
        TypedArray progressDrawables = pollContainerView.getContext().getResources().obtainTypedArray(R.array.progressDrawables);
        try {
            if (options != null && options.size() != 0) {
                renderOptions(postObj, resolvedLanguageId, pollContainerView, postId, options, progressDrawables);
            }
        } finally {
            progressDrawables.recycle();
        }
    }

}
