/*
 * Shows a vertical "trending topics" section that loads its own data over the network each time it
 * is bound. bind() records the adapter position and starts a new thread that builds a request URL
 * from the user id, the page name and the current batch id, then hands it to ResponseHandler with
 * this holder as listener. A successful type-625 response that has topics stores the next batch id
 * and fills the inner RecyclerView; an error hides the whole section. The "see all" button reports
 * a click to the optional listener and opens the topic detail page.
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
import com.sylalix.mobile.community.TopicDetailPageActivity;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class DiscoverTrendingTopicsCarouselViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {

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
    /**
     * Starts as "0" and goes into the URL path; each non-empty response replaces it, so the next
     * bind asks for the following batch.
     */
    private String nextBatchId = "0";

    public DiscoverTrendingTopicsCarouselViewHolder(Activity activity, View itemView, String pageName,
                                                    OnNewsItemClickListener newsItemClickListener, String sourcePage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
    }

    /**
     * Replaces the section's contents with the response's topics, up to a configured cap, or hides
     * the section when there are none.
     */
    private void bindData(TopicResponse response) {
        //no more data to fetch
        if (CollectionUtils.isEmpty(response.getTopics())) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        if(mainLayout.getVisibility()==View.GONE){
            mainLayout.setVisibility(View.VISIBLE);
        }
        // Drops the child views left by the previous binding before a new adapter is attached.
        recyclerView.removeAllViews();
        if (!CollectionUtils.isEmpty(response.getTopics())) {
            List<Object> list = new ArrayList<>();
            for (Topic item : response.getTopics()) {
                list.add(item);
                // The cap is checked after each add. With a limit of 5 and 8 topics, five are
                // added and the loop breaks. With a limit of 0, one topic is still added before
                // the check stops the loop.
                if (list.size() >= Util.showTrendingTopicsItems())
                    break;
            }

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(activity,
                    RecyclerView.VERTICAL,
                    false);
            recyclerView.setLayoutManager(layoutManager);
            // Clears views pooled for the previous adapter so they are not reused by the new one.
            recyclerView.getRecycledViewPool().clear();
            CarouselRecyclerViewAdapter adapter = new CarouselRecyclerViewAdapter(activity, list, pageName, newsItemClickListener, position, sourcePage);
            recyclerView.setAdapter(adapter);
            seeAllTextView.setVisibility(View.VISIBLE);
            seeAllTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(newsItemClickListener != null) {
                        // The click is reported with the holder's position and a null item before
                        // navigation; a null listener just skips the report.
                        newsItemClickListener.onItemClicked(position, null, pageName);
                    }
                    Intent intent = new Intent(activity, TopicDetailPageActivity.class);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The custom transition runs only when Util.isNotchDevice reports false.
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }

                }
            });
        }
    }

    /**
     * Each call starts a fresh thread and keeps no reference to it, so repeated binds can have
     * several requests in flight.
     */
    private void startWorkOnNewThread() {
        Thread trendingVideosThread = new Thread(new Runnable() {

            @Override
            public void run() {
                loadTrendingTopicsCarouselList();
            }
        });

        trendingVideosThread.start();
    }

    public void bind(int position, int topN) {
        this.position = position;
        startWorkOnNewThread();
    }

    /**
     * Any exception while building or sending the request is logged and swallowed, so the section
     * keeps whatever it showed before. Type 625 tags the request so onResponse can recognise its
     * reply.
     */
    public void loadTrendingTopicsCarouselList() {
        try {
            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            parameters.add(Util.getNameValuePair("pagename", pageName));
            String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/dimlabels/localtopics/batch/", nextBatchId, parameters);

            ResponseHandler handler = new ResponseHandler(activity);
            handler.setClazz(TopicResponse.class);
            handler.setListener(this);
            handler.setType(625);
            handler.makeRequest(url);
        } catch (Exception e) {
            Timber.e(e, "Exception fetching trending topics");
        }
    }

    @Override public void onErrorResponse(VolleyError error, int type) {
        // Guarded because the error can arrive when the bound view field is null.
        if(mainLayout != null) {
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override public void onResponse(Object object, int type) {
        if (object == null)
            return;
        if (type == 625) {
            TopicResponse tresp = (TopicResponse) object;

            // An empty reply is ignored: the section keeps its old content and nextBatchId is not
            // advanced.
            if (tresp != null && !CollectionUtils.isEmpty(tresp.getTopics())){
                this.nextBatchId = tresp.getNextBatchId();
                bindData(tresp);
            }
        }
    }
}
