/*
 * Runs a feed screen configured from intent extras. BuildParcelData fills the title, source page,
 * comma-joined id lists and optional test-series stats, and getMainFeedUrl and onPollParticipation
 * read these later. Each poll answer moves the post id between the stats' lists and resets the
 * activity result. Pressing back from a notification or unknown source reopens home on a fresh
 * task before finishing.
 */
package com.sylalix.mobile.other;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.TestSeriesStats;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

/**
 * A collection of posts picked by id (the white list, less the black list): a notification's
 * collection, or the correct, wrong or pending questions of a test series. Answering a pending
 * question updates the series' stats, which go back to the caller as "test.series.obj".
 */
public class WhiteListActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {

    private static final String TAG = WhiteListActivity.class.getSimpleName();
    public static final String PAGE_NAME = "whitelist";

    /**
     * Null when the extra is missing or empty, in which case no whitelist parameter is sent.
     */
    private String whiteList;
    private String blackList;
    private String sourcePage;
    private TestSeriesStats testSeriesStats;

    @Override
    public void BuildParcelData(Intent intent) {
        title = intent.getStringExtra("key.title");
        sourcePage = intent.getStringExtra("source.page");
        String[] whiteListArray = intent.getStringArrayExtra("white.list");
        String[] blackListArray = intent.getStringArrayExtra("black.list");
        if (whiteListArray != null && whiteListArray.length >= 1) {
            // For example, {"a","b"} becomes "a,b".
            whiteList = TextUtils.join(",", whiteListArray);
        }
        if (blackListArray != null && blackListArray.length >= 1) {
            blackList = TextUtils.join(",", blackListArray);
        }
        String testSeries = intent.getStringExtra("test.series");
        if (!TextUtils.isEmpty(testSeries)) {
            // Stays null unless a non-empty JSON extra arrives, and while it is null poll answers
            // set no result.
            testSeriesStats = new Gson().fromJson(testSeries, TestSeriesStats.class);
        }
    }

    @Override
    public String getHeaderTitle() {
        return title;
    }

    @Override
    public String getMainFeedUrl(String etag) {
        // Rebuilt on each call, so parameters from an earlier request never carry over.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        // This query value comes from the etagOfMainFeed field, while the etag argument goes
        // separately to buildUrl.
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if (!TextUtils.isEmpty(whiteList)) {
            mainFeedQParams.add(Util.getNameValuePair("whitelist", whiteList));
        }
        if (!TextUtils.isEmpty(blackList)) {
            mainFeedQParams.add(Util.getNameValuePair("blackList", blackList));
        }
        mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/notificationsearch/batch/";
        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    /**
     * A test-series question answered here moves from pending to correct or wrong.
     */
    @Override
    public void onPollParticipation(String option, CommunityPost post) {
        super.onPollParticipation(option, post);
        if (testSeriesStats == null || post == null || post.getOptions() == null) {
            return;
        }
        boolean isAnswerCorrect = false;
        // An answer counts as correct only if the chosen id matches an option flagged as the
        // answer. A null option counts as wrong.
        for (Option optionObj : post.getOptions()) {
            if (option != null && option.equals(optionObj.getId()) && optionObj.isAnswer()) {
                isAnswerCorrect = true;
                break;
            }
        }
        // The id is added to one list and removed from the other, so answering wrong and then
        // correct removes it from wrong. This is skipped unless both lists exist.
        if (testSeriesStats.getCorrect() != null && testSeriesStats.getWrong() != null) {
            (isAnswerCorrect ? testSeriesStats.getCorrect() : testSeriesStats.getWrong()).add(post.getPostId());
            (isAnswerCorrect ? testSeriesStats.getWrong() : testSeriesStats.getCorrect()).remove(post.getPostId());
        }
        if (testSeriesStats.getPending() != null) {
            testSeriesStats.getPending().remove(post.getPostId());
        }
        // The result is replaced on every answer, so it carries the stats as of the latest answer.
        setResult(RESULT_OK, new Intent().putExtra("test.series.obj", new Gson().toJson(testSeriesStats)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // equalsIgnoreCase accepts a null argument, so a missing source page simply finishes.
        if ("notification".equalsIgnoreCase(sourcePage) || "unknown".equalsIgnoreCase(sourcePage)) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the existing task, so home starts as its
            // only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            startActivity(intent);
        }
        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCardType() {
        return "small";
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
