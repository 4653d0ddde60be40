/*
 * Shows an auto-sliding strip of spaces inside a RecyclerView row. bind starts a background thread
 * that runs loadSpaceSlider, which requests a batch of spaces through ResponseHandler with this
 * holder as the listener. onResponse keeps the returned etag and next batch id for the next
 * request and hands the list to bindData. bindData hides the row when the list is empty; otherwise
 * it installs a SpaceInfiniteSlideAdapter and, for more than one item, wires up the page
 * indicator. A failed request hides the row through onErrorResponse.
 */
package com.sylalix.mobile.space;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.autoslide.LoopingViewPager;
import com.sylalix.mobile.autoslide.indicator.CustomShapePagerIndicator;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.space.model.SpaceListResponse;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class SpaceSliderViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {
    private static final String BATCH_URL = "https://api.newsapp.example/pvrest-2/restapi/v3/spaces/list/batch/";
    private final OnNewsItemClickListener newsItemClickListener;
    private int position;
    @BindView(R.id.viewPager)
    LoopingViewPager loopingViewPager;
    @BindView(R.id.indicator)
    CustomShapePagerIndicator customShapePagerIndicator;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    /**
     * This is paging state sent with each request. Both values start at "0" and are replaced only
     * by a response that holds at least one space.
     */
    private String nextBatchId = "0";
    private String eTag = "0";
    private Activity baseActivity;
    private String pageName;

    public SpaceSliderViewHolder(Activity baseActivity, View v, String pageName, OnNewsItemClickListener newsItemClickListener) {
        super(v);
        ButterKnife.bind(this, v);
        this.baseActivity = baseActivity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
    }

    private void bindData(SpaceListResponse spaceListResponse) {
        // An empty list collapses the row with GONE. The else branch restores visibility when an
        // earlier error had hidden the row.
        if (CollectionUtils.isEmpty(spaceListResponse.getList())) {
            mainLayout.setVisibility(View.GONE);
            return;
        } else if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
        if (!CollectionUtils.isEmpty(spaceListResponse.getList())) {
            // The pager loops and auto-slides, and the indicator is set up, only when there are
            // two or more spaces. A single space gets a non-looping adapter and no indicator
            // wiring.
            if (spaceListResponse.getList().size() > 1) {
                // The gap from the server is in seconds and is converted to milliseconds, with 0
                // meaning the 5000 ms default; for example, a gap of 3 gives 3000 ms.
                loopingViewPager.setInterval(spaceListResponse.getTimeGap() == 0 ? 5000 : spaceListResponse.getTimeGap() * 1000);
                loopingViewPager.setAdapter(new SpaceInfiniteSlideAdapter(baseActivity, spaceListResponse.getList(), true, pageName));
                // The selected dot is a dimen_7 square ImageView with slider_circlemargin on all
                // four sides, drawn with the selected circle background.
                customShapePagerIndicator.setHighlighterViewDelegate(new Function1<FrameLayout, View>() {
                    @Override
                    public View invoke(FrameLayout frameLayout) {
                        View itemView = new ImageView(baseActivity);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) baseActivity.getResources().getDimension(R.dimen.dimen_7), (int) baseActivity.getResources().getDimension(R.dimen.dimen_7));
                        layoutParams.setMargins((int) baseActivity.getResources().getDimension(R.dimen.slider_circlemargin), (int) baseActivity.getResources().getDimension(R.dimen.slider_circlemargin), (int) baseActivity.getResources().getDimension(R.dimen.slider_circlemargin), (int) baseActivity.getResources().getDimension(R.dimen.slider_circlemargin));
                        itemView.setLayoutParams(layoutParams);
                        itemView.setBackgroundResource(R.drawable.space_card_selected_circle);
                        return itemView;
                    }
                });
                // Unselected dots have the same size and margins as the selected one, but use the
                // unselected circle at 40 percent opacity.
                customShapePagerIndicator.setUnselectedViewDelegate(new Function1<LinearLayout, View>() {
                    @Override
                    public View invoke(LinearLayout frameLayout) {
                        View itemView = new ImageView(baseActivity);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) baseActivity.getResources().getDimension(R.dimen.dimen_7), (int) baseActivity.getResources().getDimension(R.dimen.dimen_7));
                        layoutParams.setMargins((int) baseActivity.getResources().getDimension(R.dimen.slider_circlemargin), (int) baseActivity.getResources().getDimension(R.dimen.slider_circlemargin), (int) baseActivity.getResources().getDimension(R.dimen.slider_circlemargin), (int) baseActivity.getResources().getDimension(R.dimen.slider_circlemargin));
                        itemView.setLayoutParams(layoutParams);
                        itemView.setBackgroundResource(R.drawable.space_unselect_circle);
                        itemView.setAlpha(0.4f);
                        return itemView;
                    }
                });
                // Forwards the pager's scroll position and progress to the indicator so that the
                // highlighted dot follows the pager's movement.
                loopingViewPager.setOnIndicatorProgress(new Function2<Integer, Float, Unit>() {
                    @Override
                    public Unit invoke(Integer selectingPosition, Float progress) {
                        customShapePagerIndicator.onPageScrolled(selectingPosition, progress);
                        return Unit.INSTANCE;
                    }
                });
                // The dot count is read from the pager after the adapter above has been installed.
                customShapePagerIndicator.updateIndicatorCounts(loopingViewPager.getIndicatorCount());
            } else {
                loopingViewPager.setAdapter(new SpaceInfiniteSlideAdapter(baseActivity, spaceListResponse.getList(),false, pageName));
            }
        }
    }


    /**
     * Runs the request setup off the calling thread. Each call to bind starts a new thread, so
     * rebinding the holder sends another request.
     */
    private void startWorkOnNewThread() {
        new Thread(
                new Runnable() {
                    public void run() {
                        loadSpaceSlider();
                    }
                }
        ).start();
    }

    public void bind(int position, int viewType) {
        this.position = position;
        startWorkOnNewThread();
    }


    public void loadSpaceSlider() {
        try {
            String currentPage = BATCH_URL;

            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(Util.getNameValuePair("etag", eTag));
            parameters.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            parameters.add(Util.getNameValuePair("pagename", pageName));

            // The current nextBatchId and the etag, user id and page name parameters are passed to
            // Util.buildUrl. Each request therefore carries the paging state saved by the last
            // successful response.
            String url = Util.buildUrl(currentPage, nextBatchId, parameters);
            // A new ResponseHandler is made for each call. It is given the class to parse into and
            // reports back to this holder with the type set below.
            ResponseHandler responseHandler = new ResponseHandler(baseActivity);
            responseHandler.setClazz(SpaceListResponse.class);
            responseHandler.setListener(this);
            // request type of the spaces batch call
            responseHandler.setType(636);
            responseHandler.makeRequest(url);
        } catch (Exception e) {

            // Any failure while building or starting the request is only logged, and the row is
            // left as it was.
            Timber.e(e, "Exception fetching discover keyword locations");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        // Any request error hides the whole row.
        if (mainLayout != null) {
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Object object, int type) {
        if (object == null) {
            return;
        }
        // Only responses of type 636, the type set in loadSpaceSlider, are handled; all other
        // types are ignored.
        switch (type) {
            case 636:
                SpaceListResponse spaceListResponse = (SpaceListResponse) object;
                // An empty list leaves the saved etag, the batch id and the row unchanged.
                if (spaceListResponse != null && !CollectionUtils.isEmpty(spaceListResponse.getList())) {
                    eTag = spaceListResponse.getEtag();
                    nextBatchId = spaceListResponse.getNextBatchId();
                    bindData(spaceListResponse);
                }
                break;
        }
    }
}
