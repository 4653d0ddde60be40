/*
 * Shows a "following" section as a horizontal carousel of the entries LabelsDatabase returns for
 * the type ids "9,14". bind stores the row position and reads the list; bindData hides the whole
 * section when that list is empty. Otherwise it builds a new CarouselRecyclerViewAdapter, passing
 * in the page name, listener, position and source page. It also shows a "see all" link that opens
 * FollowingActivity. The position stored by bind is read both by the adapter and by the link's
 * click handler.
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
import com.sylalix.mobile.home.common.activities.FollowingActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class FollowingPeopleTopicsCarouselViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    @BindView(R.id.tv_topic)
    TextView topicTitleView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    private int position;
    private String pageName;
    private Activity activity;
    private String sourcePage;
    private String eTag = "0";
    private String nextBatchId = "0";

    private final OnNewsItemClickListener newsItemClickListener;


    public FollowingPeopleTopicsCarouselViewHolder(Activity activity, View view, String pageName, OnNewsItemClickListener onNewsItemClickListener, String sourcePage) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.newsItemClickListener = onNewsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
    }

    private void bindData(List<FollowResponse> data) {

        // A null or empty list hides the whole section, title included, and returns before any
        // adapter is set.
        if (CollectionUtils.isEmpty(data)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
        // The entries are copied one by one into a List<Object>, which is the list type handed to
        // the adapter.
        List<Object> followResponses = new ArrayList<>();
        for (FollowResponse followModel : data) {
            followResponses.add(followModel);
        }

        // Old child views and the recycled pool are cleared so that nothing from the previous
        // adapter is reused when this holder is rebound to a new list.
        recyclerView.removeAllViews();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager lm = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.getRecycledViewPool().clear();
        CarouselRecyclerViewAdapter carouselRecyclerViewAdapter = new CarouselRecyclerViewAdapter(activity, followResponses, pageName, newsItemClickListener, position, sourcePage);
        recyclerView.setAdapter(carouselRecyclerViewAdapter);

        // The link appears only above four entries: five entries show it, while four or fewer hide
        // it.
        if (!CollectionUtils.isEmpty(followResponses) && followResponses.size() > 4) {
            seeAllTextView.setVisibility(View.VISIBLE);
        } else {
            seeAllTextView.setVisibility(View.GONE);
        }
        // The click reports the section's row position to the listener and then opens
        // FollowingActivity, passing the page name as the origin; the custom transition is skipped
        // on notch devices.
        seeAllTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                Intent intent = new Intent(activity, FollowingActivity.class);
                intent.putExtra("origin_previous", pageName);

                activity.startActivity(intent);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });

    }

    public void bind(int pos, int i) {
        // The position must be stored before bindData runs, because the adapter and the click
        // handler built there both read this field.
        position = pos;
        List<FollowResponse> followingList = LabelsDatabase.getInstance().getFollowingList("9,14");
        bindData(followingList);
    }
}
