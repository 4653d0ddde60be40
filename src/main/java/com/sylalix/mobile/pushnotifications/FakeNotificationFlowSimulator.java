/*
 * Parses a fixed push-notification payload with Gson, derives the post id and the target activity
 * from it, and fills an activity intent with the notification and its fields. start lets only the
 * first call through and moves the work onto AppContext's worker handler. startInternal builds the
 * intent and then schedules a self-reposting Runnable on the main-thread handler that starts the
 * activity twenty times.
 */
package com.sylalix.mobile.pushnotifications;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.constants.NotificationConstatnts;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.video.VideoDetailPageActivity;

public class FakeNotificationFlowSimulator {
    /**
     * Set by the first call to start and never reset, so later calls in the same process return at
     * once.
     */
    static boolean started;
    public static void start(Context context) {
        if (started)
            return;
        started = true;
        // A delay of 0 still queues startInternal on the worker handler rather than running it
        // inside the caller.
        AppContext.getInstance().worker.postDelayed(() -> startInternal(context), 0);
    }


    public static void startInternal(Context context) {
        String mynotification = "{\"contentText\":\"रीवा: ज्वेलरी दुकान से चोरों ने लाखों रुपए के जेवर किये पार,वारदात CCTV में कैद\",\"contentTitle\":\"पब्लिक वाइब\",\"createdTs\":\"2024-01-08 13:31:23\",\"directMessage\":{\"channelId\":0,\"languageId\":\"1\",\"logo\":\"\",\"postTypeId\":\"3\",\"publishedDate\":\"2024-01-08 13:28:43\",\"sourceName\":\"PublicVibe\"},\"groupId\":\"0\",\"imageUri\":\"https://media.newsapp.example/community/topic/20240108/sample_338x600.jpg\",\"indirectMessage\":{\"blackListPost\":[],\"bucketNum\":\"\",\"keyWord\":\"\",\"magazineType\":\"unknown\",\"postId\":\"1704719395391174529\",\"title\":\"रीवा: ज्वेलरी दुकान से चोरों ने लाखों रुपए के जेवर किये पार,वारदात CCTV में कैद\",\"whiteListPost\":[]},\"isAlarmSound\":\"on\",\"kind\":\"allupdates\",\"language\":\"3\",\"newsTypeId\":\"98\",\"notificationChannelId\":\"0\",\"showNotificationInHomePage\":1,\"type\":\"indirect_postid\",\"uid\":\"-1480293335\",\"userId\":\"1554467975421500011\"}";
        Gson gson = new Gson();
        PushNotification notification = gson.fromJson(mynotification, PushNotification.class);
        // Long.parseLong accepts the payload's negative uid and yields a negative long; a missing
        // or non-numeric uid throws NumberFormatException.
        long notificationid = Long.parseLong(notification.getUid());
        String contentTitle = null;
        // A title that is null, empty or the literal text "null" falls back to the fixed constant.
        if (notification.getContentTitle() != null && !notification.getContentTitle ().equals ( "null" ) && !notification.getContentTitle().isEmpty()) {
            contentTitle = notification.getContentTitle();
        } else {
            contentTitle = NotificationConstatnts. SYLALIX;
        }
        String type = notification.getType();

        String isAlarmSound;
        if(!TextUtils.isEmpty(notification.getIsAlarmSound())){
            isAlarmSound = notification.getIsAlarmSound();
        }else{
            isAlarmSound ="";
        }
        String content_text;
        // A rich-notification title takes precedence; "vibe_info" notifications get no text, and
        // all others use the plain content text.
        if(notification.getRichnotification()!=null && !TextUtils.isEmpty(notification.getRichnotification().getTitle())){
            content_text = notification.getRichnotification().getTitle();
        }else if("vibe_info".equals(type)){
            content_text = null;
        }else{
            content_text = notification.getContentText();
        }
        Activity activity = notification.getActivity();
        String activity_name=null;
        if(activity!=null){
            if(!TextUtils.isEmpty(notification.getActivity().getActivityName())){
                activity_name =notification.getActivity().getActivityName();
            }
        }
        String postId = null;
        // postId stays null when the indirect message or its post id is absent or empty.
        if(notification.getIndirectMessage()!= null){
            if(!TextUtils.isEmpty(notification.getIndirectMessage().getPostId())){
                postId = notification.getIndirectMessage().getPostId();
            }
        }
        Intent intent = null;

        // Util.isShowNotificationInHome decides whether the intent opens HomeActivity or
        // VideoDetailPageActivity.
        if (Util.isShowNotificationInHome(notification)) {
            intent = new Intent(context, HomeActivity.class);

        } else {
            intent = new Intent(context, VideoDetailPageActivity.class);
        }

        intent.putExtra("source.page", "notification");
        intent.putExtra("notification.obj", notification);
        String notificationString = gson.toJson(notification);
        if (!TextUtils.isEmpty(notificationString)) {
            intent.putExtra("notification.json.string", notificationString);
        }
        intent.putExtra("post.id", postId);
        intent.putExtra("notification.id", notificationid);
        intent.putExtra("post.position.in.list", 0);
        intent.putExtra("content.title", notification.getContentTitle());
        intent.putExtra("content.text", notification.getContentText());

        intent.putExtra("activity.name", activity_name);
        intent.putExtra("cdn.link", notification.getCdnLink());
        intent.putExtra("recommended.cdn.link", notification.getRecommendationCdnLink());
        intent.putExtra("notification_from", "");
        intent.putExtra("source_actual", "notification");
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context, and
        // together with CLEAR_TASK it clears the existing task before each launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The one-element array serves as a mutable counter, because the anonymous Runnable can
        // only capture effectively final locals.
        long[] times = {0};
        Intent finalIntent = intent;
        AppContext.getInstance().mainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.out.println("HomeLaunchDebug : trigger for " + (times[0]+1) + "th time");
                // The first run comes at 1000 ms and each launch reposts after 3000 ms, so
                // launches 1 to 20 happen from 1 s to 58 s. The 21st run sees times[0] equal to
                // 20, prints and stops.
                if (times[0] < 20) {
                    times[0]++;
                    // Each launch gets a copy, so the iteration extra never changes the shared
                    // finalIntent.
                    Intent launchIntent = new Intent(finalIntent);
                    launchIntent.putExtra("launch_iteration", times[0]);
                    context.startActivity(launchIntent);
                    AppContext.getInstance().mainThreadHandler.postDelayed(this, 3000);
                }
            }
        }, 1000);
    }
}
