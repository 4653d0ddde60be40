/*
 * Fallback that opens the URI in CustomTabsWebViewActivity, passing it as the "link" extra, only
 * when Util.isWebViewInstalled returns true. Otherwise it does nothing.
 */
package com.sylalix.mobile.customviews.chromecustomtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sylalix.mobile.utils.Util;

public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Activity activity, Uri uri) {
        if (Util.isWebViewInstalled(activity)) {
            Intent i = new Intent(activity, CustomTabsWebViewActivity.class);
            i.putExtra("link", uri.toString());
            activity.startActivity(i);
        }
    }
}
