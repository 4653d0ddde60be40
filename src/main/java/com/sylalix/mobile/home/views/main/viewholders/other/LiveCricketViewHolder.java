/*
 * Shows a horizontally paged strip of live cricket cards with a row of page dots and a sponsor
 * logo. The constructor finds the views and builds the pager adapter over the shared matches list.
 * bind(int, int) starts a background thread that requests live matches through ResponseHandler,
 * with this holder as the listener. onResponse stores the eTag and pushes the list through
 * bind(List), which updates the adapter and dots on the UI thread. When the response reports
 * service status, it also registers with CricketMatchOverviewHandler, whose onOverviewUpdate
 * refreshes the cards. currentCirclePos, matches and eTag are the state shared by these paths.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cricket.HomeCricketCard;
import com.sylalix.mobile.cricket.HomeCricketResponse;
import com.sylalix.mobile.cricket.LiveCricketCardAdapter;
import com.sylalix.mobile.cricket.handlers.CricketMatchOverviewHandler;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

public class LiveCricketViewHolder extends RecyclerView.ViewHolder implements CricketMatchOverviewHandler.Listener,ResponseHandler.ResponseHandlerListener {

    private LinearLayout mainLayout;
    private Activity activity;
    private String pageName;
    private ViewPager cricketCardViewpager;
    private LinearLayout circleLayout;
    private ImageView cricketSponserLogo;

    private LiveCricketCardAdapter liveCardAdapter;

    /**
     * Last selected page; it is restored when the adapter is set up and used when the dots are
     * redrawn.
     */
    private int currentCirclePos = 0;
    /**
     * Starts as an empty list handed to the adapter; setMatches later replaces the reference.
     */
    private List<HomeCricketCard> matches = new LinkedList<>();
    /**
     * Stays "0" until a response with matches stores the server value; onErrorResponse tests for
     * it.
     */
    private String eTag = "0";

    public LiveCricketViewHolder(@NonNull View itemView, Activity activity, String pageName) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        mainLayout = itemView.findViewById(R.id.main_layout);
        cricketCardViewpager = itemView.findViewById(R.id.vp_home_cricket_card);
        circleLayout = itemView.findViewById(R.id.tl_vp_cricket_card_dots);
        cricketSponserLogo = itemView.findViewById(R.id.company_logo);
        cricketSponserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.loadSponsorUrl(activity, pageName);
            }
        });
        // Runs after the findViewById calls because it uses the pager and the logo view.
        updateView();
    }

    /**
     * Rebuilds the dots from scratch, one per adapter page. With night mode 0 the current page
     * gets the unselected drawable and the others the selected one; otherwise it is the reverse.
     * For example, 3 pages at position 1 in night mode 0 give selected, unselected, selected.
     */
    private void drawViewPagerCircle(int position) {
        circleLayout.removeAllViews();
        int count = liveCardAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (position != i) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    selectedCircle(i, 1);
                } else {
                    unSelectedCircle(i, 1);
                }
            } else {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    unSelectedCircle(i, 1);
                } else {
                    selectedCircle(i, 1);
                }
            }
        }
    }

    /**
     * Each call starts a new thread, so repeated binds can issue overlapping requests.
     */
    private void startWorkOnNewThread() {
        new Thread(new Runnable() {
            public void run() {
                loadLiveMatches();
            }
        }).start();
    }

    /**
     * The logo URL comes from remote config, with a built-in default if the key has no value.
     */
    private void updateView() {

        String url = RemoteConfigHelper.getInstance().getConfigValue("0", "cricket_company_logo", "http://assets.feedhost.example/server_assets/espn.png");
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder).into(cricketSponserLogo);
        }
        try {
            // At this point the adapter receives the same list object that matches refers to.
            liveCardAdapter = new LiveCricketCardAdapter(activity, R.layout.live_cricket_card, "news_home_cricket_page", getMatches());
            cricketCardViewpager.setAdapter(liveCardAdapter);
            cricketCardViewpager.setCurrentItem(currentCirclePos);
            // Existing listeners are removed first, so only one listener redraws the dots.
            cricketCardViewpager.clearOnPageChangeListeners();
            cricketCardViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int arg0) {
                }

                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                public void onPageSelected(int position) {
                    drawViewPagerCircle(position);
                    currentCirclePos = position;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With visibility -1 and the section already visible the reload is skipped; any other call
     * fetches again. For example, bind(0, -1) on a visible section returns at once, while bind(0,
     * 0) starts a request.
     */
    public void bind(int position, int visibility) {
        if (visibility == -1 && mainLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        startWorkOnNewThread();
    }

    public List<HomeCricketCard> getMatches() {
        return matches;
    }

    /**
     * The request sends etag "0" and pagename "home-tab" as fixed values, not the stored eTag. Any
     * throwable is swallowed, so a failure here leaves the section unchanged.
     */
    public void loadLiveMatches() {
        try {
            // Build query parameters
            List<NameValuePair> params = new ArrayList<>();
            params.add(Util.getNameValuePair("etag", "0"));
            params.add(Util.getNameValuePair("pagename", "home-tab"));
            String urlStr = Util.buildUrl("https://api.feedhost.example/ndadrest/restapi/cricket/livematches/", params);
            ResponseHandler responseHandler = new ResponseHandler(activity);
            responseHandler.setClazz(HomeCricketResponse.class);
            responseHandler.setListener(this);
            responseHandler.setType(13);
            responseHandler.makeRequest(urlStr);

        } catch (Throwable e) {
            //ignore
        }
    }

    /**
     * Once a response has stored an eTag other than "0", later errors leave the section as it is.
     */
    @Override
    public void onErrorResponse(VolleyError arg0, int arg1) {
        if ("0".equals(eTag)) { // etag 0 means initial request so hide error view if error
            mainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list is ignored, so the current cards stay. Unlike bind(List), it updates the views
     * on the calling thread and does not redraw the dots.
     */
    @Override
    public void onOverviewUpdate(List<HomeCricketCard> overviews) {
        try {
            if (!CollectionUtils.isEmpty(overviews)) {
                setMatches(overviews);
                liveCardAdapter.setList(overviews);
                liveCardAdapter.notifyDataSetChanged();
                if (mainLayout.getVisibility() == View.GONE) {
                    mainLayout.setVisibility(View.VISIBLE);
                    circleLayout.setVisibility(View.VISIBLE);
                    cricketSponserLogo.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response or one with no matches returns early, so eTag stays as it was and no
     * overview handler is started.
     */
    @Override
    public void onResponse(Object response, int fromType) {


        if (response == null) {
            return;
        }
        HomeCricketResponse mResponse = (HomeCricketResponse) response;
        if (mResponse == null || CollectionUtils.isEmpty(mResponse.getMatches())) {
            return;
        }
        eTag = mResponse.getEtag();
        bind(mResponse.getMatches());
        // Every such response calls start and addListener again on the handler instance.
        if (mResponse.isServiceStatus()) {
            CricketMatchOverviewHandler matchHandler = CricketMatchOverviewHandler.getInstance(activity);
            matchHandler.start(pageName);
            matchHandler.addListener(this);
        }
    }

    public void onViewAttached() {
    }

    public void onViewRecycled() {

    }

    /**
     * Each dot is a square of slider_circlewidth. The first dot (pos 0) uses the twodp left margin
     * and the rest use slider_circlemargin. It is added only when isSlider is 1, which
     * drawViewPagerCircle always passes.
     */
    public void selectedCircle(int pos, int isSlider) {
        ImageView image = new ImageView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.slider_circlewidth), (int) activity.getResources().getDimension(R.dimen.slider_circlewidth));
        lp.setMargins((int) activity.getResources().getDimension((pos == 0) ? R.dimen.twodp : R.dimen.slider_circlemargin), (int) activity.getResources().getDimension(R.dimen.slider_circlemargin), (int) activity.getResources().getDimension(R.dimen.slider_circlemargin), (int) activity.getResources().getDimension(R.dimen.slider_circlemargin));
        image.setLayoutParams(lp);
        image.setBackgroundResource(R.drawable.card_selected_circle);
        if (isSlider == 1) {
            circleLayout.addView(image);
        }
    }

    public void setMatches(List<HomeCricketCard> matches) {
        this.matches = matches;
    }

    /**
     * Same size and margins as selectedCircle; isSlider picks the drawable, but the view is added
     * to the layout only when isSlider is 1.
     */
    public void unSelectedCircle(int pos, int isSlider) {
        ImageView image = new ImageView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.slider_circlewidth), (int) activity.getResources().getDimension(R.dimen.slider_circlewidth));
        lp.setMargins((int) activity.getResources().getDimension((pos == 0) ? R.dimen.twodp : R.dimen.slider_circlemargin), (int) activity.getResources().getDimension(R.dimen.slider_circlemargin), (int) activity.getResources().getDimension(R.dimen.slider_circlemargin), (int) activity.getResources().getDimension(R.dimen.slider_circlemargin));
        image.setLayoutParams(lp);
        if (isSlider == 1) {
            image.setBackgroundResource(R.drawable.cricket_card_unselected);
        } else {
            image.setBackgroundResource(R.drawable.unselect_circle);
        }
        if (isSlider == 1) {
            circleLayout.addView(image);
        }
    }

    /**
     * The work goes through runOnUiThread, so views are touched on the UI thread whatever thread
     * calls this. An empty list hides the whole section. A non-empty list replaces the data, shows
     * the section if it was hidden and redraws the dots at currentCirclePos.
     */
    public void bind(final List<HomeCricketCard> matches) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CollectionUtils.isEmpty(matches)) {
                    mainLayout.setVisibility(View.GONE);
                    circleLayout.setVisibility(View.GONE);
                    cricketSponserLogo.setVisibility(View.GONE);
                } else {
                    setMatches(matches);
                    liveCardAdapter.setList(matches);
                    liveCardAdapter.notifyDataSetChanged();
                    if (mainLayout.getVisibility() == View.GONE) {
                        mainLayout.setVisibility(View.VISIBLE);
                        circleLayout.setVisibility(View.VISIBLE);
                        cricketSponserLogo.setVisibility(View.VISIBLE);
                    }
                    drawViewPagerCircle(currentCirclePos);
                }
            }
        });
    }
}
