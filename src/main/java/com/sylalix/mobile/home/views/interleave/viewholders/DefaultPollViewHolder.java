/*
 * Shows a community poll inside a feed card as one inflated row per option, with percentage text,
 * vote count, a marker icon and a progress bar, and sends a vote when a row's bar is tapped.
 * bindDefaultPollViewHolder builds the rows from the CommunityPost. A tap posts the chosen option
 * id through requestForMultiPollClick; on success it records the user's choice on the post, copies
 * fresh counts and results into the post's options with changeCommunitysetOptions, and rebinds.
 * boundPostId is the shared state that lets a late response redraw the holder only while it still
 * shows the same post. Percentages and markers appear only after the user has chosen an option.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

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
     * Container that receives one inflated row per poll option. It is emptied at the start of each
     * bind so rows from an earlier post do not pile up.
     */
    @BindView(R.id.progress_layout)
    @Nullable
    public LinearLayout progress_layout;

    /**
     * Post id from the most recent bind. The vote response compares against it so that a holder
     * rebound to another post is not redrawn with the old post's data.
     */
    private String boundPostId;

    public DefaultPollViewHolder(View itemView, Activity activity, String cardType, OnNewsItemClickListener clickListener, String languageId, int position, String sourceName) {
        super(itemView, activity, cardType, sourceName, clickListener, languageId, position);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Merges server-returned option stats into the post's options by id. For each returned option
     * it finds the first post option with the same id, copies count, result and totalCount, and
     * stops searching. Returned ids with no match are ignored, and post options absent from the
     * response keep their old values. For example, a response of [{id "b", count 3, result 60}]
     * changes only option "b". If either list is null or empty, nothing changes.
     */
    private void changeCommunitysetOptions(List<Option> list, CommunityPost postObj) {
        if (postObj.getOptions() != null && postObj.getOptions().size() > 0) {
            if (list != null && list.size() > 0) {
                for (Option pollData : list) {
                    for (Option data : postObj.getOptions())
                        if (pollData.getId().equals(data.getId())){
                            data.setCount(pollData.getCount());
                            data.setResult(pollData.getResult());
                            data.setTotalCount(pollData.getTotalCount());
                            break;
                        }
                }
            }
        }
    }


    /**
     * Uses the option's result directly as the bar's progress, the same number shown as the
     * percentage text. It then animates the "progress" property from 0 up to that value over 500
     * ms with a decelerating curve.
     */
    private void displayOptionsUnBlurred(ProgressBar progress_bar, Option data, int index) {
        progress_bar.setProgress(data.getResult());
        ObjectAnimator anim = ObjectAnimator.ofInt(progress_bar, "progress", 0, data.getResult());
        anim.setDuration(500);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
    }

    /**
     * Builds the vote body: the current user id, the post id, the chosen option id sent as
     * "options", and the anonymous flag. If put throws, the partly filled object is still
     * returned.
     */
    private JSONObject createJsonPercentagerequest(String options, String postId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", AppContext.getCurrentUserId());
            jsonObject.put("postId", postId);
            jsonObject.put("options", options);
            jsonObject.put("anonymous", AppContext.getAnonymousStatus());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Sends the vote as a POST and, on success, updates the shared CommunityPost in place before
     * optionally redrawing.
     */
    private void requestForMultiPollClick(final String postId, final String optionId, final CommunityPost postObj,
                                          final String resolvedLanguageId) {
        JSONObject jsonObject = null;

        jsonObject = createJsonPercentagerequest(optionId, postId);

        String multiPollClickUrl = Util.appendApiKey("https://api.pollservice.example/pvrest-2/restapi/answers/answerpoll");
        VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, multiPollClickUrl, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject resultResponse) {
                        // A null body or an unparsable response returns silently, leaving the post
                        // as it was.
                        if (resultResponse == null) return;

                        PollResponse response = new Gson().fromJson(resultResponse.toString(), PollResponse.class);
                        if (response == null) return;

                        // Only the exact string "success" applies the vote. Any other value is
                        // ignored.
                        if ("success".equals(response.getSuccess())) {
                            // The chosen option is recorded before rebinding. The redraw then sees
                            // a chosen option and shows results and markers, and later taps show
                            // the already-participated message.
                            postObj.getYou().setOptions(optionId);
                            changeCommunitysetOptions(response.getOptions(), postObj);
                            // The post object is updated either way. It is redrawn only if this
                            // holder still shows it; otherwise it shows the new data the next time
                            // it is bound.
                            if (TextUtils.equals(postId, boundPostId)) {
                                bindDefaultPollViewHolder(postObj, resolvedLanguageId);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged. The post stays unvoted, so the user can tap again.
                Log.e(TAG, "error while fetching the response");
            }
        });
        jsonObjectRequest.fireOneTime();
    }

    @Override
    public void bindDefaultPollViewHolder(final CommunityPost postObj, final String resolvedLanguageId) {
        final String currentPostId = postObj.getPostId();
        // Set before any rows are built so that responses to earlier taps are matched against the
        // post now shown.
        boundPostId = currentPostId;

        // Holders are reused across posts, so old rows must be removed before adding new ones.
        progress_layout.removeAllViews();
        List<Option> optionsList = postObj.getOptions();

        // Obtained before the try so that the finally block recycles it on every path, including
        // the early return for no options.
        TypedArray drawables = activity.getResources().obtainTypedArray(R.array.progressDrawables);
        try {
            // With no options the container simply stays empty.
            if (optionsList == null || optionsList.size() == 0) {
                return;
            }

            // The id of the option the user chose. It stays null when the post carries no user
            // info, and an empty or null value means the user has not voted.
            String optionsList1 = null;
            if (postObj.getYou() != null) {
                optionsList1 = postObj.getYou().getOptions();
            }


            // Ids of options marked as correct answers. A non-empty list switches rows to
            // quiz-style markers.
            List<String> answers = new ArrayList<String>();
            for (Option data : optionsList) {
                if (data.isAnswer()) {
                    answers.add(data.getId());
                }
            }

            int index=-1;
            for (Option data : optionsList) {
                final Option optionData = data;
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView;
                rowView = inflater.inflate(R.layout.poll_progress_layout, null, false);

                RelativeLayout progressbar_lay = rowView.findViewById(R.id.progress_bar_layout);
                TextView ratingtv = rowView.findViewById(R.id.ratingtv);
                ProgressBar progressbar = rowView.findViewById(R.id.multipollPb);
                ImageView contenttv_name = rowView.findViewById(R.id.contenttv_name);
                TextView contenttv = rowView.findViewById(R.id.contenttv);
                TextView countTv = rowView.findViewById(R.id.countTv);
                LinearLayout percentageLayout = rowView.findViewById(R.id.poll_percentage_layout);

                final String optionId = optionData.getId();
                final String postdid = currentPostId;
                contenttv.setText(optionData.getName());
                TypefaceUtils.adjustFontViews(new TextView[]{contenttv}, resolvedLanguageId);

                // Result details are shown only for options that have a name, and only once the
                // user has voted.
                if (!TextUtils.isEmpty(optionData.getName()) && !TextUtils.isEmpty(optionsList1)) {
                    // Quiz branch: correct options get the verified icon and the correct-answer
                    // bar. The user's pick, if wrong, gets the wrong icon and bar. Every other
                    // option gets no icon.
                    if (!CollectionUtils.isEmpty(answers)) {
                        progressbar_lay.setGravity(Gravity.LEFT);
                        percentageLayout.setVisibility(View.VISIBLE);
                        ratingtv.setVisibility(View.VISIBLE);

                        // A night mode value of 0 selects the day palette. Any other value selects
                        // the night colour.
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            contenttv.setTextColor(activity.getResources().getColor(R.color.black));
                        } else {
                            contenttv.setTextColor(activity.getResources().getColor(R.color.location_title_night));
                        }

                        // For example, a result of 42 is shown as "42%".
                        ratingtv.setText(optionData.getResult() + "%");

                        progressbar.setProgressDrawable(activity.getDrawable(R.drawable.poll_second_progress));

                        // A correct option is marked correct whether or not the user picked it, so
                        // a correct pick carries no separate "you" marker.
                        if (answers.contains(optionData.getId())) {
                            contenttv_name.setVisibility(View.VISIBLE);

                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                contenttv_name.setImageResource(R.drawable.ic_poll_verified_day);
                            } else {
                                contenttv_name.setImageResource(R.drawable.ic_poll_verified_night);
                            }
                            progressbar.setProgressDrawable(activity.getDrawable(R.drawable.correct_poll_second_progress));
                        } else {
                            // The whole chosen-option string is compared with the option id, so a
                            // single chosen id is expected.
                            if (optionData.getId().equals(optionsList1)) {
                                contenttv_name.setVisibility(View.VISIBLE);

                                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                    contenttv_name.setImageResource(R.drawable.ic_poll_wrong_day);
                                } else {
                                    contenttv_name.setImageResource(R.drawable.ic_poll_wrong_night);
                                }
                                contenttv.setText(optionData.getName());
                                progressbar.setProgressDrawable(activity.getDrawable(R.drawable.wrong_poll_second_progress));
                            } else {
                                contenttv_name.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Plain-poll branch: only the user's own option gets the "you" icon, and
                        // every other row has its icon hidden.
                        if (optionData.getId().equals(optionsList1)) {
                            contenttv_name.setVisibility(View.VISIBLE);

                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                contenttv_name.setImageResource(R.drawable.ic_poll_you_option_day);
                            } else {
                                contenttv_name.setImageResource(R.drawable.ic_poll_you_option_night);
                            }
                        } else {
                            contenttv_name.setVisibility(View.GONE);
                        }

                        contenttv.setText(optionData.getName());

                        progressbar_lay.setGravity(Gravity.LEFT);
                        percentageLayout.setVisibility(View.VISIBLE);
                        ratingtv.setVisibility(View.VISIBLE);

                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            contenttv.setTextColor(activity.getResources().getColor(R.color.black));
                        } else {
                            contenttv.setTextColor(activity.getResources().getColor(R.color.location_title_night));
                        }

                        ratingtv.setText(optionData.getResult() + "%");

                        progressbar.setProgressDrawable(activity.getDrawable(R.drawable.poll_second_progress));
                    }

                    // Only a count of exactly 1 reads "vote". For example, 0 gives "0 votes" and 2
                    // gives "2 votes". When votes are not displayed, countTv keeps its layout
                    // visibility.
                    if (postObj.isDisplayVotes()) {
                        countTv.setVisibility(View.VISIBLE);
                        if (optionData.getCount() == 1) {
                            countTv.setText(optionData.getCount() + " vote");
                        } else {
                            countTv.setText(optionData.getCount() + " votes");
                        }
                    }
                }

                // The bar is filled when the post is live or the user has voted. Otherwise it
                // keeps the row layout's initial progress.
                if (postObj != null && postObj.isLive()) {
                    // index is never advanced in this loop, so it starts at -1 and is reset to 0
                    // here for every row.
                    if(index < 0 || drawables.length() <= index){
                        //the index should come under the drawables array length else it crashes
                        index=0;
                    }
                    displayOptionsUnBlurred(progressbar, optionData, index);
                } else if (!TextUtils.isEmpty(optionsList1)) {
                    if(index < 0 || drawables.length() <= index){
                        //the index should come under the drawables array length else it crashes
                        index=0;
                    }
                    displayOptionsUnBlurred(progressbar, optionData, index);
                }

                // Tapping a bar votes for that row's option. Blocked users get no response. A vote
                // is sent only when the post has user info with no option chosen yet. If user info
                // is missing or an option is already chosen, the already-participated message
                // appears.
                progressbar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Util.checkBlockedStatus(activity)) return;
                        if (postObj != null && postObj.getYou() != null && TextUtils.isEmpty(postObj.getYou().getOptions())) {
                            // When this setting is on, the poll's end time is checked before
                            // voting. When it is off, the vote is sent regardless of endTs.
                            if(Util.isLiveOptionSelectEnabled()){
                                if (postObj != null && isPollActive(postObj.getEndTs())) {
                                    requestForMultiPollClick(postdid, optionId, postObj, resolvedLanguageId);
                                } else {
                                    Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                requestForMultiPollClick(postdid, optionId, postObj, resolvedLanguageId);
                            }

                        } else {
                            Toast.makeText(activity, R.string.already_participated, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Rows are added in the order of the post's options list.
                progress_layout.addView(rowView);
            }
        } finally {
            if (drawables != null) {
                drawables.recycle();
            }
        }
    }



    /**
     * Treats endTs as epoch milliseconds and reports the poll active unless the current time is
     * strictly later. For example, endTs "1000" with a current time of 1500 gives false, and equal
     * times give true. A null, empty or unparsable endTs counts as active.
     */
    private boolean isPollActive(String endTs) {
        boolean activeStatus = true;
        try {
            if (!TextUtils.isEmpty(endTs)) {
                long endtimeStamp = Long.parseLong(endTs);
                // getMillis counts from the epoch, so the UTC zone does not change the compared
                // value.
                DateTime instant = new DateTime(DateTimeZone.UTC);
                long nowtimeStamp = instant.getMillis();
                if (nowtimeStamp > endtimeStamp) {
                    activeStatus = false;
                }
            }
        } catch (Exception e) {

        }
        return activeStatus;
    }

    @Override
    public void displayTitleView(BasicCardViewHolder viewHolder, String title, List<String> labels) {
        if (!TextUtils.isEmpty(title)) {
            viewHolder.title.setText(title);
        } else {
            viewHolder.title.setText("");
        }
    }

}
