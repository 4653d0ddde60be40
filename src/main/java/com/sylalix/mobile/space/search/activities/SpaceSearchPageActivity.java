/*
 * Shows a trending post feed for one space on top of DefaultRecyclerViewActivity, which runs the
 * list. This class supplies the page name, carousel positions and the feed request URLs, built
 * from the space id taken from the launching intent. Tapping the search field opens
 * SpaceAutoCompleteSearchActivity. While resumed, two local broadcast receivers show snackbars:
 * one for a finished video download, with a share action, and one for a saved post, linking to the
 * saved posts screen. Between onCreate and onDestroy the activity is registered on the event bus
 * so post changes elsewhere update this feed.
 */
package com.sylalix.mobile.space.search.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SpaceSearchPageActivity extends DefaultRecyclerViewActivity {

    /**
     * Used as the screen name returned by getScreenName.
     */
    private static final String TAG = SpaceSearchPageActivity.class.getSimpleName();
    /**
     * Also used as the analytics event and screen name, the pagename query parameter, and the
     * origin extras passed to launched activities.
     */
    public static final String PAGE_NAME = "space_search";
    /**
     * Set only in BuildParcelData from the "id" extra; stays null if that extra is absent, and is
     * then sent as null in analytics and in the spaceid parameter.
     */
    private String spaceId;
    private String sourcePage;

    @BindView(R.id.search_news)
    public EditText searchNews;

    @BindView(R.id.mic_icon)
    public ImageView micIcon;

    /**
     * Receives the "DownloadFileService" action while the activity is resumed, and shows both a
     * system notification and a snackbar for the downloaded file.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");

            // One notification number serves both the notification posted here and the snackbar's
            // share action, so both refer to the same notification.
            int notificationId = AppMetrics.getInstance().getNotificationNumber();

            Utils.showNotificationShare(SpaceSearchPageActivity.this, fileName, filePath, notificationId, PVLink, postId);

            final int notificationNumber = notificationId;
            // The duration is given in milliseconds, so the snackbar stays for 25 seconds unless
            // dismissed.
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.topCoordinator), getString(R.string.video_download_success) + fileName, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(SpaceSearchPageActivity.this, fileName, filePath, notificationNumber, PVLink, postId);
                        }
                    });

            snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));

            // Both the message and the action text views are restyled with the regular app font
            // before the snackbar is shown.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, SpaceSearchPageActivity.this);

            TextView actionView = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(actionView, SpaceSearchPageActivity.this);
            snackbar.show();
        }
    };

    /**
     * Shows a snackbar only when the intent carries is.saved.post set to true and the coordinator
     * view exists; otherwise the broadcast is ignored.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            View coordinatorView = findViewById(R.id.topCoordinator);
            if(coordinatorView != null && isSavedPost) {
                // The text is empty because the visible content is the inflated custom layout
                // inserted below; the transparent background and zero padding let that layout fill
                // the snackbar.
                Snackbar snackbar = Snackbar.make(coordinatorView, "", Snackbar.LENGTH_LONG);
                View sView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);

                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);

                Button seeAll = sView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(seeAll, SpaceSearchPageActivity.this);

                seeAll.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SpaceSearchPageActivity.this, SavedPostsActivity.class);
                        // Passes this page's name so the saved posts screen knows where it was
                        // opened from.
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        // The custom open transition is skipped on notch devices, which keep the
                        // default animation.
                        if (!Util.isNotchDevice(SpaceSearchPageActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                snackbarLayout.addView(sView, 0);
                snackbar.show();
            }
        }
    };

    @Override
    public int getCompanyCarouselPosition() {
        // The three carousel positions are fixed here: space topic at 0, company at 1, product at
        // 2.
        return 1;
    }

    @Override
    public int getProductCarouselPosition() {
        return 2;
    }

    @Override
    public int getSpaceTopicCarouselPosition() {
        return 0;
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The close transition is set after super.onBackPressed so it replaces the default
        // animation; as with opening, notch devices keep the default.
        super.onBackPressed();
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void BuildParcelData(Intent data) {
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                sourcePage = extras.getString("source.page");
                spaceId = extras.getString("id");
            }
        }
    }

    @Override
    public void onCreate() {
        // Night mode value 0 selects the day theme and any other value the night theme; the theme
        // is set before setContentView so the layout is inflated with it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_space_search);
        // Must run before the bound fields, such as searchNews below, are used.
        ButterKnife.bind(this);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        // The recycler view and adapter are set up first, then the first feed page is requested.
        loadInitialMainFeed();
        searchNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the search screen with no preset keyword.
                redirectToSpaceSearchKeywordActivity(null);
            }
        });
        Bundle params = new Bundle();
        params.putString("id", spaceId);
        params.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), params);
        // Paired with the unregister in onDestroy; while registered, onPostInfoChanged receives
        // bus events.
        BusHandler.getInstance().getBus().register(this);
    }

    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the two registrations made in onResume; unregisterReceiver throws if a receiver
        // is not registered, and the catch keeps that from crashing the pause.
        try {
            if (broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);

            if(savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from unregistering is ignored, so super.onDestroy always runs.
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // Passes each changed post to updatePost so the shown item reflects the change.
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter("SavedPost"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * query may be null; the keyword and two page-name extras are passed to the auto-complete
     * search screen.
     */
    public void redirectToSpaceSearchKeywordActivity(String query) {
        Intent intent = new Intent(this, SpaceAutoCompleteSearchActivity.class);
        intent.putExtra("search.keyword", query);
        intent.putExtra("source.page", getPageName());
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
    }

    @Override
    public String getMainFeedUrl(String mainUrl) {
        // Each call replaces the shared mainFeedQParams with a fresh list of four parameters; the
        // etag comes from the stored etagOfMainFeed.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        // mainFeedUrl is set to the same fixed endpoint that buildUrl combines with mainUrl and
        // the parameters.
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/space/trending/batch/";
        return Util.buildUrl("https://api.newsapp.example/pvrest-2/restapi/v3/vposts/space/trending/batch/", mainUrl, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String eTag, String pullToRequestUrl) {
        // Same request as getMainFeedUrl except the etag comes from the caller's eTag and the URL
        // is built around pullToRequestUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("etag", eTag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/space/trending/batch/";
        return Util.buildUrl("https://api.newsapp.example/pvrest-2/restapi/v3/vposts/space/trending/batch/", pullToRequestUrl, mainFeedQParams);
    }
}
