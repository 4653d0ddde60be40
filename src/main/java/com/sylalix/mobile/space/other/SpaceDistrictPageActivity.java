/*
 * Shows one district's page: its name, state, follower and post counts, a follow button, a share
 * button and the post feed inherited from PlayerViewsActivity. BuildParcelData reads the district
 * id and notification extras from the launch intent, and onCreate uses them. onCreate fetches
 * district metadata into the header, sets the follow state and starts the inherited feed, which
 * builds its requests through getMainFeedUrl and getPullToRequestUrl. A launch from a notification
 * also cancels that notification, logs the click and marks it seen. The two download and
 * saved-post receivers are registered in onResume and removed in onPause. The event bus is
 * registered at the end of onCreate and unregistered in onDestroy.
 */
package com.sylalix.mobile.space.other;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.sylalix.mobile.space.model.DistrictMetadata;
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

public class SpaceDistrictPageActivity extends PlayerViewsActivity {
    private static final String TAG = SpaceDistrictPageActivity.class.getSimpleName();
    private static final String PAGE_NAME = "space_district";
    @BindView(R.id.back_button)
    ImageButton backButtonView;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinatorLayoutView;
    @BindView(R.id.district_name)
    TextView districtNameTextView;
    @BindView(R.id.district_follow_btn)
    Button districtFollowButtonView;

    /**
     * Filled only from the metadata response and null until then; the follow call and the share
     * payload both read it.
     */
    private String districtName;
    /**
     * Kept only when the metadata response has a non-empty image URL; used as the share image
     * fallback and passed to the follow call.
     */
    private String districtImageUrl;
    /**
     * Sent as the "origin" of the page-view analytics event in onCreate.
     */
    private String sourcePage;
    /**
     * Stays 0 unless the launch intent carries "notification.id"; onCreate treats 0 as "not opened
     * from a notification".
     */
    private long notificationId;
    private String notificationFrom;
    private String contentTitle;
    private String contentText;

    @BindView(R.id.share)
    ImageButton shareButtonView;
    @BindView(R.id.header_layout)
    LinearLayout headerLayoutView;
    @BindView(R.id.meta_data_fetch_progress_bar)
    ProgressBar metaDataFetchProgressBar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayoutView;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayoutView;
    @BindView(R.id.district_sub_name)
    TextView districtSubNameTextView;
    @BindView(R.id.district_followers_layout)
    LinearLayout districtFollowersLayoutView;
    @BindView(R.id.district_followers)
    TextView districtFollowersTextView;
    @BindView(R.id.district_posts_layout)
    LinearLayout districtPostsLayoutView;
    @BindView(R.id.district_posts)
    TextView districtPostsTextView;
    @BindView(R.id.district_details_layout)
    MaterialCardView districtDetailsLayoutView;

    // Shows a notification and a snackbar with a share action once a video download finishes
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These four extras describe the finished download and are passed unchanged to both
            // the notification and the snackbar's share action.
            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String pvLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // A single number is taken here so the posted notification and the snackbar's share
            // action use the same notification id.
            final int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(SpaceDistrictPageActivity.this, fileName, filePath, notificationId, pvLink, postId);
            // The duration is an explicit 25000 ms rather than a LENGTH constant, so the snackbar
            // stays up for 25 seconds unless dismissed.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.constrainLayout),
                    getString(R.string.video_download_success) + fileName, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(SpaceDistrictPageActivity.this, fileName, filePath, notificationId, pvLink, postId);
                        }
                    }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            // Fonts are set on the snackbar's own text and action views, which are found by id
            // inside the snackbar view.
            TypefaceUtils.setFontRegular((TextView) snackbar.getView().findViewById(R.id.snackbar_text), SpaceDistrictPageActivity.this);
            TypefaceUtils.setFontRegular((TextView) snackbar.getView().findViewById(R.id.snackbar_action), SpaceDistrictPageActivity.this);
            snackbar.show();
        }
    };

    // Shows a "view all" snackbar after a post is saved
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            View parentView = findViewById(R.id.constrainLayout);
            // Nothing is shown when the flag is false or the parent view is missing, so a
            // broadcast without "is.saved.post" is ignored.
            if (parentView != null && isSavedPost) {
                Snackbar snackbar = Snackbar.make(parentView, "", Snackbar.LENGTH_SHORT);
                View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                // Clearing the background and padding leaves only the inflated custom layout
                // visible, which is inserted at index 0 of the snackbar layout below.
                snackbar.getView().setBackgroundColor(0);
                FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);
                Button viewAllButton = (Button) customView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(viewAllButton, SpaceDistrictPageActivity.this);
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent savedIntent = new Intent(SpaceDistrictPageActivity.this, SavedPostsActivity.class);
                        // Passes this page's name so the saved-posts screen knows where it was
                        // opened from.
                        savedIntent.putExtra("origin_previous", getPageName());
                        startActivity(savedIntent);
                        if (!Util.isNotchDevice(SpaceDistrictPageActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                snackbarLayout.addView(customView, 0);
                snackbar.show();
            }
        }
    };

    @Override
    public void BuildParcelData(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                sDistrictId = bundle.getString("district.id");
                sourcePage = bundle.getString("source.page");
                contentTitle = getIntent().getStringExtra("content.title");
                contentText = getIntent().getStringExtra("content.text");
                // A missing id becomes 0, which onCreate reads as "no notification".
                notificationId = bundle.getLong("notification.id", 0);
                pushNotification = (PushNotification) bundle.getSerializable("notification.obj");
                notificationFrom = bundle.getString("notification_from");
            }
        }
    }

    @Override
    public int getSpaceTopicCarouselPosition() {
        return 1;
    }

    @Override
    public int getProductCarouselPosition() {
        return 0;
    }

    @Override
    public int getCompanyCarouselPosition() {
        return 2;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The close animation is skipped on notch devices, which then keep the default transition;
        // the saved-posts open uses the same check.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    public void onCreate() {
        // A night-mode value of 0 picks the day theme and any other value the night theme.
        // setTheme must run before setContentView, or the inflated views would not use it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_district_page);
        // Binding must follow setContentView because it looks up the @BindView ids in the inflated
        // layout.
        ButterKnife.bind(this);

        // With no district id the metadata request, the follow state and the page analytics event
        // are all skipped, but the feed below is still set up.
        if (!TextUtils.isEmpty(sDistrictId)) {
            getDistrictPageMetaData(sDistrictId);
            // Follow state is read from the app's local label data, not from the metadata
            // response, so the button is correct before the network call returns.
            boolean isFollowed = LabelHelper.isFollowing(sDistrictId, CommunityTypeEnum.DISTRICT);
            updateFollowStatus(isFollowed);
            Bundle bundle = new Bundle();
            bundle.putString("id", sDistrictId);
            bundle.putString("origin", sourcePage);
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), bundle);
        }

        TypefaceUtils.setFontSemiBold(districtFollowButtonView, this);
        // The recycler view is set up first, then the adapter, and only then the first feed load,
        // so loaded items have an adapter to go into.
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        try {
            // A non-zero id means the page was opened from a notification. The system notification
            // is dismissed, the click is logged and the notification is marked seen.
            if (notificationId != 0) {
                cancelNotification(notificationId);
                if (pushNotification != null) {
                    Bundle bundleTrk = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        bundleTrk.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundleTrk);
                    // The push-click logging has its own try, so a failure there does not stop the
                    // notification from being marked seen and tracked below.
                    try {
                        if (getIntent() != null) {
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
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

        // Registration comes last so bus events such as PostInfoChangedEvent arrive only after the
        // feed and its views exist.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // The exception is swallowed because Otto's unregister throws when the object was
            // never registered, for example if onCreate failed before its last line.
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @OnClick(R.id.district_follow_btn)
    public void onFollowClicked() {
        CommunityTypeEnum communityTypeEnum = CommunityTypeEnum.DISTRICT;
        if (!districtFollowButtonView.isActivated()) {
            MemberUtils.follow(sDistrictId, communityTypeEnum, districtName, districtImageUrl, "1", PAGE_NAME);
            BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
        } else {
            MemberUtils.unfollow(sDistrictId, communityTypeEnum, PAGE_NAME);
            BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
        }

        // The button state is read again before it changes, so an activated button becomes
        // inactive and an inactive one becomes active.
        updateFollowStatus(!districtFollowButtonView.isActivated());

    }

    @Override
    protected void onPause() {
        super.onPause();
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

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    @Override
    public void onResume() {
        // Each resume logs a screen view and re-registers the "DownloadFileService" and
        // "SavedPost" receivers that onPause removed.
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        registerReceiver(savedBroadcastReceiver, new IntentFilter("SavedPost"));
    }

    /**
     * Cancels the system notification whose id came in through the launch intent, using the int id
     * that NotificationManager takes.
     */
    private void cancelNotification(long notificationId) {
        NotificationManager manager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        // The long is narrowed to int, so only its low 32 bits are kept; 4294967297L, for example,
        // becomes 1.
        int id = (int) notificationId;
        try {
            manager.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress bar, requests this district's metadata with the default parameters and
     * API key appended, and parses the JSON with Gson into DistrictMetadata. On success the header
     * is shown and filled in; a parse failure or a network error hides both the progress bar and
     * the header.
     */
    private void getDistrictPageMetaData(String districtId) {
        if (metaDataFetchProgressBar != null) {
            metaDataFetchProgressBar.setVisibility(View.VISIBLE);
        }

        String url = "https://api.newsapp.example/pvrest-2/restapi/v3/spaces/district/" + districtId + "?" + Util.getDefaultParamsOld();
        String shareUrl = Util.appendApiKey(url);
        new VolleyJsonObjectRequest(Request.Method.GET, shareUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (metaDataFetchProgressBar != null) {
                    metaDataFetchProgressBar.setVisibility(View.GONE);
                }
                try {
                    DistrictMetadata districtMetadata = new Gson().fromJson(response.toString(), DistrictMetadata.class);

                    if (districtMetadata != null) {
                        if (headerLayoutView != null) {
                            headerLayoutView.setVisibility(View.VISIBLE);
                        }
                        // An empty image URL leaves districtImageUrl as it was, null on the first
                        // load.
                        if (!TextUtils.isEmpty(districtMetadata.getImageUrl())) {
                            districtImageUrl = districtMetadata.getImageUrl();
                        }

                        // The label name is used first, then the English label name. If both are
                        // empty the title text and districtName stay unchanged, so the follow and
                        // share calls get a null name.
                        if (!TextUtils.isEmpty(districtMetadata.getLabelName())) {
                            districtNameTextView.setText(districtMetadata.getLabelName());
                            districtName = districtMetadata.getLabelName();
                        } else if (!TextUtils.isEmpty(districtMetadata.getEnglishLabelName())) {
                            districtNameTextView.setText(districtMetadata.getEnglishLabelName());
                            districtName = districtMetadata.getEnglishLabelName();
                        }

                        // A district with no state name hides the subtitle instead of showing an
                        // empty line.
                        if (!TextUtils.isEmpty(districtMetadata.getStateName())) {
                            districtSubNameTextView.setText(districtMetadata.getStateName());
                        } else {
                            districtSubNameTextView.setVisibility(View.GONE);
                        }

                        if (districtMetadata.getStats()!= null) {
                            // Each count is shortened for display, and "0" is shown when
                            // shortening gives an empty string. A count that Integer.valueOf
                            // cannot parse throws NumberFormatException, which the catch below
                            // turns into a hidden header.
                            if (!TextUtils.isEmpty(Util.shortCount(districtMetadata.getStats().getFollowers()))) {
                                districtFollowersTextView.setText(Util.shortCount(Integer.valueOf(districtMetadata.getStats().getFollowers())));
                            } else {
                                districtFollowersTextView.setText("0");
                            }

                            if (!TextUtils.isEmpty(Util.shortCount(districtMetadata.getStats().getPosts()))) {
                                districtPostsTextView.setText(Util.shortCount(Integer.valueOf(districtMetadata.getStats().getPosts())));
                            } else {
                                districtPostsTextView.setText("0");
                            }
                        } else {
                            districtFollowersTextView.setText("0");
                            districtPostsTextView.setText("0");
                        }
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
                if (metaDataFetchProgressBar != null) {
                    metaDataFetchProgressBar.setVisibility(View.GONE);
                }
                if (headerLayoutView != null) {
                    headerLayoutView.setVisibility(View.GONE);
                }
            }
        }).fire();

    }

    @Override
    public String getMainFeedUrl(String baseUrl) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/space/district/" + sDistrictId + "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, baseUrl, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String baseUrl) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/space/district/" + sDistrictId + "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, baseUrl, mainFeedQParams);
    }

    @OnClick(R.id.share)
    public void shareDistrictData() {
        if (!TextUtils.isEmpty(sDistrictId)) {
            try {
                JSONObject shareJsonObject = getSharePayload(sDistrictId, districtName);
                requestToNetWork(shareJsonObject, sDistrictId, districtImageUrl, districtName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the share-link request body. org.json's put with a null value removes the key, so a
     * null title or a null share URL leaves that field out. deviceId and memberId are added only
     * when a member profile exists and the value is non-empty.
     */
    private JSONObject getSharePayload(String districtId, String title) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", prepareShareUrl(districtId));
        jsonObject.put("pageName", getPageName());
        jsonObject.put("id", districtId);
        jsonObject.put("title", title);
        jsonObject.put("communityTypeId", LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.DISTRICT));
        jsonObject.put("communityId", districtId);
        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null) {
            if (!TextUtils.isEmpty(member.getDeviceId())) {
                jsonObject.put("deviceId", member.getDeviceId());
            }
            if (!TextUtils.isEmpty(member.getId())) {
                jsonObject.put("memberId", member.getId());
            }
        }
        return jsonObject;
    }

    /**
     * The parameter shadows the field of the same name. An empty id returns null, which drops
     * "url" from the payload; otherwise the id and the current user id are placed in the path and
     * query.
     */
    private String prepareShareUrl(String sDistrictId) {
        String shareUrl = null;
        if (TextUtils.isEmpty(sDistrictId)) {
            return null;
        }

        shareUrl = "https://www.newsapp.example/location/" + sDistrictId + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
        return shareUrl;
    }

    /**
     * POSTs the payload to the share-link endpoint and passes the result to NewsShareOthers with
     * the "location" type. Each of title, image URL and id from the response is used only when
     * non-empty, otherwise the local value is used. For example, a response with an empty title
     * and id "x" shares districtName with id "x".
     */
    private void requestToNetWork(JSONObject payLoad, final String districtId, final String districtImageUrl, final String districtName) {
        String url = "https://api.newsapp.example/pvrest-2/restapi/utils/sharelink?" + Util.getDefaultParamsOld();
        String shareUrl = Util.appendApiKey(url);
        new VolleyJsonObjectRequest(Request.Method.POST, shareUrl, payLoad, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ShareObj shareObj = new Gson().fromJson(response.toString(), ShareObj.class);
                if (shareObj != null) {
                    // The server's skipMetadata flag is inverted, so a response without it (false)
                    // shares with metadata.
                    boolean isMetaData = !shareObj.isSkipMetadata();
                    String sTitle = shareObj.getTitle();
                    String shareTitle = TextUtils.isEmpty(sTitle) ? districtName : sTitle;
                    String imageUrl = shareObj.getImageUrl();
                    String shareImageUrl = TextUtils.isEmpty(imageUrl) ? districtImageUrl : imageUrl;
                    String id = shareObj.getId();
                    String shareId = TextUtils.isEmpty(id) ? districtId : id;
                    new NewsShareOthers(SpaceDistrictPageActivity.this, "location", isMetaData).execute(shareTitle, null, shareImageUrl, shareId, null);
                } else {
                    String title = districtName;
                    String imageUrl = districtImageUrl;
                    String shareId = districtId;
                    new NewsShareOthers(SpaceDistrictPageActivity.this, "location", true).execute(title, null, imageUrl, shareId, null);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String title = districtName;
                String imageUrl = districtImageUrl;
                String shareId = districtId;
                new NewsShareOthers(SpaceDistrictPageActivity.this, "location", true).execute(title, null, imageUrl, shareId, null);
            }
        }).fire();

    }

    /**
     * Opens the system chooser with the URL as plain text. FLAG_ACTIVITY_NEW_DOCUMENT lets the
     * chosen target open as its own document.
     */
    private void shareUrl(String url) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Sets the activated state that onFollowClicked later reads, along with the matching label and
     * text color: white "unfollow" when followed, blue "follow" otherwise.
     */
    public void updateFollowStatus(boolean isFollowed) {
        if (isFollowed) {
            districtFollowButtonView.setActivated(true);
            districtFollowButtonView.setText(R.string.unfollow);
            districtFollowButtonView.setTextColor(getResources().getColor(R.color.white));
        } else {
            districtFollowButtonView.setActivated(false);
            districtFollowButtonView.setText(R.string.channelfollow);
            districtFollowButtonView.setTextColor(getResources().getColor(R.color.blue_color));
        }
    }
}
