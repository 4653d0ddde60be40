/*
 * Renders a community rating post: the user's own rating on a RatingBar and a text, plus an
 * overall rating that is blurred for non-live posts the user has not rated. bindRatingViewHolder
 * sets the views from the CommunityPost and attaches a change listener. The listener accepts only
 * a first rating, raises values under half a star to 0.5, and stores the rating in the post model.
 * It then sends the rating through sendRatingRequest, createRatingrequest and
 * makeJsonCommunityRatingPostRequest to the answer-poll endpoint. The reply updates the overall
 * rating text and removes the blur.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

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

    private static final String TAG = "RatingViewHolder";
    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;
    @BindView(R.id.my_rating)
    public TextView myRatingTextView;
    @BindView(R.id.overall_rating)
    TextView overAllRating;

    public RatingViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, List<String> newslocations, String pageSourcesName) {
        super(itemView, activity, pageName, newsItemClickListener, screenLocation, newslocations, pageSourcesName);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The body carries the current user id, the post id, the rating as a string such as "3.5" and
     * the anonymous flag. A JSONException is only printed, so a partly filled object is still
     * returned and sent.
     */
    private JSONObject createRatingrequest(String rating, String postId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", AppContext.getCurrentUserId());
            jsonObject.put("postId", postId);
            jsonObject.put("rating", rating);
            jsonObject.put("anonymous", AppContext.getAnonymousStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The deadline is a string of epoch milliseconds. A null or empty deadline counts as active,
     * and so does an unparseable one, because the exception is swallowed and the default true is
     * returned. For example, deadline "1000" with the clock at 2000 gives false, and a deadline
     * equal to the current time still counts as active.
     */
    private boolean isPollActive(String deadLine) {
        boolean isPollAvailable = true;
        try {
            if (!TextUtils.isEmpty(deadLine)) {
                long deadLineLong = Long.parseLong(deadLine);
                DateTime currentTime = new DateTime(DateTimeZone.UTC);
                long localTIme = currentTime.getMillis();
                if (localTIme > deadLineLong)
                    isPollAvailable = false;
            }
        } catch (Exception e) {

        }
        return isPollAvailable;
    }

    /**
     * On a "success" reply with a rating, the post model and the overall text are updated and the
     * blur is removed. On an error the locally stored rating is cleared, so the user may rate
     * again.
     */
    private void makeJsonCommunityRatingPostRequest(JSONObject postData, CommunityPost postObj) {
        String ratingUrl = "https://api.feedapp.example/rest-2/restapi/answers/answerpoll";
        // The API key is appended to the fixed URL before the request is built.
        ratingUrl = Util.appendApiKey(ratingUrl);

        Timber.d("ratingUrl" + ratingUrl);
        VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, ratingUrl, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null)
                    return;
                PollResponse pollResponse = new Gson().fromJson(response.toString(), PollResponse.class);
                if (pollResponse == null)
                    return;
                // Only the literal "success" together with a non-null rating object changes the
                // model and the view. Any other reply leaves the locally stored user rating in
                // place.
                if ("success".equals(pollResponse.getSuccess()) && pollResponse.getRating() != null) {
                    postObj.setOverallRating(pollResponse.getRating());
                    overAllRating.setText(" Overall- " + pollResponse.getRating().getOverallRating());
                    overAllRating.getPaint().setMaskFilter(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getYou() is non-null here because both callers of sendRatingRequest are reached
                // only after the listener checked it.
                postObj.getYou().setRating("");
            }
        });

        jsonObjectRequest.fireOneTime();
    }

    private void sendRatingRequest(CommunityPost postObj, String rating) {
        JSONObject ratingJsonObject = createRatingrequest(rating, postObj.getPostId());
        makeJsonCommunityRatingPostRequest(ratingJsonObject, postObj);
    }

    /**
     * Called on every bind, including for recycled holders, so each view state is set explicitly
     * in every branch.
     */
    @Override
    public void bindRatingViewHolder(final CommunityPost postObj, String pageName) {
        overAllRating.setVisibility(View.VISIBLE);

        // The overall value is compared by its string form. A null rating object or a value that
        // prints as "0.0" shows the overall_zero resource instead.
        if (postObj.getOverallRating() != null && !String.valueOf(postObj.getOverallRating().getOverallRating()).equals("0.0")) {
            overAllRating.setText("Overall" + " - " +postObj.getOverallRating().getOverallRating());
        } else {
            overAllRating.setText(R.string.overall_zero);
        }
        // The old listener is removed first, so the programmatic setRating calls below cannot
        // re-enter it and send a request for a value that came from the model.
        ratingBar.setOnRatingBarChangeListener(null);
        // A live post never blurs the overall rating. A non-live post blurs it only while the user
        // has no rating, where an empty or "0.0" rating counts as none.
        if (postObj != null && postObj.isLive()) {
            if (postObj.getYou() == null ||
                    TextUtils.isEmpty(postObj.getYou().getRating()) ||
                    postObj.getYou().getRating().equals("0.0")) {
                ratingBar.setRating(0f);
                myRatingTextView.setVisibility(View.GONE);
                overAllRating.getPaint().setMaskFilter(null);
            } else {
                ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
                myRatingTextView.setText(postObj.getYou().getRating());
                myRatingTextView.setVisibility(View.VISIBLE);
                overAllRating.getPaint().setMaskFilter(null);
            }
        } else {
            if (postObj.getYou() == null ||
                    TextUtils.isEmpty(postObj.getYou().getRating()) ||
                    postObj.getYou().getRating().equals("0.0")) {
                ratingBar.setRating(0f);
                myRatingTextView.setVisibility(View.GONE);
                Util.applyBlurMaskFilter(overAllRating, BlurMaskFilter.Blur.NORMAL);
            } else {
                ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
                myRatingTextView.setText(postObj.getYou().getRating());
                myRatingTextView.setVisibility(View.VISIBLE);
                overAllRating.getPaint().setMaskFilter(null);
            }

        }
        // The listener captures this postObj, so rebinding to another post replaces it through the
        // reset done at the start of this method.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A blocked user gets no request and no change to the model.
                if (Util.checkBlockedStatus(activity)) {
                    return;
                }
                // A rating is accepted only when getYou() exists and holds no stored rating, or
                // "0.0". Otherwise the bar snaps back to the stored value, or to 0 without getYou().
                if (postObj != null && postObj.getYou() != null && (TextUtils.isEmpty(postObj.getYou().getRating()) || postObj.getYou().getRating().equals("0.0"))) {
                    // Only when live option selection is enabled is the post's end timestamp
                    // checked through isPollActive. Otherwise any first rating is accepted.
                    if (Util.isLiveOptionSelectEnabled()) {
                        if (postObj != null && isPollActive(postObj.getEndTs())) {
                            // A touch below half a star is raised to 0.5, so a tap at 0.0 sends
                            // "0.5". The listener is detached around setRating so that the
                            // correction does not fire this callback again, and `this` is attached
                            // back afterwards.
                            if (fromUser && (rating < 0.5)) {
                                ratingBar.setOnRatingBarChangeListener(null);
                                ratingBar.setRating(0.5f);
                                ratingBar.setOnRatingBarChangeListener(this);
                                rating = 0.5f;
                            }
                            myRatingTextView.setText(String.valueOf(rating));
                            myRatingTextView.setVisibility(View.VISIBLE);
                            // Storing the rating before the request sends any later change to the
                            // "already participated" branch unless the request fails.
                            postObj.getYou().setRating(String.valueOf(rating));
                            sendRatingRequest(postObj, String.valueOf(rating));
                        } else {
                            // On an expired poll the bar stops taking clicks and shows the stored
                            // value. In this branch that value is only ever empty or "0.0", so the
                            // bar shows 0.
                            ratingBar.setClickable(false);
                            if (postObj != null && postObj.getYou() != null && !TextUtils.isEmpty(postObj.getYou().getRating())) {
                                ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
                                myRatingTextView.setText(postObj.getYou().getRating());
                            } else {
                                ratingBar.setRating(0f);
                                myRatingTextView.setText("");
                            }
                            Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // This is the same clamping and submit path as above, without the deadline
                        // check.
                        if (fromUser && (rating < 0.5)) {
                            ratingBar.setOnRatingBarChangeListener(null);
                            ratingBar.setRating(0.5f);
                            ratingBar.setOnRatingBarChangeListener(this);
                            rating = 0.5f;
                        }
                        myRatingTextView.setText(String.valueOf(rating));
                        myRatingTextView.setVisibility(View.VISIBLE);
                        postObj.getYou().setRating(String.valueOf(rating));
                        sendRatingRequest(postObj, String.valueOf(rating));
                    }
                } else if (postObj.getYou() == null) {
                    ratingBar.setRating(0f);
                } else {
                    // An existing rating pins the bar back to its stored value, and the user is
                    // told that they have already participated.
                    ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
                    Toast.makeText(activity, activity.getResources().getString(R.string.already_participated), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
