/*
 * Shows a four-tab pager of preference fragments and lets the user change which labels they
 * follow, applying only the difference when Done is tapped. On create, the labels currently
 * followed, from LabelHelper, are kept as a snapshot and also copied into a mutable current map
 * that fetchPreferences exposes. When connected, Done compares the two key sets. Keys that are
 * gone are unfollowed and removed from LabelCache, new keys are followed and added to it, and the
 * result becomes RESULT_FIRST_USER. An unchanged set, or the back button, gives RESULT_CANCELED.
 * The app's chosen locale is forced before the base context is attached.
 */
package com.sylalix.mobile.personal;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PreferencesSelectionActivity extends BaseAppCompatActivity {

    private static final String TAG = PreferencesSelectionActivity.class.getSimpleName();
    public static final String PAGE_NAME = "add_preference";

    @BindView(R.id.tvDone)
    TextView doneTv;

    @BindView(R.id.btnBackSearch)
    ImageButton backBtn;

    @BindView(R.id.viewpager_layout)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    private PreferenceFragmentPagerAdapter preferenceFragmentPagerAdapter;

    private List<CommunityLabelInfo> preferencesList;

    private PreferencesDB preferenceDB;

    private Map<String, CommunityLabelInfo> tabsPreviousState;

    private Map<String, CommunityLabelInfo> tabsCurrentSate;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale from Util becomes the JVM default and is applied as an override configuration
        // before super.attachBaseContext, so resources resolved for this activity use that
        // language.
        String lang = Util.getLocalizationString();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance()
                .getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    /**
     * Returns the live map, not a copy, as a raw Map. Whatever callers add or remove here is
     * exactly what Done will follow or unfollow.
     */
    public Map fetchPreferences(){
        return tabsCurrentSate;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is chosen before setContentView so the inflated layout picks it up. Night mode
        // 0 selects the day theme and any other value selects the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        setContentView(R.layout.layout_preference_selection_layout);

        // Must run after setContentView, or the @BindView fields cannot find their views.
        ButterKnife.bind(this);

        preferencesList = new ArrayList<>();
        tabsCurrentSate = new LinkedHashMap<>();
        preferenceDB = PreferencesDB.getInstance();
        // The activity itself is passed as the context the adapter uses to look up tab title
        // strings.
        preferenceFragmentPagerAdapter = new PreferenceFragmentPagerAdapter(this,getSupportFragmentManager());
        viewPager.setAdapter(preferenceFragmentPagerAdapter);
        // Creates one tab per adapter page, titled by getPageTitle, so the loop below sees the
        // adapter's four tabs.
        tabLayout.setupWithViewPager(viewPager);

        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color));
        } else {
            tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color_night));
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The tab views are reached as children of the TabLayout's first child. Index i there
            // lines up with tab i.
            View tabView = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            TypefaceUtils.setFontRegular(tabView, AppContext.getInstance().getApplicationContext());
        }

        // Snapshot of the follows before editing. The current map starts with the same entries and
        // keeps LinkedHashMap insertion order, so the two differ only after the fragments edit it.
        tabsPreviousState = LabelHelper.getAllFollowingMap();

        tabsCurrentSate.putAll(tabsPreviousState);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (Util.isConnectedToNetwork(PreferencesSelectionActivity.this)) {
                        // Only keys are compared, so a value changed under an existing key counts
                        // as no change. Example: previous {a, b} and current {b, c} differ, so a
                        // is unfollowed and c is followed.
                        if (tabsPreviousState.keySet().equals(tabsCurrentSate.keySet())) {//user has not made any changes to label follows
                            setResult(Activity.RESULT_CANCELED);
                        } else {
                            // Keys present before but missing now are unfollowed; an entry with a
                            // null value is skipped.
                            for(String currentPageName: tabsPreviousState.keySet()){
                                if(!tabsCurrentSate.containsKey(currentPageName)){
                                   CommunityLabelInfo labelInfo = tabsPreviousState.get(currentPageName);
                                   if(labelInfo!=null){
                                       CommunityTypeEnum communityTypeEnum=LabelHelper.getCommunityTypeEnumForId(labelInfo.getCommunityTypeId());
                                        MemberUtils.unfollow(labelInfo.getId(), communityTypeEnum, PAGE_NAME);
                                       LabelCache.getInstance().removeFollowing(LabelHelper.getFollowingId(labelInfo.getId(),
                                                       communityTypeEnum), labelInfo.getId(),
                                               labelInfo.getCommunityTypeId());
                                   }
                                }
                            }

                            // Keys present now but not before are followed with the label's name
                            // and image, then cached as following.
                            for(String currentPageName: tabsCurrentSate.keySet()){
                                if(!tabsPreviousState.containsKey(currentPageName)){
                                   CommunityLabelInfo labelInfo = tabsCurrentSate.get(currentPageName);
                                   if(labelInfo!=null){
                                       MemberUtils.follow(labelInfo.getId(), LabelHelper.getCommunityTypeEnumForId(labelInfo.getCommunityTypeId()),
                                               labelInfo.getName(), labelInfo.getImageUrl(),"0", PAGE_NAME);
                                       LabelCache.getInstance().addAlternateFollowing(labelInfo);
                                   }
                                }
                            }
                            // Tells the caller that follows changed.
                            setResult(Activity.RESULT_FIRST_USER);
                        }
                    } else {
                        // Offline, nothing is sent and no result is set, so the activity finishes
                        // with Activity's default RESULT_CANCELED.
                        Util.displayNoNetworkToast(PreferencesSelectionActivity.this);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {

        preferencesList.clear();
        // Also empties any map previously handed out by fetchPreferences, since it is the same
        // object.
        tabsCurrentSate.clear();
        viewPager.clearOnPageChangeListeners();
        viewPager.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME,null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity, only the context
     * passed in. Pages are built fresh by getItem.
     */
    private static class PreferenceFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private Context context;

        public PreferenceFragmentPagerAdapter(Context ctx, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.context = ctx;
        }

        @Override
        public int getCount() {
            // Fixed at four: positions 0 to 2 have explicit cases, and position 3 falls to the
            // default search page in both getItem and getPageTitle.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return TopicsPreferenceFragment.newInstance();
                case 1:
                    return ChannelPreferenceFragment.newInstance();
                case 2:
                    return LocationPreferenceFragment.newInstance();
                default:
                    return SearchPreferenceFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getResources().getString(R.string.tab_topics);
                case 1:
                    return context.getResources().getString(R.string.tab_channels);
                case 2:
                    return context.getResources().getString(R.string.locations);
                default:
                    return context.getResources().getString(R.string.tabsearch);
            }
        }

        @Override
        public Parcelable saveState() {
            // The base state may be null, and it is then returned as is. Nulling the "states"
            // array means restoreState finds no saved fragment states, so restored pages start
            // without them.
            Bundle bundle = (Bundle)super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
            }
            return bundle;
        }
    }
}
