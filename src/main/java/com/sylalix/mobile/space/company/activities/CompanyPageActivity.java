/*
 * Shows a company's page: a header filled from a company metadata request, follow, share and
 * support buttons, and a post feed whose URLs, payloads and layout constants this activity
 * supplies to BaseCompanyActivity through overrides. BuildParcelData reads the launch extras into
 * fields, and onCreate then starts the metadata request, sets up and loads the feed, records
 * notification-open analytics and registers on the event bus, which onDestroy undoes. Sharing
 * posts a payload to a share-link service and hands the returned title, image and id to
 * NewsShareOthers. The support button first renders a hidden card into a bitmap and shares that
 * with them. Two broadcast receivers, registered in onResume and removed in onPause, show
 * snackbars for finished video downloads and saved posts.
 */
package com.sylalix.mobile.space.company.activities;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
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
import com.sylalix.mobile.customviews.GravityPagerCustomSnapper;
import com.sylalix.mobile.customviews.MenuPopHandler;
import com.sylalix.mobile.customviews.ReadMoreOption;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.recoservice.model.NextBatch;
import com.sylalix.mobile.space.industry.activities.ProductsListActivity;
import com.sylalix.mobile.space.model.CompanyMetadata;
import com.sylalix.mobile.space.model.ShareObj;
import com.sylalix.mobile.space.model.Trend;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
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

/**
 * Company screen built on BaseCompanyActivity: most view fields (buttons, text views, layouts, the
 * recycler view) and feed state such as spaceId, companyId, pushNotification, pbReq and ab are
 * inherited and are only read or assigned here.
 */
public class CompanyPageActivity extends BaseCompanyActivity {

    /**
     * Serves as the log tag and as the screen name returned by getScreenName.
     */
    private static final String TAG = CompanyPageActivity.class.getSimpleName();
    /**
     * Sent as the pagename feed query parameter and used as the analytics page name, the share
     * type and the page name handed to NewsShareOthers.
     */
    private static final String PAGE_NAME = "company";
    /**
     * Start as launch extras. requestCompanyMetaData replaces companyName with the server label
     * name, and both values then feed follow and share calls.
     */
    private String companyName, companyImageUrl;
    private String contentTitle, contentText;
    private String sourcePage;
    /**
     * Zero means the page was not opened from a notification. onCreate skips all notification
     * handling in that case.
     */
    private long notificationId;
    private String notificationFrom;
    private BaseViewHolder<?> forceDetachedViewHolder;
    /**
     * Stays null until a metadata response parses. supportButtonClick and inflateCompanyShareView
     * do nothing while it is null.
     */
    private CompanyMetadata companyMetadataObj;
    /**
     * Created by displayReportPopup at the end of onCreate. Until then clickMoreButton finds it
     * null and shows nothing.
     */
    private MenuPopHandler mSelectMenuPopHandler;
    private int playPosition = -1;

    @Override
    public void BuildParcelData(Intent intent) {
        // Every extra is optional: a null intent or bundle leaves all fields at their defaults,
        // and companyId stays empty, so onCreate skips the metadata request, follow state and
        // tooltip.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                spaceId = bundle.getString("space.id");
                companyId = bundle.getString("id");
                companyName = bundle.getString("name");
                companyImageUrl = bundle.getString("image.url");
                sourcePage = bundle.getString("source.page");
                // These two extras come from getIntent(), the activity's current intent, not from
                // the intent argument, so they can differ if another intent is passed in.
                contentTitle = getIntent().getStringExtra("content.title");
                contentText = getIntent().getStringExtra("content.text");
                // Defaults to 0 when the extra is missing, which onCreate reads as "not opened
                // from a notification".
                notificationId = bundle.getLong("notification.id", 0);
                pushNotification = (PushNotification) bundle.getSerializable("notification.obj");
                notificationFrom = bundle.getString("notification_from");
            }
        }
    }

    @Override
    public boolean isRecoServiceMainFeedApi() {
        // Selects the recommendation-service feed, which posts a JSON body built by
        // getMainFeedAPIPayload instead of using the plain GET batch URL.
        return true;
    }

    @Override
    public String getMainFeedRequestType() {
        // With isRecoServiceMainFeedApi returning true in this class, this always yields "post".
        if (isRecoServiceMainFeedApi()) {
            return "post";
        }
        return "get";
    }

    @Override
    public String getMainFeedUrl(String batchId) {
        // Replaces the shared mainFeedQParams list on every call, so parameters from an earlier
        // page or a pull-to-refresh never carry over into this request.
        mainFeedQParams = new ArrayList<>();
        // Uses the stored main-feed etag. getPullToRequestUrl instead takes the etag as an
        // argument.
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        // Stores the base URL in the inherited mainFeedUrl field before Util.buildUrl combines it
        // with the batch id and the query parameters.
        mainFeedUrl = "https://api.service.example/pvrest-2/restapi/v3/vposts/company/" + companyId + "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
    }

    @Override
    public String getPullToRequestRecoUrl() {
        // Gives the same company feed endpoint as getRecoMainFeedUrl, so a pull-to-refresh only
        // differs through the pulledToRefresh flag in the payload.
        return "https://api.service.example/gateway/v1/reco/party-feed/" + companyId;
    }

    @Override
    public String getPullToRequestUrl(String etag, String batchId) {
        // Same URL shape as getMainFeedUrl, but with the caller's etag, and it also overwrites
        // mainFeedQParams and mainFeedUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        mainFeedUrl = "https://api.service.example/pvrest-2/restapi/v3/vposts/company/" + companyId + "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
    }

    @Override
    public String getRecoMainFeedUrl() {
        return "https://api.service.example/gateway/v1/reco/party-feed/" + companyId;
    }

    @Override
    public String getAlternateFeedListUrl(String type) {
        // No alternate feed list exists for this page: null is returned for every type.
        return null;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        // The screen name is the simple class name, "CompanyPageActivity".
        return TAG;
    }

    @OnClick(R.id.back_button_layout)
    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    @OnClick(R.id.more_button)
    public void clickMoreButton(View button) {
        // The popup handler is only created by displayReportPopup at the end of onCreate, so this
        // null check covers taps that arrive before that.
        if (mSelectMenuPopHandler != null) {
            mSelectMenuPopHandler.showPopupWindow(button, 0, 0, 0, MenuPopHandler.Popup.MARGIN);
            mSelectMenuPopHandler.toggleBright();
        }
    }

    @Override
    public void onCreate() {
        // Runs first so the inherited views and state are ready before they are used below.
        super.onCreate();
        // Everything tied to a specific company (metadata fetch, follow state, open-page
        // analytics, share tooltip) is skipped when no id was passed.
        if (!TextUtils.isEmpty(companyId)) {
            requestCompanyMetaData(companyId);
            // Sets the follow button from LabelHelper's local following list right away, before
            // any network response arrives.
            updateFollowStatus(LabelHelper.isFollowing(companyId, CommunityTypeEnum.COMPANY));
            Bundle bundle = new Bundle();
            bundle.putString("id", companyId);
            bundle.putString("origin", sourcePage);
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME),
                    bundle);
            // Shows the share tooltip only when Utils.displayCompanyShareTooltip allows it for
            // this company. displayToolTip records the id afterwards.
            if (Utils.displayCompanyShareTooltip(companyId)) {
                displayToolTip();
            }
        }
        // Applies the semibold font to the follow and support buttons whether or not a company id
        // is present.
        TypefaceUtils.setFontSemiBold(companyFollowButtonView, this);
        TypefaceUtils.setFontSemiBold(companySupportButtonView, this);
        //recyclerview part
        setRecyclerView();
        // Order matters: the recycler view must exist before the adapter is set up, and the
        // adapter before the first feed batch loads.
        setupAdapter();
        loadInitialMainFeed();
        // The whole notification block sits in a try so any failure there still lets
        // displayReportPopup and the bus registration below run.
        try {
            if (notificationId != 0) {
                // Removes the notification that launched this page from the status bar.
                cancelNotification(notificationId);
                if (pushNotification != null) {
                    // The click event carries the notification's analytics bundle, plus
                    // notification_source when the launcher supplied notification_from.
                    Bundle analyticsBundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        analyticsBundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click",
                            analyticsBundle);
                    // The MoEngage click log has its own try so a failure there does not skip
                    // marking the notification seen and the launch tracking that follow.
                    try {
                        if (getIntent() != null) {
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                PreferencesDB preferencesDB = new PreferencesDB();
                // Marks the stored notification as seen so it no longer counts as unread.
                preferencesDB.updateNotifIsseen(notificationId);
                //MoEngage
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
        displayReportPopup();
        // Registered last, so Otto events such as PostInfoChangedEvent reach onPostInfoChanged
        // only after the feed and adapter exist.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto throws when unregistering an object that was never registered, which happens if
        // onCreate failed before its last line. The try keeps that from stopping super.onDestroy.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unregistering the two receivers here pairs with their registration in onResume, so
        // broadcasts are only handled while the page is in the foreground.
        super.onPause();
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if(savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch (Exception e) {
            // unregisterReceiver throws for a receiver that is not registered. Catching it keeps a
            // failure on the first from escaping onPause, though it also skips the second.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning from another screen counts as a new view.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        // Registered as not exported, so only broadcasts sent from this app reach it. Each resume
        // registers again after onPause removed it.
        ContextCompat.registerReceiver(this, broadcastReceiver,
                new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver,
                new IntentFilter("SavedPost"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. The exit event and the custom close
        // animation are then applied to that finish.
        super.onBackPressed();
        AnalyticsHelper.getInstance().logEvent("trk_company_exit", null);
        // The custom transition is skipped on notch devices, which use the default animation.
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Subscribe
    @Override
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    /**
     * The button's activated state is the only follow state onFollowClicked reads: activated means
     * following, with the unfollow label in white; otherwise the follow label in blue.
     */
    public void updateFollowStatus(boolean isFollowing) {
        if (isFollowing) {
            companyFollowButtonView.setActivated(true);
            companyFollowButtonView.setText(R.string.unfollow);
            companyFollowButtonView.setTextColor(getResources().getColor(R.color.white));
        } else {
            companyFollowButtonView.setActivated(false);
            companyFollowButtonView.setText(R.string.channelfollow);
            companyFollowButtonView.setTextColor(getResources().getColor(R.color.blue_color));
        }
    }

    private void cancelNotification(long notifId) {
        // Used to look up the system NotificationManager.
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
        // NotificationManager.cancel takes an int, so the stored long is narrowed to its low 32
        // bits. For example 4294967297L becomes 1, which only matches if the notification was
        // posted with that int id.
        int notificationId = (int) notifId;
        try {
            mNotificationManager.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the company's space metadata and fills the header from it. On parse failure or
     * network error, parts of the header are hidden instead.
     */
    public void requestCompanyMetaData(String compId) {
        // The progress bar shows while the request runs and is hidden again by every path:
        // success, caught exception and error listener.
        if (metaDataFetchProgressBar != null) {
            metaDataFetchProgressBar.setVisibility(View.VISIBLE);
        }
        // Appends the default query parameters and then the API key to the company URL.
        String url = Util
                .appendApiKey("https://api.service.example/pvrest-2/restapi/v3/spaces/company/" + compId + "?"
                        + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest jsonRequest = new VolleyJsonObjectRequest(0, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (metaDataFetchProgressBar != null) {
                    metaDataFetchProgressBar.setVisibility(View.GONE);
                }
                try {
                    // Gson maps the whole response onto CompanyMetadata. A null result leaves
                    // every view as it was, apart from the progress bar hidden above.
                    CompanyMetadata newsMetaData = new Gson().fromJson(response.toString(),
                            CompanyMetadata.class);
                    if (newsMetaData != null) {
                        companyMetadataObj = newsMetaData;
                        // Overwrites the launch-extra name with the server label name, which
                        // onFollowClicked and the share actions then send.
                        companyName = companyMetadataObj.getLabelName();
                        // The three layouts become visible only once usable metadata has arrived.
                        if (headerLayoutView != null) {
                            headerLayoutView.setVisibility(View.VISIBLE);
                        }
                        if (buttonsLayoutView != null) {
                            buttonsLayoutView.setVisibility(View.VISIBLE);
                        }
                        if (detailsLayoutView != null) {
                            detailsLayoutView.setVisibility(View.VISIBLE);
                        }
                        // Glide rejects loads for a destroyed activity, so each load is guarded in
                        // case the response lands after the page closed.
                        if (Utils.isValidContextForGlide(CompanyPageActivity.this)) {
                            Glide.with(CompanyPageActivity.this)
                                    .setDefaultRequestOptions(Utils.getDisplaySpacePlaceHolder())
                                    .load(companyMetadataObj.getCoverImageUrl())
                                    .error(R.drawable.placeholder_space_community_cards)
                                    .into(companyCoverImageView);
                        }

                        try {
                            // With Util.isShowCOC true, the system-generated notice appears and
                            // its contact link opens the space help page in a custom tab, with
                            // WebviewFallback when no custom-tab browser is available, then logs
                            // trk_help.
                            if (Util.isShowCOC()) {
                                systemGeneratedTextLayout.setVisibility(View.VISIBLE);
                                systemGeneratedTextView.setText(Util.getSystemGeneratedContentCreationText());
                                contactUsTextView.setOnClickListener(v -> {
                                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                                    String url = Util.buildUrl(Util.getSpaceHelpUrl());
                                    CustomTabActivityHelper.openCustomTab(CompanyPageActivity.this, customTabsIntent, Uri.parse(url),
                                            new WebviewFallback());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("origin", getPageName());
                                    AnalyticsHelper.getInstance().logEvent("trk_help", bundle);
                                });
                            } else {
                                systemGeneratedTextLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A failure in the notice block is caught here so the logo, stats,
                            // description and name below still get filled.
                            e.printStackTrace();
                        }
                        if (Utils.isValidContextForGlide(CompanyPageActivity.this)) {
                            Glide.with(CompanyPageActivity.this)
                                    .load(companyMetadataObj.getImageUrl())
                                    .placeholder(R.drawable.default_profile_image)
                                    .error(R.drawable.default_profile_image)
                                    .into(companyImageView);
                        }
                        if (companyMetadataObj.getStats() != null) {
                            // Util.shortCount returning an empty string falls back to "0", as does
                            // missing stats.
                            if (!TextUtils.isEmpty(Util.shortCount(companyMetadataObj.getStats().getFollowers()))) {
                                companyFollowersTextView.setText(Util.shortCount(companyMetadataObj.getStats().getFollowers()));
                            } else {
                                companyFollowersTextView.setText("0");
                            }
                            if (!TextUtils.isEmpty(Util.shortCount(companyMetadataObj.getStats().getPosts()))) {
                                companyPostsTextView.setText(Util.shortCount(companyMetadataObj.getStats().getPosts()));
                            } else {
                                companyPostsTextView.setText("0");
                            }
                        } else {
                            companyFollowersTextView.setText("0");
                            companyPostsTextView.setText("0");
                        }
                        //about description
                        if (!TextUtils.isEmpty(companyMetadataObj.getDescription())) {
                            if (companyAboutTextView != null) {
                                companyAboutTextView.setVisibility(View.VISIBLE);
                                TypefaceUtils.setFontRegular(companyAboutTextView, CompanyPageActivity.this);
                                new ReadMoreOption.Builder(CompanyPageActivity.this)
                                        .textLengthType(3)
                                        .textLength(2)
                                        .moreLabel("...more")
                                        .lessLabel("...less")
                                        .moreLabelColor(getResources().getColor(R.color.blue_color))
                                        .lessLabelColor(getResources().getColor(R.color.blue_color))
                                        .labelUnderLine(false)
                                        .expandAnimation(true)
                                        .build()
                                        .addReadMoreTo(companyAboutTextView,
                                                Utils.setHtmlText(companyMetadataObj.getDescription()),
                                                getPageName(), companyMetadataObj.getLabelName(), companyMetadataObj.getDescription());
                            }
                        } else {
                            companyAboutTextView.setVisibility(View.GONE);
                        }
                        // Prefers the label name and falls back to the English label name. The "#"
                        // prefix is added only when Util.isShowHashTagForCompany is true. With
                        // both names empty the text view keeps its previous text.
                        if (!TextUtils.isEmpty(companyMetadataObj.getLabelName())) {
                            if (Util.isShowHashTagForCompany()) {
                                companyNameTextView.setText("#" + companyMetadataObj.getLabelName());
                            } else {
                                companyNameTextView.setText(companyMetadataObj.getLabelName());
                            }
                        } else if (!TextUtils.isEmpty(companyMetadataObj.getEnglishLabelName())) {
                            if (Util.isShowHashTagForCompany()) {
                                companyNameTextView.setText("#" + companyMetadataObj.getEnglishLabelName());
                            } else {
                                companyNameTextView.setText(companyMetadataObj.getEnglishLabelName());
                            }
                        }
                        // Only the first trend's rank is used. With no trends the rank stays 0 and
                        // the trending row stays hidden.
                        int rank = 0;
                        if (companyMetadataObj.getTrends() != null && companyMetadataObj.getTrends().size() > 0) {
                            Trend trend = companyMetadataObj.getTrends().get(0);
                            rank = trend.getRank();
                        }
                        // The row is shown only when Util.hasCOC is false and the rank is
                        // positive. For example rank 3 shows " #3" and opens the company's product
                        // list on tap.
                        if (!Util.hasCOC()) {
                            if (rank > 0) {
                                trendingAtlayoutView.setVisibility(View.VISIBLE);
                                rankTextView.setText(" #" + rank);
                                trendingAtlayoutView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(CompanyPageActivity.this, ProductsListActivity.class);
                                        intent.putExtra("source.page", getPageName());
                                        intent.putExtra("type", "company");
                                        intent.putExtra("company.id", companyId);
                                        intent.putExtra("origin_previous", getPageName());
                                        startActivity(intent);
                                        if (!Util.isNotchDevice(CompanyPageActivity.this))
                                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                    }
                                });
                            } else {
                                trendingAtlayoutView.setVisibility(View.GONE);
                            }
                        } else {
                            trendingAtlayoutView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while filling the views hides the progress bar, header and
                    // buttons. The details layout may stay visible here, unlike in the error
                    // listener below.
                    if (metaDataFetchProgressBar != null) {
                        metaDataFetchProgressBar.setVisibility(View.GONE);
                    }
                    if (headerLayoutView != null) {
                        headerLayoutView.setVisibility(View.GONE);
                    }
                    if (buttonsLayoutView != null) {
                        buttonsLayoutView.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request hides the progress bar and all three header layouts.
                if (metaDataFetchProgressBar != null) {
                    metaDataFetchProgressBar.setVisibility(View.GONE);
                }
                if (headerLayoutView != null) {
                    headerLayoutView.setVisibility(View.GONE);
                }
                if (buttonsLayoutView != null) {
                    buttonsLayoutView.setVisibility(View.GONE);
                }
                if (detailsLayoutView != null) {
                    detailsLayoutView.setVisibility(View.GONE);
                }
            }
        }
        );
        jsonRequest.fire();
    }

    @OnClick(R.id.follow_button)
    public void onFollowClicked() {
        CommunityTypeEnum communityTypeEnum = CommunityTypeEnum.COMPANY;
        if (!companyFollowButtonView.isActivated()) {
            MemberUtils.follow(companyId, communityTypeEnum, companyName, companyImageUrl,
                    "1", PAGE_NAME);
            // Other bus subscribers learn of the change at once. The event only carries true, not
            // which company changed.
            BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
        } else {
            MemberUtils.unfollow(companyId, communityTypeEnum, PAGE_NAME);
            BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
        }
        // Reads isActivated again before it changes, so the new state is the opposite of the one
        // that chose the action above.
        updateFollowStatus(!companyFollowButtonView.isActivated());
    }

    @OnClick(R.id.share_icon)
    public void shareCompanyData() {
        // Without a company id no share request is sent, but the trk_unified_share event below is
        // still logged.
        if (!TextUtils.isEmpty(companyId)) {
            try {
                // A plain share passes no bitmap. Only the support flow adds a rendered card
                // image.
                JSONObject payLoadJSON = getSharePayload(companyId, companyName);
                requestToNetWork(payLoadJSON, companyId, companyImageUrl, companyName, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", companyId);
        bundle.putString("type", PAGE_NAME);
        bundle.putString("origin", getPageName());
        AnalyticsHelper.getInstance().logEvent("trk_unified_share", bundle);
    }

    @OnClick(R.id.support_button)
    public void supportButtonClick() {
        // Needs the metadata response first because the support card is filled from
        // companyMetadataObj.
        if (companyMetadataObj != null) {
            supportCompanyShareData();
        }
    }

    /**
     * Builds the share-link request body: page name, company id as both id and communityId, the
     * community type id for COMPANY, and the device and member ids when the stored profile has
     * them.
     */
    private JSONObject getSharePayload(String companyId, String companyName) throws JSONException {
        JSONObject payLoadJSON = new JSONObject();
        // prepareShareUrl adds the current user id to the share URL. Callers pass a non-empty
        // companyId here.
        payLoadJSON.put("url", prepareShareUrl(companyId));
        payLoadJSON.put("pageName", getPageName());
        payLoadJSON.put("id", companyId);
        payLoadJSON.put("title", companyName);
        payLoadJSON.put("communityTypeId", LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.COMPANY));
        payLoadJSON.put("communityId", companyId);
        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null) {
            if (!TextUtils.isEmpty(member.getDeviceId())) {
                payLoadJSON.put("deviceId", member.getDeviceId());
            }
            if (!TextUtils.isEmpty(member.getId())) {
                payLoadJSON.put("memberId", member.getId());
            }
        }
        return payLoadJSON;
    }

    private void displayToolTip() {
        try {
            // Posting to the view's queue runs the tooltip after layout, and the window token
            // check skips it if the share button is not attached to a window.
            shareButtonView.post(new Runnable() {
                @Override
                public void run() {
                    if (shareButtonView != null && shareButtonView.getWindowToken() != null) {
                        // The tooltip closes on an outside touch or after 9000 ms, becomes active
                        // after 800 ms and draws an overlay.
                        Tooltip tooltip = new Tooltip.Builder(CompanyPageActivity.this)
                                .anchor(shareButtonView, 0, 0, false)
                                .text(getString(R.string.tap_to_share))
                                .styleId(R.style.ToolTipLayoutCustomStyle)
                                .typeface(Typeface.createFromAsset(getAssets(), "SourceSansPro-Regular.ttf"))
                                .arrow(true)
                                .floatingAnimation(Tooltip.Animation.Companion.getDEFAULT())
                                .closePolicy(new ClosePolicy.Builder().outside(true).build())
                                .showDuration(9000L)
                                .activateDelay(800)
                                .overlay(true)
                                .create();
                        if (shareButtonView != null) {
                            tooltip.show(shareButtonView, Tooltip.Gravity.BOTTOM, true);
                        }
                        // Records the company once the tooltip has been built, even if the share
                        // button became null before show.
                        CountrySharedPreference.getInstance().addCompanyShareTooltip(companyId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the support card with the company logo and names and the user's avatar and name, then
     * captures it as an image for sharing.
     */
    private void inflateCompanyShareView() {
        FrameLayout scrParent = (FrameLayout) findViewById(R.id.support_parent_act);
        final RelativeLayout articleScreenshotLayout = (RelativeLayout) findViewById(R.id.support_display_layout);
        NewCircularImageView companyImage = (NewCircularImageView) findViewById(R.id.company_logo_view);
        TextView companyPrefixName = (TextView) findViewById(R.id.company_prefix);
        NewCircularImageView userImageView = (NewCircularImageView) findViewById(R.id.user_logo);
        TextView userNameTextView = (TextView) findViewById(R.id.user_name);
        TextView supportTextView = (TextView) findViewById(R.id.support_by);
        TextView companyNameView = (TextView) findViewById(R.id.support_company_name);
        TextView downloadTextView = (TextView) findViewById(R.id.download_text);
        RelativeLayout appLayout = (RelativeLayout) findViewById(R.id.app_layout);
        NewCircularImageView appImageView = (NewCircularImageView) findViewById(R.id.app_logo_view);
        TextView appNameTextView = (TextView) findViewById(R.id.app_name);
        TextView toFollowTextView = (TextView) findViewById(R.id.support_text);

        if (companyMetadataObj != null) {
            if (Utils.isValidContextForGlide(this)) {
                Glide.with(this)
                        .load(companyMetadataObj.getImageUrl())
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(companyImage);
            }

            // Without a stored profile the card keeps its default prefix, avatar and name views.
            Member profile = UserSharedPref.getInstance().getMemberProfile();
            if (profile != null) {
                String text = getString(R.string.i);
                text += getString(R.string.comma);
                companyPrefixName.setText(text);
                if (Utils.isValidContextForGlide(this)) {
                    //profile image url
                    Glide.with(this)
                            .load(profile.getImageUrl())
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image)
                            .into(userImageView);
                }
                //profile name
                if (!TextUtils.isEmpty(profile.getName())) {
                    // Hides placeholder account names: for example "Guest", "G_1024" or "g_1024"
                    // hide the name view, while any other non-empty name is shown.
                    if (!"guest".equalsIgnoreCase(profile.getName()) && !profile.getName().startsWith("G_") && !profile.getName().startsWith("g_")) {
                        userNameTextView.setText(profile.getName());
                    } else {
                        userNameTextView.setVisibility(View.GONE);
                    }
                } else {
                    userNameTextView.setVisibility(View.GONE);
                }
            }
            //Support by//
            supportTextView.setText(getString(R.string.support));
            //display company name
            if (!TextUtils.isEmpty(companyMetadataObj.getLabelName())) {
                companyNameView.setText(companyMetadataObj.getLabelName());
            } else if (!TextUtils.isEmpty(companyMetadataObj.getEnglishLabelName())) {
                companyNameView.setText(companyMetadataObj.getEnglishLabelName());
            }
            //To follow to company
            if (!TextUtils.isEmpty(companyMetadataObj.getLabelName())) {
                toFollowTextView.setText(getString(R.string.to_follow) + " " + companyMetadataObj.getLabelName());
            } else if (!TextUtils.isEmpty(companyMetadataObj.getEnglishLabelName())) {
                toFollowTextView.setText(getString(R.string.to_follow) + " " + companyMetadataObj.getEnglishLabelName());
            }

            // INVISIBLE, not GONE, keeps the card laid out with a real size while it stays unseen.
            // loadBitmapFromView returns null for a view of width or height 0.
            scrParent.setVisibility(View.INVISIBLE);

            Handler handler = new Handler();
            // Waits 800 ms so the card can lay out and Glide can load its images before the
            // capture. The card is then set to GONE even when no bitmap could be made.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Bitmap bitmap = loadBitmapFromView(articleScreenshotLayout);
                    // With no bitmap or no company id, nothing is shared. The analytics event from
                    // supportCompanyShareData has still been logged.
                    if (bitmap != null && !TextUtils.isEmpty(companyId)) {
                        try {
                            JSONObject payLoadJSON = getSharePayload(companyId, companyName);
                            String pageTitle = companyName;
                            requestToNetWork(payLoadJSON, companyId, companyImageUrl, pageTitle, bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    scrParent.setVisibility(View.GONE);
                }
            }, 800);
        }
    }

    /**
     * Draws a laid-out view into a new bitmap and returns null for an unmeasured view or a failed
     * allocation.
     */
    public static Bitmap loadBitmapFromView(View v) {
        int height = v.getHeight();
        if (v.getWidth() == 0 || height == 0) {
            return null;
        }
        try {
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 card needs 8,294,400 bytes. An
            // out-of-memory error is not an Exception, so the catch below does not cover it.
            Bitmap b = Bitmap.createBitmap(v.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null) {
                // The background is painted first so the view's content is drawn on top of it.
                bgDrawable.draw(c);
            }
            v.draw(c);
            return b;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void supportCompanyShareData() {
        try {
            // Offline, a toast explains the problem and no card is built, but trk_support is still
            // logged below.
            if (Util.isConnectedToNetwork(this)) {
                inflateCompanyShareView();
            } else {
                Toast.makeText(this, getResources().getString(R.string.please_connect_to_network),
                        Toast.LENGTH_LONG).show();
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", companyId);
            bundle.putString("type", PAGE_NAME);
            bundle.putString("origin", getPageName());
            AnalyticsHelper.getInstance().logEvent("trk_support", bundle);
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    // adding share statement
    private void requestToNetWork(JSONObject payLoadJSON, final String sharedCompanyId, final String sharedCompanyImageUrl,
                                  final String sharedPageTitle, final Bitmap bitmap) {
        // Share-link endpoint with default parameters, to which appendApiKey then adds the API
        // key.
        String shareLinkUrl = "https://api.service.example/pvrest-2/restapi/utils/sharelink?" + Util.getDefaultParamsOld();
        String mainUrl = Util.appendApiKey(shareLinkUrl);
        VolleyJsonObjectRequest jsObjRequest = new VolleyJsonObjectRequest(
                1, mainUrl, payLoadJSON,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The server reply can override the title, image URL and id. Each empty
                        // field falls back to the value passed in, and skipMetadata turns off
                        // metadata in the share.
                        final ShareObj obj = new Gson().fromJson(response.toString(), ShareObj.class);
                        if (obj != null) {
                            boolean includeMetaData = !obj.isSkipMetadata();
                            String sharedTitle = TextUtils.isEmpty(obj.getTitle()) ? sharedPageTitle
                                    : obj.getTitle();
                            String imageUrl = TextUtils.isEmpty(obj.getImageUrl()) ? sharedCompanyImageUrl : obj.getImageUrl();
                            String shareCompanyId = TextUtils.isEmpty(obj.getId()) ? sharedCompanyId : obj.getId();
                            new NewsShareOthers(CompanyPageActivity.this, PAGE_NAME, includeMetaData,
                                    bitmap).execute(sharedTitle, null, imageUrl, shareCompanyId, null);
                        } else {
                            new NewsShareOthers(CompanyPageActivity.this, PAGE_NAME,
                                    true, bitmap).execute(companyName, null, companyImageUrl,
                                    companyId, null);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the share uses the constructor without a bitmap, so a support
                // card image captured earlier is not passed on.
                new NewsShareOthers(CompanyPageActivity.this, PAGE_NAME, true)
                        .execute(companyName, null, companyImageUrl,
                                companyId, null);
            }
        });

        jsObjRequest.fire();
    }

    //RecyclerView View data
    private JSONObject prepareRecoServicePayloadWithNextBath(NextBatch nextBatch, boolean isPullRefresh) {
        // Returns null if any part fails to convert, so the feed request gets no body rather than
        // a partial one.
        JSONObject payLoadJSON = null;
        try {
            // The feed location filter is built from the communities the user selected.
            JSONObject filterJSON = Util
                    .getFeedLocationPayload(UserSharedPref.getInstance().getSelectedCommunities());
            JSONObject userJSON = Util.getUserDetailPayload();
            JSONObject deviceJSON = Util.deviceDetailsJson();
            JSONObject pbGlobalJSON = CountrySharedPreference.getInstance().getPbGlobal();

            payLoadJSON = new JSONObject();
            payLoadJSON.put("device", deviceJSON);
            payLoadJSON.put("feedProperties", filterJSON);
            payLoadJSON.put("user", userJSON);
            // Lets the server tell a pull-to-refresh apart from a paging request at the same URL.
            payLoadJSON.put("pulledToRefresh", isPullRefresh);
            if (nextBatch != null) {
                // Each optional object goes through Gson to a string and back into a JSONObject. A
                // result that is not a JSON object throws JSONException, and the catch then nulls
                // the whole payload.
                String str = new Gson().toJson(nextBatch);
                if (!TextUtils.isEmpty(str)) {
                    JSONObject batchPbReqJSON = new JSONObject(str);
                    payLoadJSON.put("batch", batchPbReqJSON);
                }
            }
            // pbReq and ab are inherited fields and are added only when set.
            if (pbReq != null) {
                String str = new Gson().toJson(pbReq);
                if (!TextUtils.isEmpty(str)) {
                    JSONObject batchPbReqJSON = new JSONObject(str);
                    payLoadJSON.put("pbReq", batchPbReqJSON);
                }
            }
            if (pbGlobalJSON != null) {
                payLoadJSON.put("pbGlobal", pbGlobalJSON);
            }
            if (ab != null) {
                String str = new Gson().toJson(ab);
                if (!TextUtils.isEmpty(str)) {
                    JSONObject batchPbReqJSON = new JSONObject(str);
                    payLoadJSON.put("ab", batchPbReqJSON);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            payLoadJSON = null;
        }
        return payLoadJSON;
    }

    @Override
    public JSONObject getMainFeedAPIPayload(NextBatch nextBatch, boolean isPullRefresh) {
        // Both the first load and paging or pull-to-refresh requests use the same payload builder.
        return prepareRecoServicePayloadWithNextBath(nextBatch, isPullRefresh);
    }

    @Override
    public JSONObject getMainFeedAPIPayload(com.sylalix.mobile.topics.NextBatch nextBatch) {
        // The topics NextBatch variant returns null for every input.
        return null;
    }

    @Override
    public int getInterleaveFeedList1Interval() {
        // Supplies the value 2 for both the interleave interval and its start position.
        return 2;
    }

    @Override
    public int getInterleaveFeedList1StartPosition() {
        return 2;
    }

    @Override
    public int getProductCarouselPosition() {
        // Supplies position 0 for the product carousel.
        return 0;
    }

    private void addSnapForRecyclerView() {
        // Clears any existing fling listener first, since attaching a snap helper to a recycler
        // view that already has one throws. Item animations are turned off as well.
        mRecyclerView.setOnFlingListener(null);
        mRecyclerView.setItemAnimator(null);
        GravityPagerCustomSnapper helper = new GravityPagerCustomSnapper();
        helper.attachToRecyclerView(mRecyclerView);
    }

    private void displayReportPopup() {
        // The menu's only action opens the space help page in a custom tab, with WebviewFallback
        // when no custom-tab browser is available, and logs trk_help with this page as origin.
        mSelectMenuPopHandler = new MenuPopHandler(
                CompanyPageActivity.this,
                () -> {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    String url = Util.buildUrl(Util.getSpaceHelpUrl());
                    CustomTabActivityHelper.openCustomTab(CompanyPageActivity.this, customTabsIntent, Uri.parse(url),
                            new WebviewFallback());
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", getPageName());
                    AnalyticsHelper.getInstance().logEvent("trk_help", bundle);
                });
    }

    private String prepareShareUrl(String companyId) {
        // Returns null for an empty id. Otherwise the link carries share UTM tags and the current
        // user id.
        if (!TextUtils.isEmpty(companyId)) {
            return "https://www.service.example/co/" + companyId + "?utm_source=share&utm_medium=android"
                    + "&userid=" + AppContext.getCurrentUserId();
        }
        return null;
    }

    /**
     * Handles the app's "DownloadFileService" broadcast: it posts a share notification for the
     * downloaded video and shows a 25000 ms snackbar whose Share action shares the same file.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String shareLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // A fresh number from AppMetrics for each broadcast, and the same value goes to both
            // the notification and the snackbar action so they refer to one notification.
            final int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(CompanyPageActivity.this, fileName, filePath, notificationId, shareLink, postId);
            Snackbar snackbarSettings = Snackbar.make(findViewById(R.id.constrainLayout),
                    getString(R.string.video_download_success) + fileName, 25000)
                    .setAction(getString(R.string.share),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Utils.shareVideo(CompanyPageActivity.this, fileName, filePath, notificationId, shareLink, postId);
                                }
                            })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            // The snackbar's own text and action views are found by Material's ids so the app font
            // can be applied to both.
            TextView snackbarText = (TextView) snackbarSettings.getView().findViewById(
                    com.google.android.material.R.id.snackbar_text);
            TypefaceUtils.setFontRegular(snackbarText, CompanyPageActivity.this);
            TextView snackbarActionView = (TextView) snackbarSettings.getView().findViewById(
                    com.google.android.material.R.id.snackbar_action);
            TypefaceUtils.setFontRegular(snackbarActionView, CompanyPageActivity.this);
            snackbarSettings.show();
        }
    };

    /**
     * Handles the app's "SavedPost" broadcast and only reacts when is.saved.post is true and the
     * page root view exists.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSaved = intent.getBooleanExtra("is.saved.post", false);
            View view = findViewById(R.id.constrainLayout);
            if (view != null && isSaved) {
                // Starts from an empty snackbar whose background is transparent and padding zero,
                // so only the inflated custom layout is visible.
                Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
                View snackView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setPadding(0, 0, 0, 0);

                Button button = snackView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(button, CompanyPageActivity.this);
                // The custom layout's button opens the saved posts list with this page as
                // origin_previous.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CompanyPageActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        if (!Util.isNotchDevice(CompanyPageActivity.this))
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                });
                // Index 0 places the custom view before the snackbar's default content.
                layout.addView(snackView, 0);
                snackbar.show();
            }
        }
    };
}
