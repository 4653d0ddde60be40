/*
 * Shows a horizontal, snapping strip of custom topics read from the labels database, and hides its
 * whole layout when there are none. The constructor wires a horizontal layout manager, a start
 * snap helper and an adapter built over masterList. bind then clears that same list and refills
 * it, so the adapter can be notified of the new contents.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.other.CustomTopic;
import com.sylalix.mobile.other.CustomTopicsRecyclerViewAdapter;
import com.sylalix.mobile.other.StartSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomTopicsRecyclerViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Passed to the adapter at construction, so it is emptied and refilled in place rather than
	 * replaced with a new list.
	 */
	public List<Object> masterList = new ArrayList<Object>();
	public LinearLayout mainLayout;
	public TextView titleView;
	public LinearLayoutManager mCustomTopicLayoutManager;
	public CustomTopicsRecyclerViewAdapter customTopicAdapter;

	public String pageName;
	public String customTopicsEtag = "0";
	public Activity activity;
	public RecyclerView mRecylerView;

	public CustomTopicsRecyclerViewHolder(@NonNull View itemView, Activity activity, String pageName) {
		super(itemView);
		this.activity = activity;
		this.pageName = pageName;
		titleView = itemView.findViewById(R.id.custom_topics_title);
		mainLayout = itemView.findViewById(R.id.main_layout);
		mRecylerView = itemView.findViewById(R.id.ll_custom_topic);
		mRecylerView.setHasFixedSize(true);
		mRecylerView.getRecycledViewPool().clear();
		mCustomTopicLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
		mRecylerView.setLayoutManager(mCustomTopicLayoutManager);
		StartSnapHelper startSnapHelper = new StartSnapHelper();
		startSnapHelper.attachToRecyclerView(mRecylerView);
		customTopicAdapter = new CustomTopicsRecyclerViewAdapter(activity, masterList, pageName);
		mRecylerView.setAdapter(customTopicAdapter);
	}

	/**
	 * Both arguments are ignored. Each call clears masterList first, so repeated binds do not
	 * duplicate topics.
	 */
	public void bind(final int pos, int position) {
		masterList.clear();
		refreshCustomTopics();
		displayTitle();
	}

	/**
	 * Left empty here, so bind sets no title.
	 */
	public void displayTitle() {
	}

	public void refreshCustomTopics() {
		List<CustomTopic> list = LabelsDatabase.getInstance().getCustomTopicList();
		if (!CollectionUtils.isEmpty(list)) {
			for (CustomTopic c : list) {
				masterList.add(c);
			}
		}
		// Checks masterList rather than the database result. A null or empty database list
		// therefore hides the layout and skips the adapter refresh.
		if (CollectionUtils.isEmpty(masterList)) {
			mainLayout.setVisibility(View.GONE);
		} else {
			mainLayout.setVisibility(View.VISIBLE);
			customTopicAdapter.notifyDataSetChanged();
		}
	}

}
