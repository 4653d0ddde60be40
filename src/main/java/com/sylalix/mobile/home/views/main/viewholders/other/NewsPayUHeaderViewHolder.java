/*
 * Shows a header card with two amounts and up to four links from a promo stats response. Each bind
 * calls the parent bind and then starts a new thread that builds the stats URL for the current
 * user and hands it to a ResponseHandler with this holder as listener. onResponse casts the result
 * to PromoHeaderResponse and fills the views. Each link opens its URL in a custom tab after
 * logging an analytics event.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PromoHeaderResponse;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class NewsPayUHeaderViewHolder extends PostViewHolder implements ResponseHandler.ResponseHandlerListener {

    @BindView(R.id.how_to_learn)
    TextView howToLearnView;
    @BindView(R.id.total_icons_count)
    TextView totalAmountView;
    @BindView(R.id.current_balance_icons_count)
    TextView pendingAmountView;
    @BindView(R.id.withdraw)
    TextView withdrawView;
    @BindView(R.id.dash_board_layout_card_view)
    CardView dashBoardView;
    @BindView(R.id.leader_board_layout_card_view)
    CardView leaderBoardView;
    /**
     * Holds the Activity given to the constructor. loadWebView casts it back to Activity.
     */
    private Context activity;

    public NewsPayUHeaderViewHolder(Activity activity, View itemView, String pageName) {
        super(itemView);
        this.activity = activity;
        // pageName is inherited. It is reused as the request's pagename parameter and as the
        // analytics origin.
        this.pageName = pageName;
        ButterKnife.bind(this, itemView);
    }

    private void bindData(PromoHeaderResponse response) {
        int totalAmount = response.getTotalAmount();
        int pendingAmount = response.getPendingAmount();
        if (!TextUtils.isEmpty(String.valueOf(totalAmount))) {
            totalAmountView.setText(String.valueOf(totalAmount));
        }
        if (!TextUtils.isEmpty(String.valueOf(pendingAmount))) {
            pendingAmountView.setText(String.valueOf(pendingAmount));
        }
        // Each of the four links is hidden when its URL is empty. The click handlers check the URL
        // again at click time before opening it.
        if (TextUtils.isEmpty(response.getHelpUrl())) {
            howToLearnView.setVisibility(View.GONE);
        } else {
            howToLearnView.setVisibility(View.VISIBLE);
        }
        howToLearnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(response.getHelpUrl())) {
                    // Every link passes the response's mobile number along with its URL to
                    // loadWebView.
                    loadWebView(response.getHelpUrl(), response.getMobileNumber());
                }
            }
        });
        if (TextUtils.isEmpty(response.getRedeemUrl())) {
            withdrawView.setVisibility(View.GONE);
        } else {
            withdrawView.setVisibility(View.VISIBLE);
        }
        withdrawView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(response.getRedeemUrl())) {
                    loadWebView(response.getRedeemUrl(), response.getMobileNumber());
                }
            }
        });

        if (TextUtils.isEmpty(response.getDashboardUrl())) {
            dashBoardView.setVisibility(View.GONE);
        } else {
            dashBoardView.setVisibility(View.VISIBLE);
        }
        dashBoardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(response.getDashboardUrl())) {
                    loadWebView(response.getDashboardUrl(), response.getMobileNumber());
                }
            }
        });

        if (TextUtils.isEmpty(response.getLeaderboardUrl())) {
            leaderBoardView.setVisibility(View.GONE);
        } else {
            leaderBoardView.setVisibility(View.VISIBLE);
        }
        leaderBoardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(response.getLeaderboardUrl())) {
                    loadWebView(response.getLeaderboardUrl(), response.getMobileNumber());
                }
            }
        });
    }

    private void loadWebView(String url, String mobileNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("custom_tab_web_detail"), bundle);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // The final URL is built by Utils.deriveWebviewUrl from the link and the mobile number.
        // WebviewFallback is supplied for when a custom tab cannot be opened.
        CustomTabActivityHelper.openCustomTab((Activity) activity, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(url, mobileNumber)), new WebviewFallback());
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestId) {

    }

    @Override
    public void onResponse(Object response, int uniqueId) {
        // A null response leaves the views untouched. Any other object is cast to
        // PromoHeaderResponse, matching the class set on the handler in loadHeaderPromos.
        if (response == null) {
            return;
        }
        PromoHeaderResponse promoResponse = (PromoHeaderResponse) response;
        if (promoResponse != null) {
            bindData(promoResponse);
        }
    }

    @Override
    public void bind(Activity activity, CommunityPost post, int type, Map<String, String> contentParams) {
        super.bind(activity, post, type, contentParams);
        // A fresh thread and request start on every bind, so rebinding the holder triggers a new
        // fetch.
        startWorkOnNewThread();
    }

    private void startWorkOnNewThread() {
        new Thread(new Runnable() {
            public void run() {
                loadHeaderPromos();
            }
        }).start();
    }

    public void loadHeaderPromos() {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(Util.getNameValuePair("pagename", pageName));
            // The current user id is placed in the URL path, and pagename goes in the query.
            String url = Util.buildUrl("https://api.vendor.example/pvrest-2/restapi/payu/member/"
                    + AppContext.getCurrentUserId() + "/overallstats", params);
            ResponseHandler responseHandler = new ResponseHandler(activity);
            responseHandler.setClazz(PromoHeaderResponse.class);
            responseHandler.setListener(this);
            // Request type 609 is set on the handler before makeRequest.
            responseHandler.setType(609);
            responseHandler.makeRequest(url);
        } catch (Exception e) {
            Timber.e(e, "Exception fetching payu overall stats");
        }
    }
}
