/*
 * Starts ReferAndEarnActivity with the extras a refer-earn promo card gives, taps "How to earn",
 * and expects CustomTabsWebViewActivity to be started next. Unlike the other cases here, it runs
 * under AppTestRunner and does not call AppProcess.startProviders().
 */
package com.sylalix.mobile.newspayu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.AppTestRunner;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabsWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.BackendServer;

@RunWith(AppTestRunner.class)
public class ReferAndEarnActivityTest {

    @Test
    public void howToEarnOpensItsPage() throws Exception {
        BackendServer.shared();
        // as a refer-earn promo card starts it
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("key.title", "Refer and earn")
                .putExtra("help.url", "https://app.localfeed.example/help/refer").putExtra("type", "refer-earn");
        Activity page = Robolectric.buildActivity(ReferAndEarnActivity.class, intent).setup().visible().get();
        AppProcess.tap(page.getWindow().getDecorView(), "How to earn");
        // The started activity is read from the page's own shadow, and only its class is checked,
        // not the help.url it was given.
        Intent opened = AppProcess.await(() -> shadowOf(page).getNextStartedActivity());
        assertEquals(CustomTabsWebViewActivity.class.getName(), opened.getComponent().getClassName());
    }
}
