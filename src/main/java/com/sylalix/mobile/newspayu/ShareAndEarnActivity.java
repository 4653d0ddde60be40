/*
 * Screen for a share-and-earn promotion built on DefaultRecyclerViewActivity. BuildParcelData
 * reads the title and banner URL from the launching intent into fields, which onCreate only reads.
 * onCreate applies the theme, puts the title in the header and toolbar, loads the banner, and
 * wires the back and share buttons before starting the list load. The same title also opens the
 * shared text.
 */
package com.sylalix.mobile.newspayu;

import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.databinding.ActivityShareAndEarnBinding;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import butterknife.ButterKnife;

/**
 * Share-and-earn promotion: the promo's banner and title above the feed of posts to share, with a
 * share button that sends the app's link.
 */
public class ShareAndEarnActivity extends DefaultRecyclerViewActivity {

    public static final String PAGE_NAME = "share_and_earn";
    private static final String SCREEN_NAME = ShareAndEarnActivity.class.getSimpleName();
    private String title;
    private String bannerImageUrl;

    @Override
    public void BuildParcelData(Intent intent) {
        // Either extra may be missing. A missing banner URL leaves the field null, while an empty
        // or missing title is replaced by the share_and_earn string resource.
        title = intent.getStringExtra("key.title");
        bannerImageUrl = intent.getStringExtra("background.image.url");
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.share_and_earn);
        }
    }

    @Override
    public void onCreate() {
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        ActivityShareAndEarnBinding binding = ActivityShareAndEarnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.title.setText(title);
        binding.toolbarTitle.setText(title);
        // Glide is started only when the helper accepts this activity; otherwise the header keeps
        // whatever the layout gives it.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this).load(bannerImageUrl)
                    .placeholder(R.drawable.placeholder_community_cards)
                    .error(R.drawable.placeholder_community_cards).into(binding.headerImage);
        }
        binding.backBtn.setOnClickListener(v -> {
            finish();
            // The custom exit animation is applied only on devices the Util check does not report
            // as notched. It follows finish() so it applies to this closing transition.
            if (!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
        });
        binding.share.setOnClickListener(v -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text is the title, one space and the app's share deep link. It goes
            // through a system chooser titled Share, so the user picks the target app.
            sendIntent.putExtra(Intent.EXTRA_TEXT, title + " " + Util.getAppShareDeepLinkUrl());
            startActivity(Intent.createChooser(sendIntent, "Share"));
        });
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged on every resume, so coming back from the share chooser logs
        // again.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }
}
