/*
 * Shows a row of trending topics that the holder fetches itself each time it is bound. bind stores
 * the position and starts a background thread running loadTopTrendingTopics. That method sends a
 * request through a ResponseHandler with this holder as listener. onResponse and onErrorResponse
 * either hide mainLayout or pass the parsed TopicResponse to bindData. bindData copies up to
 * eleven topics into a horizontal list backed by TopTrendingTopicsItemRecyclerViewAdapter, and
 * wires the see-all button to open AllTopicsDetailPageActivity. The position field is shared
 * between bind and that button's click handler.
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
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.home.common.activities.AllTopicsDetailPageActivity;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class TopTrendingTopicsViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {
    private Activity activity;

    private String pageName;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.tv_topic)
    TextView topicTitleView;

    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * Updated on every bind and read only when see-all is clicked, so the click reports the most
     * recently bound position.
     */
    private int position;
    private ViewHolderData data;

    public TopTrendingTopicsViewHolder(Activity activity, View itemView, String pagename, OnNewsItemClickListener newsItemClickListener, ViewHolderData data) {
        super(itemView);
        // ButterKnife fills the @BindView fields from itemView here; the later methods rely on
        // them being set.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pagename;
        this.newsItemClickListener = newsItemClickListener;
        this.data = data;
    }

    /**
     * Rebuilds the row from a response. No topics hides it. Otherwise it clears old child views,
     * copies the topics into a new list, shows them, and wires the see-all button.
     */
    private void bindData(TopicResponse response) {
        if (CollectionUtils.isEmpty(response.getTopics())) {
            mainLayout.setVisibility(View.GONE);
            return;
        } else {
            if(mainLayout.getVisibility() == View.GONE)
                mainLayout.setVisibility(View.VISIBLE);

            recyclerView.removeAllViews();
            List<Topic> topics = new ArrayList<>();
            if (CollectionUtils.isEmpty(response.getTopics())) {
                return;
            }

            // The size check runs after each add, so the copy stops once eleven topics are in the
            // list; e.g. fifteen topics yield eleven.
            for(Topic topic : response.getTopics()) {
                topic.setKeyword(topic.getKeyword());
                topics.add(topic);
                if(topics.size() > 10)
                    break;
            }

            displayTopTrendingTopicsData(topics);

            seeAllTextView.setVisibility(View.VISIBLE);

            seeAllTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (newsItemClickListener != null) {
                        // The listener gets the stored position and a null second argument. The
                        // detail activity receives pageName under "origin_previous".
                        newsItemClickListener.onItemClicked(position, null, pageName);
                    }
                    Intent intent = new Intent(activity, AllTopicsDetailPageActivity.class);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The custom open and close animation is applied only when Util.isNotchDevice
                    // returns false.
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            });
        }
    }

    /**
     * Each call installs a fresh horizontal LinearLayoutManager and a new adapter over the given
     * list, replacing whatever the RecyclerView showed before.
     */
    private void displayTopTrendingTopicsData(List<Topic> topicModelList) {
        if (CollectionUtils.isEmpty(topicModelList)) {
            mainLayout.setVisibility(View.GONE);
            return;
        } else {
            if(mainLayout.getVisibility() == View.GONE)
                mainLayout.setVisibility(View.VISIBLE);

            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            TopTrendingTopicsItemRecyclerViewAdapter adapter = new TopTrendingTopicsItemRecyclerViewAdapter(activity, topicModelList, pageName, newsItemClickListener, data);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A new thread is started on every call; nothing here stops or joins it.
     */
    private void startWorkOnNewThread() {
        new Thread(new Runnable() {
            public void run() {
                loadTopTrendingTopics();
            }
        }).start();
    }

    /**
     * Records the position, then fetches in the background, so every bind issues a new request.
     * The row's content changes only when a callback arrives; itemType is not used.
     */
    public void bind(int position, int itemType) {
        this.position = position;
        startWorkOnNewThread();
    }

    /**
     * Builds the request URL from etag "0" and the page name. It then has a new ResponseHandler
     * fetch it, parse it as TopicResponse and report back to this holder.
     */
    public void loadTopTrendingTopics() {
        try {
            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(Util.getNameValuePair("etag", "0"));
            parameters.add(Util.getNameValuePair("pagename", pageName));
            String url = "https://api.trendfeed.example/pvrest-2/restapi/dimlabels/trendingtopics/batch/";
            url = Util.buildUrl(url, "0", parameters);
            ResponseHandler responseHandler = new ResponseHandler(activity);
            responseHandler.setClazz(TopicResponse.class);
            responseHandler.setListener(this);
            responseHandler.setType(610);
            responseHandler.makeRequest(url);

        } catch (Exception e) {
            // Any failure while building or sending the request is logged and swallowed, leaving
            // the row as it was.
            Timber.e(e, "Exception fetching trending topics");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        // Any request error hides the whole row.
        if (mainLayout != null) mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object object, int requestType) {
        // A null or topic-less response hides the row.
        if (object == null) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        // The cast depends on the handler having been told to parse TopicResponse; any other type
        // would throw ClassCastException.
        TopicResponse response = (TopicResponse) object;
        if (!CollectionUtils.isEmpty(response.getTopics())) {
            bindData((TopicResponse) object);
        } else {
            mainLayout.setVisibility(View.GONE);
        }
    }
}
