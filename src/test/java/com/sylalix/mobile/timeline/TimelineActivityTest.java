package com.sylalix.mobile.timeline;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TimelineActivityTest {

    @Test
    public void aTopicsTimelineHeadsItsPostsWithTheirDay() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // as the Navigator's "timeline" entry opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineActivity.class)
                .putExtra("keyword", "metro").putExtra("p.title", "Metro Rail");
        View root = Robolectric.buildActivity(TimelineActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        TextView day = AppProcess.await(() -> {
            View v = root.findViewById(R.id.day);
            return v != null && v.isShown() ? (TextView) v : null;
        });
        assertFalse(day.getText().toString().isEmpty());
    }
}
