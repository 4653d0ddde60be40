/*
 * Shows the post feed for one tag on top of a recycler-view base activity, which does the loading;
 * this class gives it the feed URLs, query parameters and a JSON request body built from the
 * extras that BuildParcelData stores. onCreate relies on those fields. It sets the theme, binds
 * views, and resolves the header title, fetching it from the server when only a tag id is known.
 * It then starts the first feed load, sets the follow button from the stored follow state and
 * registers on the event bus. A notification launch is cancelled and logged. Two broadcast
 * receivers are registered in onResume and removed in onPause, and they show snackbars for
 * finished video downloads and saved posts.
 */
package com.sylalix.mobile.detailed;

import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.PostTypeTagModel;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.other.AutoPlaySnapperSimpleRecyclerViewActivity;
import com.sylalix.mobile.other.ShareDialogFragment;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.recoservice.model.NextBatch;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TagActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {

    public static final String PAGE_NAME = "tag_activity";
    private final static String TAG = TagActivity.class.getSimpleName();
    /**
     * Copied from the launch intent's extras in BuildParcelData, so any of these is null when its
     * extra was absent.
     */
    String tagId;
    String locationId;
    String locationTypeId;
    String genreId;
    String keyword;
    String subTitle;
    String imageUrl;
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
     * Resolved in onCreate from communityTypeId, falling back to TOPIC, and passed to every
     * follow, unfollow and follow-state lookup.
     */
    private CommunityTypeEnum communityTypeEnum;
    private String communityTypeId;
    /**
     * Only ever set to true, inside updateFollowStatus; onCreate reads it after that call to skip
     * the follow tooltip for a followed tag.
     */
    private boolean isFollowedFlag = false;
    /**
     * Zero means the screen was not opened from a notification, and onCreate then skips all
     * notification handling.
     */
    private long notificationId;
    private String notificationFrom;
    private String contentTitle, contentText;
    /**
     * Defaults to -1 when no position extra was sent, and is passed unchanged in follow and
     * unfollow bus events.
     */
    private int positionInList;

    @Override
    public void BuildParcelData(Intent intentData) {
        // A null intent leaves every field at its default.
        if (intentData != null) {
            Bundle bundle = intentData.getExtras();

            tagId = bundle.getString("tag.id");
            title = bundle.getString("key.title");
            locationTypeId = bundle.getString("location.type.id");
            locationId = bundle.getString("location.id");
            genreId = bundle.getString("genreid");
            subTitle = bundle.getString("type");
            // A missing position gives -1 rather than 0, so a real first row is not confused with
            // no row.
            positionInList = bundle.getInt("post.position.in.list", -1);
            communityTypeId = bundle.getString("tag.community.type.id");
            imageUrl = bundle.getString("image.url");
            keyword = bundle.getString("keyword");
            sourcePage = bundle.getString("source.page");
            // These two are read from the activity's current intent, not from the intentData
            // argument.
            contentTitle = getIntent().getStringExtra("content.title");
            contentText = getIntent().getStringExtra("content.text");

            // A missing id gives 0, which onCreate treats as not launched from a notification.
            notificationId = bundle.getLong("notification.id", 0);
            pushNotification = (PushNotification) bundle.getSerializable("notification.obj");
            notificationFrom = bundle.getString("notification_from");
        }
    }

    @Override
    public void addContentParams() {

        // Adds the current title as a tag parameter, e.g. title "cricket" adds "tag=cricket";
        // nothing is added before the adapter exists.
        if (mAdapter != null) {
            mAdapter.addParams("tag=" + title);
        }
    }

    @Override
    public String getHeaderTitle() {
        // Joins title and type, e.g. "cricket" and "news" give "cricket - news". With no type the
        // bare title is returned, which may be null. With no title the bare title is returned too.
        if (!TextUtils.isEmpty(subTitle) && !TextUtils.isEmpty(title)) {
            StringBuilder sbStr = new StringBuilder();
            sbStr.append(title);
            sbStr.append(" - ");
            sbStr.append(subTitle);
            return sbStr.toString();
        } else {
            return title;
        }
    }

    @Override
    public boolean isRecoServiceMainFeedApi() {
        // Because this is always true, the base uses the POST request type and the JSON payload
        // below.
        return true;
    }

    @Override
    public String getMainFeedRequestType() {
        return isRecoServiceMainFeedApi() ? "post" : "get";
    }

    @Override
    public JSONObject getMainFeedAPIPayload(NextBatch nextbatch, boolean isRefreshing) {
        // May return null when building the JSON fails.
        return prepareRecoServicePayloadWithNextBath(nextbatch, isRefreshing);
    }

    @Override
    public String getMainFeedUrl(String batch) {

        // Builds a fresh list on each call so parameters from an earlier call do not pile up; the
        // list and mainFeedUrl are shared with getPullToRequestUrl. The tag id goes out as both id
        // and tagid. Example: tagId "42", genreId "7" and no location give id=42, tagid=42, the
        // stored etag, pagename=tag_activity and genre=7 on the tagged endpoint.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("id", tagId));
        mainFeedQParams.add(Util.getNameValuePair("tagid", tagId));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        if (!TextUtils.isEmpty(genreId)) {
            mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        }

        if (!TextUtils.isEmpty(keyword)) {
            mainFeedQParams.add(Util.getNameValuePair("keyword", keyword));
        }

        // An empty location id selects the tagged-posts endpoint. Otherwise the unified location
        // endpoint is used and a locations parameter is added.
        if (TextUtils.isEmpty(locationId)) {
            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/tagged/batch/";
        } else {
            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/unifiedlocation/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("locations", locationId));
        }

        return Util.buildUrl(mainFeedUrl, batch, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String updatedETag, String batch) {

        // Same parameters and endpoint choice as getMainFeedUrl, except that the etag is the
        // updatedETag passed in instead of the stored etagOfMainFeed.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("id", tagId));
        mainFeedQParams.add(Util.getNameValuePair("tagid", tagId));
        mainFeedQParams.add(Util.getNameValuePair("etag", updatedETag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        if (!TextUtils.isEmpty(genreId)) {
            mainFeedQParams.add(Util.getNameValuePair("genre", genreId));
        }

        if (!TextUtils.isEmpty(keyword)) {
            mainFeedQParams.add(Util.getNameValuePair("keyword", keyword));
        }

        if (TextUtils.isEmpty(locationId)) {
            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/tagged/batch/";
        } else {
            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/unifiedlocation/latest/batch/";
            mainFeedQParams.add(Util.getNameValuePair("locations", locationId));
        }

        return Util.buildUrl(mainFeedUrl, batch, mainFeedQParams);
    }

    @Override
    public void onCreate() {
        // Night mode 0 picks the day theme. The theme has to be set before setContentView inflates
        // the layout.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.default_without_header_recycler_view_layout);
        // Fills the @BindView fields and wires the click handlers; every view access below depends
        // on this having run first.
        ButterKnife.bind(this);

        backBtn.setOnClickListener(this);

        String headerTitle = getHeaderTitle();
        // With no title but a known tag id, the label is fetched and titleView is filled when the
        // reply arrives. When both are empty the title view is left untouched.
        if (TextUtils.isEmpty(headerTitle) && !TextUtils.isEmpty(tagId)) {
            requestTagTitle();
        } else {
            if (!TextUtils.isEmpty(headerTitle)) {
                // Upper-cases only the first character, e.g. "cricket - news" is shown as
                // "#Cricket - news".
                headerTitle = headerTitle.substring(0, 1).toUpperCase() + headerTitle.substring(1);
                titleView.setText("#" + headerTitle);
            }
        }

        // The recycler view and adapter must exist before the first feed load fills them.
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();

        if (!TextUtils.isEmpty(communityTypeId)) {
            communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(communityTypeId);
        }
        // A missing type id or an id that maps to OTHER both end as TOPIC, so follow calls always
        // get a concrete type.
        if (TextUtils.isEmpty(communityTypeId) || CommunityTypeEnum.OTHER == communityTypeEnum) {
            communityTypeEnum = CommunityTypeEnum.TOPIC;
        }
        updateFollowStatus(LabelHelper.isFollowing(tagId, communityTypeEnum));
        // Registration lets the @Subscribe handler onPostInfoChanged receive post updates.
        BusHandler.getInstance().getBus().register(this);

        Bundle analyticsData = new Bundle();
        analyticsData.putString("id", tagId);
        analyticsData.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logEvent("trk_tag_activity", analyticsData);

        // Any failure in this block is caught so that onCreate goes on to the tooltip check.
        try {
            if (notificationId != 0) {
                cancelNotification(notificationId);
                if (pushNotification != null) {
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        bundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);

                    try {
                        if (getIntent() != null) {
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Marks the stored notification as seen, using the same id as the cancel above.
                PreferencesDB preferencesDB = new PreferencesDB();
                preferencesDB.updateNotifIsseen(notificationId);
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Utils.trackNotificationAppLaunch(notificationId);
            }
        } catch (Exception e) {
        }
        // Shown only while the preference flag is still set and the tag is not already followed.
        if (CountrySharedPreference.getInstance().isTagFollowToolTip() && !isFollowedFlag) {
            displayToolTip();
        }
    }

    /**
     * Posting to the button's queue delays the work until the button is laid out. The window-token
     * check drops it if the view has been detached or cleared by then. The tooltip points below
     * the button, appears after 800 ms, stays for 9 seconds and closes on an outside touch.
     */
    private void displayToolTip() {
        try {
            if (followButtonView != null) {
                followButtonView.post(() -> {

                    if (followButtonView == null || followButtonView.getWindowToken() == null) {
                        return;
                    }

                    Tooltip tooltip = new Tooltip.Builder(TagActivity.this)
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

                    ImageButton current = followButtonView;
                    if (current != null) {
                        tooltip.show(current, Tooltip.Gravity.BOTTOM, true);
                    }
                    // Clears the preference so later visits to any tag screen skip the tooltip.
                    CountrySharedPreference.getInstance().setTagFollowToolTip(false);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines device, feed-location (from the user's selected communities) and user details with
     * the pull-to-refresh flag. The optional batch, pbReq, pbGlobal and ab entries are added only
     * when present. Gson turns the batch, pbReq and ab objects into JSON text, which is parsed
     * back into a JSONObject so it nests as an object rather than as a quoted string. Returns null
     * if any JSONException occurs.
     */
    private JSONObject prepareRecoServicePayloadWithNextBath(NextBatch nextBatch, boolean isPull) {
        try {
            JSONObject feedLocationPayload = Util.getFeedLocationPayload(UserSharedPref.getInstance().getSelectedCommunities());
            JSONObject userDetailsPayload = Util.getUserDetailPayload();
            JSONObject deviceDetailsJson = Util.deviceDetailsJson();
            JSONObject prebidTaskPayload = CountrySharedPreference.getInstance().getPbGlobal();

            final JSONObject payload = new JSONObject();
            payload.put("device", deviceDetailsJson);
            payload.put("feedProperties", feedLocationPayload);
            payload.put("user", userDetailsPayload);
            payload.put("pulledToRefresh", isPull);
            if (nextBatch != null) {
                String nextBatchJsonString = new Gson().toJson(nextBatch);
                if (!TextUtils.isEmpty(nextBatchJsonString)) {
                    JSONObject nextBatchJson = new JSONObject(nextBatchJsonString);
                    payload.put("batch", nextBatchJson);
                }
            }
            if (pbReq != null) {
                String pbReqJsonString = new Gson().toJson(pbReq);
                if (!TextUtils.isEmpty(pbReqJsonString)) {
                    JSONObject pbReqJson = new JSONObject(pbReqJsonString);
                    payload.put("pbReq", pbReqJson);
                }
            }
            if (prebidTaskPayload != null) {
                payload.put("pbGlobal", prebidTaskPayload);
            }
            if (ab != null) {
                String abJsonString = new Gson().toJson(ab);
                if (!TextUtils.isEmpty(abJsonString)) {
                    JSONObject abJson = new JSONObject(abJsonString);
                    payload.put("ab", abJson);
                }
            }
            return payload;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getPullToRequestRecoUrl() {
        // Pull-to-refresh and the main feed use the same tag-feed address, with the tag id as its
        // last path segment.
        return "https://api.newsfeed.example/gateway/v1/reco/tag-feed/" + tagId;
    }

    @Override
    public String getRecoMainFeedUrl() {
        return "https://api.newsfeed.example/gateway/v1/reco/tag-feed/" + tagId;
    }

    private void cancelNotification(long notificationId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The cast keeps only the low 32 bits of the long id, e.g. 4294967297 becomes 1.
        int id = (int) notificationId;
        try {
            manager.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    @OnClick(R.id.follow_btn)
    public void onFollowClicked() {
        // The button's activated state holds the follow state. Not activated means this tap
        // follows, shows a toast and posts FollowEventChanged; otherwise it unfollows and posts
        // UnFollowEventChanged.
        if (!followButtonView.isActivated()) {
            CustomToast.makeText(this, getString(R.string.follow_text, title), Toast.LENGTH_LONG, 1).show();
            MemberUtils.follow(tagId, communityTypeEnum, title, imageUrl, "1", "tag_activity");
            BusHandler.getInstance().getBus().post(new FollowEventChanged(true, positionInList));
        } else {
            MemberUtils.unfollow(tagId, communityTypeEnum, "tag_activity");
            BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true, positionInList));
        }
        // Reads the activated state before updateFollowStatus changes it, so the button flips to
        // the opposite state.
        updateFollowStatus(!followButtonView.isActivated());
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Undoes the registrations made in onResume. Exceptions are caught, since
            // unregisterReceiver throws for a receiver that is not registered.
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
    @Override
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // Runs for every PostInfoChangedEvent on the bus after onCreate registers this activity,
        // and passes it to the base activity's updatePost.
        updatePost(event);
    }

    private void requestTagTitle() {
        // Fetches the tag item by id with the default parameters and API key appended.
        String getURL = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/tags/item/" + tagId + "?" + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(0, getURL, null, response -> {
            try {
                // A null reply, an unparsable model or an empty label all fall back to "Topic". If
                // parsing throws, title keeps its earlier value and is shown as it is.
                if (response == null) {
                    title = "Topic";
                } else {
                    PostTypeTagModel model = new Gson().fromJson(response.toString(), PostTypeTagModel.class);
                    if (model == null || TextUtils.isEmpty(model.getLabelName())) {
                        title = "Topic";
                    } else {
                        title = model.getLabelName();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            titleView.setText("#" + title);
            titleView.setVisibility(View.VISIBLE);

        }, error -> {
            // A network or server error also falls back to "Topic", so the header never stays
            // blank after the request.
            title = "Topic";
            titleView.setText("#" + title);
            titleView.setVisibility(View.VISIBLE);
            Timber.d(error.getMessage());
        });
        volleyJsonObjectRequest.fire();
    }

    @OnClick(R.id.share)
    public void shareProfileData() {
        // The tag id goes into the "post.id" argument, and only non-empty values are added, so
        // missing ones are simply absent from the bundle.
        DialogFragment fragment = new ShareDialogFragment("tag", "tag_activity", sourcePage);
        fragment.setStyle(android.R.style.Theme_Black_NoTitleBar, android.R.style.Theme_Black_NoTitleBar);
        Bundle args = new Bundle();

        if (!TextUtils.isEmpty(tagId))
            args.putString("post.id", tagId);
        if (!TextUtils.isEmpty(imageUrl))
            args.putString("image.url", imageUrl);
        if (!TextUtils.isEmpty(title))
            args.putString("title", title);
        fragment.setArguments(args);
        fragment.show(getFragmentManager(), "share");
    }

    /**
     * Receives the "DownloadFileService" broadcast for a finished video download. It posts a
     * system notification and a 25-second snackbar whose Share action reuses the same file, link,
     * post id and notification number.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String fileLocation = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String sharePvlink = intent.getStringExtra("share.pvlink");
            final String pvId = intent.getStringExtra("post.id");
            // Read once, so the notification and the snackbar's share action use the same number.
            final int notificationNumber = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(TagActivity.this, fileName, fileLocation, notificationNumber, sharePvlink, pvId);

            final String location = fileLocation;
            Snackbar sbar = Snackbar.make(findViewById(R.id.coordinator), getString(R.string.video_download_success) + fileName, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        public void onClick(View v) {
                            Utils.shareVideo(TagActivity.this, fileName, location, notificationNumber, sharePvlink, pvId);
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            TextView textView = sbar.getView().findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, TagActivity.this);
            TextView snackbarActionTextView = sbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(snackbarActionTextView, TagActivity.this);
            sbar.show();
        }
    };

    /**
     * Receives the "SavedPost" broadcast and does nothing unless the post was saved and the
     * coordinator view exists. It shows a long snackbar whose content is replaced by a custom
     * layout on a transparent, unpadded background, and its button opens the saved-posts screen.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSaved = intent.getBooleanExtra("is.saved.post", false);
            View coordinatorLayoutView = findViewById(R.id.coordinator);
            if (coordinatorLayoutView == null || !isSaved) {
                return;
            }
            Snackbar snackbar = Snackbar.make(coordinatorLayoutView, "", Snackbar.LENGTH_LONG);
            View customSnackView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            snackbarLayout.setPadding(0, 0, 0, 0);
            Button viewAllBtn = customSnackView.findViewById(R.id.view_all_bt);
            TypefaceUtils.setFontSemiBold(viewAllBtn, TagActivity.this);
            viewAllBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TagActivity.this, SavedPostsActivity.class);
                    intent.putExtra("origin_previous", getPageName());
                    startActivity(intent);
                    // The custom open and close animation is skipped on devices that Util reports
                    // as notched.
                    if (!Util.isNotchDevice(TagActivity.this))
                        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            });
            snackbarLayout.addView(customSnackView, 0);
            snackbar.show();
        }
    };

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        // Tells the base to load the next batch when the user pulls to refresh.
        return true;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        // Returns the simple class name, "TagActivity".
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first creation.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        // Registered while the screen is resumed; onPause unregisters them.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter("SavedPost"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Stores the state in the button's activated flag, which onFollowClicked reads back. A
     * followed tag shows the unfollow icon and an unfollowed tag shows the follow icon, each in
     * its day (night mode 0) or night variant.
     */
    public void updateFollowStatus(boolean isFollowed) {
        if (isFollowed) {
            isFollowedFlag = isFollowed;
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

}
