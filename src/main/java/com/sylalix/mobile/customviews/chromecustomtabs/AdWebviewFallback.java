/*
 * Fallback for when a custom tab can't be used: it opens the URI in AdFeedBackWebViewActivity and
 * passes it as the "link" string extra.
 */
package com.sylalix.mobile.customviews.chromecustomtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sylalix.mobile.ads.pv.AdFeedBackWebViewActivity;
import com.sylalix.mobile.utils.Util;

public class AdWebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        // If this check fails, the method returns without opening the link.
        if (Util.isWebViewInstalled(activity)) {
            Intent i = new Intent(activity, AdFeedBackWebViewActivity.class);
            i.putExtra("link", uri.toString());
            activity.startActivity(i);
        }
    }
}
