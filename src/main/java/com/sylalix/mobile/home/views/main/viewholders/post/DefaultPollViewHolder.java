/*
 * Renders a poll post as a vertical list of option rows, each with a progress bar, a percentage,
 * an optional vote count and an icon marking the correct answer or the user's own choice.
 * bindDefaultPollViewHolder rebuilds every row from the post's options. Tapping a row's bar sends
 * the vote through requestForMultiPollClick. On success, the handler records the choice on the
 * post, copies the returned tallies into its options, and re-binds only if the holder still shows
 * that post. boundPost is the state shared between binding and the network reply, so a late reply
 * never redraws a holder that now shows another post.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.PollResponse;
import com.sylalix.mobile.interfaces.OnPollParticipationListener;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultPollViewHolder extends BasicCardViewHolder {

    private static final String TAG = DefaultPollViewHolder.class.getSimpleName();
    /**
     * Container that receives one inflated row per option; it is emptied at the start of each
     * bind, so rows never pile up across rebinds.
     */
    @Nullable
    @BindView(R.id.progress_layout)
    public LinearLayout progress_layout;
    @Nullable
    @BindView(R.id.poll_title)
    public TextView pollTitle;

    /**
     * Told about each vote that succeeds; may be null, in which case the success path skips it.
     */
    private OnPollParticipationListener pollParticipationListener;
    // The post this holder currently shows; it changes when the holder is reused.
    private CommunityPost boundPost;

    public DefaultPollViewHolder(View view, Activity activity, String pageName,
                                 OnNewsItemClickListener clickListener, String communityPageName,
                                 OnPollParticipationListener pollParticipationListener,
                                 List<String> containedLangIds, String langIdPreference) {
        super(view, activity, pageName, clickListener, communityPageName, containedLangIds, langIdPreference);
        // Fills progress_layout and pollTitle; both are optional bindings and stay null when the
        // view lacks those ids.
        ButterKnife.bind(this, view);
        this.pollParticipationListener = pollParticipationListener;
    }

    /**
     * Merges the server's tallies into the post's own Option objects by id, overwriting count,
     * result and total count in place. Options the server omits keep their old values, and
     * returned ids with no match are ignored. Nothing happens when either list is null or empty.
     * Example: the post has options a and b, and the reply holds only b with count 3, so only b's
     * count becomes 3.
     */
    private void changeCommunitysetOptions(List<Option> options, CommunityPost mPostObj) {
        if (mPostObj.getOptions() != null && mPostObj.getOptions().size() > 0) {
            if (options != null && options.size() > 0) {
                for (Option replaceOption : options) {
                    for (Option option : mPostObj.getOptions()) {
                        if (replaceOption.getId().equals(option.getId())) {
                            option.setCount(replaceOption.getCount());
                            option.setResult(replaceOption.getResult());
                            option.setTotalCount(replaceOption.getTotalCount());
                            // Stops at the first match, so a later option with the same id in the
                            // post is left untouched.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops and rebuilds every row, so calling it again after a vote fully redraws the results.
     * Result details appear only once the user has voted. The typed array is recycled in the
     * finally block, which also covers the early return for a post without options.
     */
    @Override
    public void bindDefaultPollViewHolder(CommunityPost postObj, String langIdPreference) {
        String postId = postObj.getPostId();
        // Set before anything else so an in-flight vote reply can tell whether this holder still
        // shows the same post.
        boundPost = postObj;
        // Rows from the previous bind, possibly of another post, are removed before new ones are
        // added.
        progress_layout.removeAllViews();
        List<Option> options = postObj.getOptions();
        TypedArray typedArray = activity.getResources().obtainTypedArray(R.array.progressDrawables);
        try {
            if (options == null || options.size() == 0) {
                return;
            }
            // The current user's chosen option id; null or empty means not voted, which leaves
            // every row showing only its text.
            String youOptionId = null;
            if (postObj.getYou() != null) {
                youOptionId = postObj.getYou().getOptions();
            }
            // Ids of the options flagged as answers; a non-empty list switches the rows to quiz
            // marking with correct and wrong icons.
            List<String> correctOptionIdsList = new ArrayList<>();
            for (Option option : options) {
                if (option.isAnswer()) {
                    correctOptionIdsList.add(option.getId());
                }
            }
            int index = -1;
            for (final Option option : options) {
                // Each option gets a fresh row inflated without a parent; it is attached to
                // progress_layout at the end of the loop body.
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(
                        R.layout.poll_progress_layout, null);
                RelativeLayout progressBarLayout = (RelativeLayout) convertView
                        .findViewById(R.id.progress_bar_layout);
                TextView ratingtv = (TextView) convertView
                        .findViewById(R.id.ratingtv);
                final ProgressBar multipollPb = (ProgressBar) convertView
                        .findViewById(R.id.multipollPb);
                ImageView contenttvName = (ImageView) convertView
                        .findViewById(R.id.contenttv_name);
                TextView contenttv = (TextView) convertView
                        .findViewById(R.id.contenttv);
                TextView countTv = (TextView) convertView
                        .findViewById(R.id.countTv);
                LinearLayout pollPercentageLayout =
                        (LinearLayout) convertView.findViewById(R.id.poll_percentage_layout);
                contenttv.setText(option.getName());
                TypefaceUtils.adjustFontViews(new TextView[]{contenttv}, langIdPreference);
                if (!TextUtils.isEmpty(option.getName()) && !TextUtils.isEmpty(youOptionId)) {
                    // Quiz case: every answer option gets the verified icon and the correct-style
                    // bar. A wrong pick by the user gets the wrong icon and bar, and other options
                    // get no icon. A correct pick matches the first check, so it shows as correct
                    // rather than as the user's choice.
                    if (!CollectionUtils.isEmpty(correctOptionIdsList)) {
                        progressBarLayout.setGravity(Gravity.LEFT);
                        pollPercentageLayout.setVisibility(View.VISIBLE);
                        ratingtv.setVisibility(View.VISIBLE);
                        //Text color
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            contenttv.setTextColor(activity.getResources().getColor(R.color.black));
                        } else {
                            contenttv.setTextColor(activity.getResources().getColor(R.color.location_title_night));
                        }
                        // For example, a result of 42 shows as "42%".
                        ratingtv.setText(option.getResult() + "%");
                        // Default bar style, replaced below for answer options and for a wrong
                        // pick.
                        multipollPb.setProgressDrawable(activity.getDrawable(R.drawable.poll_second_progress));
                        if (correctOptionIdsList.contains(option.getId())) {
                            contenttvName.setVisibility(View.VISIBLE);
                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                contenttvName.setImageResource(R.drawable.ic_poll_verified_day);
                            } else {
                                contenttvName.setImageResource(R.drawable.ic_poll_verified_night);
                            }
                            multipollPb.setProgressDrawable(activity.getDrawable(R.drawable.correct_poll_second_progress));
                        } else if (option.getId().equals(youOptionId)) {
                            contenttvName.setVisibility(View.VISIBLE);
                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                contenttvName.setImageResource(R.drawable.ic_poll_wrong_day);
                            } else {
                                contenttvName.setImageResource(R.drawable.ic_poll_wrong_night);
                            }
                            contenttv.setText(option.getName());
                            multipollPb.setProgressDrawable(activity.getDrawable(R.drawable.wrong_poll_second_progress));
                        } else {
                            contenttvName.setVisibility(View.GONE);
                        }
                    } else {
                        // Case with no answer options: only the user's own pick gets an icon, and
                        // every voted row uses the default bar style.
                        if (option.getId().equals(youOptionId)) {
                            contenttvName.setVisibility(View.VISIBLE);
                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                contenttvName.setImageResource(R.drawable.ic_poll_you_option_day);
                            } else {
                                contenttvName.setImageResource(R.drawable.ic_poll_you_option_night);
                            }
                        } else {
                            contenttvName.setVisibility(View.GONE);
                        }
                        contenttv.setText(option.getName());
                        progressBarLayout.setGravity(Gravity.LEFT);
                        pollPercentageLayout.setVisibility(View.VISIBLE);
                        ratingtv.setVisibility(View.VISIBLE);

                        //Text color
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            contenttv.setTextColor(activity.getResources().getColor(R.color.black));
                        } else {
                            contenttv.setTextColor(activity.getResources().getColor(R.color.location_title_night));
                        }
                        ratingtv.setText(option.getResult() + "%");
                        multipollPb.setProgressDrawable(activity.getDrawable(R.drawable.poll_second_progress));
                    }
                    // Counts show only when the post allows it, with the singular for exactly one:
                    // 1 vote, 0 votes, 5 votes.
                    if (postObj.isDisplayVotes()) {
                        countTv.setVisibility(View.VISIBLE);
                        if (option.getCount() == 1) {
                            countTv.setText(option.getCount() + " vote");
                        } else {
                            countTv.setText(option.getCount() + " votes");
                        }
                    }
                }
                // Bars animate to the option's result when the post is live or when the user has
                // voted; otherwise the bar keeps its inflated state.
                if (postObj != null && postObj.isLive()) {
                    // index starts at -1, so the first option resets it to 0, and it wraps back to
                    // 0 once it reaches the drawable array's length.
                    if (index < 0 || typedArray.length() <= index) {
                        index = 0;
                    }
                    displayOptionsUnBlurred(multipollPb, option, index);
                } else if (!TextUtils.isEmpty(youOptionId)) {
                    if (index < 0 || typedArray.length() <= index) {
                        index = 0;
                    }
                    displayOptionsUnBlurred(multipollPb, option, index);
                }
                index++;
                // Copied into final locals so each row's click listener keeps its own option id.
                final String selectedOptionId = option.getId();
                final String pollPostId = postId;
                multipollPb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When checkBlockedStatus reports true, the tap is ignored.
                        if (Util.checkBlockedStatus(activity)) {
                            return;
                        }
                        // A vote is sent only when the post has a you object with no chosen option
                        // yet. Any other case, including a missing you object, shows the
                        // already-participated toast.
                        if (postObj != null && postObj.getYou() != null &&
                                TextUtils.isEmpty(postObj.getYou().getOptions())) {
                            // With the live-option flag on, the end time is checked first and an
                            // expired poll shows a toast instead. With the flag off, the vote is
                            // sent whatever the end time.
                            if (Util.isLiveOptionSelectEnabled()) {
                                if (postObj != null && isPollActive(postObj.getEndTs())) {
                                    requestForMultiPollClick(pollPostId,
                                            selectedOptionId, postObj, langIdPreference);
                                } else {
                                    Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                requestForMultiPollClick(pollPostId,
                                        selectedOptionId, postObj, langIdPreference);
                            }
                        } else {
                            Toast.makeText(activity, R.string.already_participated,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                progress_layout.addView(convertView);
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Sets the final progress, then animates from 0 up to the option's result over 500 ms with a
     * decelerating curve.
     */
    private void displayOptionsUnBlurred(ProgressBar multipollPb, Option option, int index) {
        multipollPb.setProgress(option.getResult());
        ObjectAnimator animation = ObjectAnimator.ofInt(multipollPb,
                "progress", 0, option.getResult());
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * Poll cards hide the shared question view and show the title in the poll's own view instead,
     * in semi-bold. That view is hidden when the title is empty, and the description is not used.
     */
    @Override
    public void displayTitleView(String title, String description, String langIdPreference) {
        questionTV.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            TypefaceUtils.setFontSemiBold(pollTitle, activity, langIdPreference);
            pollTitle.setText(deriveTitle(title));
            pollTitle.setVisibility(View.VISIBLE);
        } else {
            pollTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the vote body from the user id, the post id, the chosen option id under "options",
     * and the anonymous flag. If a JSONException occurs, it is printed and the partly filled
     * object is still returned.
     */
    private JSONObject createJsonPercentagerequest(String optionId, String postId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", AppContext.getCurrentUserId());
            json.put("postId", postId);
            json.put("options", optionId);
            json.put("anonymous", AppContext.getAnonymousStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void requestForMultiPollClick(String postId, final String optionId,
                                          final CommunityPost cPostObj, String langIdPreference) {
        JSONObject jsonRequest = createJsonPercentagerequest(optionId, postId);
        String url = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/answers/answerpoll");
        VolleyJsonObjectRequest jsonObjRequest = new VolleyJsonObjectRequest(
                Request.Method.POST, url, jsonRequest,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Null replies, and replies that Gson maps to null, are dropped without
                        // touching the post.
                        if (response == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        PollResponse pollResponse = gson.fromJson(
                                response.toString(), PollResponse.class);
                        if (pollResponse == null) {
                            return;
                        }
                        // Only a success field exactly equal to "success" applies the vote; any
                        // other value leaves the post unchanged and the listener is not called.
                        if ("success".equals(pollResponse.getSuccess())) {
                            // Recording the choice first makes the re-bind below show results, and
                            // makes later taps show the already-participated toast.
                            cPostObj.getYou().setOptions(optionId);
                            changeCommunitysetOptions(pollResponse.getOptions(), cPostObj);
                            // Identity check: if the holder was reused for another post while the
                            // request ran, the post object is still updated but these views are
                            // not redrawn with it.
                            if (boundPost == cPostObj) {
                                bindDefaultPollViewHolder(cPostObj, langIdPreference);
                            }
                            if (pollParticipationListener != null) {
                                pollParticipationListener.onPollParticipation(optionId, cPostObj);
                            }

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; the post stays unvoted, so the user can tap again.
                Log.e(TAG, "error while fetching the response");
            }
        });
        jsonObjRequest.fireOneTime();
    }

    /**
     * Compares endTs, read as epoch milliseconds, with the current UTC time. The poll stays active
     * up to and including the end moment. An empty value counts as active, and so does one that
     * fails to parse: "abc" throws NumberFormatException and returns true.
     */
    private boolean isPollActive(String endTs) {
        try {
            if (!TextUtils.isEmpty(endTs)) {
                long ts = Long.parseLong(endTs);
                DateTime d = new DateTime(DateTimeZone.UTC);
                long time = d.getMillis();
                if (time > ts) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    @Override
    public void displayDescriptionView(String title, String description, String langIdPreference) {
        // Poll cards hide the shared description view entirely; none of the arguments are used.
        simpleDescription.setVisibility(View.GONE);
    }
}
