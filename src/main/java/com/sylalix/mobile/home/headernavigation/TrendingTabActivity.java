/*
 * Shows a trending screen in the same collapsing-header layout as the nearby screen, with tabs
 * from getDefaultTabs and coordinates taken only from the cached LocationResults. onCreate applies
 * the theme, reads intent extras, binds views, passes any cached coordinates to the base class and
 * styles the header. It never requests a new fix. Back navigation, the post button and analytics
 * logging follow the same rules as in NearbyTabActivity.
 */
package com.sylalix.mobile.home.headernavigation;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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

public class TrendingTabActivity extends SimpleTabActivity {
    private static final String SCREEN_NAME = TrendingTabActivity.class.getSimpleName();
    public static final String PAGE_NAME = "trending";
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.back_button)
    public ImageButton backButton;
    @BindView(R.id.header_title)
    public TextView expandedTextView;

    @BindView(R.id.collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    public boolean show;

    /**
     * Filled from intent extras. A missing title is replaced in onCreate, and a missing
     * description takes the nearby_subtitle string.
     */
    private String title, description;

    @BindView(R.id.post_floating)
    public FloatingActionButton postFloatingButton;

    private String type, sourcePage;

    /**
     * Sets the header text only when title is non-empty. It then applies white title colours, the
     * regular font for the stored language and the collapsed scrim colour.
     */
    private void updateHeader() {
        if (!TextUtils.isEmpty(title)) {
            collapsingToolbarLayout.setTitle(title);
            expandedTextView.setText(title);
        }
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));

        Typeface typeFace = TypefaceUtils.getFontRegular(this, String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        collapsingToolbarLayout.setExpandedTitleTypeface(typeFace);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeFace);
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.hometitleopacity45));
    }

    /**
     * Reads from the activity's own intent rather than the parameter. Unlike the nearby screen, it
     * leaves an empty title alone here, and onCreate supplies the default later.
     */
    @Override
    public void BuildParcelData(Intent intent) {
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

    /**
     * Returns three entries, each of them TRENDING_OVERALL.
     */
    @Override
    public List<Object> getDefaultTabs() {
        List<Object> tabs = new ArrayList<>();
        tabs.add(TabEnum.TRENDING_OVERALL);
        tabs.add(TabEnum.TRENDING_OVERALL);
        tabs.add(TabEnum.TRENDING_OVERALL);
        return tabs;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * A source.page of "unknown" in any letter case replaces the task with HomeActivity on the
     * vibe tab; otherwise this screen just finishes. The transition is skipped on notch devices.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    /**
     * The theme comes before setContentView, and ButterKnife.bind before any use of the bound
     * views. The layout inflated here is activity_nearby_tab as well.
     */
    @Override
    public void onCreate() {
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_nearby_tab);
        BuildParcelData(getIntent());
        ButterKnife.bind(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Keeps the app bar fully opaque at every scroll offset.
                appBarLayout.setAlpha(1);
            }
        });
        LocationResults locationResults = LocationResults.getInstance();
        // Cached coordinates are copied only when the latitude is non-empty, and passed to the
        // base class only when the longitude is non-empty too.
        if (locationResults != null && !TextUtils.isEmpty(locationResults.getLatitude())) {
            latitude = locationResults.getLatitude();
            longitude = locationResults.getLongitude();
        }
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            setLatitude(latitude);
            setLongitude(longitude);
        }
        // The default title is applied after BuildParcelData, so updateHeader always has text to
        // show.
        if (TextUtils.isEmpty(title)) {
            title = "Trending";
        }
        updateHeader();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Utils.setStatusBarColor(getResources().getColor(R.color.grad_pink), this.getWindow());
    }

    /**
     * Only the bus registration is released here; any exception is ignored so super.onDestroy
     * still runs.
     */
    @Override
    public void onDestroy() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @OnClick(R.id.post_floating)
    public void onGroupFABClick() {
        Intent intent = new Intent(this, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundles = new Bundle();
        // The analytics type is "explore" only when type is "navigator", and "nearbycommunity"
        // otherwise, matching the nearby screen.
        bundles.putString("type", "navigator".equals(type) ? "explore" : "nearbycommunity");
        bundles.putString("dim1", title);
        bundles.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), bundles);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }
}
