/*
 * Shows one state's space page: a header with the state's name and its follower and post counts, a
 * follow toggle and a share action, above a post feed run by the inherited player and feed code.
 * BuildParcelData reads the intent extras (state id, source page and notification data), and
 * onCreate then uses them to fetch metadata, set the follow button, log analytics and, when the
 * page was opened from a notification, cancel and record that notification. A successful metadata
 * response fills stateName and stateImageUrl, which the follow and share actions reuse, so both
 * stay null until it arrives. Feed URLs are rebuilt on every call from the state id. Two broadcast
 * receivers, registered in onResume and removed in onPause, show snackbars for finished video
 * downloads and saved posts, and the event bus registration lasts from onCreate to onDestroy.
 */
package com.sylalix.mobile.space.other;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.sylalix.mobile.space.model.ShareObj;
import com.sylalix.mobile.space.model.StateMetadata;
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
 * Subclass of PlayerViewsActivity that supplies the feed endpoints, page name, screen name and
 * carousel slots through the overridden getters below.
 */
public class SpaceStatePageActivity extends PlayerViewsActivity {

    private static final String TAG = SpaceStatePageActivity.class.getSimpleName();
    /**
     * One key used for several things: the screen-view name, the feed "pagename" parameter, the
     * share payload's pageName, the source passed to follow and unfollow, and the origin handed to
     * the saved posts page.
     */
    private static final String PAGE_NAME = "space_state";

    @BindView(R.id.back_button) ImageButton backButtonView;
    @BindView(R.id.share) ImageButton shareButtonView;
    @BindView(R.id.state_follow_btn) Button stateFollowButtonView;
    @BindView(R.id.state_name) TextView stateNameTextView;
    @BindView(R.id.state_sub_name) TextView stateSubNameTextView;
    @BindView(R.id.state_details_layout) MaterialCardView stateDetailsLayoutView;
    @BindView(R.id.state_followers) TextView stateFollowersTextView;
    @BindView(R.id.state_followers_layout) LinearLayout stateFollowersLayoutView;
    @BindView(R.id.state_posts) TextView statePostsTextView;
    @BindView(R.id.state_posts_layout) LinearLayout statePostsLayoutView;
    @BindView(R.id.meta_data_fetch_progress_bar) ProgressBar metaDataFetchProgressBar;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayoutView;
    @BindView(R.id.collapse_toolbar) CollapsingToolbarLayout collapsingToolbarLayoutView;
    @BindView(R.id.header_layout) LinearLayout headerLayoutView;
    @BindView(R.id.coordinateLayout) CoordinatorLayout coordinatorLayoutView;

    /**
     * Set only by a metadata response with a non-empty image URL, and null before that; follow and
     * share pass it on as it is.
     */
    private String stateImageUrl;
    /**
     * Taken from the label name, or from the English label name when the label name is empty; null
     * until metadata arrives.
     */
    private String stateName;
    private String sourcePage;
    private String contentTitle;
    private String contentText;
    /**
     * Read with a default of 0, and 0 means the page was not opened from a notification, so all
     * notification bookkeeping in onCreate is skipped.
     */
    private long notificationId;
    private String notificationFrom;


    /**
     * Fixed carousel slots for this page: product at 0, space topic at 1 and company at 2 (see
     * getCompanyCarouselPosition).
     */
    @Override
    public int getProductCarouselPosition() {
        return 0;
    }

    @Override
    public int getSpaceTopicCarouselPosition() {
        return 1;
    }

    @Override
    public void onCreate() {
        // The theme must be set before setContentView so the layout inflates with it; a night mode
        // value of 0 picks the day theme and any other value picks night.
        if(CountrySharedPreference.getInstance().getNightMode() == 0){
            setTheme(R.style.AppMainTheme);
        }
        else{
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_state_page);
        // The @BindView fields are null until this bind, and updateFollowStatus below writes to
        // the follow button, so binding has to come first.
        ButterKnife.bind(this);

        // sStateId comes from BuildParcelData; with no id, the metadata fetch, the follow state
        // and the open event are skipped, but the feed setup below still runs.
        if(!TextUtils.isEmpty(sStateId)) {
            getStatePageMetaData(sStateId);
            // The first follow state comes from local label data, not from the server, so the
            // button is correct before any response.
            updateFollowStatus(LabelHelper.isFollowing(sStateId, CommunityTypeEnum.STATE));
            Bundle bundle = new Bundle();
            bundle.putString("id", sStateId);
            // The origin is null when the "source.page" extra was absent.
            bundle.putString("origin", sourcePage);
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), bundle);
        }

        TypefaceUtils.setFontSemiBold(stateFollowButtonView, this);

        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();

        // Any failure in notification handling is printed and dropped, so the page still opens and
        // the bus registration after this block still runs.
        try {
            if(notificationId != 0) {
                // Removes the tapped notification from the status bar.
                cancelNotification(notificationId);

                // Click analytics need the serialized notification object; without it the
                // notification is still marked seen and tracked below.
                if(pushNotification != null) {
                    Bundle notificationBundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        notificationBundle.putString("notification_source",notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click",notificationBundle);
                    try {
                        // Given its own try so that a failure here cannot skip marking the
                        // notification as seen.
                        if(getIntent()!=null)
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                new PreferencesDB().updateNotifIsseen(notificationId);
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                }catch (Exception e){
                    e.printStackTrace();
                }

                Utils.trackNotificationAppLaunch(notificationId);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Needed for onPostInfoChanged to receive events; onDestroy undoes it.
        BusHandler.getInstance().getBus().register(this);
    }

    /**
     * Casting the long id to int keeps only its low 32 bits, so the id must match the int the
     * notification was posted with.
     */
    private void cancelNotification(long notifId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.cancel((int)notifId);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View v) {
        onBackPressed();
    }

    @OnClick(R.id.state_follow_btn)
    public void onFollowClicked(){
        CommunityTypeEnum communityTypeEnum = CommunityTypeEnum.STATE;
        // The button's activated flag is the only record of follow state here: not activated means
        // "not following yet", so a tap follows.
        if (!stateFollowButtonView.isActivated()) {
            // stateName and stateImageUrl are null if the metadata has not loaded yet.
            MemberUtils.follow(sStateId, communityTypeEnum, stateName, stateImageUrl, "1", PAGE_NAME);
            // Other screens can learn of the change from this bus event; this activity subscribes
            // only to PostInfoChangedEvent.
            BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
        } else {
            MemberUtils.unfollow(sStateId, communityTypeEnum, PAGE_NAME);
            BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
        }
        // Flips the button right away without waiting for a server result; for example, activated
        // false leads to follow and then updateFollowStatus(true).
        updateFollowStatus(!stateFollowButtonView.isActivated());
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        // Hands the event to the inherited updatePost so the feed can refresh that post.
        updatePost(postInfoChangedEvent);
    }

    @OnClick(R.id.share)
    public void shareStateData() {
        // With no state id, or with any exception while building the payload, the tap does nothing
        // visible.
        if(!TextUtils.isEmpty(sStateId)) {
            try {
                String id = sStateId;
                // If metadata has not loaded, the title is null, and JSONObject.put with a null
                // value removes the key, so "title" is simply left out.
                JSONObject jsonObject = getSharePayload(id, stateName);
                requestToNetWork(jsonObject, id, stateImageUrl, stateName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the POST body for the share link service; communityId repeats the state id, and
     * deviceId and memberId are added only when a profile exists and each value is non-empty.
     */
    private JSONObject getSharePayload(String id, String title) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", prepareShareUrl(id));
        jsonObject.put("pageName", getPageName());
        jsonObject.put("id", id);
        jsonObject.put("title", title);
        jsonObject.put("communityTypeId", LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.STATE));
        jsonObject.put("communityId", id);

        Member member = UserSharedPref.getInstance().getMemberProfile();
        if(member!=null) {
            if(!TextUtils.isEmpty(member.getDeviceId()))
                jsonObject.put("deviceId", member.getDeviceId());

            if(!TextUtils.isEmpty(member.getId()))
                jsonObject.put("memberId", member.getId());
        }
        return jsonObject;
    }

    /**
     * Returns null for an empty id, and the payload then has no "url" key, since put with null
     * removes it; otherwise it appends share tracking parameters and the current user id.
     */
    private String prepareShareUrl(String id) {
        if(TextUtils.isEmpty(id))
            return null;
        return "https://www.newsfeed.example/location/" + id + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId();
    }

    /**
     * Every outcome ends in one NewsShareOthers run with a five-slot array (title, null, image
     * URL, id, null); only a parsed server response can change those values or turn metadata off.
     */
    private void requestToNetWork(JSONObject jsonObject, String sId, String imageUrl, String name) {
        String url = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/utils/sharelink?"+Util.getDefaultParamsOld());
        VolleyJsonObjectRequest jObjRequest = new VolleyJsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                ShareObj shareObj = new Gson().fromJson(response.toString(), ShareObj.class);
                if(shareObj!=null) {
                    // server values win; the local state data fills in whatever is missing
                    boolean isShowMetaData = shareObj.isSkipMetadata()?false:true;
                    String title = shareObj.getTitle();
                    if(TextUtils.isEmpty(title))
                        title = name;

                    String shareImageUrl = shareObj.getImageUrl();
                    if(TextUtils.isEmpty(shareImageUrl))
                        shareImageUrl = imageUrl;

                    String shareId = shareObj.getId();
                    if(TextUtils.isEmpty(shareId))
                        shareId = sId;

                    // "location" is the content type handed to the sharer for state pages.
                    NewsShareOthers dwnldNshare = new NewsShareOthers(SpaceStatePageActivity.this,"location",isShowMetaData);
                    dwnldNshare.execute(new String[]{title, null, shareImageUrl, shareId, null});
                }
                else {
                    // If Gson yields null, the share goes on with the local values and metadata
                    // shown.
                    NewsShareOthers dwnldNshare = new NewsShareOthers(SpaceStatePageActivity.this,"location",true);
                    dwnldNshare.execute(new String[]{name, null, imageUrl, sId, null});
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure still shares, using the local name, image and id as they were
                // when the tap happened.
                NewsShareOthers dwnldNshare = new NewsShareOthers(SpaceStatePageActivity.this,"location",true);
                dwnldNshare.execute(new String[]{name, null, imageUrl, sId, null});
            }
        });
        // Nothing is sent until fire(); the callbacks run later, after the share button handler
        // has returned.
        jObjRequest.fire();

    }

    /**
     * Opens the system chooser for a plain-text share, in a new document task.
     */
    private void shareUrl(String shareBody) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    @Override
    public void BuildParcelData(Intent intentData) {
        if(intentData!=null) {
            Bundle bundle = intentData.getExtras();
            if (bundle != null) {
                sStateId = bundle.getString("state.id");
                sourcePage = bundle.getString("source.page");
                // The title, text and notification source are read from getIntent(), not from
                // intentData, so they come from the activity's current intent.
                contentTitle = getIntent().getStringExtra("content.title");
                contentText = getIntent().getStringExtra("content.text");
                notificationId = bundle.getLong("notification.id", 0L);
                // Stored in the inherited pushNotification field, which onCreate checks before
                // logging the click.
                pushNotification = (PushNotification) bundle.getSerializable("notification.obj");
                notificationFrom = getIntent().getStringExtra("notification_from");
            }
        }
    }

    @Override
    public String getMainFeedUrl(String cursorMark) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/space/state/" + sStateId +  "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, cursorMark, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String cursorMark) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/space/state/" + sStateId + "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, cursorMark, mainFeedQParams);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public int getCompanyCarouselPosition() {
        return 2;
    }

    /**
     * The progress bar shows from here until one of the two callbacks hides it; the header appears
     * only after a response that parses.
     */
    private void getStatePageMetaData(String id) {

        if(metaDataFetchProgressBar!=null)
            metaDataFetchProgressBar.setVisibility(View.VISIBLE);

        String metaDataUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/state/" + id +  "?" + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest jObjRequest = new VolleyJsonObjectRequest(
                Request.Method.GET, metaDataUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if(metaDataFetchProgressBar!=null)
                    metaDataFetchProgressBar.setVisibility(View.GONE);
                try {
                    final StateMetadata stateMetadata = new Gson().fromJson(response.toString(), StateMetadata.class);
                    // Showing the header only at this point keeps an empty header hidden when the
                    // response cannot be used.
                    if (stateMetadata != null) {
                        if(headerLayoutView!=null)
                            headerLayoutView.setVisibility(View.VISIBLE);

                        // An empty image URL keeps the earlier value, which is null on the first
                        // load.
                        if (!TextUtils.isEmpty(stateMetadata.getImageUrl())) {
                            stateImageUrl = stateMetadata.getImageUrl();
                        }
                        // If both the label name and the English name are empty, the name view and
                        // stateName are left unchanged.
                        if (!TextUtils.isEmpty(stateMetadata.getLabelName())) {
                            stateNameTextView.setText(stateMetadata.getLabelName());
                            stateName = stateMetadata.getLabelName();
                        }
                        else if(!TextUtils.isEmpty(stateMetadata.getEnglishLabelName())){
                            stateNameTextView.setText(stateMetadata.getEnglishLabelName());
                            stateName = stateMetadata.getEnglishLabelName();
                        }

                        if(stateMetadata.getStats()!=null) {
                            // Whenever shortCount gives an empty string the view shows "0"; a
                            // missing stats object shows "0" for both counts.
                            if (!TextUtils.isEmpty(Util.shortCount(stateMetadata.getStats().getFollowers()))) {
                                stateFollowersTextView.setText(Util.shortCount(stateMetadata.getStats().getFollowers()));
                            }
                            else {
                                stateFollowersTextView.setText("0");
                            }
                            if (!TextUtils.isEmpty(Util.shortCount(stateMetadata.getStats().getPosts()))) {
                                statePostsTextView.setText(Util.shortCount(stateMetadata.getStats().getPosts()));
                            }
                            else {
                                statePostsTextView.setText("0");
                            }
                        }
                        else {
                            stateFollowersTextView.setText("0");
                            statePostsTextView.setText("0");
                        }
                    }
                }catch (Exception e) {
                    if(metaDataFetchProgressBar!=null)
                        metaDataFetchProgressBar.setVisibility(View.GONE);
                    if(headerLayoutView!=null)
                        headerLayoutView.setVisibility(View.GONE);

                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if(metaDataFetchProgressBar!=null)
                    metaDataFetchProgressBar.setVisibility(View.GONE);
                if(headerLayoutView!=null)
                    headerLayoutView.setVisibility(View.GONE);
            }});
        jObjRequest.fire();

    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        // The download receiver is registered as not exported; both receivers are registered on
        // every resume and removed in onPause, so they are only active while the page is in the
        // foreground.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        registerReceiver(savedBroadcastReceiver, new IntentFilter("SavedPost"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A failed unregister is printed and ignored, so onPause always completes.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if (savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String mFilePath = intent.getStringExtra("video.file.directory");
            final String mFileName = intent.getStringExtra("video.file.name");
            final String pvLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // One notification number serves both the notification and the snackbar action, so
            // they refer to the same entry.
            final int mNotificationNumber = AppMetrics.getInstance().getNotificationNumber();

            Utils.showNotificationShare(SpaceStatePageActivity.this, mFileName, mFilePath, mNotificationNumber, pvLink, postId);
            final String finalMFilePath = mFilePath;
            // A positive duration is read as milliseconds, so this snackbar stays about 25
            // seconds; findViewById returns null if the layout has no constrainLayout view.
            Snackbar snack = Snackbar.make(findViewById(R.id.constrainLayout), getString(R.string.video_download_success) + mFileName, 25000).setAction(getString(R.string.share), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.shareVideo(SpaceStatePageActivity.this, mFileName, finalMFilePath, mNotificationNumber, pvLink, postId);
                }
            }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            // Applies the app's regular font to both the message and the action text inside the
            // snackbar.
            View snackView = snack.getView();
            TextView textView = snackView.findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, SpaceStatePageActivity.this);
            textView = snackView.findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(textView, SpaceStatePageActivity.this);
            snack.show();
        }
    };


    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSaved = intent.getBooleanExtra("is.saved.post", false);
            View view = findViewById(R.id.constrainLayout);
            if(view!=null && isSaved) {
                Snackbar snack = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
                LayoutInflater inflater = getLayoutInflater();
                View view_layout = inflater.inflate(R.layout.snackbar_layout, null);

                Snackbar.SnackbarLayout wrapperLayout = (Snackbar.SnackbarLayout) snack.getView();
                // A transparent background and no padding let the inflated custom layout stand in
                // for the default snackbar look; it is added at index 0.
                wrapperLayout.setBackgroundColor(0);
                wrapperLayout.setPadding(0, 0, 0, 0);

                Button viewAllButton = (Button) view_layout.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(viewAllButton, SpaceStatePageActivity.this);

                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this page's name as the origin to the saved posts page.
                        Intent intent = new Intent(SpaceStatePageActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        // Notch devices skip the custom animation, the same rule onBackPressed
                        // follows.
                        if(!Util.isNotchDevice(SpaceStatePageActivity.this))
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                });

                wrapperLayout.addView(view_layout, 0);
                snack.show();
            }

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!Util.isNotchDevice(this)) {
            // Runs after super so the closing transition replaces the default one.
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    /**
     * Activated true means following, shown as an unfollow label in white; false shows the follow
     * label in blue, and onFollowClicked reads this flag back.
     */
    public void updateFollowStatus(boolean follow) {
        if(follow){
            stateFollowButtonView.setActivated(true);
            stateFollowButtonView.setText(R.string.unfollow);
            stateFollowButtonView.setTextColor(getResources().getColor(R.color.white));
        }
        else {
            stateFollowButtonView.setActivated(false);
            stateFollowButtonView.setText(R.string.channelfollow);
            stateFollowButtonView.setTextColor(getResources().getColor(R.color.blue_color));
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped so that a failed unregister cannot stop super.onDestroy from running.
            BusHandler.getInstance().getBus().unregister(this);
        }catch (Exception e) {}
        super.onDestroy();
    }
}
