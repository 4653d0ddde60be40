/*
 * Shows a recycler feed of posts searched by a keyword, using the "searchtopic" batch endpoint and
 * large cards. BuildParcelData reads keyword, title and source page from the intent extras before
 * the URL methods use them. Both URL methods decode the keyword with Util.decode and rebuild the
 * shared query list each time. Unlike the fun and memes screens, pull-to-refresh builds its URL
 * even before getMainFeedUrl has run. Back navigation and bus handling follow the same pattern as
 * those screens.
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

public class TopicSearchActivity extends SimpleRecyclerViewActivity
{
	/**
	 * Uses FunActivity's simple name, so getScreenName returns "FunActivity".
	 */
	private static final String TAG = FunActivity.class.getSimpleName();

	private String keyword;

	public String sourcePage;

	/**
	 * Same value as MemesActivity, so analytics and the pagename parameter cannot tell the two
	 * screens apart.
	 */
	public static final String PAGE_NAME = "memes";

	@Override
	public String getCardType()
	{
		return "large";
	}

	@Override
	public String getPageName()
	{
		return PAGE_NAME;
	}

	@Override
	public String getMainFeedUrl(String pagekey)
	{
		mainFeedQParams = new ArrayList<>();
		// Fixed topic type; only the keyword changes between searches.
		mainFeedQParams.add(Util.getNameValuePair("topictype", "customgenre"));
		// The keyword is decoded before it is added, so the extra may arrive in encoded form.
		mainFeedQParams.add(Util.getNameValuePair("keyword", Util.decode(keyword)));
		mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
		mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

		mainFeedUrl = "https://api.feedapp.example/pvrest-2/restapi/posts/searchtopic/batch/";
		// Builds the URL from the field just set, unlike the fun screens, which repeat the
		// literal.
		return Util.buildUrl(mainFeedUrl, pagekey, mainFeedQParams);
	}

	@Override
	public String getPullToRequestUrl(final String etag, String pagekey)
	{
		// There is no emptiness guard here, so a URL is returned on every call.
		mainFeedQParams = new ArrayList<>();
		mainFeedQParams.add(Util.getNameValuePair("topictype", "customgenre"));
		mainFeedQParams.add(Util.getNameValuePair("keyword", Util.decode(keyword)));
		mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
		mainFeedQParams.add(Util.getNameValuePair("etag", etag));
		mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
		mainFeedUrl = "https://api.feedapp.example/pvrest-2/restapi/posts/searchtopic/batch/";
		return Util.buildUrl(mainFeedUrl, pagekey, mainFeedQParams);
	}

	@Override
	public String getHeaderTitle()
	{
		// The inherited title field, set from the intent in BuildParcelData.
		return title;
	}

	@Override
	public String getScreenName()
	{
		return TAG;
	}

	@Override
	public void BuildParcelData(Intent intent)
	{
		if(intent != null)
		{
			Bundle extras = intent.getExtras();
			keyword = extras.getString("keyword");
			title = extras.getString("key.title");
			sourcePage = extras.getString("source.page");
			// A missing or empty "key.title" extra falls back to "Topic".
			if(TextUtils.isEmpty(title))
			{
				title = "Topic";
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
	}

	@Override
	public void onDestroy()
	{
		try
		{
			// Ignores the exception Otto throws when this object was never registered.
			BusHandler.getInstance().getBus().unregister(this);
		}catch (Exception ex)
		{

		}
		super.onDestroy();
	}

	@Override
	@Subscribe
	public void onPostInfoChanged(PostInfoChangedEvent event)
	{
		// Passes each bus-posted PostInfoChangedEvent on to updatePost.
		updatePost(event);
	}

	@Override
	public void onBackPressed()
	{

		// Only a source page equal to "unknown" in any letter case reopens the home screen.
		if (!TextUtils.isEmpty(sourcePage)
			&& sourcePage.equalsIgnoreCase("unknown"))
		{
			Intent intent = new Intent(this, HomeActivity.class);
			// NEW_TASK with CLEAR_TASK makes HomeActivity the only activity in its task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("tab.selection", "vibe.tab");
			intent.putExtra("origin_previous", getPageName());
			startActivity(intent);
		}

		finish();

		// The custom animation is skipped on devices that have a notch.
		if (!Util.isNotchDevice(this))
		{
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		}

		super.onBackPressed();
	}
}
