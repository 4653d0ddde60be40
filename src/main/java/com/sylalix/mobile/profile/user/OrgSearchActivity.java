/*
 * Lets the user pick an organization from a searchable list and returns the choice to the caller
 * as a result. On create it takes the organization list from LabelCache; if that list is null or
 * empty, it requests the list over the network and builds the adapter later in onResponse. Typing
 * in the search box posts a delayed prefix filter that rewrites filteredItems in place, and the
 * adapter shares that list. Tapping a row sends back that row's id and name with RESULT_OK.
 * Pending filter posts on mHandler are removed on destroy.
 */
package com.sylalix.mobile.profile.user;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class OrgSearchActivity extends BaseAppCompatActivity implements PreferenceHanlder.PreferenceListner {

    public static final String PAGE_NAME = "org_search";
    private static final String SCREEN_NAME = OrgSearchActivity.class.getSimpleName();
    @BindView(R.id.role_list)
    ListView roleListview;
    @BindView(R.id.et_topics_search)
    EditText autoCompleteRoleName;
    /**
     * Full list as loaded from the cache or the network; every filter pass scans it from the
     * start.
     */
    private List<Organization> allItems;
    /**
     * Rows currently shown. The adapter holds this same list object, so filtering changes it in
     * place and then notifies the adapter instead of building a new one.
     */
    private List<Organization> filteredItems;
    /**
     * Stays null until a non-empty list is available, and the filter runnable returns early while
     * it is null.
     */
    private OrganizationSearchAdapter adapter;
    private LoaderDialog loaderdialog;

    /**
     * Runs the delayed filter passes on the main thread; its pending posts are cleared whenever a
     * pass runs and again in onDestroy.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is made the default and applied as an override configuration before the base
        // context is attached, so resources and the toLowerCase calls in the filter use that
        // language.
        String language = Util.getLocalizationString();
        final Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @OnClick(R.id.btnBackEditProfile)
    public void backButton(View view) {
        if (view.getId() == R.id.btnBackEditProfile) {
            onBackPressed();
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    public void hideKeyboard(View view) {

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        finish();

        if (!Util.isNotchDevice(this)) {
            // Custom animation on finish
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A night mode value of 0 selects the day theme; any other value selects the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_org_search);
        ButterKnife.bind(this);
        allItems = LabelCache.getInstance().getAllOrgnaizationList();
        TypefaceUtils.setFontRegular(autoCompleteRoleName, this);

        // A copy is made so that clearing and refilling the shown rows never changes the cached
        // list; a null cache gives an empty list.
        filteredItems = allItems == null ? new ArrayList<Organization>() : new ArrayList<Organization>(allItems);

        // With no usable cache, no adapter is created here; onResponse creates it once a non-empty
        // list arrives.
        if (allItems == null || allItems.isEmpty()) {
            requsetToNetWork();
        } else {
            adapter = new OrganizationSearchAdapter(this, filteredItems);
            roleListview.setAdapter(adapter);
        }
        AppContext.getInstance().setRegularFont(autoCompleteRoleName);
        autoCompleteRoleName.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
            }

            // Each call posts a new filter one second later. The first post to run filters with
            // its own CharSequence and then removes every other pending post, so three keystrokes
            // within a second lead to one pass. Matching is a case-insensitive prefix test: "al"
            // keeps "Alpha Group" but not "The Alpha Group". Without a network connection, only a
            // toast is shown and no filter is posted.
            public void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                if (Util.isConnectedToNetwork(OrgSearchActivity.this)) {

                    // Filter after a short delay so fast typing is handled once
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter == null) {
                                return;
                            }

                            filteredItems.clear();

                            for (Organization role : allItems) {
                                if (role.getName().toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
                                    filteredItems.add(role);
                                }
                            }
                            adapter.notifyDataSetChanged();

                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }, 1000);

                } else {
                    Toast.makeText(OrgSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
            }

            public void afterTextChanged(Editable editable) {
            }
        });

        roleListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes filteredItems, the same list the adapter shows, so it
                // matches the tapped row; the id and name are put on the starting intent and
                // returned with it.
                getIntent().putExtra("id", filteredItems.get(position).getId());
                getIntent().putExtra("name", filteredItems.get(position).getName());
                setResult(RESULT_OK, getIntent());

                finish();
                hideKeyboard(view);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops filter posts that are still queued so none runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // The loader is still null when a cached list was used and no network request was made.
        if (loaderdialog != null) {
            loaderdialog.dismissLoader();
        }
        Timber.e(error, "Error fetching organization");
        Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object requestType, int type) {

        if (loaderdialog != null) {
            loaderdialog.dismissLoader();
        }

        // The cast relies on the request built in requsetToNetWork, which sets
        // OrganizationResponse as its class type.
        OrganizationResponse orgnizationResponse = (OrganizationResponse) requestType;

        // A null or empty response leaves the lists and the adapter as they were, so the screen
        // stays empty if the cache was empty too.
        if (orgnizationResponse != null && orgnizationResponse.getOrganization() != null && orgnizationResponse.getOrganization().size() != 0) {
            allItems = orgnizationResponse.getOrganization();
            // New lists and a new adapter are made together so that the adapter and filteredItems
            // remain the same object.
            filteredItems = new ArrayList<Organization>(allItems);
            adapter = new OrganizationSearchAdapter(this, filteredItems);
            roleListview.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    private void requsetToNetWork() {

        // The loader instance is reused and shown only if it is not already visible, so repeated
        // requests do not stack dialogs.
        if (loaderdialog == null) {
            loaderdialog = LoaderDialog.getInstance();
        }
        if (!loaderdialog.isShowing()) {
            loaderdialog.showLoading(this);
        }

        // The result comes back through this activity's onResponse or onErrorResponse, and both of
        // them dismiss the loader.
        PreferenceHanlder preferencehandler = new PreferenceHanlder();
        preferencehandler.setType(1);
        preferencehandler.setPreferenceListner(this);
        preferencehandler.setClassType(OrganizationResponse.class);

        preferencehandler.makePreferenceRequest("https://api.newsservice.example/pvrest-2/restapi/labels/organizations");
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

}
