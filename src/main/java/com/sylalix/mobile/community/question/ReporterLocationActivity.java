/*
 * Shows the signed-in reporter's locations as an expandable list and returns the location the user
 * taps to whoever started this screen. On creation it uses the locations cached in user
 * preferences if there are any. If there are none and the user is a reporter, it requests them
 * from the server, and onResponse caches the reply together with its etag. In both cases the flat
 * list is grouped by LabelHelper and handed to ReporterLocationsAdapter, which sets the result and
 * finishes the activity when a child is tapped.
 */
package com.sylalix.mobile.community.question;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabelResponse;
import com.sylalix.mobile.community.model.GroupLabelInfo;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.Locale;

public class ReporterLocationActivity extends BaseAppCompatActivity implements PreferenceHanlder.PreferenceListner{

	/**
	 * Used as both the page name and the screen name reported by the base activity.
	 */
	private static final String SCREEN_NAME = ReporterLocationActivity.class.getSimpleName();;
	@BindView(R.id.mExpandabelListView)
	ExpandableListView expandableListView;
	private ReporterLocationsAdapter adapter;

	@OnClick(R.id.back_button)
	public void backButton() {
		onBackPressed();
	}


	/**
	 * Wraps the base context with a configuration whose locale comes from the app's own language
	 * setting, so this screen's resources use that language rather than the device default. The
	 * locale is also made the JVM default.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		String codeName = Util.getLocalizationString();
		Locale locale = new Locale(codeName);
		Locale.setDefault(locale);
		Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
		configuration.setLocale(locale);
		// The override is applied before the base context is attached, so the first resource
		// lookup already sees the chosen locale.
		applyOverrideConfiguration(configuration);
		super.attachBaseContext(newBase);
	}


	@Override
	public void onBackPressed() {
		// The custom exit animation is skipped on notch devices, which then use the default
		// transition.
		if (!Util.isNotchDevice(this))
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		finish();
		super.onBackPressed();
	}

	@Override
	public String getPageName() {
		return SCREEN_NAME;
	}

	@Override
	public String getScreenName() {
		return SCREEN_NAME;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme has to be set before setContentView so that the inflated layout resolves the
		// light or night attributes. A night-mode value of 0 selects the light theme, and any
		// other value selects the night theme.
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			this.setTheme(R.style.AppMainTheme);
		} else {
			this.setTheme(R.style.AppMainThemeNight);
		}
		setContentView(R.layout.activity_reporter_location);

		ButterKnife.bind(this);
		// The cached response wins, so no network call is made once locations are stored. With no
		// cache and a non-reporter user, the list stays empty.
		CommunityLabelResponse communityLabelResponse = UserSharedPref.getInstance().getReporterLocations();
		if(communityLabelResponse != null && !CollectionUtils.isEmpty(communityLabelResponse.getList())) {
			updateLocations(LabelHelper.getCategorizedCommunityLocations(communityLabelResponse.getList()));
		} else if(Util.amIReporter()){
			fetchReporterLocations();
		}
	}

	/**
	 * Handles replies from the PreferenceHanlder request made by fetchReporterLocations. Only type
	 * 11, the type that request sets, is processed.
	 */
	@Override
	public void onResponse(Object response, int type) {
		if(response == null)
			return;
		if(type == 11) {
			try {
				CommunityLabelResponse communityLabelResponse = (CommunityLabelResponse) response;
				if (communityLabelResponse != null && !CollectionUtils.isEmpty(communityLabelResponse.getList())) {
					UserSharedPref userSharedPref = UserSharedPref.getInstance();
					// The etag and the full response are stored before the list is shown, so the
					// next launch takes the cached branch in onCreate and any later fetch sends
					// this etag.
					userSharedPref.putReporterLocationsEtag(communityLabelResponse.getEtag());
					userSharedPref.putReporterLocations(communityLabelResponse);
					updateLocations(LabelHelper.getCategorizedCommunityLocations(communityLabelResponse.getList()));
				}
			} catch (Exception e) {

			}
		}

	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

	/**
	 * Builds the member-specific locations URL with the default query parameters and the stored
	 * etag appended. It then configures the handler before firing it: type 11 routes the reply to
	 * onResponse's branch, and the class tells it how to parse the body.
	 */
	private void fetchReporterLocations() {
		String request = "https://api.newsportal.example/pvrest-2/restapi/community/reporter/" + AppContext.getMemberId() + "/locations" + "?" + Util.getDefaultParamsOld();
		String etag = UserSharedPref.getInstance().getReporterLocationsEtag();
		request = request + "&" + "etag=" + etag;
		PreferenceHanlder preferenceHanlder =new PreferenceHanlder();
		preferenceHanlder.setType(11);
		preferenceHanlder.setPreferenceListner(this);
		preferenceHanlder.setClassType(CommunityLabelResponse.class);
		preferenceHanlder.makePreferenceRequest(request);
	}

	/**
	 * An empty list leaves the current adapter untouched. Each non-empty list replaces the
	 * adapter, which discards any selection held by the old one.
	 */
	private void updateLocations(List<GroupLabelInfo> labelInfoList) {
		if(!CollectionUtils.isEmpty(labelInfoList)) {
			adapter = new ReporterLocationsAdapter(this, labelInfoList);
			expandableListView.setAdapter(adapter);
			expandAndCloseGroup();
		}
	}

	/**
	 * With several groups, group 0 is collapsed so every group starts closed. With a single group,
	 * that group is expanded so its locations are visible at once.
	 */
	private void expandAndCloseGroup() {
		if (adapter.getGroupCount() > 1) {
			expandableListView.collapseGroup(0);
		} else {
			expandableListView.expandGroup(0);

		}

	}
}
