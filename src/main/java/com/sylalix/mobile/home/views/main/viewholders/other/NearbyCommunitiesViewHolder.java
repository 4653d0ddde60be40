/*
 * Lists nearby communities as tappable chips in a flow layout. bind(position, id) clears the chips
 * and starts a thread that reads the saved communities from UserSharedPref. bind(CommunityList)
 * then posts to the UI thread to build one chip per location. When more than one selected
 * community is saved, those are placed ahead of the nearby ones. Tapping a chip opens
 * CommunityLocationActivity for that location, or shows a no-network toast when offline.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityList;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.other.CommunityLocationActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.List;

/**
 * Holds the flow layout of community chips and the section container that is hidden when no
 * community is available.
 */
public class NearbyCommunitiesViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;
    private String pageName;

    @BindView(R.id.communities_layout)
    FlowLayout communitiesViewLayout;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    /**
     * Stored but not used in this class.
     */
    private OnNewsItemClickListener newsItemClickListener;

    public NearbyCommunitiesViewHolder(@NonNull View itemView, Activity activity, String pageName,
                                       OnNewsItemClickListener newsItemClickListener ) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
    }

    private void startWorkOnNewThread() {
        Thread workerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadCommunities();
            }
        });
        workerThread.start();
    }

    /**
     * A batch id of -1 skips both the clearing and the load, so the chips from the last binding
     * stay.
     */
    public void bind(int position, int todays_batch_id) {
        if (todays_batch_id == -1) {
            return;
        }
        // Clears at once so old chips do not show while the background read runs.
        communitiesViewLayout.removeAllViews();
        startWorkOnNewThread();
    }

    /**
     * Runs on the worker thread: it only reads preferences, then hands the result to bind, which
     * switches to the UI thread.
     */
    public void loadCommunities() {
        CommunityList communities = UserSharedPref.getInstance().getNearbyCommunities();
        bind(communities);
    }

    public void bind(final CommunityList communities) {
        // All view changes happen inside runOnUiThread, because this method is called from the
        // worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null holder or an empty list hides the whole section.
                if (communities == null || CollectionUtils.isEmpty(communities.getList())) {
                    mainLayout.setVisibility(View.GONE);
                    return;
                }
                List<CommunityLocation> communityLocationList = UserSharedPref.getInstance().getSelectedCommunities();
                // With one or fewer selected communities nothing is added; with two or more they
                // are inserted at index 0 of the list that getList() returns.
                if (!CollectionUtils.isEmpty(communityLocationList) && communityLocationList.size() > 1) {
                    communities.getList().addAll(0, communityLocationList);
                }
                // Cleared again here because two loads started close together could otherwise both
                // add their chips.
                communitiesViewLayout.removeAllViews();
                for (final CommunityLocation model : communities.getList()) {
                    // Inflated with no parent, so the item's own layout params are not applied
                    // until addView attaches it.
                    View communityView = LayoutInflater.from(activity).inflate(R.layout.near_by_communities_item, null);
                    TextView name = communityView.findViewById(R.id.locationName);
                    name.setText(Util.getLocationName(model));
                    communityView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model == null) {
                                return;
                            }
                            // The network is checked at tap time; offline taps show a toast and do
                            // not navigate.
                            if ((Util.isConnectedToNetwork(activity))) {
                                Intent intent = new Intent(activity, CommunityLocationActivity.class);
                                intent.putExtra("source.page", pageName);
                                // Passes the whole location model, its id and a display title to
                                // the next screen.
                                intent.putExtra("community.edit.location", model);
                                intent.putExtra("location.id", model.getId());
                                intent.putExtra("activity.title", Util.getLocationName(model));
                                intent.putExtra("origin_previous", pageName);
                                activity.startActivity(intent);
                            } else {
                                Util.displayNoNetworkToast(activity);
                            }
                        }
                    });
                    communitiesViewLayout.addView(communityView);
                }
                if (mainLayout.getVisibility() == View.GONE) {
                    mainLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
