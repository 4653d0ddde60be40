/*
 * Shows a recycler-view feed of news notifications for the current member. It sets a day or night
 * theme, binds views, and calls updateNotifIsseen on the preferences database. It then resolves a
 * latitude and longitude and either shows offline data or requests the first page from the
 * network. Both feed URLs carry the member id, page name, etag and coordinates. While the activity
 * is alive it listens on the event bus for post changes and passes them to updatePost.
 */
package com.sylalix.mobile.home.navigation.notifications.activity;

import android.text.TextUtils;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.home.common.fragments.WrapContentLinearLayoutManager;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class NotificationsListActivity extends DefaultRecyclerViewActivity {
    private static final String SCREEN_NAME = NotificationsListActivity.class.getSimpleName();
    public static final String PAGE_NAME = "notification_detail_page";
    /**
     * Set in loadFeed and sent as query parameters. If neither location source has a value, they
     * stay null.
     */
    public String latitude, longitude;

    /**
     * Kept as a field after onCreate takes the singleton, so later code can reach it.
     */
    public PreferencesDB preferencesDB;

    @BindView(R.id.back_btn)
    public ImageButton backButton;

    @Override
    public String getCardType() {
        return "small";
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.txtnotification);
    }

    /**
     * Replaces the inherited query parameter list on every call. It uses the stored etagOfMainFeed
     * and also overwrites mainFeedUrl, so any later read of those fields sees this request's
     * values.
     */
    @Override
    public String getMainFeedUrl(String additionalParams) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        mainFeedUrl = "https://api.newsfeed.example/rest-2/restapi/notifications/news/member/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, additionalParams, mainFeedQParams);
    }

    /**
     * Differs from getMainFeedUrl only in taking the etag from the caller instead of
     * etagOfMainFeed. The path and the other parameters are the same.
     */
    @Override
    public String getPullToRequestUrl(String etag, String additionalParams) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        mainFeedUrl = "https://api.newsfeed.example/rest-2/restapi/notifications/news/member/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, additionalParams, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onBackPressed() {
        // Devices with a notch skip the custom close animation and use the default transition.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    /**
     * The theme must be set before setContentView so the layout inflates with the right style.
     * Binding must come before loadFeed, which uses backButton.
     */
    @Override
    public void onCreate() {
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_notifications_list);
        ButterKnife.bind(this);
        preferencesDB = PreferencesDB.getInstance();
        preferencesDB.updateNotifIsseen();
        loadFeed();
    }

    /**
     * The order matters. The layout manager is attached before the adapter is set up, and the
     * coordinates are resolved before the first load, because the feed URLs read latitude and
     * longitude.
     */
    private void loadFeed() {
        backButton.setOnClickListener(this);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());
        layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        setRecyclerView();
        setupAdapter();
        // A non-empty latitude from the current location results wins. Otherwise it falls back to
        // the member profile. If both fail, for example an empty location result and no profile,
        // the field keeps its previous value.
        if (!TextUtils.isEmpty(LocationResults.getInstance().getLatitude()) && LocationResults.getInstance().getLatitude() != null) {
            latitude = LocationResults.getInstance().getLatitude();
        } else if (UserSharedPref.getInstance().getMemberProfile() != null) {
            latitude = UserSharedPref.getInstance().getMemberProfile().getLatitude();
        }

        if (!TextUtils.isEmpty(LocationResults.getInstance().getLongitude()) && LocationResults.getInstance().getLongitude() != null) {
            longitude = LocationResults.getInstance().getLongitude();
        } else if (UserSharedPref.getInstance().getMemberProfile() != null) {
            longitude = UserSharedPref.getInstance().getMemberProfile().getLongitude();
        }
        // Without a network connection, only offline data is shown and no initial request is made.
        if (!Util.isConnectedToNetwork(this)) {
            displayOfflineData();
        } else {
            loadInitialMainFeed();
        }
        // Registration comes last, after setup, so onPostInfoChanged only fires once the adapter
        // exists.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering is wrapped because the Otto bus throws if this object was never
        // registered, for example when onCreate failed before loadFeed finished.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * Otto calls this for each posted PostInfoChangedEvent while the activity is registered.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }
}
