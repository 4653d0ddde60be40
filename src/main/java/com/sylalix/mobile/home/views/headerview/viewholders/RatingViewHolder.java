package com.sylalix.mobile.home.views.headerview.viewholders;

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

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wow card for a rating poll. The user's rating and the overall rating are held as strings, and
 * "0.0" or empty means not rated.
 */
public class RatingViewHolder extends BasicCardViewHolder {
    private static final String TAG = "RatingViewHolder";

    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;

    @BindView(R.id.my_rating)
    public TextView myRatingTextView;

    @BindView(R.id.overall_rating)
    TextView overAllRating;

    @BindView(R.id.title)
    public TextView titleView;

    public RatingViewHolder(View itemView,
                            Activity activity,
                            String page,
                            OnNewsItemClickListener listener,
                            String screenLocation, String screenName) {
        super(itemView, activity, page, listener, screenLocation, screenName);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Builds the POST body with userId, postId, rating and anonymous. A JSONException is only
     * logged, and the partly filled object is still returned.
     */
    private JSONObject createRatingrequest(String rating, String postid) {
        String userId = AppContext.getCurrentUserId();
        JSONObject ratingObject = new JSONObject();
        try {
            ratingObject.put("userId", userId);
            ratingObject.put("postId", postid);
            ratingObject.put("rating", rating);
            ratingObject.put("anonymous", AppContext.getAnonymousStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ratingObject;
    }

    /**
     * The end time is epoch milliseconds, compared with the current UTC time. An empty or
     * unparseable value counts as active, so only a parsable end time in the past closes the poll.
     */
    private boolean isPollActive(String endTs) {
        boolean active = true;
        try {
            if (!TextUtils.isEmpty(endTs)) {
                long endTimeStamp = Long.parseLong(endTs);
                DateTime currentDateTime = new DateTime(DateTimeZone.UTC);
                long currentTimestamp = currentDateTime.getMillis();
                if (currentTimestamp > endTimeStamp) {
                    active = false;
                }
            }
        } catch (Exception e) {/*Do nothing*/}
        return active;
    }

    private void makeJsonCommunityRatingPostRequest(JSONObject postRatingRequest, CommunityPost postObj) {
        String ratingUrl = Util.appendApiKey("https://api.newsapp.example/rest-2/restapi/answers/answerpoll");
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject rateResponse) {
                if (rateResponse == null) {
                    return;
                }
                PollResponse resp = new Gson().fromJson(rateResponse.toString(), PollResponse.class);
                if (resp == null) {
                    return;
                }
                // Only a "success" status updates the model; error responses and failed requests
                // leave the shown overall rating unchanged.
                if (resp.getSuccess().equals("success")) {
                    if (resp.getRating() != null) {
                        postObj.setOverallRating(resp.getRating());
                        String overAllRatingText = " Overall- " + resp.getRating().getOverallRating();
                        overAllRating.setText(overAllRatingText);
                        // Removing the mask filter unblurs the overall rating once the vote is
                        // accepted.
                        overAllRating.getPaint().setMaskFilter(null);
                    }

                }
            }
        };

        Response.ErrorListener volleyErrorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                postObj.getYou().setRating("");
            }
        };

        VolleyJsonObjectRequest request =
                new VolleyJsonObjectRequest(Request.Method.POST, ratingUrl, postRatingRequest, responseListener, volleyErrorListener);
        request.fireOneTime();
    }

    private void sendRatingRequest(CommunityPost postObj,
                                   String rating) {
        JSONObject request = createRatingrequest(rating, postObj.getPostId());
        makeJsonCommunityRatingPostRequest(request, postObj);
    }

    @Override
    public void setImageView(Activity activity, CommunityPost postObj, int position, int positionInPopularList) {

    }

    @Override
    public void bindRatingViewHolder(CommunityPost postObj) {
        rootLayoutView.setCardBackgroundColor(activity.getResources().getColor(R.color.poll_bg_color));
        overAllRating.setVisibility(View.VISIBLE);

        if (postObj.getOverallRating() != null && !"0.0".equals(String.valueOf(postObj.getOverallRating().getOverallRating()))) {
            overAllRating.setText("Overall - " + postObj.getOverallRating().getOverallRating());
        } else {
            overAllRating.setText(R.string.overall_zero);
        }
        // Setting the rating below would notify a listener left from the previous bind. Clearing
        // it first means restoring the stored value never sends a vote.
        ratingBar.setOnRatingBarChangeListener(null);

        // Live polls never blur the overall rating. Other polls keep it blurred until the user has
        // rated.
        if (postObj != null && postObj.isLive()) {
            // live poll
            if ((postObj.getYou() != null) && (!TextUtils.isEmpty(postObj.getYou().getRating())) && (!postObj.getYou().getRating().equals("0.0"))) {
                //User has already rated this live poll so show the current rating
                ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
                myRatingTextView.setText(postObj.getYou().getRating());
                myRatingTextView.setVisibility(View.VISIBLE);
                overAllRating.getPaint().setMaskFilter(null);

            } else {
                ratingBar.setRating(0);
                myRatingTextView.setVisibility(View.GONE);
                overAllRating.getPaint().setMaskFilter(null);
            }

        } else {
            if ((postObj.getYou() != null) && (!TextUtils.isEmpty(postObj.getYou().getRating())) && (!postObj.getYou().getRating().equals("0.0"))) {
                //User has already rated this poll so show the current rating
                ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
                myRatingTextView.setText(postObj.getYou().getRating());

                myRatingTextView.setVisibility(View.VISIBLE);
                overAllRating.getPaint().setMaskFilter(null);

            } else {
                ratingBar.setRating(0);
                myRatingTextView.setVisibility(View.GONE);
                // The overall rating stays blurred until the user rates this non-live poll.
                Util.applyBlurMaskFilter(overAllRating, BlurMaskFilter.Blur.NORMAL);

            }
        }

        // RatingBar also calls this for setRating calls made in code, with fromUser false. A vote
        // is sent only while the stored user rating is empty or "0.0"; any other value counts as already
        // rated.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (Util.checkBlockedStatus(RatingViewHolder.this.activity)) {
                    return;
                }
                // user has not rated this post yet
                if (postObj != null && postObj.getYou() != null && (TextUtils.isEmpty(postObj.getYou().getRating()) || postObj.getYou().getRating().equals("0.0"))) {
                    // With live option select enabled, a vote also needs the poll end time not to
                    // have passed. Otherwise votes go through whatever the end time.
                    if (Util.isLiveOptionSelectEnabled()) {
                        if (postObj != null && isPollActive(postObj.getEndTs())) {
                            if (fromUser) {
                                // Only user input is clamped: a tap below half a star becomes 0.5,
                                // so a tap never sends a rating of 0.
                                if (rating < 0.5) {
                                    // enforce a minimum rating of half a star
                                    rating = 0.5f;
                                    ratingBar.setOnRatingBarChangeListener(null);
                                    ratingBar.setRating(rating);
                                    ratingBar.setOnRatingBarChangeListener(this);
                                }
                            }
                            myRatingTextView.setText(String.valueOf(rating));
                            myRatingTextView.setVisibility(View.VISIBLE);
                            // Storing the rating on the model makes later taps take the
                            // already-rated branch.
                            postObj.getYou().setRating(String.valueOf(rating));
                            sendRatingRequest(postObj, String.valueOf(rating));
                        } else {
                            // An expired poll stops taking taps and shows the stored rating again,
                            // or zero if there is none.
                            ratingBar.setClickable(false);
                            if (postObj != null && (postObj.getYou() != null) && (!TextUtils.isEmpty(postObj.getYou().getRating()))) {
                                ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
                                myRatingTextView.setText(postObj.getYou().getRating());
                            } else {
                                ratingBar.setRating(0);
                                myRatingTextView.setText("");
                            }

                            Toast.makeText(activity, "Poll is currently expired", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (fromUser) {
                            if (rating < 0.5) { // enforce a minimum rating of half a star
                                rating = 0.5f;
                                ratingBar.setOnRatingBarChangeListener(null);
                                ratingBar.setRating(rating);
                                ratingBar.setOnRatingBarChangeListener(this);
                            }
                        }
                        myRatingTextView.setText(String.valueOf(rating));
                        myRatingTextView.setVisibility(View.VISIBLE);
                        postObj.getYou().setRating(String.valueOf(rating));
                        sendRatingRequest(postObj, String.valueOf(rating));
                    }
                } else if (postObj.getYou() != null) {
                    // user has already rated this post
                    float userRating = Float.parseFloat(postObj.getYou().getRating());
                    // Puts back the stored rating, undoing the tap.
                    ratingBar.setRating(userRating);
                    Toast.makeText(activity, activity.getResources().getString(R.string.already_participated), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
