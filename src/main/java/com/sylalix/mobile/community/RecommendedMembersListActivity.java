/*
 * Lists the user's followed entries from LabelsDatabase, keeps those with follow type id "1" and
 * community type id "4" or "9", and shows them through RecommededMembersListAdapter.
 * attachBaseContext applies the app's chosen language before the context is attached. onCreate
 * picks a day or night theme, inflates the layout, binds views with ButterKnife and fills the
 * list. Back navigation plays a push-down animation.
 */
package com.sylalix.mobile.community;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.other.SimpleDividerItemDecoration;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecommendedMembersListActivity extends BaseActivity {

    public Activity context;
    @BindView(R.id.group_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.child_progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;

    private RecommededMembersListAdapter membersListAdapter;
    private LinearLayoutManager layoutManager;
    private List<FollowResponse> followMembers;
    private List<FollowResponse> filteredList;
    private static final String SCREEN_NAME = RecommendedMembersListActivity.class.getSimpleName();


    @Override
    protected void attachBaseContext(Context base) {
        String lang = Util.getLocalizationString();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }

    /**
     * The layout's back button and the system back key both go through onBackPressed, so both get
     * the same exit animation.
     */
    @OnClick(R.id.btnBackEditProfile)
    public void onBackBtnClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so it replaces the default transition of the finishing
        // activity.
        overridePendingTransition(R.anim.new_pushdown_in, R.anim.new_pushdown_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so inflated views take its attributes. Night
        // mode value 0 selects the day theme; any other value selects the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_recommendedmembers_list);
        // Must follow setContentView, because the bound ids are looked up in the inflated layout.
        ButterKnife.bind(this);
        followMembers = LabelsDatabase.getInstance().getFollowingList();
        filteredList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        // With a null or empty following list no adapter is set, and the list stays empty.
        if (followMembers != null && followMembers.size() > 0) {
            for (FollowResponse followresponse : followMembers) {
                if ("1".equalsIgnoreCase(followresponse.getFollowTypeId()) && ("4".equalsIgnoreCase(followresponse.getCommunityTypeId()) || "9".equalsIgnoreCase(followresponse.getCommunityTypeId()))) {
                  filteredList.add(followresponse);
                }

                // The adapter keeps the filteredList reference itself. It passes
                // "vibe_popular_page" as the origin for profile intents.
                membersListAdapter = new RecommededMembersListAdapter(this,filteredList,"vibe_popular_page");
                mRecyclerView.setAdapter(membersListAdapter);
            }
        }
        noPostsData.setVisibility(View.GONE);
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getPageName() {
        return SCREEN_NAME;
    }
}
