/*
 * Feed page of nearby items, loaded in batches by the parent recycler-view activity.
 * BuildParcelData takes the title and banner url from the intent, and onCreate uses those fields.
 * onCreate sets the theme, inflates the view binding, fills the header and wires the back and
 * share buttons. It then sets up the list and asks for the first batch. getMainFeedUrl,
 * getResponseType and getQuestionPostHeader tell the parent which url to call, which type to parse
 * into and which header item to show above the list.
 */
package com.sylalix.mobile.timeline;

import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.OOHResponse;
import com.sylalix.mobile.databinding.ActivityNearbyOohBinding;
import com.sylalix.mobile.headers.LocadHeader;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * Out-of-home ad properties near the user (click and earn): the locad header (help, my posts,
 * dashboard) above the nearby properties.
 */
public class NearbyOOHActivity extends DefaultRecyclerViewActivity {

    public static final String PAGE_NAME = "nearby_ooh";
    /**
     * The class's simple name, returned by getScreenName.
     */
    private static final String SCREEN_NAME = NearbyOOHActivity.class.getSimpleName();
    private String title;
    private String bannerImageUrl;

    @Override
    public void BuildParcelData(Intent intent) {
        title = intent.getStringExtra("key.title");
        bannerImageUrl = intent.getStringExtra("background.image.url");
    }

    @Override
    public void onCreate() {
        // The theme is set before inflating so the layout picks up its colors. A night mode value
        // of 0 gives the day theme; any other value gives the night theme.
        setTheme(CountrySharedPreference.getInstance().getNightMode() == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        ActivityNearbyOohBinding binding = ActivityNearbyOohBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ButterKnife is bound as well, but the views used here all come from the view binding.
        ButterKnife.bind(this);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // A null or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
            binding.toolbarTitle.setText(title);
        }
        if (Utils.isValidContextForGlide(this)) {
            // The same drawable is used as placeholder and as error image, so a missing or failing
            // banner url shows the placeholder.
            Glide.with(this).load(bannerImageUrl).placeholder(R.drawable.placeholder_community_cards)
                    .error(R.drawable.placeholder_community_cards).into(binding.headerImage);
        }
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        binding.share.setOnClickListener(v -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Shares the app's deep link url as plain text through the system chooser, not a link
            // to this page.
            sendIntent.putExtra(Intent.EXTRA_TEXT, Util.getAppShareDeepLinkUrl());
            startActivity(Intent.createChooser(sendIntent, "Share"));
        });
        // The list view and adapter must exist before loadInitialMainFeed, which fills them.
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
    }

    @Override
    public String getMainFeedUrl(String nextBatchId) {
        // The parameter list is rebuilt on each call, so parameters from an earlier batch do not
        // pile up.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        // Sends the parent's etag for the main feed along with the user and page name.
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.vendor.example/pvrest-2/restapi/locad/nearby/batch/";
        // The fixed base url, nextBatchId and the parameters are joined by Util.buildUrl.
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return OOHResponse.class;
    }

    @Override
    public Object getQuestionPostHeader() {
        // A new LocadHeader on each call, placed above the list.
        return new LocadHeader();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // This feed shows no ads.
        return false;
    }
}
