/*
 * Drives a promotions carousel row inside a RecyclerView. The constructor hides the row, sizes the
 * pager from the screen width and attaches an empty PromotionsPagerAdapter. Each bind with a
 * usable ad position fetches the promo list on a new thread through ResponseHandler, sending the
 * page name and the last etag received. onResponse takes the list and the new etag from a
 * PromoList. It then either hides the row when nothing usable came back, or pushes the list into
 * the adapter, redraws the dot indicator and shows the row. A page change listener keeps
 * currentCirclePos and the dots in step with the visible card.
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
import com.sylalix.mobile.newspayu.Promo;
import com.sylalix.mobile.newspayu.PromoList;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class PromotionsRecyclerViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {

    @BindView(R.id.view_pager_root_layout)
    RelativeLayout viewPagerRootLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.dots_view)
    LinearLayout circleLayout;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    private Activity activity;
    private PromotionsPagerAdapter promotionsAdapter;
    /**
     * Index of the last selected page. It is passed to setCurrentItem during setup and reused when
     * a refreshed list redraws the dots.
     */
    private int currentCirclePos = 0;
    /**
     * Starts as "0" and is replaced by the etag of each PromoList response; the current value is
     * sent with the next request.
     */
    private String eTag = "0";
    private String pageName;

    /**
     * ButterKnife.bind must run first, because hiding, resizing and adapter setup all touch the
     * bound views.
     */
    public PromotionsRecyclerViewHolder(@NonNull View itemView, Activity activity, String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        mainLayout.setVisibility(View.GONE);
        resizeHeight();
        updateView();
    }

    private void displayView() {
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the indicator from scratch with one dot per adapter page. When night mode is 0, the
     * current page gets the unSelectedCircle style and the others get selectedCircle; any other
     * night mode swaps them. For example, with three pages, position 1 and night mode 0, the dots
     * come out as selected, unselected, selected.
     */
    private void drawViewPagerCircle(int position) {
        circleLayout.removeAllViews();
        for (int i = 0; i < promotionsAdapter.getCount(); i++) {
            if (position != i) {
                if (CountrySharedPreference.getInstance().getNightMode() == 0)
                    selectedCircle(i, 1);
                else
                    unSelectedCircle(i, 1);
            } else {
                if (CountrySharedPreference.getInstance().getNightMode() == 0)
                    unSelectedCircle(i, 1);
                else
                    selectedCircle(i, 1);
            }
        }
    }

    /**
     * Unlike onErrorResponse, this also hides the dot row.
     */
    private void hideView() {
        mainLayout.setVisibility(View.GONE);
        circleLayout.setVisibility(View.GONE);
    }

    /**
     * Reloads metrics from shared preferences only when the stored height is 0, then resizes only
     * if the width is positive; otherwise the layout keeps its XML height. The height is 20% of
     * the screen width in dp, converted to pixels. For example, a 360 dp screen at scale density
     * 3.0 gives 72 dp, which is 216 px.
     */
    private void resizeHeight() {
        DisplayUtils displayUtils = DisplayUtils.getInstance();

        // If measurements have not been obtained yet
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }
        // Check again
        if (displayUtils.getWidthPx() > 0) {
            double _20percent = 0.2;
            double width = displayUtils.getScreenWidthInDp()*_20percent; // Get the result in DP

            float ratio = displayUtils.getScaleDensity(); // Density to convert DP to pixels
            // And finally we have the required height
            int height = (int) ((float) width * ratio);

            // Now assign it to the frame layout using LayoutParams
            viewPagerRootLayout.getLayoutParams().height = height;
            viewPagerRootLayout.requestLayout();
        }
    }

    /**
     * A new Thread is created on every call, and loadFeed runs on it rather than on the calling
     * thread.
     */
    private void startWorkOnNewThread() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                loadFeed();
            }
        });

        thread.start();
    }

    /**
     * Installs an empty adapter so the pager has one before any data arrives. Clearing the
     * listeners before adding one leaves exactly one page change listener on the pager.
     */
    private void updateView() {
        try {
            List<Promo> result = new ArrayList<>();
            promotionsAdapter = new PromotionsPagerAdapter(activity, R.layout.promotion_card, pageName, result);
            viewPager.setAdapter(promotionsAdapter);
            viewPager.setCurrentItem(currentCirclePos);
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Redraws the dots for the new page, then records it so a later list refresh
                    // draws the same position.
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

    /**
     * Returns without fetching when adPos is -1; relativePos is not read.
     */
    public void bind(int relativePos, int adPos) {
        if (adPos == -1) {
            return;
        }
        startWorkOnNewThread();
    }

    /**
     * Builds the list URL from the page name and the current etag, then sends the request with
     * this holder as listener and PromoList as the parse target. The value 607 is the type tag
     * handed back to both callbacks. Exceptions are logged rather than rethrown, so the row keeps
     * its current visibility.
     */
    public void loadFeed() {
        try {
            List<NameValuePair> params = new ArrayList<>();
            String url;
            params.add(Util.getNameValuePair("pagename", pageName));
            params.add(Util.getNameValuePair("etag", eTag));
            url = Util.buildUrl("https://api.app-host.example/pvrest-2/restapi/promos/list", params);

            ResponseHandler httpHandler = new ResponseHandler(activity);
            httpHandler.setClazz(PromoList.class);
            httpHandler.setListener(this);
            httpHandler.setType(607);
            httpHandler.makeRequest(url);
        } catch (Exception ex) {
            Timber.e(ex, "Exception fetching promotion list");
        }
    }

    /**
     * A failed request hides the carousel but leaves the dot row's visibility as it was.
     */
    @Override
    public void onErrorResponse(VolleyError error, int type) {
        mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object object, int type) {
        // A null payload hides both the carousel and the dots.
        if (object == null) {
            hideView();
            return;
        }

        List<Promo> list = null;

        // Any object that is not a PromoList leaves list null, and bind then hides the row. The
        // etag changes only from a PromoList.
        if(object instanceof PromoList) {
            PromoList promoList = (PromoList) object;
            if (promoList != null) {
                list = promoList.getList();
                eTag = promoList.getEtag();
            }
        }

        bind(list);
    }

    /**
     * Dots are shown only for two or more promos. The adapter receives the new list before the
     * dots are drawn, because drawViewPagerCircle counts pages through the adapter.
     */
    private void bind(List<Promo> list) {
        if (CollectionUtils.isEmpty(list)) {
            hideView();
        } else {
            if (list.size() > 1) {
                circleLayout.setVisibility(View.VISIBLE);
            } else {
                circleLayout.setVisibility(View.GONE);
            }

            promotionsAdapter.setList(list);
            promotionsAdapter.notifyDataSetChanged();
            drawViewPagerCircle(currentCirclePos);
            displayView();
        }
    }

    /**
     * Builds a square dot sized by slider_circlewidth with the selected drawable. The first dot
     * uses the twodp left margin, and all others use slider_circlemargin on every side. The dot is
     * added only when flag is 1, which is what drawViewPagerCircle always passes.
     */
    public void selectedCircle(int pos, int flag) {
        ImageView imageParent = new ImageView(activity);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.slider_circlewidth),
                (int) activity.getResources().getDimension(R.dimen.slider_circlewidth));
        imgParams.setMargins((int) activity.getResources().getDimension(pos == 0 ? R.dimen.twodp : R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin));

        imageParent.setLayoutParams(imgParams);
        imageParent.setBackgroundResource(R.drawable.card_selected_circle);

        if (flag == 1)
        {
            circleLayout.addView(imageParent);
        }
    }

    /**
     * Uses the same size and margins as selectedCircle. A flag of 1 picks cricket_card_unselected
     * and adds the dot; any other flag picks unselect_circle but does not add it.
     */
    public void unSelectedCircle(int pos, int flag) {
        ImageView imageParent = new ImageView(activity);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.slider_circlewidth),
                (int) activity.getResources().getDimension(R.dimen.slider_circlewidth));
        imgParams.setMargins((int) activity.getResources().getDimension(pos == 0 ? R.dimen.twodp : R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin),
                (int) activity.getResources().getDimension(R.dimen.slider_circlemargin));
        imageParent.setLayoutParams(imgParams);
        if (flag == 1) {
            imageParent.setBackgroundResource(R.drawable.cricket_card_unselected);
        } else {
            imageParent.setBackgroundResource(R.drawable.unselect_circle);
        }
        if (flag == 1) {
            circleLayout.addView(imageParent);
        }
    }


    public List<NameValuePair> getParams() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public void navigate() {

    }
}
