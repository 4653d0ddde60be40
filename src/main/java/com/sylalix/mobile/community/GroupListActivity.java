/*
 * Shows a list of community groups in a RecyclerView. The rows come from the local labels
 * database, or, when the launching intent sets "isRecentList" to true, from a recent-list GET
 * request built from the stored community location and the current user and member ids. onCreate
 * picks the theme from the night-mode setting, binds the views, reads the source page and then
 * chooses the data source. The back button closes the screen, and when the source page is
 * "unknown" it first starts the home screen as a fresh task. attachBaseContext applies the app's
 * localization string as the locale before the base context is attached.
 */
package com.sylalix.mobile.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.RecentCommunityModel;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.GroupListAdapter;
import com.sylalix.mobile.other.SimpleDividerItemDecoration;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class GroupListActivity extends BaseActivity {

    public static final String PAGE_NAME = "groups";
    /**
     * Filled by ButterKnife.bind in onCreate; these stay null until then.
     */
    @BindView(R.id.group_list) RecyclerView mRecyclerView;
    @BindView(R.id.child_progressbar) ProgressBar progressbar;
    @BindView(R.id.tv_no_postData) TextView noPostsData;
    private static final String SCREEN_NAME = GroupListActivity.class.getSimpleName();
    private GroupListAdapter groupListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read once in onCreate and used as adapter data only when the screen is not in recent-list
     * mode.
     */
    public List<Community> communityGroupsFromDB;
    public LabelsDatabase labelsDatabase;
    /**
     * Taken from the "source.page" extra; the value "unknown" makes the back button open the home
     * screen.
     */
    private String sourcePage;
    public Activity context;
    /**
     * Last reply parsed by the recent-list request; the error listener checks it to decide whether
     * to show the no-data text.
     */
    private RecentCommunityModel recentCommunityModel;

    /**
     * Builds the recent-list URL, shows the progress bar and fires a GET whose JSON reply is
     * parsed with Gson into a RecentCommunityModel that feeds a new adapter.
     */
    private void makeRequestForRecentList() {
        String url;
        String longitude = null, latitude = null;
        CommunityLocation cLoc = UserSharedPref.getInstance().getCommunityLocation();
        if (cLoc != null) {
            // Empty strings are treated as missing; string concatenation then writes a null value
            // as the text "null", so with no stored location the query reads
            // "longitude=null&latitude=null".
            longitude = (TextUtils.isEmpty(cLoc.getLongitude())) ? null : cLoc.getLongitude();
            latitude = (TextUtils.isEmpty(cLoc.getLatitude())) ? null : cLoc.getLatitude();
        }
        url = "https://api.localnews.example/pvrest-2/restapi/community/" + AppContext.getMemberId() + "/recentlist?longitude=" + longitude + "&latitude=" + latitude + "&userid=" + AppContext.getCurrentUserId() + "&" + Util.getDefaultParamsOld();
        // The API key is appended after the default parameters, so it ends up last in the query.
        url = Util.appendApiKey(url);
        if (progressbar != null) {
            progressbar.setVisibility(View.VISIBLE);
        }
        VolleyJsonObjectRequest jsonObjRequest = new VolleyJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null) return;
                try {
                    if (progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                    }
                    Gson gson = new Gson();
                    // Gson parses the whole reply text into the model; a parse failure goes to the
                    // catch below and shows neither a list nor the no-data text.
                    recentCommunityModel = gson.fromJson(response.toString(), RecentCommunityModel.class);

                    // The adapter is set only for a non-empty list. On this path no database
                    // adapter was set, so an empty reply shows the no-data text instead.
                    if (recentCommunityModel != null && recentCommunityModel.getList() != null && recentCommunityModel.getList().size() > 0) {
                        groupListAdapter = new GroupListAdapter(recentCommunityModel.getList(), GroupListActivity.this);
                        mRecyclerView.setAdapter(groupListAdapter);
                    } else {
                        noPostsData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressbar != null) {
                    progressbar.setVisibility(View.GONE);
                }
                // The no-data text appears unless an earlier successful reply stored a non-empty
                // list.
                if (recentCommunityModel == null || recentCommunityModel.getList() == null
                        || recentCommunityModel.getList().size() <= 0) {
                    noPostsData.setVisibility(View.VISIBLE);
                }
            }
        });
        jsonObjRequest.fire();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale is set both as the JVM default and on the configuration taken from the
        // application resources, and is applied as an override before super.attachBaseContext
        // runs.
        String languageToLoad = Util.getLocalizationString();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(base);
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @OnClick(R.id.btnBackEditProfile)
    public void onBackBtnClicked() {
        // The back navigation runs first; the home intent below is started afterwards, and
        // finish() covers the case where onBackPressed did not close the screen.
        onBackPressed();
        // equalsIgnoreCase lets "Unknown" or "UNKNOWN" match as well.
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(GroupListActivity.this, HomeActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so the home
            // screen becomes the root, opened on the "vibe.tab" tab.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        // The custom transition is applied only on devices without a notch.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout uses it; 0 means day
        // mode and any other value means night mode.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_group_list);
        // Binding has to happen before any bound view is used below.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("source.page");
        }
        labelsDatabase = LabelsDatabase.getInstance();
        communityGroupsFromDB = labelsDatabase.getCommunityGroupList();
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        // Recent-list mode needs the extra to be present and true; a missing extra falls back to
        // the database list.
        if (getIntent() != null && getIntent().hasExtra("isRecentList") && getIntent().getBooleanExtra("isRecentList", false)) {
            makeRequestForRecentList();
        } else {
            // A null or empty database list leaves the RecyclerView without an adapter, and this
            // path never shows the no-data text.
            if (communityGroupsFromDB != null && communityGroupsFromDB.size() > 0) {
                groupListAdapter = new GroupListAdapter(this, communityGroupsFromDB);
                mRecyclerView.setAdapter(groupListAdapter);
            }
        }
        // Hides the no-data text at the end of setup; only the recent-list callbacks show it
        // again.
        noPostsData.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including a return from another screen.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
