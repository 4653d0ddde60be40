/*
 * Shows a horizontal strip of the user's followed items, or an empty-state panel when none
 * qualify. bind reads the following list from LabelsDatabase and keeps only members whose
 * community type id is one of six listed ids, stopping at eleven. It wires the see-all link and
 * passes the result to displayFollowMembersData, which chooses between the list and the empty
 * panel. The see-all link and the empty panel both open AllFollowingDetailPageActivity, with this
 * holder's page name sent as "origin_previous".
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.common.activities.AllFollowingDetailPageActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class RecentlyFollowedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.main_layout_one)
    LinearLayout mainLayoutOne;

    @BindView(R.id.recently_followed_empty_layout)
    LinearLayout recentlyFollowedEmptyLayoutView;

    @BindView(R.id.tv_topic)
    TextView topicTitleView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;

    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    private String pageName;
    private List<FollowResponse> followMembers;

    public RecentlyFollowedViewHolder(final Activity activity, View itemView, String origin,
                                      final OnNewsItemClickListener newsItemClickListener) {
        super(itemView);
        // ButterKnife must fill the annotated views here, before bind or displayFollowMembersData
        // touches any of them.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = origin;
    }

    /**
     * Works on its parameter, not the followMembers field. Afterwards mainLayout and mainLayoutOne
     * are never both visible. Null or empty input shows mainLayoutOne and makes the empty panel
     * clickable; otherwise every call builds a new horizontal adapter.
     */
    private void displayFollowMembersData(List<FollowResponse> followMembers) {
        if (CollectionUtils.isEmpty(followMembers)) {
            mainLayout.setVisibility(View.GONE);
            mainLayoutOne.setVisibility(View.VISIBLE);
            recentlyFollowedEmptyLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, AllFollowingDetailPageActivity.class);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The custom open and close animations are applied only when
                    // Util.isNotchDevice returns false.
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });

        } else {
            mainLayout.setVisibility(View.VISIBLE);
            mainLayoutOne.setVisibility(View.GONE);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            RecentlyFollowedItemRecyclerViewAdapter mAdapter = new RecentlyFollowedItemRecyclerViewAdapter(activity, followMembers, pageName, newsItemClickListener);
            recyclerView.setAdapter(mAdapter);
        }
    }

    public void bind(int position, int tabId) {
        // Drops child views left by an earlier binding of this recycled holder before a new
        // adapter is attached.
        recyclerView.removeAllViews();
        List<FollowResponse> filteredMembers = new ArrayList<>();
        followMembers = LabelsDatabase.getInstance().getFollowingList();
        if (!CollectionUtils.isEmpty(followMembers)) {
            for (FollowResponse member : followMembers) {
                // A member passes only if its type id equals one of the six listed ids, ignoring
                // case; a null id fails every check.
                if (("14".equalsIgnoreCase(member.getCommunityTypeId()) || "4".equalsIgnoreCase(member.getCommunityTypeId())
                        || "9".equalsIgnoreCase(member.getCommunityTypeId())
                        || "16".equalsIgnoreCase(member.getCommunityTypeId())
                        || "17".equalsIgnoreCase(member.getCommunityTypeId())
                        || "18".equalsIgnoreCase(member.getCommunityTypeId()))) {
                    filteredMembers.add(member);
                    // The size check runs after the add, so the loop stops when the eleventh match
                    // is added. With 15 matching members, filteredMembers ends with 11.
                    if (filteredMembers.size() > 10) {
                        break;
                    }
                }
            }

            // See-all is shown and wired only when the database list is non-empty. It stays
            // visible even if no member passes the filter and the empty panel shows.
            seeAllTextView.setVisibility(View.VISIBLE);
            seeAllTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (newsItemClickListener != null) {
                        // The listener gets this holder's position with a null item, before the
                        // detail screen starts.
                        newsItemClickListener.onItemClicked(position, null, pageName);
                    }
                    Intent intent = new Intent(activity, AllFollowingDetailPageActivity.class);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });
        }

        // Reached on every path, so a null or empty database list leads to the empty panel.
        displayFollowMembersData(filteredMembers);
    }

}
