/*
 * Renders a poll card by inflating one row per option into progress_layout. Each row has the
 * option text, a status label, an optional vote count, an optional image and a percentage.
 * Percentages and animated progress bars are shown once the post is live or the user has voted;
 * otherwise the percentage text is blurred. Tapping a row's progress bar posts the vote, merges
 * the returned counts into the same CommunityPost and runs bindDefaultPollViewHolder again.
 * boundPostId is set at each bind, so a late response re-renders only if the holder still shows
 * that post.
 */
package com.sylalix.mobile.home.views.headerview.viewholders;

import android.animation.ObjectAnimator;
import android.app.Activity;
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

public class DefaultPollViewHolder extends BasicCardViewHolder {
    private static final String TAG = DefaultPollViewHolder.class.getSimpleName();
    /**
     * Container for the per-option rows; cleared at the start of every bind so rows from an
     * earlier post, or an earlier bind of the same post, do not pile up.
     */
    @BindView(R.id.progress_layout)
    @Nullable
    public LinearLayout progress_layout;

    @BindView(R.id.title)
    public TextView titleView;

    /**
     * Id of the post most recently bound to this holder; the vote response callback compares
     * against it before re-binding.
     */
    private String boundPostId;

    public DefaultPollViewHolder(View itemView, Activity activity,String cardType,
                                 OnNewsItemClickListener onNewsItemClickListener,String preferredLanguageId, String nextAarticleId) {
        super(itemView,activity,cardType,onNewsItemClickListener,preferredLanguageId,nextAarticleId);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Does nothing for poll cards; the only images loaded here are the per-option images in
     * bindDefaultPollViewHolder.
     */
    @Override
    public void setImageView(Activity activity,CommunityPost postObj,int width,int height) {
    }

    @Override
    public void bindDefaultPollViewHolder(final CommunityPost postObj,String preferredLanguage) {
        rootLayoutView.setCardBackgroundColor(activity.getResources().getColor(R.color.poll_bg_color));
        final String postId = postObj.getPostId();
        boundPostId = postId;
        progress_layout.removeAllViews();
        List<Option> result = postObj.getOptions();
        String selectedOption = null;
        // Drawables that colour the progress bars, picked by row index. The array is read only
        // inside the try, and the finally block recycles it even when a row throws.
        TypedArray progressColorsArray = activity.getResources().obtainTypedArray(R.array.progressDrawables);
        try {
            if (result != null) {
                if (result.size() != 0) {
                    // The user's chosen option id, or null when there is no "you" record; the
                    // click handler treats an empty value as not yet voted.
                    if (postObj.getYou() != null) {
                        selectedOption = postObj.getYou().getOptions();
                    }
                    // Ids of every option flagged as an answer. If none are flagged, the card
                    // labels the user's pick with you_label rather than marking options Correct or
                    // Wrong.
                    List<String> correctanswerIds = new ArrayList<>();
                    for (Option current : result) {
                        if (current.isAnswer()) {
                            correctanswerIds.add(current.getId());
                        }
                    }
                    // Colour index, incremented before each use so the first coloured row gets 0.
                    // It wraps to 0 on reaching the array length, e.g. with 3 colours and 5
                    // options the rows get 0, 1, 2, 0, 1.
                    int i=-1;
                    for (final Option obj : result) {
                        // Inflated without a parent, so the row is not attached here; it is added
                        // to progress_layout at the end of the loop.
                        View pollLayout = ((LayoutInflater) activity.
                                getSystemService(android.app.Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header_feed_poll_progress_layout, null, false);
                        TextView percentageratingview = (TextView) pollLayout.findViewById(R.id.ratingtv);
                        ImageView imageView = (ImageView) pollLayout.findViewById(R.id.poll_imageView);
                        ProgressBar pb = (ProgressBar) pollLayout.findViewById(R.id.multipollPb);
                        TextView name = (TextView) pollLayout.findViewById(R.id.contenttv_name);
                        TextView contenttv = (TextView) pollLayout.findViewById(R.id.contenttv);
                        TextView countTv = (TextView) pollLayout.findViewById(R.id.countTv);
                        contenttv.setText(obj.getName());
                        TypefaceUtils.adjustFontViews(new TextView[]{contenttv}, preferredLanguage);
                        // Labels and vote counts are set only once the user has a chosen option;
                        // before that the name label keeps the state it has in the inflated
                        // layout.
                        if (!TextUtils.isEmpty(obj.getName()) && !TextUtils.isEmpty(selectedOption)) {
                            if (!CollectionUtils.isEmpty(correctanswerIds)) {
                                // With answers flagged, every correct option reads Correct in
                                // green whether chosen or not, and the user's wrong pick reads
                                // Wrong in the accent colour. Other options hide the label.
                                if (correctanswerIds.contains(obj.getId())) {
                                    name.setVisibility(View.VISIBLE);
                                    name.setText("Correct");
                                    name.setTextColor(activity.getResources().getColor(R.color.green_color));
                                } else {
                                    if (obj.getId().equals(selectedOption)) {
                                        name.setVisibility(View.VISIBLE);
                                        name.setText("Wrong");
                                        name.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                                    } else {
                                        name.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // Without flagged answers, only the user's own option gets the
                                // you_label caption.
                                if (obj.getId().equals(selectedOption)) {
                                    name.setVisibility(View.VISIBLE);
                                    name.setText(activity.getString(R.string.you_label));
                                } else {
                                    contenttv.setText(obj.getName());
                                    name.setVisibility(View.GONE);
                                }
                            }

                            if(postObj.isDisplayVotes()) {
                                countTv.setVisibility(View.VISIBLE);
                                // Singular only for exactly one vote; zero reads "0 votes".
                                if(obj.getCount() == 1){
                                    countTv.setText(obj.getCount()+" vote");
                                }else{
                                    countTv.setText(obj.getCount()+" votes");
                                }
                            }
                        }
                        // With no image URL the image view keeps its layout state. Glide runs only
                        // when Utils.isValidContextForGlide accepts the activity, and shows the
                        // placeholder while loading and on error.
                        if (!TextUtils.isEmpty(obj.getImageUrl())) {
                            imageView.setVisibility(View.VISIBLE);
                            if (Utils.isValidContextForGlide(activity)) {
                                Glide.with(activity).load(obj.getImageUrl()).placeholder(R.drawable.placeholder_community_cards).
                                        error(R.drawable.placeholder_community_cards).into(imageView);
                            }
                        }
                        percentageratingview.setVisibility(View.VISIBLE);
                        percentageratingview.setText(obj.getResult() + "%");
                        // Live posts always reveal results. Other posts reveal them only after the
                        // user has a recorded option; otherwise the percentage is blurred. Both
                        // tests depend only on postObj, so every row of one bind takes the same
                        // branch.
                        if (postObj != null && postObj.isLive()) {
                            ++i;
                            if(i<0 || progressColorsArray.length()<=i){
                                i=0;
                            }
                            displayOptionsUnBlurred(percentageratingview, pb, obj, progressColorsArray, i);
                        } else {
                            if (postObj != null && postObj.getYou() != null && !TextUtils.isEmpty(postObj.getYou().getOptions())) {
                                ++i;
                                if(i<0 || progressColorsArray.length()<=i){
                                    i=0;
                                }
                                displayOptionsUnBlurred(percentageratingview, pb, obj, progressColorsArray,i);
                            } else {
                                Util.applyBlurMaskFilter(percentageratingview, BlurMaskFilter.Blur.NORMAL);
                            }
                        }
                        // The option id this row's click submits as the vote.
                        final String closureSelectedvalue = obj.getId();
                        pb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When Util.checkBlockedStatus returns true, the tap goes no
                                // further here.
                                if (Util.checkBlockedStatus(activity)) return;
                                if (postObj != null) {
                                    // A vote is sent only when a "you" record exists with no
                                    // option yet. A missing record and an existing choice both
                                    // show the already-participated message.
                                    if (postObj.getYou() != null && TextUtils.isEmpty(postObj.getYou().getOptions())) {
                                        // With live option selection enabled, the end time is
                                        // checked first and an expired poll only shows a toast;
                                        // otherwise the vote is sent without any time check.
                                        if (Util.isLiveOptionSelectEnabled()) {
                                            if (postObj != null && isPollActive(postObj.getEndTs())) {
                                                requestForMultiPollClick(postId, closureSelectedvalue, postObj, preferredLanguage);
                                            } else {
                                                Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            requestForMultiPollClick(postId, closureSelectedvalue, postObj, preferredLanguage);
                                        }
                                    } else {
                                        Toast.makeText(activity, R.string.already_participated, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                        // Rows are added in option order, the same order the colour index follows.
                        progress_layout.addView(pollLayout);
                    }
                }
            }
        }finally {
            progressColorsArray.recycle();
        }
    }

    /**
     * Reads endTs as epoch milliseconds and reports the poll active unless the current UTC time is
     * strictly later. An empty, null or unparsable endTs counts as active; for example, endTs
     * "1000" is long past, so the result is false.
     */
    private boolean isPollActive(String endTs) {
        boolean result = true;
        try{
            if(!TextUtils.isEmpty(endTs)){
                long epochtime = Long.parseLong(endTs);
                DateTime utcNow = new DateTime(DateTimeZone.UTC);
                long currentTime = utcNow.getMillis();
                if(currentTime>epochtime){
                    result = false;
                }
            }
        }catch (Exception e){}
        return result;
    }

    /**
     * Posts the chosen option id for postId. When the response's success field is "success", it
     * records the choice on postObj, copies the new counts into its options and re-binds if this
     * holder still shows postId. Errors are only logged, leaving the card and the post unchanged.
     */
    private void requestForMultiPollClick(final String postId, final String optionname, final CommunityPost postObj, final String preferredLanguage) {
        JSONObject object = createJsonPercentagerequest(optionname, postId);
        String url = "https://api.publicvibe.com/pvrest-2/restapi/answers/answerpoll";
        url = Util.appendApiKey(url);

        VolleyJsonObjectRequest postRequest = new VolleyJsonObjectRequest(Request.Method.POST,
                url, object,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response1) {
                if (response1 == null) return;
                // The JSON object is turned back into text so Gson can map it onto PollResponse.
                PollResponse response = new Gson().fromJson(response1.toString(), PollResponse.class);
                if (response == null) return;
                if (response.getSuccess().equals("success")) {
                    // The choice is recorded before the re-bind below, so that bind sees a voted
                    // post and unblurs the results.
                    postObj.getYou().setOptions(optionname);
                    changeCommunitysetOptions(response.getOptions(), postObj);
                    // If the holder has been rebound to another post in the meantime, only the
                    // model is updated, and that post shows the new state when it is next bound.
                    if (TextUtils.equals(postId, boundPostId)) {
                        bindDefaultPollViewHolder(postObj,preferredLanguage);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error while fetching the response");
            }
        });

        postRequest.fireOneTime();
    }

    /**
     * Clears any mask filter on the percentage text, fills the bar with the drawable at index, and
     * animates it from 0 to the option's result over 500 ms, slowing toward the end. The caller
     * keeps index inside the array.
     */
    private void displayOptionsUnBlurred(TextView ratingtview, ProgressBar progressBar, Option obj, TypedArray progressColorsArray, int index) {
        ratingtview.getPaint().setMaskFilter(null);
        progressBar.setProgressDrawable(progressColorsArray.getDrawable(index));
        // setProgress applies the final value at once; the animator then replays the rise from 0
        // to that value.
        progressBar.setProgress(obj.getResult());
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, obj.getResult());
        animation.setDuration(500); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * Builds the vote body from the current user id, the post id, the chosen option id and the
     * anonymous flag. If a put fails, the stack trace is printed and the partly filled object is
     * still returned.
     */
    private JSONObject createJsonPercentagerequest(String optionname, String postId) {
        JSONObject loginObject = new JSONObject();
        try {
            loginObject.put("userId", AppContext.getCurrentUserId());
            loginObject.put("postId", postId);
            loginObject.put("options", optionname);
            loginObject.put("anonymous", AppContext.getAnonymousStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginObject;
    }


    /**
     * For each returned option, copies count, result and totalCount onto the post's option with
     * the same id, stopping at the first match. Unmatched returned options are ignored, and
     * nothing changes when either list is null or empty. Example: returned id "b" with result 40
     * sets the post's option "b" to 40 and leaves the others unchanged.
     */
    private void changeCommunitysetOptions(List<Option> options1, CommunityPost communityobj) {
        if (communityobj.getOptions() != null && communityobj.getOptions().size() > 0) {
            if (options1 != null && options1.size() > 0) {
                for (Option way : options1) {
                    for (Option obj : communityobj.getOptions()) {
                        if (way.getId().equals(obj.getId())) {
                            obj.setCount(way.getCount());
                            obj.setResult(way.getResult());
                            obj.setTotalCount(way.getTotalCount());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a non-empty question in the poll title view, in the font for the preferred language,
     * and hides that view otherwise. The shared questionTV is always hidden, so the question never
     * appears twice.
     */
    @Override
    public void displayTitleView(String question, boolean isQuestionTile,String preferredLanguageId) {
        if(!TextUtils.isEmpty(question)){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(question);
            TypefaceUtils.adjustFontViews(new TextView[]{titleView}, preferredLanguageId);
        }else{
            titleView.setVisibility(View.GONE);
        }
        questionTV.setVisibility(View.GONE);
    }

    /**
     * Poll cards hide the genre label instead of filling it from the post.
     */
    @Override
    public void displayLabelName(CommunityPost postObj) {
        if(genreName != null) {
            genreName.setVisibility(View.GONE);
        }
    }
}
