/*
 * Shows a paged list of users tied to one member (followers, following or viewers, chosen by an
 * int extra) and loads it batch by batch from a REST endpoint. onCreate reads the extras, builds
 * the base URL, attaches the adapter to bucketModelList and asks for the first batch. Later
 * batches are asked for when a scroll settles on the last row. Each request goes through a
 * ResponseHandler, which calls back onResponse or onErrorResponse with a tag: a first page
 * replaces the rows and a next page appends them. nextBatchId carries the server's batch id
 * between calls, and latestUrls keeps the same URL from being sent twice.
 */
package com.sylalix.mobile.community.userslist;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.Follower;
import com.sylalix.mobile.community.model.FollowersResponse;
import com.sylalix.mobile.community.model.ViewersResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.search.SearchFilterActivity;
import com.sylalix.mobile.search.SearchSharedPreferences;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class UsersListActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener, View.OnClickListener {

    private static final String TAG = UsersListActivity.class.getSimpleName();
    /**
     * Values of the list type extra. The type picks the URL path and the heading, and hits also
     * switches the response class to ViewersResponse.
     */
    public static final int USERS_LIST_TYPE_HITS = 0;
    public static final int USERS_LIST_TYPE_FOLLOWING = 1;
    public static final int USERS_LIST_TYPE_FOLLOWERS = 2;

    // request types passed to the response handler
    private static final int VOLLEY_REQUEST_LATEST_POSTS = 11;
    /**
     * Responses tagged with this value are appended to the rows; responses tagged with the value
     * above replace them.
     */
    private static final int VOLLEY_REQUEST_NEXT_POSTS = 12;

    @BindView(R.id.btnSearchFilter)
    public ImageButton btnFilter;

    @BindView(R.id.btnBackSearch)
    public ImageButton btnBackSearch;

    @BindView(R.id.progressBarBottom)
    public View bottomProgressBar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tvNoPosts)
    public TextView tvNoPosts;

    @BindView(R.id.tvKeywordPref)
    public TextView tvKeyword;

    @BindView(R.id.scrolltotop)
    public Button iv_start_button;

    private AppContext appContext;
    private SearchSharedPreferences preferences;
    /**
     * The same list object is handed to the adapter in callAdapter, so rows change by editing this
     * list and then notifying the adapter.
     */
    private List<Follower> bucketModelList;
    private UsersListRecyclerViewAdapter searchAdapter;
    /**
     * latestUrls records each request URL sent since the last reload so that repeated scroll
     * events do not send it again; latestNewsReload clears both sets.
     */
    private Set<String> urls, latestUrls;
    private LoaderDialog loaderDialog;
    private LinearLayoutManager layoutManager;
    /**
     * nextBatchId is the batch used in the next request URL: null at first, set to "0" by
     * latestNewsReload, then replaced by the server's value after each response.
     */
    private String nextBatchId = null, latestBatchId = null;
    private String baseUrl;
    /**
     * onResponse and onErrorResponse take a parameter of the same name, which is the request tag
     * and not this field.
     */
    private int type;
    private String memberId;
    /**
     * Read from the launching Intent; used for the analytics screen view and passed as the origin
     * when the filter screen opens.
     */
    private String PAGE_NAME;

    @Override
    protected void attachBaseContext(Context newBase) {
        String localCode = Util.getLocalizationString();
        Locale locale = new Locale(localCode);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onBackPressed() {
        finish();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBackSearch:
                finish();
                if (!Util.isNotchDevice(this))
                    overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                break;
            case R.id.btnSearchFilter:
                Intent intent = new Intent(UsersListActivity.this, SearchFilterActivity.class);
                intent.putExtra("origin_previous", getPageName());
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it; a night mode
        // value of 0 selects the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0)
            setTheme(R.style.AppMainTheme);
        else
            setTheme(R.style.AppMainThemeNight);
        memberId = getIntent().getStringExtra(IntentBuilder.MEMBER_IDENTIFIER);
        // Without a member id the activity finishes before any view is bound. This is why
        // onDestroy checks preferences and searchAdapter for null.
        if (TextUtils.isEmpty(memberId)) {
            finish();
            return;
        }
        // A missing type extra reads as 0, which opens the hits list.
        type = getIntent().getIntExtra(IntentBuilder.USERS_LIST_TYPE, 0);
        PAGE_NAME = getIntent().getStringExtra(IntentBuilder.PAGE_NAME);
        setContentView(R.layout.activity_keyword);
        ButterKnife.bind(this);
        appContext = AppContext.getInstance();
        preferences = SearchSharedPreferences.getInstance();
        loaderDialog = LoaderDialog.getInstance();
        bucketModelList = new ArrayList<>();
        urls = new HashSet<>();
        latestUrls = new HashSet<>();
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        tvNoPosts.setVisibility(View.GONE);
        TypefaceUtils.setFontRegular(iv_start_button, this);
        btnFilter.setVisibility(View.GONE);
        // Each case sets the heading and the member's list path; a value outside the three
        // constants sets neither.
        switch (type) {
            case USERS_LIST_TYPE_FOLLOWERS:
                tvKeyword.setText(getResources().getString(R.string.followers));
                baseUrl = "https://api.service.example/pvrest-2/restapi/member/"+memberId+"/followers/list";
                break;
            case USERS_LIST_TYPE_FOLLOWING:
                tvKeyword.setText(getResources().getString(R.string.following));
                baseUrl = "https://api.service.example/pvrest-2/restapi/member/"+memberId+"/following/list";
                break;
            case USERS_LIST_TYPE_HITS:
                baseUrl = "https://api.service.example/pvrest-2/restapi/member/"+memberId+"/viewers/list";
                tvKeyword.setText(getResources().getString(R.string.hits));
                break;
        }


        // Paging and the start button are checked only when the scroll state changes, not on every
        // onScrolled call.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no rows, findLastVisibleItemPosition returns -1, which equals
                // getItemCount() - 1. Without this check, an empty list would ask for a next page.
                if(recyclerView != null && recyclerView.getChildCount() > 0) {
                    showStartButton(layoutManager.findFirstVisibleItemPosition());
                    // The next page is asked for once the last row shows.
                    if (layoutManager.findLastVisibleItemPosition() == searchAdapter.getItemCount() - 1) {
                        // Passes the current nextBatchId as the batch. latestFirstRequest skips
                        // URLs it has already sent, so several settle events at the bottom still
                        // send one request per batch.
                        latestNextRequest(latestBatchId, nextBatchId);
                    }
                }
            }
        });
        // The adapter is attached before the first request so that searchAdapter is set by the
        // time onResponse or the scroll listener uses it.
        callAdapter();
        latestNewsReload();
        btnBackSearch.setOnClickListener(this);
        btnFilter.setOnClickListener(this);
    }

    private void callAdapter() {
        searchAdapter = new UsersListRecyclerViewAdapter(this, bucketModelList, "user_list_page");
        mRecyclerView.setAdapter(searchAdapter);
    }

    @Override
    protected void onDestroy() {
        try {
            if (searchAdapter != null)
                searchAdapter = null;
        } catch (Exception e) {
            Log.e(TAG, "Exception destroying the adapter " + e );
        }
        if (preferences != null) {
            preferences.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        try {
            if (loaderDialog != null)
                loaderDialog.dismissLoader();
            dismissBottomProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response, int type) {
        // A null response returns before the loader is dismissed.
        if (response == null) {
            return;
        }
        try {
            if (loaderDialog != null)
                loaderDialog.dismissLoader();
            if (type == VOLLEY_REQUEST_LATEST_POSTS || type == VOLLEY_REQUEST_NEXT_POSTS) {
                List<Follower> list = null;
                // The response class set in latestFirstRequest decides the cast. Both shapes give
                // a Follower list and a next batch id, and that id replaces nextBatchId even when
                // the list is empty.
                if (response instanceof FollowersResponse) {
                    FollowersResponse followersResponse = (FollowersResponse) response;
                    list = followersResponse.getFollowers();
                    nextBatchId = followersResponse.getNextBatchId();
                } else {
                    ViewersResponse viewersResponse = (ViewersResponse) response;
                    list = viewersResponse.getViewers();
                    nextBatchId = viewersResponse.getNextBatchId();
                }

                // An empty first page clears the rows and shows the no-content text; the early
                // return leaves the bottom bar as it was.
                if (type == VOLLEY_REQUEST_LATEST_POSTS && (list == null || list.isEmpty() || list.size() <= 0)) {
                    bucketModelList.clear();
                    tvNoPosts.setText(R.string.no_content_found);
                    tvNoPosts.setVisibility(View.VISIBLE);
                    return;
                }

                if (type == VOLLEY_REQUEST_LATEST_POSTS && list != null && !list.isEmpty())
                    bucketModelList.clear();

                // A non-empty first page replaces all earlier rows, so the whole list is redrawn.
                if (type == VOLLEY_REQUEST_LATEST_POSTS && list != null && !list.isEmpty()) {
                    storeListBuckets(list);
                    searchAdapter.notifyDataSetChanged();
                }


                if (type == VOLLEY_REQUEST_NEXT_POSTS && list != null && !list.isEmpty() && list.size() > 0) {
                    // size is the row count before the append, so the new rows are inserted at the
                    // end. For example, with 20 rows shown and 10 arriving, positions 20 to 29 are
                    // inserted.
                    int size = 0;
                    if (layoutManager != null)
                        size = layoutManager.getItemCount();
                    storeListBuckets(list);
                    try {
                        searchAdapter.notifyItemRangeInserted(size, list.size());
                    } catch (Exception e) {
                        // If the ranged notify throws, a full redraw keeps the view in step with
                        // the list.
                        searchAdapter.notifyDataSetChanged();
                        Log.e(TAG, " iteminsertion failed " + e);

                    }
                }
            }
            // Reached by every response except a null one and an empty first page.
            dismissBottomProgressBar();
        } catch (Exception e) {

        }
    }

    /**
     * Starts the list from scratch. Emptying both URL sets lets earlier batches be asked for
     * again, and null batch ids become "0" so the first request asks for batch 0.
     */
    private void latestNewsReload() {
        latestUrls.clear();
        urls.clear();
        if (latestBatchId == null)
            latestBatchId = "0";
        if (nextBatchId == null)
            nextBatchId = "0";
        // When offline, the rows are cleared and the no-network text and a toast are shown instead
        // of sending a request.
        if (!Util.isConnectedToNetwork(UsersListActivity.this)) {
            bucketModelList.clear();
            tvNoPosts.setText(R.string.no_network);
            tvNoPosts.setVisibility(View.VISIBLE);
            Toast.makeText(UsersListActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        } else {
            latestFirstRequest(latestBatchId, nextBatchId, false);
        }
    }


    private void showBottomProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }
    private void dismissBottomProgressBar() {
        bottomProgressBar.setVisibility(View.GONE);
    }

    /**
     * Builds the batch URL from offsetId, for example baseUrl + "/batch/0?userid=" + the current
     * user id + "&" + the default params. The request is sent only when the URL is new, the device
     * is online and nextBatchId holds a usable value.
     */
    private void latestFirstRequest(String batchId, String offsetId, boolean isNextPage) {
        try {
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append(baseUrl);
            // The request URL holds baseUrl, the batch asked for, the user id and the default params.
            queryBuilder.append("/batch/").append(offsetId);
            queryBuilder.append("?userid=").append(AppContext.getCurrentUserId());
            queryBuilder.append("&").append(Util.getDefaultParamsOld());
            String requestUrl = queryBuilder.toString();
            ResponseHandler responseHandler = new ResponseHandler(UsersListActivity.this);
            // onResponse relies on this pairing: hits lists are parsed as ViewersResponse and both
            // follow lists as FollowersResponse.
            responseHandler.setClazz(type == USERS_LIST_TYPE_HITS ? ViewersResponse.class : FollowersResponse.class);
            responseHandler.setListener(this);
            responseHandler.setType(!isNextPage ? VOLLEY_REQUEST_LATEST_POSTS : VOLLEY_REQUEST_NEXT_POSTS);

            // add returns false for a URL that was already sent, and that request is then dropped.
            // The URL is recorded even if the checks below stop the send.
            if (latestUrls.add(requestUrl)) {
                if (Util.isConnectedToNetwork(UsersListActivity.this)) {
                    // An empty nextBatchId or the text "null" (in any letter case) sends nothing,
                    // so a response without a usable next batch id ends paging.
                    if (nextBatchId != null && !nextBatchId.trim().isEmpty() && !nextBatchId.trim().toLowerCase().equals("null")) {
                        responseHandler.makeRequest(requestUrl);
                        // A first page shows the full-screen loader; a next page shows the smaller
                        // bar under the list.
                        if (loaderDialog != null && !isNextPage)
                            loaderDialog.showLoading(this);
                        else if(isNextPage){
                            showBottomProgressBar();
                        }
                    }
                } else {
                    Util.displayNoNetworkToast(UsersListActivity.this);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception making the rest " + e);
        }
    }

    private void latestNextRequest(String batchId, String offsetId) {
        latestFirstRequest(batchId, offsetId, true);
    }

    /**
     * State for showStartButton: the number of upward moves not yet undone by downward ones, and
     * the last first-visible position seen. The two position fields are always set to the same
     * value.
     */
    private int scrollingUpCount = 0;
    private int mFirstVisibleItem;
    private int mCurrentVisibleItem;
    /**
     * Shows the scroll-to-top button while the user moves up past row 8, and hides it on a
     * downward move or near the top. For example, going from 12 to 10 counts as up and shows the
     * button; going from 10 to 11 counts as down, drops the count to 0 and hides it.
     */
    private void showStartButton(int firstVisibleItem) {
        if (mFirstVisibleItem != firstVisibleItem) {
            if (firstVisibleItem < mCurrentVisibleItem) {
                //Scrolling up
                scrollingUpCount++;
                if (firstVisibleItem > 8 && scrollingUpCount > 0) {
                    iv_start_button.setVisibility(View.VISIBLE);
                }
            } else {
                //Scrolling down
                if (--scrollingUpCount <= 0) {
                    scrollingUpCount = 0;
                }
                iv_start_button.setVisibility(View.GONE);
            }
            mFirstVisibleItem = firstVisibleItem;
            mCurrentVisibleItem = firstVisibleItem;
        }
        //always hidden near the top of the list
        if (firstVisibleItem <= 4) {
            iv_start_button.setVisibility(View.GONE);
        }
    }

    /**
     * Appends in order to the list the adapter shares. Null or empty input adds nothing, and rows
     * already present are not filtered out.
     */
    private void storeListBuckets(List<Follower> list) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                bucketModelList.add(list.get(i));
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, so coming back from a profile counts again.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set on every start and replaces the earlier listener. A tap jumps to row 0 and hides the
        // button until showStartButton shows it again.
        iv_start_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.getLayoutManager().scrollToPosition(0);
                view.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Builds the Intent that opens this screen. The extra keys are private, so values can only be
     * set through these setters. A missing member id makes the activity finish at once, and a
     * missing type opens the hits list.
     */
    public static class IntentBuilder {
        private static final String USERS_LIST_TYPE = "users.list.type";
        private static final String PAGE_NAME = "page.name";
        private static final String MEMBER_IDENTIFIER = "member.id";
        private Bundle mExtras;

        private IntentBuilder() {
            mExtras = new Bundle();
        }

        public static IntentBuilder getBuilder() {
            return new IntentBuilder();
        }


        /**
         * Each call creates a new Intent carrying the extras set so far.
         */
        public Intent build(Context context) {
            Intent intent = new Intent(context, UsersListActivity.class);
            intent.putExtras(mExtras);
            return intent;
        }


        public IntentBuilder setMemberId(String memberId) {
            mExtras.putString(MEMBER_IDENTIFIER, memberId);
            return this;
        }

        public IntentBuilder setPageName(String pageName) {
            mExtras.putString(PAGE_NAME, pageName);
            return this;
        }


        public IntentBuilder setTypeId(int userListType) {
            mExtras.putInt(USERS_LIST_TYPE, userListType);
            return this;
        }
    }
}
