/*
 * Presents a list of teams in an ExpandableListView: each team is a group row with its name, and
 * each element of its players array is a child row with that player's name. Rows reuse the view
 * the list hands back and inflate a layout only when none is given.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.cricketbean.Player;
import com.sylalix.mobile.cricket.cricketbean.Team;

import java.util.List;

public class PlayerListAdapter extends BaseExpandableListAdapter {
	private Activity activity;
	private List<Team> teamList;

	PlayerListAdapter(Activity activity, List<Team> teamList) {
		this.activity = activity;
		this.teamList = teamList;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Indexes the team's players array directly, so childPosition must be below
		// getChildrenCount for this group.
		return teamList.get(groupPosition).getPlayers()[childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child and group id is 0, and hasStableIds returns false to match.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {

		if (view == null) {
			LayoutInflater inflator = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the layout params of the row's root in the XML are
			// not applied.
			view = inflator.inflate(R.layout.listitem_expplayerchild, null);
		}
		TextView tvPlayerName = view.findViewById(R.id.tvPlayerName);
		Player player = (Player) getChild(groupPosition, childPosition);
		tvPlayerName.setText(player.getName());
		AppContext.getInstance().setRegularFont(tvPlayerName);
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A team with a null or empty players array shows as a group with no children.
		if (teamList.get(groupPosition).getPlayers() == null || teamList.get(groupPosition).getPlayers().length == 0)
			return 0;
		return teamList.get(groupPosition).getPlayers().length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return teamList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// A null or empty team list gives zero groups.
		if (teamList == null || teamList.isEmpty())
			return 0;
		return teamList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view,
			ViewGroup parent) {
		if (view == null) {
			LayoutInflater inflator = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflator.inflate(R.layout.listitem_expplayergroup, null);
		}
		TextView tvGroupName = view.findViewById(R.id.tvPlayerTeam);
		Team team = (Team) getGroup(groupPosition);
		tvGroupName.setText(team.getName());
		AppContext.getInstance().setSemiBoldFont(tvGroupName);
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
