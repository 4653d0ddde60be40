/*
 * Hosts a swipeable tab screen whose pages come from a mixed list of tab descriptors, and serves
 * as a base that subclasses configure through overridable hooks and setters. onCreate reads the
 * intent extras, logs notification opens, calls the no-argument onCreate hook, then calls
 * setupTabs. setupTabs seeds the shared tabs list from getDefaultTabs and either shows it at once
 * or first appends topics or server-defined tabs fetched over the network. loadLayout binds the
 * ViewPager to CustomPagerAdapter, which turns each list entry into a fragment and a title
 * according to its runtime type, and links the TabLayout to the pager. Page changes are logged to
 * analytics through trackTab, and refreshTabs rebuilds every page when inputs such as the location
 * change.
 */
package com.sylalix.mobile.home.common.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.volley.Request;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.model.Topics;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.detailed.GenreExpertsFragment;
import com.sylalix.mobile.detailed.GenreLocalFragment;
import com.sylalix.mobile.detailed.GenreNewsFragment;
import com.sylalix.mobile.detailed.GenreVideosFragment;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.common.fragments.FollowingFragment;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.home.common.fragments.TopProfilesFragment;
import com.sylalix.mobile.home.common.fragments.TrendingAllTopicsFragment;
import com.sylalix.mobile.home.common.fragments.TrendingTopicsFragment;
import com.sylalix.mobile.home.common.fragments.WebViewFragment;
import com.sylalix.mobile.home.navigation.ca.CATagFragment;
import com.sylalix.mobile.home.navigation.ca.CurrentAffairsLatestNewsFragment;
import com.sylalix.mobile.home.navigation.ca.CurrentAffairsQuizFragment;
import com.sylalix.mobile.home.navigation.ca.CurrentAffairsTestSeriesFragment;
import com.sylalix.mobile.home.navigation.issues.ImpactFragment;
import com.sylalix.mobile.home.navigation.issues.IssuesDashboardFragment;
import com.sylalix.mobile.home.navigation.issues.LatestIssuesFeedFragment;
import com.sylalix.mobile.home.navigation.issues.LocalIssuesFeedFragment;
import com.sylalix.mobile.home.navigation.issues.TrendingIssuesFeedFragment;
import com.sylalix.mobile.home.navigation.jobs.AllJobsFragment;
import com.sylalix.mobile.home.navigation.jobs.LocalJobsFragment;
import com.sylalix.mobile.home.navigation.news.tabs.DynamicTabFragment;
import com.sylalix.mobile.home.navigation.news.tabs.ForYouFragment;
import com.sylalix.mobile.home.navigation.news.tabs.JobFragment;
import com.sylalix.mobile.home.navigation.news.tabs.LatestNewsFragment;
import com.sylalix.mobile.home.navigation.news.tabs.PreferenceFragment;
import com.sylalix.mobile.home.navigation.news.tabs.TagFragment;
import com.sylalix.mobile.home.navigation.news.tabs.TopicFragment;
import com.sylalix.mobile.home.navigation.news.tabs.TrendingNewsFragment;
import com.sylalix.mobile.home.navigation.notifications.tabs.NotificationLocalFragment;
import com.sylalix.mobile.home.navigation.notifications.tabs.NotificationMessageFragment;
import com.sylalix.mobile.home.navigation.notifications.tabs.NotificationNewsFragment;
import com.sylalix.mobile.home.navigation.notifications.tabs.NotificationOfflineFragment;
import com.sylalix.mobile.home.navigation.notifications.tabs.NotificationUpdatesFragment;
import com.sylalix.mobile.home.navigation.popular.tabs.PopularFragment;
import com.sylalix.mobile.home.navigation.popular.tabs.VideosFragmentDeprecated;
import com.sylalix.mobile.live.LiveChannelsFragment;
import com.sylalix.mobile.live.LiveEventsFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.DynamicTab;
import com.sylalix.mobile.other.DynamicTabsList;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.photos.PhotosTabFragment;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.space.industry.fragments.SpaceCompanyFragment;
import com.sylalix.mobile.space.industry.fragments.SpaceHomeFragment;
import com.sylalix.mobile.space.industry.fragments.SpacePollsFragment;
import com.sylalix.mobile.space.industry.fragments.SpaceProductFragment;
import com.sylalix.mobile.space.industry.fragments.SpaceTopicsFragment;
import com.sylalix.mobile.space.search.fragments.SpaceCompaniesResultsFragment;
import com.sylalix.mobile.space.search.fragments.SpacePostsResultsFragment;
import com.sylalix.mobile.space.search.fragments.SpaceProductsResultsFragment;
import com.sylalix.mobile.space.search.fragments.SpaceTopicsResultsFragment;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.timeline.fragments.NearByCommunityFragment;
import com.sylalix.mobile.timeline.fragments.NearByExpertsFragment;
import com.sylalix.mobile.timeline.fragments.NearByPeopleFragment;
import com.sylalix.mobile.trailers.TrailersTabFragment;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;

public class DefaultTabActivity extends BaseAppCompatActivity {

    private static final String TAG = DefaultTabActivity.class.getSimpleName();
    /**
     * Value returned by getPageName; it is also sent as origin_previous when back navigation
     * relaunches the home screen.
     */
    public static final String PAGE_NAME = "default_tab_activity";

    /**
     * Both views are used by loadLayout, refreshTabs and onDestroy, so they must be bound before
     * setupTabs runs.
     */
    @BindView(R.id.tabs) public TabLayout tabLayout;
    @BindView(R.id.pager) public ViewPager mViewPager;

    /**
     * Created on the first loadLayout call and reused by later calls; refreshTabs dereferences it,
     * so refreshing is only valid after a layout pass.
     */
    public CustomPagerAdapter adapter;
    /**
     * Holds entries that may be TabEnum, CommunityLabelInfo, Tag, DynamicTab or Topic. The
     * adapter, trackTab and the tab listener all branch on the runtime type, and an entry of any
     * other type yields a null fragment and an empty title. setupTabs clears the list, and the
     * network loads append to it.
     */
    public List<Object> tabs = new ArrayList<>();

    /**
     * Each nearby fragment reads these when it is created, so a change only reaches those pages
     * through refreshTabs(String, String), which rebuilds them.
     */
    public String latitude, longitude;
    /**
     * When a subclass sets this before setupTabs, the topic list is fetched, and this takes
     * precedence over dynamicTabs.
     */
    private boolean topicsTabs;
    /**
     * Only takes effect when id is also non-empty, because the server request is keyed by id.
     */
    private boolean dynamicTabs;

    /**
     * Start and end timestamps passed to the current-affairs, issues, tag and dynamic-tab
     * fragments; null unless a subclass sets them.
     */
    public String startTs; //issues and ca
    public String endTs; //issues and ca

    /**
     * Taken from the "id" intent extra; it keys the dynamic tabs request and is passed to the
     * genre fragments.
     */
    public String id; //dynamic tabs
    /**
     * Filled from the content.title and content.text intent extras when the intent carries extras.
     */
    public String contentTitle, contentText;

    /**
     * Page that loadLayout selects; only setCurrentPosition changes it, so swiping between pages
     * does not update it.
     */
    private int currentPosition = 0;

    private LoaderDialog loaderDialog;
    /**
     * Zero is the default when the extra is absent and means the screen was not opened from a
     * notification.
     */
    private long notificationId;
    private String notificationFrom;

    /**
     * sourcePage decides whether back navigation relaunches the home screen; spaceId and
     * searchKeyword feed the space fragments; selectedTopicId records the selected Topic tab.
     */
    public String sourcePage, spaceId, searchKeyword, industryId, companyId, selectedTopicId;

    /**
     * Sets the app language before the base context is attached. The localization code becomes the
     * JVM default locale and is written into the application's configuration, which is then
     * applied as this activity's override configuration so its resources resolve in that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String LANGUAGE_CODE = Util.getLocalizationString();
        Locale newLocale = new Locale(LANGUAGE_CODE);
        Locale.setDefault(newLocale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(newLocale);
        // Applied before super.attachBaseContext because an override configuration can only be set
        // before the activity's resources are first obtained.
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Builds each page from the matching entry in tabs. Because it extends
     * FragmentStatePagerAdapter, pages that leave the offscreen range are destroyed and rebuilt on
     * demand. Every page must therefore be reconstructible from its tabs entry and the activity's
     * fields alone.
     */
    public class CustomPagerAdapter extends FragmentStatePagerAdapter {

        public CustomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // An empty list yields no fragment, which matches getCount reporting zero pages.
            if (CollectionUtils.isEmpty(tabs)) {
                return null;
            }
            Object t = tabs.get(position);
            Fragment fragment = null;
            // TabEnum entries map through getTabsFragment, which returns null for any value that
            // has no case there.
            if (t instanceof TabEnum) {
                TabEnum te = (TabEnum) t;
                fragment = getTabsFragment(te);
            } else if (t instanceof CommunityLabelInfo) {
                CommunityLabelInfo emotionLabelInfo = (CommunityLabelInfo) t;
                // A label becomes a genre news page when its community type id resolves to GENRE,
                // and a PreferenceFragment otherwise.
                CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(emotionLabelInfo.getCommunityTypeId());
                if(communityTypeEnum == CommunityTypeEnum.GENRE) {
                    fragment = GenreNewsFragment.newInstance(emotionLabelInfo.getId());
                } else {
                    fragment = new PreferenceFragment();
                }
                // The page reads the label back from the "communityLabelInfo" key of this bundle,
                // which is set as the fragment's arguments.
                Bundle bundle = new Bundle();
                bundle.putParcelable("communityLabelInfo", emotionLabelInfo);
                fragment.setArguments(bundle);
            } else if (t instanceof Tag) {
                // Any exception inside this block is swallowed, so a failure here makes getItem
                // return a null fragment; the DynamicTab and Topic branches behave the same way.
                try {
                    Tag tag = (Tag) t;
                    // A subclass whose getPageName returns "ca", in any letter case, gets the
                    // current-affairs tag page; every other screen gets TagFragment. Both receive
                    // the tag plus the shared time window and language id.
                    if("ca".equalsIgnoreCase(getPageName())) {
                        fragment = new CATagFragment();
                    } else {
                        fragment = new TagFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("tag", tag);
                    bundle.putString("start.ts", getStartTs());
                    bundle.putString("end.ts", getEndTs());
                    bundle.putString("language.id", getLanguageId());
                    fragment.setArguments(bundle);
                } catch (Exception e) {

                }
            } else if (t instanceof DynamicTab) {
                try {
                    DynamicTab dynamicTab = (DynamicTab) t;
                    Bundle bundle = new Bundle();
                    // A non-empty web URL wins and makes the tab an embedded web page. Otherwise
                    // the tab becomes a list page loaded from its activity API URL and params
                    // within the shared time window.
                    if(!TextUtils.isEmpty(dynamicTab.getWebUrl())) {
                        fragment = new WebViewFragment();
                        bundle.putString("name", dynamicTab.getName());
                        bundle.putString("link", dynamicTab.getWebUrl());
                    } else {
                        fragment = new DynamicTabFragment();
                        bundle.putString("name", dynamicTab.getName());
                        bundle.putString("start.ts", getStartTs());
                        bundle.putString("end.ts", getEndTs());
                        bundle.putString("api.url", dynamicTab.getActivityAPIUrl());
                        bundle.putString("api.params", dynamicTab.getActivityAPIParams());
                        bundle.putString("language.id", getLanguageId());
                    }
                    fragment.setArguments(bundle);
                } catch (Exception e) {

                }
            } else if (t instanceof Topic) {
                try {
                    Topic topic = (Topic) t;
                    // Topic pages receive only the topic id.
                    fragment = new TopicFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", topic.getId());
                    fragment.setArguments(bundle);
                } catch (Exception e) {

                }
            }
            return fragment;
        }

        /**
         * Picks each tab's title by entry type. An enum uses its alias, or its name resource when
         * the alias is empty. A tag uses its alternate label, falling back to its label name.
         * Dynamic tabs and topics use their name, and an entry of unknown type gets an empty
         * title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (CollectionUtils.isEmpty(tabs)) {
                return "";
            }
            Object t = tabs.get(position);
            String title = "";
            if (t instanceof TabEnum) {
                TabEnum te = (TabEnum) t;
                title = te.getAlias();
                if(TextUtils.isEmpty(title)) {
                    title = getString(te.getNameResId());
                }
            } else if (t instanceof CommunityLabelInfo) {
                CommunityLabelInfo emotionLabelInfo = (CommunityLabelInfo) t;
                title = emotionLabelInfo.getName();
                // The stored GENRE label with the same id overrides the entry's own name when that
                // label exists and has a name. For example, an entry named "Sport" whose stored
                // label is named "Sports" shows "Sports".
                CommunityLabelInfo communityLabelInfo = LabelHelper.getCommunityLabel(CommunityTypeEnum.GENRE, emotionLabelInfo.getId());
                if(communityLabelInfo != null && !TextUtils.isEmpty(communityLabelInfo.getName())) {
                    title =  communityLabelInfo.getName();
                }
            } else if (t instanceof Tag) {
                try {
                    Tag tag = (Tag) t;
                    title = tag.getAltLabelName();
                    if(TextUtils.isEmpty(title)) {
                        title = tag.getLabelName();
                    }
                } catch (Exception e) {

                }
            } else if (t instanceof DynamicTab) {
                try {
                    DynamicTab dynamicTab = (DynamicTab) t;
                    title = dynamicTab.getName();
                } catch (Exception e) {

                }
            } else if (t instanceof Topic) {
                try {
                    Topic topic = (Topic) t;
                    title = topic.getName();
                } catch (Exception e) {

                }
            }

            return title;
        }

        /**
         * After the base class detaches the page, its view tree is passed to Utils.unbindDrawables
         * and removed from the pager container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            if (object instanceof Fragment) {
                Fragment fragment = (Fragment) object;
                Utils.unbindDrawables(fragment.getView());
                container.removeView(fragment.getView());
            }
        }

        @Override
        public int getCount() {
            // A null or empty list reports zero pages.
            if (tabs != null && tabs.size() > 0) {
                return tabs.size();
            } else {
                return 0;
            }
        }

        /**
         * Keeps the base adapter's saved bundle but replaces its "states" entry with null, so a
         * restored pager does not reapply per-page saved fragment states and pages start from
         * their arguments.
         */
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if(bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }

        /**
         * Reporting every item as gone makes notifyDataSetChanged rebuild all pages. This is how
         * appended tabs and changed fields reach positions that already had a page.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    /**
     * Maps a fixed tab kind to a new fragment and reads activity fields at call time.
     * Current-affairs pages get the time window and language id, and issues feeds get the window.
     * Genre pages get id, nearby lists the coordinates, space pages spaceId, and space search
     * pages searchKeyword. Trailer and photo kinds each share one fragment class and differ only
     * by the region string passed in. Values without a case return null.
     */
    private MainFragment getTabsFragment(TabEnum te) {
        MainFragment fragment = null;
        switch (te) {
            case LATEST :
                fragment = LatestNewsFragment.newInstance();
                break;
            case TRENDING:
                fragment = TrendingNewsFragment.newInstance();
                break;
            case RECOMMENDED:
               fragment = ForYouFragment.newInstance();
               break;
            case POPULAR:
                fragment = PopularFragment.newInstance();
                break;
            case VIDEOS:
                fragment = VideosFragmentDeprecated.newInstance();
                break;
            case NOTIFICATION_NEWS:
                fragment = NotificationNewsFragment.newInstance();
                break;
            case NOTIFICATION_UPDATES:
                fragment = NotificationUpdatesFragment.newInstance();
                break;
            case NOTIFICATION_LOCAL:
                fragment = NotificationLocalFragment.newInstance();
                break;
            case NOTIFICATION_OFFLINE:
                fragment = NotificationOfflineFragment.newInstance();
                break;
            case NOTIFICATION_MESSAGES:
                fragment = NotificationMessageFragment.newInstance();
                break;
            case HOLLYWOOD_TRAILERS:
                fragment = TrailersTabFragment.newInstance("hollywood");
                break;
            case TOLLYWOOD_TRAILERS:
                fragment = TrailersTabFragment.newInstance("tollywood");
                break;
            case BOLLYWOOD_TRAILERS:
                fragment = TrailersTabFragment.newInstance("bollywood");
                break;
            case KOLLYWOOD_TRAILERS:
                fragment = TrailersTabFragment.newInstance("kollywood");
                break;
            case SANDALWOOD_TRAILERS:
                fragment = TrailersTabFragment.newInstance("sandalwood");
                break;
            case MOLLYWOOD_TRAILERS:
                fragment = TrailersTabFragment.newInstance("mollywood");
                break;
            case BENGALI_TRAILERS:
                fragment = TrailersTabFragment.newInstance("bengali");
                break;
            case MARATHI_TRAILERS:
                fragment = TrailersTabFragment.newInstance("marathi");
                break;
            case GUJARATI_TRAILERS:
                fragment = TrailersTabFragment.newInstance("gujarati");
                break;
            case TRAILERS:
                fragment = TrailersTabFragment.newInstance("all");
                break;
            case HOLLYWOOD_PHOTOS:
                fragment = PhotosTabFragment.newInstance("hollywood");
                break;
            case TOLLYWOOD_PHOTOS:
                fragment = PhotosTabFragment.newInstance("tollywood");
                break;
            case BOLLYWOOD_PHOTOS:
                fragment = PhotosTabFragment.newInstance("bollywood");
                break;
            case KOLLYWOOD_PHOTOS:
                fragment = PhotosTabFragment.newInstance("kollywood");
                break;
            case SANDALWOOD_PHOTOS:
                fragment = PhotosTabFragment.newInstance("sandalwood");
                break;
            case MOLLYWOOD_PHOTOS:
                fragment = PhotosTabFragment.newInstance("mollywood");
                break;
            case BENGALI_PHOTOS:
                fragment = PhotosTabFragment.newInstance("bengali");
                break;
            case MARATHI_PHOTOS:
                fragment = PhotosTabFragment.newInstance("marathi");
                break;
            case GUJARATI_PHOTOS:
                fragment = PhotosTabFragment.newInstance("gujarati");
                break;
            case PHOTOS:
                fragment = PhotosTabFragment.newInstance("all");
                break;
            case LIVE_CHANNELS:
                fragment = LiveChannelsFragment.newInstance();
                break;
            case LIVE_EVENTS:
                fragment = LiveEventsFragment.newInstance();
                break;
            case CURRENT_AFFAIRS_LATEST:
                fragment = CurrentAffairsLatestNewsFragment.newInstance(getStartTs(), getEndTs(), getLanguageId());
                break;
            case CURRENT_AFFAIRS_QUIZ:
                fragment = CurrentAffairsQuizFragment.newInstance(getStartTs(), getEndTs(), getLanguageId());
                break;
            case CURRENT_AFFAIRS_TEST_SERIES:
                fragment = CurrentAffairsTestSeriesFragment.newInstance();
                break;
            case ALL_JOBS:
                fragment = AllJobsFragment.newInstance();
                break;
            case LOCAL_JOBS:
                fragment = LocalJobsFragment.newInstance();
                break;
            case GOVT_JOBS:
                fragment = JobFragment.newInstance("govt");
                break;
            case BANK_JOBS:
                fragment = JobFragment.newInstance("bank");
                break;
            case RAILWAY_JOBS:
                fragment = JobFragment.newInstance("railway");
                break;
            case PRIVATE_JOBS:
                fragment = JobFragment.newInstance("private");
                break;
            case JOB_NOTIFICATIONS:
                fragment = JobFragment.newInstance("notifications");
                break;
            case ISSUES_DASHBOARD:
                fragment =  IssuesDashboardFragment.newInstance(getStartTs(), getEndTs());
                break;
            case LOCAL_ISSUES_FEED:
                fragment =  LocalIssuesFeedFragment.newInstance(getStartTs(), getEndTs());
                break;
            case TRENDING_ISSUES_FEED:
                fragment =  TrendingIssuesFeedFragment.newInstance(getStartTs(), getEndTs());
                break;
            case LATEST_ISSUES_FEED:
                fragment =  LatestIssuesFeedFragment.newInstance(getStartTs(), getEndTs());
                break;
            case IMPACT_FEED:
                fragment =  ImpactFragment.newInstance(getStartTs(), getEndTs());
                break;
            case GENRE_HOME:
                fragment = GenreNewsFragment.newInstance(id);
                break;
            case GENRE_VIDEOS:
                fragment = GenreVideosFragment.newInstance(id);
                break;
            case GENRE_LOCAL:
                fragment = GenreLocalFragment.newInstance(id);
                break;
            case GENRE_EXPERTS:
                fragment = GenreExpertsFragment.newInstance(id);
                break;
            case TRENDING_TOPICS:
                fragment = TrendingTopicsFragment.newInstance();
                break;
            case TRENDING_ALL_TOPICS:
                fragment = TrendingAllTopicsFragment.newInstance();
                break;
            case TOP_PROFILES:
                fragment = TopProfilesFragment.newInstance();
                break;
            case FOLLOWING:
                fragment = FollowingFragment.newInstance();
                break;
            case NEARBY_COMMUNITIES:
                fragment = NearByCommunityFragment.newInstance(latitude, longitude);
                break;
            case NEARBY_PEOPLE:
                fragment = NearByPeopleFragment.newInstance(latitude, longitude);
                break;
            case NEARBY_EXPERTS:
                fragment = NearByExpertsFragment.newInstance(latitude, longitude);
                break;
            // TRENDING_OVERALL builds the same nearby-people list as NEARBY_PEOPLE.
            case TRENDING_OVERALL:
                fragment = NearByPeopleFragment.newInstance(latitude, longitude);
                break;
            case SPACE_HOME:
                fragment = SpaceHomeFragment.newInstance(spaceId);
                break;
            case SPACE_TOPICS:
                fragment = SpaceTopicsFragment.newInstance(spaceId);
                break;
            case SPACE_POLLS:
                fragment = SpacePollsFragment.newInstance(spaceId);
                break;
            case SPACE_COMPANIES:
                fragment = SpaceCompanyFragment.newInstance(spaceId);
                break;
            case SPACE_PRODUCTS:
                fragment = SpaceProductFragment.newInstance(spaceId);
                break;
            case SPACE_SEARCH_PRODUCTS:
                fragment = SpaceProductsResultsFragment.newInstance(searchKeyword);
                break;
            case SPACE_SEARCH_COMPANIES:
                fragment = SpaceCompaniesResultsFragment.newInstance(searchKeyword);
                break;
            case SPACE_SEARCH_TOPICS:
                fragment = SpaceTopicsResultsFragment.newInstance(searchKeyword);
                break;
            case SPACE_SEARCH_POSTS:
                fragment = SpacePostsResultsFragment.newInstance(searchKeyword);
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * Logs an analytics event and a screen view, both with an empty parameter bundle, for the tab
     * at a position. For an enum, the name is the page name of a freshly built fragment that is
     * never shown. Labels, dynamic tabs and topics use their name. Tags use their label name
     * rather than the alternate name shown as the title, so the logged name can differ from the
     * visible one.
     */
    private void trackTab(int position) {
        if(CollectionUtils.isEmpty(tabs)) {
            return;
        }
        if(tabs.size() < position) {
            return;
        }

        String paramValue = null;
        Bundle bundle = new Bundle();
        Object object = tabs.get(position);
        MainFragment fragment = null;
        if(object instanceof TabEnum) {
            fragment = getTabsFragment((TabEnum) object);
            if(fragment != null) {
                paramValue = fragment.getPageName();
            }
        } else if (object instanceof CommunityLabelInfo) {
            try {
                CommunityLabelInfo info = (CommunityLabelInfo) object;
                if(info != null && !TextUtils.isEmpty(info.getName())) {
                    paramValue = info.getName();
                }
            } catch (Exception e) {

            }
        } else if(object instanceof Tag) {
            try {
                Tag tag = (Tag) object;
                if(tag != null && !TextUtils.isEmpty(tag.getLabelName())) {
                    paramValue = tag.getLabelName();
                }
            } catch (Exception e) {

            }
        } else if (object instanceof DynamicTab) {
            try {
                DynamicTab dynamicTab = (DynamicTab) object;
                if(dynamicTab != null && !TextUtils.isEmpty(dynamicTab.getName())) {
                    paramValue = dynamicTab.getName();
                }
            } catch (Exception e) {

            }
        } else if (object instanceof Topic) {
            try {
                Topic topic = (Topic) object;
                if(topic != null && !TextUtils.isEmpty(topic.getName())) {
                    paramValue = topic.getName();
                }
            } catch (Exception e) {

            }
        }
        // Only enum entries set fragment, so this repeats the enum result and leaves the other
        // types untouched.
        if(fragment != null) {
            paramValue = fragment.getPageName();
        }
        // If no name was found, both calls use "default". For example, a Tag with an empty label
        // name leaves paramValue null, so the event and the screen view are both logged as
        // "default".
        if(TextUtils.isEmpty(paramValue)) {
            paramValue = "default";
        }
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(paramValue), bundle);
        AnalyticsHelper.getInstance().logScreenView(paramValue, bundle);
    }

    /**
     * Applies the regular typeface to every tab view. It reaches them through the TabLayout's
     * first child, the strip that holds the tab views in order, so index i there is tab i. It has
     * to run again whenever the tab views are recreated, as loadLayout and both refreshTabs
     * methods do.
     */
    public void applyCustomFontTabItems() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ViewGroup tabViewGroup = (ViewGroup) tabLayout.getChildAt(0); // get the tabLayout child
            View tabItem = tabViewGroup.getChildAt(i); // get the current tab
            TypefaceUtils.setFontRegular(tabItem, AppContext.getInstance().getApplicationContext());
        }
    }

    /**
     * Override to supply the initial tabs.
     */
    public List<Object> getDefaultTabs() {
        // The base list is empty, so without an override only fetched tabs appear.
        return new ArrayList<>();
    }

    protected void setLatitude(String lat) {
        this.latitude = lat;
    }

    protected void setLongitude(String lon) {
        this.longitude = lon;
    }

    public boolean isTopicsTabs() {
        return topicsTabs;
    }

    public void setTopicsTabs(boolean topicsTabs) {
        this.topicsTabs = topicsTabs;
    }

    public boolean isDynamicTabs() {
        return dynamicTabs;
    }

    public void setDynamicTabs(boolean dynamicTabs) {
        this.dynamicTabs = dynamicTabs;
    }

    public void setStartTs(String startTs) {
        this.startTs = startTs;
    }

    public String getStartTs() {
        return startTs;
    }

    public void setEndTs(String endTs) {
        this.endTs = endTs;
    }

    public String getEndTs() {
        return endTs;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * Only takes effect on the next loadLayout call, which selects this page.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setSelectedTopicId(String topicId) {
        this.selectedTopicId = topicId;
    }

    public String getSelectedTopicId() {
        return this.selectedTopicId;
    }

    /**
     * Hook run from onCreate(Bundle) after the intent extras are read and the loader exists, but
     * before setupTabs. Subclasses set flags, ids, timestamps and other page inputs here.
     */
    public void onCreate() {

    }

    /**
     * Language id passed to the current-affairs, tag and dynamic-tab pages; the base returns null.
     */
    public String getLanguageId() {
        return null;
    }

    /**
     * Shows the current tabs list. The first call creates the adapter, attaches it, logs page
     * changes through trackTab and links the tab strip. Later calls, such as the one after a fetch
     * appends tabs, only notify the adapter. Every call reapplies fonts, selects currentPosition,
     * adds a tab listener that records the selected topic id, and logs the first tab.
     */
    public void loadLayout(){
        // Tab headers scroll once there are more than three tabs unless isFixedLayout returns
        // true. Four tabs scroll, while three stay fixed and share the width.
        if( tabs != null && tabs.size() > 3 && !isFixedLayout())
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        else
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // With zero or one page there is nothing to switch between, so the tab strip is hidden.
        if(CollectionUtils.isEmpty(tabs) || tabs.size() == 1){
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            adapter = new CustomPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    trackTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Linking after setAdapter lets the TabLayout create one tab per page, titled by
            // getPageTitle.
            tabLayout.setupWithViewPager(mViewPager);
        } else {
            adapter.notifyDataSetChanged();
        }
        applyCustomFontTabItems();
        if(mViewPager != null) {
            mViewPager.setCurrentItem(currentPosition);
        }
        // A Topic tab stores its id as the selected topic, and any other tab stores "0". A failure
        // while reading the entry is ignored.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    int selectedPosition = tab.getPosition();
                    Object object = tabs.get(selectedPosition);
                    if(object instanceof Topic) {
                        Topic topic = (Topic) object;
                        setSelectedTopicId(topic.getId());
                    } else {
                        setSelectedTopicId("0");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // Logs the tab at index 0 regardless of currentPosition.
        trackTab(0);
    }

    /**
     * Subclasses return true to keep fixed tab mode even with more than three tabs.
     */
    public boolean isFixedLayout () {
        return false;
    }

    /**
     * Fetches the server-defined tabs for id, appends the usable ones after the default tabs, then
     * lays out. loaderDialog must already exist, which onCreate ensures before setupTabs runs.
     * Both the success and the error handler dismiss the loader and call loadLayout, so a failed
     * request still shows the default tabs.
     */
    public void loadLayoutWithDynamicTabs(){
        if(!loaderDialog.isShowing()) {
            loaderDialog.showLoading(DefaultTabActivity.this);
        }
        List<NameValuePair> parameters = new ArrayList<>();
        // The screen id is the only query parameter; Util.appendApiKey adds the key to the built
        // URL.
        parameters.add(Util.getNameValuePair("id", id));

        String query = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/explore/dynamictabs?", parameters);
        String url = Util.appendApiKey(query);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.GET, url, null, (jObj) -> {
                if(loaderDialog != null) {
                    loaderDialog.dismissLoader();
                }
                if(jObj != null) {
                    DynamicTabsList dynamicTabsList =  new Gson().fromJson( jObj.toString(), DynamicTabsList.class);
                    if(dynamicTabsList != null && !CollectionUtils.isEmpty(dynamicTabsList.getList())) {
                        for(DynamicTab dynamicTab : dynamicTabsList.getList()) {
                            // Entries are kept by activity type. List pages need an API URL and
                            // web pages a web URL, and both stay as DynamicTab. Tag and genre
                            // entries are converted into Tag and CommunityLabelInfo so they get
                            // the same pages as other tags and labels. Entries with any other
                            // activity, or missing the data their type needs, are dropped.
                            if("list-large".equals(dynamicTab.getActivity()) && !TextUtils.isEmpty(dynamicTab.getActivityAPIUrl())) {
                                tabs.add(dynamicTab);
                            } else if("webview".equals(dynamicTab.getActivity()) && !TextUtils.isEmpty(dynamicTab.getWebUrl())) {
                                tabs.add(dynamicTab);
                            } else if("tag".equals(dynamicTab.getActivity())) {
                                // The activity params string is parsed into key/value pairs, and
                                // only its id is used; a missing map or an empty id drops the
                                // entry.
                                Map<String, String> paramsMap = Utils.stringToParams(dynamicTab.getActivityParams());
                                if(paramsMap != null && !TextUtils.isEmpty(paramsMap.get("id"))) {
                                    Tag tag = new Tag(paramsMap.get("id"), dynamicTab.getName());
                                    tabs.add(tag);
                                }
                            } else if("genre".equals(dynamicTab.getActivity())) {
                                Map<String, String> paramsMap = Utils.stringToParams(dynamicTab.getActivityParams());
                                if(paramsMap != null && !TextUtils.isEmpty(paramsMap.get("id"))) {
                                    CommunityLabelInfo communityLabelInfo = new CommunityLabelInfo();
                                    communityLabelInfo.setId(paramsMap.get("id"));
                                    communityLabelInfo.setName(dynamicTab.getName());
                                    // This local id is the GENRE community type id and shadows the
                                    // activity's id field. The label is added only when this id is
                                    // known, because getItem resolves the page type from it.
                                    String id = LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.GENRE);
                                    if(!TextUtils.isEmpty(id)) {
                                        communityLabelInfo.setCommunityTypeId(id);
                                        tabs.add(communityLabelInfo);
                                    }
                                }
                            }
                        }
                    }

                }
                // Runs even when the body is null, so the default tabs are still shown.
                loadLayout();

        }, (error) -> {
                if(loaderDialog != null) {
                    loaderDialog.dismissLoader();
                }
                loadLayout();

        });
        request.fire();
    }

    /**
     * Fetches the master topic list and appends every topic with a non-empty id after the default
     * tabs, each becoming a TopicFragment page. Like the dynamic-tab load, it needs loaderDialog
     * to exist, and both outcomes dismiss the loader and lay out.
     */
    public void loadLayoutWithTopicsTabs(){
        if(!loaderDialog.isShowing()) {
            loaderDialog.showLoading(DefaultTabActivity.this);
        }
        String query = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/dimlabels/mastertopics");
        String url = Util.appendApiKey(query);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.GET, url, null, (jObj) -> {
                if(loaderDialog != null) {
                    loaderDialog.dismissLoader();
                }
                if(jObj != null) {
                    Topics topics =  new Gson().fromJson( jObj.toString(), Topics.class);
                    if(topics != null && !CollectionUtils.isEmpty(topics.getTopics())) {
                        for(Topic topic : topics.getTopics()) {
                            if(!TextUtils.isEmpty(topic.getId())) {
                                tabs.add(topic);
                            }
                        }
                    }

                }
                loadLayout();

        }, (error) -> {
                if(loaderDialog != null) {
                    loaderDialog.dismissLoader();
                }
                loadLayout();

        });
        request.fire();
    }

    /**
     * getItem also compares this against "ca", so a subclass's override decides which tag page its
     * Tag entries get.
     */
    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * The order of steps matters. Extras and notification tracking come first, then the loader,
     * then the subclass hook, then setupTabs. setupTabs may start a request that uses the loader
     * and reads fields the hook set. The bus registration made here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored night mode of 0 selects the day theme; any other value selects the night theme.
        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        Intent intent = getIntent();
        // Extras are read only when the intent carries some; otherwise id, sourcePage and the
        // notification fields keep their defaults, with notificationId at zero.
        if (intent != null && intent.getExtras() != null) {
            id = getIntent().getStringExtra("id");
            notificationId = getIntent().getLongExtra("notification.id", 0);
            sourcePage = getIntent().getStringExtra("source.page");
            notificationFrom = getIntent().getStringExtra("notification_from");
            // A notification open is handled in order. First an analytics click event is logged
            // with the id and, if present, the source. Then the push SDK click and event tracking
            // run, wrapped so their failures only print a stack trace. Finally the notification is
            // marked seen and the app launch is tracked.
            if(notificationId != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("notif_uid", String.valueOf(notificationId));
                if(!TextUtils.isEmpty(notificationFrom)) {
                    bundle.putString("notification_source", notificationFrom);
                }
                AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);
                try {
                    MoEPushHelper.getInstance().logNotificationClick(DefaultTabActivity.this, getIntent());
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PreferencesDB preferencesDB = new PreferencesDB();
                preferencesDB.updateNotifIsseen(notificationId);
                Utils.trackNotificationAppLaunch(notificationId);
            }

            contentTitle = intent.getStringExtra("content.title");
            contentText = intent.getStringExtra("content.text");
        }
        loaderDialog = LoaderDialog.getInstance();
        onCreate();
        setupTabs();
        BusHandler.getInstance().getBus().register(this);
    }

    /**
     * Undoes the bus registration from onCreate and detaches the pager listeners and views before
     * the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        BusHandler.getInstance().getBus().unregister(this);
        mViewPager.clearOnPageChangeListeners();
        mViewPager.removeAllViews();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When sourcePage is write_comment, notification or unknown, matched ignoring case, back also
     * starts the home screen with the vibe tab selected. The activity always finishes, and the
     * custom exit animation is skipped on notch devices.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!TextUtils.isEmpty(sourcePage) &&
                (sourcePage.equalsIgnoreCase("write_comment") ||
                        sourcePage.equalsIgnoreCase("notification") ||
                        sourcePage.equalsIgnoreCase("unknown"))) {
            Intent intent = new Intent(DefaultTabActivity.this, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK discards the existing task, so the home screen
            // becomes the root of a fresh one.
            intent.addFlags(  Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        if(!Util.isNotchDevice(DefaultTabActivity.this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    /**
     * Rebuilds every page while keeping the selected index. Detaching and reattaching the adapter
     * makes the pager drop its fragments and call getItem again, which reads the current activity
     * fields. Fonts are reapplied because the tab views are rebuilt.
     */
    public void refreshTabs() {
        int position = mViewPager.getCurrentItem();
        adapter.notifyDataSetChanged();
        mViewPager.setAdapter(null);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        applyCustomFontTabItems();
    }

    /**
     * Same rebuild as refreshTabs(), but the new coordinates are stored first so the nearby pages
     * are created with them.
     */
    public void refreshTabs(String lat, String lon) {
        latitude = lat;
        longitude = lon;
        int position = mViewPager.getCurrentItem();
        adapter.notifyDataSetChanged();
        mViewPager.setAdapter(null);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        applyCustomFontTabItems();
    }

    /**
     * Resets tabs to the defaults and picks one load path. Topics are loaded when topicsTabs is
     * set; otherwise dynamic tabs are loaded when both id and dynamicTabs are set; otherwise the
     * layout is built at once. The fetch paths lay out only when their response or error arrives.
     */
    public void setupTabs() {
        tabs.clear();
        List<Object> defaultTabs = getDefaultTabs();
        if(defaultTabs != null && !CollectionUtils.isEmpty(defaultTabs)) {
            tabs.addAll(defaultTabs);
        }
        if(isTopicsTabs()) {
            loadLayoutWithTopicsTabs();
        } else if(!TextUtils.isEmpty(id) && isDynamicTabs()) {
            loadLayoutWithDynamicTabs();
        } else {
            loadLayout();
        }
    }
}
