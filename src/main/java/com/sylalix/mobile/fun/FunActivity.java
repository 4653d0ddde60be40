/*
 * Shows a recycler feed of "lol" posts filtered to videos, filling in hooks of
 * SimpleRecyclerViewActivity. Both URL methods rebuild the shared mainFeedQParams list and set
 * mainFeedUrl, and getPullToRequestUrl returns null until mainFeedUrl has been set. The intent's
 * "source.page" extra is kept in sourcePage, and back navigation relaunches HomeActivity when that
 * value is "unknown". Post changes arrive through the Otto bus, and the activity unregisters from
 * the bus on destroy.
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

public class FunActivity extends SimpleRecyclerViewActivity {
	private static final String TAG = FunActivity.class.getSimpleName();

	public String sourcePage;

	public static final String PAGE_NAME = "lol";

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getMainFeedUrl(String pagekey) {
		// A fresh list on each call, so parameters from an earlier request never build up.
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("userid",
				AppContext.getCurrentUserId()));
		mainFeedQParams
				.add(Util.getNameValuePair("etag", etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("loltype", "videos"));
		// Recording the base URL is what lets getPullToRequestUrl return a URL afterwards.
		mainFeedUrl = "https://api.feedapp.example/pvrest-2/restapi/posts/lol/batch/";
		return Util.buildUrl("https://api.feedapp.example/pvrest-2/restapi/posts/lol/batch/", pagekey,
				mainFeedQParams);
	}

	@Override
	public String getPullToRequestUrl(final String etag, String pagekey) {
		// Returns null when no main feed URL has been recorded yet.
		if (TextUtils.isEmpty(mainFeedUrl)) {
			return null;
		}
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("userid",
				AppContext.getCurrentUserId()));
		mainFeedQParams.add(Util.getNameValuePair("etag", etag));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		mainFeedQParams.add(Util.getNameValuePair("loltype", "videos"));
		mainFeedUrl = "https://api.feedapp.example/pvrest-2/restapi/posts/lol/batch/";
		return Util.buildUrl("https://api.feedapp.example/pvrest-2/restapi/posts/lol/batch/", pagekey,
				mainFeedQParams);
	}

	@Override
	public String getHeaderTitle() {
		return getString(R.string.tab_fun);
	}

	@Override
	public String getScreenName() {
		return TAG;
	}

	@Override
	public void BuildParcelData(Intent intent) {
		if (intent != null) {
			Bundle extras = intent.getExtras();
			// Stays null when the intent is null, which makes onBackPressed skip the home
			// relaunch.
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
			// Otto throws if this object was never registered; that exception is ignored so
			// super.onDestroy still runs.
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

		// The match ignores case, so "Unknown" also triggers the relaunch; a null or empty value
		// does not.
		if (!TextUtils.isEmpty(sourcePage)
			&& sourcePage.equalsIgnoreCase("unknown")) {
			Intent intent = new Intent(this, HomeActivity.class);
			// CLEAR_TASK together with NEW_TASK clears the existing task so HomeActivity starts as
			// its root.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("tab.selection", "vibe.tab");
			intent.putExtra("origin_previous", getPageName());
			startActivity(intent);
		}

		finish();

		// The custom transition is applied only on devices without a notch.
		if (!Util.isNotchDevice(this)) {
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		}

		super.onBackPressed();
	}
}
