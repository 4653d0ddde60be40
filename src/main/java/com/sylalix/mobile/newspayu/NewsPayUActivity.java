/*
 * Screen made of a header object and a recycler list run by the shared DefaultRecyclerViewActivity
 * base. onCreate picks the day or night theme, inflates the layout and wires the toolbar and back
 * button, then sets up the list and starts the first load. The overrides supply the base class
 * with the feed URL, the type to parse the reply into (PromoList), the header object and the page
 * identifiers.
 */
package com.sylalix.mobile.newspayu;

import android.text.TextUtils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.databinding.ActivityNewsPayUBinding;
import com.sylalix.mobile.headers.NewsPayUHeader;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.ApiUrls;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * The earn-money hub: the member's balance header (NewsPayUHeader) above the list of earning
 * promotions (read, refer, share, post, play and earn) from the payu list.
 */
public class NewsPayUActivity extends DefaultRecyclerViewActivity {

    public static final String PAGE_NAME = "newspayu";
    private static final String SCREEN_NAME = NewsPayUActivity.class.getSimpleName();

    @Override
    public void onCreate() {
        // The theme is set before the layout is inflated, since views read theme attributes when
        // they are created. A night mode value of 0 selects the day theme; any other value selects
        // the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        ActivityNewsPayUBinding binding = ActivityNewsPayUBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
    }

    @Override
    public String getMainFeedUrl(String nextBatchId) {
        // A fresh parameter list is built on each call, so parameters never pile up across
        // reloads. The etag is sent only when one is known, followed by the page name. nextBatchId
        // is ignored, so each call yields the same list URL apart from the etag.
        mainFeedQParams = new ArrayList<>();
        if (!TextUtils.isEmpty(etagOfMainFeed)) {
            mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        }
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = ApiUrls.PAYU_LIST;
        return Util.buildUrl(mainFeedUrl, mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return PromoList.class;
    }

    @Override
    public Object getQuestionPostHeader() {
        return new NewsPayUHeader();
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
