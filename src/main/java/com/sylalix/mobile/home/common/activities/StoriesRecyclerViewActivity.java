/*
 * Shows the single CommunityPost passed in the "post.object" extra in a vertical list, using the
 * main feed adapter in stories mode. The activity also serves as the adapter's IFragmentManager,
 * giving it the shared video player. Views are bound after the layout is set. The adapter is
 * destroyed when the activity is.
 */
package com.sylalix.mobile.home.common.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.video.IFragmentManager;
import com.sylalix.mobile.video.stories.LinearManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows a post full screen, the way the stories show it (one page, swiped like the stories).
 */
public class StoriesRecyclerViewActivity extends BaseAppCompatActivity implements IFragmentManager {

    public static final String PAGE_NAME = "stories_full_screen";

    /**
     * Nullable because the layout may lack it; each use below is guarded.
     */
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.back_btn)
    ImageButton backButton;
    @Nullable
    @BindView(R.id.progressBarBottom)
    View bottomProgressBar;
    /**
     * Not marked nullable, so binding fails if the layout has no such view, and it is used without
     * a check.
     */
    @BindView(R.id.child_progressbar)
    ProgressBar progressbar;

    private MainFeedRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated so the views use the chosen day or night theme.
        setTheme(CountrySharedPreference.getInstance().getNightMode() == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        setContentView(R.layout.activity_stories_full_screen_recyclerview_activity);
        // Must follow setContentView, because binding looks the ids up in the content already set.
        ButterKnife.bind(this);
        progressbar.setVisibility(View.GONE);
        if (bottomProgressBar != null) {
            bottomProgressBar.setVisibility(View.GONE);
        }
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackPressed());
        }
        // Holds at most one post; with no extra the list stays empty and the adapter shows
        // nothing.
        List<Object> posts = new ArrayList<>();
        CommunityPost post = getIntent().getParcelableExtra("post.object");
        if (post != null) {
            posts.add(post);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearManager(this, LinearLayoutManager.VERTICAL, false));
            // getPageName returns PAGE_NAME, so both page arguments carry the same value; this
            // activity is passed as both the context and the video player provider.
            adapter = new MainFeedRecyclerViewAdapter(this, posts, getPageName(), PAGE_NAME, this, FragmentType.FRAGMENT_STORIES);
            // The card type extra may be null when the caller does not send it.
            adapter.setCardType(getIntent().getStringExtra("card.type"));
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        // Hands the adapter the one shared player instance.
        return CommunityPostVideoPlayer.get();
    }

    @Override
    protected void onDestroy() {
        // The adapter is null when the layout had no recycler view, so nothing was created to
        // destroy.
        if (adapter != null) {
            adapter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
