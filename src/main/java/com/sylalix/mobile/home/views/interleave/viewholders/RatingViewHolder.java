/*
 * Shows a community rating post as a card with a star bar, the user's own rating and the overall
 * rating, and sends the user's first rating to the server. bindRatingViewHolder fills the views
 * from the post and installs a change listener. A user with no stored rating (empty or "0.0") who
 * moves the bar has the value clamped to at least 0.5, stored on the post, and posted through
 * createRatingrequest and makeJsonCommunityRatingPostRequest. A success reply writes the server's
 * overall rating back to the post and unblurs its label. An error reply clears the stored rating.
 * The CommunityPost is shared state read and written by the bind code, the listener and both
 * network callbacks.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.app.Activity;
import android.graphics.BlurMaskFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PollResponse;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RatingViewHolder extends BasicCardViewHolder {

    private static final String TAG = RatingViewHolder.class.getSimpleName();

    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;
    @BindView(R.id.my_rating)
    public TextView myRatingTextView;
    @BindView(R.id.overall_rating)
    TextView overAllRating;

    public RatingViewHolder(View itemView, Activity activity, String sourceTrackMode,
                            OnNewsItemClickListener listener, String dataSourceList,
                            int parentPos, String questionTitle) {
        super(itemView, activity, sourceTrackMode, questionTitle, listener, dataSourceList, parentPos);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Builds the POST body from the current user id, post id, rating text and anonymous status. On
     * a JSONException the partly filled object is still returned and sent.
     */
    private JSONObject createRatingrequest(String ratingVal, String postId) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userId", AppContext.getCurrentUserId());
            jsonObj.put("postId", postId);
            jsonObj.put("rating", ratingVal);
            jsonObj.put("anonymous", AppContext.getAnonymousStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Reads strEndTime as epoch milliseconds and compares it with the current UTC time, so "1000"
     * is in the past and gives false. A null or empty end time, or one that fails to parse, leaves
     * the poll active.
     */
    private boolean isPollActive(String strEndTime) {
        boolean isActive = true;
        try {
            if (!TextUtils.isEmpty(strEndTime)) {
                long endTime = Long.parseLong(strEndTime);
                DateTime dtGMTTime = new DateTime(DateTimeZone.UTC);
                if (endTime < dtGMTTime.getMillis()) {
                    isActive = false;
                }
            }
        } catch (Exception ex) {
            // an unparseable end time leaves the poll active
        }
        return isActive;
    }


    private void makeJsonCommunityRatingPostRequest(JSONObject jsonRequest, final CommunityPost postObj) {
        String ratingUrl = "https://api.newsfeed.example/pvrest-2/restapi/answers/answerpoll";
        // The API key is added to the URL before the request is built, so the logged URL already
        // carries it.
        ratingUrl = Util.appendApiKey(ratingUrl);
        Timber.d("ratingUrl" + ratingUrl);
        VolleyJsonObjectRequest ratingRequest = new VolleyJsonObjectRequest(Request.Method.POST, ratingUrl, jsonRequest, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (response == null) return;
                PollResponse serverResponse = new Gson().fromJson(response.toString(), PollResponse.class);
                if (serverResponse == null) return;
                // Only a "success" status with a rating changes anything: the post keeps the new
                // overall rating for later binds, and the blur filter is removed so the fresh
                // value is readable.
                if (serverResponse.getSuccess().equals("success") && serverResponse.getRating() != null){
                    postObj.setOverallRating(serverResponse.getRating());
                    overAllRating.setText(" Overall- " + serverResponse.getRating().getOverallRating());
                    overAllRating.getPaint().setMaskFilter(null);
                }

            }
        }, new Response.ErrorListener() {

            // On error the rating stored on the post before sending is cleared, so the user may
            // rate again.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (postObj.getYou() != null) {
                    postObj.getYou().setRating("");
                }
            }
        });
        ratingRequest.fireOneTime();
    }

    private void sendRatingRequest(CommunityPost postObj, String ratingVal) {
        JSONObject jsonRequest = createRatingrequest(ratingVal, postObj.getPostId());
        makeJsonCommunityRatingPostRequest(jsonRequest, postObj);
    }

    @Override
    public void bindRatingViewHolder(CommunityPost postObj, final String sourceTrackMode) {
        overAllRating.setVisibility(View.VISIBLE);
        // The overall rating is compared by its string form, so a value printing as "0.0" shows
        // the overall_zero string instead of a number.
        if (postObj.getOverallRating() != null && !"0.0".equals(String.valueOf(postObj.getOverallRating().getOverallRating()))){
            overAllRating.setText("Overall - " + postObj.getOverallRating().getOverallRating());
        }else{
            overAllRating.setText(R.string.overall_zero);
        }
        // The old listener is detached first because this holder is recycled and the setRating
        // calls below would otherwise fire the previous post's listener.
        ratingBar.setOnRatingBarChangeListener(null);

        // Live posts never blur the overall rating. A non-live post blurs it only when the user
        // has no rating yet.
        if (postObj != null && postObj.isLive()){
            if (postObj.getYou() != null && !TextUtils.isEmpty(postObj.getYou().getRating()) && !postObj.getYou().getRating().equals("0.0")) {
                ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
                myRatingTextView.setText(postObj.getYou().getRating());
                myRatingTextView.setVisibility(View.VISIBLE);
                overAllRating.getPaint().setMaskFilter(null);
            }else{
                ratingBar.setRating(0);
                myRatingTextView.setVisibility(View.GONE);
                overAllRating.getPaint().setMaskFilter(null);
            }
        }else if(postObj.getYou() != null && !TextUtils.isEmpty(postObj.getYou().getRating()) && !postObj.getYou().getRating().equals("0.0")) {
            ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
            myRatingTextView.setText(postObj.getYou().getRating());
            myRatingTextView.setVisibility(View.VISIBLE);
            overAllRating.getPaint().setMaskFilter(null);
        } else {
            ratingBar.setRating(0);
            myRatingTextView.setVisibility(View.GONE);
            // Hides the overall rating until the user rates. The success callback removes this
            // filter after a rating is sent.
            Util.applyBlurMaskFilter(overAllRating, BlurMaskFilter.Blur.NORMAL);
        }
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Blocked users are stopped before any rating check, so nothing is stored or sent.
                if (Util.checkBlockedStatus(activity))
                    return;

                // Only a user with an empty or "0.0" stored rating may rate. Anyone else has the bar
                // restored to their earlier rating.
                if (postObj != null && postObj.getYou() != null && (TextUtils.isEmpty(postObj.getYou().getRating()) || postObj.getYou().getRating().equals("0.0"))) {
                    // With live option select enabled, an expired poll resets the bar and label to
                    // the stored value, or to zero, and returns without sending. In this branch
                    // the stored rating is empty or "0.0", so the bar always ends at zero.
                    if (Util.isLiveOptionSelectEnabled() && postObj != null){
                        if (!isPollActive(postObj.getEndTs())){
                            ratingBar.setClickable(false);
                            if (postObj != null && postObj.getYou() != null && !TextUtils.isEmpty(postObj.getYou().getRating())) {
                                ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
                                myRatingTextView.setText(postObj.getYou().getRating());
                            }else {
                                ratingBar.setRating(0);
                                myRatingTextView.setText("");
                            }

                            Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                        // A user touch below half a star, such as 0.0 at the left edge, is raised
                        // to 0.5. The listener is detached while the bar is set so the change does
                        // not re-enter this method, and is then reattached.
                        if (fromUser && rating < .5) {
                            ratingBar.setOnRatingBarChangeListener(null);
                            ratingBar.setRating(0.5f);
                            ratingBar.setOnRatingBarChangeListener(this);
                            rating = 0.5f;
                        }
                        // String.valueOf(3.5f) gives "3.5", the same text shown, stored on the
                        // post and sent in the request.
                        myRatingTextView.setText(String.valueOf(rating));
                        myRatingTextView.setVisibility(View.VISIBLE);
                        // The rating is stored locally before the request, so a later change hits
                        // the already-participated branch unless the request fails.
                        postObj.getYou().setRating(String.valueOf(rating));
                        sendRatingRequest(postObj, String.valueOf(rating));

                } else {
                    // A user who already rated gets the bar set back to their stored rating, or to
                    // zero if none is stored, and is told they already took part.
                    ratingBar.setRating(postObj != null && postObj.getYou() != null && !TextUtils.isEmpty(postObj.getYou().getRating()) ? Float.parseFloat(postObj.getYou().getRating()) : 0);
                    Toast.makeText(activity, activity.getResources().getString(R.string.already_participated), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Sets the base title from the given title, or clears it when the title is null or empty.
     */
    @Override
    public void displayTitleView(BasicCardViewHolder basicHolder, String title, List<String> adtrackerList) {
        if(!TextUtils.isEmpty(title)) {
            basicHolder.title.setText(title);
        }else {
            basicHolder.title.setText("");
        }
    }

}
