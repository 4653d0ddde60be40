/*
 * Shows a titled carousel of discover cards loaded from a remote endpoint. `bind` stores the
 * position and A/B data, then starts a background thread that sends a `ResponseHandler` request
 * tagged 647. The handler calls back `onResponse` or `onErrorResponse` on this holder.
 * `onResponse` passes a `DiscoverCarouselData` to `bindListView`, which drops entries without an
 * id, hands the kept ids to the base class `bind`, chooses a layout manager and installs a
 * `CarouselRecyclerViewAdapter`. A null or empty result, or a failure while binding, hides the
 * header and reports the position to the listener so the host can remove the row.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.DiscoverCarouselData;
import com.sylalix.mobile.community.model.DiscoverCarouselModel;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class DiscoverCarouselViewHolder extends BaseDiscoverCarouselViewHolder implements ResponseHandler.ResponseHandlerListener {
    /**
     * Number of rows in the horizontal grid. It is also the item count that must be exceeded
     * before the grid replaces a vertical list.
     */
    private static final int LANDSCAPE_SPAN_COUNT = 3;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_head)
    LinearLayout mainLayout;
    @BindView(R.id.tv_title)
    TextView titleView;

    private Activity activity;
    private String pageName;
    private String sourcePage;
    private FragmentType fragmentType;
    private int position;
    /**
     * Optional. `setOnErrorView` calls it with the stored position when the carousel has nothing
     * to show.
     */
    private DiscoverCarouselViewListener discoverCarouselViewListener;

    public interface DiscoverCarouselViewListener {
        void notifyDiscoverCarouselRemoved(int pos);
    }

    /**
     * Only binds views and stores collaborators. `position` and `abData` stay unset until
     * `bind(int, Map)` is called.
     */
    public DiscoverCarouselViewHolder(Activity activity, View itemView, String pageName, FragmentType fragmentType, String sourcePage, DiscoverCarouselViewListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.fragmentType = fragmentType;
        this.discoverCarouselViewListener = listener;
    }

    private void bindListView(final DiscoverCarouselData response) {
        // A null or empty list means there is nothing to show, so the row is hidden and its
        // removal is reported.
        if (response.getList() == null || CollectionUtils.isEmpty(response.getList())) {
            setOnErrorView();
            return;
        } else {
            // A recycled holder may have been hidden by an earlier failed bind, so visibility is
            // restored here.
            if (mainLayout.getVisibility() == View.GONE)
                mainLayout.setVisibility(View.VISIBLE);
            // With no title, any text from an earlier bind stays in place.
            if (response.getTitle() != null) {
                titleView.setText(response.getTitle());
            }
            recyclerView.removeAllViews();
            if (!CollectionUtils.isEmpty(response.getList())) {
                ArrayList<String> urs = new ArrayList<>();
                List<Object> chunkItemList = new ArrayList<>();
                try {
                    // Skips null entries and entries whose id is null or empty. Kept items and
                    // their ids are added in the same order, so `urs[i]` is the id of
                    // `chunkItemList[i]`.
                    for (DiscoverCarouselModel chunkItem : response.getList()) {
                        if (chunkItem != null && chunkItem.getId() != null && !chunkItem.getId().isEmpty()) {
                            chunkItemList.add(chunkItem);
                            urs.add(chunkItem.getId());
                        }
                    }
                } catch (Exception e) {
                    setOnErrorView();
                    return;
                }
                // `urs` holds only the kept ids. `abData` is the inherited field set in `bind`.
                super.bind(activity, response, position, abData, pageName, sourcePage, urs);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                // On the community page in single-item mode, more than 3 items (for example 7) go
                // into a horizontal grid of 3 rows, and 3 or fewer stack vertically. Everywhere
                // else a single horizontal row is used.
                if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                    GridLayoutManager gridLayoutManager;
                    if (chunkItemList.size() > LANDSCAPE_SPAN_COUNT) {
                        gridLayoutManager = new GridLayoutManager(activity, LANDSCAPE_SPAN_COUNT, RecyclerView.HORIZONTAL, false);
                        recyclerView.setLayoutManager(gridLayoutManager);
                    } else {
                        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                        recyclerView.setLayoutManager(manager);
                    }
                } else {
                    LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                    recyclerView.setLayoutManager(manager);
                }
                // Cleared before the adapter is swapped so views cached for the previous adapter
                // are not reused.
                recyclerView.getRecycledViewPool().clear();
                // This carousel passes no item click listener to the adapter.
                recyclerView.setAdapter(new CarouselRecyclerViewAdapter(activity, chunkItemList, pageName, null, position, sourcePage));
            }
        }
    }

    private void loadDiscoverCarousalData() {
        try {
            // The response class comes from `Util.getResponseType` for this url. Type 647 is the
            // tag `onResponse` checks before binding.
            String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/v3/discover/cards");
            ResponseHandler responseHandler = new ResponseHandler(activity);
            responseHandler.setClazz(Util.getResponseType(url));
            responseHandler.setListener(this);
            responseHandler.setType(647);
            responseHandler.makeRequest(url);
        } catch (final Exception e) {
            Timber.e(e, "Exception fetching trending Videos");
        }
    }

    /**
     * Null-checks `mainLayout` before hiding it. Then it asks the host, through the listener, to
     * remove the row at the stored position.
     */
    private void setOnErrorView() {
        if (mainLayout != null)
            mainLayout.setVisibility(View.GONE);
        if (discoverCarouselViewListener != null) {
            discoverCarouselViewListener.notifyDiscoverCarouselRemoved(this.position);
        }
    }

    private void startWorkOnNewThread() {
        // The request is set up off the main thread. Results arrive through the `ResponseHandler`
        // callbacks.
        new Thread(() -> loadDiscoverCarousalData()).start();
    }

    /**
     * Called by the adapter. Each call records the new position and sends a fresh request.
     */
    public void bind(int position, Map<String, String> abData) {
        this.position = position;
        this.abData = abData;
        startWorkOnNewThread();
    }

    @Override
    public void onErrorResponse(VolleyError error, int apiType) {
        setOnErrorView();
    }

    /**
     * Only a `DiscoverCarouselData` tagged 647 is bound. Other types or tags are ignored without
     * hiding anything. A null response or an exception while binding shows the error view.
     */
    @Override
    public void onResponse(Object response, int apiType) {
        if (response == null) {
            setOnErrorView();
            return;
        }
        try {
            if (apiType == 647 && response instanceof DiscoverCarouselData) {
                bindListView((DiscoverCarouselData) response);
            }
        } catch (Exception e) {
            setOnErrorView();
        }
    }
}
