/*
 * Shows a horizontal strip of followed members and channels on a feed page. bind reads the
 * following list from LabelsDatabase and keeps entries with follow type "1" whose community type
 * is "4" or "9". It passes those entries to displayFollowMembersData. That method hides the whole
 * section when nothing is left; otherwise it shows the section and attaches a new
 * FollowItemRecyclerViewAdapter. The two community types kept here are the same two the adapter
 * can open.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.dao.LabelsDatabase;

import java.util.ArrayList;
import java.util.List;

public class FollowViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;
    private String pageName;

    @BindView(R.id.follow_members_scroll_layout)
    RecyclerView followmembersScrollLayout;
    /**
     * Holds the most recent list read from LabelsDatabase, before filtering.
     */
    private List<FollowResponse> followMembers;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    public FollowViewHolder(Activity activity,
                          View itemView,
                          String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
    }

    /**
     * An empty list hides mainLayout and leaves the old adapter in place. A non-empty list shows
     * the layout again if it was hidden and attaches a new adapter.
     */
    private void displayFollowMembersData(final List<FollowResponse> followList) {
        if (CollectionUtils.isEmpty(followList)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
        followmembersScrollLayout.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        followmembersScrollLayout.setLayoutManager(layoutManager);
        FollowItemRecyclerViewAdapter adapter = new FollowItemRecyclerViewAdapter(activity, followList, pageName);
        followmembersScrollLayout.setAdapter(adapter);
    }

    public void bind(final int position, final int totalCount) {
        // A totalCount of -1 skips binding completely and leaves the views as they were.
        if (totalCount == -1) {
            return; // nothing to display
        }
        followmembersScrollLayout.removeAllViews();
        final List<FollowResponse> followResponses = new ArrayList<>();
        final List<FollowResponse> followingList = LabelsDatabase.getInstance().getFollowingList();
        followMembers = followingList;
        // For example, an entry with follow type "1" and community type "9" is kept, while follow
        // type "2" or community type "5" is dropped. Comparing from the literal side also drops
        // entries with null ids.
        if (followMembers != null && followMembers.size() > 0) {
            for (final FollowResponse response: followMembers) {
                if ("1".equalsIgnoreCase(response.getFollowTypeId())) {
                    if ("4".equalsIgnoreCase(response.getCommunityTypeId())
                            || "9".equalsIgnoreCase(response.getCommunityTypeId())) {
                        followResponses.add(response);
                    }
                }
            }
        }
        displayFollowMembersData(followResponses);
    }
}
