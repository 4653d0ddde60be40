/*
 * Opens HoroscopeActivity with the extras the home channel passes and checks that its zodiac list
 * fills from the server with four signs, one of which shows both its name and its reading.
 */
package com.sylalix.mobile.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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
public class HoroscopeActivityTest {

    @Test
    public void listsTheSignsTheServerSends() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HoroscopeActivity.class)
                .putExtra("channel", "Horoscope").putExtra("origin_previous", "home");
        HoroscopeActivity activity = Robolectric.buildActivity(HoroscopeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_zodiac_sign);

        // The wait for a non-null adapter with items comes first because the list may be filled
        // after setup returns, so the exact count below reads a settled list.
        assertTrue(UiWait.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        assertEquals(4, list.getAdapter().getItemCount());
        // Measuring and laying out the list at 1080 by 4000 pixels gives it room to create its
        // rows; the text checks read those child views, which an unlaid list would not have.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertTrue(UiWait.shows(list, "Taurus"));
        assertTrue(UiWait.shows(list, "Patience pays off at work."));
    }
}
