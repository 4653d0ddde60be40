/*
 * Tab screen for nearby content, with a Nearby Communities tab and a Nearby People tab below a
 * collapsing header. onCreate sets the theme and layout, reads title, description, source page and
 * type from the launching intent, binds views and passes the last known location from
 * LocationResults to the tab base class. The floating button opens post-type selection, each
 * resume logs a screen view, and going back from an "unknown" source restarts HomeActivity on its
 * vibe tab.
 */
package com.sylalix.mobile.home.headernavigation;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityTabActivity extends SimpleTabActivity {

    private static final String SCREEN_NAME = CommunityTabActivity.class.getSimpleName();

    @BindView(R.id.back_button)
    public ImageButton backButton;
    @BindView(R.id.header_title)
    public TextView expandedTextView;
    @BindView(R.id.collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.post_floating)
    public FloatingActionButton postFloatingButton;
    @BindView(R.id.progressBarBottom)
    RelativeLayout progressBar;
    public boolean show = false;

    private String title;
    private String description;
    private String sourcePage;
    private String type;
    private static final int REQ_PERMISSION_CODE = 1112;
    private static final int REQUEST_LOCATION = 1113;
    private String locationName;
    private String latitude;
    private String longitude;
    public static final String PAGE_NAME = "nearby_community";
    /**
     * Reads from getIntent() rather than the data argument. A missing or empty description falls
     * back to the nearby_subtitle string; title may stay null.
     */
    @Override
    public void BuildParcelData(Intent data) {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("key.title");
            description = getIntent().getStringExtra("text");
            sourcePage = getIntent().getStringExtra("source.page");
            type = getIntent().getStringExtra("type");
            if (TextUtils.isEmpty(description)) {
                description = getResources().getString(R.string.nearby_subtitle);
            }
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public List<Object> getDefaultTabs() {
        List<Object> tabs = new ArrayList<>();
        tabs.add(TabEnum.NEARBY_COMMUNITIES);
        tabs.add(TabEnum.NEARBY_PEOPLE);
        return tabs;
    }

    @Override
    public void onBackPressed() {
        // "unknown" is compared ignoring case. The NEW_TASK and CLEAR_TASK flags start
        // HomeActivity as the root of a fresh task; this activity then finishes in every case.
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering with the bus is swallowed, so super.onDestroy() always
        // runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    @Override
    public void onCreate() {

        // Theme before setContentView so the inflated layout uses it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_community_tab);

        // Intent extras are read before updateHeader, which needs the title.
        BuildParcelData(getIntent());
        ButterKnife.bind(this);
        // Resets the app bar's alpha to 1 on every offset change, keeping it fully opaque while it
        // collapses or expands.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout_, int verticalOffset) {
                appBarLayout_.setAlpha(1);
            }
        });
        LocationResults locationResults = LocationResults.getInstance();
        if (locationResults != null) {
            // Copying depends only on latitude being non-empty; the check below then requires both
            // values before they reach the base class.
            if (!TextUtils.isEmpty(locationResults.getLatitude())) {
                latitude = locationResults.getLatitude();
                longitude = locationResults.getLongitude();
            }
        }
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            this.setLatitude(latitude);
            this.setLongitude(longitude);
        }
        updateHeader();
        // This default is applied after updateHeader has run, so it does not reach the header; it
        // is used later as the analytics dim1 value.
        if (TextUtils.isEmpty(title)) {
            title = "Community";
        }
        // Set directly instead of through a binding annotation; a click goes through this
        // activity's onBackPressed logic.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Utils.setStatusBarColor(getResources().getColor(R.color.app_gray_one), getWindow());


    }


    @OnClick(R.id.post_floating)
    public void onGroupFABClick() {
        Intent intent = new Intent(this, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    /**
     * Sets the title only when one was given; colours, the language-specific regular typeface and
     * the scrim colour are applied in every case.
     */
    private void updateHeader() {
        if (!TextUtils.isEmpty(title)) {
            collapsingToolbarLayout.setTitle(title);
            expandedTextView.setText(title);
        }
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));
        Typeface customThin = TypefaceUtils.getFontRegular(this, String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        collapsingToolbarLayout.setExpandedTitleTypeface(customThin);
        collapsingToolbarLayout.setCollapsedTitleTypeface(customThin);
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.hometitleopacity45));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen type is "explore" when the intent's type is "navigator" and "nearbycommunity"
        // otherwise; the event is logged on each resume, not only the first.
        Bundle bundle = new Bundle();
        String analyticType = "nearbycommunity";
        if ("navigator".equals(type)) {
            analyticType = "explore";
        }
        bundle.putString("type", analyticType);
        bundle.putString("dim1", title);
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), bundle);

    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
