/*
 * Shows the user's followed topics in a vertical list, with a button that jumps back to the top.
 * onCreate picks a day or night theme from stored preferences and binds the views. It then loads
 * followed topics from LabelsDatabase through a fixed filter string and either attaches a
 * FollowingTopicsAdapter or shows a no-topics message. A scroll listener passes the first visible
 * position to showStartButton. That method tracks scroll direction in mFirstVisibleItem,
 * mCurrentVisibleItem and scrollingUpCount to decide whether the button shows. The app language is
 * forced in attachBaseContext, and back navigation finishes with a custom transition except on
 * notch devices.
 */
package com.sylalix.mobile.home.common.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.adapters.FollowingTopicsAdapter;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.Locale;

public class FollowingActivity extends BaseAppCompatActivity {
    private static final String TAG = FollowingActivity.class.getSimpleName();
    public static final String PAGE_NAME = "following";
    private int mFirstVisibleItem;
    private int scrollingUpCount;
    private int mCurrentVisibleItem;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;
    @BindView(R.id.child_progressbar)
    ProgressBar customProgressBar;
    @BindView(R.id.scrolltotop)
    Button scrollToTop;


    /**
     * Runs each time the scroll state changes. After an upward move, it shows the button once the
     * first visible item is past index 8. Any downward move hides the button and lowers
     * scrollingUpCount, which is floored at 0. For example, moving from 20 to 12 makes the count 1
     * and shows the button, and moving from 12 to 15 brings it back to 0 and hides it.
     */
    private void showStartButton(int firstVisibleItem) {
        // An unchanged position, such as a state change without movement, skips the direction
        // logic and only applies the near-top check.
        if (mFirstVisibleItem != firstVisibleItem) {
            if (firstVisibleItem < mCurrentVisibleItem) {
                // scrolling up
                scrollingUpCount++;
                if (firstVisibleItem > 8 && scrollingUpCount > 0) {
                    scrollToTop.setVisibility(View.VISIBLE);
                }
            } else {
                // scrolling down
                scrollingUpCount--;
                if (scrollingUpCount <= 0) {
                    scrollingUpCount = 0;
                }
                scrollToTop.setVisibility(View.GONE);
            }
            // Both fields are set to the new position, so the next call compares against it.
            mFirstVisibleItem = firstVisibleItem;
            mCurrentVisibleItem = firstVisibleItem;
        }

        // Applies even after an upward move, so the button never shows while one of the first five
        // items leads the list.
        if (firstVisibleItem <= 4) {
            // close to the top of the list
            scrollToTop.setVisibility(View.GONE);
        }

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The language must be applied before super.attachBaseContext, because an override
        // configuration is rejected once resources have been accessed.
        String currentLanguage = Util.getLocalizationString();
        Locale newLocale = new Locale(currentLanguage);
        // This also changes the process-wide default Locale, which affects formatting everywhere
        // in the app.
        Locale.setDefault(newLocale);

        Configuration appConfig = AppContext.getInstance().getResources().getConfiguration();
        appConfig.setLocale(newLocale);
        applyOverrideConfiguration(appConfig);
        super.attachBaseContext(newBase);
    }

    @OnClick(R.id.back_btn)
    public void onBackBtnClicked() {
        onBackPressed();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the scroll listeners releases the anonymous listener from onCreate, which
        // references this activity. Any exception is only logged, so super.onDestroy still runs.
        try {
            if (mRecyclerView != null) {
                mRecyclerView.clearOnScrollListeners();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception destroying the adapter " + ex);
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including a return from another screen.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public void onBackPressed() {
        // finish is called first so that overridePendingTransition applies to this activity's
        // closing animation.
        this.finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    public String getApiParams() {
        return Util.getDefaultParamsOld();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored value of 0 selects the day theme and any other value selects night. setTheme
        // must run before setContentView so the layout inflates with it.
        int nightMode = CountrySharedPreference.getInstance().getNightMode();
        if (nightMode == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_following);
        // The bound view fields are null until this call, so nothing above may use them.
        ButterKnife.bind(this);
        // Passed as-is to getFollowingList to filter the topics that are returned.
        String filterTopics = "4,9,14,16,17,18";
        List<FollowResponse> followTopics = LabelsDatabase.getInstance().getFollowingList(filterTopics);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(false);
        }
        // A null or empty list leaves the recycler without an adapter and shows the no-topics text
        // instead.
        if (!CollectionUtils.isEmpty(followTopics)) {
            FollowingTopicsAdapter adapter = new FollowingTopicsAdapter(this, followTopics, PAGE_NAME);
            mRecyclerView.setAdapter(adapter);
        } else {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_topics_found);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skipped while the list has no children, since findFirstVisibleItemPosition would
                // then return RecyclerView.NO_POSITION.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    showStartButton(firstVisibleItemPosition);
                }

            }
        });
        // The button jumps straight to position 0 without animating, then hides itself.
        scrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.getLayoutManager().scrollToPosition(0);
                view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
