/*
 * Shows a feed of headlines on the shared recycler-view screen and supplies that screen's feed
 * URLs, page name and response type through overrides. Once a latest batch id exists,
 * startHeadlineRefreshService polls every 10 seconds through the shared HeadlineRefreshHandler.
 * onUpdate then either inserts new items at the top or shows a count banner that inserts them when
 * tapped. A launch from a push notification clears the notification, records the click, and makes
 * back navigation open the home screen. onDestroy detaches the listener and stops the handler only
 * if this screen started it.
 */
package com.sylalix.mobile.headlines;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.HeadlineItem;
import com.sylalix.mobile.community.model.HeadlinesResponse;
import com.sylalix.mobile.cricket.handlers.HeadlineRefreshHandler;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class HeadlinesActivity extends SimpleRecyclerViewActivity implements HeadlineRefreshHandler.Listener {

    /**
     * The simple class name also serves as the screen name returned by getScreenName.
     */
    private static final String TAG = HeadlinesActivity.class.getSimpleName();

    public static final String PAGE_NAME = "headlines";

    private PushNotification pushNotification;
    /**
     * Zero, the default when the intent has no "notification.id", marks an ordinary launch; any
     * other value means the screen was opened from a notification and changes what back does.
     */
    private long notificationId;
    private String notificationFrom;
    private PreferencesDB preferencesDB;
    /**
     * Holds the result of the handler's start() call, so onDestroy stops only a refresh this
     * screen started and leaves one started elsewhere running.
     */
    private boolean isServiceStartedByThisActivity = false;
    private String contentTitle;
    private String contentText;
    private String sourcePage;

    /**
     * Removes the tray entry. The cast keeps only the low 32 bits of the long id, and any
     * exception is printed and swallowed so screen setup continues.
     */
    private void cancelNotification(long notificationId) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int id = (int) notificationId;
        try {
            nm.cancel(id);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a banner such as "1 New Update" or "3 New Updates" instead of moving the list. Each
     * call replaces the click listener, so a tap inserts only the list from the most recent call.
     */
    private void displayLatestUpdates(final List<HeadlineItem> headlines) {
        scrolltotop.setText(new StringBuilder().append(headlines.size()).append(" New ")
                .append(headlines.size() <= 1 ? "Update" : "Updates").toString());
        scrolltotop.setVisibility(View.VISIBLE);
        scrolltotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateRecyclerView(headlines);
            }
        });
    }

    /**
     * Prepends the items in their given order, so [a, b] ahead of [x, y] gives [a, b, x, y]. It
     * then notifies that range and scrolls to the top; null or empty input does nothing.
     */
    private void updateRecyclerView(List<HeadlineItem> headlines) {
        if (CollectionUtils.isEmpty(headlines)) {
            return;
        }

        // Creates the adapter if none exists yet, because the insert notification below needs one.
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }

        int position = 0;
        for (HeadlineItem headline : headlines) {
            masterList.add(position++, headline);
        }

        mAdapter.notifyItemRangeInserted(0, headlines.size());
        mRecyclerView.scrollToPosition(0);

        // Once the items are shown, the banner is hidden and its text is reset to the move-to-top
        // label that displayLatestUpdates overwrote.
        if (scrolltotop.getVisibility() == View.VISIBLE) {
            scrolltotop.setVisibility(View.GONE);
            scrolltotop.setText(getText(R.string.move_to_top));
        }
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.headlines);
    }

    /**
     * The etag argument goes to Util.buildUrl, while the "etag" query parameter carries
     * etagOfMainFeed. mainFeedUrl is also stored here, and getPullToRequestUrl depends on it being
     * set.
     */
    @Override
    public String getMainFeedUrl(String etag) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/headlines/latest/batch/";
        return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/headlines/latest/batch/", etag, mainFeedQParams);
    }

    /**
     * Returns null until mainFeedUrl has been set, for example by getMainFeedUrl. Otherwise it
     * builds the same endpoint and sends latestBatchId as the "etag" query value.
     */
    @Override
    public String getPullToRequestUrl(String latestBatchId, String etag) {
        if (TextUtils.isEmpty(mainFeedUrl)) {
            return null;
        }

        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", latestBatchId));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/headlines/latest/batch/";
        return Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/headlines/latest/batch/", etag, mainFeedQParams);
    }

    @Override
    public int getNoPostText() {
        return R.string.no_comments_found;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public Class getResponseType() {
        return HeadlinesResponse.class;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Ads inside the feed are off on this page; banner ads stay on.
     */
    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    @Override
    public boolean isBannerAdsEnabledOnPage() {
        return true;
    }

    /**
     * After a notification launch, back starts the home screen on its vibe tab and clears the task
     * above it, so the user lands in the app instead of leaving it. Otherwise the screen finishes
     * with a custom transition, which is skipped on notch devices.
     */
    @Override
    public void onBackPressed() {
        if (notificationId != 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            setResult(RESULT_OK, intent);
            startActivity(intent);
            super.onBackPressed();
        }else{
            finish();
            if(!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A night mode value of 0 selects the day background; any other value selects the night
        // one.
        if(CountrySharedPreference.getInstance().getNightMode()==0){
            rootLayout.setBackgroundColor(getResources().getColor(R.color.day_bg_two));
        }else {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.night_bg_two));
        }
        preferencesDB = PreferencesDB.getInstance();
        if (getIntent() != null) {
            notificationId = getIntent().getLongExtra("notification.id", 0);
            pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            notificationFrom = getIntent().getStringExtra("notification_from");
            // For notification launches the steps are: clear the tray entry, log the click with
            // its source when the payload object is present, mark the notification as seen, then
            // track the launch. Tracking failures are printed and do not stop setup.
            if (notificationId != 0) {
                //clearing the notification from tray
                cancelNotification(notificationId);
                if (pushNotification != null) {
                    Bundle mBundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        mBundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", mBundle);
                    try {
                        MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                preferencesDB.updateNotifIsseen(notificationId);
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(notificationId);

            }
            // These extras are read for every intent and feed the screen name logged in onResume;
            // missing extras leave them null.
            contentTitle = getIntent().getStringExtra("content.title");
            contentText = getIntent().getStringExtra("content.text");
            sourcePage = getIntent().getStringExtra("source.page");

        }
    }

    @Override
    public void onDestroy() {
        // Detaches this listener first so no update reaches a destroyed screen. It then stops the
        // shared handler only when this activity was the one that started it.
        HeadlineRefreshHandler service = HeadlineRefreshHandler.getInstance(this);
        service.removeListener(this);

        if (isServiceStartedByThisActivity) {
            service.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on each resume and passes the launching page as "origin".
        Bundle bundle = new Bundle();
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, contentTitle, contentText, null, null),bundle);
    }

    @Override
    public void onUpdate(List<HeadlineItem> latestHeadlines) {
        // Empty or null updates are ignored. If no layout manager exists yet, a non-empty update
        // is dropped.
        if (CollectionUtils.isEmpty(latestHeadlines)) {
            return;
        }

        if (layoutManager != null) {
            // When the first visible row is position 0, the user is at the top and the items are
            // inserted at once. Otherwise the count banner is shown so the reading position does
            // not jump.
            boolean itemsVisible = (layoutManager.findFirstVisibleItemPosition() == 0);
            if (itemsVisible) {
                updateRecyclerView(latestHeadlines);
                return;
            }

            displayLatestUpdates(latestHeadlines);
        }
    }

    @Override
    public void startHeadlineRefreshService() {
        // Polling needs a latest batch id to ask for newer items, so nothing starts without one.
        if (TextUtils.isEmpty(getLatestBatchIdOfMainFeed())) {
            return;
        }

        HeadlineRefreshHandler service = HeadlineRefreshHandler.getInstance(this);
        service.setLatestBatchId(getLatestBatchIdOfMainFeed());
        // 10 * SECOND_IN_MILLIS is 10000 ms between checks. The listener is added below whether or
        // not start() reports that it started the handler.
        isServiceStartedByThisActivity = service.start(10 * DateUtils.SECOND_IN_MILLIS);
        service.addListener(this);
    }
}
