package com.sylalix.mobile.videoupload;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Test helper: keeps the work that JobIntentService.enqueueWork hands to the JobScheduler (Robolectric's scheduler
 * drops it) and runs it in PendingPostProcessJobService, as the system does once the job starts. Use with
 * {@code @Config(shadows = EnqueuedWork.class)}.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class EnqueuedWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    private static final List<Intent> work = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem item) {
        work.add(item.getIntent());
        return super.enqueue(job, item);
    }

    /** The intents enqueued so far for PendingPostProcessJobService, each handled by a new service. */
    public static List<Intent> runUploadJobs() {
        List<Intent> ran = new ArrayList<>();
        for (Intent intent : new ArrayList<>(work)) {
            if (intent.getComponent() == null
                    || !PendingPostProcessJobService.class.getName().equals(intent.getComponent().getClassName())) continue;
            work.remove(intent);
            PendingPostProcessJobService service = Robolectric.buildService(PendingPostProcessJobService.class).create().get();
            service.onHandleWork(intent);
            ran.add(intent);
        }
        return ran;
    }
}
