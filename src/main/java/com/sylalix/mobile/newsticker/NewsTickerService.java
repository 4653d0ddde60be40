/*
 * Keeps an ongoing notification that shows one news headline at a time from a batch fetched over
 * HTTP, and steps through that batch when the user taps refresh. fetchLatestNews requests the
 * batch named by nextBatchId, and onResponse stores the returned buckets and next batch id. When
 * the persistent-notification preference is 1, onResponse shows the bucket at position. Taps on
 * the notification come back as broadcasts to receivers registered in onCreate: a refresh tap
 * advances position, and a stop broadcast cancels the notification and stops the service. position
 * and refreshArticlesList are shared by every receiver and the preference listener, and each reset
 * path sets position to 0 and empties the list.
 */
package com.sylalix.mobile.newsticker;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.VolleyError;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.filters.FilterData;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.other.NewsDetailActivity;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.settings.SettingsActivity;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.common.AndroidUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewsTickerService extends IntentService implements ResponseHandler.ResponseHandlerListener {

    /**
     * Action strings for the broadcasts sent by the notification's click targets; the receivers
     * registered in onCreate filter on them, so they must match the intents built in
     * getSingleArticleView.
     */
    private static final String ACTION_REFRESH = "refresh.news";
    private static final String ACTION_STOP_SERVICE = "stop.pushTrackingData";
    private static final String TAG = NewsTickerService.class.getSimpleName();
    /**
     * ID of the ticker notification, also used as the request code for the settings and content
     * PendingIntents; it is separate from the ID 11 used in onCreate.
     */
    private static final int NOTIFICATION_ID = 34567;
    private static final String TICKER_CHANNEL_ID = "news_ticker";

    private StopServiceReceiver stopServiceReceiver;
    private RefreshActionReceiver refreshAcionReceiver;
    private MessageReceiver mMessageReceiver;

    /**
     * Current batch from the last response, with each bucket shown by its first post; replaced
     * wholesale in onResponse and emptied on every reset.
     */
    private List<BucketModel> refreshArticlesList;

    /**
     * Every request URL built by fetchLatestNews is appended here.
     */
    private List<String> latestUrls = new ArrayList<>();
    private CommunityPost postBucketMode;
    /**
     * Batch cursor placed in the request path; "0" asks for the first batch and is restored after
     * a two-hour gap between taps. The value in each response replaces it, and an empty or "null"
     * value stops further requests.
     */
    private String nextBatchId = "0";
    /**
     * Index into refreshArticlesList of the headline on screen, advanced by one per refresh tap.
     */
    private int position = 0;
    /**
     * Time of the previous refresh tap, null until the first tap arrives.
     */
    private Calendar checkTimeStampDiff = null;

    int langid = -1;

    public NewsTickerService(String name) {
        super(name);
    }

    private SharedPreferences.OnSharedPreferenceChangeListener sharedPrefChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // Only a change to the language id resets state; position and the list are cleared
            // here and again by refreshNews, so the next response is shown from its first bucket.
            if (key.equalsIgnoreCase(CountrySharedPreference.LANG_ID)) {
                position = 0;
                if (refreshArticlesList != null)
                    refreshArticlesList.clear();
                refreshNews();
            }
        }
    };

    private String getApiParams() {
        FilterData filterData = Utils.getFilterData(FilterSharedPreferences.getInstance());
        return Util.getParams(filterData.getCountryIdPref(), filterData.getChannelIdPref(), filterData.getLanguageIdPref(),
                3, filterData.getDate());
    }

    private int getNotificationIcon() {
        // Lollipop and later get a separate status bar icon, while older versions use the app
        // logo.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.pnotification;
        } else {
            return R.drawable.app_logo;
        }
    }

    /**
     * Builds the custom layout for one post: its title plus click targets. The refresh areas
     * broadcast ACTION_REFRESH, the image and title open NewsDetailActivity at the current
     * position with the whole batch, and the settings panel opens SettingsActivity.
     */
    private RemoteViews getSingleArticleView(CommunityPost post) {

        RemoteViews rv = new RemoteViews(this.getPackageName(), R.layout.notification_news_ticker);
        rv.setTextViewText(R.id.title, post.getTitle());

        Intent broadcastIntent = new Intent(ACTION_REFRESH);
        Intent settingsIntent = new Intent(this, SettingsActivity.class);
        // A unique action per call keeps this Intent from matching an earlier one, so the system
        // creates a new PendingIntent instead of reusing a cached one with stale extras.
        settingsIntent.setAction(Long.toString(System.currentTimeMillis()));
        settingsIntent.putExtra("page.name", "sticky.notify");
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Intent stopServiceIntent = new Intent(ACTION_STOP_SERVICE);

        Intent newsDetailIntent = new Intent(this, NewsDetailActivity.class);
        newsDetailIntent.setAction(Long.toString(System.currentTimeMillis()));
        newsDetailIntent.putExtra("source.page", "sticky.notification");
        newsDetailIntent.putExtra("card.type", CardType.OTHER);
        newsDetailIntent.putExtra("post.position.in.list", position);
        newsDetailIntent.putExtra("persistent.notification", "persistent_notification");
        // The cast requires refreshArticlesList to be an ArrayList of Parcelable items; the
        // activity receives the full batch along with the index in post.position.in.list.
        newsDetailIntent.putParcelableArrayListExtra("buckets", (ArrayList<? extends Parcelable>) refreshArticlesList);

        int flags = AndroidUtils.addMutablePropertyToPendingIntent(0, false);
        int settingsFlags = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false);
        // Both broadcasts use request code 0 but differ in action, so they resolve to separate
        // PendingIntents.
        PendingIntent actionPendingIntent = PendingIntent.getBroadcast(this, 0, broadcastIntent, flags);
        PendingIntent stopserviceActionPendingIntent = PendingIntent.getBroadcast(this, 0, stopServiceIntent, flags);
        PendingIntent pendingintent = PendingIntent.getActivity(this, 0, newsDetailIntent, flags);
        PendingIntent pendingSettingsintent = PendingIntent.getActivity(this, NOTIFICATION_ID, settingsIntent, settingsFlags);
        rv.setOnClickPendingIntent(R.id.refresh_layout, actionPendingIntent);
        rv.setOnClickPendingIntent(R.id.refresh, actionPendingIntent);
        rv.setOnClickPendingIntent(R.id.image_group, pendingintent);
        rv.setOnClickPendingIntent(R.id.settingspanel, pendingSettingsintent);
        rv.setOnClickPendingIntent(R.id.title, pendingintent);

        return rv;
    }

    /**
     * Only resets state: position goes to 0 and the batch is emptied. No request is made here, so
     * nothing new is shown until another response arrives.
     */
    private void refreshNews() {
        position = 0;
        if (refreshArticlesList != null)
            refreshArticlesList.clear();
    }


    /**
     * Shows the first post of the bucket at pos as an ongoing notification. Returns without
     * posting when the list is null or empty, or when pos is outside 0 to size-1; for example, pos
     * 5 with 5 buckets shows nothing.
     */
    private void showNotification(List<BucketModel> refreshArticlesList, int pos) {
        if (refreshArticlesList == null || refreshArticlesList.size() == 0) {
            return;
        }
        if (pos < 0 || pos >= refreshArticlesList.size()) {
            return;
        }
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, NewsDetailActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent,
                AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false));

        // Only the first post of the bucket is shown. A bucket with no posts throws here.
        postBucketMode = refreshArticlesList.get(pos).getPostBuckets().get(0);
        final RemoteViews rv = getSingleArticleView(postBucketMode);
        NotificationCompat.Builder builder;
        Notification notif;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance. Creating a channel whose ID already exists on a later call does not
            // add a second channel.
            mNM.createNotificationChannel(new NotificationChannel(TICKER_CHANNEL_ID, "News ticker", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(this, TICKER_CHANNEL_ID).setSmallIcon(getNotificationIcon()).
                setContent(rv).setCustomBigContentView(rv).setContentIntent(contentIntent).setOngoing(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notif = builder.build();
        } else {
            notif = builder.getNotification();
        }
        final Notification notification = notif;
        // The image loads asynchronously, after the text-only notification is posted below. The
        // callbacks re-post through startForeground with the same ID on O and later, and a loaded
        // image is re-posted through notify below O, after rv has been mutated.
        if (!TextUtils.isEmpty(postBucketMode.getImageUrl())){
            ImageLoader.getInstance().loadImage(postBucketMode.getImageUrl(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                        startForeground(NOTIFICATION_ID, notification);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Rounds the corners with radius 15 and puts the bitmap into rv, then the
                    // notification is posted again under NOTIFICATION_ID.
                    loadedImage = ImageHelper.getRoundedCornerBitmap(loadedImage, 15);
                    rv.setImageViewBitmap(R.id.image, loadedImage);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                        startForeground(NOTIFICATION_ID, notification);
                    else
                        mNM.notify(NOTIFICATION_ID, notification);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
        // The ongoing and no-clear flags keep the user from swiping the ticker away.
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        mNM.notify(NOTIFICATION_ID, notification);
    }


    /**
     * A toast must be shown on the main thread, so it is posted to a Handler on the main looper;
     * this lets the method be called from any thread.
     */
    private void showToast(final String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles ACTION_STOP_SERVICE: passes 0 to checkPersistentNotification, then cancels the
     * ticker and stops the service. Any exception is dropped without a log, which leaves the
     * service running.
     */
    private class StopServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                CountrySharedPreference.getInstance().checkPersistentNotification(0);
                if (null != context) {
                    cancelNotification(context, NOTIFICATION_ID);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Handles ACTION_REFRESH taps. The gap since the previous tap is counted in whole hours,
     * truncated: 90 minutes gives 1, and the tap just advances. A gap of 2 hours 10 minutes gives
     * 2, which exceeds 1, so the cursor returns to "0" and the batch is cleared instead.
     */
    public class RefreshActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Calendar c1 = Calendar.getInstance();
            int hrs = 0;
            if (checkTimeStampDiff != null) {
                hrs = (int) ((c1.getTimeInMillis() - checkTimeStampDiff.getTimeInMillis()) / (1000 * 60 * 60));
            }
            checkTimeStampDiff = c1;
            if (hrs > 1) {
                nextBatchId = "0";
                refreshNews();
                return;
            }

            // Advances first, then checks the bound. With 3 buckets and position 2, a tap makes
            // position 3, which is past the end, so the batch is cleared rather than wrapping to
            // the first headline.
            position += 1;
            // Nothing is shown unless the persistent-notification preference is 1, but position
            // has already advanced.
            if (CountrySharedPreference.getInstance().getPersistentNotification() == 1) {
                if (refreshArticlesList == null || position >= refreshArticlesList.size()) {
                    refreshNews();
                    return;
                }
                showNotification(refreshArticlesList, position);
            }

        }
    }

    /**
     * Cancels notifyId, drops foreground state together with its notification, clears every
     * notification this app posted, and then stops the service. Exceptions are swallowed.
     */
    public void cancelNotification(Context ctx, int notifyId) {
        try {
            String ns = Context.NOTIFICATION_SERVICE;
            NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
            nMgr.cancel(notifyId);
            stopForeground(true);
            nMgr.cancelAll();
            stopSelf();
        } catch (Exception e) {
        }
    }

    /**
     * Requests the batch named by nextBatchId for the current user with the filter parameters;
     * this service is the handler's listener, so the reply is expected in onResponse. When
     * offline, a toast is shown instead. An empty nextBatchId, or one that reads null in any case
     * or with surrounding spaces, sends nothing.
     */
    public void fetchLatestNews() {

        try {
            String url = "https://api.tickerfeed.example/pvrest-2/restapi/posts/persistent/batch" + "/" + nextBatchId + "?userid=" + AppContext.getCurrentUserId() + "&latestbatch=0" + "&" + getApiParams();
            ResponseHandler m = new ResponseHandler(this);
            m.setClazz(BucketResponse.class);
            m.setListener(this);
            m.setType(12);
            if (latestUrls.add(url)) {
                if (Util.isConnectedToNetwork(this)) {
                    if (!TextUtils.isEmpty(nextBatchId) && !nextBatchId.trim().toLowerCase().equals("null")) {
                        m.makeRequest(url);
                    }
                } else {
                    showToast(getString(R.string.please_connect_to_network));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception making the rest " + e);
        }
    }

    /**
     * No-argument constructor used when the system creates the service.
     */
    public NewsTickerService() {
        super("news_ticker_service");
    }

    /**
     * On O and later, this calls startForeground with ID 11, and the stopForeground at the end of
     * the try removes it again once the receivers and listener are set up. An exception anywhere
     * skips the rest of setup and is only printed, leaving the later fields null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                startForeground(11, NotificationUtils.getNotification(this));

            refreshAcionReceiver = new RefreshActionReceiver();
            stopServiceReceiver = new StopServiceReceiver();
            mMessageReceiver = new MessageReceiver();
            // These receivers live only as long as the service, and onDestroy unregisters them.
            registerReceiver(refreshAcionReceiver, new IntentFilter(ACTION_REFRESH));
            registerReceiver(stopServiceReceiver, new IntentFilter(ACTION_STOP_SERVICE));
            registerReceiver(mMessageReceiver, new IntentFilter("refresh.language"));
            CountrySharedPreference.getInstance().registerOnSharedPreferenceChangeListener(sharedPrefChangeListener);

            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    /**
     * Returns START_NOT_STICKY without calling the superclass, so started intents are not queued
     * for onHandleIntent, and the system does not restart the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            if (intent != null) {
                String action = intent.getAction();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * The null checks cover an onCreate that failed before the receivers were assigned.
     */
    @Override
    public void onDestroy() {
        if (refreshAcionReceiver != null)
            unregisterReceiver(refreshAcionReceiver);
        if (stopServiceReceiver != null)
            unregisterReceiver(stopServiceReceiver);
        if (mMessageReceiver != null)
            unregisterReceiver(mMessageReceiver);
        CountrySharedPreference.getInstance().unregisterOnSharedPreferenceChangeListener(sharedPrefChangeListener);
        super.onDestroy();
    }

    /**
     * Replaces the batch and cursor from the reply; a null reply leaves both unchanged. position
     * is not reset here, so after a reset it is 0 and the first bucket is shown.
     */
    @Override
    public void onResponse(Object response, int type) {
        BucketResponse buckets = (BucketResponse) response;
        if (buckets == null) return;
        nextBatchId = buckets.getNextBatchId();
        refreshArticlesList = buckets.getBuckets();
        if (refreshArticlesList != null) {
            if (CountrySharedPreference.getInstance().getPersistentNotification() == 1)
                showNotification(refreshArticlesList, position);
        }
    }

    @Override
    public void onErrorResponse(VolleyError e, int type) {

    }

    /**
     * Handles refresh.language: stores ticker.lang.id, which defaults to -1 when absent, and then
     * resets the batch.
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            langid = intent.getIntExtra("ticker.lang.id", -1);
            refreshNews();
        }
    }


}
