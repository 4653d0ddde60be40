/*
 * Shows a feed of posts for one keyword under a collapsing banner header. The keyword, title,
 * banner URL, source page and type come from intent extras through BuildParcelData. onCreate reads
 * those fields when it builds the header, so they need to be set by then. onCreate applies the
 * theme, binds the views, fills the header, then sets up the inherited recycler and adapter and
 * starts the first load, which is built from getMainFeedUrl. The activity stays on the Otto bus
 * from the end of onCreate until onDestroy to receive post changes, and it logs a screen view on
 * each resume.
 */
package com.sylalix.mobile.timeline;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.picker.MediaSelection;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TimelineActivity extends DefaultRecyclerViewActivity {
    public static final String PAGE_NAME = "timeline";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.banner)
    public ImageView banner;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.expanded_textview)
    public TextView expandedTextView;
    @BindView(R.id.back_btn)
    public ImageButton backButton;
    @BindView(R.id.bg_gradient)
    View bgGradient;
    public boolean show;
    /**
     * Each of these holds an intent extra and is null when that extra is absent; updateHeader and
     * onBackPressed guard against that with TextUtils.isEmpty.
     */
    private String keyword, title, bannerImageUrl, sourcePage, type;
    private static final String SCREEN_NAME = TimelineActivity.class.getSimpleName();

    @Override
    public String getCardType() {
        return PAGE_NAME;
    }

    /**
     * Reads the five string extras from getIntent(), not from the intent argument.
     */
    @Override
    public void BuildParcelData(Intent intent) {
        keyword = getIntent().getStringExtra("keyword");
        title = getIntent().getStringExtra("p.title");
        bannerImageUrl = getIntent().getStringExtra("preference.banner.image");
        sourcePage = getIntent().getStringExtra("source.page");
        type = getIntent().getStringExtra("type");
    }

    /**
     * Fills the collapsing header from title and bannerImageUrl. A null or empty title leaves the
     * titles from the layout as they are.
     */
    private void updateHeader() {
        // The toolbar must be installed as the support action bar first, so the
        // getSupportActionBar() call below refers to this toolbar.
        setSupportActionBar(toolbar);

        if (!TextUtils.isEmpty(title)) {
            // The title goes to the action bar, the collapsing layout, the toolbar and the
            // expanded text view, so it shows both when the bar is expanded and when it is
            // collapsed.
            getSupportActionBar().setTitle(title);
            collapsingToolbarLayout.setTitle(title);
            toolbar.setTitle(title);
            expandedTextView.setText(title);
        }
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));
        // With a URL, Glide shows the community placeholder while loading and again on error. The
        // load is skipped when Utils.isValidContextForGlide rejects this activity, and the banner
        // then keeps its layout image. Without a URL, a fixed gradient drawable is shown.
        if (!TextUtils.isEmpty(bannerImageUrl)) {
            if (Utils.isValidContextForGlide(this)) {
                Glide.with(this).load(bannerImageUrl).placeholder(R.drawable.placeholder_community_cards).error(R.drawable.placeholder_community_cards).into(banner);
            }
        } else {
            banner.setImageResource(R.drawable.breaking_news_gradient);
        }
        // The regular font is chosen by the language id from the country preference, passed as a
        // string, and is used for both the expanded and the collapsed title.
        Typeface typeface = TypefaceUtils.getFontRegular(this, String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // This scrim colour covers the banner once the bar collapses.
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.hometitleopacity45));
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Rebuilds the query list on every call, so parameters never pile up across loads. The etag
     * parameter comes from the inherited etagOfMainFeed field, while the etag argument is passed
     * separately to Util.buildUrl together with the list.
     */
    @Override
    public String getMainFeedUrl(String etag) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("topictype", "customgenre"));
        mainFeedQParams.add(Util.getNameValuePair("keyword", Util.decode(keyword)));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/posts/searchtopic/batch/";
        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    /**
     * Differs from getMainFeedUrl in two ways: the etag argument itself goes into the query list,
     * and the cursor, not the etag, is the second argument to Util.buildUrl.
     */
    @Override
    public String getPullToRequestUrl(String etag, String cursor) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("topictype", "customgenre"));
        mainFeedQParams.add(Util.getNameValuePair("keyword", Util.decode(keyword)));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/posts/searchtopic/batch/";
        return Util.buildUrl(mainFeedUrl, cursor, mainFeedQParams);
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    /**
     * The theme is set before setContentView so the inflated layout takes its colours: night mode
     * 0 selects the day theme and any other value selects the night theme.
     */
    @Override
    public void onCreate() {
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            this.setTheme(R.style.AppMainTheme);
        } else {
            this.setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_timeline);
        ButterKnife.bind(this);
        Typeface appFont = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // Resets the app bar to full opacity at every scroll offset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarLayout.setAlpha(1.0f);
            }
        });
        backButton.setOnClickListener(this);
        // The header is filled after ButterKnife.bind so the bound views are not null. The
        // recycler view and adapter are set up before loadInitialMainFeed.
        updateHeader();
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
    }

    /**
     * Any exception from unregistering, for example when onCreate never reached the register call,
     * is swallowed so that super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Called by the Otto bus when another screen changes a post; the inherited updatePost applies
     * the change to this feed.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }


    @Override
    public void onResume() {
        super.onResume();

        Bundle param = new Bundle();
        // A type of "navigator" is logged as "explore", and anything else, including null, is
        // logged as "custom_topic".
        param.putString("type", "navigator".equals(type) ? "explore" : "custom_topic");
        param.putString("dim1", title);
        param.putString("origin", sourcePage);

        AnalyticsHelper.getInstance().logScreenView(getPageName(), param);
    }
    @Override
    public void onBackPressed() {
        // When the source page is "unknown" in any letter case, HomeActivity is started in a new,
        // cleared task with the vibe tab selected, so leaving this screen lands on home. Otherwise
        // back only finishes this activity.
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(TimelineActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        // The open-scale and close-translate animation pair is used only on devices without a
        // notch.
        if (!Util.isNotchDevice(TimelineActivity.this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

}
