/*
 * Shows a recycler feed of "lol" posts filtered to photos, drawn with the "large" card type,
 * through the hooks of SimpleRecyclerViewActivity. getMainFeedUrl and getPullToRequestUrl both
 * replace the inherited mainFeedQParams and mainFeedUrl. Pull-to-refresh yields null until the
 * main feed URL has been set once. A "source.page" extra of "unknown" makes back navigation reopen
 * HomeActivity in a cleared task. Post updates arrive from the Otto bus.
 */
package com.sylalix.mobile.fun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MemesActivity extends SimpleRecyclerViewActivity {
	/**
	 * Taken from FunActivity's class, so getScreenName reports "FunActivity" for this screen too.
	 */
	private static final String TAG = FunActivity.class.getSimpleName();

	public String sourcePage;

	public static final String PAGE_NAME = "memes";

	@Override
	public String getCardType() {
		// Makes this feed use the large card layout.
		return "large";
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getMainFeedUrl(String pagekey) {
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("userid",
				AppContext.getCurrentUserId()));
		mainFeedQParams
				.add(Util.getNameValuePair("etag", etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		// "photos" is the only parameter that differs from the video feed's request.
		mainFeedQParams.add(Util.getNameValuePair("loltype", "photos"));
		// Setting this field enables later pull-to-refresh URLs, which check it for emptiness.
		mainFeedUrl = "https://api.feedapp.example/pvrest-2/restapi/posts/lol/batch/";
		return Util.buildUrl("https://api.feedapp.example/pvrest-2/restapi/posts/lol/batch/", pagekey,
				mainFeedQParams);
	}

	@Override
	public String getPullToRequestUrl(final String etag, String pagekey) {
		// Yields null until getMainFeedUrl has run at least once.
		if (TextUtils.isEmpty(mainFeedUrl)) {
			return null;
		}
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("userid",
				AppContext.getCurrentUserId()));
		// Uses the etag the caller passes, not etagOfMainFeed.
		mainFeedQParams.add(Util.getNameValuePair("etag", etag));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("loltype", "photos"));
		mainFeedUrl = "https://api.feedapp.example/pvrest-2/restapi/posts/lol/batch/";
		return Util.buildUrl("https://api.feedapp.example/pvrest-2/restapi/posts/lol/batch/", pagekey,
				mainFeedQParams);
	}

	@Override
	public String getHeaderTitle() {
		return getString(R.string.tab_memes);
	}

	@Override
	public String getScreenName() {
		return TAG;
	}

	@Override
	public void BuildParcelData(Intent intent) {
		if (intent != null) {
			Bundle extras = intent.getExtras();
			// A null intent leaves sourcePage null, so the home relaunch in onBackPressed is
			// skipped.
			sourcePage = extras.getString("source.page");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
	}

	@Override
	public void onDestroy() {
		try {
			// Any exception, such as Otto's error for an unregistered subscriber, is ignored so
			// destroy can finish.
			BusHandler.getInstance().getBus().unregister(this);
		} catch (Exception ex) {

		}
		super.onDestroy();
	}

	@Override
	@Subscribe
	public void onPostInfoChanged(PostInfoChangedEvent event) {
		updatePost(event);
	}

	@Override
	public void onBackPressed() {

		// Matches "unknown" in any letter case; a null or empty source page skips this branch.
		if (!TextUtils.isEmpty(sourcePage)
			&& sourcePage.equalsIgnoreCase("unknown")) {
			Intent intent = new Intent(this, HomeActivity.class);
			// The combined flags clear the current task before HomeActivity starts.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("tab.selection", "vibe.tab");
			intent.putExtra("origin_previous", getPageName());
			startActivity(intent);
		}

		finish();

		// Devices with a notch keep the default transition.
		if (!Util.isNotchDevice(this)) {
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		}

		super.onBackPressed();
	}
}
