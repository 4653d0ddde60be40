/*
 * Shows one constituency's page: a header with its name, district and state, and follower and post
 * counts, above a post feed supplied by the inherited PlayerViewsActivity machinery.
 * BuildParcelData must fill the constituency id and notification fields before onCreate reads them
 * to start the metadata request, set the follow button and do notification bookkeeping. The
 * metadata response fills constituencyName and constituencyImageUrl, which the follow and share
 * handlers later send. The bus is registered in onCreate and released in onDestroy, and the two
 * broadcast receivers are registered in onResume and released in onPause.
 */
package com.sylalix.mobile.space.other;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.activities.PlayerViewsActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.space.model.ConstituencyMetadata;
import com.sylalix.mobile.space.model.ShareObj;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sConstituencyId, pushNotification, mainFeedQParams, mainFeedUrl and etagOfMainFeed are not
 * declared here, so they come from the superclass and are shared with its feed code.
 */
public class SpaceConstituencyPageActivity extends PlayerViewsActivity {

    private static final String TAG = SpaceConstituencyPageActivity.class.getSimpleName();

    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinatorLayoutView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayoutView;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayoutView;

    @BindView(R.id.constituency_followers)
    TextView constituencyFollowersTextView;
    @BindView(R.id.constituency_sub_name)
    TextView constituencySubNameTextView;
    @BindView(R.id.constituency_name)
    TextView constituencyNameTextView;
    @BindView(R.id.constituency_posts)
    TextView constituencyPostsTextView;
    @BindView(R.id.constituency_follow_btn)
    Button constituencyFollowButtonView;

    @BindView(R.id.constituency_details_layout)
    MaterialCardView constituencyDetailsLayoutView;
    @BindView(R.id.header_layout)
    LinearLayout headerLayoutView;
    @BindView(R.id.constituency_followers_layout)
    LinearLayout constituencyFollowersLayoutView;
    @BindView(R.id.constituency_posts_layout)
    LinearLayout constituencyPostsLayoutView;
    @BindView(R.id.back_button)
    ImageButton backButtonView;
    @BindView(R.id.share)
    ImageButton shareButtonView;

    @BindView(R.id.meta_data_fetch_progress_bar)
    ProgressBar metaDataFetchProgressBar;

    /**
     * Used as the analytics page name, the feed's pagename parameter, the follow/unfollow source,
     * the share payload's pageName and the saved-posts origin.
     */
    private static final String PAGE_NAME = "space_constituency";

    /**
     * Stays null until the metadata response supplies a name, so a follow or share tapped before
     * then sends no name.
     */
    private String constituencyName;
    private String constituencyImageUrl;
    private String contentTitle;
    private String contentText;
    /**
     * Zero means no notification id came with the intent, and onCreate then skips all notification
     * handling.
     */
    private long notificationId;
    private String sourcePage;
    private String notificationFrom;

    /**
     * content.title and content.text are read from getIntent() rather than from the intent
     * argument, while the other extras come from that argument's bundle. A missing notification.id
     * reads as 0.
     */
    @Override
    public void BuildParcelData(Intent intent) {
        if (intent != null) {

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                sConstituencyId = bundle.getString("constituency.id");
                sourcePage = bundle.getString("source.page");
                contentTitle = getIntent().getStringExtra("content.title");
                contentText = getIntent().getStringExtra("content.text");
                notificationId = bundle.getLong("notification.id", 0);
                pushNotification = (PushNotification) bundle.getSerializable("notification.obj");
                notificationFrom = bundle.getString("notification_from");
            }
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onCreate() {
        // A stored night mode of 0 selects the day theme and any other value selects the night
        // theme. The theme is set before setContentView so the inflated views use it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_constituency_page);

        // Binding must come after setContentView, since the @BindView fields are looked up in the
        // inflated layout and stay null before this call.
        ButterKnife.bind(this);

        // With an empty id there is no metadata request, no follow-state refresh and no page
        // event, so the header keeps its layout defaults.
        if (!TextUtils.isEmpty(sConstituencyId)) {
            getConstituencyPageMetaData(sConstituencyId);
            // The button's starting state comes from LabelHelper, before and independent of any
            // network response.
            updateFollowStatus(LabelHelper.isFollowing(sConstituencyId, CommunityTypeEnum.CONSTITUENCY));
            Bundle firebaseAnalyticsBundle = new Bundle();
            firebaseAnalyticsBundle.putString("id", sConstituencyId);
            firebaseAnalyticsBundle.putString("origin", sourcePage);
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), firebaseAnalyticsBundle);
        }

        TypefaceUtils.setFontSemiBold(constituencyFollowButtonView, this);

        setRecyclerView();
        setupAdapter();

        loadInitialMainFeed();

        // The outer catch stops a failure in notification bookkeeping from ending onCreate early,
        // so the bus registration below still runs.
        try {
            if (notificationId != 0) {
                cancelNotification(notificationId);

                // Click analytics are logged only when a serialized PushNotification came with the
                // intent. notification_source is added only when a source was given.
                if (pushNotification != null) {
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        bundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);
                    // A failure in the MoEngage click logging is caught here, so the seen flag and
                    // launch tracking below still run.
                    try {
                        if (getIntent() != null) {
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs for any nonzero id, even when no PushNotification object came with the
                // intent.
                new PreferencesDB().updateNotifIsseen(notificationId);

                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Utils.trackNotificationAppLaunch(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered last, so PostInfoChangedEvent reaches onPostInfoChanged only after setup is
        // done. It is paired with the unregister in onDestroy.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onDestroy() {
        try {
            // Otto throws IllegalArgumentException when an object that was never registered is
            // unregistered. That can happen if onCreate failed before registering, and the empty
            // catch keeps super.onDestroy reachable.
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Each call rebuilds the shared mainFeedQParams list and overwrites mainFeedUrl. The etag
     * query parameter is taken from the etagOfMainFeed field, while the etag argument is handed
     * separately to Util.buildUrl.
     */
    @Override
    public String getMainFeedUrl(String etag) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/v3/vposts/space/constituency/" + sConstituencyId
                + "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    /**
     * Builds the same constituency batch path as getMainFeedUrl. Here the feedUrl argument fills
     * the etag query parameter and newEtag goes to Util.buildUrl.
     */
    @Override
    public String getPullToRequestUrl(String feedUrl, String newEtag) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", feedUrl));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.localnews.example/pvrest-2/restapi/v3/vposts/space/constituency/" + sConstituencyId
                + "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, newEtag, mainFeedQParams);
    }

    /**
     * The three carousel overrides return fixed indices to the base feed: product 0, space topic
     * 1, company 2.
     */
    @Override
    public int getCompanyCarouselPosition() {
        return 2;
    }

    @Override
    public int getProductCarouselPosition() {
        return 0;
    }

    @Override
    public int getSpaceTopicCarouselPosition() {
        return 1;
    }

    /**
     * Otto calls this for every PostInfoChangedEvent posted while the activity is registered, and
     * the inherited updatePost applies the change.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    /**
     * The long id is narrowed to int, which keeps only its low 32 bits; for example 4294967297L
     * becomes 1. Any exception from cancel is caught and printed.
     */
    private void cancelNotification(long notificationId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int pushNotificationId = (int) notificationId;
        try {
            notificationManager.cancel(pushNotificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the progress bar, sends a GET for the constituency's metadata and fills the header
     * from the reply. Each path that ends the request hides the bar again, and every failure hides
     * the header.
     */
    private void getConstituencyPageMetaData(String constituencyId) {
        if (metaDataFetchProgressBar != null) {
            metaDataFetchProgressBar.setVisibility(View.VISIBLE);
        }
        // The default query parameters are appended after the id, then Util.appendApiKey adds the
        // API key to the finished URL.
        String url = "https://api.localnews.example/pvrest-2/restapi/v3/spaces/constituency/" + constituencyId + "?"
                + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);

        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The bar is hidden before parsing, so it also disappears when parsing or
                        // filling the views fails.
                        if (metaDataFetchProgressBar != null) {
                            metaDataFetchProgressBar.setVisibility(View.GONE);
                        }
                        try {
                            // Any exception from here on, including one thrown while formatting
                            // the counts, goes to the catch below and hides the whole header.
                            ConstituencyMetadata constituencyMetadata = new Gson().fromJson(response.toString(),
                                    ConstituencyMetadata.class);

                            if (constituencyMetadata != null) {
                                // The header is made visible only once Gson has produced a
                                // non-null object.
                                if (headerLayoutView != null) {
                                    headerLayoutView.setVisibility(View.VISIBLE);
                                }

                                // An empty image URL leaves the earlier value in place, which the
                                // follow and share actions then send.
                                if (!TextUtils.isEmpty(constituencyMetadata.getImageUrl())) {
                                    constituencyImageUrl = constituencyMetadata.getImageUrl();
                                }
                                // The localized label name wins, and the English name is the
                                // fallback. If both are empty, the name view keeps its layout text
                                // and constituencyName stays null.
                                if (!TextUtils.isEmpty(constituencyMetadata.getLabelName())) {
                                    constituencyNameTextView.setText(constituencyMetadata.getLabelName());
                                    constituencyName = constituencyMetadata.getLabelName();
                                } else if (!TextUtils.isEmpty(constituencyMetadata.getEnglishLabelName())) {
                                    constituencyNameTextView.setText(constituencyMetadata.getEnglishLabelName());
                                    constituencyName = constituencyMetadata.getEnglishLabelName();
                                }

                                if (constituencyMetadata.getStats() != null) {
                                    // Util.shortCount formats each count. When its result is empty
                                    // the view shows "0" instead.
                                    if (!TextUtils.isEmpty(Util.shortCount(constituencyMetadata.getStats().getFollowers()))) {
                                        constituencyFollowersTextView.setText(Util.shortCount(Integer.valueOf(constituencyMetadata.getStats().getFollowers())));
                                    } else {
                                        constituencyFollowersTextView.setText("0");
                                    }
                                    if (!TextUtils.isEmpty(Util.shortCount(constituencyMetadata.getStats().getPosts()))) {
                                        constituencyPostsTextView.setText(Util.shortCount(Integer.valueOf(constituencyMetadata.getStats().getPosts())));
                                    } else {
                                        constituencyPostsTextView.setText("0");
                                    }
                                } else {
                                    // Without a stats object, both counts show "0".
                                    constituencyFollowersTextView.setText("0");
                                    constituencyPostsTextView.setText("0");
                                }

                                // Null district or state becomes an empty string before joining,
                                // so getDelimitedString never receives null. The separator is the
                                // localized comma with a space on each side.
                                String district = constituencyMetadata.getDistrictName() == null
                                        ? ""
                                        : constituencyMetadata.getDistrictName();
                                String state = constituencyMetadata.getStateName() != null
                                        ? constituencyMetadata.getStateName()
                                        : "";
                                String commaText = getResources().getString(R.string.comma);
                                String placeText = Util.getDelimitedString(new String[] { district, state },
                                        " " + commaText + " ");
                                constituencySubNameTextView.setText(placeText);
                                // The place line is hidden whenever the joined text comes out
                                // empty.
                                constituencySubNameTextView
                                        .setVisibility(TextUtils.isEmpty(constituencySubNameTextView.getText()) ? View.GONE : View.VISIBLE);

                            }
                        } catch (Exception e) {
                            if (metaDataFetchProgressBar != null) {
                                metaDataFetchProgressBar.setVisibility(View.GONE);
                            }
                            if (headerLayoutView != null) {
                                headerLayoutView.setVisibility(View.GONE);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error, the header is hidden entirely instead of
                        // showing empty fields.
                        if (metaDataFetchProgressBar != null) {
                            metaDataFetchProgressBar.setVisibility(View.GONE);
                        }
                        if (headerLayoutView != null) {
                            headerLayoutView.setVisibility(View.GONE);
                        }
                    }
                });
        // fire() sends the request and returns at once; the listeners above run later, so the view
        // null checks guard their updates.
        request.fire();
    }

    @Override
    public void onResume() {
        // A screen view is logged on every resume, not just the first. Both receivers are active
        // only between onResume and onPause.
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
        // The download receiver is registered through ContextCompat with RECEIVER_NOT_EXPORTED,
        // while the saved-post receiver uses the plain registerReceiver call.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        registerReceiver(savedBroadcastReceiver, new IntentFilter("SavedPost"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Both calls share one try, so a failure on the first one skips the second.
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

    /**
     * Handles the DownloadFileService broadcast. It reads the file directory, file name, share
     * link and post id, shows a share notification under the next notification number, then shows
     * a snackbar for 25000 ms whose Share action calls Utils.shareVideo with those same values.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String path = intent.getStringExtra("video.file.directory");
            String filename = intent.getStringExtra("video.file.name");
            String PVLink = intent.getStringExtra("share.pvlink");

            String postId = intent.getStringExtra("post.id");

            int notifNumber = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(SpaceConstituencyPageActivity.this, filename, path, notifNumber, PVLink,
                    postId);

            // The message is the success string with the file name appended, and the snackbar is
            // anchored on the constrainLayout view.
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.constrainLayout),
                            getString(R.string.video_download_success) + filename, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(SpaceConstituencyPageActivity.this, filename, path, notifNumber, PVLink,
                                    postId);
                        }
                    }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));

            // Both the message and action text views inside the snackbar get the regular typeface.
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, SpaceConstituencyPageActivity.this);

            TextView textViewAction = snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(textViewAction, SpaceConstituencyPageActivity.this);

            snackbar.show();
        }
    };

    /**
     * Handles the SavedPost broadcast. A custom snackbar appears only when is.saved.post is true,
     * since a missing extra reads as false, and only when the anchor layout exists.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean shouldShowSavedSnackBar = intent.getBooleanExtra("is.saved.post", false);

            View mainLayout = findViewById(R.id.constrainLayout);

            if ((mainLayout != null) && shouldShowSavedSnackBar) {
                // The snackbar gets empty text, a transparent background and zero padding, and the
                // custom view is added at index 0, so the inflated layout is all that shows.
                Snackbar snackbar = Snackbar.make(mainLayout, "", Snackbar.LENGTH_LONG);
                View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);
                Button viewAllBtn = customView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(viewAllBtn, SpaceConstituencyPageActivity.this);

                viewAllBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent savedPageIntent = new Intent(SpaceConstituencyPageActivity.this, SavedPostsActivity.class);
                        savedPageIntent.putExtra("origin_previous", getPageName());
                        startActivity(savedPageIntent);
                        // The transition animation is skipped on notch devices, the same rule
                        // onBackPressed follows.
                        if (!Util.isNotchDevice(SpaceConstituencyPageActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                snackbarLayout.addView(customView, 0);

                snackbar.show();
            }
        }

    };

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Does nothing when there is no constituency id. Any exception while building the payload or
     * starting the request is caught and printed.
     */
    @OnClick(R.id.share)
    public void shareConstituencyData() {
        if (!TextUtils.isEmpty(sConstituencyId)) {
            try {
                JSONObject sharePayload = getSharePayload(sConstituencyId, constituencyName);
                requestToNetWork(sharePayload, sConstituencyId, constituencyImageUrl, constituencyName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * JSONObject.put with a null value removes the key, so a null name leaves out title. deviceId
     * and memberId are added only when a member profile exists and each value is non-empty.
     */
    private JSONObject getSharePayload(String constituencyId, String constituencyName) throws JSONException {
        JSONObject sharePayload = new JSONObject();

        sharePayload.put("url", prepareShareUrl(constituencyId));
        sharePayload.put("pageName", getPageName());
        sharePayload.put("id", constituencyId);
        sharePayload.put("title", constituencyName);
        // "13" is passed to LabelHelper along with the CONSTITUENCY type, and whatever id it
        // returns is sent as communityTypeId.
        sharePayload.put("communityTypeId",
                LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.CONSTITUENCY, "13"));
        sharePayload.put("communityId", constituencyId);

        Member member = UserSharedPref.getInstance().getMemberProfile();

        if (member != null) {
            if (!TextUtils.isEmpty(member.getDeviceId())) {
                sharePayload.put("deviceId", member.getDeviceId());
            }

            if (!TextUtils.isEmpty(member.getId())) {
                sharePayload.put("memberId", member.getId());
            }
        }
        return sharePayload;
    }

    /**
     * Returns null for an empty id. Otherwise it builds the site address plus /location/ and the
     * id, for example /location/42, followed by the share tracking parameters and the current user
     * id.
     */
    private String prepareShareUrl(String constituencyId) {
        if (TextUtils.isEmpty(constituencyId)) {
            return null;
        }

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://www.localnews.example");
        urlBuilder.append("/location/").append(constituencyId);
        urlBuilder.append("?utm_source=share&utm_medium=android&userid=")
                .append(AppContext.getCurrentUserId());

        return urlBuilder.toString();
    }

    /**
     * POSTs the payload to the share-link endpoint and hands the result to NewsShareOthers under
     * the "location" type. A null parse result or a request error falls back to the local name,
     * image and id, with true as the third constructor argument.
     */
    private void requestToNetWork(final JSONObject payload, final String constituencyId,
            final String constituencyImageUrl, final String constituencyName) {

        String url = Util.appendApiKey("https://api.localnews.example/pvrest-2/restapi/utils/sharelink?"
                + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest volleyGsonRequest = new VolleyJsonObjectRequest(Request.Method.POST, url, payload,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ShareObj shareObjInfo = new Gson().fromJson(response.toString(), ShareObj.class);
                        if (shareObjInfo != null) {
                            // The third NewsShareOthers argument gets the negation of
                            // isSkipMetadata. Title, image and id each fall back to the local
                            // value when the server's value is empty.
                            boolean skipImage = !shareObjInfo.isSkipMetadata();
                            final String title = TextUtils.isEmpty(shareObjInfo.getTitle()) ? constituencyName
                                    : shareObjInfo.getTitle();
                            final String image = TextUtils.isEmpty(shareObjInfo.getImageUrl()) ? constituencyImageUrl
                                    : shareObjInfo.getImageUrl();
                            final String id = TextUtils.isEmpty(shareObjInfo.getId()) ? constituencyId
                                    : shareObjInfo.getId();
                            new NewsShareOthers(SpaceConstituencyPageActivity.this, "location", skipImage).execute(title,
                                    null, image, id, null);
                        } else {
                            new NewsShareOthers(SpaceConstituencyPageActivity.this, "location", true)
                                    .execute(constituencyName, null, constituencyImageUrl, constituencyId, null);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        new NewsShareOthers(SpaceConstituencyPageActivity.this, "location", true)
                                .execute(constituencyName, null, constituencyImageUrl, constituencyId, null);
                    }
                });
        volleyGsonRequest.fire();

    }

    /**
     * The button's activated flag stands for "following": an inactive button follows and an active
     * one unfollows. Each path posts its bus event with true, then the button flips right away to
     * the opposite of its prior state without reading any result from MemberUtils.
     */
    @OnClick(R.id.constituency_follow_btn)
    public void onFollowClicked() {
        boolean isFollowClick = true;
        CommunityTypeEnum communityTypeEnum = CommunityTypeEnum.CONSTITUENCY;

        if (!constituencyFollowButtonView.isActivated()) {
            MemberUtils.follow(sConstituencyId, communityTypeEnum, constituencyName, constituencyImageUrl, "1",
                    PAGE_NAME);
            BusHandler.getInstance().getBus().post(new FollowEventChanged(isFollowClick));
        } else {
            MemberUtils.unfollow(sConstituencyId, communityTypeEnum, PAGE_NAME);
            BusHandler.getInstance().getBus().post(new UnFollowEventChanged(isFollowClick));
        }
        updateFollowStatus(!constituencyFollowButtonView.isActivated());
    }

    /**
     * The only place here that sets the activated flag, which onFollowClicked reads as the current
     * state. Following shows the unfollow label in white; not following shows the follow label in
     * blue.
     */
    public void updateFollowStatus(boolean isFollowing) {
        if (isFollowing) {
            constituencyFollowButtonView.setActivated(true);
            constituencyFollowButtonView.setText(R.string.unfollow);
            constituencyFollowButtonView.setTextColor(getResources().getColor(R.color.white));
        } else {
            constituencyFollowButtonView.setActivated(false);
            constituencyFollowButtonView.setText(R.string.channelfollow);
            constituencyFollowButtonView.setTextColor(getResources().getColor(R.color.blue_color));
        }
    }

    /**
     * Both the back button click and the system back reach this method. The exit animation is
     * applied after super and skipped on notch devices.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }

    }
}
