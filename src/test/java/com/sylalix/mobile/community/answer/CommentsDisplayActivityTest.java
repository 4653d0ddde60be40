/*
 * Exercises the comments screen for a signed-in member against BackendServer. A posted comment is
 * confirmed by toast and returned when the comments open again. A comment posted without a list
 * position is still confirmed. The comment options sheet closes after the screen is recreated. A
 * comment with no author can still be reported from its sheet. The helpers open the screen through
 * its intent builder, store the member profile, and poll the window's texts.
 */
package com.sylalix.mobile.community.answer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.CommentBottomSheetDialog;
import com.sylalix.mobile.community.model.Comment;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetItemModel;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommentsDisplayActivityTest {

    /**
     * The screen is opened with list position "0", as it is from a list row.
     */
    private static Activity open(String postId) {
        Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder().setQuestionId(postId)
                .setQuestionTitle("post").setAdapterPos("0").build(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(CommentsDisplayActivity.class, intent).setup().get();
    }

    /**
     * Starts the server and the providers, then stores the member profile, all before any screen
     * is built, so each screen sees a signed-in member.
     */
    private static void signedIn() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Member member = new Member();
        member.setId("5002");
        member.setName("Anita Rao");
        member.setDeviceId("device-1");
        UserSharedPref.getInstance().putMemberProfile(member);
    }

    /**
     * Polls until any text under the window's decor view contains the given substring.
     */
    private static boolean shows(Activity a, String text) {
        return UiWait.waitUntil(() -> UiWait.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void aPostedCommentIsKeptAndShownWhenTheCommentsOpenAgain() throws Exception {
        signedIn();
        Activity first = open("9001");
        // the first page is in before the comment is typed, as a person waits for the list
        assertTrue(UiWait.waitUntil(() -> !first.findViewById(R.id.child_progressbar).isShown()));
        // The nanoTime suffix makes the text unique, so the check on reopening cannot match a
        // comment the shared server kept from another test.
        String text = "The road near the market is fixed " + System.nanoTime();
        ((EditText) first.findViewById(R.id.commentEditText)).setText(text);
        first.findViewById(R.id.postComment).performClick();
        assertTrue(shows(first, text));
        String posted = first.getString(R.string.post_answer);
        // The post_answer toast appears only once the server has accepted the comment.
        assertTrue("the server took the comment", UiWait.waitUntil(() -> posted.equals(ShadowToast.getTextOfLatestToast())));

        // A fresh instance for the same post loads its comments from the server, not from the
        // first screen.
        assertTrue("the comment comes back from the server", shows(open("9001"), text));
    }

    @Test
    public void aCommentPostedWithoutAListPositionIsConfirmed() throws Exception {
        signedIn();
        // opened as a story or autoplay video card opens it: no position in a list
        Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder().setQuestionId("9001")
                .setQuestionTitle("post").build(RuntimeEnvironment.getApplication());
        Activity a = Robolectric.buildActivity(CommentsDisplayActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.commentEditText)).setText("Water is back on the east side");
        a.findViewById(R.id.postComment).performClick();
        String posted = a.getString(R.string.post_answer);
        assertTrue(UiWait.waitUntil(() -> posted.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aCommentsSheetMadeAgainWithoutItsCommentCloses() throws Exception {
        signedIn();
        Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder().setQuestionId("9001")
                .setQuestionTitle("post").setAdapterPos("0").build(RuntimeEnvironment.getApplication());
        ActivityController<CommentsDisplayActivity> screen = Robolectric.buildActivity(CommentsDisplayActivity.class, intent).setup();
        Activity a = screen.get();
        ((EditText) a.findViewById(R.id.commentEditText)).setText("Buses are full at nine");
        a.findViewById(R.id.postComment).performClick();
        assertTrue(shows(a, "Buses are full at nine"));
        // the comment's own options
        View row = AppProcess.findText(a.getWindow().getDecorView(), "Buses are full at nine");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.more_options).performClick();
        String tag = "Bottom Sheet Dialog Fragment";
        // The test waits until the options sheet has been added under its tag.
        AppProcess.await(() -> ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(tag));

        // the phone turns: the screen and its sheet are made again, the sheet through its no-argument constructor
        Bundle state = new Bundle();
        // State is saved, then the screen is torn down, as on a configuration change.
        screen.saveInstanceState(state).pause().stop().destroy();
        // Restoring from the saved state recreates the sheet fragment, which no longer has the
        // comment it was made with.
        AppCompatActivity made = Robolectric.buildActivity(CommentsDisplayActivity.class, intent).setup(state).get();
        assertTrue(UiWait.waitUntil(() -> made.getSupportFragmentManager().findFragmentByTag(tag) == null));
    }

    @Test
    public void aCommentWithoutItsAuthorCanBeReported() throws Exception {
        signedIn();
        // A bare AppCompatActivity hosts the sheet, so only the sheet's own code is exercised.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // a comment that came without its author
        Comment comment = new Comment();
        // Only the answer id and the post id are set; the author is left unset.
        comment.setAnswerId("77001");
        comment.setPostId("9001");
        CommentBottomSheetDialog sheet = new CommentBottomSheetDialog(a, comment, null, "comments", 0, null);
        sheet.show(a.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        ListView list = AppProcess.await(() -> sheet.getView() == null ? null : (ListView) sheet.getView().findViewById(R.id.list_items));
        String report = a.getString(R.string.newscardbottomsheetReportArticle);
        int at = 0;
        while (!report.equals(((NewsCardBottomSheetItemModel) list.getAdapter().getItem(at)).getText())) at++;
        list.performItemClick(null, at, at);
        // The report form is a platform fragment, so it is looked up in the platform fragment
        // manager under its tag.
        assertTrue("the report form opens", UiWait.waitUntil(() -> a.getFragmentManager().findFragmentByTag("Sample Fragment") != null));
    }
}
