/*
 * Shows a feed of posts that match a keyword, reached either from a push notification or from a
 * topic search. BuildParcelData reads the intent extras into fields, and getMainFeedUrl and
 * getPullToRequestUrl read those fields to build the query and choose one of two endpoints. When
 * the intent carries a notification id, the method cancels that notification and records click and
 * seen events. While the screen is resumed, two broadcast receivers show snackbars for finished
 * video downloads and for saved posts. They are registered in onResume and unregistered in
 * onPause.
 */
package com.sylalix.mobile.search;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.AutoPlaySnapperSimpleRecyclerViewActivity;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Feed paging, autoplay and the title view come from the parent activity; this class supplies the
 * URLs, page name, card type and extra parsing.
 */
public class KeywordActivity extends AutoPlaySnapperSimpleRecyclerViewActivity  {

    private static final String TAG = KeywordActivity.class.getSimpleName();

    String keyword;
    boolean headerTitle = false;
    String sourcePage;
    int type; // 1 - notification search, other values - topic search
    PushNotification pushNotification;
    /**
     * Holds the "white.list" array joined with commas; it stays null when the extra is missing or
     * empty, and then no whitelist parameter is sent.
     */
    String whiteList;
    private String notificationFrom;
    private String contentTitle;
    private String contentText;
    String blackList;
    public static final String PAGE_NAME = "indirect_keyword";

    /**
     * Handles "DownloadFileService" broadcasts. It posts a share notification for the downloaded
     * video and shows a snackbar whose action shares the same file.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // Gets a fresh notification number for each download, and the snackbar's share action
            // reuses that same id.
            final int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(KeywordActivity.this, fileName, filePath, notificationId, PVLink, postId);

            // The duration is a custom 25000 ms, so the snackbar stays up for 25 seconds instead
            // of using a LENGTH_ constant.
            final Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator),
                    getString(R.string.video_download_success) + fileName, 25000);
            snackbar.setAction(getString(R.string.share), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.shareVideo(KeywordActivity.this, fileName, filePath,
                            notificationId, PVLink, postId);
                }
            }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snackbar.show();

            TypefaceUtils.setFontRegular((TextView) snackbar.getView().findViewById(R.id.snackbar_text), KeywordActivity.this);
            TypefaceUtils.setFontRegular((TextView) snackbar.getView().findViewById(R.id.snackbar_action), KeywordActivity.this);

        }
    };

    /**
     * Handles "SavedPost" broadcasts by showing a custom snackbar with a button that opens the
     * saved posts screen.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            View view= findViewById(R.id.coordinator);
            // Nothing is shown when the extra is missing, since it defaults to false, or when the
            // current layout has no coordinator view.
            if(view != null && isSavedPost) {
                final Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
                View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                // A transparent background and zero padding let the inflated layout supply the
                // whole look of the snackbar.
                layout.setBackgroundColor(Color.TRANSPARENT);
                layout.setPadding(0, 0, 0, 0);
                Button viewAll = (Button) customView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(viewAll, KeywordActivity.this);
                viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(KeywordActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        // The custom transition is skipped on notch devices, here and in
                        // onBackPressed.
                        if(!Util.isNotchDevice(KeywordActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                // Inserting at index 0 places the custom view before the snackbar's default
                // children.
                layout.addView(customView, 0);
                snackbar.show();
            }
        }
    };


    /**
     * The id is narrowed to int before it is cancelled, which keeps only the low 32 bits. For
     * example, 4294967297 becomes 1.
     */
    private void cancelNotification(long id) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) getSystemService(ns);
        int notificationId = (int) id;
        // Failures from the notification manager are printed and not rethrown.
        try {
            nMgr.cancel(notificationId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void BuildParcelData(Intent arg) {
        Bundle be = arg.getExtras();
        if (be != null) {
            keyword = be.getString("keyword");
            title = be.getString("key.title");
            // This flag is read from getIntent() rather than from the intent passed in.
            headerTitle = getIntent().getBooleanExtra("header.title", false);
            sourcePage =  be.getString("source.page");
            type = be.getInt("type");
            contentTitle = be.getString("content.title");
            contentText = be.getString("content.text");
            pushNotification = (PushNotification) be.getSerializable("notification.obj");
            notificationFrom = be.getString("notification_from");
            String[] whiteListArray = be.getStringArray("white.list");
            String[] blackListArray = be.getStringArray("black.list");
            // The array is joined with commas, so {"a","b"} becomes "a,b"; an empty array leaves
            // the field null.
            if (whiteListArray != null && whiteListArray.length >= 1) {
                whiteList = TextUtils.join(",",whiteListArray);
            }

            if (blackListArray != null && blackListArray.length >= 1) {
                blackList = TextUtils.join(",",blackListArray);
            }

            try {
                // A value of 0, which is also the default, means the screen was not opened from a
                // notification. Any exception in this block skips the remaining tracking steps and
                // is swallowed.
                long notificationId = be.getLong("notification.id", 0);
                if (notificationId != 0) {
                    cancelNotification(notificationId);
                    if(pushNotification != null){
                        // The click event is logged only when a PushNotification object came with
                        // the intent. It is tagged with its source when notification_from is
                        // non-empty.
                        Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification,this);
                        if(!TextUtils.isEmpty(notificationFrom))
                            bundle.putString("notification_source", notificationFrom);
                        AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);

                        try {
                            if(getIntent() != null){
                                MoEPushHelper.getInstance().logNotificationClick(this,getIntent());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Marking the notification seen and the launch tracking run even when no
                    // PushNotification object was passed.
                    new PreferencesDB().updateNotifIsseen(notificationId);
                    try {
                        MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Utils.trackNotificationAppLaunch(notificationId);
                }
            }catch (Exception e){}
        }
    }
    
    @Override
    public String getHeaderTitle() {
        return title;
    }

    @Override
    public String getMainFeedUrl(String etag) {
        // The parameter list is rebuilt on every call. The etag query parameter comes from the
        // etagOfMainFeed field, while the etag argument goes to buildUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("keyword", keyword));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if(!TextUtils.isEmpty(whiteList)){
            mainFeedQParams.add(Util.getNameValuePair("whitelist", whiteList));
        }
        if(!TextUtils.isEmpty(blackList)){
            mainFeedQParams.add(Util.getNameValuePair("blackList", blackList));
        }
        // A type of 1 selects the notification search endpoint; every other value, including the
        // default 0, selects topic search.
        if(type == 1) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/notificationsearch/batch/";
        }else {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/searchtopic/batch/";
        }
        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String min, String max) {
        // Builds the pull-to-refresh request with the same parameters as the main feed, except
        // that min is the etag parameter and max is passed to buildUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("keyword", keyword));
        mainFeedQParams.add(Util.getNameValuePair("etag", min));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if(!TextUtils.isEmpty(whiteList)){
            mainFeedQParams.add(Util.getNameValuePair("whitelist", whiteList));
        }
        if(!TextUtils.isEmpty(blackList)){
            mainFeedQParams.add(Util.getNameValuePair("blackList", blackList));
        }

        if(type == 1) {
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/notificationsearch/batch/";
        }else{
            mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/posts/searchtopic/batch/";
        }
        return Util.buildUrl(mainFeedUrl, max, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The check ignores case. Opening from a comment, a notification or an unknown source
        // returns to the home screen's tab instead of just closing.
        if (!TextUtils.isEmpty(sourcePage) &&
                (sourcePage.equalsIgnoreCase("write_comment")
                        || sourcePage.equalsIgnoreCase("notification" )
                        || sourcePage.equalsIgnoreCase("unknown"))) {
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK clears the existing task, so home becomes its only
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            startActivity(intent);
        }
        // finish() is called after super.onBackPressed() in both branches.
        finish();
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        onBackPressed();
    }

    @Override
    public String getCardType() {
        return "small";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the header.title extra is true, the title is drawn smaller, at size 13, in the
        // regular font.
        if(headerTitle) {
            titleView.setTextSize(13);
            titleView.setTypeface(TypefaceUtils.getFontRegular(this, "2"));
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Removes this screen from the event bus. Exceptions are ignored, such as when it was
            // never registered.
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception ex) {}
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The unregister calls pair with the registrations in onResume, so each receiver is active
        // only while the screen is in front.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if (savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives post change events from the bus and hands them to updatePost to refresh the
     * matching item.
     */
    @Subscribe
    @Override
    public void onPostInfoChanged(PostInfoChangedEvent e){
        updatePost(e);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged on every resume, built from the page name and the notification's
        // title and text.
        Bundle bundle = new Bundle();
        bundle.putString("dim1", title);
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(getPageName(), contentTitle, contentText, null, null), bundle);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter("SavedPost"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
