/*
 * Shows the posts tagged with one test-series tag above a summary card of total, correct, wrong
 * and pending counts. BuildParcelData reads the tag id, title and source page from the intent.
 * onCreate binds views, registers on the bus, starts the feed load and requests the summary
 * through loadStats. The summary object testSeriesStats is shared state with three writers:
 * loadStats replaces it from the server, pollParticipation moves post ids between its sets when
 * the user answers, and onActivityResult replaces it with JSON returned by WhiteListActivity. Each
 * of those paths ends in updateStats, which redraws the counts. Retest asks for confirmation,
 * clears the results on the server, then reloads both the feed and the summary.
 */
package com.sylalix.mobile.home.navigation.ca;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.TestSeriesStats;
import com.sylalix.mobile.customviews.AppBarStateChangeListener;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.interfaces.OnPollParticipationListener;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.WhiteListActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TestSeriesActivity extends DefaultRecyclerViewActivity implements OnPollParticipationListener {

    @BindView(R.id.back_btn)
    ImageButton backButton;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.sub_textview)
    TextView subTextView;

    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.header_textview)
    TextView headerTextView;

    @BindView(R.id.test_series_layout)
    CardView testSeriesLayoutView;

    @BindView(R.id.total_count)
    TextView totalCount;

    @BindView(R.id.correct_count)
    TextView correctCount;

    @BindView(R.id.wrong_count)
    TextView wrongCount;

    @BindView(R.id.pending_count)
    TextView pendingCount;

    @BindView(R.id.dummyview)
    View dummyView;

    @BindView(R.id.total_layout)
    LinearLayout totalLayout;

    @BindView(R.id.correct_layout)
    LinearLayout correctLayout;

    @BindView(R.id.wrong_layout)
    LinearLayout wrongLayout;

    @BindView(R.id.pending_layout)
    LinearLayout pendingLayout;

    private static final String SCREEN_NAME = TestSeriesActivity.class.getSimpleName();
    /**
     * Each of these is filled from an intent extra and is null when that extra is missing. title
     * falls back to a default in updateHeader.
     */
    private String tagId, imageUrl, title, sourcePage, subTitle;
    /**
     * Stays null until a summary response or an activity result arrives. While it is null, the
     * three category click handlers do nothing and pollParticipation leaves the counts untouched.
     */
    private TestSeriesStats testSeriesStats;
    public static final String PAGE_NAME = "test_series";
    public boolean show = false;
    /**
     * Request code used to open WhiteListActivity. onActivityResult only acts on results carrying
     * this code.
     */
    private static final int POLL_CALL_BACK = 777;

    @Override
    public void BuildParcelData(Intent intent) {
        tagId = intent.getStringExtra("tag.id");
        imageUrl = intent.getStringExtra("image.url");
        title = intent.getStringExtra("key.title");
        sourcePage = intent.getStringExtra("source.page");
        subTitle = intent.getStringExtra("text");
    }

    @Override
    public String getMainFeedUrl(String MaxId) {
        // The main feed is paged by passing MaxId to buildUrl along with the tag id, the current
        // etag and the page name.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("id", tagId));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        String url = "https://api.feedhub.example/pvrest-2/restapi/vposts/tagged/batch/";
        mainFeedUrl = url;
        return Util.buildUrl(url, MaxId, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etagOfPullToRequest, String mainfeedResponseId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("id", tagId));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfPullToRequest));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        String url = "https://api.feedhub.example/pvrest-2/restapi/vposts/tagged/batch/";
        mainFeedUrl = url;
        // Pull-to-refresh uses mainfeedResponseId as the cursor in place of MaxId, with the etag
        // passed in by the caller.
        return Util.buildUrl(url, mainfeedResponseId, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the whitelist screen is handled. The JSON under
        // "test.series.obj" is parsed with Gson and replaces the summary. An empty string or a
        // parse failure keeps the previous stats unchanged.
        if (requestCode == POLL_CALL_BACK && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    String jsonString = data.getStringExtra("test.series.obj");
                    if (!TextUtils.isEmpty(jsonString)) {
                        testSeriesStats = new Gson().fromJson(jsonString, TestSeriesStats.class);
                        updateStats(testSeriesStats);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the source page is "unknown", HomeActivity is started in a new, cleared task with
        // the vibe tab selected, so going back lands on the home screen. In every case this
        // activity then finishes.
        if (!TextUtils.isEmpty(sourcePage)) {
            if (sourcePage.equalsIgnoreCase("unknown")) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("tab.selection", "vibe.tab");
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
            }
        }
        finish();
        // The custom transition is skipped on notch devices.
        if (!Util.isNotchDevice(TestSeriesActivity.this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate() {

        // The theme has to be set before setContentView so the inflated views pick up the day or
        // night attributes.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.test_series_activity);
        ButterKnife.bind(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The bus registration made here is undone in onDestroy, where any exception from
        // unregister is ignored.
        BusHandler.getInstance().getBus().register(this);
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // loadStats and updateHeader write to bound views, so they run after ButterKnife.bind.
        loadStats();
        updateHeader();
    }


    @Override
    public void onDestroy() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPollParticipation(String option, CommunityPost post) {
        // Called when the user answers a poll in the list. The answer is scored locally so the
        // counts update without another server request.
        pollParticipation(option, post);
    }


    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onRefreshDataChange() {
        // Each list refresh also re-requests the summary, so the counts follow the reloaded feed.
        loadStats();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged on every resume, with the tag id as dim1 and the source page as
        // origin.
        Bundle bundle = new Bundle();
        bundle.putString("dim1", tagId);
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), bundle);
    }

    // Bound to the wrong-answers layout; opens the list of wrongly answered posts.
    @OnClick(R.id.wrong_layout)
    public void redirectToCorrectAnswers() {
        if (testSeriesStats != null) {
            redirectToWhiteListActivity(testSeriesStats.getWrong(), "Wrong", null);
        }
    }

    @OnClick(R.id.pending_layout)
    public void redirectToPendingAnswers() {
        if (testSeriesStats != null) {
            // Only the pending category passes the serialized stats to WhiteListActivity. Answers
            // given there come back through onActivityResult as updated JSON.
            String tesSeriesObjJsonString = new Gson().toJson(testSeriesStats);
            redirectToWhiteListActivity(testSeriesStats.getPending(), "Pending", tesSeriesObjJsonString);
        }
    }

    // Bound to the correct-answers layout; opens the list of correctly answered posts.
    @OnClick(R.id.correct_layout)
    public void redirectToWrongAnswers() {
        if (testSeriesStats != null) {
            redirectToWhiteListActivity(testSeriesStats.getCorrect(), "Correct", null);
        }
    }

    @OnClick(R.id.retest_button)
    public void retestButtonClick() {
        showRetestDialog();
    }

    private void loadStats() {
        // Requests the summary for tagId with the API key appended. A null response leaves the
        // current stats in place and just redraws them, which hides the card if nothing was loaded
        // yet. A request error hides the card.
        List<NameValuePair> mQueryParams = new ArrayList<>();
        mQueryParams.add(Util.getNameValuePair("tagid", tagId));
        String testStatsApi = "https://api.feedhub.example/pvrest-2/restapi/vposts/testseriessummary";
        testStatsApi = Util.buildUrl(testStatsApi, mQueryParams);
        testStatsApi = Util.appendApiKey(testStatsApi);
        VolleyJsonObjectRequest totalStatsRequest = new VolleyJsonObjectRequest(Request.
                Method.GET, testStatsApi, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    testSeriesStats = new Gson().fromJson(response.toString(), TestSeriesStats.class);
                }
                updateStats(testSeriesStats);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                testSeriesLayoutView.setVisibility(View.GONE);
            }
        });
        totalStatsRequest.fire();
    }

    private void pollParticipation(String option, CommunityPost communityPost) {
        // An answer counts as correct only if the chosen id matches an option whose isAnswer is
        // true. For example, choosing "b" when option "a" is the answer adds the post id to wrong
        // and removes it from correct. The sets are Sets, so answering the same post again moves
        // its id between them without creating duplicates.
        if (communityPost != null && !CollectionUtils.isEmpty(communityPost.getOptions())) {
            boolean isAnswerCorrect = false;
            for (Option optionObj : communityPost.getOptions()) {
                if (option.equals(optionObj.getId()) && optionObj.isAnswer()) {
                    isAnswerCorrect = true;
                    break;
                }
            }
            if (isAnswerCorrect) {
                if (testSeriesStats != null) {
                    testSeriesStats.getCorrect().add(communityPost.getPostId());
                    testSeriesStats.getWrong().remove(communityPost.getPostId());
                }
            } else {
                if (testSeriesStats != null) {
                    if (testSeriesStats.getWrong() != null) {
                        testSeriesStats.getWrong().add(communityPost.getPostId());
                    }
                    if (testSeriesStats.getCorrect() != null) {
                        testSeriesStats.getCorrect().remove(communityPost.getPostId());
                    }
                }
            }
            // However the answer was scored, the post is no longer pending, so its id leaves the
            // pending set before the counts are redrawn.
            if (testSeriesStats != null) {
                testSeriesStats.getPending().remove(communityPost.getPostId());
                updateStats(testSeriesStats);
            }
        }
    }

    private void redirectToWhiteListActivity(Set<String> list, String title, String tesSeriesObjJsonString) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", PAGE_NAME);
        bundle.putString("action", "click");
        // The click is logged before the empty check. A click on an empty category is still
        // counted but opens nothing.
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("whitelist"), bundle);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        Intent intent = new Intent(TestSeriesActivity.this, WhiteListActivity.class);
        // The id set is turned into an array for the extra, and the label passed in becomes the
        // next screen's title.
        intent.putExtra("white.list", Utils.getArray(list));
        intent.putExtra("test.series", tesSeriesObjJsonString);
        intent.putExtra("key.title", title);
        intent.putExtra("origin_previous", getPageName());
        startActivityForResult(intent, POLL_CALL_BACK);
        if (!Util.isNotchDevice(TestSeriesActivity.this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    private void retest() {
        // Asks the server to clear this tag's results. The response field "count" decides the
        // outcome: a non-empty value other than "0" shows a toast and reloads both the feed and
        // the stats, while "0" or empty reports that there was nothing to clear. A missing "count"
        // throws, the exception is printed, and no toast appears.
        List<NameValuePair> mQueryParams = new ArrayList<>();
        mQueryParams.add(Util.getNameValuePair("tagid", tagId));
        String clearCache = "https://api.feedhub.example/pvrest-2/restapi/vposts/cleartestseries";
        clearCache = Util.buildUrl(clearCache, mQueryParams);
        clearCache = Util.appendApiKey(clearCache);
        VolleyJsonObjectRequest clearCacheRequest = new VolleyJsonObjectRequest(Request.
                Method.GET, clearCache, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null) {
                    return;
                }
                try {
                    String countStr = response.getString("count");
                    if (!TextUtils.isEmpty(countStr) && !countStr.equalsIgnoreCase("0")) {
                        showToast(R.string.cleared_previous_test_results);
                        loadInitialMainFeed();
                        loadStats();
                    } else {
                        showToast(R.string.nothing_to_clear);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast(R.string.failed_to_clear_previous_test_results);
            }
        });
        clearCacheRequest.fire();
    }

    private void showRetestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TestSeriesActivity.this, R.style.AppCompatAlertDialogStyle);
        // The title is left empty, and the confirmation text goes in the message.
        String title = "";
        builder.setTitle(title);
        builder.setMessage(R.string.retest_dialog_title).setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        retest();
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alertDialog = builder.create();
        // Button sizes and fonts are applied in onShow because the dialog's buttons and message
        // view are only available once it is shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button p = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                p.setTextSize(15f);
                Button n = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                n.setTextSize(15f);
                TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
                if (messageText != null) {
                    TypefaceUtils.setFontRegular(messageText, TestSeriesActivity.this);
                }
                if (p != null) {
                    TypefaceUtils.setFontRegular(p, TestSeriesActivity.this);
                }
                if (n != null) {
                    TypefaceUtils.setFontRegular(n, TestSeriesActivity.this);
                }
            }
        });
        // Showing is skipped while the activity is finishing, so no dialog is attached to a window
        // that is going away.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    private void showToast(int id) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
    }

    private void updateCorrectAnswers(int correctListSize) {
        correctCount.setText(Integer.toString(correctListSize));
    }

    private void updatePendingAnswers(int pendingListSize) {
        pendingCount.setText(Integer.toString(pendingListSize));
    }

    private void updateStats(TestSeriesStats testSeriesStats) {
        // A null summary hides the card. Otherwise each count is the size of its set; for example,
        // sets of 10, 4, 2 and 4 ids display as total 10, correct 4, wrong 2 and pending 4.
        if (testSeriesStats != null) {
            testSeriesLayoutView.setVisibility(View.VISIBLE);
            updateTotalQuestions(testSeriesStats.getTotal().size());
            updateCorrectAnswers(testSeriesStats.getCorrect().size());
            updateWrongAnswers(testSeriesStats.getWrong().size());
            updatePendingAnswers(testSeriesStats.getPending().size());
        } else {
            testSeriesLayoutView.setVisibility(View.GONE);
        }
    }

    private void updateTotalQuestions(int totalListSize) {
        totalCount.setText(Integer.toString(totalListSize));
    }

    private void updateWrongAnswers(int wrongListSize) {
        wrongCount.setText(Integer.toString(wrongListSize));
    }

    public void updateHeader() {
        // "Test Series" is the title used when none was passed in. The subtitle keeps its layout
        // text unless one was given.
        if (TextUtils.isEmpty(title)) {
            title = "Test Series";
        }
        headerTextView.setText(title);
        if (!TextUtils.isEmpty(subTitle)) {
            subTextView.setText(subTitle);
        }
        // When the app bar collapses, the spacer view is hidden and the card gets an elevation of
        // 3 on Lollipop and later. When it expands, the spacer comes back, but the elevation is
        // not changed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state.equals(State.COLLAPSED)) {
                    dummyView.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        testSeriesLayoutView.setElevation(3f);
                    }
                } else if (state.equals(State.EXPANDED)) {
                    dummyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
