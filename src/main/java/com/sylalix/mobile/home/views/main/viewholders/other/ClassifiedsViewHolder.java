/*
 * Shows a short classifieds feed inside a parent list row. bind calls setupView to rebuild a
 * nested RecyclerView with a fresh MainFeedRecyclerViewAdapter, takes a feed copy from the
 * ClassifiedsFeedBuffer singleton, and posts it to that adapter on the UI thread. The row hides
 * when the feed is empty and shows a read-more link to ClassifiedsActivity for three or more
 * items. As the nested adapter's click listener, onItemClicked hands the shown feed to
 * ViewPagerDataSet, and onViewRecycled tears the nested adapter down until the next bind.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.home.common.fragments.WrapContentLinearLayoutManager;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.other.ClassifiedsFeedBuffer;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.timeline.ClassifiedsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ClassifiedsViewHolder extends RecyclerView.ViewHolder implements OnNewsItemClickListener {

    public Activity activity;
    public String pageName;
    @BindView(R.id.recyclerView)
    public @Nullable RecyclerView mRecyclerView;

    @BindView(R.id.read_more)
    public RelativeLayout readMoreView;


    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;

    @BindView(R.id.title)
    public TextView titleView;

    public MainFeedRecyclerViewAdapter adapter;
    public String screenLocation;
    /**
     * Items last loaded by bind; onItemClicked indexes into it, so it must match what the nested
     * adapter shows.
     */
    List<Object> feed;

    /**
     * ButterKnife binding here must happen before bind, which reads mainLayout, readMoreView and
     * mRecyclerView.
     */
    public ClassifiedsViewHolder(Activity activity, View mainView,OnNewsItemClickListener newsItemClickListener, String pageName, String screenLocation) {
        super(mainView);
        ButterKnife.bind(this, mainView);
        this.activity = activity;
        this.pageName = pageName;
        this.screenLocation = screenLocation;

    }

    /**
     * Logs an analytics event named from pageName with the origin, then opens ClassifiedsActivity
     * carrying the row's title and pageName; the open/close animation is skipped on notch devices.
     */
    private void navigate(){
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(pageName), bundle);
        Intent intent = new Intent(activity, ClassifiedsActivity.class);
        intent.putExtra("p.title", titleView.getText());
        intent.putExtra("source.page", pageName);
        intent.putExtra("origin_previous", pageName);
        activity.startActivity(intent);
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Scrolling up over a row that is already visible keeps it untouched; every other call
     * recreates the nested adapter through setupView before loading the feed.
     */
    public void bind(int position, int scrollDirection){

        // already shown while scrolling up: keep the current content
        if(scrollDirection == -1 && mainLayout.getVisibility() == View.VISIBLE)
            return;
        setupView(position);

        feed =ClassifiedsFeedBuffer.getInstance(). copyFeed(4);

        // A null or empty feed hides the whole row; it becomes visible again only when a later
        // bind gets items.
        if(CollectionUtils.isEmpty(feed )){
            mainLayout.setVisibility(View.GONE);
            return;
        }

        // Read-more appears only for three or more items; two items hide it.
        if(feed.size()>=3) {
            readMoreView.setVisibility(View.VISIBLE);
            readMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigate();
                }
            });
        }else{
            readMoreView.setVisibility(View.GONE);
        }


        // The Runnable rechecks adapter because onViewRecycled sets it to null, and it shows
        // mainLayout again if an earlier empty feed hid it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adapter!=null && mainLayout!=null) {
                    adapter.setPosts(feed);
                    adapter.notifyDataSetChanged();
                    if( mainLayout.getVisibility() == View.GONE)
                        mainLayout.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public void onItemClicked(int position, String element_id, String element_name) {
        // Acts only on a position inside feed. A post or bucket item sends the whole feed to
        // ViewPagerDataSet, and any in-range click records this holder's toString() as the owning
        // instance.
        if (!CollectionUtils.isEmpty(feed) && feed.size() > position) {
            Object item = feed.get(position);
            if(item instanceof CommunityPost){
                ViewPagerDataSet.getInstance().setPosts(feed);
            }else  if(item instanceof BucketModel){
                ViewPagerDataSet.getInstance().setPosts(feed);
            }
            ViewPagerDataSet.getInstance().setClassInstance(toString());
        }
    }

    @Override
    public void hidePost(int position) {

    }

    /**
     * Clears Glide's app-wide memory cache when this row leaves the window, but only if the
     * activity passes the Glide context check.
     */
    public void onViewDetachedFromWindow(){
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }

    /**
     * Unhooks and destroys the nested adapter; the next bind builds a new one.
     */
    public void onViewRecycled(){

        if(mRecyclerView!=null){
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.setAdapter(null);
        }
        if(adapter!=null) {
            adapter.destroy();
            adapter = null;
        }
    }


    /**
     * Each call swaps in a new layout manager and clears the old children and the recycled view
     * pool. The change animation is set to 500 ms. The new adapter starts empty and is filled by
     * bind.
     */
    public void setupView(int position){
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.removeAllViews();
        mRecyclerView.getItemAnimator().setChangeDuration(500);
        mRecyclerView.getRecycledViewPool().clear();

        List<Object> list = new ArrayList<>();
        adapter = new MainFeedRecyclerViewAdapter(activity, list,
                pageName, toString());
        adapter.setNewsItemClickListener(this);
        adapter.setCardType("classified");
        mRecyclerView.setAdapter(adapter);
    }
}
