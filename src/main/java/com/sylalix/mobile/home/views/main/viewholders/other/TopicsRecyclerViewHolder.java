/*
 * Fetches a list of communities from the network and shows them as a swipeable promotion pager
 * with page-indicator dots. The constructor hides the section, sets the pager height and installs
 * an empty TopicsPagerAdapter. bind then starts a background thread that calls loadFeed, and
 * ResponseHandler reports back to this holder through onResponse or onErrorResponse. onResponse
 * stores the returned etag for the next request and passes the list to the private bind, which
 * swaps the adapter's list, redraws the dots and shows the section. The selected page index and
 * the etag persist across loads.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.community.model.CommunityResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class TopicsRecyclerViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.dots_view)
    LinearLayout circleLayout;
    @BindView(R.id.view_pager_root_layout)
    RelativeLayout viewPagerRootLayout;
    private Activity activity;
    private TopicsPagerAdapter topicsPagerAdapter;
    /**
     * This is the index of the last selected page. It is kept across reloads, so the dots are
     * redrawn at the same page after new data is bound.
     */
    private int currentCirclePos = 0;
    private String pageName;
    /**
     * This is sent as the etag query parameter; it starts at "0" and is replaced by the etag of
     * each CommunityResponse.
     */
    private String eTag = "0";

    public TopicsRecyclerViewHolder(@NonNull View itemView, Activity activity, String origin) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = origin;
        // The section stays hidden until a response with at least one community arrives.
        mainLayout.setVisibility(View.GONE);
        resizeHeight();
        updateView();

    }

    private void updateView() {
        try {
            ArrayList<Community> communityList = new ArrayList<>();
            topicsPagerAdapter = new TopicsPagerAdapter(activity, R.layout.promotion_card, pageName, communityList);
            viewPager.setAdapter(topicsPagerAdapter);
            viewPager.setCurrentItem(currentCirclePos);
            // Earlier page listeners are cleared, so only this one updates the dots and the saved
            // index.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {

                    drawViewPagerCircle(i);
                    currentCirclePos = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resizeHeight() {
        DisplayUtils display = DisplayUtils.getInstance();
        // A zero height means DisplayUtils has not been filled yet, so it is reloaded from shared
        // preferences before the width is read.
        if (display.getHeightPx() == 0) {
            display.RefillFromSharedPreferences();
        }
        float px;
        if (display.getWidthPx() > 0) {
            // The height is a fifth of the screen width in dp, scaled to pixels: a 360 dp wide
            // screen with scale density 3 gives 72 × 3 = 216 px. If the width is still zero, the
            // layout height is left unchanged.
            px = (float) (DisplayUtils.getInstance().getScreenWidthInDp() * .2);
            px = px * DisplayUtils.getInstance().getScaleDensity();
            int dp = (int) px;
            viewPagerRootLayout.getLayoutParams().height = dp;
            viewPagerRootLayout.requestLayout();
        }
    }

    // redraws the page indicator dots for the given page
    private void drawViewPagerCircle(int currentpos) {
        // One dot is added per adapter page after the old ones are cleared. With night mode 0, the
        // current page is drawn with unSelectedCircle and the others with selectedCircle; any
        // other night mode value reverses this. For three pages, current page 1 and night mode 1,
        // the dots are unselected, selected, unselected. If the index is not below getCount, no
        // dot is drawn as current.
        circleLayout.removeAllViews();
        for (int i = 0; i < topicsPagerAdapter.getCount(); i++) {

            if (currentpos == i) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    unSelectedCircle(i, 1);
                } else {
                    selectedCircle(i, 1);
                }
            } else {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    selectedCircle(i, 1);
                } else {
                    unSelectedCircle(i, 1);
                }
            }
        }
    }

    private void displayView(){

        mainLayout.setVisibility(View.VISIBLE);

    }

    /**
     * The dots are hidden together with the section. displayView shows only the main layout,
     * because the private bind sets dot visibility itself.
     */
    private void hideView(){
        mainLayout.setVisibility(View.GONE);
        circleLayout.setVisibility(View.GONE);
    }

    //call start work on new thread in bind method
    public void bind(int type, int position) {
        // -1 is RecyclerView's no-position value, so no request is made.
        if(position == -1) {
            return;
        }
        startWorkOnNewThread();
    }

    private void startWorkOnNewThread() {

        // Each call starts a new thread that runs loadFeed, so every bind issues its own request.
        new Thread(new Runnable() {
            public void run() {
                loadFeed();
            }
        }).start();
    }

    private void bind(List<Community> list){
        if(CollectionUtils.isEmpty(list)){
            hideView();
        } else {
            // Dots are shown only when there are two or more communities.
            if(list.size()>1){
                circleLayout.setVisibility(View.VISIBLE);
            } else {
                circleLayout.setVisibility(View.GONE);
            }
            // setList must come before drawViewPagerCircle, which draws one dot per getCount.
            // notifyDataSetChanged makes the pager rebuild its pages from the new list.
            topicsPagerAdapter.setList(list);
            topicsPagerAdapter.notifyDataSetChanged();
            drawViewPagerCircle(currentCirclePos);
            displayView();
        }
    }


    public void loadFeed() {
        try {
            List<NameValuePair>  params = new ArrayList<>();
            // The page name and the current etag are added to the query string through
            // Util.buildUrl.
            params.add(Util.getNameValuePair("pagename", pageName));
            params.add(Util.getNameValuePair("etag", eTag));
            String url = "https://api.feedservice.example/rest-2/restapi/community/industries";
            url = Util.buildUrl(url, params);
            // This holder is registered as the listener, so results arrive in onResponse or
            // onErrorResponse.
            ResponseHandler responseHandler = new ResponseHandler(activity);
            responseHandler.setClazz(CommunityResponse.class);
            responseHandler.setListener(this);
            responseHandler.setType(619);
            responseHandler.makeRequest(url);
        } catch (Exception exception) {
            // A failure while building or sending the request is only logged, and the section
            // keeps its current visibility.
            Timber.e(exception, "Exception fetching promotion list");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        // Only the main layout is hidden; the dot row keeps its visibility.
        mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object data, int type) {
        if (data == null) {
            hideView();
            return;
        }

        List<Community> list = null;

        // Any other data type leaves list null, and the private bind then hides the section just
        // as it does for an empty list.
        if (data instanceof CommunityResponse) {
            CommunityResponse communityResponse = (CommunityResponse) data;
            if (communityResponse != null) {
                list = communityResponse.getList();
                // The etag is replaced even when the list is empty, so the next request sends the
                // newest value.
                eTag = communityResponse.getEtag();
            }
        }
        bind(list);
    }


    /**
     * Builds one square dot of size slider_circlewidth. The first dot gets the twodp left margin
     * and the rest get slider_circlemargin, with slider_circlemargin on the other sides. The dot
     * is added to the row only when val is 1, which every caller here passes.
     */
    public void selectedCircle(int i, int val) {
        ImageView img = new ImageView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.slider_circlewidth),
                (int) activity.getResources().getDimension(R.dimen.slider_circlewidth));

        layoutParams.setMargins((int) activity.getResources().getDimension(
                i == 0 ? R.dimen.twodp : R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(
                        R.dimen.slider_circlemargin), (int) activity.getResources()
                        .getDimension(R.dimen.slider_circlemargin)
        );
        img.setLayoutParams(layoutParams);
        img.setBackgroundResource((R.drawable.card_selected_circle));
        if (val == 1) {
            circleLayout.addView(img);
        }
    }

    public void unSelectedCircle(int i, int val) {

        ImageView img = new ImageView(activity);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.slider_circlewidth),
                (int) activity.getResources().getDimension(R.dimen.slider_circlewidth));

        layoutParams.setMargins((int) activity.getResources().getDimension(
                i == 0 ? R.dimen.twodp : R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(
                        R.dimen.slider_circlemargin), (int) activity.getResources()
                        .getDimension(R.dimen.slider_circlemargin)
        );
        img.setLayoutParams(layoutParams);
        // With val 1 the dot uses cricket_card_unselected and is added; any other val picks
        // unselect_circle and leaves the dot unattached.
        if (val == 1) {
            img.setBackgroundResource((R.drawable.cricket_card_unselected));
        } else {
            img.setBackgroundResource((R.drawable.unselect_circle));
        }
        if (val == 1)
            circleLayout.addView(img);
    }

    public String getUrl() {
        return null;
    }

    public List<NameValuePair> getParams() {
        return null;
    }

    public void navigate() {

    }
}
