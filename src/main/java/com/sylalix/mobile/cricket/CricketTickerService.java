/*
 * Keeps an ongoing notification showing the score of the first live cricket match. On creation the
 * service registers two broadcast receivers and, when online, requests the live-matches feed with
 * the last etag. The response callback stores the new etag and passes the result to
 * updateCricketBoard, which either posts the notification or stops the service. Posting fills a
 * RemoteViews layout with status, scores and tap targets, then loads both team logos one after
 * another and re-posts once the second load ends. The refresh broadcast repeats the request, and
 * the stop broadcast turns the preference off and tears everything down.
 */
package com.sylalix.mobile.cricket;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.volley.VolleyError;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cricket.cricketviews.SummaryScoreBoardActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.settings.SettingsActivity;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.common.AndroidUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * Acts as both CricketHandler listener types; of its callbacks only onResponse(Object, String)
 * uses the result, and the other two ignore their arguments.
 */
public class CricketTickerService extends IntentService implements CricketHandler.CricketHandlerListener,
        CricketHandler.ResponseListener {

    /**
     * Shared by notify, the logo listeners' startForeground calls, cancelNotification and the
     * settings PendingIntent's request code; the literal 34566 in showNotification equals it,
     * while onCreate's temporary notification uses 5.
     */
    private final static int NOTIFICATION_ID = 34566;
    /**
     * The channel is created with low importance before each post on API 26+; creating an existing
     * channel again does not fail.
     */
    private static final String TICKER_CHANNEL_ID = "cricket_ticker";

    private static final String TAG = CricketTickerService.class.getSimpleName();

    /**
     * Fired by the notification's refresh views and handled by RefreshActionCricketReciever.
     */
    private static final String ACTION_REFRESH_CRICKET = "refresh.cricket";
    /**
     * Handled by StopCricketReciever, which switches the ticker preference off and stops the
     * service.
     */
    private static final String ACTION_STOP_CRICKET_SERVICE = "stopcricket.pushTrackingData";

    private List<HomeCricketCard> liveMatches;

    private StopCricketReciever stopServiceReceiver;
    private RefreshActionCricketReciever refreshAcionReceiver;

    /**
     * Starts at "0", is sent as the etag query parameter and is replaced from every response that
     * casts to HomeCricketResponse.
     */
    private String etag = "0";


    public CricketTickerService(String name) {
        super(name);
    }

    public CricketTickerService() {
        super("cricket_ticker_service");
    }

    /**
     * stopForeground(true) removes the foreground notification, then the ticker id and every other
     * notification of the app are cancelled. Exceptions are swallowed, so a failure leaves
     * notifications as they were.
     */
    private void cancelNotification(Context context, int notificationId) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            stopForeground(true);
            notificationManager.cancel(notificationId);
            notificationManager.cancelAll();
        } catch (Exception e) {
        }

    }

    /**
     * Lollipop (API 21) and later use pnotification as the small icon; older releases use
     * app_logo.
     */
    private int getNotificationIcon() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.pnotification : R.drawable.app_logo;
    }

    /**
     * Precondition: getInnings() has at least two entries, because indexes 0 and 1 are read
     * without checks.
     */
    private RemoteViews getSingleArticleView(HomeCricketCard latestCricketMatch) {

        RemoteViews articleView = new RemoteViews(
                getPackageName(),
                R.layout.cricket_news_ticker);

        // Starts at 0; after the AndroidUtils call it is the flag set for both broadcast
        // PendingIntents below.
        int pendingIntentFlags = 0;

        Intent refreshIntent = new Intent(ACTION_REFRESH_CRICKET);
        pendingIntentFlags = AndroidUtils.addMutablePropertyToPendingIntent(pendingIntentFlags,
                false);

        // Same action and request code 0 on every build, so repeated builds give an equal
        // broadcast PendingIntent; both the refresh layout and the refresh icon fire it.
        PendingIntent refreshpendingIntent = PendingIntent.getBroadcast(this, 0, refreshIntent,
                pendingIntentFlags);
        articleView.setOnClickPendingIntent(R.id.refresh_layout, refreshpendingIntent);
        articleView.setOnClickPendingIntent(R.id.refresh, refreshpendingIntent);


        // Status text is chosen in order: live flag, empty or null status, then case-insensitive
        // "notstarted" and "completed", else the raw status. Example: live false with "NotStarted"
        // shows the not_started string.
        if (latestCricketMatch.getLive()) {

            articleView.setTextViewText(R.id.matchstatus, getResources().getString(R.string.live));
        } else {
            if (TextUtils.isEmpty(latestCricketMatch.getStatus())) {
                articleView.setTextViewText(R.id.matchstatus, "");
            } else {
                if (latestCricketMatch.getStatus().equalsIgnoreCase("notstarted")) {

                    articleView.setTextViewText(R.id.matchstatus, getResources().getString(R.string.not_started));
                } else {
                    if (latestCricketMatch.getStatus().equalsIgnoreCase("completed")) {
                        articleView.setTextViewText(R.id.matchstatus, getResources().getString(R.string.completed));
                    } else {
                        articleView.setTextViewText(R.id.matchstatus, "" + latestCricketMatch.getStatus());
                    }
                }
            }
        }

        // The background is coarser: live gives the live drawable, "notstarted" the not-started
        // one, and everything else, including a null status or a value such as "abandoned", keeps
        // the completed drawable. The constant comes first in equalsIgnoreCase so a null status
        // does not throw.
        int cricketMatchBg = R.drawable.cricket_completed_bg;
        if (latestCricketMatch.getLive()) {
            cricketMatchBg = R.drawable.cricket_live_bg;
        } else if ("notstarted".equalsIgnoreCase(latestCricketMatch.getStatus())) {
            cricketMatchBg = R.drawable.cricket_notstarted_bg;
        }
        articleView.setInt(R.id.matchstatus, "setBackgroundResource", cricketMatchBg);


        // Both score lines use the run_wickets_notification format with runs then wickets; innings
        // 0 fills the first-team fields and innings 1 the second.
        articleView.setTextViewText(R.id.txtscorefirstteam, getString(R.string.run_wickets_notification,
                latestCricketMatch.getInnings()[0].getRuns(),
                latestCricketMatch.getInnings()[0].getWickets()));
        articleView.setTextViewText(R.id.txtoversfirstteam, latestCricketMatch.getInnings()[0].getOvers());

        articleView.setTextViewText(R.id.txtscoresecondteam, getString(R.string.run_wickets_notification,
                latestCricketMatch.getInnings()[1].getRuns(),
                latestCricketMatch.getInnings()[1].getWickets()));
        articleView.setTextViewText(R.id.txtoverssecondteam, latestCricketMatch.getInnings()[1].getOvers());

        articleView.setTextViewText(R.id.txtteamaliasfirstname, latestCricketMatch.getInnings()[0].getTeamShortName());
        articleView.setTextViewText(R.id.txtteamaliassecondname, latestCricketMatch.getInnings()[1].getTeamShortName());


        Intent ScoreBoardIntent = new Intent(this, SummaryScoreBoardActivity.class);
        ScoreBoardIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A timestamp action makes each Intent unequal to earlier ones, so getActivity with
        // request code 0 creates a new PendingIntent instead of reusing one built for another
        // match.
        ScoreBoardIntent.setAction(Long.toString(System.currentTimeMillis()));
        ScoreBoardIntent.putExtra("type", 12);
        ScoreBoardIntent.putExtra("ma_name", latestCricketMatch.getSeries());
        ScoreBoardIntent.putExtra("m_status", latestCricketMatch.getStatus());
        ScoreBoardIntent.putExtra("key.title", latestCricketMatch.getKeywords());
        ScoreBoardIntent.putExtra("matchid", latestCricketMatch.getMatchId());
        ScoreBoardIntent.putExtra("match_number", latestCricketMatch.getName());
        ScoreBoardIntent.putExtra("match_startDate", latestCricketMatch.getStartTs());
        ScoreBoardIntent.putExtra("page.name", "sticky.cricket.notify");

        int activityFlags = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT,
                false);


        PendingIntent articleClickIntent = PendingIntent.getActivity(this, 0, ScoreBoardIntent,
                activityFlags);
        articleView.setOnClickPendingIntent(R.id.cricketrelativelay, articleClickIntent);

        Intent settingsIntent = new Intent(this, SettingsActivity.class);
        settingsIntent.setAction(Long.toString(System.currentTimeMillis()));
        settingsIntent.putExtra("page.name", "sticky.notify");
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);


        PendingIntent settingsPendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                ACTION_STOP_CRICKET_SERVICE),
                pendingIntentFlags);

        // Request code NOTIFICATION_ID keeps this activity PendingIntent separate from the
        // scoreboard one, which uses 0.
        settingsPendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, settingsIntent,
                activityFlags);
        articleView.setOnClickPendingIntent(R.id.settingspanel, settingsPendingIntent);

        return articleView;

    }

    /**
     * The URL combines the current etag, the shared default parameters and the page name, and a
     * new CricketHandler parses the reply into HomeCricketResponse with type code 13. Any
     * Throwable is only logged; no retry follows.
     */
    private void requestLiveCrickets() {
        try {

            StringBuilder builder = new StringBuilder();

            builder.append("https://api.newsapp.example/ndadrest/restapi/cricket/livematches/?")
                    .append("etag=" + etag)
                    .append("&").append(Util.getDefaultParamsOld());
            builder.append("&pagename=").append("home-tab");
            String livematch_url = builder.toString();

            CricketHandler handler = new CricketHandler(this);
            handler.setClazz(HomeCricketResponse.class);
            handler.setListener(this);
            handler.setResponseListener(this);
            handler.setType(13);
            handler.makeReQuest(livematch_url);
        } catch (Throwable e) {
            Log.e(TAG, "Error requesting live cricket " + e);
        }
    }

    /**
     * The notification is posted with text only; the logo listeners then set bitmaps on the same
     * RemoteViews and re-post it. The card needs two innings, since index 1 is read here too.
     */
    private void showNotification(final HomeCricketCard refreshlist) {

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent showSummaryIntent = new Intent(this, SummaryScoreBoardActivity.class);
        // Tap target for the whole notification, with no extras, unlike the scoreboard intent
        // inside the layout.
        PendingIntent showSummaryPendingIntent = PendingIntent.getActivity(this, 34566, showSummaryIntent, AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false));

        final RemoteViews remoteViews = getSingleArticleView(refreshlist);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(TICKER_CHANNEL_ID, "Cricket ticker", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, TICKER_CHANNEL_ID)
                        .setSmallIcon(getNotificationIcon())
                        .setContent(remoteViews)
                        .setCustomBigContentView(remoteViews)
                        .setContentIntent(showSummaryPendingIntent)
                        .setOngoing(true);

        final Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }

        // Logos load in sequence: the second starts only after the first completes or fails.
        // However the second ends, the listener calls startForeground on API 26+, showing whatever
        // bitmaps remoteViews holds by then; cancellations post nothing further.
        ImageLoader.getInstance().loadImage(refreshlist.getInnings()[0].getTeamImageUrl(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(final String s, View view, FailReason failReason) {

                // After the first logo fails, its image view stays unset and only the second logo
                // is tried.
                ImageLoader.getInstance().loadImage(refreshlist.getInnings()[1].getTeamImageUrl(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForeground(NOTIFICATION_ID, notification);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                        Bitmap croppedImage = getCroppedBitmap(bitmap);
                        remoteViews.setImageViewBitmap(R.id.imagesecondteam, croppedImage);
                        // startForeground with the ticker id makes the service foreground and
                        // re-posts the notification with the logos; below API 26 these listeners
                        // post nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForeground(NOTIFICATION_ID, notification);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }

            @Override
            public void onLoadingComplete(String s, View view, final Bitmap bitmap) {

                Bitmap croppedImage = getCroppedBitmap(bitmap);
                remoteViews.setImageViewBitmap(R.id.imagefirstteam, croppedImage);

                ImageLoader.getInstance().loadImage(refreshlist.getInnings()[1].getTeamImageUrl(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForeground(NOTIFICATION_ID, notification);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                        Bitmap croppedImage = getCroppedBitmap(bitmap);
                        remoteViews.setImageViewBitmap(R.id.imagesecondteam, croppedImage);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForeground(NOTIFICATION_ID, notification);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
        });

        // The flags go on the same Notification object the listeners later pass to
        // startForeground, so re-posts keep them; FLAG_NO_CLEAR keeps clear-all from removing it.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    /**
     * Shows the first match only when the persistent-notification preference is 1, the list is
     * non-empty and the service status is true; every other case calls stopSelf and stopService.
     * Example: preference 1, three matches, status false stops the service. A failed cast is
     * logged.
     */
    private void updateCricketBoard(Object response, boolean isDownloadSuccessful, String url) {

        try {
            HomeCricketResponse liveCrickets = (HomeCricketResponse) response;
            liveMatches = liveCrickets.getMatches();
            if (CountrySharedPreference
                    .getInstance().getCricketPersistentNotification() == 1) {
                if (liveMatches != null && liveMatches.size() > 0) {

                    List<HomeCricketCard> isLiveMatches =
                            liveMatches;
                    if (isLiveMatches != null && !isLiveMatches.isEmpty() && liveCrickets != null && liveCrickets.isServiceStatus()) {
                        showNotification(isLiveMatches.get(0));

                    } else {
                        stopSelf();
                        stopService(new Intent(this, CricketTickerService.class));
                    }
                } else {
                    stopSelf();
                    stopService(new Intent(this, CricketTickerService.class));
                }
            } else {
                stopSelf();
                stopService(new Intent(this, CricketTickerService.class));
            }
        } catch (Exception ex) {
            Log.e(TAG, "Error in cricket update " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Empty; because onStartCommand does not call super, intents never reach this method.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /**
     * Draws a circle centred on the bitmap with radius half the width, then draws the source
     * through it. For example, a 100x60 image gets a radius-50 circle that reaches past the top
     * and bottom edges. A null bitmap, which the image loader hands over for a team without an
     * image URL, gives null, so that logo stays empty.
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // ARGB_8888 has an alpha channel, so pixels outside the circle can stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        // Clears to fully transparent so only the circle carries alpha for SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // Integer division: a 101-pixel-wide image gets centre x 50 and radius 50. The colour only
        // serves as an opaque mask.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                bitmap.getWidth() / 2, paint);
        // SRC_IN draws source pixels only where the canvas already has alpha, that is inside the
        // circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public void onResponse(Object response, int type) {
    }

    /**
     * On API 26+ the service goes foreground with temporary id 5, then sets up Firebase, registers
     * the receivers and requests data if online; stopForeground(true) at the end removes the id 5
     * notification. A Firebase failure is only logged and setup continues.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(5, NotificationUtils.getNotification(this));
        }

        try {
            FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this));
        } catch (Exception ex) {
            Log.e(TAG, "Exception firebase intialization " + ex);
        }

        refreshAcionReceiver = new RefreshActionCricketReciever();
        stopServiceReceiver = new StopCricketReciever();

        // Registered here and unregistered in onDestroy; they receive implicit broadcasts carrying
        // these actions.
        registerReceiver(refreshAcionReceiver, new IntentFilter(ACTION_REFRESH_CRICKET));
        registerReceiver(stopServiceReceiver, new IntentFilter(ACTION_STOP_CRICKET_SERVICE));

        if (Util.isConnectedToNetwork(this)) {
            requestLiveCrickets();
        }

        stopForeground(true);
    }

    @Override
    public void onDestroy() {

        if (stopServiceReceiver != null)
            unregisterReceiver(stopServiceReceiver);
        if (refreshAcionReceiver != null)
            unregisterReceiver(refreshAcionReceiver);
        super.onDestroy();
    }

    /**
     * Replaces IntentService's own handling, so intents are not queued for onHandleIntent.
     * START_NOT_STICKY means the system does not recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                String action = intent.getAction();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {

    }

    /**
     * The etag is stored before the update, so the next request, for example from the refresh
     * button, sends it. A null or wrongly typed response is only logged and leaves the etag
     * unchanged.
     */
    @Override
    public void onResponse(Object response, String url) {
        try {

            HomeCricketResponse liveCricketResponse = (HomeCricketResponse) response;
            etag = liveCricketResponse.getEtag();
            updateCricketBoard(response, true, url);
        } catch (Exception ex) {
            Log.e(TAG, "onResponse " + ex);
        }
    }

    /**
     * Saving 0 first makes any later response fail updateCricketBoard's preference check and stop
     * instead of re-posting. The steps have separate try blocks, so a failed cancel still lets the
     * stop run.
     */
    private class StopCricketReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                CountrySharedPreference.getInstance().saveToggleCricketPersistantValue(0);
                if (context != null) {
                    cancelNotification(context, NOTIFICATION_ID);
                }
            } catch (Exception e) {
            }
            try {
                stopSelf();
                if (context != null) {
                    stopService(new Intent(context, CricketTickerService.class));
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Offline refresh taps are ignored.
     */
    public class RefreshActionCricketReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Util.isConnectedToNetwork(context)) {
                requestLiveCrickets();
            }
        }
    }

}
