/*
 * Hosts three tabbed pages of matches (previous, live and upcoming) in a ViewPager and keeps one
 * shared loader dialog for them. Each fragment receives this activity as its ProgressDialogDisplay
 * and calls show or hide with its position. The activity records each position's loading state in
 * mProgressBarMap and shows or dismisses the dialog. When the user moves to a page, the header
 * text changes and the dialog reappears if that page is still marked loading. Page 1 is special:
 * selecting it calls callTabFragement, and it is the only page whose show call raises the dialog
 * at once.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.other.ProgressDialogDisplay;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UpcomingTourActivity extends BaseAppCompatActivity implements ProgressDialogDisplay{
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Loading state per page position: true after show, false after hide; a missing entry means
     * the page has not reported yet.
     */
    private Map<Integer, Boolean> mProgressBarMap = new HashMap<>();
    private LoaderDialog progressDialogMain;
    private String sourcePage;
    private TextView tvMatchName;
    private ImageButton imgBack;
    private static final String SCREEN_NAME = UpcomingTourActivity.class.getSimpleName();
    /**
     * Maps page position to fragment, filled in setupViewPager with the same indexes the fragments
     * receive through setPostion.
     */
    HashMap<Integer, CricketScoreBaseFragment> mFragmentsMap = new HashMap<>();

    /**
     * Header title for a page: 0 gives previous matches, 1 live matches, 2 upcoming series; any
     * other value also gives upcoming series.
     */
    private String getPosition(int pos) {

        switch (pos) {
            case 0:
                return getString(R.string.previous_matches);

            case 1:
                return getString(R.string.live_matches);


            case 2:
                return getString(R.string.upcoming_series);
        }
        return getString(R.string.upcoming_series);
    }


    /**
     * The order of fragments added to the adapter must match the keys in mFragmentsMap and the
     * setPostion values, because onPageSelected looks fragments up by page index.
     */
    private void setupViewPager(ViewPager viewPager) {
        UpcomingPagerAdapter adapter = new UpcomingPagerAdapter(getSupportFragmentManager());
        PreviousFragment mPreviousFragment = new PreviousFragment();
        LiveFragement mLiveFragement = new LiveFragement();
        UpcomingFragment mUpcomingFragment = new UpcomingFragment();

        mPreviousFragment.setProgressDialogDisplay(this);
        mLiveFragement.setProgressDialogDisplay(this);
        mUpcomingFragment.setProgressDialogDisplay(this);

        mPreviousFragment.setPostion(0);
        mLiveFragement.setPostion(1);
        mUpcomingFragment.setPostion(2);

        mFragmentsMap.put(0, mPreviousFragment);
        mFragmentsMap.put(1, mLiveFragement);
        mFragmentsMap.put(2, mUpcomingFragment);
        adapter.addFragment(mPreviousFragment, getString(R.string.previous));
        adapter.addFragment(mLiveFragement, getString(R.string.live));
        adapter.addFragment(mUpcomingFragment, getString(R.string.upcoming));

        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment created, so their show and hide
        // calls keep arriving while they are off screen.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int pos) {

            }

            @Override
            public void onPageScrolled(int pos, float x, int y) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only the live page is told to refresh when it is selected.
                if (position==1) {
                    mFragmentsMap.get(position).callTabFragement();
                }
                try {
                    TextView tv = (TextView) findViewById(R.id.tvMatchName);
                    tv.setText("" + getPosition(position));
                } catch (Exception ex) {

                }
                try {
                    // For a page with no entry yet, null is unboxed here and throws, so the catch
                    // skips the dialog; a true entry reopens it.
                    if (mProgressBarMap.get(mFragmentsMap.get(position).getPostion())) {
                        showCurrentPageDialog(position);
                    }
                } catch (Exception ex) {

                }

            }
        });
    }

    private void showCurrentPageDialog(int currentPosition) {
        // Shows the dialog when the page's state is missing or true.
        if (mProgressBarMap.get(currentPosition) == null || mProgressBarMap.get(currentPosition)) {
            showProgressDialog();

        }
    }

    /**
     * Reached through show. A page's first report, or its first after hide, marks it loading, and
     * a repeat while it is already loading is ignored. Only position 1 opens the dialog here;
     * other pages get it later, when they are selected while still loading.
     */
    private void showPageDialog(int position) {
        CricketScoreBaseFragment baseFragment = mFragmentsMap.get(viewPager.getCurrentItem());
        int currentFragment = baseFragment.getPostion();
        if (mProgressBarMap.get(position) == null || !mProgressBarMap.get(position)) {
            mProgressBarMap.put(position, true);
            if (position==1) {
                showProgressDialog();
            }
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        String localization_string = Util.getLocalizationString();
        Locale myLocale = new Locale(localization_string);
        Locale.setDefault(myLocale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(myLocale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    /**
     * Closes the shared loader without changing mProgressBarMap.
     */
    public void dismissDialog() {
        if (progressDialogMain != null)
            progressDialogMain.dismissLoader();

    }
    private class ButtonEventListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnBackSearch) {
                onBackPressed();
            }
        }
    }
    @Override
    public void finish() {
        super.finish();

        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent myIntent = new Intent(this, HomeActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            myIntent.putExtra("tab.selection", "vibe.tab");
            myIntent.putExtra("origin_previous",getPageName());
            startActivity(myIntent);
        }
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
        }
    }
    @Override
    public String getPageName() {
        return SCREEN_NAME;
    }
    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }
    @Override
    public void hide(int pos) {
        try {
            mProgressBarMap.put(pos, false);
            int pageposition = viewPager.getCurrentItem();
            dismissDialog();
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
       finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        }
        else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.viewpager_upcoming);
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("source.page");
        }
        FilterSharedPreferences.getInstance().clear();
        viewPager = (ViewPager) findViewById(R.id.pager);
        imgBack = (ImageButton) findViewById(R.id.btnBackSearch);
        tvMatchName = (TextView) findViewById(R.id.tvMatchName);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        // Tabs are built from the pager's adapter, so setupViewPager must run before this call.
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color));
        }
        else {
            tabLayout.setTabTextColors(getResources().getColorStateList(R.color.tab_text_color_night));
        }
            // An m_status of 6 opens the live page (1); any other or missing value opens previous
            // matches (0).
            int mstatus = getIntent().getIntExtra("m_status",0);
            int pos = 0;
            if (mstatus==6) {
                pos = 1;
            }
            else {
                pos=0;
            }

            viewPager.setCurrentItem(pos);
            try {
                    TextView tv = (TextView) findViewById(R.id.tvMatchName);
                    tv.setText("" + getPosition(pos));
            }catch(Exception ignored){}


        AppContext.getInstance().setExtraBoldFont(tvMatchName);

        // The tab layout's first child holds one view per tab, and each of those views gets the
        // regular font.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
            TypefaceUtils.setFontRegular(vg.getChildAt(i), this);
        }

        ButtonEventListner ev = new ButtonEventListner();
        imgBack.setOnClickListener(ev);
    }

    @Override
    public void show(int position) {
        try {
            showPageDialog(position);
        } catch (Exception ex) {
        }
    }

    /**
     * Fetches the loader on first use and shows it only if it is not already showing and a network
     * is available, so repeated show calls do not stack dialogs.
     */
    public void showProgressDialog() {
        if (progressDialogMain == null) {
            progressDialogMain = LoaderDialog.getInstance();
        }
        if(!progressDialogMain.isShowing() && Util.isConnectedToNetwork(this)){
            progressDialogMain.showLoading(this);
        }
    }
}
