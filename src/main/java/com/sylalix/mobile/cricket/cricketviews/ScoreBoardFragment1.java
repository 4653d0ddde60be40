/*
 * Loads one match's scorecard and shows it as an expandable list with one group per innings. The
 * match id comes from the host activity's intent. makeScoreBoardReq fetches from the server when
 * connected, otherwise from the ScoreBoardDB cache. onResponse caches a fresh board and passes it
 * to scoreObject, which flattens each innings into rows and calls insertDataToView to bind the
 * adapter. With no innings yet, a panel shows a countdown to the start or a not-ready message.
 * onCreateView must run before onActivityCreated, which adds the header v1 that onCreateView
 * inflates.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.ScoreBoardDB;
import com.sylalix.mobile.cricket.cricketbean.ScoreBoard;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ScoreBoardFragment1 extends CricketScoreBaseFragment implements DetailResponse.HandlerListener, SwipeRefreshLayout.OnRefreshListener{
	private View v1;
	private LinearLayout ll;
	private String match_id,result,shortName,status;
	private ScoreBoardDB scoreBoardDB;
	/**
	 * Sent as the etag query parameter. It starts at "0" and is replaced by the etag of every
	 * board that scoreObject parses.
	 */
	private String etag = "0";
	private TextView tvResult,tvteamShortName,tvShortName,tvInnings;
	private ScorecardObj1 scorecardObj1;
	private List<ScorecardObj1> scorecardObj1List;
	private List<InningsP> inningsPList;
	private ExpandableListView expandableList;
	private SwipeRefreshLayout swipeToRefresh;
	private ArrayList<Boolean> expandlist;
	/**
	 * The pre-match countdown. It is cancelled before it is replaced and again in onDestroyView,
	 * so only one timer ever writes to tvInnings.
	 */
	private CounterClass timer;
	private ImageView sponseredLogo;
	public ScoreBoardFragment1() {
		// A non-null list exists before the first response. scoreObject replaces this list on
		// every render.
		scorecardObj1List = new ArrayList<>();
	}
	
	@Override
	public void callTabFragement() {
		// Type 1 reloads with the progress indicator shown.
		makeScoreBoardReq(match_id, 1);
	}

	private ScoreBoard getOfflineObject(int matchid){
		return (ScoreBoard) scoreBoardDB.getMatchObject(matchid);
	}
	/**
	 * Type 1 shows the progress indicator and type 2 does not, since swipe refresh has its own
	 * spinner. Offline, the cached board is rendered at once, and a match id that is not numeric
	 * throws NumberFormatException inside this try.
	 */
	private void makeScoreBoardReq(String match_id,int type) {

		try {
			String request = "https://api.scoresapp.example/ndadrest/restapi/cricket/matchscorecard/"
					+ match_id + "?etag=" + etag + "&" + Util.getDefaultParamsOld() +"&pagename="+ "cricket";
			if (Util.isConnectedToNetwork(getActivity())) {
				DetailResponse detailResponse = new DetailResponse();
				detailResponse.setaClass(ScoreBoard.class);
				detailResponse.setHandlerListener(this);
				// Request id 61 is the value onResponse checks to route the result back to the
				// scoreboard path.
				detailResponse.setType(61);
				detailResponse.makeServerRequest(request);

				if(type == 1) {
					showProgress();
				}

			}
			else{
				scoreObject(getOfflineObject(Integer.parseInt(match_id)));
			}

		} catch (Exception e) {
		}
	}

	/**
	 * The swipe spinner is stopped first. A non-null board is cached under the numeric match id
	 * with its start time, then rendered. A null board falls back to the cache, and a toast shows
	 * if the cache is empty too. hideProgress sits outside the try, so the indicator clears even
	 * when rendering throws.
	 */
	@Override
	public void onResponse(Object response, int requestId) {
		try {
			swipeToRefresh.setRefreshing(false);
			if (requestId == 61) {
				ScoreBoard scoreObject = (ScoreBoard) response;
				if (scoreObject != null) {
					scoreBoardDB.storeScoreBoard(Integer.parseInt(match_id), response,scoreObject.getStartTs());
					scoreObject(scoreObject);
				} else {
					ScoreBoard sboard = getOfflineObject(
							Integer.parseInt(match_id));
					if (sboard != null) {
						scoreObject(sboard);
					} else {
						Toast.makeText(getActivity(), getResources().getString(R.string.nodata_found), Toast.LENGTH_SHORT).show();
					}
				}
			}
			}catch(Exception e){
			}
		hideProgress();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		try {
			// This callback can arrive before onCreateView has assigned the refresh layout.
			if(swipeToRefresh != null) {
				swipeToRefresh.setRefreshing(false);
			}
			hideProgress();
		}catch(Exception e){
		}
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			match_id = getActivity().getIntent().getStringExtra("matchid");
			// The header is added here, before insertDataToView sets an adapter on the list.
			expandableList.addHeaderView(v1);
			makeScoreBoardReq(match_id, 1);
		} catch (Exception e) {
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		expandlist = new ArrayList<Boolean>();
		// Both are created before onCreateView, whose group-click listener writes into expandlist.
		scoreBoardDB = ScoreBoardDB.getInstance();
		
	}

	/**
	 * A new adapter is built on each render. expandlist gets one flag per innings, with only the
	 * first set. For three innings that is [true, false, false], so only group 0 opens.
	 */
	public void insertDataToView(){
		try{
		tvteamShortName.setText(shortName);
		tvResult.setText(result);
		ExpandableListAdapter1 expandableListAdapter = new ExpandableListAdapter1(getActivity(), inningsPList, scorecardObj1List);
		expandableList.setAdapter(expandableListAdapter);
		expandlist.clear();
		for (int i=0; i<scorecardObj1List.size(); i++) {
			if (i==0) {
				expandlist.add(true);
			}
			else {
				expandlist.add(false);
			}
		}
		  for (int i=0; i<scorecardObj1List.size(); i++) {
	            if (expandlist.get(i)) {
	            	expandableList.expandGroup(i);
	            }
	        }
		}catch(Exception e){
		}
	}
	
	@Override
	public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both layouts are inflated with no parent. The fragment attaches v, and v1 is later added
		// as the list header.
		View v = inflater.inflate(R.layout.scorecard, null,false);
		v1 = inflater.inflate(R.layout.scorecard_resulttv, null,false);
		expandableList = (ExpandableListView) v.findViewById(R.id.exp_list);
		swipeToRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipe);
		tvteamShortName = (TextView) v1.findViewById(R.id.shortname_tv);
		tvResult = (TextView) v1.findViewById(R.id.result_tv);
		tvShortName = (TextView) v.findViewById(R.id.tvshortname);
		tvInnings= (TextView) v.findViewById(R.id.tvinnings);
		ll= (LinearLayout) v.findViewById(R.id.scll);
		sponseredLogo = (ImageView) v.findViewById(R.id.company_logo);
		AppContext.getInstance().setExtraBoldFont(tvteamShortName,"1");
		AppContext.getInstance().setExtraBoldFont(tvShortName,"1");
		AppContext.getInstance().setSemiBoldFont(tvResult,"1");
		AppContext.getInstance().setSemiBoldFont(tvInnings,"1");
		swipeToRefresh.setOnRefreshListener(this);
		expandableList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// Swipe refresh is enabled only when the first row is fully at the top. For
				// example, at firstVisibleItem 0 with a top of -12, it stays disabled so a
				// downward drag scrolls the list instead.
				int topRowVerticalPosition = (expandableList == null || expandableList.getChildCount() == 0) ?
						0 : expandableList.getChildAt(0).getTop();
				swipeToRefresh.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
			}
		});
		expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View groupView, int groupPosition,
					long id) {
				// The flag records the state the group is about to take. Returning false lets the
				// list do its default expand or collapse.
				if (parent.isGroupExpanded(groupPosition) == false) {
					expandlist.set(groupPosition, true);
				}
				else{
					expandlist.set(groupPosition, false);
				}
				return false;
			}
		});

		sponseredLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Util.loadSponsorUrl(getActivity(),"cricket");
			}
		});
		return v;
	}
	/**
	 * Rebuilds the rows from the board that Util.getFullScoreboard produces. A null innings list
	 * shows both the header and the not-ready panel. An empty list shows the countdown panel.
	 * Otherwise each innings becomes one ScorecardObj1.
	 */
	public void scoreObject(ScoreBoard response){
	try{
		scorecardObj1List=new ArrayList<ScorecardObj1>();
		ScoreBoardP scoreCardObject=Util.getFullScoreboard(response);
			// The logo URL comes from remote config, with a built-in default when no value is set.
			String logoUrl = RemoteConfigHelper.getInstance().getConfigValue("0", "cricket_company_logo", "http://assets.scoresapp.example/server_assets/espn.png");
			sponseredLogo.setVisibility(View.VISIBLE);
			if(Utils.isValidContextForGlide(getActivity())) {
				Glide.with(getActivity()).load(logoUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(sponseredLogo);
			}
			result = scoreCardObject.getResult();
			shortName = scoreCardObject.getShortName();
			status = scoreCardObject.getStatus();
			etag =scoreCardObject.geteTag();
			inningsPList=scoreCardObject.getInningsList();
			if(inningsPList != null) {
				if (inningsPList.size() > 0) {
					for (int i = 0; i < inningsPList.size(); i++) {
						List<Object> objectList = new ArrayList<Object>();
							scorecardObj1 = new ScorecardObj1();
							// each non-empty section gets a heading row first
							if (inningsPList.get(i).getScoreCard().getBatsmen().size() > 0) {
								BatsManP batsManP = new BatsManP();
								batsManP.setName("Batsmen");
								batsManP.setRuns("R");
								batsManP.setBalls("B");
								batsManP.setFours("F");
								batsManP.setSixes("S");
								batsManP.setStrikerate("SR");
								// Heading rows go into the innings' own lists. The adapter
								// receives inningsPList too, so it sees them there as well.
								inningsPList.get(i).getScoreCard().getBatsmen().add(0, batsManP);

							}
							if (inningsPList.get(i).getScoreCard().getBowlers().size() > 0) {
								BowlerP bowlerP = new BowlerP();
								bowlerP.setName("Bowlers");
								bowlerP.setOvers("O");
								bowlerP.setMaindenOvers("M");
								bowlerP.setRuns("R");
								bowlerP.setWickets("W");
								bowlerP.setEconomy("ECON");
								inningsPList.get(i).getScoreCard().getBowlers().add(0, bowlerP);

							}

							if (inningsPList.get(i).getScoreCard().getFallofwickets().size() > 0) {
								FallofWicketsP fallofWicketsP = new FallofWicketsP();
								fallofWicketsP.setPlayer("Fall of wickets");
								// The heading row carries zero placeholders in its numeric fields.
								fallofWicketsP.setRuns("0");
								fallofWicketsP.setWicketNum("0");
								fallofWicketsP.setOvers("0.0");
								fallofWicketsP.setHowzOut("");
								inningsPList.get(i).getScoreCard().getFallofwickets().add(0, fallofWicketsP);
							}

							// Rows run batsmen, then bowlers, then fall of wickets. For example,
							// 11 batsmen, 6 bowlers and 10 wickets with headings give 12 + 7 + 11
							// = 30 rows.
							objectList.addAll(inningsPList.get(i).getScoreCard().getBatsmen());
							objectList.addAll(inningsPList.get(i).getScoreCard().getBowlers());
							objectList.addAll(inningsPList.get(i).getScoreCard().getFallofwickets());


							scorecardObj1.setScoreobjectlist(objectList);
							scorecardObj1List.add(scorecardObj1);

					}
					v1.setVisibility(View.VISIBLE);
					ll.setVisibility(View.INVISIBLE);
					insertDataToView();
				} else {
					sponseredLogo.setVisibility(View.GONE);
					v1.setVisibility(View.INVISIBLE);
					ll.setVisibility(View.VISIBLE);
					tvShortName.setText(scoreCardObject.getShortName());
					// A countdown runs only when the start is ahead and the truncated hours are at
					// most 23. For example, 5h30m left gives hours 5 and a countdown, while 23h59m
					// still gives hours 23. A start 30 hours away, or already past, shows the
					// not-ready text.
					if(response.getStartTs().trim().length() > 0 ){
					long dateDiff = Utils.dateDiffFrom(scoreCardObject.getStartTs());
					long hours = TimeUnit.MILLISECONDS.toHours(dateDiff);
					if(dateDiff > 0 && hours <= 23 ) {
						if (timer != null) {
							timer.cancel();
						}
						timer = new CounterClass(dateDiff, 1000) {
							@Override
							public void onFinish() {
								tvInnings.setText(R.string.score_not_yet_ready);
								cancel();
							}

							@Override
							public void onTick(long millisUntilFinished) {
								// Each field is the remainder after the larger unit. For example,
								// 5,025,000 ms is 1 hour, 83 − 60 = 23 minutes and 5025 − 4980 =
								// 45 seconds, shown as "01:23:45".
								String timeLeft = String.format(Locale.US, "%02d:%02d:%02d",
										TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
										TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
												- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
										TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
												- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
								tvInnings.setText(ScoreBoardFragment1.this.getString(R.string.match_starts_in_time, timeLeft));
							}
						};
						timer.start();
					}
					else{
						tvInnings.setText(R.string.score_not_yet_ready);
					}
				}
				}
			}
			else{
				v1.setVisibility(View.VISIBLE);
				ll.setVisibility(View.VISIBLE);
				tvteamShortName.setText(scoreCardObject.getShortName());
				tvInnings.setText(R.string.score_not_yet_ready);
			}
	}catch(Exception e){
	}
}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// Cancelling here stops ticks from writing into views that are being destroyed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onRefresh() {
		try{
		if (Util.isConnectedToNetwork(getActivity())) {
			swipeToRefresh.setRefreshing(true);
			// A completed match is not fetched again, so the spinner is cleared at once. Offline,
			// the spinner is also just cleared.
			if(!"completed".equals(status)) {
				makeScoreBoardReq(match_id, 2);
			}
			else{
				swipeToRefresh.setRefreshing(false);
			}
		}
		else{
			swipeToRefresh.setRefreshing(false);
		}
	}
		catch (Exception e){
		}

}
}
