/*
 * Shows a horizontal "trending videos" carousel that fetches batches over the network on a
 * background thread each time it is bound. The request carries an etag, the user id, the page name
 * and the batch id. The reply may be a BucketResponse or a PostResponse, and onResponse handles
 * either one by saving the etag and next batch id and appending the items to a list the holder
 * keeps. The whole accumulated list is then handed to a fresh adapter. Errors hide the section,
 * and "see all" opens the trending videos screen.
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

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.search.TrendingVideosActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

/**
 * buckets carousel view
 */
public class DiscoverTrendingVideosCarouselViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {

    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    private Activity activity;
    @BindView(R.id.tv_topic)
    TextView topicTitleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String pageName;
    private String sourcePage;
    private final OnNewsItemClickListener newsItemClickListener;
    private int position;
    private String nextBatchId = "0";
    /**
     * Sent as the "etag" query parameter; every type-629 reply of a known class overwrites it,
     * even when the reply has no items.
     */
    private String eTag = "0";
    /**
     * This list is never cleared here, so each reply appends to it. After batches of 4 and then 3
     * items, the adapter is given all 7.
     */
    private List<Object> list = new ArrayList<>();

    public DiscoverTrendingVideosCarouselViewHolder(Activity activity, View itemView, String pageName,
                                                    OnNewsItemClickListener newsItemClickListener, String sourcePage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
    }

    /**
     * Rebuilds the carousel from the full accumulated list, or hides the section while that list
     * is empty.
     */
    private void bindData(List<Object> list) {
        //no more data to fetch
        if (CollectionUtils.isEmpty(list)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        if(mainLayout.getVisibility()==View.GONE){
            mainLayout.setVisibility(View.VISIBLE);
        }
        recyclerView.removeAllViews();
        if (!CollectionUtils.isEmpty(list)) {

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(activity,
                    RecyclerView.HORIZONTAL,
                    false);
            recyclerView.setLayoutManager(layoutManager);
            // Pooled views from the previous adapter are discarded, because a new adapter instance
            // is attached on every reply.
            recyclerView.getRecycledViewPool().clear();
            CarouselRecyclerViewAdapter adapter = new CarouselRecyclerViewAdapter(activity, list, pageName, newsItemClickListener, position, sourcePage);
            recyclerView.setAdapter(adapter);
            seeAllTextView.setVisibility(View.VISIBLE);
            seeAllTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(newsItemClickListener != null) {
                        newsItemClickListener.onItemClicked(position, null, pageName);
                    }
                    //launch trending videos activity
                    Intent intent = new Intent(activity, TrendingVideosActivity.class);
                    // Both extras carry the page name, under the keys "source.page" and
                    // "origin_previous".
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });
        }
    }

    private void startWorkOnNewThread() {
        Thread trendingVideosThread = new Thread(new Runnable() {

            @Override
            public void run() {
                loadDiscoverTrendingVideosCarouselList();
            }
        });

        // Starts an unretained thread per bind; no thread is reused or cancelled.
        trendingVideosThread.start();
    }

    public void bind(int position, int topN) {
        this.position = position;
        startWorkOnNewThread();
    }

    /**
     * The expected reply class is chosen from the URL by Util.getResponseType, which is why
     * onResponse has to test the runtime type. Exceptions are logged and swallowed, leaving the
     * current state as it is.
     */
    public void loadDiscoverTrendingVideosCarouselList() {
        try {
            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(Util.getNameValuePair("etag", eTag));
            parameters.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            parameters.add(Util.getNameValuePair("pagename", pageName));
            String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/localtrendingfeed/batch/", nextBatchId, parameters);

            ResponseHandler handler = new ResponseHandler(activity);
            handler.setClazz(Util.getResponseType(url));
            handler.setListener(this);
            handler.setType(629);
            handler.makeRequest(url);
        } catch (Exception e) {
            Timber.e(e, "Exception fetching trending Videos");
        }
    }

    @Override public void onErrorResponse(VolleyError error, int type) {
        if(mainLayout != null) {
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override public void onResponse(Object object, int type) {
        if (object == null)
            return;
        if (type == 629) {
            if(object instanceof BucketResponse) {
                BucketResponse bresp = (BucketResponse) object;
                // Paging state advances before the emptiness check, so an empty bucket reply still
                // moves eTag and nextBatchId forward.
                eTag = bresp.getEtag();
                nextBatchId = bresp.getNextBatchId();
                if(!Util.isEmpty(bresp)) {
                    // Bucket items are passed through Utils.updateChannelNameInBucket before they
                    // are appended.
                    list.addAll(Utils.updateChannelNameInBucket(bresp.getBuckets()));
                }
            }else if(object instanceof PostResponse) {
                PostResponse postResponse = (PostResponse) object;
                eTag = postResponse.getEtag();
                nextBatchId = postResponse.getNextBatchId();
                if(!Util.isEmpty(postResponse)) {
                    list.addAll(Utils.updateChannelName(postResponse.getPosts()));
                }
            }
            // Runs for every non-null type-629 reply, including one of neither known class. If
            // nothing has been accumulated yet, the section is hidden.
            bindData(list);
        }
    }
}
