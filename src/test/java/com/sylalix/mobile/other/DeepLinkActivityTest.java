/*
 * Sends view intents for post and location links into DeepLinkActivity and checks which activity
 * it starts, with which extras. With a place stored, a post link starts NewsDetailActivity with
 * the post id, and that page loads the post's text into its WebView. A location link starts
 * CommunityLocationActivity, which lists the linked place's posts rather than those of the stored
 * place. A post link in a case that stores no place goes to InitialsScreensActivity, carrying the
 * link as a pending RedirectionActivity. The last case stores a partner wakeup config and collects
 * started services to check that the installed partner is woken.
 */
package com.sylalix.mobile.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.languages.InitialsScreensActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.RedirectionActivity;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    @Before
    public void startProcess() throws Exception {
        // Runs before every case so each starts with the providers up; each case still calls
        // BackendServer.shared() itself.
        AppProcess.startProviders();
    }

    @Test
    public void postLinkOpensThatPost() throws Exception {
        BackendServer.shared();
        CommunityLocation location = new CommunityLocation();
        location.setId("100");
        // Storing a place lets the link go straight to the post's page; the onboarding case, which
        // stores none, is sent to the initial screens instead.
        UserSharedPref.getInstance().putSelectedCommunities(Collections.singletonList(location));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.feedhub.example/post/9001"));
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent queued, so the next line can take it; the wait's result is
        // ignored, and assertNotNull reports a link that started nothing.
        UiWait.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id "9001" comes from the last path segment of the link.
        assertEquals("9001", next.getStringExtra("post.id"));

        // the link carries the post's id only: its page fetches the post and shows its text
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        WebView article = detail.findViewById(R.id.webview_container);
        assertNotNull(article);
        // The body is loaded with loadDataWithBaseURL, so its text is read from the WebView
        // shadow's last such call rather than from views.
        assertTrue(UiWait.waitUntil(() -> shadowOf(article).getLastLoadDataWithBaseURL() != null));
        assertEquals("Feeder buses now run every ten minutes between the metro station and the railway station.",
                shadowOf(article).getLastLoadDataWithBaseURL().data);
        // The author's name is looked for among the page's view texts, separate from the WebView
        // body.
        assertTrue(UiWait.shows(detail.getWindow().getDecorView(), "Ravi Kumar"));
    }

    @Test
    public void locationLinkListsThatLocationsPosts() throws Exception {
        BackendServer.shared();
        CommunityLocation home = new CommunityLocation();
        home.setId("401");
        // The stored place 401 differs from the linked 402, so the page must follow the link and
        // not the stored place.
        UserSharedPref.getInstance().putSelectedCommunities(Collections.singletonList(home));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.feedhub.example/location/402"));
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get());
        UiWait.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(CommunityLocationActivity.class.getName(), next.getComponent().getClassName());

        // the page looks its place up, then lists that place's feed, not the latest posts of the user's own place
        View page = Robolectric.buildActivity(CommunityLocationActivity.class, next).setup().visible().get().getWindow().getDecorView();
        // The place name and a post from its feed are awaited together, since the page looks the
        // place up before listing its feed.
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(page, "Kukatpally")
                && UiWait.listShows(page, "Kukatpally school wins district kabaddi final")));
        // Checked right after the linked feed appears and without waiting: a post from the stored
        // place's feed must not be in the list.
        assertFalse(UiWait.listShows(page, "New metro feeder buses start in Secunderabad"));
    }

    @Test
    public void linkBeforeOnboardingWaitsForTheInitialScreens() {
        BackendServer.shared();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.feedhub.example/post/9001"));
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get());
        UiWait.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(InitialsScreensActivity.class.getName(), next.getComponent().getClassName());
        // The pending link travels as a Parcelable extra, split into the name "post" and the
        // params "id=9001".
        RedirectionActivity pending = next.getParcelableExtra("deep.link.activity");
        assertEquals("post", pending.getActivityName());
        assertEquals("id=9001", pending.getActivityParams());
    }

    /** A link wakes each installed partner app that the stored wakeup config lists, even one listed after a partner not installed. */
    @Test
    public void linkWakesAnInstalledPartnerListedAfterAMissingOne() {
        BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // Only the package name is set on the installed partner; com.partner.missing is never
        // installed.
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.partner.news";
        partner.applicationInfo = new ApplicationInfo();
        partner.applicationInfo.packageName = partner.packageName;
        shadowOf(app.getPackageManager()).installPackage(partner);
        // as the app stores the server's wakeup config; quiet hours 24 to 0 leave the whole day open
        String entry = "{\"packageName\":\"%s\",\"action\":\"com.partner.WAKE_UP\",\"wakeupsections\":[\"Deeplink\"],"
                + "\"dndStartTime\":86400,\"dndEndTime\":0,\"wakeDelay\":0}";
        // The missing partner comes first in partnerApps, so the case fails if handling stops at
        // an app that is not installed.
        CountrySharedPreference.getInstance().storeWakeupAppConfigData("{\"partnerApps\":["
                + String.format(entry, "com.partner.missing") + "," + String.format(entry, "com.partner.news") + "]}");
        try {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.feedhub.example/post/9001"));
            Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
            List<String> woken = new ArrayList<>();
            // Drains the application's queue of started services and records each intent's
            // package, stopping at the first null.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                woken.add(started.getPackage());
            }
            // Only contains is checked, so an intent addressed to the missing partner would not
            // fail the case.
            assertTrue(woken.contains("com.partner.news"));
        } finally {
            // Clearing the config in finally keeps the stored partners out of later cases in the
            // same process, even when an assertion above fails.
            CountrySharedPreference.getInstance().storeWakeupAppConfigData("");
        }
    }
}
