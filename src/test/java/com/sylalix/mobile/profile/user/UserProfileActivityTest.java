/*
 * Exercises the member profile screen and the following list, against a backend that the tests
 * also write to directly over HTTP. openMember navigates from a bare host activity and builds the
 * profile screen from the recorded intent. follows creates members and follow links with JSON
 * POSTs through post, and stats reads a member's counts back. The list tests page through the
 * following list with synthetic swipes. The profile tests follow a member, clear a notification
 * when the screen opens, and rebuild the screen with its block dialog after a saved-state restart.
 * Every test calls BackendServer.shared() and starts the providers first, and each uses its own
 * member ids.
 */
package com.sylalix.mobile.profile.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.community.userslist.UsersListActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.member.Member;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    private static Activity openMember(String id) {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // The "member" target with an "id=" query must route to the profile screen, which is
        // checked before the screen is built from the same intent.
        new Navigator(feed, "member", "id=" + id, "community", "card", "community").navigate();
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserProfileActivity.class, next).setup().get();
    }

    private static String stats(String id) {
        // The whole stats body is read as one token; an IOException gives an empty string, so a
        // wait using it keeps polling instead of throwing.
        try (Scanner in = new Scanner(new URL("https://api.sampleapp.example/pvrest-2/restapi/member/" + id + "/stats").openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            return "";
        }
    }

    private static void post(String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.sampleapp.example/pvrest-2/restapi/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request and completes the exchange; HttpURLConnection
        // throws here on an error status, which fails the test's setup.
        connection.getInputStream().close();
    }

    /** The member follows the members with those ids, each made with its name and, where given, its status. */
    private static void follows(String member, String[][] others) throws IOException {
        for (String[] other : others) {
            // For {"7101", "Neighbour 1"} the body is {"id":"7101","name":"Neighbour 1"}; a third
            // element adds a "status" entry.
            post("member/update", "{\"id\":\"" + other[0] + "\",\"name\":\"" + other[1] + "\""
                    + (other.length > 2 ? ",\"status\":\"" + other[2] + "\"" : "") + "}");
            // Each member is created before the follow that references it.
            post("member/" + member + "/follow", "{\"refIds\":[\"" + other[0] + "\"]}");
        }
    }

    /** The member's following list, opened as the profile's following count opens it. */
    private static RecyclerView following(String member) {
        Intent intent = UsersListActivity.IntentBuilder.getBuilder().setTypeId(UsersListActivity.USERS_LIST_TYPE_FOLLOWING)
                .setMemberId(member).setPageName("following").build(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(UsersListActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
    }

    /** A finger's slow swipes up the list, each of three quarters of its height, until it is at its end. */
    private static void swipeToEnd(RecyclerView list) {
        // The cap of 50 swipes stops the loop on a list that never reaches its end;
        // canScrollVertically(1) turns false once the list cannot move further down.
        for (int swipes = 0; swipes < 50 && list.canScrollVertically(1); swipes++) {
            long t = SystemClock.uptimeMillis();
            // For a list 800 pixels high, a swipe runs down the middle of its width from y 799
            // through 499.5 to 200.
            float x = list.getWidth() / 2f, from = list.getHeight() - 1f, to = list.getHeight() / 4f;
            // The down event and the first move share start time t, the other events carry times 2
            // and 4 seconds later, and the up event lands where the last move stopped.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_MOVE, x, to, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, x, to, 0));
            // The list is laid out after each swipe so its new scroll position and any added rows
            // are measured before the next canScrollVertically check.
            UiWait.layOut(list);
        }
    }

    @Test
    public void aFollowingListLongerThanAPageShowsTheNextPageAtItsEnd() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        String[][] others = new String[12][];
        // Twelve followed members, ids 7101 to 7112, named Neighbour 1 to Neighbour 12.
        for (int i = 0; i < others.length; i++) others[i] = new String[]{String.valueOf(7101 + i), "Neighbour " + (i + 1)};
        follows("7100", others);

        RecyclerView list = following("7100");
        // The first page shows ten of the twelve; the last two must arrive after the swipes reach
        // the end.
        assertTrue(UiWait.waitUntil(() -> list.getAdapter().getItemCount() == 10));
        // Laying out first gives the list the width and height that the swipe coordinates are
        // computed from.
        UiWait.layOut(list);
        swipeToEnd(list);
        assertTrue(UiWait.waitUntil(() -> list.getAdapter().getItemCount() == 12));
        assertTrue(UiWait.listShows(list, "Neighbour 12"));
    }

    @Test
    public void aStatusShowsInARowThatHeldAMemberWithout() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        String[][] others = new String[10][];
        // Nine members have no status and the tenth has one; the list of ten must show that status
        // text.
        for (int i = 0; i < 9; i++) others[i] = new String[]{String.valueOf(7201 + i), "Resident " + (i + 1)};
        others[9] = new String[]{"7210", "Resident 10", "Ward councillor"};
        follows("7200", others);

        RecyclerView list = following("7200");
        assertTrue(UiWait.waitUntil(() -> list.getAdapter().getItemCount() == 10));
        assertTrue(UiWait.listShows(list, "Ward councillor"));
    }

    @Test
    public void followingAMemberFromTheirPageCountsAsTheirFollower() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Member me = new Member();
        me.setId("5002");
        me.setName("Anita Rao");
        me.setDeviceId("device-1");
        // Storing a signed-in member gives the follow a follower, and the followed member's count
        // starts at 0.
        UserSharedPref.getInstance().putMemberProfile(me);

        Activity profile = openMember("5001");
        TextView followers = profile.findViewById(R.id.tvFollowers);
        // The wait covers both the profile's content and a follower count of 0, so the starting
        // count is known before the click.
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(profile.getWindow().getDecorView()).contains("Ravi Kumar")
                && "0".equals(followers.getText().toString())));
        profile.findViewById(R.id.follow_btn).performClick();
        // The button is activated right after the click, before the server's record is checked.
        assertTrue(profile.findViewById(R.id.follow_btn).isActivated());

        // The server's stats must show the follow, with the count as the JSON string "1".
        assertTrue("the server keeps the follow", UiWait.waitUntil(() -> stats("5001").contains("\"followersCount\":\"1\"")));

        // A second profile screen for the same member must show the count of 1.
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
        // Notification 4711 is posted first, so the test can see the profile screen remove it.
        manager.notify(4711, new NotificationCompat.Builder(app, "channel_12").setSmallIcon(R.drawable.pnotification)
                .setContentTitle("Ravi Kumar followed you").build());

        // The intent carries the member id and the notification id as a string; setting the screen
        // up is all it takes to clear the notification.
        Intent intent = UserProfileActivity.IntentBuilder.getBuilder().setNotificationId("5001", "4711").build(app);
        Robolectric.buildActivity(UserProfileActivity.class, intent).setup();

        // The shadow NotificationManager returns null for an id that is no longer posted.
        assertNull(shadowOf(manager).getNotification(4711));
    }

    @Test
    public void theBlockDialogIsMadeAgainWhenThePhoneTurns() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(feed, "member", "id=5001", "community", "card", "community").navigate();
        Intent next = shadowOf(feed).getNextStartedActivity();
        ActivityController<UserProfileActivity> screen = Robolectric.buildActivity(UserProfileActivity.class, next).setup();
        screen.get().findViewById(R.id.more_button).performClick();
        // The more button shows a popup window, and its block entry is clicked on the popup's
        // content view, found through the application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvBlock).performClick();
        String tag = "Sample Fragment";
        // Waits until the dialog fragment is attached under its tag; the wait's result is not
        // asserted.
        AppProcess.await(() -> screen.get().getFragmentManager().findFragmentByTag(tag));

        // the phone turns: the screen and its dialog are made again, the dialog through its no-argument constructor
        Bundle state = new Bundle();
        // Saving state before the teardown puts the fragment manager's state, including the
        // dialog, into the bundle.
        screen.saveInstanceState(state).pause().stop().destroy();
        // A new controller for the same intent restores from the bundle, and that restore must
        // recreate the dialog and show it again.
        UserProfileActivity made = Robolectric.buildActivity(UserProfileActivity.class, next).setup(state).get();
        DialogFragment block = (DialogFragment) made.getFragmentManager().findFragmentByTag(tag);
        assertTrue(block.getDialog().isShowing());
    }
}
