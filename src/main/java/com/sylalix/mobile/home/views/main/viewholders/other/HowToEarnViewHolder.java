/*
 * Post card whose "how to earn" card opens a web page in a Chrome Custom Tab. The page name is
 * stored in the inherited field before views are bound, and the URL is built at tap time from
 * Util's how-to-earn address and that page name, with WebviewFallback handed to the helper.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Map;

public class HowToEarnViewHolder extends PostViewHolder {
    @BindView(R.id.how_to_earn_layout_card_view)
    CardView howToEarnView;


    /**
     * The activity argument is not stored; bind receives the activity again and the click listener
     * captures that one.
     */
    public HowToEarnViewHolder(final Activity activity, View itemView, String pageName) {
        super(itemView);
        this.pageName = pageName;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final Activity activity, CommunityPost post, int position, final Map<String, String> extras) {
        super.bind(activity, post, position, extras);
        howToEarnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .build();
                CustomTabActivityHelper.openCustomTab(activity, customTabsIntent,
                        Uri.parse(Utils.deriveWebviewUrl(Util.getHowToEarnUrl(), null, pageName)),
                        new WebviewFallback());
            }
        });
    }
}
