/*
 * Shows the community posts stored on the device as drafts in a scrolling list and lets the user
 * delete them. Each onResume reads the list again from NavDBProvider and builds a new
 * OfflineQuestionsRecyclerViewAdapter, registering this activity as its listener. hidePost removes
 * a post from the database and from the in-memory list, then refreshes the empty-state text. A
 * scroll listener passes the first visible position to showStartButton, which shows a
 * scroll-to-top button only after the user scrolls back up from deep in the list. The locale is
 * fixed in attachBaseContext and the theme in onCreate, both before any view is inflated.
 */
package com.sylalix.mobile.profile.offline;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.model.OfflinePost;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DraftsActivity extends BaseAppCompatActivity implements OnNewsItemClickListener {
    private static final String TAG = DraftsActivity.class.getSimpleName();
    public boolean show;
    /**
     * Sent as the analytics screen name on each resume and also returned by getPageName.
     */
    public static final String PAGE_NAME = "drafts";

    @BindView(R.id.tv_no_postData)
    TextView noPostsData;

    @BindView(R.id.child_progressbar)
    ProgressBar customprogress;

    @BindView(R.id.scrolltotop)
    Button scrolltotop;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.news_not_found)
    LinearLayout newsNotFoundLayout;
    @BindView(R.id.btnBackEditProfile)
    ImageView backbutton;

    /**
     * Position of the first visible row at the previous scroll-state change; both fields are
     * always set to the same value, so showStartButton compares against the last recorded
     * position.
     */
    private int mFirstVisibleItem, mCurrentVisibleItem;
    /**
     * Upward moves minus downward moves, lowered on each downward move but never below zero.
     */
    private int scrollingUpCount;
    /**
     * Holds the posts passed to the adapter; hidePost indexes into it by the position it receives.
     */
    private List<OfflinePost> latestItems;
    private LinearLayoutManager layoutManager;
    private NavDBProvider navDBProvider;

    private OfflineQuestionsRecyclerViewAdapter mAdapter;
    private OnNewsItemClickListener newsItemClickListener;

    /**
     * Rebuilds the list from the database on every call; a null or empty result becomes an empty
     * list, so the adapter never receives null. The text is hidden right after that branch, and
     * setUi shows it again when the adapter has no rows, so the final state depends only on the
     * item count.
     */
    private void setAdapter() {
        latestItems = navDBProvider.getCommunityPostList();
        if (latestItems == null || latestItems.size() == 0) {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_offline_posts_found);
            latestItems = new ArrayList<>();
        }

        noPostsData.setVisibility(View.GONE);
        // The third argument is a fixed label; the fragment version passes a different one to the
        // same adapter.
        mAdapter = new OfflineQuestionsRecyclerViewAdapter(this, latestItems, "user_menu_pending_posts_page");
        // Registers this activity as the adapter's listener, which is how hidePost and
        // onItemClicked can be reached.
        mAdapter.setNewsItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        setUi();
    }

    public void setNewsItemClickListener(OnNewsItemClickListener newsItemClickListener) {
        this.newsItemClickListener = newsItemClickListener;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Only ever switches the empty-state text on; callers that need it hidden hide it before
     * calling.
     */
    private void setUi() {
        if (mAdapter.getItemCount() == 0) {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_offline_posts_found);
        }
    }

    /**
     * Deletes the draft at the given position: first from the database using the stored object,
     * then from the list, then rebinds all rows. Example: with three drafts and position 1, the
     * middle post is removed from storage and the list shrinks to two; removing the last remaining
     * one leaves zero rows and setUi shows the empty message.
     */
    @Override
    public void hidePost(int position) {
        navDBProvider.removeCommunityPost(latestItems.get(position));
        if (latestItems != null)
            latestItems.remove(position);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        setUi();
    }

    /**
     * Bound to the back arrow by DraftsActivity_ViewBinding; closes the screen and, except on
     * devices Util reports as notched, plays the scale/translate exit animation.
     */
    @OnClick(R.id.btnBackEditProfile)
    public void backpress() {

        finish();

        // overridePendingTransition has to follow finish so that it applies to this closing
        // transition.
        if(!Util.isNotchDevice(DraftsActivity.this)){
            overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

        if(!Util.isNotchDevice(DraftsActivity.this)){
            overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The theme must be set before setContentView, or the inflated views keep the default
            // theme; a night-mode value of 0 selects the day theme and any other value the night
            // one.
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                setTheme(R.style.AppMainTheme);
            } else {
                setTheme(R.style.AppMainThemeNight);
            }

            this.setContentView(R.layout.fragment_offline_questions);
            // Fills every @BindView field and the back-arrow click through
            // DraftsActivity_ViewBinding; those fields are null until this runs.
            ButterKnife.bind(this);
            mRecyclerview = findViewById(R.id.recyclerView);
            navDBProvider = new NavDBProvider();
            layoutManager = new LinearLayoutManager(this);
            newsNotFoundLayout.setGravity(Gravity.CENTER);

            mRecyclerview.setLayoutManager(layoutManager);
            // Tells the RecyclerView that content changes do not alter its own size, so it can
            // skip a full layout pass.
            mRecyclerview.setHasFixedSize(true);

            TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());

            // Only scroll-state changes are reported, not each pixel of movement, so the button
            // logic runs a few times per fling.
            mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // With no rows laid out there is no position to read, so nothing is updated.
                    if (recyclerView == null || recyclerView.getChildCount() <= 0)
                        return;

                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    showStartButton(firstVisibleItemPosition);
                }
            });

            scrolltotop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps straight to row 0 rather than scrolling smoothly, then hides the
                    // button that was tapped.
                    mRecyclerview.getLayoutManager().scrollToPosition(0);
                    v.setVisibility(View.GONE);
                }
            });
            // Starts hidden; setAdapter in onResume decides whether it is shown once the list is
            // loaded.
            noPostsData.setVisibility(View.GONE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        String languageId = Util.getLocalizationString();
        Locale locale = new Locale(languageId);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }

    /**
     * Shows the button only while the user moves up and is still past row 8; any downward move, or
     * landing within the top five rows, hides it. Example: last position 20, new 12: 12 < 20, the
     * count becomes 1 and 12 > 8, so the button appears and 12 is recorded. Next 15: moving down,
     * the count drops to 0 and the button hides. Next 3: hidden by the final check.
     */
    private void showStartButton(int currentVisiblePosition) {
        if (mFirstVisibleItem != currentVisiblePosition) {
            if (currentVisiblePosition < mCurrentVisibleItem) {
                scrollingUpCount++;
                if (currentVisiblePosition > 8 && scrollingUpCount > 0) {
                    scrolltotop.setVisibility(View.VISIBLE);
                }
            } else {
                scrollingUpCount--;
                if (scrollingUpCount <= 0) {
                    scrollingUpCount = 0;
                }
                scrolltotop.setVisibility(View.GONE);
            }

            mFirstVisibleItem = currentVisiblePosition;
            mCurrentVisibleItem = currentVisiblePosition;
        }
        // Checked even when the position did not change, so the button is never shown near the
        // top.
        if (currentVisiblePosition <= 4) {
            scrolltotop.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        // Removes the scroll listener, which refers to this activity's fields, before the activity
        // goes away; a failure is only logged so that super.onDestroy still runs.
        try {
            if (mRecyclerview != null) {
                mRecyclerview.clearOnScrollListeners();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception destroying the adapter " + e);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClicked(int position, String link, String status) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up drafts added or removed while another screen was in
        // front.
        setAdapter();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("abcd", "abcd");
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
