/*
 * Shows a list of topic entries, passed in through the launching Intent, under a collapsing header
 * with a title and a background image. attachBaseContext runs first and forces the app's chosen
 * locale so strings resolve in that language. onCreate then applies the day or night theme, binds
 * the views and reads the Intent extras. Next it calls updateHeader and fills the RecyclerView
 * through TopicsListAdapter. The toolbar's back button finishes the screen and, when the source
 * page is "unknown", restarts HomeActivity in a fresh task.
 */
package com.sylalix.mobile.topics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.AppBarStateChangeListener;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.other.SimpleDividerItemDecoration;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;
import java.util.Locale;

public class TopicsDetailedActivity extends BaseAppCompatActivity {
    /**
     * Page identifier logged for analytics in onResume and returned by getPageName. It is also
     * handed to the adapter, which passes it to Navigator as the origin of each tap.
     */
    public static final String  PAGE_NAME   = "all_topics_detail";
    private static final String SCREEN_NAME = TopicsDetailedActivity.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    public android.app.Activity context;
    @BindView(R.id.child_progressbar)
    ProgressBar mProgressbar;

    @BindView(R.id.tv_no_postData)
    TextView   mNoPostsData;
    @BindView(R.id.appBarLayout)
    AppBarLayout          appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout  collapsingToolbarLayout;
    @BindView(R.id.header_image)
    ImageView  headerImageView;
    private TopicsListAdapter    mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Filled from Intent extras in onCreate; each stays null when its extra is absent.
     */
    private String sourcePage, topicTitle, backGroundImageUrl;
    private List<Activity> topicList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;



    /**
     * Uses the ButterKnife-bound views and the title and image URL, so onCreate may call it only
     * after bind and after reading the Intent extras.
     */
    private void updateHeader() {
        setSupportActionBar(toolbar);
        if (!TextUtils.isEmpty(topicTitle))
            collapsingToolbarLayout.setTitle(topicTitle);

        // When the context check fails, the image load is skipped and the header image view keeps
        // its layout default.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this)
                    .load(backGroundImageUrl)
                    .placeholder(R.drawable.placeholder_community_cards)
                    .error(R.drawable.placeholder_community_cards)
                    .into(headerImageView);
        }
        // Restyles the toolbar as the header scrolls. Collapsed gives an opaque toolbar with the
        // title and a back icon chosen by night mode (0 gives the dark icon). Expanded makes the
        // toolbar transparent, with white expanded-title text and the light icon. Any other state
        // leaves the toolbar as it was.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                if (state.equals(AppBarStateChangeListener.State.COLLAPSED)) {
                    toolbar.setBackgroundResource(R.drawable.custom_toolbar);
                    // With no title, collapsing changes only the background; the title and back
                    // icon stay as the expanded state left them.
                    if (!TextUtils.isEmpty(topicTitle)) {
                        getSupportActionBar().setTitle(topicTitle);
                        toolbar.setTitle(topicTitle);

                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            toolbar.setNavigationIcon(R.drawable.ic_back_dark);
                        } else {
                            toolbar.setNavigationIcon(R.drawable.ic_back_light);
                        }

                    }
                } else if (state.equals(AppBarStateChangeListener.State.EXPANDED)) {
                    toolbar.setBackgroundResource(R.color.transparent);
                    collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.white));
                    toolbar.setNavigationIcon(R.drawable.ic_back_light);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. The override configuration must be applied before anything reads
        // this activity's resources, which is why it comes before super.attachBaseContext. Setting
        // the default Locale as well makes locale-dependent formatting follow the same language.
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A night-mode value of 0 selects the day theme and any other value the night theme.
        // setTheme must run before setContentView so the inflated layout picks up the theme's
        // attributes.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_topics_detailed);
        ButterKnife.bind(this);

        // "source.page" decides the back behaviour, "topics" is the list to show, and "key.title"
        // and "image.url" feed the header.
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("source.page");
            topicList = getIntent().getParcelableArrayListExtra("topics");
            topicTitle = getIntent().getStringExtra("key.title");
            backGroundImageUrl = getIntent().getStringExtra("image.url");
        }

        updateHeader();

        mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, R.drawable.custom_divider));
        // A null or empty topic list leaves the RecyclerView without an adapter, so no rows are
        // drawn.
        if (!CollectionUtils.isEmpty(topicList) ) {
            mAdapter = new TopicsListAdapter(this, topicList, PAGE_NAME);
            mRecyclerView.setAdapter(mAdapter);
        }

        // The no-posts message is hidden whether or not any topics were passed.
        mNoPostsData.setVisibility(View.GONE);

        // The activity finishes on every tap of the back button. When the source page equals
        // "unknown" in any letter case, it first starts HomeActivity with its task cleared, on the
        // "vibe.tab" tab, naming this page as the previous origin.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
                    Intent intent = new Intent(TopicsDetailedActivity.this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("tab.selection", "vibe.tab");
                    intent.putExtra("origin_previous", getPageName());
                    startActivity(intent);
                }
                finish();
                // The custom open and close animation is skipped on devices that Util reports as
                // having a notch.
                if (!Util.isNotchDevice(TopicsDetailedActivity.this)) {
                    overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                }
                }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view every time the activity comes back to the foreground, not only on
        // first creation.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
