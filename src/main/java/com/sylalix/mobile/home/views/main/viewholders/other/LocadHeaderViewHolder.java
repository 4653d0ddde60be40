/*
 * Header row for community posts that adds three links to the base PostViewHolder binding. bind
 * runs the base binding first and then attaches handlers. The dashboard and help links each open a
 * URL in a custom tab, passing a WebviewFallback, while "my posts" starts MemberPostsActivity for
 * the current user. Each handler first logs an analytics event carrying pageName as "origin".
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.profile.questions.MemberPostsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Map;

public class LocadHeaderViewHolder extends PostViewHolder {

    @BindView(R.id.reporter_dashboard)
    TextView reporterDashBoardView;
    @BindView(R.id.my_posts)
    TextView myPostsTextView;
    @BindView(R.id.help)
    TextView helpTextView;

    /**
     * Holds the Activity passed to the constructor; every handler casts it back to Activity.
     */
    private Context mContext;

    public LocadHeaderViewHolder(Activity activity, View view, String pageName) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = activity;
        // pageName is inherited from PostViewHolder, and the handlers read it as the analytics
        // origin.
        this.pageName = pageName;
    }

    /**
     * The listeners are set again on every bind, after the base binding.
     */
    @Override
    public void bind(Activity activity, CommunityPost post, int listenerId, Map<String, String> originalObjects) {
        super.bind(activity, post, listenerId, originalObjects);
        reporterDashBoardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDashboard();
            }
        });
        myPostsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMyPosts();
            }
        });
        helpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHelp();
            }
        });
    }

    /**
     * Logs "trk_web_detail" and opens the reporter dashboard URL, after passing it through
     * deriveWebviewUrl, in a default custom tab.
     */
    private void loadDashboard() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent("trk_web_detail", bundle);
        CustomTabsIntent.Builder customTabIntent = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = customTabIntent.build();
        CustomTabActivityHelper.openCustomTab((Activity) mContext, customTabsIntent,
                Uri.parse(Utils.deriveWebviewUrl(Util.getReporterDashboardUrl(), null)),
                new WebviewFallback());
    }

    /**
     * Uses the same event name as the dashboard, but the three-argument deriveWebviewUrl also
     * receives pageName.
     */
    private void loadHelp() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent("trk_web_detail", bundle);
        CustomTabsIntent.Builder customTabIntent = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = customTabIntent.build();
        CustomTabActivityHelper.openCustomTab((Activity) mContext, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(Util.getHowToEarnUrl(), null, pageName)), new WebviewFallback());
    }

    /**
     * The event name comes from AnalyticsUtil.getEventName("posts"). The intent carries
     * "member.id" and "origin_previous" extras.
     */
    private void loadMyPosts() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("posts"), bundle);
        Intent intent = new Intent(mContext, MemberPostsActivity.class);
        // The posts listed are those of the id from AppContext.getCurrentUserId().
        intent.putExtra("member.id", AppContext.getCurrentUserId());
        intent.putExtra("origin_previous", pageName);
        ((Activity)mContext).startActivity(intent);
        // overridePendingTransition must follow startActivity directly to apply to this launch,
        // and it is skipped on devices that Util.isNotchDevice reports.
        if (!Util.isNotchDevice((Activity) mContext)) {
            ((Activity) mContext).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }
}
