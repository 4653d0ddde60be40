/*
 * Sends the user to this app's store listing page and handles launch-from-notification bookkeeping
 * on the way. onCreate cancels the notification named in the extras and, when a notification id is
 * present, logs click analytics. It then starts the labels service if needed and opens the store
 * with request code 5. When the user comes back, onActivityResult finishes this screen and, for
 * notification launches, opens HomeActivity on its vibe tab, while onResume logs a screen view
 * built from the page name and the content title and text taken from the intent.
 */
package com.sylalix.mobile.settings;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseFragmentActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.customviews.LetterSpacingTextView;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.labels.LabelsDBservice;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Locale;

public class UpdateActivity extends BaseFragmentActivity {

    public static final String PAGE_NAME = "update";
    private static final String SCREEN_NAME = UpdateActivity.class.getSimpleName();
    private String sourcePage;
    private LetterSpacingTextView letterSpacingTextView;
    private String contentTitle;
    private String contentText;

    private long notificationId;
    private PushNotification pushNotification;
    private String notificationFrom;

    /**
     * The cast keeps only the low 32 bits of the long id, because NotificationManager.cancel takes
     * an int.
     */
    private void cancelNotification(long notif_id) {
        NotificationManager mNotifyMgr;
        mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int notifyId = (int) notif_id;
        try {
            mNotifyMgr.cancel(notifyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied here, before super.attachBaseContext, because an override
        // configuration can only be set before the activity's resources are first used; strings on
        // this screen then come from that language.
        String lang = Util.getLocalizationString();
        Locale appLanguageLocale = new Locale(lang);
        Locale.setDefault(appLanguageLocale);
        Configuration appConfiguration = AppContext.getInstance().getResources().getConfiguration();
        appConfiguration.setLocale(appLanguageLocale);
        applyOverrideConfiguration(appConfiguration);
        super.attachBaseContext(newBase);
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-zero notification.id extra marks a launch from a push notification; without one
        // the screen just closes back to whatever was below it.
        if (notificationId != 0) {
            //If we are coming here from push notification then redirect the user to home activity
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK allows the start even when no app task sits behind this screen, and
            // CLEAR_TOP removes any activities above an existing HomeActivity so it comes to the
            // front.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            setResult(RESULT_OK, intent);
            startActivity(intent);
        }
        // Finishing runs for every result and request code, so returning from the store in any way
        // closes this screen.
        finish();
        UpdateActivity.this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        Bundle bd = getIntent().getExtras();

        if (bd != null) {
            // getInt returns 0 when NotifyId is absent, so cancel is then called with id 0.
            int notifyID = bd.getInt("NotifyId");
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notifyID);
            // Read as a long defaulting to 0; 0 means no notification and skips all the click
            // tracking below.
            notificationId = getIntent().getLongExtra("notification.id", 0);
            pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            notificationFrom = getIntent().getStringExtra("notification_from");
            if(notificationId != 0){
                cancelNotification(notificationId);
                if (pushNotification != null) {
                    // Click analytics need the serialized PushNotification; without it only the
                    // MoEngage event and app-launch tracking run.
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    //Send notification source
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        bundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);

                    // Failures in the push tracking calls are caught and printed so they cannot
                    // stop the store from opening.
                    try {
                        if (getIntent() != null) {
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(notificationId);
            }
            contentTitle = getIntent().getStringExtra("content.title");
            contentText = getIntent().getStringExtra("content.text");
            sourcePage = getIntent().getStringExtra("source.page");
            // Runs whenever extras exist, including when notificationId is 0.
            PreferencesDB.getInstance().updateNotifIsseen(notificationId);
        }
        // The flag is set straight after starting LabelsDBservice, so later checks of the same
        // flag skip starting it again.
        if(!AppContext.getInstance().isLabelsFetched()) {
            Intent intent = new Intent(this, LabelsDBservice.class);
            Util.startService(this, intent);
            AppContext.getInstance().setLabelsFetched(true);
        }
        if (Util.isConnectedToNetwork(this)) {
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                // The market: URI is opened first; if no app handles it, ActivityNotFoundException
                // falls back to the web listing. Both use request code 5, so onActivityResult runs
                // when the user returns.
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())), 5);
            }
            catch (ActivityNotFoundException anfe) {
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)), 5);
            }
        } else {
            // With no network the store is not opened and nothing calls finish, so the screen
            // stays open after the toast.
            Toast.makeText(this, getResources().getString(R.string.pushnotif_nonetwork), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            Bundle bundle = new Bundle();
            bundle.putString("origin", this.sourcePage);
            // Any exception while logging is swallowed so analytics cannot break onResume;
            // sourcePage and the content fields stay null unless the launch intent carried extras.
            AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, contentTitle, contentText, null, null), bundle);
        } catch (Exception e) {

        }

    }
}
