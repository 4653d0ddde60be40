/*
 * Runs keyword searches against a paged posts endpoint and shows the results in a RecyclerView,
 * with suggestions read from a local label table and a recent-search list kept through
 * DetailedDBProvider. Every way of starting a search (keyboard action, search button, assistant
 * intent, recent-search tap, date-filter change) first resets the shared paging state: latestUrls,
 * nextBatchId and latestItems. It then calls latestFirstRequest, and the scroll listener asks for
 * later pages through latestNextRequest. latestItems is the list the feed adapter was built on, so
 * every change to it must be followed by an adapter notify. On an item click the paging state and
 * urlHelper are handed to the ViewPagerDataSet singleton, and onResume takes the batch ids back
 * when that singleton still names this instance.
 */
package com.sylalix.mobile.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.appdb.FilterData;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.detailed.GenreDetailActivity;
import com.sylalix.mobile.detailed.GenreLabel;
import com.sylalix.mobile.detailed.Level2GenreActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.myfeeds.Label;
import com.sylalix.mobile.myfeeds.LableData;
import com.sylalix.mobile.myfeeds.SearchSuggestionsAdapter;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.pagination.URLHelper;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

/**
 * Serves as its own listener for four callback types: feed item clicks, DetailResponse results,
 * clicks on the recent-search ListView, and removals from RecentSearchAdapter.
 */
public class SearchActivity extends BaseAppCompatActivity
        implements OnNewsItemClickListener, DetailResponse.HandlerListener, AdapterView.OnItemClickListener,
        RecentSearchAdapter.OnItemClickListener {

    /**
     * Used as the analytics page name, as the adapter's page name and as the "origin_previous"
     * extra on every screen this one starts.
     */
    public static final String PAGE_NAME = "search";
    private static final String TAG = SearchActivity.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private Button scrolltotop;
    private Label labels;
    private View bottomProgressBar;
    private SearchSuggestionsAdapter suggestionsAdapter;
    private ImageButton btnSearch, btnBackSearch;
    private AutoCompleteTextView etSearch;
    private ProgressBar loader;
    /**
     * userid starts as "2" and is replaced in onCreate by the device id. sourcePage comes from the
     * "source.page" extra and may be null; equalsIgnoreCase("ca") then returns false. nextBatchId
     * is "0" for a fresh search, and null, blank or the text "null" marks the end of paging.
     */
    private String userid = "2", sourcePage, nextBatchId = "0";
    /**
     * Starts at 0. The filter popup sets it to the chosen row index plus one, so 1 to 4, and it is
     * passed to Util.getSearchParams on every request.
     */
    private int dateFilter;
    /**
     * Stays "0" unless onResume restores it from ViewPagerDataSet. latestFirstRequest receives it
     * but does not put it into the URL.
     */
    private String latestBatchId = "0";
    private FilterData filterData;
    private List<Label> suggestions;
    private SearchSharedPreferences preferences;
    private TextView tvNoposts, recentSearchTitle;
    /**
     * The query text sent in getApiParams; onResume also logs it as the "dim1" analytics value.
     */
    private String title = "";
    private LinearLayoutManager layoutManager;
    /**
     * Counts net upward moves of the last visible row; showStartButton floors it at 0.
     */
    private int scrollingUpCount;
    /**
     * Both hold the last visible position from the previous scroll-state change and are always
     * assigned together.
     */
    private int mCurrentVisibleItem, mFirstVisibleItem;
    private ImageButton btnFilter;
    private MainFeedRecyclerViewAdapter adapter;
    /**
     * Passed by reference to MainFeedRecyclerViewAdapter in setAdapter, so clearing or appending
     * here changes what the adapter shows once it is notified.
     */
    private List<Object> latestItems = new ArrayList<>();
    /**
     * Final request URLs already sent during the current search; latestFirstRequest skips any URL
     * that is in this set.
     */
    private Set<String> latestUrls = new HashSet<>();
    private ListView listRecentSearches;
    /**
     * Loaded once in onCreate and shared with RecentSearchAdapter. Positions in onItemClick and
     * onItemRemoved index straight into it.
     */
    private ArrayList<Label> recentSearches = new ArrayList<>();
    private RecentSearchAdapter recentSearchAdapter;
    /**
     * Used only in onCreate to clear the trending search table. Recent searches go through
     * detailedDBProvider instead.
     */
    private DetailedDBProvider dbProvider;
    private DetailedDBProvider detailedDBProvider = new DetailedDBProvider();

    /**
     * Sets the default Locale and the override configuration from Util.getLocalizationString
     * before the base context is attached. The override has to be applied before the activity's
     * resources are first read, so it cannot move later in the lifecycle.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String languageToLoad = Util.getLocalizationString();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);

    }

    /**
     * Handed to ViewPagerDataSet in onItemClicked so another screen can build next-page URLs for
     * this search. It reads the batch id from the singleton rather than the field, and it uses the
     * /posts/search/ path with AppContext.getCurrentUserId(). When sourcePage is "ca" in any case,
     * for example "CA", the URL ends with "&pagename=search&genre=39".
     */
    private URLHelper urlHelper = new URLHelper() {
        @Override
        public String getUrl() {
            String nextBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
            ViewPagerDataSet.getInstance().getLatestBatchId();
            return "https://api.newsfeed.example/pvrest-2/restapi/posts/search/batch/" + nextBatchId
                    + "?userid=" + AppContext.getCurrentUserId() + "&" + getParams() + "&pagename=search"
                    + ("ca".equalsIgnoreCase(sourcePage) ? "&genre=39" : "");
        }

        @Override
        public String getParams() {
            // Builds the same query string as getApiParams, from the current title and dateFilter.
            return Util.getSearchParams(title, 0, dateFilter) + "&" + Util.getDefaultParamsOld();
        }
    };

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A night mode of 0 selects the day theme; any other value selects the night theme. Both
        // are set before setContentView, so the inflated views pick up the chosen theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_search);
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("source.page");
        }
        preferences = SearchSharedPreferences.getInstance();
        filterData = new NavDBProvider();
        dbProvider = new DetailedDBProvider();
        // Clears the trending search table every time this screen is created.
        dbProvider.delTrendingTableSearch();
        userid = UserSharedPref.getInstance().getDeviceId();
        mRecyclerView = findViewById(R.id.lvSearch);
        btnBackSearch = findViewById(R.id.btnBackSearch);
        btnSearch = findViewById(R.id.btnSearch);
        btnFilter = findViewById(R.id.btnSearchFilter);
        etSearch = findViewById(R.id.etSearch);
        loader = findViewById(R.id.child_progressbar);
        recentSearchTitle = findViewById(R.id.recentsearchtxt);
        // The field starts out not focusable, so the keyboard does not open with the screen. The
        // touch listener below makes it focusable on the first touch.
        etSearch.setFocusable(false);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        bottomProgressBar = findViewById(R.id.progressBarBottom);
        tvNoposts = findViewById(R.id.tvNoPosts);
        scrolltotop = findViewById(R.id.scrolltotop);
        // Read here, but the autocomplete adapter is only attached in onResponse for request id
        // 41, through setLablesAdapter.
        suggestions = filterData.getSearchLabelsList();
        AppContext.getInstance().setRegularFont(etSearch);
        listRecentSearches = findViewById(R.id.listTrendingSearch);
        // When the list is empty or null, the title is hidden and no adapter or click listener is
        // set, so recentSearchAdapter stays null.
        recentSearches = detailedDBProvider.getRecentSearchData();
        if (null != recentSearches && recentSearches.size() > 0) {
            recentSearchTitle.setVisibility(View.VISIBLE);
            recentSearchAdapter = new RecentSearchAdapter(this,recentSearches);
            recentSearchAdapter.addListener(this);
            listRecentSearches.setAdapter(recentSearchAdapter);
            listRecentSearches.setOnItemClickListener(this);
        } else {
            recentSearchTitle.setVisibility(View.GONE);
        }
        // Builds the adapter over the still-empty latestItems, so that later notify calls have a
        // target.
        setAdapter();
        TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());

        // Handles any IME action: it hides the keyboard, drops focus and reads the query. A
        // recent-search entry is stored only when the device is online and the text is not empty.
        // Returning false lets the default editor-action handling run as well.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                etSearch.setFocusable(false);

                title = etSearch.getText().toString();

                if (Util.isConnectedToNetwork(SearchActivity.this)) {
                    if (title != null && !title.isEmpty()) {
                        Label label = new Label("keyword", title);
                        detailedDBProvider.storeRecentSearchData(label);
                        // The reset order matters: clearing latestUrls lets page "0" be requested
                        // again, and clearing latestItems before the notify empties the list on
                        // screen.
                        latestUrls.clear();
                        nextBatchId = "0";
                        latestItems.clear();
                        tvNoposts.setVisibility(View.GONE);
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                        // Passing false makes latestFirstRequest ignore the batch argument, use
                        // "0" and treat the reply as a first page.
                        latestFirstRequest(latestBatchId, nextBatchId, false);
                    }
                } else {
                    showToastMessage(getResources().getString(R.string.please_connect_to_network));
                }
                return false;
            }
        });

        // Turns focus and the soft keyboard back on when the field is touched.
        // setShowSoftInputOnFocus exists only from API 21. Returning false lets the touch still
        // reach the view for caret placement and the dropdown.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    etSearch.setFocusable(true);
                    etSearch.setFocusableInTouchMode(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        etSearch.setShowSoftInputOnFocus(true);
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });


        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Clears the hint on both focus gain and loss, and nothing restores it.
                etSearch.setHint("");
            }
        });

        // Routes a chosen suggestion by its table name in lower case. "channel" opens a user
        // profile, "genre" opens the genre detail screen and "genre-level2" opens the level-2
        // genre screen; any other type just leaves its label in the field. The label is saved as a
        // recent search only when the device is online. Any exception, such as a null table name,
        // is caught and ignored.
        etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long lid) {
                try {
                    labels = (Label) adapterView.getItemAtPosition(position);
                    etSearch.setText(labels.getLabel());
                    etSearch.setSelection(etSearch.getText().length());
                    if (Util.isConnectedToNetwork(SearchActivity.this)) {
                        String id = labels.getId();
                        String altLabel = labels.getAltLabel();
                        labels.getImageUri();
                        detailedDBProvider.storeRecentSearchData(labels);
                        if (labels.getTableName().toLowerCase().equals("channel")) {
                            etSearch.setText("");
                            Intent activity = new Intent(SearchActivity.this, UserProfileActivity.class);
                            activity.putExtra("member.id", id);
                            activity.putExtra("origin_previous", getPageName());
                            startActivity(activity);
                            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                        } else if (labels.getTableName().toLowerCase().equals("genre")) {
                            etSearch.setText("");
                            Intent activity = new Intent(SearchActivity.this, GenreDetailActivity.class);
                            activity.putExtra("id", id);
                            activity.putExtra("key.title", altLabel);
                            activity.putExtra("origin_previous", getPageName());
                            startActivityForResult(activity, 13);
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        } else if (labels.getTableName().toLowerCase().equals("genre-level2")) {
                            etSearch.setText("");
                            GenreLabel label = new GenreLabel();
                            label.setId(labels.getId());
                            label.setLabel(labels.getLabel());
                            label.setAltLabel(labels.getAltLabel());
                            label.setImageUrl(labels.getImageUri());
                            Intent activity = new Intent(SearchActivity.this, Level2GenreActivity.class);
                            Bundle bundle = new Bundle();
                            activity.putExtra("level2.genre.id", label.getId());
                            // Uses the plain label as the title when the alt label is empty.
                            activity.putExtra("key.title", TextUtils.isEmpty(label.getAltLabel()) ? label.getLabel() : label.getAltLabel());
                            activity.putExtras(bundle);
                            activity.putExtra("origin_previous", getPageName());
                            startActivityForResult(activity, 13);
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        } else {
                            etSearch.setText(labels.getLabel());
                            etSearch.setSelection(etSearch.getText().length());
                        }
                    } else {
                        showToastMessage(getResources().getString(R.string.please_connect_to_network));
                    }
                } catch (Exception e) {

                }
            }
        });


        // A single listener instance serves all three buttons and tells them apart by view id.
        SearchButtonListner searchButtonListner = new SearchButtonListner();

        btnSearch.setOnClickListener(searchButtonListner);
        btnBackSearch.setOnClickListener(searchButtonListner);
        btnFilter.setOnClickListener(searchButtonListner);

        // Fires on every scroll-state change, not on every pixel scrolled. It updates the
        // scroll-to-top button and asks for the next page when the last visible row is within five
        // of the end. With 20 items, 20 - 5 = 15, so loading starts once the last visible position
        // is 16 or more. Repeated firing is harmless because latestUrls blocks a URL that was
        // already sent.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView != null) {
                    if (recyclerView.getChildCount() > 0) {
                        int position = layoutManager.findLastVisibleItemPosition();
                        showStartButton(position);
                        if (layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                            SearchActivity.this.adapter.getItemCount();
                        }
                        // load the next page when close to the end of the list
                        if (SearchActivity.this.adapter.getItemCount() - 5 < layoutManager.findLastVisibleItemPosition()) {
                            // A null nextBatchId means paging has ended. Requiring more than one
                            // item keeps an empty or near-empty list from triggering page loads.
                            if (nextBatchId != null && SearchActivity.this.adapter.getItemCount() > 1) {
                                latestNextRequest(latestBatchId, nextBatchId);
                            }
                        }
                    }
                }
            }
        });
        // Runs last because it writes into etSearch and tvNoposts, which must already be looked
        // up.
        checkIntent();
    }

    /**
     * Handles the Google search action by taking its "query" extra as the search text. The keyword
     * is stored as a recent search before the network and empty-text checks, so it is saved even
     * when no request is made.
     */
    private void checkIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if ("com.google.android.gms.actions.SEARCH_ACTION".equals(action)) {
            String query = intent.getStringExtra("query");
            etSearch.setText(query);
            title = etSearch.getText().toString();
            tvNoposts.setVisibility(View.GONE);
            Label label = new Label("keyword", title);
            detailedDBProvider.storeRecentSearchData(label);
            if (Util.isConnectedToNetwork(SearchActivity.this)) {
                if (null != title && !title.isEmpty()) {
                    latestUrls.clear();
                    nextBatchId = "0";
                    latestItems.clear();
                    latestFirstRequest(latestBatchId, nextBatchId, false);
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                showToastMessage(getResources().getString(R.string.please_connect_to_network));
            }
        }
    }

    /**
     * Dispatches clicks from the back, search and filter buttons by view id.
     */
    private class SearchButtonListner implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.btnBackSearch:
                    // The exit animation runs only on devices that Util.isNotchDevice reports as
                    // having no notch.
                    finish();
                    if (!Util.isNotchDevice(SearchActivity.this))
                        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    break;

                case R.id.btnSearch:
                    // Unlike the keyboard action, this path stores the recent-search label before
                    // checking connectivity, so it is saved while offline too.
                    title = etSearch.getText().toString();
                    tvNoposts.setVisibility(View.GONE);
                    Label label = new Label("keyword", title);
                    detailedDBProvider.storeRecentSearchData(label);
                    if (Util.isConnectedToNetwork(SearchActivity.this)) {
                        if (null != title && !title.isEmpty()) {
                            latestUrls.clear();
                            nextBatchId = "0";
                            latestItems.clear();
                            latestFirstRequest(latestBatchId, nextBatchId, false);
                            if (null != adapter) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        showToastMessage(getResources().getString(R.string.please_connect_to_network));
                    }
                    break;

                case R.id.btnSearchFilter:
                    // The filter analytics event is logged only while online, but the popup opens
                    // either way.
                    if (Util.isConnectedToNetwork(SearchActivity.this)) {
                        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), null);
                    }
                    showSearchPopup();
                    break;
            }
        }
    }

    /**
     * A threshold of 0 is treated by AutoCompleteTextView as 1, so suggestions appear after the
     * first typed character. The adapter is rebuilt from the given list on each call.
     */
    private void setLablesAdapter(List<Label> list) {
        suggestionsAdapter = new SearchSuggestionsAdapter(this, list);
        etSearch.setThreshold(0);
        etSearch.setDropDownVerticalOffset(0);
        etSearch.setAdapter(suggestionsAdapter);
    }


    @Override
    public void onBackPressed() {
        // Finishes with the scale and translate animation, then lets the default back handling
        // run.
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    /**
     * Error path for DetailResponse requests; it hides both progress indicators. Failures are
     * swallowed, so it never throws.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            if (loader != null)
                loader.setVisibility(View.GONE);
            dismissBottomProgressBar();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Removes the scroll listener so a late scroll event cannot start page requests while the
        // activity is being destroyed.
        if (mRecyclerView != null)
            mRecyclerView.clearOnScrollListeners();
        super.onDestroy();
        // Clears SearchSharedPreferences whenever this screen is destroyed.
        preferences.clear();
    }

    /**
     * Request id 41 carries LableData. Its etag is always saved, but the label table is replaced
     * only when the payload has at least one label; suggestions are then re-read from the table
     * and bound to the search field. Any other id only shows the filter button and hides the
     * keyboard. A failed cast is caught and logged.
     */
    @Override
    public void onResponse(Object obj, int requestId) {

        if (obj == null)
            return;
        try {
            if (loader != null)
                loader.setVisibility(View.GONE);

            if (requestId == 41) {
                LableData mylabels = (LableData) obj;
                LabelSharedPreference.getInstance().setSearchItemEtag(mylabels.getEtag());
                if (mylabels.getLabels().length > 0) {
                    filterData.deleteLabels();
                    AppContext.getInstance().setLanguagecompareid(CountrySharedPreference.getInstance().getLanguageId());
                    filterData.storeLablesinDB(Arrays.asList(mylabels.getLabels()));
                }
                suggestions = filterData.getSearchLabelsList();
                setLablesAdapter(suggestions);
            } else {
                btnFilter.setVisibility(View.VISIBLE);
                hideKeyboard();

            }
        } catch (Exception e) {
            Log.e(TAG, "onresponse Exception " + e);
        }
    }

    /**
     * Does nothing when no view has focus; otherwise asks the input method to hide, with
     * HIDE_NOT_ALWAYS.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Registered in onResume for the "SavedPost" action and removed in onPause. When the intent
     * reports a saved post and the coordinator view exists, it shows a long Snackbar whose own
     * text is empty. The custom layout is inserted at index 0 of the zero-padded, transparent
     * Snackbar layout, and its button opens SavedPostsActivity.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSaved = intent.getBooleanExtra("is.saved.post", false);
            View view = findViewById(R.id.coordinator);
            if (view != null && isSaved) {
                Snackbar mySnackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
                View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                mySnackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackView = (Snackbar.SnackbarLayout) mySnackbar.getView();
                snackView.setPadding(0, 0, 0, 0);
                Button button = (Button) customView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(button, SearchActivity.this);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent savedIntent = new Intent(SearchActivity.this, SavedPostsActivity.class);
                        savedIntent.putExtra("origin_previous", getPageName());
                        startActivity(savedIntent);
                        if (!Util.isNotchDevice(SearchActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                snackView.addView(customView, 0);
                mySnackbar.show();
            }
        }
    };

    /**
     * A false isSubsequent forces batch "0" and code 11, a first page that replaces latestItems. A
     * true value uses nextBatch and code 12, a later page that is appended. latestBatchId is
     * accepted but not used in the URL. The request is created every time, but it is only sent
     * when the URL is new, the device is online and paging has not ended.
     */
    private void latestFirstRequest(final String latestBatchId, final String nextBatch, final boolean isSubsequent) {

        try {
            JSONObject jobj = new JSONObject();
            jobj.put("expression", JSONObject.NULL);
            String nextBatch_ = nextBatch;
            if (!isSubsequent)
                nextBatch_ = "0";
            // 11: first page of results, 12: following pages
            int code = !isSubsequent ? 11 : 12;
            // The "ca" source adds "&genre=39"; the rest of the URL is the same in both branches.
            String url = "ca".equalsIgnoreCase(sourcePage) ?
                    "https://api.newsfeed.example/pvrest-2/restapi/posts/advancedsearch/batch/" + nextBatch_ + "?userid=" + userid
                            + "&" + getApiParams() + "&pagename=search&genre=39" :
                    "https://api.newsfeed.example/pvrest-2/restapi/posts/advancedsearch/batch/" + nextBatch_ + "?userid=" + userid
                            + "&" + getApiParams() + "&pagename=search";
            // The de-duplication key is this final URL with the API key, so changing the title,
            // the filter or the batch gives a new key.
            String response_url = Util.appendApiKey(url);
            VolleyJsonObjectRequest req = new VolleyJsonObjectRequest(Request.Method.GET, response_url, jobj,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The loader is hidden on every reply, including a null one.
                            if (loader != null)
                                loader.setVisibility(View.GONE);
                            if (response == null)
                                return;
                            try {
                                btnFilter.setVisibility(View.VISIBLE);
                                hideKeyboard();
                                Gson gsonResponse = new Gson();
                                PostResponse postResponse = gsonResponse.fromJson(response.toString(), PostResponse.class);
                                PostResponse itemAdv = postResponse;
                                if (code == 11 || code == 12) {
                                    // Replaced on every reply, first pages included. A missing id
                                    // from the server makes the end-of-paging check stop the next
                                    // request.
                                    nextBatchId = itemAdv.getNextBatchId();
                                    List<CommunityPost> myPosts = itemAdv.getPosts();
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // An empty first page clears the list and shows the "no posts"
                                    // text in place of the recent searches. It returns before the
                                    // bottom progress bar is dismissed, but first pages never show
                                    // that bar.
                                    if (code == 11 && myPosts != null && myPosts.isEmpty()) {
                                        latestItems.clear();
                                        if (adapter != null)
                                            adapter.notifyDataSetChanged();
                                        tvNoposts.setVisibility(View.VISIBLE);
                                        recentSearchTitle.setVisibility(View.GONE);
                                        listRecentSearches.setVisibility(View.GONE);
                                        return;
                                    } else if (code == 11 && myPosts != null && !myPosts.isEmpty()) {
                                        latestItems.clear();
                                        // Appends in server order after the clear. If the adapter
                                        // were null, setAdapter would build one over the
                                        // now-filled list.
                                        storeListBuckets(myPosts);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            setAdapter();

                                        }

                                    }
                                    if (code == 12 && myPosts != null && !myPosts.isEmpty()) {
                                        storeListBuckets(myPosts);
                                        if (adapter != null) {
                                            try {
                                                // The new rows sit at the end of the list. For
                                                // example, with 10 existing items and 5 new ones,
                                                // the size becomes 15 and the insert starts at 15 -
                                                // 5 = 10 with a count of 5. Any exception falls back
                                                // to a full refresh.
                                                adapter.notifyItemRangeInserted(latestItems.size() - myPosts.size(),
                                                        myPosts.size());
                                            } catch (Exception ex) {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }

                                    }
                                }
                                dismissBottomProgressBar();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (loader != null)
                            loader.setVisibility(View.GONE);
                        dismissBottomProgressBar();
                    } catch (Exception e) {

                    }

                }
            });
            // A URL that is already in latestUrls is never requested again until a new search or
            // filter clears the set. This stops the scroll listener, which fires on every
            // scroll-state change, from loading the same page twice. The URL is recorded even when
            // paging has ended, so that exact URL is not retried until the set is cleared; when the
            // device is offline it is removed again, so it can be requested later.
            if (latestUrls.add(response_url)) {
                if (Util.isConnectedToNetwork(SearchActivity.this)) {
                    // This checks the field, not the nextBatch argument. Callers of a first page
                    // set the field to "0" beforehand, so only later pages can hit the "no more
                    // posts" toast. The text "null" is matched case-insensitively after trimming.
                    if (nextBatchId == null || nextBatchId.trim().isEmpty()
                            || nextBatchId.trim().toLowerCase().equals("null"))
                        Toast.makeText(SearchActivity.this, getResources().getString(R.string.nomore_posts), Toast.LENGTH_SHORT).show();
                    else {
                        // A first page shows the full-screen loader and a later page shows the
                        // bottom bar. Either way the recent-search title and list are hidden,
                        // because results now take their place.
                        req.fire();
                        if (!isSubsequent) {
                            if (loader != null)
                                loader.setVisibility(View.VISIBLE);
                        } else {
                            showBottomProgressBar();
                        }
                        if (recentSearchTitle.getVisibility() == View.VISIBLE) {
                            recentSearchTitle.setVisibility(View.GONE);
                        }
                        if (listRecentSearches.getVisibility() == View.VISIBLE) {
                            listRecentSearches.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Offline attempts are forgotten, so the same URL can be requested once the
                    // network is back.
                    latestUrls.remove(response_url);
                    Util.displayNoNetworkToast(SearchActivity.this);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception making the rest " + e);
        }
    }


    /**
     * Requests the next page of search results.
     */
    private void latestNextRequest(String batch, String nextBatch) {
        // Passes true, so nextBatch is used as the page id and the reply is appended.
        latestFirstRequest(batch, nextBatch, true);
    }

    private void setAdapter() {
        // The adapter keeps a reference to latestItems. toString() is used as this instance's
        // identity, the same value onItemClicked and onResume compare through ViewPagerDataSet.
        adapter = new MainFeedRecyclerViewAdapter(this, latestItems, PAGE_NAME, toString());
        adapter.setNewsItemClickListener(this);
        adapter.setCardType("small");
        if (mRecyclerView != null)
            mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClicked(int position, String cardType, String sourcePage) {
        ViewPagerDataSet.getInstance().setNextBatchId(nextBatchId);
        ViewPagerDataSet.getInstance().setLatestBatchId(latestBatchId);
        ViewPagerDataSet.getInstance().setUrlHelper(urlHelper);
        ViewPagerDataSet.getInstance().setPosts(latestItems);
        ViewPagerDataSet.getInstance().setClassInstance(toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws when the receiver is not registered; that exception is
            // caught and ignored.
            if (savedBroadcastReceiver != null)
                unregisterReceiver(savedBroadcastReceiver);
        } catch (Exception ie) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes back the batch ids only when the singleton still names this instance, since the
        // other screen may have advanced paging. The singleton's fields are then cleared so no
        // other screen picks them up.
        if (toString().equals(ViewPagerDataSet.getInstance().getClassInstance())) {
            latestBatchId = ViewPagerDataSet.getInstance().getLatestBatchId();
            nextBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
            ViewPagerDataSet.getInstance().setClassInstance(null);
            ViewPagerDataSet.getInstance().setUrlHelper(null);
            ViewPagerDataSet.getInstance().setLatestBatchId(null);
            ViewPagerDataSet.getInstance().setNextBatchId(null);
            ViewPagerDataSet.getInstance().setBuckets(null);
        }

        Bundle item = new Bundle();
        item.putString("type", "news");
        item.putString("dim1", title);
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, item);

        // Paired with the unregister in onPause, so the receiver is active only while this screen
        // is resumed.
        registerReceiver(savedBroadcastReceiver, new IntentFilter("SavedPost"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set again on every onStart. A click jumps to the first row and hides the button until
        // showStartButton shows it again.
        scrolltotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.getLayoutManager().scrollToPosition(0);
                view.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void hidePost(int position) {
        // Removes by index from the shared list and refreshes the whole adapter.
        latestItems.remove(position);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Compares the last visible position with the one from the previous scroll-state change. A
     * move up raises the count and shows the button once the position is past 8; a move down
     * lowers it (never below 0) and hides the button. Example: 20 then 15 is a move up, the count
     * becomes 1 and 15 > 8, so the button shows; then 17 is a move down and it hides. Any position
     * of 4 or less hides it.
     */
    private void showStartButton(int pos) {
        if (mFirstVisibleItem != pos) {
            if (pos < mCurrentVisibleItem) {
                scrollingUpCount++;
                if (pos > 8 && scrollingUpCount > 0) {
                    scrolltotop.setVisibility(View.VISIBLE);
                }
            } else {
                scrollingUpCount--;
                if (scrollingUpCount <= 0) {
                    scrollingUpCount = 0;
                }
                scrolltotop.setVisibility(View.GONE);
            }
            mFirstVisibleItem = pos;
            mCurrentVisibleItem = pos;
        }
        if (pos <= 4)
            scrolltotop.setVisibility(View.GONE);
    }

    /**
     * Row index i maps to dateFilter i + 1: any time 1, past hour 2, past day 3, past week 4.
     * Picking the value already in effect does nothing. Because the field starts at 0, the first
     * pick of "any time" still counts as a change.
     */
    private void showSearchPopup() {
        ArrayList<String> optionlist = new ArrayList<>();
        optionlist.add(getString(R.string.anytime));
        optionlist.add(getString(R.string.pasthour));
        optionlist.add(getString(R.string.pastday));
        optionlist.add(getString(R.string.pastweek));

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.row_common_spinner, R.id.row_common_spinner_tv_name, optionlist);

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        // The width comes from a dimension resource, and the popup is shifted 20dp to the right of
        // the filter button.
        int width = (int) getResources().getDimension(R.dimen.playlist_popup_width);

        listPopupWindow.setAnchorView(btnFilter);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setWidth(width);
        listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        listPopupWindow.setHorizontalOffset(DisplayUtils.convertDpToPx(20));
        listPopupWindow.setModal(true);
        btnFilter.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listPopupWindow.dismiss();
                if (dateFilter != (i + 1)) {
                    dateFilter = i + 1;
                    changeFilterColor();
                    latestUrls.clear();
                    nextBatchId = "0";
                    latestItems.clear();
                    if (SearchActivity.this.adapter != null) {
                        // Old row views are removed from the layout manager before the notify, so
                        // no rows from the previous filter stay on screen.
                        mRecyclerView.getLayoutManager().removeAllViews();
                        SearchActivity.this.adapter.notifyDataSetChanged();
                    }
                    tvNoposts.setVisibility(View.GONE);
                    latestFirstRequest(latestBatchId, nextBatchId, false);
                }
            }
        });
        listPopupWindow.show();
    }

    /**
     * Gives the same query string as urlHelper.getParams, built from the current title and
     * dateFilter.
     */
    public String getApiParams() {
        return Util.getSearchParams(title, 0, dateFilter) + "&" + Util.getDefaultParamsOld();
    }


    /**
     * A dateFilter of 1 or less (none or "any time") shows the plain filter icon; any narrower
     * range shows the selected icon. The plain icon differs between night and day mode, while both
     * modes use ic_filter_selected_dark for the selected state.
     */
    private void changeFilterColor() {
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            btnFilter.setImageResource(dateFilter <= 1 ? R.drawable.ic_filter_dark : R.drawable.ic_filter_selected_dark);
        } else {
            btnFilter.setImageResource(dateFilter <= 1 ? R.drawable.ic_filter_light : R.drawable.ic_filter_selected_dark);
        }

    }

    /**
     * Appends the posts to latestItems in order without any duplicate check; a null or empty list
     * is ignored. Callers do the adapter notify.
     */
    private void storeListBuckets(List<CommunityPost> postList) {
        if (postList == null || postList.size() == 0)
            return;
        for (int i = 0; i < postList.size(); i++) {
            latestItems.add(postList.get(i));
        }


    }

    private void showBottomProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    private void dismissBottomProgressBar() {
        bottomProgressBar.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Handles a tap on a recent search by routing on its lower-case table name, in the same way as
     * a suggestion tap. The extra "channel.follow" is set to 0 for profiles. title takes the alt
     * label before routing, even for non-keyword entries. A keyword starts a fresh first-page
     * search only when online and non-empty, and the field shows the search text.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is valid for recentSearches because the adapter was built on this list and
        // setItems receives the same list after every removal.
        Label label = recentSearches.get(position);
        title = label.getAltLabel();
        String listType = label.getTableName().toLowerCase();
        if (listType.equals("channel")) {
            etSearch.setText("");
            Intent activity = new Intent(SearchActivity.this, UserProfileActivity.class);
            activity.putExtra("member.id", label.getId());
            activity.putExtra("channel.follow", 0);
            activity.putExtra("origin_previous", getPageName());
            startActivity(activity);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        } else if (listType.equals("genre")) {
            etSearch.setText("");
            Intent activity = new Intent(SearchActivity.this, GenreDetailActivity.class);
            activity.putExtra("id", label.getId());
            activity.putExtra("key.title", label.getAltLabel());
            activity.putExtra("origin_previous", getPageName());
            startActivityForResult(activity, 13);
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        } else if (listType.equals("genre-level2")) {
            etSearch.setText("");
            GenreLabel genreLabel = new GenreLabel();
            genreLabel.setId(label.getId());
            genreLabel.setLabel(label.getLabel());
            genreLabel.setAltLabel(label.getAltLabel());
            genreLabel.setImageUrl(label.getImageUri());
            Intent activity = new Intent(SearchActivity.this, Level2GenreActivity.class);
            Bundle bundle = new Bundle();
            activity.putExtra("level2.genre.id", genreLabel.getId());
            activity.putExtra("key.title", TextUtils.isEmpty(genreLabel.getAltLabel()) ? genreLabel.getLabel() : genreLabel.getAltLabel());
            activity.putExtras(bundle);
            activity.putExtra("origin_previous", getPageName());
            startActivityForResult(activity, 13);
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        } else {
            if (Util.isConnectedToNetwork(this)) {
                if (!TextUtils.isEmpty(title)) {
                    latestUrls.clear();
                    nextBatchId = "0";
                    latestItems.clear();
                    etSearch.setText(title);
                    latestFirstRequest(latestBatchId, nextBatchId, false);
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                showToastMessage(getResources().getString(R.string.please_connect_to_network));
            }
        }

    }

    private void showToastMessage(String msg) {
        // Shows a short Toast with the given message.
        Toast.makeText(SearchActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemRemoved(int position) {
        try {
            detailedDBProvider.deleteRecentSearchData(recentSearches.get(position));
            recentSearches.remove(position);
            if (null != recentSearches) {
                recentSearchAdapter.setItems(recentSearches);
                recentSearchAdapter.notifyDataSetChanged();
            }
            recentSearchTitle.setVisibility(recentSearches.size() == 0 ? View.GONE : View.VISIBLE);
        }catch (Exception e){
            Log.e(TAG, "Exception in recent search item clear "+e);
        }
    }
}
