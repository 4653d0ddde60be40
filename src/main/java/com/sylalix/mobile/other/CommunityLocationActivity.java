/*
 * Shows a feed of posts for one location community. onCreate picks a theme, binds views and, when
 * locationId is set, sends a lookup request for that location. The response stores the returned
 * CommunityLocation in communities, fills title, id, type and image, rebuilds the adapter, loads
 * the feed and shows the follow and share buttons. getMainFeedUrl and getPullToRequestUrl read
 * communities on every call to choose the endpoint and the location parameters, so a feed loaded
 * before the lookup finishes carries none of them. locationId must be set by BuildParcelData
 * before onCreate runs; otherwise no lookup happens and the plain latest-posts feed loads at once.
 */
package com.sylalix.mobile.other;

import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Location page feed. It starts with no location, is filled by one lookup request, and then
 * loads its feed for that location.
 */
public class CommunityLocationActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {

    /**
     * Sent as the pagename query parameter in both feed URLs, passed to unfollow, and used as the
     * origin extra when opening saved posts.
     */
    public static final String PAGE_NAME = "nearby_location";

    private static final String TAG = CommunityLocationActivity.class.getSimpleName();
    /**
     * Comes from the "location.id" extra, is replaced by the id in the lookup response when that
     * is non-empty, and is the key for follow, unfollow and share.
     */
    String locationId;
    String communityTypeId;
    /**
     * Stays null until a lookup succeeds; follow and unfollow pass it on as it is.
     */
    CommunityTypeEnum communityTypeEnum;
    String imageUrl;
    /**
     * Comes from the "source.page" extra and is passed to the share dialog and as the analytics
     * "origin".
     */
    String sourcePage;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayoutView;
    @BindView(R.id.back_button)
    ImageButton backBtn;
    @BindView(R.id.profile_name)
    TextView titleView;
    @BindView(R.id.follow_btn)
    ImageButton followButtonView;
    @BindView(R.id.share)
    ImageButton shareButtonView;
    /**
     * Empty until a successful lookup adds the returned location. While it is empty, the feed URL
     * falls back to the latest-posts endpoint and carries no latitude, longitude, radius or
     * locations parameters.
     */
    List<CommunityLocation> communities = new ArrayList<>();
    /**
     * Read only to decide whether the first-time follow tooltip should be shown.
     */
    private boolean isFollowedFlag = false;

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onCreate() {
        // A night-mode value of 0 means the day theme. setTheme has to come before setContentView
        // so the layout is inflated with the chosen theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.default_without_header_recycler_view_layout);
        // Fills the @BindView fields through the generated binding class. It must follow
        // setContentView, because the views are looked up in the window's decor view.
        ButterKnife.bind(this);

        backBtn.setOnClickListener(this);
        // Follow and share stay hidden until a lookup succeeds, since both need the id, type and
        // title that the lookup supplies.
        followButtonView.setVisibility(View.GONE);
        shareButtonView.setVisibility(View.GONE);

        // The request is asynchronous, so the header set on the next line is shown first and the
        // response overwrites it later.
        if (!TextUtils.isEmpty(locationId)) {
            requestForLocationName();
        }
        // getHeaderTitle returns an empty string, so the header stays blank until the lookup
        // answers, and for good when there is no location id.
        titleView.setText(getHeaderTitle());

        setRecyclerView();
        setupAdapter();
        // With a location to look up, its answer loads the feed (or the fallback feed on an error):
        // a load started here would still be running then, and the location's load be dropped.
        if (TextUtils.isEmpty(locationId)) {
            loadInitialMainFeed();
        }
        // Registers for bus events such as PostInfoChangedEvent.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto throws when asked to unregister an object it does not hold, so that exception is
        // swallowed here.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @OnClick(R.id.follow_btn)
    public void onFollowClicked() {
        // The button's activated state stands for "followed", so a tap on an inactive button
        // follows the location and a tap on an active one unfollows it.
        if (!followButtonView.isActivated()) {
            CustomToast.makeText(this, this.getString(R.string.follow_text, title), Toast.LENGTH_LONG, 1).show();
            MemberUtils.follow(locationId, communityTypeEnum, title, imageUrl, "1", "nearby_location");
            BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
        } else {
            MemberUtils.unfollow(locationId, communityTypeEnum, PAGE_NAME);
            BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
        }
        // Nothing in either branch changes the activated state, so this flips the button to the
        // opposite of what it showed before the tap.
        updateFollowStatus(!followButtonView.isActivated());
    }

    @OnClick(R.id.share)
    public void shareProfileData() {
        DialogFragment dialogFragment = new ShareDialogFragment("location", "nearby_location", sourcePage);
        dialogFragment.setStyle(android.R.style.Theme_Black_NoTitleBar, android.R.style.Theme_Black_NoTitleBar);
        Bundle bnd = new Bundle();
        // Only non-empty values are put in the bundle, so the dialog sees a missing key rather
        // than an empty string.
        if (!TextUtils.isEmpty(locationId)) {
            bnd.putString("post.id", locationId);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            bnd.putString("image.url", imageUrl);
        }

        if (!TextUtils.isEmpty(title)) {
            // Wraps the location title in a fixed sentence that is used as the share text.
            bnd.putString("title", "Get instant hyperlocal videos from " + title + " on LocalBuzz app");
        }

        dialogFragment.setArguments(bnd);
        dialogFragment.show(getFragmentManager(), "share");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so that case is caught and printed.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if (savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // Hands the event to the base class's updatePost, which refreshes the matching post in the
        // list.
        updatePost(event);
    }

    private void displayToolTip() {
        try {
            if (followButtonView != null) {
                // Posting to the view's queue defers the tooltip until pending layout has run, so
                // the anchor has a position by then.
                followButtonView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null window token means the button is not attached; the tooltip is
                        // then skipped and the first-time flag stays set, so it can show on a
                        // later visit.
                        if (followButtonView != null && followButtonView.getWindowToken() != null) {
                            // The tooltip closes on a touch outside it and shows for 9000 ms after
                            // an 800 ms activation delay, with an overlay and an arrow.
                            Tooltip tooltip = new Tooltip.Builder(CommunityLocationActivity.this)
                                    .anchor(followButtonView, 0, 0, false)
                                    .text(getString(R.string.tap_to_follow))
                                    .styleId(R.style.ToolTipLayoutCustomStyle)
                                    .typeface(Typeface.createFromAsset(getAssets(), "SourceSansPro-Regular.ttf"))
                                    .arrow(true)
                                    .floatingAnimation(Tooltip.Animation.Companion.getDEFAULT())
                                    .closePolicy(new ClosePolicy.Builder().outside(true).build())
                                    .showDuration(9000)
                                    .activateDelay(800)
                                    .overlay(true)
                                    .create();
                            if(followButtonView !=null) {
                                tooltip.show(followButtonView, Tooltip.Gravity.BOTTOM, true);
                            }
                            // Clearing the preference makes later lookups skip the tooltip.
                            CountrySharedPreference.getInstance().setFirstTimeToolTip(false);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the activated state and the icon in step. An activated button shows the unfollow icon,
     * and each icon comes in a day or night version depending on the night-mode value.
     */
    public void updateFollowStatus(boolean isFollow) {
        if (isFollow) {
            isFollowedFlag = isFollow;
            followButtonView.setActivated(true);
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                followButtonView.setImageResource(R.drawable.ic_card_bottom_sheet_unfollow_day);
            } else {
                followButtonView.setImageResource(R.drawable.ic_card_bottom_sheet_unfollow_night);
            }
        } else {
            followButtonView.setActivated(false);
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                followButtonView.setImageResource(R.drawable.ic_card_bottom_sheet_follow_day);
            } else {
                followButtonView.setImageResource(R.drawable.ic_card_bottom_sheet_follow_night);
            }
        }
    }

    private void requestForLocationName() {
        // Builds the lookup URL from the location path, the id and the default parameters, then
        // appends the API key.
        StringBuilder sb = new StringBuilder("https://api.localbuzz.example/pvrest-2/restapi/community/location/").append(locationId).append("?").append(Util.getDefaultParamsOld());
        String url = Util.appendApiKey(sb.toString());

        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A null response only sets the generic title.
                    if (response == null) {
                        title = "Location";
                    } else {
                        // Gson maps the JSON fields onto a CommunityLocation.
                        CommunityLocation localObj = new Gson().fromJson(response.toString(), CommunityLocation.class);

                        if (localObj != null) {
                            communities.add(localObj);
                            title = Util.getLocationName(localObj);

                            // Each field is copied only when the response has a non-empty value,
                            // so the values from the intent survive missing fields.
                            if(!TextUtils.isEmpty(localObj.getId())) {
                                locationId = localObj.getId();
                            }

                            if(!TextUtils.isEmpty(localObj.getCommunityTypeId())) {
                                communityTypeId = localObj.getCommunityTypeId();
                            }

                            if(!TextUtils.isEmpty(localObj.getImageUrl())) {
                                imageUrl = localObj.getImageUrl();
                            }

                            // Loaded now that communities holds the location (the list is set up
                            // once, in onCreate). The feed URL then switches to the location or
                            // radius endpoint with its parameters.
                            setupAdapter();
                            loadInitialMainFeed();

                            // Maps the type id to its enum. A missing id, or one that maps to
                            // OTHER, becomes TOPIC, so after a successful lookup follow calls
                            // never receive OTHER.
                            if(!TextUtils.isEmpty(communityTypeId)) {
                                communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(communityTypeId);
                            }
                            if(TextUtils.isEmpty(communityTypeId) || CommunityTypeEnum.OTHER == communityTypeEnum) {
                                communityTypeEnum = CommunityTypeEnum.TOPIC;
                            }

                            // Sets the button's initial state from LabelHelper's record of
                            // followed communities.
                            updateFollowStatus(LabelHelper.isFollowing(locationId, communityTypeEnum));

                            BusHandler.getInstance().getBus().register(this);
                            Bundle bnd = new Bundle();
                            bnd.putString("id", locationId);
                            bnd.putString("origin", sourcePage);
                            AnalyticsHelper.getInstance().logEvent("trk_nearby_location",bnd);

                            followButtonView.setVisibility(View.VISIBLE);
                            shareButtonView.setVisibility(View.VISIBLE);
                            // The tooltip appears only while the first-time preference is set and
                            // the location is not already followed.
                            if (CountrySharedPreference.getInstance().isFirstTimeToolTip() && !isFollowedFlag) {
                                displayToolTip();
                            }
                        } else {
                            title = "Location";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after either branch, so the header becomes visible whatever the response
                // contained.
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, communities is still empty, so loadInitialMainFeed gets the
                // latest-posts endpoint without location parameters.
                title = "Location";
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
                Timber.d(error.getMessage());
                loadInitialMainFeed();
            }
        });
        request.fire();
    }

    @Override
    public void BuildParcelData(Intent intent) {
        if (intent == null)
            return;
        Bundle bnd = intent.getExtras();
        locationId = intent.getStringExtra("location.id");
        if (bnd != null) {
            title = bnd.getString("activity.title");
            sourcePage = bnd.getString("source.page");
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getCardType() {
        return CardType.BASIC.toString();
    }

    @Override
    public String getHeaderTitle() {
        return "";
    }

    @Override
    public String getMainFeedUrl(String type) {

        // Rebuilds the parameter list on every call, replacing the mainFeedQParams field shared
        // with the base class.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        // Only the first radius-based community supplies coordinates and radius. For example,
        // latitude "12.9" with an empty longitude adds neither coordinate, and radius "0" adds no
        // radius parameter.
        CommunityLocation locationObj = Util.getFirstRadiusBasedCommunity(communities);
        if( locationObj!=null ) {
            if(!TextUtils.isEmpty(locationObj.getLatitude()) && !TextUtils.isEmpty(locationObj.getLongitude())) {
                mainFeedQParams.add(Util.getNameValuePair("latitude", locationObj.getLatitude()));
                mainFeedQParams.add(Util.getNameValuePair("longitude", locationObj.getLongitude()));

            }
            if(!TextUtils.isEmpty(locationObj.getRadius()) &&  !locationObj.getRadius().equals("0")) {
                mainFeedQParams.add(Util.getNameValuePair("radius", locationObj.getRadius()));
            }
        }

        // Adds the ids of all the communities as one joined value when there are any.
        String locationIds = Util.getConcatenatedLocations(communities);
        if(!TextUtils.isEmpty(locationIds)) {
            mainFeedQParams.add(Util.getNameValuePair("locations", locationIds));
        }

        // The endpoint chosen from communities is also stored in the mainFeedUrl field before the
        // final URL is built.
        mainFeedUrl = getMainFeedUrl();
        return Util.buildUrl(mainFeedUrl, type, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String pullToRequestUrl) {
        // Builds the same parameters as the main feed, except that the etag comes from the caller
        // and the URL segment comes from pullToRequestUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        CommunityLocation locationObj = Util.getFirstRadiusBasedCommunity(communities);
        if( locationObj!=null ) {
            if(!TextUtils.isEmpty(locationObj.getLatitude()) && !TextUtils.isEmpty(locationObj.getLongitude())) {
                mainFeedQParams.add(Util.getNameValuePair("latitude", locationObj.getLatitude()));
                mainFeedQParams.add(Util.getNameValuePair("longitude", locationObj.getLongitude()));

            }
            if(!TextUtils.isEmpty(locationObj.getRadius()) &&  !locationObj.getRadius().equals("0")) {
                mainFeedQParams.add(Util.getNameValuePair("radius", locationObj.getRadius()));
            }
        }

        String locationIds = Util.getConcatenatedLocations(communities);
        if(!TextUtils.isEmpty(locationIds)) {
            mainFeedQParams.add(Util.getNameValuePair("locations", locationIds));
        }
        mainFeedUrl = getMainFeedUrl();
        return Util.buildUrl(mainFeedUrl, pullToRequestUrl, mainFeedQParams);
    }

    // Picks the feed endpoint by community kind, falling back to the latest posts feed
    public String getMainFeedUrl() {
        // The location-based check runs first, so a list that passes both checks uses the unified
        // location endpoint.
        String url = null;
        if(Util.isLocationBasedCommunity(communities)) {
            url = "https://api.localbuzz.example/pvrest-2/restapi/v3/vposts/unifiedlocation/latest/batch/";
        } else if(Util.isRadiusBasedCommunity(communities)) {
            url = "https://api.localbuzz.example/pvrest-2/restapi/vposts/nearby/batch/";
        }
        // Reached when neither check matches, for example while communities is still empty.
        if(TextUtils.isEmpty(url)) {
            url = "https://api.localbuzz.example/pvrest-2/restapi/vposts/latest/batch/";
        }
        return url;
    }

    /**
     * When a video download finishes, shows a share notification and a 25000 ms snackbar whose
     * Share action shares the same file.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // One notification number is used for both the notification and the snackbar's share
            // action, so both refer to the same notification.
            final int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(CommunityLocationActivity.this, fileName, filePath, notificationId, PVLink, postId);
            Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator), getString(R.string.video_download_success) + fileName, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.shareVideo(CommunityLocationActivity.this, fileName, filePath, notificationId, PVLink, postId);
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            // Sets the regular font on the snackbar's message and action text views.
            TextView textView = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, CommunityLocationActivity.this);
            TextView actionView = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action);
            TypefaceUtils.setFontRegular(actionView, CommunityLocationActivity.this);
            snackbar.show();
        }
    };


    @Override
    public void onResume() {
        super.onResume();

        // A screen view is logged only once communities is filled, so none is logged while it is
        // still empty, for example before the lookup answers.
        if(!CollectionUtils.isEmpty(communities)) {
            Bundle screenViewBundle = new Bundle();
            // The first community supplies the type id and id for the dim1 and dim2 parameters.
            CommunityLocation cl = communities.get(0);
            if(cl != null) {
                screenViewBundle.putString("dim1",cl.getCommunityTypeId());
                screenViewBundle.putString("dim2",cl.getId());
            }
            AnalyticsHelper.getInstance().logScreenView(getPageName(), screenViewBundle);
        }
    }

    /**
     * Shows a custom snackbar with a "view all" button only when the broadcast marks a saved post
     * and the coordinator view exists.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            View rootView = findViewById(R.id.coordinator);
            if (rootView != null && isSavedPost) {
                Snackbar snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG);
                View snackBarContentView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                // The transparent background and zero padding let the inflated layout fill the
                // snackbar.
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarView.setPadding(0, 0, 0, 0);
                Button snackbarActionBt = (Button) snackBarContentView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(snackbarActionBt, CommunityLocationActivity.this);
                snackbarActionBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommunityLocationActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        // The custom open and close animations are skipped on notch devices.
                        if (!Util.isNotchDevice(CommunityLocationActivity.this))
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                });
                // Index 0 places the custom content before the snackbar's own children.
                snackbarView.addView(snackBarContentView, 0);
                snackbar.show();
            }
        }
    };
}
