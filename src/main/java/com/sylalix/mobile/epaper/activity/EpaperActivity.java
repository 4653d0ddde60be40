/*
 * Shows a two-column grid of e-paper channels, taking them from the list cached in LabelsDatabase
 * when it has any and otherwise fetching them over the network. onCreate binds the views, sets up
 * the grid and scroll handling, then calls latestEpapersLoad, which shows the offline layout
 * without a connection or hands off to latestFirstRequest. latestFirstRequest either fills
 * latestItems from the cache or sends a ResponseHandler request tagged type 11, and onResponse
 * then replaces the cache, refills latestItems and builds a new adapter. latestItems is cleared
 * and refilled before each setAdapter. showStartButton follows the first visible grid position
 * across scroll-state changes to decide when the scroll-to-top button shows.
 */
package com.sylalix.mobile.epaper.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.ItemOffsetDecoration;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.epaper.adapter.EpaperListAdapter;
import com.sylalix.mobile.epaper.model.EpapersModel;
import com.sylalix.mobile.epaper.model.EpapersResponse;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EpaperActivity extends BaseActivity implements ResponseHandler.ResponseHandlerListener{

    private static final String TAG = EpaperActivity.class.getSimpleName();
    public static final String PAGE_NAME = "epapers";

    /**
     * Items passed to every adapter built here; callers clear it before refilling it.
     */
    private List<EpapersModel> latestItems = new ArrayList<>();
    private EpaperListAdapter mAdapter;
    /**
     * Last list read from LabelsDatabase in latestFirstRequest.
     */
    private List<EpapersModel> detailedData;

    /**
     * mFirstVisibleItem and mCurrentVisibleItem hold the first visible position from the previous
     * showStartButton call; scrollingUpCount counts upward moves and is floored at 0 when moving
     * down.
     */
    private int mFirstVisibleItem;
    private int mCurrentVisibleItem;
    private int scrollingUpCount;

    public boolean show;

    @BindView(R.id.card_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.scrolltotop)
    Button scrolltotop;
    @BindView(R.id.child_progressbar)
    ProgressBar customprogress;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;
    /**
     * Found by findViewById in onCreate rather than bound through ButterKnife.
     */
    private LinearLayout offlinelayout;
    /**
     * Read from the "source.page" extra; the value "unknown" makes back navigation reopen
     * HomeActivity.
     */
    private String sourcePage;
    private LinearLayoutManager layoutManager;

    /**
     * Offline, the grid is emptied and the offline layout shown without reading the cache; online,
     * loading goes through latestFirstRequest.
     */
    private void latestEpapersLoad() {
        if (!Util.isConnectedToNetwork(this)) {
            latestItems.clear();
            notifyAdapter();
            offlinelayout.setVisibility(View.VISIBLE);
        } else {
            latestFirstRequest();
        }
    }

    /**
     * Sets the app's localization language both as the JVM default locale and as an override
     * configuration. The override is applied here because applyOverrideConfiguration must run
     * before the activity's resources are first used.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        String langCode = Util.getLocalizationString();
        Locale newLocale = new Locale(langCode);
        // Set new Locale as default
        Locale.setDefault(newLocale);
        // Create new Configuration
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(newLocale);
        // Apply it using overrideConfiguration API
        applyOverrideConfiguration(config);

        super.attachBaseContext(newBase);
    }

    /**
     * A non-empty cache is shown at once with no network call; otherwise the spinner shows and a
     * type 11 request is sent, whose result arrives in onResponse or onErrorResponse. Any
     * exception is logged and dropped, so the screen simply stays as it was.
     */
    private void latestFirstRequest() {
        try {
            detailedData = LabelsDatabase.getInstance().getEpapersChannels();
            if (detailedData != null && !detailedData.isEmpty()) {
                latestItems.clear();
                offlinelayout.setVisibility(View.GONE);
                storeListBuckets(detailedData);
                setAdapter();
            } else {
                detailedData.clear();
                latestItems.clear();
                customprogress.setVisibility(View.VISIBLE);
                // The default query parameters come from getApiParams, and Util.appendApiKey adds
                // the key to the finished URL.
                String url = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/labels/epaperchannels?" + getApiParams());
                ResponseHandler handler = new ResponseHandler(this);
                handler.setClazz(EpapersResponse.class);
                handler.setListener(this);
                // onResponse acts only when the type is 11, so this tag must match the checks
                // there.
                handler.setType(11);
                if (Util.isConnectedToNetwork(this)) {
                    customprogress.setVisibility(View.VISIBLE);
                    handler.makeRequest(url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception making the rest " + e);
        }

    }

    private void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new adapter on every call rather than notifying the old one, passing latestItems
     * and the page tag.
     */
    private void setAdapter() {
        if (this.latestItems == null) {
            this.latestItems = new ArrayList<>();
        }
        mAdapter = new EpaperListAdapter(EpaperActivity.this, latestItems, "epapers_list_page");
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Appends to latestItems and ignores null or empty input; callers clear latestItems first, so
     * entries are not doubled.
     */
    private void storeListBuckets(List<EpapersModel> list) {
        if (list != null && list.size() != 0) {
            latestItems.addAll(list);
        }
    }

    public String getApiParams() {
        return Util.getDefaultParamsOld();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Runs the back logic, then sets the exit animation unless the device has a notch.
     */
    @OnClick(R.id.btnBackEditProfile)
    public void onBackBtnClicked() {
        onBackPressed();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * When the screen was opened with source "unknown", in any letter case, HomeActivity is
     * started in a new, cleared task with the tab and origin extras before this screen finishes.
     */
    @Override
    public void onBackPressed() {
        if(!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the inflated views pick it up; night mode 0
        // selects the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);

        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_epaper);

        // Must run before the bound fields below, such as noPostsData and mRecyclerView, are
        // touched.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("source.page");
        }

        offlinelayout = findViewById(R.id.home_pocket_offline);
        noPostsData.setText(R.string.epapers_not_found);
        noPostsData.setVisibility(View.GONE);

        mRecyclerView.setHasFixedSize(true);
        // Kept in a field because showStartButton needs findFirstVisibleItemPosition, which
        // GridLayoutManager inherits from LinearLayoutManager.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.genre_gridspacing);
        mRecyclerView.addItemDecoration(itemDecoration);

        TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());

        // On each scroll-state change, the first visible position is passed to showStartButton,
        // but only when the grid has children.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(recyclerView != null && recyclerView.getChildCount() > 0)
                    showStartButton(layoutManager.findFirstVisibleItemPosition());
            }
        });

        // Jumps straight to the first item and hides the button itself.
        scrolltotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.getLayoutManager().scrollToPosition(0);
                view.setVisibility(View.GONE);
            }
        });

        // Called last so the grid, decoration and listeners are ready before any data arrives.
        latestEpapersLoad();

    }

    /**
     * Only a changed position counts: a smaller one means scrolling up, adding to the counter and
     * showing the button past position 8, while a larger one lowers the counter and hides it. Any
     * position of 4 or less hides it. Example: from 20 to 14 the counter becomes 1 and the button
     * shows; from 14 to 16 it hides and the counter returns to 0.
     */
    private void showStartButton(final int firstVisibleItem) {
        if (mFirstVisibleItem != firstVisibleItem) {
            if (firstVisibleItem < mCurrentVisibleItem) {
                ++scrollingUpCount;
                if (firstVisibleItem > 8 && scrollingUpCount > 0) {
                    scrolltotop.setVisibility(View.VISIBLE);
                }
            } else {
                //Dragging Down
                --scrollingUpCount;
                if (scrollingUpCount <= 0)
                    scrollingUpCount = 0;
                scrolltotop.setVisibility(View.GONE);
            }

            mFirstVisibleItem = mCurrentVisibleItem = firstVisibleItem;
        }

        if (firstVisibleItem <= 4) {
            scrolltotop.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the scroll listeners before teardown; any exception is only logged.
     */
    @Override
    protected void onDestroy() {
        try {
            if (mRecyclerView != null)
                mRecyclerView.clearOnScrollListeners();
        } catch (Exception e) {
            Log.e(TAG, "Exception destroying the adapter " + e);
        }

        super.onDestroy();
    }

    /**
     * Hides the spinner, and shows the not-found text only when the grid has nothing to show.
     */
    @Override
    public void onErrorResponse(VolleyError error, int type) {
        customprogress.setVisibility(View.GONE);
        if (latestItems.size() <= 0) {
            noPostsData.setText(R.string.epapers_not_found);
            noPostsData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Once a response has a non-null epapers list, the cache is replaced by it even when it is
     * empty. An empty list clears the grid and shows the not-found text, and a non-empty one
     * refills latestItems and builds a new adapter. The spinner is hidden at the end in every
     * case.
     */
    @Override
    public void onResponse(Object response, int type) {
        if (response != null) {
            EpapersResponse epapersResponse = (EpapersResponse) response;
            if (epapersResponse.getEpapers() != null) {
                LabelsDatabase.getInstance().removeEpapersChannel();
                LabelsDatabase.getInstance().saveEpapersChannels(epapersResponse.getEpapers());
                if (type == 11 && (epapersResponse.getEpapers() == null
                        || epapersResponse.getEpapers().isEmpty() || epapersResponse.getEpapers().size() <= 0)) {
                    latestItems.clear();
                    noPostsData.setVisibility(View.VISIBLE);
                    noPostsData.setText(R.string.epapers_not_found);
                    customprogress.setVisibility(View.GONE);
                } else if (type == 11 && epapersResponse.getEpapers() != null && !epapersResponse.getEpapers().isEmpty()) {
                    latestItems.clear();
                    storeListBuckets(epapersResponse.getEpapers());

                    setAdapter();
                }
            }
        }
        if (customprogress != null)
            customprogress.setVisibility(View.GONE);
    }

    /**
     * Logs a screen view each time the screen comes to the front, not just on creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
