/*
 * Shows the line-up for one cricket match. onCreate reads the match id, date and name from the
 * intent extras and, when online, shows a loader and requests that match as a PlayerInfo with type
 * 6. onResponse dismisses the loader, fills the header from the reply and the extras, and passes
 * the reply's teams to a PlayerListAdapter in the ExpandableListView. If handling the reply
 * throws, the player layout gives way to a no-data view.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.cricketbean.PlayerInfo;
import com.sylalix.mobile.cricket.cricketbean.Team;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class PlayerListActivity extends BaseActivity implements
		DetailResponse.HandlerListener {

	private ImageButton imgBack;

	private TextView tvDate;
	private TextView tvVenue;
	private TextView tvMatchName;
	private String etag = "0";
	private String matchId, date, name;
	private LoaderDialog loaderDialog;
	private ExpandableListView expandableListView;
	private LinearLayout linearPlayer;
	private List<Team> teamList;
	private PlayerListAdapter playerListAdapter;
	private Team[] datatoAdapter;

	/**
	 * Copies the array into a new list in order; a null array throws NullPointerException, which
	 * onResponse catches and turns into the no-data view.
	 */
	private List<Team> convertToTeamsList(Team[] players) {
		List<Team> teamList = new ArrayList<>();
		for (int i = 0; i < players.length; i++)
			teamList.add(players[i]);
		return teamList;
	}

	private void makePlayerRequest(String matchId, String etag) {
		String url = "https://api.sportsfeed.example/ndadrest/restapi/cricket/upcomingmatch/" + matchId
				+ "?etag=" + etag + "&" + Util.getDefaultParamsOld();
		DetailResponse detail = new DetailResponse();
		detail.setaClass(PlayerInfo.class);
		detail.setHandlerListener(this);
		detail.setType(6);
		detail.makeServerRequest(url);
	}

	/**
	 * Builds a fresh adapter on each call and expands group 0, so the first team's players are
	 * visible without a tap.
	 */
	private void setDatatoAdapter(List<Team> datatoAdapter) {
		playerListAdapter = new PlayerListAdapter(this, datatoAdapter);
		expandableListView.setAdapter(playerListAdapter);
		expandableListView.expandGroup(0);
	}

	private void setDatatoView(PlayerInfo playerinfo) {
		// The header joins the intent's match name with the reply's name, so "A" and "B" give "A -
		// B".
		tvMatchName.setText(name + " - " + playerinfo.getName());
		tvVenue.setText(playerinfo.getVenue());
		String dateType = date;
		tvDate.setText(Utils.getDateType(dateType));
		AppContext.getInstance().setRegularFont(tvDate);
		AppContext.getInstance().setRegularFont(tvVenue);
	}

	/**
	 * Multiplies the value by the display density and adds 0.5 before truncating, which rounds to
	 * the nearest pixel; at density 3, 50 gives 150 and 10 gives 30.
	 */
	public int GetDipsFromPixel(float pixels) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (pixels * scale + 0.5f);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The locale is applied as an override configuration before super.attachBaseContext,
		// because an override configuration has to be set before this activity first reads its
		// resources.
		String localizationString = Util.getLocalizationString();
		Locale locale =new Locale(localizationString);
		Locale.setDefault(locale);
		Configuration config= AppContext.getInstance().getResources().getConfiguration();
		config.setLocale(locale);
		applyOverrideConfiguration(config);
		super.attachBaseContext(newBase);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish follows super.onBackPressed, and the exit animation is set only when
		// Util.isNotchDevice returns false.
		finish();
		if(! Util.isNotchDevice(this)) {
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme must be set before setContentView so inflated views use it; a night mode of 0
		// picks the day theme and any other value the night theme.
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			setTheme(R.style.AppMainTheme);
		}
		else {
			setTheme(R.style.AppMainThemeNight);
		}
		setContentView(R.layout.activity_players);
		loaderDialog = LoaderDialog.getInstance();
		tvDate = findViewById(R.id.tvDate);
		tvVenue = findViewById(R.id.tvVenue);

		expandableListView = findViewById(R.id.expPlayerList);
		linearPlayer = findViewById(R.id.linearPlayer);

		Bundle b = getIntent().getExtras();
		// Without extras no request is made and no loader is shown, so the views stay empty.
		if (b != null) {

			matchId = b.getString("matchid");
			date = b.getString("date");
			name = b.getString("matchname");
			if (Util.isConnectedToNetwork(PlayerListActivity.this)) {
				loaderDialog.showLoading(PlayerListActivity.this);
				makePlayerRequest(matchId, etag);
			} else {
				Toast.makeText(PlayerListActivity.this,
						getResources().getString(R.string.pushnotif_nonetwork),
						Toast.LENGTH_SHORT).show();
			}
		}
		// The group indicator sits between 50dp and 10dp from the right edge; on a 1080-pixel-wide
		// screen at density 3 that is 930 to 1050 pixels.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			expandableListView.setIndicatorBounds(width - GetDipsFromPixel(50),
					width - GetDipsFromPixel(10));
		}
		else
		{
			// setIndicatorBoundsRelative exists from Jelly Bean MR2 on; older releases use
			// setIndicatorBounds.
			expandableListView.setIndicatorBoundsRelative(width - GetDipsFromPixel(50),
					width - GetDipsFromPixel(10));
		}

		imgBack = findViewById(R.id.btnBackSearch);
		// tvMatchName is found only after the request has started; onResponse and its catch block
		// write to it, so they rely on it being set before a reply is handled.
		tvMatchName = findViewById(R.id.tvMatchName);
		AppContext.getInstance().setSemiBoldFont(tvMatchName);
		ButtonEventListner buttonEventListner = new ButtonEventListner();
		imgBack.setOnClickListener(buttonEventListner);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		try {
			// Only the loader is dismissed; the views keep what they showed, and an exception from
			// dismissing is ignored.
			if (loaderDialog != null)
				loaderDialog.dismissLoader();
		} catch (Exception e) {
		}
	}

	@Override
	public void onResponse(Object response, int flag) {
		try {
			if (loaderDialog != null)
				loaderDialog.dismissLoader();
			if (flag == 6) {
				PlayerInfo playerinfo = (PlayerInfo) response;
				etag = playerinfo.getEtag();
				setDatatoView(playerinfo);
				List<Team> temazz = convertToTeamsList(playerinfo.getTeams());
				setDatatoAdapter(temazz);
			}
		} catch (Exception e) {
			// Any exception while handling the reply, such as a failed cast or a null teams array,
			// hides the player layout, shows the no-data text and sets the title to the intent's
			// match name alone.
			linearPlayer.setVisibility(View.GONE);
			findViewById(R.id.tvnoData).setVisibility(View.VISIBLE);
			tvMatchName.setText(name);
		}
	}

	/**
	 * Routes the back button to onBackPressed so it finishes with the same animation as system
	 * back.
	 */
	private class ButtonEventListner implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.btnBackSearch) {
				onBackPressed();
			}
		}
	}
}
