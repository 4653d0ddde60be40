/*
 * Shows a horizontal carousel of nearby people profiles with a see-all link. `bind` stores the
 * position and starts a background thread that sends a `ResponseHandler` request tagged 627 to the
 * localprofiles batch endpoint, with the user id and page name as parameters. `onResponse` accepts
 * tag 627 when members are present, records the returned etag and next batch id, and passes the
 * response to `bindData`. `bindData` installs a `CarouselRecyclerViewAdapter` and wires the
 * see-all button to `PeopleDetailPageActivity`. A request error hides the layout.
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
import com.sylalix.mobile.community.PeopleDetailPageActivity;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class DiscoverTrendingPeopleCarouselViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {
    @BindView(R.id.tv_topic)
    TextView topicTitleView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    /**
     * Starts at `"0"` and is replaced after each successful response. A later bind on the same
     * holder therefore requests with the returned batch id instead of `"0"`.
     */
    private String nextBatchId = "0";
    private String eTag = "0";
    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    private String pageName;
    private int position;
    private String sourcePage;

    public DiscoverTrendingPeopleCarouselViewHolder(Activity activity, View itemView, String pageName,
                                                    final OnNewsItemClickListener newsItemClickListener, String sourcePage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
    }

    private void bindData(final PeopleResponse response) {
        // Null or empty members hide the layout.
        if (CollectionUtils.isEmpty(response.getMembers())) {
            mainLayout.setVisibility(View.GONE);
            return;
        } else {
            // Restores a layout that an earlier error or empty result hid on this recycled holder.
            if (mainLayout.getVisibility() == View.GONE)
                mainLayout.setVisibility(View.VISIBLE);
            recyclerView.removeAllViews();
            if (!CollectionUtils.isEmpty(response.getMembers())) {
                List<Object> genericItemList = new ArrayList<>();
                // Members are copied into a `List<Object>`, the element type the adapter takes
                // here.
                for (PeopleModel item : response.getMembers()) {
                    genericItemList.add(item);
                }
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.getRecycledViewPool().clear();
                recyclerView.setAdapter(new CarouselRecyclerViewAdapter(activity, genericItemList, pageName, newsItemClickListener, position, sourcePage));
            }
            // Made visible and given a new listener on every successful bind, so it uses the
            // current position.
            seeAllTextView.setVisibility(View.VISIBLE);
            seeAllTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the carousel position with a null item before opening the people
                    // page.
                    if (newsItemClickListener != null) {
                        newsItemClickListener.onItemClicked(position, null, pageName);
                    }
                    Intent peopleDetailIntent = new Intent(activity, PeopleDetailPageActivity.class);
                    peopleDetailIntent.putExtra("origin_previous", pageName);
                    activity.startActivity(peopleDetailIntent);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });
        }
    }

    private void startWorkOnNewThread() {
        Thread videoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadNearByPeopleCarouselList();
            }
        });
        videoThread.start();
    }

    public void bind(final int position, int viewType) {
        this.position = position;
        startWorkOnNewThread();
    }

    public void loadNearByPeopleCarouselList() {
        try {
            List<NameValuePair> params = new ArrayList<>();
            // The etag is always sent as `"0"`. `userid` comes from `AppContext.getCurrentUserId`.
            params.add(Util.getNameValuePair("etag", "0"));
            params.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            params.add(Util.getNameValuePair("pagename", pageName));
            // `nextBatchId` goes to `Util.buildUrl` together with the query parameters. On the
            // first request it is `"0"`.
            final String urlString = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/dimlabels/localprofiles/batch/", nextBatchId, params);
            ResponseHandler requestHandler = new ResponseHandler(activity);
            requestHandler.setClazz(PeopleResponse.class);
            requestHandler.setListener(this);
            // 627 is the tag `onResponse` matches on.
            requestHandler.setType(627);
            requestHandler.makeRequest(urlString);
        } catch (final Exception e) {
            Timber.e(e, "Exception fetching trending topics");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int apiType) {
        if (mainLayout != null)
            mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int apiType) {
        // A null response returns without hiding the layout, unlike `onErrorResponse`.
        if (response == null) {
            return;
        }
        if (apiType == 627) {
            final PeopleResponse nearByPeopleResponse = (PeopleResponse) response;
            // Empty members also return without touching the layout or the batch state.
            if (nearByPeopleResponse == null || CollectionUtils.isEmpty(nearByPeopleResponse.getMembers())) {
                return;
            } else {
                // Batch state is stored before binding, so the next request uses these values even
                // if `bindData` throws.
                eTag = nearByPeopleResponse.getEtag();
                nextBatchId = nearByPeopleResponse.getNextBatchId();
                bindData(nearByPeopleResponse);
            }
        }
    }
}
