/*
 * Renders a poll card with one row per option, showing a percentage bar, a vote count and a
 * Correct/Wrong/You label, and sends the user's vote when a bar is tapped.
 * bindDefaultPollViewHolder rebuilds every row from the CommunityPost on each call. A tap goes
 * through requestForMultiPollClick, which posts the vote and merges the returned counts into the
 * same post object through changeCommunitysetOptions. It then binds the post again if the holder
 * still shows it. boundPostId is the state shared between binding and the asynchronous reply.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.PollResponse;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultPollViewHolder extends WowBasicCardViewHolder {
    private static final String TAG = DefaultPollViewHolder.class.getSimpleName();

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.progress_layout)
    @Nullable
    public LinearLayout progress_layout;

    /**
     * Id of the post most recently bound. A vote reply redraws only while its post id still equals
     * this, because the holder may have been rebound to another post while the request was in
     * flight.
     */
    private String boundPostId;

    public DefaultPollViewHolder(View inflate, Activity activity, String categoryId, OnNewsItemClickListener listener, String feedIds, String trackingId) {
        super(inflate, activity, categoryId, trackingId, listener, feedIds);
        ButterKnife.bind(this, inflate);
    }


    /**
     * Empty override, so calls to set the card image leave this holder unchanged.
     */
    @Override
    public void setImageView(Activity activity, CommunityPost postObj, int pageNumber) {

    }

    /**
     * Always hides questionTV and writes a non-empty title into titleView in white.
     * showInQuestionTextView is not read, so the title never goes to questionTV here.
     */
    @Override
    public void displayTitleView(String title, boolean showInQuestionTextView) {
        questionTV.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds all option rows from postObj. It can run again on the same holder after a vote,
     * which is why the old rows are cleared first. A post with a null or empty option list gets no
     * rows.
     */
    @Override
    public void bindDefaultPollViewHolder(CommunityPost postObj, String feedIds) {
        rootLayoutView.setBackgroundColor(activity.getResources().getColor(R.color.wow_card_bg));

        final String postId = postObj.getPostId();
        boundPostId = postId;
        // Without this, rebinding a reused holder or redrawing after a vote would add a second set
        // of rows under the first.
        progress_layout.removeAllViews();
        List<Option> options = postObj.getOptions();
        if (options != null && options.size() != 0) {
            // Bar drawables chosen by row position through index i. The array is recycled on both
            // the normal path and the throwing path.
            final TypedArray typedProgressSampleArray = activity.getResources().obtainTypedArray(R.array.progressDrawables);
            try {
                // progress drawable index; wraps back to the first drawable when out of range
                int i = -1;
                // The option id the user voted for. It stays null when the post has no voter
                // record, and null or empty means the user has not voted.
                String userOptions = null;

                    if (postObj.getYou() != null) {
                        userOptions = postObj.getYou().getOptions();
                    }

                    // Ids of options marked as correct answers. The list is empty for an opinion
                    // poll, which switches the labels below from Correct/Wrong to You.
                    List<String> answers = new ArrayList<>();
                    for(Option option: options){
                        if(option.isAnswer()){
                            answers.add(option.getId());
                        }
                    }
                    for (final Option option : options) {
                        // Each option gets a freshly inflated row, so any view the code below
                        // leaves untouched keeps its layout default.
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.header_feed_poll_progress_layout, null, false);
                        TextView ratingtv = (TextView) view.findViewById(R.id.ratingtv);
                        ImageView imageView = (ImageView) view.findViewById(R.id.poll_imageView);
                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.multipollPb);
                        TextView contenttv_name = (TextView) view.findViewById(R.id.contenttv_name);
                        TextView contenttv = (TextView) view.findViewById(R.id.contenttv);
                        TextView countTv = (TextView) view.findViewById(R.id.countTv);
                        contenttv.setText(option.getName());
                        TypefaceUtils.adjustFontViews(new TextView[]{contenttv}, feedIds);
                        // Labels and vote counts appear only once the user has voted and the
                        // option has a name. Example with answers {b} and the user's vote on a:
                        // row a shows Wrong, row b shows Correct, and the label is hidden on other
                        // rows. With no answers, only row a shows the You label.
                        if (!TextUtils.isEmpty(option.getName()) && !TextUtils.isEmpty(userOptions)) {
                            if (!CollectionUtils.isEmpty(answers)) {
                                if (answers.contains(option.getId())) {
                                    contenttv_name.setVisibility(View.VISIBLE);
                                    contenttv_name.setText("Correct");
                                    contenttv_name.setTextColor(activity.getResources().getColor(R.color.green_color));
                                } else if (option.getId().equals(userOptions)) {
                                    contenttv_name.setVisibility(View.VISIBLE);
                                    contenttv_name.setText("Wrong");
                                    contenttv_name.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                                } else {
                                    contenttv_name.setVisibility(View.GONE);
                                }
                            } else if (option.getId().equals(userOptions)) {
                                contenttv_name.setVisibility(View.VISIBLE);
                                contenttv_name.setText(activity.getString(R.string.you_label));
                            } else {
                                contenttv.setText(option.getName());
                                contenttv_name.setVisibility(View.GONE);
                            }

                            // Count wording: a count of 1 gives "1 vote", while 0 gives "0 votes"
                            // and 2 gives "2 votes".
                            if (postObj.isDisplayVotes()) {
                                countTv.setVisibility(View.VISIBLE);
                                if (option.getCount() == 1) {
                                    countTv.setText(option.getCount() + " vote");
                                } else {
                                    countTv.setText(option.getCount() + " votes");
                                }
                            }
                        }
                        // Rows with no image URL keep the image view's layout default. Glide loads
                        // only while the activity is valid for it.
                        if (!TextUtils.isEmpty(option.getImageUrl())) {
                            imageView.setVisibility(View.VISIBLE);
                            if (Utils.isValidContextForGlide(activity)) {
                                Glide.with(activity)
                                        .load(option.getImageUrl())
                                        .placeholder(R.drawable.placeholder_community_cards)
                                        .error(R.drawable.placeholder_community_cards).into(imageView);
                            }
                        }
                        ratingtv.setVisibility(View.VISIBLE);
                        // Every row gets its percentage text. The branches below either show it
                        // with an animated bar or blur it.
                        ratingtv.setText(option.getResult() + "%");
                        // Live posts and posts the user has voted on get real bars. Other posts
                        // keep a blurred percentage, and no bar drawable is set. Trace with three
                        // drawables and four rows on a live post: i moves from -1 to 0, then 1 and
                        // 2, and the fourth row finds i = 3 out of range and resets to 0.
                        if (postObj != null && postObj.isLive()) {
                            if(i <0 || typedProgressSampleArray.length() <= i) {
                                i = 0;
                            }
                            displayOptionsUnBlurred(ratingtv, progressBar, option, typedProgressSampleArray, i);
                        }else if (postObj != null && (postObj.getYou() != null  && !TextUtils.isEmpty(postObj.getYou().getOptions()))){
                            if(i <0 || typedProgressSampleArray.length() <= i) {
                                i = 0;
                            }
                            displayOptionsUnBlurred(ratingtv, progressBar, option, typedProgressSampleArray, i);
                        }else{
                            Util.applyBlurMaskFilter(ratingtv, BlurMaskFilter.Blur.NORMAL);
                        }
                        // Held as a final local so the click listener can send it.
                        final String optionId = option.getId();

                        progressBar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If the blocked-status check returns true, the tap ends here with
                                // nothing sent.
                                if(Util.checkBlockedStatus(activity)) return;
                                // Only a user with a voter record and no recorded option may vote.
                                // A null voter record falls through to the already-participated
                                // toast. When live option selection is enabled, the poll must also
                                // be before its end time. When it is disabled, the end time is not
                                // checked.
                                if (postObj != null && postObj.getYou() != null &&  TextUtils.isEmpty(postObj.getYou().getOptions())) {
                                    if(Util.isLiveOptionSelectEnabled() && postObj!= null &&isPollActive(postObj.getEndTs())){
                                        requestForMultiPollClick(postId, optionId, postObj, feedIds);
                                    }else if(Util.isLiveOptionSelectEnabled()){
                                        Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                                    }else {
                                       requestForMultiPollClick(postId, optionId, postObj, feedIds);
                                    }

                                } else {
                                    Toast.makeText(activity, R.string.already_participated, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        progress_layout.addView(view);
                        // Advances once per option, blurred rows included, so the drawable index
                        // follows the row position.
                        i++;
                    }
            } catch (Throwable th) {
                typedProgressSampleArray.recycle();
                throw th;
            }
            typedProgressSampleArray.recycle();
        }
    }


    /**
     * Reports the poll as open when endTs is empty, is not a number, or is not earlier than the
     * current UTC time in milliseconds. Example: endTs "1000" with the current time at 2000 gives
     * false. A parse error leaves the default true.
     */
    private boolean isPollActive(String endTs) {
        boolean pollactive = true;
        try {
            if (!TextUtils.isEmpty(endTs)) {
                long endTimestamp = Long.parseLong(endTs);
                long currentTimeStamp1 = new DateTime(DateTimeZone.UTC).getMillis();
                if (currentTimeStamp1 > endTimestamp) {
                    pollactive = false;
                }
            }
        } catch (Exception ex) {
        }
        return pollactive;
    }

    /**
     * Sends the vote as a one-time POST. On a success reply it records the choice on postObj,
     * copies the new counts into its options and redraws if the holder still shows postId. Errors
     * are only logged, so the card stays as it was.
     */
    private void requestForMultiPollClick(String postId, String optionId, CommunityPost postObj, String feedIds) {
        JSONObject jsonObject = createJsonPercentagerequest(optionId, postId);

        String poll_api = "https://api.pollhub.example/pvrest-2/restapi/answers/answerpoll";
        final String urlApi = Util.appendApiKey(poll_api);
        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST,
                urlApi, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null) {
                    return;
                }
                Gson gson = new Gson();
                PollResponse pollResponse = gson.fromJson(response.toString(), PollResponse.class);
                if(pollResponse == null) return;
                // A reply whose success field holds any value other than "success" is ignored.
                if ("success".equals(pollResponse.getSuccess())) {
                    // Recording the user's option before redrawing makes the new bind treat the
                    // user as having voted. The results unblur, and later taps get the
                    // already-participated toast.
                    postObj.getYou().setOptions(optionId);
                    changeCommunitysetOptions(pollResponse.getOptions(), postObj);
                    if (TextUtils.equals(postId, boundPostId)) {
                        bindDefaultPollViewHolder(postObj, feedIds);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error while fetching the response");
            }
        });
        volleyJsonObjectRequest.fireOneTime();
    }

    /**
     * Copies count, result and total count from each returned option onto the post option with the
     * same id, stopping at the first match. Returned ids with no match are skipped, and unmatched
     * post options keep their old values. Does nothing when either list is null or empty.
     */
    private void changeCommunitysetOptions(List<Option> options, CommunityPost postObj) {
        if (postObj.getOptions() != null && postObj.getOptions().size() > 0
                && (options != null && options.size() > 0)) {
            for (Option options1 : options) {
                for (Option option : postObj.getOptions()) {
                        if (options1.getId().equals(option.getId())) {
                            option.setCount(options1.getCount());
                            option.setResult(options1.getResult());
                            option.setTotalCount(options1.getTotalCount());
                            break;
                        }
                }
            }
        }
    }


    /**
     * Builds the vote body from the current user id, the post id, the chosen option id and the
     * anonymous flag. A JSONException is printed, and the object is returned with whatever fields
     * had already been added.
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
     * Removes the blur mask so the percentage is readable and gives the bar the drawable at
     * typedArrayIndex. It then animates the bar's progress from 0 up to the option's result over
     * 500 ms on a decelerating curve.
     */
    private void displayOptionsUnBlurred(TextView ratingView, ProgressBar progressBar, Option option, TypedArray typedProgressSampleArray, int typedArrayIndex) {
        ratingView.getPaint().setMaskFilter(null);
        progressBar.setProgressDrawable(typedProgressSampleArray.getDrawable(typedArrayIndex));
        progressBar.setProgress(option.getResult());
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, option.getResult());
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }
}
