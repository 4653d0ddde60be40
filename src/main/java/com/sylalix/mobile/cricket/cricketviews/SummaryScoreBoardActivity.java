/*
 * Shows one cricket match in four swipeable tabs (summary, scorecard, highlights, contest), each a
 * CricketScoreBaseFragment held in mFragmentsMap by position and served to the pager from that
 * map. onCreate reads the launching intent, cancels the matching notification, logs analytics and
 * stores the source page, match status and tab type before the pager is built. Fragments report
 * loading through show and hide with their position; this updates mProgressBarMap and drives one
 * shared LoaderDialog, which page changes can show again. Selecting a tab reloads it through
 * callTabFragement, and back navigation depends on where the user came from.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.filters.FilterActivity;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.labels.LabelsDBservice;
import com.sylalix.mobile.other.ProgressDialogDisplay;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SummaryScoreBoardActivity extends BaseAppCompatActivity implements ProgressDialogDisplay, AppBarLayout.OnOffsetChangedListener {


    private static final String SCREEN_NAME = SummaryScoreBoardActivity.class.getSimpleName();
    public static final String PAGE_NAME = "cricket_summary";
    /**
     * Last fragment handed out by the adapter's getItem; it is overwritten on every call.
     */
    private CricketScoreBaseFragment homenewsFragment;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private HashMap progressMap = new HashMap();
    /**
     * Position to loading flag: true after a fragment calls show, false after hide; a page that
     * never reported has no entry.
     */
    private Map<Integer, Boolean> mProgressBarMap = new HashMap<>();
    private LoaderDialog progressDialogMain;
    /**
     * Filled with all four fragments in setupViewPager before the adapter is set, so getItem
     * returns these same instances and the position keys match setPostion.
     */
    private HashMap<Integer, CricketScoreBaseFragment> mFragmentsMap = new HashMap<>();
    private Toolbar toolbar;
    private ImageButton imgBack;
    private TextView tvMatchName;
    private AppBarLayout app_bar_layout;
    private SummaryFragment normalFragment;
    private PushNotification pushNotification;
    String pagename;
    private String notificationFrom;
    private String sourcePage;
    private String contentTitle;
    private String contentText;
    private View filter;
    /**
     * Theme style resource chosen in onCreate, reused in onActivityResult to resolve the filter
     * button drawables for the current day or night theme.
     */
    int mode;
    private long id;
    private String match_status;
    String type;
    // Indicate that this activity is from persistence notification
    private long notificationId;


    /**
     * The cast keeps only the low 32 bits of the id; any failure from the notification manager is
     * printed and ignored.
     */
    private void cancelNotification(long notificationId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) getSystemService(ns);
        int idInt = (int) notificationId;
        try {
            nMgr.cancel(idInt);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A nonzero notificationId means the screen was opened from a notification, so HomeActivity is
     * started with CLEAR_TOP and SINGLE_TOP to reuse an existing instance instead of stacking a
     * new one.
     */
    private void checkIsFromPersistentNotification() {
        if (this.notificationId != 0) {
            Intent intent = new Intent(SummaryScoreBoardActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // The fragments are registered in the map first so the adapter finds them and does not
        // build fresh ones without this activity as their dialog callback.
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        SummaryFragment summaryFragment = new SummaryFragment();
        ScoreBoardFragment1 scoreBoardFragment = new ScoreBoardFragment1();
        NewsFragment newsFragment = new NewsFragment();
        ContestFragment contestFragment = new ContestFragment();
        summaryFragment.setProgressDialogDisplay(this);
        scoreBoardFragment.setProgressDialogDisplay(this);
        newsFragment.setProgressDialogDisplay(this);
        contestFragment.setProgressDialogDisplay(this);
        summaryFragment.setPostion(0);
        scoreBoardFragment.setPostion(1);
        newsFragment.setPostion(2);
        contestFragment.setPostion(3);
        mFragmentsMap.put(0, summaryFragment);
        mFragmentsMap.put(1, scoreBoardFragment);
        mFragmentsMap.put(2, newsFragment);
        mFragmentsMap.put(3, contestFragment);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (4), so every page stays alive and keeps its state while
        // the user swipes.
        viewPager.setOffscreenPageLimit(mFragmentsMap.size());

        // A "cricket_type" extra of "contest" opens the contest tab; any other value, or none,
        // keeps the summary tab.
        if (type != null && type.equals("contest")) {
            viewPager.setCurrentItem(3);
        }

        // filter must already be looked up, because this listener is attached here; request code
        // 10 is what onActivityResult checks.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent zoneFilter = new Intent(SummaryScoreBoardActivity.this, FilterActivity.class);
                zoneFilter.putExtra("type", 6);
                zoneFilter.putExtra("origin_previous", getPageName());
                startActivityForResult(zoneFilter, 10);
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The filter button is hidden on every page change and shown again only for the
                // highlights page (2) below.
                app_bar_layout.setExpanded(true, true);
                filter.setVisibility(View.GONE);
                // The scorecard reloads only when "m_status" is "started", compared trimmed and
                // case-insensitively; for other matches it keeps its first load.
                if (position == 1) {
                    try {
                        if (match_status != null && match_status.toLowerCase().trim().equals("started")) {
                            if (mFragmentsMap != null)
                                mFragmentsMap.get(position).callTabFragement();
                        }
                    } catch (Exception ex) {
                    }
                }
                if (position == 2) {
                    try {
                        if (mFragmentsMap != null)
                            mFragmentsMap.get(position).callTabFragement();
                        filter.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                    }
                }
                try {
                    if (position == 3) {
                        if (mFragmentsMap != null)
                            mFragmentsMap.get(position).callTabFragement();
                    }
                } catch (Exception ex) {

                }

                // For a page that never called show, the map returns null, unboxing throws and the
                // catch skips the dialog; only a page still marked loading gets the loader back.
                try {
                    if (mProgressBarMap.get(mFragmentsMap.get(position).getPostion())) {
                        showCurrentPageDialog(position);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * A null entry is treated like a loading page, so the dialog shows for it as well as for true.
     */
    private void showCurrentPageDialog(int position) {
        if (mProgressBarMap.get(position) == null || mProgressBarMap.get(position)) {
            showProgressDialog();
        }
    }

    /**
     * Only the first show for a position marks it loading, and only the scorecard (1) opens the
     * dialog at once; other pages get it when selected. For example, show(2) stores {2: true} with
     * no dialog until the user swipes to page 2.
     */
    private void showPageDialog(int position) {
        int itemID = mFragmentsMap.get(viewPager.getCurrentItem()).getPostion();
        if (mProgressBarMap.get(position) == null || !mProgressBarMap.get(position)) {
            mProgressBarMap.put(position, true);
            if (position == 1) {
                showProgressDialog();
            }
        }
    }

    /**
     * The locale is applied as an override configuration before the base context is attached so
     * that this activity's resources load in the app's language; Locale.setDefault also changes
     * the process-wide default.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String lang = Util.getLocalizationString();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(base);
    }


    /**
     * Routes the toolbar back button into the same back handling as the system back key.
     */
    private class ButtonEventListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBackSearch:
                    onBackPressed();
                    break;

            }
        }
    }

    /**
     * Does nothing when no loader was ever created.
     */
    public void dismissDialog() {
        if (progressDialogMain != null) {
            progressDialogMain.dismissLoader();
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Marks the page as finished and dismisses the shared loader whichever page is current, so a
     * page that finishes closes the dialog even while another page is still marked loading.
     */
    @Override
    public void hide(int postion) {
        try {
            mProgressBarMap.put(postion, false);
            int currentPage = viewPager.getCurrentItem();
            dismissDialog();
        } catch (Exception ex) {

        }
    }

    /**
     * The filter icon is refreshed after any result, using the selected drawable when the filter
     * preferences report a change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NewsFragment fragment = null;
        try {
            fragment = (NewsFragment) mFragmentsMap.get(2);
        } catch (Exception ex) {

        }
        if (FilterSharedPreferences.getInstance().isChanged()) {
            // obtainStyledAttributes reads the attribute from the stored theme style; the
            // TypedArray must be recycled after its resource id is taken.
            TypedArray sa1 = getTheme().obtainStyledAttributes(mode, new int[]{R.attr.home_filter_selected});
            int resource = sa1.getResourceId(0, 0);
            filter.setBackgroundResource(resource);
            sa1.recycle();
        } else {
            TypedArray sa1 = getTheme().obtainStyledAttributes(mode, new int[]{R.attr.home_filter});
            int resource = sa1.getResourceId(0, 0);
            filter.setBackgroundResource(resource);
            sa1.recycle();
        }
        if (requestCode == 10 && data != null) {
            // A missing extra gives -100, which still reloads; only -102 skips the reload of the
            // highlights page.
            int position = data.getIntExtra("finished", -100);
            if (position == -102) {

            } else {
                if (fragment != null) {
                    fragment.callTabFragement();
                    showProgressDialog();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Arriving from "cricket" or "unknown" rebuilds the task with HomeActivity on the vibe
        // tab. Otherwise the persistent-notification check below may start HomeActivity.
        if (!TextUtils.isEmpty(sourcePage) && (sourcePage.equalsIgnoreCase("cricket")||(sourcePage.equalsIgnoreCase("unknown")))) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        } else {
            checkIsFromPersistentNotification();
        }
        // The activity finishes after any HomeActivity start so it is not left under the new
        // screen; the transition is skipped on notch devices.
        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so the layout inflates with the day or
        // night style; 0 selects day.
        int nightMode = CountrySharedPreference.getInstance().getNightMode();
        if (nightMode == 0) {
            setTheme(R.style.AppMainTheme);
            mode = R.style.AppMainTheme;
        } else {
            setTheme(R.style.AppMainThemeNight);
            mode = R.style.AppMainThemeNight;
        }
        setContentView(R.layout.summary_main);

        //get push id if its from notification, save the id to track its open using push id
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // "NotifyId" defaults to 0 when absent, and that id is cancelled as well.
            int notifyId = bundle.getInt("NotifyId");
            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(notifyId);
            pagename = bundle.getString("page.name");
            if (pagename != null && pagename.equalsIgnoreCase("sticky.cricket.notify") && Util.isConnectedToNetwork(this)) {
                //tracking the sticky notification
                Bundle params = null;
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(pagename), params);
            }
            this.id = getIntent().getLongExtra("notification.id", 0);
            this.pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            notificationFrom = getIntent().getStringExtra("notification_from");
            // String.valueOf of a long is never empty, so this block runs whenever extras exist;
            // the click event is logged only when a notification object came with the intent.
            if (!TextUtils.isEmpty(String.valueOf(id))) {
                if (this.pushNotification != null) {
                    Bundle b = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        b.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", b);
                    try {
                        MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(this.id);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            //REM from where the user got here
            this.sourcePage = getIntent().getStringExtra("source.page");
            // Same extra as id above; a nonzero value both cancels that notification and later
            // makes back navigation start HomeActivity.
            this.notificationId = getIntent().getLongExtra("notification.id", 0);
            if (notificationId != 0) {
                cancelNotification(notificationId);
                Utils.trackNotificationAppLaunch(notificationId);
            }
            this.contentTitle = getIntent().getStringExtra("content.title");
            this.contentText = getIntent().getStringExtra("content.text");

            // Remember that the user already seen this
            PreferencesDB.getInstance().updateNotifIsseen(id);
            match_status = bundle.getString("m_status");
            type = bundle.getString("cricket_type");
        }


        // The labels service is started only once per process, guarded by the flag on AppContext.
        if (!AppContext.getInstance().isLabelsFetched()) {
            Intent msgIntent = new Intent(this, LabelsDBservice.class);
            Util.startService(this, msgIntent);
            AppContext.getInstance().setLabelsFetched(true);
        }

        // Filter choices are cleared on each launch so the filter icon starts unselected for this
        // match.
        FilterSharedPreferences.getInstance().clear();
        app_bar_layout = findViewById(R.id.app_bar_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.pager);
        imgBack = findViewById(R.id.btnBackSearch);
        tvMatchName = findViewById(R.id.tvMatchName);
        filter = findViewById(R.id.btnfilter);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before the TabLayout is linked, because the tabs take their
        // titles from getPageTitle.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color));
        } else {
            tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color_night));
        }

        AppContext.getInstance().setExtraBoldFont(tvMatchName);
        // Child 0 of the TabLayout is the strip that holds one view per tab, so index i reaches
        // the i-th tab.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TypefaceUtils.setFontRegular(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i), SummaryScoreBoardActivity.this);
        }
        ButtonEventListner listner = new ButtonEventListner();
        imgBack.setOnClickListener(listner);
        app_bar_layout.addOnOffsetChangedListener(this);
    }


    @Override
    protected void onDestroy() {
        normalFragment = null;
        super.onDestroy();

    }

    /**
     * Caches the summary fragment once, on the first offset change after it exists; onDestroy
     * clears it.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (mFragmentsMap!=null && mFragmentsMap.get(0)!=null && normalFragment==null){
            normalFragment = (SummaryFragment) mFragmentsMap.get(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle data = new Bundle();
        data.putString("origin", sourcePage);
        // Logged on every resume, with the source page as the origin.
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, contentTitle, contentText, null, null), data);
    }

    @Override
    public void show(int postion) {
        try {
            showPageDialog(postion);
        } catch (Exception ex) {

        }
    }

    /**
     * The loader instance is fetched lazily and shown only when it is not already visible and the
     * device is online.
     */
    public void showProgressDialog() {

        if (progressDialogMain == null) {
            progressDialogMain = LoaderDialog.getInstance();
        }
        if (!progressDialogMain.isShowing()) {
            if (Util.isConnectedToNetwork(this)) {
                progressDialogMain.showLoading(this);
            }
        }
    }


    @Override
    public String getPageName() {
        return PAGE_NAME;
    }


    class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * Builds a fresh fragment for positions 0 to 3 with this activity as its dialog callback;
         * getCount limits requests to that range.
         */
        private CricketScoreBaseFragment getFragment(int position) {
            CricketScoreBaseFragment scoreBaseFragment = null;
            if (position == 0) {
                scoreBaseFragment = new SummaryFragment();
                scoreBaseFragment.setPostion(0);

            } else if (position == 1) {
                scoreBaseFragment = new ScoreBoardFragment1();
                scoreBaseFragment.setPostion(1);

            } else if (position == 2) {
                scoreBaseFragment = new NewsFragment();
                scoreBaseFragment.setPostion(2);

            } else if (position == 3) {
                scoreBaseFragment = new ContestFragment();
                scoreBaseFragment.setPostion(3);

            }

            scoreBaseFragment.setProgressDialogDisplay(SummaryScoreBoardActivity.this);
            return scoreBaseFragment;
        }

        /**
         * Besides the base removal, the fragment's drawables are unbound and its view detached
         * from the pager.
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
        public Fragment getItem(int position) {
            // Reuses the registered instance when present, otherwise builds one and registers it
            // so callTabFragement reaches the page on screen.
            homenewsFragment = mFragmentsMap.get(position);
            if (homenewsFragment == null) {
                homenewsFragment = getFragment(position);
                mFragmentsMap.put(position, homenewsFragment);
            }

            return homenewsFragment;
        }

        /**
         * POSITION_NONE makes the pager rebuild every page whenever the data set is reported as
         * changed.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getString(R.string.summary);
            } else if (position == 1) {
                return getString(R.string.scorecard);
            } else if (position == 2) {
                return getString(R.string.highlights);
            } else {
                // Every position other than 0 to 2 falls through here, which with four pages is
                // only the contest tab.
                return getString(R.string.contest);
            }
        }


        @Override
        public Parcelable saveState() {
            // FragmentStatePagerAdapter keeps the saved fragment states under "states"; clearing
            // it means pages are never restored from saved state.
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                // Never maintain any states from the base class, just null it out
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }
    }
}
