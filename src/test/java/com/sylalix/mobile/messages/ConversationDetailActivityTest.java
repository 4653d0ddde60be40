/*
 * Opens ConversationDetailActivity for a member through its IntentBuilder, types a message and
 * sends it. When the server does not take the send, the typed text must come back to the compose
 * box.
 */
package com.sylalix.mobile.messages;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ConversationDetailActivityTest {

    /** The stand-in has no messages route, so the send fails; the typed message comes back to the box. */
    @Test
    public void aMessageTheServerFailsToTakeIsPutBackInTheBox() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = ConversationDetailActivity.IntentBuilder.getBuilder()
                .setWhoDetails("member-7100", "Ravi", "").build(RuntimeEnvironment.getApplication());
        ConversationDetailActivity screen = Robolectric.buildActivity(ConversationDetailActivity.class, intent).setup().get();
        EditText box = screen.findViewById(R.id.commentEditText);
        box.setText("See you at the bus stand");
        screen.findViewById(R.id.btnKeywordSend).performClick();
        // contentEquals compares the box's Editable with the String as text; a match after the
        // send means the message was put back after the failure.
        assertTrue(UiWait.waitUntil(() -> "See you at the bus stand".contentEquals(box.getText())));
    }
}
