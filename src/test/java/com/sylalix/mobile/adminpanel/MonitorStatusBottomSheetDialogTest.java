/*
 * Tests the moderator's status sheet for a post that carries only an id, shown over a plain
 * AppCompatActivity: its sixth row reads "Tag to vibe slider", and a rank typed into the popup
 * that row opens, submitted with no tag picked, ends in the toast "Could not update. Please try
 * again." The shared backend and the app's providers are started first, and each later step goes
 * through AppProcess.await.
 */
package com.sylalix.mobile.adminpanel;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.newsCardBottomSheet.NewsCardBottomSheetItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The moderator's status sheet of a post. */
@RunWith(RobolectricTestRunner.class)
public class MonitorStatusBottomSheetDialogTest {

    @Test
    public void aVibeSliderRankWithoutATagSaysItWasNotUpdated() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MonitorPost post = new MonitorPost();
        post.setPostId("1001");
        MonitorStatusBottomSheetDialog sheet = new MonitorStatusBottomSheetDialog(screen, post, null, 0);
        sheet.show(screen.getSupportFragmentManager(), "status");
        // DialogFragment.show only commits a transaction, so the dialog does not exist yet; the
        // lambda yields null until it does, and only then looks up the list.
        ListView items = AppProcess.await(() -> sheet.getDialog() == null ? null : (ListView) sheet.getDialog().findViewById(R.id.list_items));
        // the sheet's sixth row, as a tap on a row clicks that item
        assertEquals("Tag to vibe slider", ((NewsCardBottomSheetItemModel) items.getAdapter().getItem(5)).getText());
        // The row view comes straight from the adapter, at position 5 with id 5, so the click does
        // not depend on the list having laid out its rows.
        items.performItemClick(items.getAdapter().getView(5, null, items), 5, 5);

        // the moderator types a rank and submits without picking a tag
        AlertDialog popup = AppProcess.await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        ((EditText) popup.findViewById(R.id.enter_rank)).setText("3");
        // The rank is set to "3", but no tag is chosen before the positive button is pressed, and
        // the failure toast depends on that.
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Could not update. Please try again.", AppProcess.await(ShadowToast::getTextOfLatestToast));
    }
}
