/*
 * Adds one click action to a post-style header card: bind() first runs the inherited
 * PostViewHolder binding, then makes the experts card open a follow-experts web page in a custom
 * tab. The page URL is built from a configured base URL and the page name given at construction,
 * and a WebviewFallback is supplied for the custom-tab helper to use.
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

public class ExpertsHeaderViewHolder extends PostViewHolder {

    @BindView(R.id.experts_layout_card_view)
    CardView expertsCardView;

    public ExpertsHeaderViewHolder(Activity activity, View itemView, String pageName) {
        super(itemView);
        // pageName is not declared in this class; it is set here so the click handler can read it
        // later.
        this.pageName = pageName;
        ButterKnife.bind(this, itemView);

    }
    @Override
    public void bind(final Activity activity, CommunityPost post, int position, Map<String,String> trackingParams) {
        // The parent binding runs first. The click listener is set on every bind, replacing the
        // previous one.
        super.bind(activity, post, position, trackingParams);

        expertsCardView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();
                // The URL comes from Util.getFollowExpertsUrl(), passed through
                // Utils.deriveWebviewUrl with a null middle argument and the holder's pageName.
                CustomTabActivityHelper.openCustomTab(activity, customTabsIntent,
                        Uri.parse(Utils.deriveWebviewUrl(Util.getFollowExpertsUrl(), null, pageName)),
                            new WebviewFallback());
            }
        });

    }
}
