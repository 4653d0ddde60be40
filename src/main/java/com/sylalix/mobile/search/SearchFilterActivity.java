/*
 * Hosts a filter screen with two tabs, type and date, that each swap a fragment into the same
 * frame. The working selections live in the public filtersSearch map, which the fragments and the
 * type adapter read and write. On create, saved values are copied from SearchSharedPreferences
 * into the map so the lists can preselect them. The toolbar's back, Clear and Done controls then
 * decide whether the map is written back, and they report "finished" = -100 when saved filters
 * changed or -102 when they did not. An intent extra "type" of 1 hides the type tab and opens on
 * the date list.
 */
package com.sylalix.mobile.search;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.HashMap;
import java.util.Locale;

@Deprecated
public class SearchFilterActivity extends BaseActivity implements View.OnClickListener {

    public static final String PAGE_NAME = "search_filter";

    /**
     * Keys are "type" and "date". Values are one-based row numbers, and an absent key or 0 means
     * no filter.
     */
    public HashMap<String, Integer> filtersSearch = new HashMap<String, Integer>();
    private HashMap<Integer, RelativeLayout> layoutHashMap = new HashMap<Integer, RelativeLayout>();
    /**
     * Maps each tab label's view id to its TextView, so setTextViewBg can recolour every tab in
     * one pass.
     */
    private HashMap<Integer, TextView> hashMapTextView = new HashMap<Integer, TextView>();

    private ImageButton backButton;
    private TextView tvFilterText;
    private TextView tvClear;
    private TextView tvDone;
    private Toolbar toolbar;
    private RelativeLayout btnType;
    private RelativeLayout btnDate;
    private TextView tvFilterType;
    private TextView tvFilterDate;
    /**
     * Taken from the intent extra "type". A value of 1 puts the screen in date-only mode.
     */
    private int type;
    /**
     * Set when Clear empties a non-empty map, so that back saves the cleared state instead of
     * discarding it.
     */
    private boolean isClearChanged = false;
    /**
     * Holds the theme style chosen in onCreate; setTextViewBg resolves the highlighted tab's
     * colour against it.
     */
    private int resourceId;
    private SearchSharedPreferences searchSharedPreferences;
    private AppContext appContext;


    /**
     * Missing keys count as 0, which is the same default preferences return, so true means the
     * working selections differ from what was saved. For example, a map of {"type"=2} against
     * saved type 0 and date 0 gives true.
     */
    private boolean compareValuesInSharedPreferences() {
        int tp = 0;
        if (filtersSearch.get("type") != null) {
            tp = filtersSearch.get("type");
        }

        int date1 = 0;
        if (filtersSearch.get("date") != null) {
            date1 = filtersSearch.get("date");
        }

        return date1 != searchSharedPreferences.getDate1() || tp != searchSharedPreferences.getType();
    }

    private void initializeViews() {
        btnType = (RelativeLayout) findViewById(R.id.rlNewsType);
        btnDate = (RelativeLayout) findViewById(R.id.rlDate);
        tvFilterType = (TextView) findViewById(R.id.type_text);
        tvFilterDate = (TextView) findViewById(R.id.date_text);

        appContext.setSemiBoldFont(tvFilterType);
        appContext.setSemiBoldFont(tvFilterDate);
    }

    private void loadDateFragment() {
        SearchDateFrament searchDateFrament = new SearchDateFrament();
        getFragmentManager().beginTransaction().replace(R.id.filter_frame, searchDateFrament)
                .commit();
    }

    private void loadStateFragment() {
        SearchTypeFragment searchTypeFragment = new SearchTypeFragment();
        getFragmentManager().beginTransaction().replace(R.id.filter_frame, searchTypeFragment)
                .commit();
    }

    /**
     * The tab whose id matches gets the colour the theme assigns to text_large. Every other tab
     * gets the normal filter colour. Each styled-attribute lookup is recycled after use.
     */
    private void setTextViewBg(int id) {

        for (int key : hashMapTextView.keySet()) {
            if (key == id) {
                TypedArray a = hashMapTextView.get(key).getContext().getTheme()
                        .obtainStyledAttributes(resourceId, new int[]{R.attr.text_large});
                int cid = a.getResourceId(0, 0);
                hashMapTextView.get(key).setTextColor(hashMapTextView.get(key).getResources().getColor(cid));
                a.recycle();
            } else {
                hashMapTextView.get(key).setTextColor(getResources().getColor(R.color.filter_item_text_normal));
            }
        }
    }

    private void showToastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only positive saved values are copied, so a saved 0 leaves the key absent rather than
     * storing 0.
     */
    private void storeValuesinHashMap() {

        if (searchSharedPreferences.getType() > 0) {
            filtersSearch.put("type", searchSharedPreferences.getType());
        }

        if (searchSharedPreferences.getDate1() > 0) {
            filtersSearch.put("date", searchSharedPreferences.getDate1());
        }
    }

    /**
     * Absent keys are written as 0, which overwrites any saved value and so clears that filter.
     */
    private void storeValuesinSharedPreferences() {
        int tp = 0;
        if (filtersSearch.get("type") != null) {
            tp = filtersSearch.get("type");
        }

        int date1 = 0;
        if (filtersSearch.get("date") != null) {
            date1 = filtersSearch.get("date");
        }

        searchSharedPreferences.putType(tp);
        searchSharedPreferences.putDate(date1);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the locale is applied before any resources or
        // layouts load. Locale.setDefault also changes the default locale for the whole process.
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onBackPressed() {

        finish();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        super.onBackPressed();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view) {
        // Each tab tap builds a fresh fragment, so its list is rebuilt from filtersSearch rather
        // than restored from an earlier instance.
        int id = view.getId();
        Fragment newFragment = null;
        switch (id) {

            case R.id.rlNewsType:
                newFragment = new SearchTypeFragment();
                setTextViewBg(tvFilterType.getId());
                break;

            case R.id.rlDate:
                newFragment = new SearchDateFrament();
                setTextViewBg(tvFilterDate.getId());

                break;

            default:
                break;
        }
        getFragmentManager().beginTransaction().replace(R.id.filter_frame, newFragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // night mode 0 is the day theme
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            // resourceId keeps the chosen style for later attribute lookups. setTheme runs before
            // setContentView so the inflated layout picks up the theme.
            resourceId = R.style.AppMainTheme;
            setTheme(R.style.AppMainTheme);
        } else {
            resourceId = R.style.AppMainThemeNight;
            setTheme(R.style.AppMainThemeNight);
        }

        setContentView(R.layout.filters_search);

        appContext = AppContext.getInstance();
        searchSharedPreferences = SearchSharedPreferences.getInstance();
        toolbar = (Toolbar) findViewById(R.id.headerToolbar);

        // The map is filled before any fragment is loaded, because the fragments read it in
        // onActivityCreated to preselect a row.
        storeValuesinHashMap();

        backButton = (ImageButton) toolbar.findViewById(R.id.btnBackSearch);
        tvFilterText = (TextView) toolbar.findViewById(R.id.tvFilterText);
        tvClear = (TextView) toolbar.findViewById(R.id.tvClearFilter);
        tvDone = (TextView) toolbar.findViewById(R.id.tvDoneFilter);

        MenuItemClickListner clickListner = new MenuItemClickListner();
        backButton.setOnClickListener(clickListner);
        tvClear.setOnClickListener(clickListner);
        tvDone.setOnClickListener(clickListner);

        tvFilterText.setText(R.string.filters);

        initializeViews();


        hashMapTextView.put(tvFilterType.getId(), tvFilterType);
        hashMapTextView.put(tvFilterDate.getId(), tvFilterDate);

        btnType.setOnClickListener(this);
        layoutHashMap.put(btnType.getId(), btnType);

        btnDate.setOnClickListener(this);
        layoutHashMap.put(btnDate.getId(), btnDate);


        // By default the type tab is highlighted and its list is shown; date-only mode below
        // overrides both.
        setTextViewBg(tvFilterType.getId());
        loadStateFragment();


        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getInt("type");
        }

        // In date-only mode the date fragment replaces the type fragment just committed to the
        // same frame, and the type tab and its separator are hidden.
        if (type == 1) {
            btnType.setVisibility(View.GONE);
            loadDateFragment();
            findViewById(R.id.viewTypeSeparator).setVisibility(View.GONE);
            setTextViewBg(tvFilterDate.getId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view under PAGE_NAME every time the screen resumes, not only on first
        // creation.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    /**
     * Handles the toolbar's back, Clear and Done controls. Each path that exits sets RESULT_OK
     * with a "finished" code for the caller.
     */
    private class MenuItemClickListner implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.btnBackSearch:

                    // Without a prior Clear, back discards the working map and reports -102. After
                    // a Clear, it saves the emptied map, which zeroes the saved filters, and
                    // reports -100.
                    if (!isClearChanged) {
                        Intent restartIntent = new Intent();
                        restartIntent.putExtra("finished", -102);
                        setResult(RESULT_OK, restartIntent);
                        finish();
                    } else {
                        storeValuesinSharedPreferences();
                        Intent restartIntent = new Intent();
                        restartIntent.putExtra("finished", -100);
                        setResult(RESULT_OK, restartIntent);
                        finish();
                    }

                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    break;

                case R.id.tvClearFilter:
                    // If the map is already empty, Clear does nothing: it shows no toast and does
                    // not set isClearChanged. Otherwise it reloads the fragments so their lists
                    // show no selection. In date-only mode the date list is loaded again over the
                    // type list.
                    if (!filtersSearch.isEmpty()) {
                        filtersSearch.clear();
                        loadStateFragment();
                        setTextViewBg(tvFilterType.getId());

                        if (type == 1) {
                            loadDateFragment();
                            setTextViewBg(tvFilterDate.getId());
                        }
                        showToastMessage(getResources().getString(R.string.filter_clear));
                        isClearChanged = true;
                    }
                    break;

                case R.id.tvDoneFilter:

                    // Done saves and reports -100 only when the map differs from preferences;
                    // otherwise it reports -102. The map is emptied in both cases before
                    // finishing.
                    if (compareValuesInSharedPreferences()) {
                        storeValuesinSharedPreferences();
                        filtersSearch.clear();

                        Intent restartIntent = new Intent();
                        restartIntent.putExtra("finished", -100);
                        setResult(RESULT_OK, restartIntent);
                        showToastMessage(getResources().getString(R.string.filter_apply));
                    } else {
                        Intent restartIntent = new Intent();
                        restartIntent.putExtra("finished", -102);
                        setResult(RESULT_OK, restartIntent);
                        filtersSearch.clear();
                    }
                    finish();
                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);


                    break;
                default:
                    break;
            }
        }
    }
}
