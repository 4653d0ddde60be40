/*
 * Shows a horizontal row of top local entries in a feed section, loaded from the network when the
 * holder is bound. The constructor picks the section title from the industry in ViewHolderData.
 * bind() starts a background thread that builds the request and hands it to ResponseHandler.
 * ResponseHandler reports back through onResponse or onErrorResponse, keyed by request type 614. A
 * result with metrics installs a TopItemRecyclerViewAdapter, an error hides the whole section, and
 * an empty result leaves the section as it was.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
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
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.model.MetricsResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

/**
 * Acts as its own ResponseHandler listener, so results from each request come back to this holder.
 */
public class NearByProductsViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {

    private Activity activity;

    private String pageName;

    @BindView(R.id.recycler_view)
    RecyclerView topMediaSourcesRecyclerView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.tv_topic)
    TextView topicTitleView;
    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;

    /**
     * Saved on every bind but not read anywhere in this class.
     */
    private int position;
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * May be null; the title choice checks for that, and the value is passed on to the adapter as
     * is.
     */
    private ViewHolderData data;

    public NearByProductsViewHolder(Activity activity, View view, String pageName,
                                    OnNewsItemClickListener newsItemClickListener, ViewHolderData data) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        this.data = data;
        // Industry "17" gives the leaders title and "16" gives the movies title; a null data or
        // any other value falls back to the nearby leaders title.
        if (data != null && "17".equals(data.getIndustry())) {
            topicTitleView.setText(activity.getResources().getString(R.string.top_leaders));
        } else if (data != null && "16".equals(data.getIndustry())) {
            topicTitleView.setText(activity.getResources().getString(R.string.top_movies));
        } else {
            topicTitleView.setText(activity.getResources().getString(R.string.nearby_top_leaders));
        }
    }

    /**
     * Hides the section for an empty list, otherwise makes it visible and installs a fresh
     * horizontal adapter over the metrics.
     */
    private void bindTopMediaSourcesData(MetricsResponse metricsResponse) {
        if (CollectionUtils.isEmpty(metricsResponse.getMetrics())) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }

        // Clears child views left over from an earlier binding before the new adapter is set.
        topMediaSourcesRecyclerView.removeAllViews();

        if (!CollectionUtils.isEmpty(metricsResponse.getMetrics())) {
            topMediaSourcesRecyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL, false);
            topMediaSourcesRecyclerView.setLayoutManager(linearLayoutManager);

            TopItemRecyclerViewAdapter recyclerViewAdapter = new TopItemRecyclerViewAdapter(activity,
                    metricsResponse.getMetrics(), pageName, newsItemClickListener, data);
            topMediaSourcesRecyclerView.setAdapter(recyclerViewAdapter);
        }
    }

    /**
     * Runs the request setup on a new thread; a new thread starts on each bind.
     */
    private void startWorkOnNewThread() {
        Thread workerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadNearByProducts();
            }
        });
        workerThread.start();
    }

    /**
     * A batch id of -1 means no load at all; the holder then keeps whatever it showed before.
     */
    public void bind(int position, int todays_batch_id) {
        if (todays_batch_id == -1) {
            return;
        }
        this.position = position;
        startWorkOnNewThread();
    }

    /**
     * Asks for up to ten entries for the current user, with etag "0" and this page name.
     */
    public void loadNearByProducts() {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            params.add(Util.getNameValuePair("limit", "10"));
            params.add(Util.getNameValuePair("etag", "0"));
            params.add(Util.getNameValuePair("pagename", pageName));

            // The second argument passed to buildUrl is the fixed string "0", so every load asks
            // for the same batch.
            String url = Util.buildUrl("https://api.localnews.example/pvrest-2/restapi/marketresearch/localleaders/batch/",
                    "0", params);

            ResponseHandler handler = new ResponseHandler(activity);
            handler.setClazz(MetricsResponse.class);
            handler.setListener(this);
            // The type 614 comes back as the id in onResponse, which ignores any other id.
            handler.setType(614);
            handler.makeRequest(url);
        } catch (Exception e) {
            // Any exception while building or sending the request is only logged, and the section
            // keeps its current state.
            Timber.e(e, "Exception fetching trending topics");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int id) {
        if (mainLayout != null) {
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Object object, int id) {
        // A null result is ignored, so the section stays as it was.
        if (object == null) {
            return;
        }
        if (id == 614) {
            MetricsResponse metricsResponse = (MetricsResponse) object;
            // An empty list returns here before bindTopMediaSourcesData runs, so that method's
            // hiding branch is never reached from this path.
            if (!CollectionUtils.isEmpty(metricsResponse.getMetrics())) {
                bindTopMediaSourcesData(metricsResponse);
            }
        }
    }

}
