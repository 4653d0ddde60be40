/*
 * Feed row that loads a list of industry communities and shows them as a horizontally paging
 * carousel. bind records the position and starts a background thread that sends the request.
 * onResponse keeps the returned etag and, for a non-empty list, calls bindData. bindData builds a
 * new layout manager, snap helper and HomeIndustriesItemRecyclerViewAdapter each time. The stored
 * etag is sent with each later request, and any error hides the row.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.community.model.CommunityResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class HomeIndustriesViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds "0" until a response arrives, then the etag of the latest CommunityResponse, which
     * loadTopTrendingCompanies sends back.
     */
    private String eTag = "0";
    private int position;
    private Activity activity;
    private String pageName;
    private final OnNewsItemClickListener newsItemClickListener;

    public HomeIndustriesViewHolder(Activity context, View itemView, String pageName, final OnNewsItemClickListener newsItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        activity = context;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
    }

    /**
     * An empty list hides the row and stops. Otherwise the row is made visible before the carousel
     * is rebuilt.
     */
    private void bindData(List<Community> industries) {
        if (CollectionUtils.isEmpty(industries)) {
            mainLayout.setVisibility(View.GONE);
            return;
        } else {
            if (mainLayout.getVisibility() == View.GONE) {
                mainLayout.setVisibility(View.VISIBLE);
            }
        }
        recyclerView.removeAllViews();
        if (!CollectionUtils.isEmpty(industries)) {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set.
            // bindData can run again on the same RecyclerView, so the previous snap helper's
            // listener is cleared first.
            recyclerView.setOnFlingListener(null);
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            HomeIndustriesItemRecyclerViewAdapter recyclerAdapter = new HomeIndustriesItemRecyclerViewAdapter(activity, industries, pageName, newsItemClickListener);
            recyclerView.setAdapter(recyclerAdapter);
        }
    }


    private void startWorkOnNewThread() {
        new Thread(new Runnable() {
            public void run() {
                loadTopTrendingCompanies();
            }
        }).start();
    }

    /**
     * No visibility check here, unlike the headlines row: every call starts a new thread and
     * request.
     */
    public void bind(int position, int type) {
        this.position = position;
        startWorkOnNewThread();
    }

    /**
     * Sends the page name and the last stored etag, with request type 619. An exception while
     * building or sending is logged and swallowed, so the row keeps its current state.
     */
    public void loadTopTrendingCompanies() {
        try {
            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(Util.getNameValuePair("pagename", pageName));
            parameters.add(Util.getNameValuePair("etag", eTag));
            String url = Util.buildUrl("https://api.newsportal.example/pvrest-2/restapi/community/industries", parameters);
            ResponseHandler handler = new ResponseHandler(activity);
            handler.setClazz(CommunityResponse.class);
            handler.setListener(this);
            handler.setType(619);
            handler.makeRequest(url);
        } catch (Exception e) {
            Timber.e(e, "Exception fetching trending topics");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        // Any error hides the row, even when an earlier response is already on screen.
        if (mainLayout != null) {
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Object response, int requestType) {
        if (response == null)
            return;
        // Only a CommunityResponse is handled. Its etag is saved even when the list is empty, and
        // an empty list leaves the current carousel as it is rather than hiding it.
        if (response instanceof CommunityResponse) {
            CommunityResponse communityListResponse = (CommunityResponse) response;
            List<Community> list = null;
            if (communityListResponse != null) {
                list = communityListResponse.getList();
                eTag = communityListResponse.getEtag();
            }
            if (!CollectionUtils.isEmpty(list)) {
                bindData(list);
            }
        }
    }
}
