/*
 * Renders a titled horizontal grid of topics inside a feed row, plus a "see all" link that opens
 * TopicDetailPageActivity. The public bind checks the AlternateTopics wrapper and hands its list
 * to the private bind. For a non-empty list, the private bind builds a new layout manager and a
 * new CarouselRecyclerViewAdapter on each call. Fields set once in the constructor (activity, page
 * names, listener, fragment type) feed both the adapter and the see-all click. The section is
 * hidden when there are no topics and shown again by the next non-empty bind.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.TopicDetailPageActivity;
import com.sylalix.mobile.community.model.AlternateTopics;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicsCarouselViewHolder extends AlternateTopicsViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_topic)
    TextView titleView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    private Activity activity;
    private FragmentType fragmentType;
    private ViewHolderData data;
    /**
     * This is the last bound row position; the see-all click reports it to the listener.
     */
    private int position;
    private String sourcePage;
    private String pageName;
    private final OnNewsItemClickListener newsItemClickListener;

    public TopicsCarouselViewHolder(Activity context, View itemView, String origin,
                                    OnNewsItemClickListener newsItemClickListener, ViewHolderData data, FragmentType fragmentType, String sourcePage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        activity = context;
        pageName = origin;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.data = data;
        this.fragmentType = fragmentType;
    }

    /**
     * When alternateTopics is null or its list is empty, the whole section is hidden.
     * An empty title also leaves the old title text in place.
     */
    public void bind(final AlternateTopics alternateTopics,
                     int position, int listPosition, Map<String, String> additionDataMap) {
        // super.bind receives the activity stored by the constructor, since this overload takes
        // none.
        super.bind(activity, alternateTopics, position, additionDataMap);
        this.position = position;

        if (alternateTopics != null && !CollectionUtils.isEmpty(alternateTopics.getList())) {
            if (!TextUtils.isEmpty(alternateTopics.getTitle())) {
                titleView.setText(alternateTopics.getTitle());
            }
            bind(alternateTopics.getList());
        } else {
            mainLayout.setVisibility(View.GONE);
        }
    }

    private void bind(List<Topic> list) {

        // A recycled holder may have been hidden by an earlier empty bind, so a non-empty list
        // makes the section visible again.
        if (CollectionUtils.isEmpty(list)) {
            mainLayout.setVisibility(View.GONE);
            return;
        } else if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }

        recyclerView.removeAllViews();

        if (!CollectionUtils.isEmpty(list)) {
            // Topics are copied into an Object list, which is the element type
            // CarouselRecyclerViewAdapter is constructed with.
            ArrayList<Object> objectList = new ArrayList<>();

            for (Topic topic : list) {
                objectList.add(topic);
            }
            recyclerView.setHasFixedSize(true);

            // Nested scrolling is turned off, so the inner grid does not take part in the parent's
            // nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            StaggeredGridLayoutManager manager;
            // With HORIZONTAL orientation the span count is the number of rows. It is six when
            // SessionCache asks for single-item loading inside the community fragment, and three
            // otherwise.
            if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                manager = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.HORIZONTAL);
            } else {
                manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
            }
            recyclerView.setLayoutManager(manager);
            // The pool is cleared before the new adapter is set, so item views created for the
            // previous adapter are not handed to the new one.
            recyclerView.getRecycledViewPool().clear();
            CarouselRecyclerViewAdapter adapter =
                    new CarouselRecyclerViewAdapter(activity, objectList, pageName, newsItemClickListener, position, sourcePage);
            recyclerView.setAdapter(adapter);

            // The link appears only above five topics: five topics hide it, six show it.
            if (!CollectionUtils.isEmpty(objectList) && objectList.size() > 5) {
                seeAllTextView.setVisibility(View.VISIBLE);
                seeAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newsItemClickListener != null)
                            newsItemClickListener.onItemClicked(position, null, pageName);
                        Intent intent = new Intent(activity, TopicDetailPageActivity.class);
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        // The open/close animation pair is applied only when Util.isNotchDevice
                        // returns false; otherwise the default transition is kept.
                        if (!Util.isNotchDevice(activity)) {
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
            } else {
                seeAllTextView.setVisibility(View.GONE);
            }
        }
    }
}
