/*
 * Builds a swipeable tab strip whose pages come from the mixed list tabs, which holds TabEnum
 * values and CommunityLabelInfo labels. setupTabs fills that list from the getDefaultTabs and
 * getUserTabs hooks, reorders it against a JSON order saved in CountrySharedPreference with LATEST
 * kept first, then creates or refreshes CustomPagerAdapter, which turns each entry into a page
 * fragment and a title. While the fragment is resumed, a local broadcast can jump to a tab by name
 * or open the invite sheet. Each page selection logs an analytics event and a screen view. The
 * adapter, the receiver and the tracker all read the same tabs list, so a change to it reaches the
 * pager only through notifyDataSetChanged or a new adapter, as setupTabs does.
 */
package com.sylalix.mobile.home.common.fragments;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.EventParams;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.navigation.community.CommunitiesFragment;
import com.sylalix.mobile.home.navigation.community.CreatorsFragment;
import com.sylalix.mobile.home.navigation.community.LeadersFragment;
import com.sylalix.mobile.home.navigation.community.TagsFragment;
import com.sylalix.mobile.home.navigation.news.tabs.BusinessNewsFragment;
import com.sylalix.mobile.home.navigation.news.tabs.EntertainmentNewsFragment;
import com.sylalix.mobile.home.navigation.news.tabs.FollowFeedFragment;
import com.sylalix.mobile.home.navigation.news.tabs.ForYouFragment;
import com.sylalix.mobile.home.navigation.news.tabs.LatestNewsFragment;
import com.sylalix.mobile.home.navigation.news.tabs.PoliticsNewsFragment;
import com.sylalix.mobile.home.navigation.news.tabs.PreferenceFragment;
import com.sylalix.mobile.home.navigation.news.tabs.SportsNewsFragment;
import com.sylalix.mobile.home.navigation.news.tabs.TrendingNewsFragment;
import com.sylalix.mobile.home.navigation.notifications.tabs.NotificationMessageFragment;
import com.sylalix.mobile.home.navigation.notifications.tabs.NotificationNewsFragment;
import com.sylalix.mobile.home.navigation.notifications.tabs.NotificationUpdatesFragment;
import com.sylalix.mobile.home.navigation.popular.tabs.VideosFragmentDeprecated;
import com.sylalix.mobile.home.navigation.popular.tabs.WowNewsFragment;
import com.sylalix.mobile.home.navigation.videos.VideosDefaultFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.settings.InviteFriendsBottomSheet;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the pager's page-change listener in setupTabs, so only onPageSelected does
 * work here.
 */
public class DefaultTabFragment extends MainFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.home_appbar)
    public AppBarLayout appBarLayout;
    /**
     * Compared with R.style.AppMainTheme in setupTabs to choose the day or the night tab text
     * colors, and assigned from outside this class.
     */
    public int mode;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    /**
     * Created on the first setupTabs call that reaches the adapter step; later calls only notify
     * it.
     */
    public CustomPagerAdapter adapter;
    /**
     * When setupTabs receives this code, it selects the last tab instead of the first.
     */
    public static final int REQUEST_CODE_ADD_FEED = 100;
    /**
     * Entries are TabEnum or CommunityLabelInfo; any other type gets a null page fragment and an
     * empty title.
     */
    public List<Object> tabs = new ArrayList<>();


    /**
     * Finds the entry of list whose Util.getTabId equals that of o, and returns the live object,
     * not o. Saved entries come back from Gson as plain parsed values rather than TabEnum or
     * CommunityLabelInfo, so matching goes by id. It returns null for a null o, an empty list, an
     * empty id or no match.
     */
    private Object getTab(Object o, List<Object> list) {
        if (o == null || CollectionUtils.isEmpty(list)) {
            return null;
        }
        Object object;
        String id = Util.getTabId(o);
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (Object tab : list) {
            if (id.equals(Util.getTabId(tab))) {
                object = tab;
                return object;
            }
        }
        return null;
    }


    /**
     * Registered in onResume and unregistered in onPause under the action "tab.selection". The
     * extra "tab.selection.pos" carries either a tab name or the invite-friends page name.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getStringExtra("tab.selection.pos") != null) {
                String data = intent.getStringExtra("tab.selection.pos");
                // The invite page name is matched ignoring case, while tab names are matched
                // exactly in indexOf.
                if (data.equalsIgnoreCase(EventParams.PAGE_NAME_INVITE_FRIENDS)) {
                    // Showing the sheet needs the child fragment manager, which is only available
                    // while the fragment is attached.
                    if (getActivity() == null) {
                        return;
                    }
                    InviteFriendsBottomSheet inviteFriendsBottomSheet = new InviteFriendsBottomSheet();
                    inviteFriendsBottomSheet.show(getChildFragmentManager(), "eTag");
                } else {
                    // An unknown name gives -1 and is ignored. The false argument jumps to the
                    // page without the smooth-scroll animation.
                    int index = indexOf(tabs, data);
                    if (index != -1) {
                        mViewPager.setCurrentItem(index, false);
                    }
                }
            }
        }
    };

    /**
     * For a TabEnum this uses getName, not the localized title from getNameResId shown by
     * getPageTitle, so a broadcast must send the getName value. Any other type gives null.
     */
    private String getTabName(Object o) {
        if (o == null) {
            return null;
        }
        String name = null;
        if (o instanceof TabEnum) {
            name = ((TabEnum) o).getName();
        } else if (o instanceof CommunityLabelInfo) {
            name = ((CommunityLabelInfo) o).getName();
        }
        return name;
    }

    /**
     * Linear scan that returns the first match. For example, with tabs [LATEST, SPORTS] and the
     * name equal to SPORTS.getName(), it returns 1. Entries without a name never match.
     */
    private int indexOf(List<Object> list, String name) {
        final int size = list.size();
        String tabName;
        for (int i = 0; i < size; i++) {
            tabName = getTabName(list.get(i));
            if (tabName != null && tabName.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares title resource ids rather than the enum constant, so any TabEnum that shares
     * LATEST's resource id counts as the home tab.
     */
    private boolean isHomeTab(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof TabEnum) {
            return ((TabEnum) o).getNameResId() == TabEnum.LATEST.getNameResId();
        }
        return false;
    }

    /**
     * Reads the outer tabs list on every call instead of keeping its own copy, so getCount,
     * getItem and getPageTitle always reflect the current list.
     */
    public class CustomPagerAdapter extends FragmentStatePagerAdapter {

        public CustomPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // With no tabs there is no page to build, and getCount is 0 in that case.
            if (CollectionUtils.isEmpty(tabs)) {
                return null;
            }
            Object o = tabs.get(position);
            Fragment fragment = null;
            if (o instanceof TabEnum) {
                // getTabsFragment returns null for any TabEnum constant that has no case there.
                fragment = getTabsFragment((TabEnum) o);
            } else if (o instanceof CommunityLabelInfo) {
                fragment = new PreferenceFragment();
                Bundle args = new Bundle();
                // The label reaches PreferenceFragment through the argument key
                // "communityLabelInfo".
                args.putParcelable("communityLabelInfo", (CommunityLabelInfo) o);
                fragment.setArguments(args);
            }
            return fragment;
        }

        @Override
        public int getCount() {

            if (tabs != null && tabs.size() > 0) {
                return tabs.size();
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if (CollectionUtils.isEmpty(tabs)) {
                return "";
            }
            CharSequence title = "";
            Object o = tabs.get(position);

            if (o instanceof TabEnum) {
                TabEnum tabEnum = (TabEnum) o;
                // Uses the Context stored by MainFragment.onAttach.
                title = DefaultTabFragment.this.context.getString(tabEnum.getNameResId());
            } else if (o instanceof CommunityLabelInfo) {
                CommunityLabelInfo communityLabelInfo = (CommunityLabelInfo) o;
                title = communityLabelInfo.getName();

                // A label fetched from LabelHelper by type and id overrides the stored name when
                // it has a non-empty name, so the title follows the current label data rather than
                // the copy held in tabs.
                CommunityLabelInfo labelInfo = LabelHelper.getCommunityLabel(LabelHelper.getCommunityTypeEnumForId(communityLabelInfo.getCommunityTypeId()), communityLabelInfo.getId());
                if (labelInfo != null && !TextUtils.isEmpty(labelInfo.getName())) {
                    title = labelInfo.getName();
                }
            }
            return title;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes every notifyDataSetChanged destroy and rebuild all pages. This is needed
            // because reorderTabs and setupTabs can move entries, and a kept fragment would
            // otherwise stay at its old position.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the standard removal, the page view's drawables are unbound and the view is
            // taken out of the container.
            super.destroyItem(container, position, object);
            if (object instanceof Fragment) {
                Fragment f = (Fragment) object;
                Utils.unbindDrawables(f.getView());
                container.removeView(f.getView());
            }
        }
    }

    /**
     * Creates a fragment for the tab only to read its getPageName; that fragment is never
     * attached. It returns early when the list is empty or when its size is less than position.
     */
    private void trackTab(int position) {
        if (CollectionUtils.isEmpty(tabs) || tabs.size() < position) {
            return;
        }
        final Bundle parameters = new Bundle();
        Object o = tabs.get(position);

        MainFragment mainFragment = null;
        if (o instanceof TabEnum) {
            mainFragment = getTabsFragment((TabEnum) o);
        } else if (o instanceof CommunityLabelInfo) {
            mainFragment = new PreferenceFragment();
            try {
                CommunityLabelInfo communityLabelInfo = (CommunityLabelInfo) o;
                if (communityLabelInfo != null && !TextUtils.isEmpty(communityLabelInfo.getName())) {
                    // The dim1 to dim3 parameters are filled only for labels with a non-empty
                    // name; otherwise the bundle stays empty.
                    parameters.putString("dim1", communityLabelInfo.getCommunityTypeId());
                    parameters.putString("dim2", communityLabelInfo.getId());
                    parameters.putString("dim3", communityLabelInfo.getName());
                }
            } catch (Exception ignore) {

            }
        }
        String screenName = "default";
        if (mainFragment != null) {
            screenName = mainFragment.getPageName();
        }
        // A null or empty page name falls back to "default", the same as the case where no
        // fragment was built.
        screenName = TextUtils.isEmpty(screenName) ? "default" : screenName;
        // The event name is derived from the screen name by AnalyticsUtil.getEventName, and the
        // same bundle is sent with both the event and the screen view.
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(screenName), parameters);
        AnalyticsHelper.getInstance().logScreenView(screenName, parameters);
    }


    /**
     * Maps each TabEnum to a new page fragment and returns null for any constant without a case.
     * The video tabs share VideosDefaultFragment and differ only by the "tab.selection" argument,
     * for example "videos_sports" for SPORTS_VIDEOS.
     */
    public MainFragment getTabsFragment(TabEnum tab) {
        Bundle args = new Bundle();
        MainFragment fragment = null;

        switch (tab) {

            case LATEST:
                fragment = LatestNewsFragment.newInstance();
                break;
            case FOLLOWS:
                fragment = FollowFeedFragment.newInstance();
                break;
            case BUSINESS:
                fragment = BusinessNewsFragment.newInstance();
                break;
            case ENTERTAINMENT:
                fragment = EntertainmentNewsFragment.newInstance();
                break;
            case POLITICS:
                fragment = PoliticsNewsFragment.newInstance();
                break;
            case SPORTS:
                fragment = SportsNewsFragment.newInstance();
                break;
            case TRENDING:
                fragment = TrendingNewsFragment.newInstance();
                break;
            case POPULAR:
                fragment = WowNewsFragment.newInstance();
                break;
            case RECOMMENDED:
                fragment = ForYouFragment.newInstance();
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
            case NOTIFICATION_MESSAGES:
                fragment = NotificationMessageFragment.newInstance();
                break;
            case LATEST_VIDEOS:
                args.putString("tab.selection", "videos_latest");
                fragment = VideosDefaultFragment.newInstance();
                fragment.setArguments(args);
                break;
            case TRENDING_VIDEOS:
                args.putString("tab.selection", "videos_trending");
                fragment = VideosDefaultFragment.newInstance();
                fragment.setArguments(args);
                break;
            case LOL_VIDEOS:
                args.putString("tab.selection", "videos_lol");
                fragment = VideosDefaultFragment.newInstance();
                fragment.setArguments(args);

                break;
            case POLITICS_VIDEOS:
                args.putString("tab.selection", "videos_politics");
                fragment = VideosDefaultFragment.newInstance();
                fragment.setArguments(args);
                break;
            case ENTERTAINMENT_VIDEOS:
                args.putString("tab.selection", "videos_entertainment");
                fragment = VideosDefaultFragment.newInstance();
                fragment.setArguments(args);
                break;
            case TECHNOLOGY_VIDEOS:
                args.putString("tab.selection", "videos_technology");
                fragment = VideosDefaultFragment.newInstance();
                fragment.setArguments(args);
                break;
            case SPORTS_VIDEOS:
                args.putString("tab.selection", "videos_sports");
                fragment = VideosDefaultFragment.newInstance();
                fragment.setArguments(args);
                break;
            case LEADERS:
                fragment = LeadersFragment.newInstance();
                break;
            case TAGS:
                fragment = TagsFragment.newInstance();
                break;
            case COMMUNITIES:
                fragment = CommunitiesFragment.newInstance();
                break;
            case CREATORS:
                fragment = CreatorsFragment.newInstance();
                break;
        }
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so tab broadcasts are acted on only between
        // onResume and onPause.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver, new IntentFilter("tab.selection"));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @TargetApi(16)
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Example: a request code of 100 passes the mask check, while 0x10000 is dropped and no
     * activity is started. An exception thrown by the launch, such as a missing target activity,
     * is printed and swallowed.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Android supports only 16 bits of request code. So restrict the requests wherever possible to 16 bits.
        if (requestCode == -1 || (requestCode & 0xffff0000) == 0) {
            try {
                super.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This listener method is the only place where page changes are tracked.
        trackTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reorder tab positions (based on saved order) explicitly for consistent across user sessions.
     */
    public void reorderTabs(int requestCode) {
        Gson gson = new Gson();
        CountrySharedPreference sharedPreference = CountrySharedPreference.getInstance();
        String json = sharedPreference.getTabsOrder();
        Type listType = new TypeToken<List<Object>>() {
        }.getType();
        // If there is no saved order, or it parses to null or an empty list, tabs is left as it
        // is.
        List<Object> savedTabs = gson.fromJson(json, listType);
        if (savedTabs == null || CollectionUtils.isEmpty(savedTabs)) {
            return;
        }
        Object tab;
        List<Object> newOrderedTabs = new ArrayList<>();
        // First pass: keeps the saved order and drops saved entries that no longer exist in tabs,
        // as well as the home tab.
        for (Object o : savedTabs) {
            tab = getTab(o, tabs);
            if (tab != null && !isHomeTab(tab)) {
                newOrderedTabs.add(tab);
            }
        }

        // Second pass: collects the live tabs that the saved order did not place, in their current
        // order, again leaving out the home tab.
        List<Object> remaining = new ArrayList<>();
        for (Object o : tabs) {
            if (getTab(o, newOrderedTabs) == null) {
                if (!isHomeTab(o)) {
                    remaining.add(o);
                }
            }
        }
        // The list is rewritten only if at least one saved entry matched. Example: tabs [LATEST,
        // A, B, C] with saved order [C, A] becomes [LATEST, C, A, B].
        if (!CollectionUtils.isEmpty(newOrderedTabs)) {
            tabs.clear();
            tabs.add(TabEnum.LATEST);/* Latest one always be home */
            tabs.addAll(newOrderedTabs);
            tabs.addAll(remaining);
        }
    }

    /**
     * Returns null here, and setupTabs treats null as no default tabs.
     */
    public List<Object> getDefaultTabs() {
        return null;
    }

    /**
     * Returns null here, and setupTabs treats null as no user label tabs.
     */
    public List<CommunityLabelInfo> getUserTabs() {
        return null;
    }


    /**
     * The order matters: rebuild tabs, reorder them, style the strip, attach or refresh the
     * adapter, restyle the tab fonts, reattach the listener, then select a page. It returns at
     * once when the fragment has no activity.
     */
    public void setupTabs(int requestCode) {
        if (getActivity() == null) {
            return;
        }
        List<Object> defaultTabs = getDefaultTabs();
        List<CommunityLabelInfo> userTabs = getUserTabs();
        tabs.clear();
        if (defaultTabs != null && !CollectionUtils.isEmpty(defaultTabs)) {
            tabs.addAll(defaultTabs);
        }
        if (userTabs != null && !CollectionUtils.isEmpty(userTabs)) {
            tabs.addAll(userTabs);
        }
        reorderTabs(requestCode);
        if (mode == R.style.AppMainTheme) {
            tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color));
        } else {
            tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color_night));
        }
        // More than four tabs scroll. For example, five tabs give MODE_SCROLLABLE and four give
        // MODE_FIXED.
        if (tabs != null && tabs.size() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // Detaching the listener while the adapter is set or refreshed keeps the page changes
        // caused by the rebuild from reaching trackTab.
        mViewPager.removeOnPageChangeListener(this);
        if (adapter == null) {
            adapter = new CustomPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(adapter);
            // Linked only once. After that, the TabLayout follows the adapter's
            // notifyDataSetChanged.
            tabLayout.setupWithViewPager(mViewPager);
        } else {
            adapter.notifyDataSetChanged();
        }
        /**
         *To change the font for new tabs
         */
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Relies on the TabLayout's first child being the strip that holds one view per tab.
            // This pass runs after the adapter step so that newly created tab views also get the
            // semibold font.
            TypefaceUtils.setFontSemiBold(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i), AppContext.getInstance().getApplicationContext());
        }
        mViewPager.addOnPageChangeListener(this);
        if (mViewPager != null) {
            // With REQUEST_CODE_ADD_FEED and six tabs, index 5 is selected; any other code selects
            // index 0. The listener is already attached, so this selection can be tracked.
            mViewPager.setCurrentItem(requestCode == REQUEST_CODE_ADD_FEED ? tabLayout.getTabCount() - 1 : 0);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroyView() {
        // Unregisters from the bus and detaches the pager's listeners and views before the base
        // class tears down the view.
        BusHandler.getInstance().getBus().unregister(this);
        mViewPager.clearOnPageChangeListeners();
        mViewPager.removeAllViews();

        Utils.unbindDrawables(getView());
        super.onDestroyView();
    }

}
