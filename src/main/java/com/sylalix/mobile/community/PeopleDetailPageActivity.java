/*
 * Screen that lists "people" cards, supplying the type, texts, response class and feed URLs that
 * SimpleRecyclerViewActivity uses to load and show the feed. onCreate sets the theme from the
 * night-mode preference, inflates and binds the layout, then builds the list and starts the first
 * load. The screen also registers on the Otto event bus, so PostInfoChangedEvent posts reach
 * updatePost until onDestroy unregisters it.
 */
package com.sylalix.mobile.community;

import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class PeopleDetailPageActivity extends SimpleRecyclerViewActivity {
    private static final String TAG = PeopleDetailPageActivity.class.getSimpleName();

    @BindView(R.id.btnBackSearch)
    @Nullable
    public ImageButton backBtn;

    @BindView(R.id.tvKeywordPref)
    @Nullable
    public TextView titleView;

    @BindView(R.id.coordinator)
    @Nullable
    public RelativeLayout rootLayout;

    public String title;
    /**
     * Used as the "pagename" query value in both feed URLs and as the screen name logged on each
     * resume.
     */
    public static final String PAGE_NAME = "people";


    @Override
    public String getCardType() {
        return "people";
    }

    @Override
    public int getNoPostText() {
        return R.string.peoples_not_found;
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.people);
    }

    @Override
    public void onCreate() {
        // The theme must be set before setContentView so the layout inflates with the day or night
        // style; night mode value 0 picks the day theme and any other value picks the night theme.
        int themeState = CountrySharedPreference.getInstance().getNightMode();
        if (themeState == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        setContentView(R.layout.people_recycler_view_layout);
        // Binding must precede the uses of titleView and backBtn below; both are declared
        // @Nullable, so a layout without those ids would leave them null here.
        ButterKnife.bind(this);
        titleView.setText(getHeaderTitle());
        backBtn.setOnClickListener(this);
        // Runs after the views are bound: the recycler and its adapter are set up before
        // loadInitialMainFeed starts filling them.
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is ignored so that super.onDestroy still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost((postInfoChangedEvent));
    }

    @Override
    public String getMainFeedUrl(String qParams) {
        // The parameter list is rebuilt on every call, so the etag and user id are read fresh each
        // time; the etag comes from the last main-feed response held by the base class.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedhost.example/pvrest-2/restapi/dimlabels/localprofiles/batch/";
        return Util.buildUrl(mainFeedUrl, qParams, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String pullToken, String qParams) {
        // Returns null until getMainFeedUrl has stored mainFeedUrl, so a pull before the first
        // load builds no request; afterwards it builds the same URL as the main feed.
        if (TextUtils.isEmpty(mainFeedUrl)) {
            return null;
        }

        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.feedhost.example/pvrest-2/restapi/dimlabels/localprofiles/batch/";
        return Util.buildUrl(mainFeedUrl, qParams, mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return PeopleResponse.class;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
