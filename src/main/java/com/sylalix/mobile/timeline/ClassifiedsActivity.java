/*
 * Shows a classifieds feed under a collapsing toolbar, reusing the list, adapter and feed-loading
 * steps of DefaultRecyclerViewActivity. BuildParcelData reads the title, banner, source page and
 * type from the launch intent. onCreate then binds the views, draws the header, sets up the list
 * and adapter, starts the first load, and registers on the event bus so post changes reach
 * updatePost. Both URL builders target the same batch endpoint with an etag and the page name. Ads
 * are off on this page.
 */
package com.sylalix.mobile.timeline;

import android.content.Intent;
import android.graphics.Typeface;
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

public class ClassifiedsActivity extends DefaultRecyclerViewActivity {

	public static final String PAGE_NAME = "classifieds";

	public boolean show;

	@BindView(R.id.appbar)
	public AppBarLayout appBarLayout;

	@BindView(R.id.back_btn)
	public ImageButton backButton;

	@BindView(R.id.banner)
	public ImageView banner;

	/**
	 * bannerImageUrl, sourcePage, title and type are filled by BuildParcelData. updateHeader uses
	 * the title and banner, and onResume sends the title, source page and type to analytics.
	 */
	private String bannerImageUrl;

	@BindView(R.id.bg_gradient)
	View bgGradient;

	@BindView(R.id.collapse_toolbar)
	public CollapsingToolbarLayout collapsingToolbarLayout;

	@BindView(R.id.expanded_textview)
	public TextView expandedTextView;

	private String sourcePage;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	private String title;

	private String type;
	private static final String SCREEN_NAME = ClassifiedsActivity.class.getSimpleName();

	/**
	 * Dereferences bound views, so it must run after ButterKnife.bind. The title goes to the
	 * action bar, the collapsing layout, the toolbar and the expanded text only when it is
	 * non-empty. If a banner URL is set but the context is invalid for Glide, the banner is left
	 * unchanged.
	 */
	private void updateHeader() {
		setSupportActionBar(this.toolbar);
		if (!TextUtils.isEmpty(this.title)) {
			getSupportActionBar().setTitle(this.title);
			this.collapsingToolbarLayout.setTitle(this.title);
			this.toolbar.setTitle(this.title);
			this.expandedTextView.setText(this.title);
		}
		this.collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(17170443));
		this.collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(17170443));
		if (!TextUtils.isEmpty(this.bannerImageUrl)) {
			if (Utils.isValidContextForGlide(this)) {
				Glide.with(this).load(this.bannerImageUrl)
						.placeholder(R.drawable.placeholder_community_cards).error(R.drawable.placeholder_community_cards)
						.into(this.banner);
			}
		} else {
			this.banner.setImageResource(R.drawable.breaking_news_gradient);
		}
		// One regular font, chosen from the stored language id, is used for both the expanded and
		// the collapsed title.
		Typeface font = TypefaceUtils.getFontRegular(this,
				String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
		this.collapsingToolbarLayout.setExpandedTitleTypeface(font);
		this.collapsingToolbarLayout.setCollapsedTitleTypeface(font);
		this.collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.hometitleopacity45));
	}

	/**
	 * Values come from getIntent(), the intent that started this activity. A missing extra leaves
	 * its field null, and only the title gets a default.
	 */
	public void BuildParcelData(Intent intent) {
		this.title = getIntent().getStringExtra("p.title");
		this.bannerImageUrl = getIntent().getStringExtra("preference.banner.image");
		this.sourcePage = getIntent().getStringExtra("source.page");
		this.type = getIntent().getStringExtra("type");
		if (TextUtils.isEmpty(this.title)) {
			this.title = "Classifieds";
		}
	}

	/**
	 * Takes the etag from the inherited etagOfMainFeed field. It overwrites the inherited
	 * mainFeedQParams and mainFeedUrl fields on each call.
	 */
	public String getMainFeedUrl(String pageUrl) {
		mainFeedQParams = new ArrayList();
		mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		mainFeedUrl = "https://api.feedhost.example/pvrest-2/restapi/ads/classifieds/batch/";
		return Util.buildUrl(mainFeedUrl, pageUrl, mainFeedQParams);
	}

	/**
	 * Same as getMainFeedUrl, except the etag comes from the parameter, which shadows the
	 * inherited field of the same name.
	 */
	public String getPullToRequestUrl(String etagOfMainFeed, String pageUrl) {
		mainFeedQParams = new ArrayList();
		mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		mainFeedUrl = "https://api.feedhost.example/pvrest-2/restapi/ads/classifieds/batch/";
		return Util.buildUrl(mainFeedUrl, pageUrl, mainFeedQParams);
	}

	@Override
	public String getScreenName() {
		return SCREEN_NAME;
	}

	@Override
	public void onBackPressed() {
		// Only a source page equal to "unknown", ignoring case, relaunches HomeActivity on
		// "vibe.tab" with the task cleared. A null or any other source page just finishes.
		if (!TextUtils.isEmpty(this.sourcePage) && this.sourcePage.equalsIgnoreCase("unknown")) {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("tab.selection", "vibe.tab");
			intent.putExtra("origin_previous", getPageName());
			startActivity(intent);
		}
		finish();
		// The custom exit animation is skipped on devices that Util.isNotchDevice reports as
		// notched.
		if (!Util.isNotchDevice(this)) {
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		}
		super.onBackPressed();
	}

	/**
	 * The theme must be set before setContentView so the layout inflates with it: a night-mode
	 * value of 0 gives the day theme, and any other value the night theme. Binding must also come
	 * before the listener and header steps that use bound fields.
	 */
	public void onCreate() {
		int i = R.style.AppMainTheme;
		if (CountrySharedPreference.getInstance().getNightMode() != 0) {
			i = R.style.AppMainThemeNight;
		}
		setTheme(i);
		setContentView(R.layout.activity_timeline);
		ButterKnife.bind(this);
		Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
		// Forces full opacity on every scroll offset change of the app bar.
		this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				appBarLayout.setAlpha(1.0f);
			}
		});
		// The activity itself handles back-button clicks as the OnClickListener.
		this.backButton.setOnClickListener(this);
		updateHeader();
		setRecyclerView();
		setupAdapter();
		loadInitialMainFeed();
		// Registered last and unregistered in onDestroy, so updatePost receives events only
		// between the two.
		BusHandler.getInstance().getBus().register(this);
	}

	public void onDestroy() {
		try {
			// Any exception from unregister, such as one thrown when registration never took
			// place, is ignored so that onDestroy still reaches super.
			BusHandler.getInstance().getBus().unregister(this);
		} catch (Exception E) {
		}
		super.onDestroy();
	}

	@Subscribe
	public void onPostInfoChanged(PostInfoChangedEvent event) {
		updatePost(event);
	}

	public void onResume() {
		super.onResume();
		Bundle params = new Bundle();
		// Type "navigator" is reported as "explore". Any other value, null included, is reported
		// as "classifieds".
		params.putString("type", "navigator".equals(this.type) ? "explore" : "classifieds");
		params.putString("dim1", this.title);
		params.putString("origin", this.sourcePage);
		AnalyticsHelper.getInstance().logScreenView(getPageName(), params);
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public boolean isAdsEnabledOnPage() {
		return false;
	}
}
