package com.sylalix.mobile.profile.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.member.Member;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    private static Activity openMember(String id) {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(feed, "member", "id=" + id, "community", "card", "community").navigate();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserProfileActivity.class, next).setup().get();
    }

    private static String stats(String id) {
        try (Scanner in = new Scanner(new URL("https://api.sampleapp.example/pvrest-2/restapi/member/" + id + "/stats").openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void followingAMemberFromTheirPageCountsAsTheirFollower() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Member me = new Member();
        me.setId("5002");
        me.setName("Anita Rao");
        me.setDeviceId("device-1");
        UserSharedPref.getInstance().putMemberProfile(me);

        Activity profile = openMember("5001");
        TextView followers = profile.findViewById(R.id.tvFollowers);
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(profile.getWindow().getDecorView()).contains("Ravi Kumar")
                && "0".equals(followers.getText().toString())));
        profile.findViewById(R.id.follow_btn).performClick();
        assertTrue(profile.findViewById(R.id.follow_btn).isActivated());

        assertTrue("the server keeps the follow", UiWait.waitUntil(() -> stats("5001").contains("\"followersCount\":\"1\"")));

        Activity again = openMember("5001");
        TextView after = again.findViewById(R.id.tvFollowers);
        assertTrue(UiWait.waitUntil(() -> "1".equals(after.getText().toString())));
    }

    @Test
    public void openingAMemberFromTheirNotificationClearsIt() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(4711, new NotificationCompat.Builder(app, "channel_12").setSmallIcon(R.drawable.pnotification)
                .setContentTitle("Ravi Kumar followed you").build());

        Intent intent = UserProfileActivity.IntentBuilder.getBuilder().setNotificationId("5001", "4711").build(app);
        Robolectric.buildActivity(UserProfileActivity.class, intent).setup();

        assertNull(shadowOf(manager).getNotification(4711));
    }
}
