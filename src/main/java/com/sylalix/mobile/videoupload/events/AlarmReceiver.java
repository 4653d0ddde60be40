/*
 * Forwards an alarm broadcast to PendingPostProcessJobService. onReceive copies the post object
 * string, the file path and the start and end positions from the incoming intent into a new intent
 * for that service, then enqueues it as work.
 */
package com.sylalix.mobile.videoupload.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sylalix.mobile.videoupload.PendingPostProcessJobService;

/**
 * A BroadcastReceiver that hands the pending post over to the job service
 */
public class AlarmReceiver extends BroadcastReceiver {

    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Log.i("Alarm Rx got ","Intent");
        Intent i = new Intent(context, PendingPostProcessJobService.class);
        i.putExtra("post.object",intent.getStringExtra("post.object"));
        i.putExtra("file.path",intent.getStringExtra("file.path"));
        // Missing positions default to 0, so an alarm sent without them is enqueued with both
        // positions set to 0.
        i.putExtra("start.position",intent.getIntExtra("start.position",0));
        i.putExtra("end.position",intent.getIntExtra("end.position",0));
        //start the job service
        PendingPostProcessJobService.enqueueWork(context, i);
    }
}
