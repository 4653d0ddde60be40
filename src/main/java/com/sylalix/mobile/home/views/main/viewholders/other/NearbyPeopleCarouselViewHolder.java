/*
 * Shows a horizontal carousel of nearby people with a see-all link. bind() starts a background
 * thread that requests a batch of profiles through ResponseHandler, using request type 627. A
 * result that has members is turned into a CarouselRecyclerViewAdapter, and its next batch id and
 * etag are saved on the holder. The saved batch id is used by the next request, so each later bind
 * asks for the following batch. An error hides the section, while a null or empty result leaves it
 * as it was.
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

public class NearbyPeopleCarouselViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {

    /**
     * Batch cursor for the profile request: it starts at "0" and is replaced by each non-empty
     * response.
     */
    private String nextBatchId = "0";
    /**
     * Updated from every non-empty response, but the request always sends the literal etag "0".
     */
    private String eTag = "0";

    private Activity activity;

    private String pageName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.tv_topic)
    TextView topicTitleView;
    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    /**
     * Passed to the carousel adapter along with the position.
     */
    private String sourcePage;

    private int position;
    private final OnNewsItemClickListener newsItemClickListener;

    public NearbyPeopleCarouselViewHolder(Activity activity, View view, String pageName,
                                          OnNewsItemClickListener newsItemClickListener,
                                          String sourcePage) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
    }

    /**
     * Hides the section for no members; otherwise rebuilds the carousel and sets up the see-all
     * link.
     */
    private void bindData(PeopleResponse peopleResponse) {
        if (CollectionUtils.isEmpty(peopleResponse.getMembers())) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }

        // Clears stale child views before the new adapter is installed.
        recyclerView.removeAllViews();

        if (!CollectionUtils.isEmpty(peopleResponse.getMembers())) {
            // Copies the members into a List<Object>, the type the carousel adapter takes.
            List<Object> listModels = new ArrayList<>();
            for (PeopleModel model : peopleResponse.getMembers()) {
                listModels.add(model);
            }
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Clears the recycled view pool so cards from an earlier adapter are not reused with
            // the new one.
            recyclerView.getRecycledViewPool().clear();

            CarouselRecyclerViewAdapter recyclerViewAdapter = new CarouselRecyclerViewAdapter(activity,
                    listModels, pageName, newsItemClickListener, position, sourcePage);
            recyclerView.setAdapter(recyclerViewAdapter);
        }

        // The see-all link is shown only once a non-empty result has been bound.
        seeAllTextView.setVisibility(View.VISIBLE);

        seeAllTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                Intent intent = new Intent(activity, PeopleDetailPageActivity.class);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                // The custom open and close animation is used only on devices without a notch.
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
    }


    private void startWorkOnNewThread() {
        Thread workerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadNearByPeopleCarouselList();
            }
        });
        workerThread.start();
    }

    /**
     * Unlike the other nearby sections, there is no -1 check here, so every bind starts a request.
     */
    public void bind(int position, int todays_batch_id) {
        this.position = position;
        startWorkOnNewThread();
    }

    /**
     * Builds and sends the request on the worker thread; the answer comes back through this
     * holder's listener methods.
     */
    public void loadNearByPeopleCarouselList() {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(Util.getNameValuePair("etag", "0"));
            params.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            params.add(Util.getNameValuePair("pagename", pageName));

            // The current nextBatchId goes into the URL, so repeated binds walk forward through
            // the batches.
            String url = Util.buildUrl("https://api.localnews.example/pvrest-2/restapi/dimlabels/localprofiles/batch/",
                    nextBatchId, params);

            ResponseHandler handler = new ResponseHandler(activity);
            handler.setClazz(PeopleResponse.class);
            handler.setListener(this);
            handler.setType(627);
            handler.makeRequest(url);
        } catch (Exception e) {
            // Request setup failures are only logged, and the carousel keeps its current content.
            Timber.e(e, "Exception fetching trending topics");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int id) {
        // Any error hides the section; the null check guards against views that have already been
        // unbound.
        if (mainLayout != null) {
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Object object, int id) {
        if (object == null) {
            return;
        }
        if (id == 627) {
            PeopleResponse peopleModelResponse = (PeopleResponse) object;
            // An empty batch returns before the cursor is updated, so the next bind asks for the
            // same batch again.
            if (peopleModelResponse == null || CollectionUtils.isEmpty(peopleModelResponse.getMembers())) {
                return;
            }
            eTag = peopleModelResponse.getEtag();
            // Saved before binding, so the next load starts from the batch the server returned.
            nextBatchId = peopleModelResponse.getNextBatchId();
            bindData(peopleModelResponse);
        }
    }
}
