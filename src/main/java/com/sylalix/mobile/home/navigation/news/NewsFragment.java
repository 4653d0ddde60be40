/*
 * Hosts the news tab. It picks a theme from the night-mode preference, inflates a layout with an
 * app bar and a floating button, and builds a tab pager through the DefaultTabFragment base using
 * its setupTabs, mViewPager, adapter and tabs. Results from started activities are routed by
 * request code. Most of them post a RefreshContentEvent on the shared bus, but only when the
 * visible tab matches the request. The settings result instead rebuilds the tabs and lands on
 * index 1, and it syncs AppContext's cached night-mode and language ids so the next comparison
 * sees the current preference values.
 */
package com.sylalix.mobile.home.navigation.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.constants.IntentConstants;
import com.sylalix.mobile.home.common.fragments.DefaultTabFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.RefreshContentEvent;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends DefaultTabFragment {

    public static final String PAGE_NAME = "news_tab";
    private static String TAG = NewsFragment.class.getSimpleName();

    @BindView(R.id.home_appbar)
    public AppBarLayout appBarLayout;

    /**
     * Rebuilds the tabs with index 1 as the default and selects it without animation. Any
     * exception from setupTabs or from paging is swallowed, so a failed rebuild produces no
     * visible error.
     */
    private void refreshHomePage() {
        try {
            setupTabs(1);
            if (mViewPager != null) {
                mViewPager.setCurrentItem(1, false);
            }
        } catch (Exception e) {
            
        }
    }

    /**
     * The list order fixes the positions: LATEST is 0, RECOMMENDED is 1 and FOLLOWS is 2.
     */
    @Override
    public List<Object> getDefaultTabs() {
        List<Object> defaultTabList = new ArrayList<>();
        defaultTabList.add(TabEnum.LATEST);
        defaultTabList.add(TabEnum.RECOMMENDED);
        defaultTabList.add(TabEnum.FOLLOWS);
        return defaultTabList;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch except settings indexes tabs with the pager's current item, so both must be
        // set up before a result arrives. A request code with no case does nothing beyond the base
        // handling.
        switch (requestCode)
        {
            case IntentConstants.TRENDING_FILTER_REQUEST:
                if ( tabs.get(mViewPager.getCurrentItem()) == TabEnum.TRENDING)
                {
                    BusHandler.getInstance().getBus().post(new RefreshContentEvent(TabEnum.TRENDING,2));
                }
                break;
            case IntentConstants.FILERT_REQUEST:
                // A null intent skips the refresh. A "finished" extra equal to -102 also
                // suppresses it, while a missing extra defaults to -100 and so does refresh.
                if ( data != null && data.getIntExtra("finished",-100) != -102 && tabs.get(mViewPager.getCurrentItem()) == TabEnum.LATEST)
                {
                    BusHandler.getInstance().getBus().post(new RefreshContentEvent(TabEnum.LATEST,2));
                }
                break;
            case IntentConstants.VIDEOS_REQUEST:
                if ( tabs.get(mViewPager.getCurrentItem()) == TabEnum.VIDEOS)
                {
                    BusHandler.getInstance().getBus().post(new RefreshContentEvent(TabEnum.VIDEOS,2));
                }
                break;
            case IntentConstants.CHANNEL_REQUEST:
                if ( tabs.get(mViewPager.getCurrentItem()) == TabEnum.CHANNELS)
                {
                    BusHandler.getInstance().getBus().post(new RefreshContentEvent(TabEnum.CHANNELS,3));
                }
                break;
            case IntentConstants.SETTINGS_REQUEST:
                // When both cached ids equal the stored preferences, neither night mode nor
                // language changed. Any mismatch takes the else branch, which always rebuilds.
                if (CountrySharedPreference.getInstance().getNightMode() == AppContext.getInstance().getNightModeCompareId() && CountrySharedPreference.getInstance().getAppLanguageId() == AppContext.getInstance().getLocationLocalizeCompareid()) {
                    if (data != null && data.getIntExtra("finished",-100) != -102) {
                        // All three branches call refreshHomePage, so whenever data is non-null
                        // and "finished" is not -102, the result is one rebuild whatever the image
                        // quality or adapter count.
                        if (CountrySharedPreference.getInstance().getIMAGEQUALITY() == 2 && adapter != null && adapter.getCount() == 8) {
                            refreshHomePage();
                        } else if ((CountrySharedPreference.getInstance().getIMAGEQUALITY() == 1 || CountrySharedPreference.getInstance().getIMAGEQUALITY() == 0) && adapter != null && adapter.getCount() == 7) {
                            refreshHomePage();
                        } else {
                            refreshHomePage();
                        }
                    }
                } else {
                    refreshHomePage();
                    // Copying the current preferences into AppContext after the rebuild makes the
                    // next settings return take the matching branch, unless the preferences change
                    // again.
                    AppContext.getInstance().setLocationLocalizeCompareid(CountrySharedPreference.getInstance().getAppLanguageId());
                    AppContext.getInstance().setNightModeCompareId(CountrySharedPreference.getInstance().getNightMode());
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A night-mode value of 0 selects the day theme and any other value selects the night
        // theme. mode is set before inflation.
        if ( CountrySharedPreference.getInstance().getNightMode() == 0) mode = R.style.AppMainTheme;
        else {
            mode = R.style.AppMainThemeNight;
        }
        View view;
        view = inflater.inflate(R.layout.fragment_news, container, false);

        ButterKnife.bind(this, view);

        // Each offset change forces the app bar back to full opacity, so an alpha set elsewhere
        // while it collapses does not stick.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarLayout.setAlpha(1.0f);
            }
        });

        // Clearing the adapter before setupTabs means the new view does not start with the adapter
        // from an earlier view of this fragment.
        adapter = null;

        // Personalized news opens on tab index 1; otherwise the pager opens on index 0.
        int defaultTab = Util.isPersonalizedNews() ? 1 : 0;

        setupTabs(defaultTab);

        if ( mViewPager != null) mViewPager.setCurrentItem(defaultTab,false);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Both analytics calls fire each time the fragment is shown again after being hidden,
            // not on first creation.
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("news_foryou"), null);
            AnalyticsHelper.getInstance().logScreenView("news_foryou", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Logs a compose-start event carrying the page name as origin and "floating" as type. It then
     * opens post type selection with a push-up transition. context must be an Activity, or the
     * cast throws.
     */
    @OnClick(R.id.questionFAB)
    public void postTypeRedirection() {
        Bundle params = new Bundle();
        params.putString("origin", getPageName());
        params.putString("type", "floating");
        AnalyticsHelper.getInstance().logEvent("trk_post_compose_start", params);

        Intent newIntent = new Intent(context, PostTypeSelectionActivity.class);
        newIntent.putExtra("origin_previous", getPageName());
        newIntent.putExtra("type", true);
        ((Activity) context).startActivity(newIntent);
        ((Activity) context).overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }
}
