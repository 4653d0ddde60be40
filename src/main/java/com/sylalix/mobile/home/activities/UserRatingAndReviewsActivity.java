/*
 * Shows one member's rating and reviews screen and lets the current user rate that member and post
 * a written review. Intent extras supply the member id, name and image. onCreate then loads the
 * member's stats, and the inherited recycler machinery loads the review feed from the URLs this
 * class builds. A rating-bar change posts a rating. The submit button posts the review text, and a
 * successful review is put at the top of the list and the shown review count goes up by one. The
 * memberStats field is shared by the stats response, the rating response and the count update, and
 * each response handler reads it only after a null check.
 */
package com.sylalix.mobile.home.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.Comment;
import com.sylalix.mobile.community.model.CommentResponse;
import com.sylalix.mobile.community.model.MemberStats;
import com.sylalix.mobile.community.model.PollResponse;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Also acts as the TextWatcher for the review box, so every edit passes through onTextChanged and
 * keeps reviewText and the submit button state in line with the text.
 */
public class UserRatingAndReviewsActivity extends SimpleRecyclerViewActivity implements TextWatcher{

    public static final String PAGE_NAME = "user_rating_and_reviews";
    private static final String SCREEN_NAME = UserRatingAndReviewsActivity.class.getSimpleName();
    @BindView(R.id.author_imageview)
    NewCircularImageView userImageView;
    @BindView(R.id.author_name)
    TextView userNameView;
    @BindView(R.id.rating_layout)
    LinearLayout ratingLayoutView;
    @BindView(R.id.tvRating)
    TextView ratingCountView;
    @BindView(R.id.reviews_layout)
    LinearLayout reviewsLayoutView;
    @BindView(R.id.tvReviews)
    TextView reviewsCountView;
    @BindView(R.id.submit_rating_layout)
    LinearLayout submitRatingLayoutView;
    @BindView(R.id.rating_title)
    TextView ratingTitleView;
    @BindView(R.id.user_rating_bar)
    AppCompatRatingBar userRatingBarView;
    @BindView(R.id.comments)
    EditText reviewsEditTextView;
    @BindView(R.id.submit)
    RelativeLayout submitLayoutView;
    @BindView(R.id.submit_text)
    TextView submitTextView;
    @BindView(R.id.tv_topic)
    TextView recyclerViewTitle;
    @BindView(R.id.submit_success_layout)
    LinearLayout submitSuccessLayoutView;
    @BindView(R.id.submit_success_title)
    TextView submitSuccessTitleView;
    @BindView(R.id.submit_success_text)
    TextView submitSuccessTextView;
    @BindView(R.id.edit_rating_and_review_layout)
    RelativeLayout editRatingAndReviewLayoutView;
    /**
     * Filled from the launching intent's extras in BuildParcelData; memberId is the path segment
     * for the feed, stats and review URLs, and it is the postId in request bodies.
     */
    String memberId, userName, imageUrl;
    /**
     * Copy of the review box text kept by onTextChanged; submit checks this field, not the view.
     */
    private String  reviewText;
    private CountrySharedPreference countrySharedPreference;
    private LoaderDialog loaderdialog;
    /**
     * Set from the stats response and updated by the rating and review handlers; updateReviewCount
     * creates an empty one if the stats request never set it.
     */
    private MemberStats memberStats;

    @Override
    public void onCreate() {

        int currentThemeId;
        // Night mode value 0 picks the day theme and any other value picks the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            currentThemeId = R.style.AppMainTheme;
        } else {
            currentThemeId = R.style.AppMainThemeNight;
        }
        // The theme must be set before setContentView so the inflated layout uses it.
        this.setTheme(currentThemeId);
        setContentView(R.layout.activity_user_rating_and_reviews_layout);
        ButterKnife.bind(this);
        countrySharedPreference = CountrySharedPreference.getInstance();
        TypefaceUtils.setFontRegular(reviewsEditTextView, this);
        reviewsEditTextView.setHint("Say something about " + userName);
        titleView.setText(title);
        backBtn.setOnClickListener(this);
        // Profile data and stats are requested first; the recycler must be set up and given an
        // adapter before the first feed load can fill it.
        appendedProfileData();
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registers with the event bus so onPostInfoChanged receives PostInfoChangedEvent;
        // onDestroy removes it.
        BusHandler.getInstance().getBus().register(this);
        reviewsEditTextView.addTextChangedListener(this);
        // Tapping the success panel resets the form so the user can write another review.
        submitSuccessLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string, which greys out and
                // disables the submit button again.
                reviewsEditTextView.getText().clear();
                submitSuccessLayoutView.setVisibility(View.GONE);
                submitLayoutView.setVisibility(View.VISIBLE);
                reviewsEditTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Any exception from unregister is swallowed so that super.onDestroy always runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void BuildParcelData(Intent intent) {
        // Reads every value from the extras bundle; a missing title falls back to "Rating &
        // Reviews".
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            userName = bundle.getString("name");
            title = bundle.getString("key.title");
            memberId = bundle.getString("member.id");
            imageUrl = bundle.getString("image.url");
            if (TextUtils.isEmpty(title)) {
                title = "Rating & Reviews";
            }
        }
    }

    @Override
    public String getCardType() {
        return "user_review";
    }

    @Override
    public String getMainFeedUrl(String batch) {
        // Rebuilds the query list on each call, so the current user id is added once per request
        // and never builds up; the batch value is passed through to Util.buildUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.feeds.example/pvrest-2/restapi/answers/latest/post/" + memberId + "/batch/";
        return Util.buildUrl(mainFeedUrl, batch, mainFeedQParams);
    }


    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getPullToRequestUrl(String urlRequest, String batch) {

        // Returns null until getMainFeedUrl has set mainFeedUrl; after that it builds the same URL
        // shape as getMainFeedUrl, using the batch and ignoring urlRequest.
        if (TextUtils.isEmpty(mainFeedUrl)) {
            return null;
        }
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.feeds.example/pvrest-2/restapi/answers/latest/post/" + memberId + "/batch/";
        return Util.buildUrl(mainFeedUrl, batch, mainFeedQParams);
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    @Override
    public Class getResponseType() {
        return CommentResponse.class;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @OnClick(R.id.submit)
    public void onSubmitBtnClicked() {
        // The button is only enabled for non-empty text, but this check still stops an empty post
        // and shows a toast instead.
        if (!TextUtils.isEmpty(reviewText)) {
            addReview();
        } else {
            Toast.makeText(UserRatingAndReviewsActivity.this, getString(R.string.please_enter_review), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    private void appendedProfileData() {
        // The image load only runs when Utils.isValidContextForGlide accepts this activity; the
        // default profile image is used both while loading and on failure.
        if (Utils.isValidContextForGlide(UserRatingAndReviewsActivity.this)) {
            Glide.with(UserRatingAndReviewsActivity.this).load(imageUrl).
                    placeholder(R.drawable.default_profile_image).
                    error(R.drawable.default_profile_image).into(userImageView);
        }
        if (!TextUtils.isEmpty(userName))
            userNameView.setText(userName);

        TypefaceUtils.setFontRegular(submitSuccessTextView, this);
        submitSuccessTextView.setText("Your opinion about " + userName + " is useful for people around you");
        // The stats request goes out last, after the name and success text are set, and its
        // response installs the rating listener.
        requestProfileStats();
    }

    /**
     * The listener is only attached after the stats request finishes, so the setRating call that
     * shows the user's stored rating does not send that rating back as a new one.
     */
    private void setRatingChangeListener() {
        userRatingBarView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Half a star is the lowest rating a user can give
                if (fromUser && rating < 0.5) {
                    rating = 0.5f;
                    ratingBar.setRating(0.50f);
                    // setRating runs this listener again with the clamped value, and that call sends it.
                    return;
                }
                sendRatingRequest(String.valueOf(rating));
            }
        });
    }


    /**
     * Loads the member's overall rating, review count and the current user's own rating. It fills
     * the header views and then enables rating input on success or on error.
     */
    private void requestProfileStats() {
        String urlpath = "https://api.feeds.example/pvrest-2/restapi/member/" + memberId + "/stats?";
        // The default params are appended straight after the "?" and the API key is added to the
        // full URL.
        urlpath = Util.appendApiKey(urlpath + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest getProfileStats = new VolleyJsonObjectRequest(Request.Method.GET, urlpath, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            memberStats = new Gson().fromJson(response.toString(), MemberStats.class);
                            if (memberStats != null) {

                                // A missing rating object or an overall rating of 0 shows the
                                // R.string.five text in place of a number.
                                if (memberStats.getRating() != null && memberStats.getRating().getOverallRating() != 0) {
                                    ratingCountView.setText(memberStats.getRating().getOverallRating() + "");
                                } else {
                                    ratingCountView.setText(R.string.five);
                                }

                                // The review count comes as a string; empty or missing shows "0".
                                if (!TextUtils.isEmpty(memberStats.getReviewsCount())) {
                                    reviewsCountView.setText(memberStats.getReviewsCount());
                                } else {
                                    reviewsCountView.setText("0");
                                }

                                // Only a non-empty stored rating is applied; it is parsed with
                                // Float.parseFloat, so a value of "3.5" shows three and a half
                                // stars.
                                if (memberStats.getYou() != null && !TextUtils.isEmpty(memberStats.getYou().getRating())) {
                                    userRatingBarView.setRating(Float.parseFloat(memberStats.getYou().getRating()));
                                }

                                setRatingChangeListener();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.d(" ProfileStatsError " + error.getMessage());
                // Rating input stays usable when the stats call fails; the bar then starts from
                // its layout value.
                setRatingChangeListener();
            }
        });

        getProfileStats.fire();
    }

    private void sendRatingRequest(String rating) {
        JSONObject jsonObject = createRatingrequest(rating);
        makeJsonCommunityRatingPostRequest(jsonObject);
    }

    /**
     * Builds the rating body: current user id, member id as postId, the rating string (for example
     * "4.0" from String.valueOf) and the anonymous flag.
     */
    private JSONObject createRatingrequest(String rating) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("userId", AppContext.getCurrentUserId());
            // postId is left out of the body when memberId is empty.
            if(!TextUtils.isEmpty(memberId))
                jsonRequest.put("postId", memberId);
            jsonRequest.put("rating", rating);
            jsonRequest.put("anonymous", AppContext.getAnonymousStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

    private void makeJsonCommunityRatingPostRequest(JSONObject jsonObject) {
        // Default params follow the "?" directly, then the API key is appended to the whole URL.
        String RatinUrl = "https://api.feeds.example/pvrest-2/restapi/answers/answerpoll?" + Util.getDefaultParamsOld();
        RatinUrl = Util.appendApiKey(RatinUrl);
        Timber.d("ratingUrl" + RatinUrl);

        VolleyJsonObjectRequest jsonObjRequest = new VolleyJsonObjectRequest(
                Request.Method.POST, RatinUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    PollResponse pollResponse = new Gson().fromJson(response.toString(),PollResponse.class);
                    // Only a response whose success field is "success" and that has a rating
                    // updates the local stats; the header views are not changed.
                    if(pollResponse != null && pollResponse.getSuccess().equals("success") && pollResponse.getRating() != null) {
                        if(memberStats != null) {
                            // A You object is created when the stats had none, so the rating is
                            // kept for this screen.
                            if(memberStats.getYou() == null)
                                memberStats.setYou(new You());
                            memberStats.getYou().setRating(String.valueOf(pollResponse.getRating()));
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(UserRatingAndReviewsActivity.this, "Your rating could not be saved. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });

        jsonObjRequest.fireOneTime();
    }



    /**
     * Otto calls this for each posted PostInfoChangedEvent while the activity is registered; the
     * inherited updatePost does the work.
     */
    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void noPostsAvailable() {
        // With no reviews the list heading is hidden and the empty-state text says no reviews were
        // found.
        recyclerViewTitle.setVisibility(View.GONE);
        if (noPostsData != null) {
            noPostsData.setText(R.string.reviews_not_found);
        }
    }


    /**
     * Builds the review body from the current box text, the member id, the fixed type id, user id
     * and saved language id, then sends it only when the device is online.
     */
    private void addReview() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment", reviewsEditTextView.getText().toString());
            jsonObject.put("postId", memberId);
            jsonObject.put("answerTypeId", "97");
            jsonObject.put("userId", AppContext.getCurrentUserId());
            jsonObject.put("languageId", countrySharedPreference.getLanguageId());

            // When offline, a network-status toast is shown and no request is made.
            if (!Util.isConnectedToNetwork(getApplicationContext())) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.network_status),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                requestToReview(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            Timber.e(e, "jsonobject");
        }
    }

    private void requestToReview(JSONObject jsonObject) {
        // One loader dialog instance is reused; it is only shown if it is not already visible, so
        // repeated taps do not stack dialogs.
        if (loaderdialog == null) {
            loaderdialog = LoaderDialog.getInstance();
        }
        if (!loaderdialog.isShowing())
            loaderdialog.showLoading(UserRatingAndReviewsActivity.this);
        String postreviewUrl = "https://api.feeds.example/pvrest-2/restapi/answers/upsertanswer?newstypeid=" + memberId;
        postreviewUrl = Util.appendApiKey(postreviewUrl);

        VolleyJsonObjectRequest jsonObjRequest = new VolleyJsonObjectRequest(
                Request.Method.POST, postreviewUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (loaderdialog != null) {
                        loaderdialog.dismissLoader();
                    }
                    if (response == null) {
                        return;
                    }
                    String message = response.getString("message");
                    if (!TextUtils.isEmpty(message)) {
                        // The message is compared without regard to case, so "Success" also counts
                        // as success.
                        if (message.equalsIgnoreCase("success")) {
                            // The posted review comes back under "answer" and is parsed into a
                            // Comment so the list can show it like the feed items.
                            Comment postReview = new Gson().fromJson(response.getJSONObject("answer").toString(), Comment.class);
                            // A Comment with empty text is not shown; in that case the form stays
                            // as it was.
                            if (postReview != null && (!TextUtils.isEmpty(postReview.getComment()))) {
                                submitSuccessLayoutView.setVisibility(View.VISIBLE);
                                submitLayoutView.setVisibility(View.GONE);
                                reviewsEditTextView.setVisibility(View.GONE);
                                addCommentToListView(postReview);
                                updateReviewCount();
                            }
                        } else {
                            // Any other non-empty message from the server is shown as a toast.
                            Toast.makeText(UserRatingAndReviewsActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loaderdialog != null) {
                    loaderdialog.dismissLoader();
                }
                // The error text is logged and also shown to the user in a toast.
                String errormessage = "Unknown error";
                NetworkResponse response = error.networkResponse;
                // With no HTTP response the error class decides the text: exactly TimeoutError
                // gives "Request timeout", exactly NoConnectionError gives "Failed to connect
                // server", and anything else stays "Unknown error".
                if (response == null) {
                    if (error.getClass().equals(TimeoutError.class)) {
                        errormessage = "Request timeout";
                    } else if (error.getClass().equals(NoConnectionError.class)) {
                        errormessage = "Failed to connect server";
                    }
                } else {
                    // When the server did answer, its body is only logged; the toast still says
                    // "Unknown error".
                    String result = new String(response.data);
                    Timber.d("result %s", result);
                }
                Timber.d("errormessage %s", errormessage);
                // For example, a timeout shows "Your review could not be posted. Request timeout".
                Toast.makeText(UserRatingAndReviewsActivity.this, "Your review could not be posted. " + errormessage, Toast.LENGTH_SHORT).show();
                error.printStackTrace();
            }
        });

        jsonObjRequest.fireOneTime();
    }

    /**
     * Puts the new review into the shared list backing the adapter, creating the list when none
     * exists yet.
     */
    private void addCommentToListView(Comment postReview) {
        if (masterList == null) {
            masterList = new ArrayList<>();
        }
        // Index 0 puts the newest review at the top of the list.
        masterList.add(0, postReview);
        // The empty-state text is hidden only when an adapter exists to show the new item.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            if (noPostsData != null) {
                noPostsData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds one to the shown review count locally, with no server call.
     */
    private void updateReviewCount() {
        if(memberStats == null)
            memberStats = new MemberStats();

        // An empty count counts as zero, so the result is "1"; a stored "4" becomes "5".
        int reviewCount = 1;
        if (!TextUtils.isEmpty(memberStats.getReviewsCount())) {
             reviewCount = Integer.parseInt(memberStats.getReviewsCount()) + reviewCount;
        }

        memberStats.setReviewsCount(Integer.toString(reviewCount));
        reviewsCountView.setText(memberStats.getReviewsCount());
    }

    /**
     * Runs on every edit, including the clear done by the success panel click.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        reviewText = s.toString();
        updateSubmitButton();
    }

    /**
     * Non-empty text enables the button with the gradient background; empty text disables it and
     * uses the unselected background.
     */
    private void updateSubmitButton() {
        if(!TextUtils.isEmpty(reviewText)){
            submitLayoutView.setEnabled(true);
            submitLayoutView.setBackgroundResource(R.drawable.button_shape_gradient);
        }else{
            submitLayoutView.setEnabled(false);
            submitLayoutView.setBackgroundResource(R.drawable.buttons_unselect);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
