/*
 * Hosts a full-screen video screen whose content is a single SwipePlayVideoFragment, built from
 * the post, post id and source page passed in the launching intent. onCreate reads those extras,
 * applies the theme, shows the fragment and logs a click event; when opened from a push
 * notification it also cancels that notification and records the click. Two receivers are
 * registered only between onResume and onPause. One announces finished downloads sent by
 * DownloadFileIntentService, and the other offers a link to saved posts. Playback state is shared
 * with AutoPlayVideoBinder through static fields, which this activity clears on back and destroy.
 */
package com.sylalix.mobile.video;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.youtube.player.YouTubePlayer;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Locale;

import timber.log.Timber;

public class AutoPlayVideosActivity extends BaseAppCompatActivity {

    private static final String TAG = AutoPlayVideosActivity.class.getSimpleName();
    public static final String PAGE_NAME = "videos_list";
    private CommunityPost post;
    private PreferencesDB preferencesDB;
    private PushNotification pushNotification;
    private long notificationId;
    private String postId;
    private String sourcePage;
    private String type, notificationFrom;
    /**
     * Static, so its value outlives any one activity instance; onCreate sets it back to true for
     * each new screen.
     */
    public static boolean isBoundAtFirst = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is forced before super.attachBaseContext, while no resources exist yet,
        // because an override configuration can no longer be applied once resources have been
        // created.
        String appStoredLangCode = Util.getLocalizationString();
        Locale locale = new Locale(appStoredLangCode);
        Locale.setDefault(locale);
        Configuration appConfiguration = AppContext.getInstance().getResources().getConfiguration();
        appConfiguration.setLocale(locale);
        applyOverrideConfiguration(appConfiguration);
        super.attachBaseContext(newBase);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any exception thrown while dispatching a touch is printed rather than crashing the
        // screen. The method returns false whether or not a view consumed the event.
        try {
            super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These extra keys match the ones DownloadFileIntentService puts on its completion
            // broadcast. filePath is the full path of the written file.
            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");

            // One notification number is used both for the share notification and for the
            // Snackbar's share action, so both refer to the same id.
            final int notificationShareId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(AutoPlayVideosActivity.this, fileName, filePath, notificationShareId, PVLink, postId);

            // The Snackbar uses a custom duration of 25000 ms, giving the user about 25 seconds to
            // tap Share before it disappears.
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.layout_content), getString(R.string.video_download_success) + fileName, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(AutoPlayVideosActivity.this, fileName, filePath, notificationShareId, PVLink, postId);
                        }
                    }).setActionTextColor((getResources().getColor(android.R.color.holo_red_light)));
            snackbar.show();
            // The Snackbar's own text and action views are looked up by id inside its view so the
            // app's regular font can be applied to them.
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(tv, AutoPlayVideosActivity.this);
            TextView tvAction = snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(tvAction, AutoPlayVideosActivity.this);
        }
    };

    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            View rootView = findViewById(R.id.layout_content);
            // The Snackbar is shown only when the broadcast marks a post as saved and the content
            // layout exists. Otherwise the broadcast is ignored.
            if (rootView != null && isSavedPost) {
                Snackbar snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG);
                View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                // The default Snackbar background and padding are removed so the inflated custom
                // layout, inserted at index 0, supplies the whole look.
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setPadding(0, 0, 0, 0);
                Button back = (Button) customView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(back, AutoPlayVideosActivity.this);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AutoPlayVideosActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        // The custom open/close animation is skipped on devices that
                        // Util.isNotchDevice reports as having a notch.
                        if (!Util.isNotchDevice(AutoPlayVideosActivity.this))
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                });
                layout.addView(customView, 0);
                snackbar.show();
            }
        }
    };

    private void cancelNotification(long notificationId) {
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // The long id is narrowed to int for NotificationManager, so only its low 32 bits
            // select the notification. Failures are printed and ignored.
            manager.cancel((int) notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the day or night theme are both set before setContentView, so
        // the inflated layout uses them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_videos_auto_play);
        ButterKnife.bind(this);
        preferencesDB = PreferencesDB.getInstance();
        try {
            // On Lollipop and later the window draws its own status bar background, colored with
            // the night background color. Any failure here is printed and the screen continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(this.getResources().getColor(R.color.app_bg_night));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no intent or no extras there is no post to play, so the screen closes immediately.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        try {
            pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            // Defaults to 0 when the extra is absent. Later, 0 means the screen was not opened
            // from a notification.
            notificationId = getIntent().getLongExtra("notification.id", 0L);
            post = extras.getParcelable("post.object");
            postId = extras.getString("post.id");
            sourcePage = extras.getString("source.page");
            type = extras.getString("type");
            notificationFrom = getIntent().getStringExtra("notification_from");
            // Reset on each creation because the static field may still hold a value from an
            // earlier instance.
            isBoundAtFirst = true;

            SwipePlayVideoFragment swipePlayVideoFragment = SwipePlayVideoFragment.newInstance(post, postId, sourcePage);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_content, swipePlayVideoFragment)
                    .commit();

        } catch (Exception e) {
            // If reading an extra or showing the fragment fails, the screen closes without
            // logging analytics.
            Timber.e(e, "Exception getting at the post object");
            finish();
            return;
        }
        // The event uses the post and source page read above, plus the optional type.
        Bundle bundle = AnalyticsUtil.getPostBundle(0, post, pageName, sourcePage, "click");
        if (!TextUtils.isEmpty(type)) {
            bundle.putString("type", type);
        }

        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), bundle);

        // Everything in this block runs only for a notification launch. It cancels the
        // notification, logs the click events when the notification object is present, marks the
        // notification as seen, and records the launch.
        if (notificationId != 0L) {
            cancelNotification(notificationId);
            if (pushNotification != null) {
                Bundle notificationBundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                if (!TextUtils.isEmpty(notificationFrom)) {
                    notificationBundle.putString("notification_source", notificationFrom);
                }
                AnalyticsHelper.getInstance().logEvent("trk_notification_click", notificationBundle);
                try {
                    // The SDK call is wrapped so that a failure in push tracking cannot stop the
                    // screen from opening.
                    if (getIntent() != null)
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
    }

    @Override
    protected void onDestroy() {
        // Clearing the binder's static fragment references when the screen is destroyed stops the
        // shared binder from holding fragments of a finished screen.
        YouTubePlayer youTubePlayer = AutoPlayVideoBinder.youTubePlayer;
        if (AutoPlayVideoBinder.exoPlayerViewFragment != null) {
            AutoPlayVideoBinder.exoPlayerViewFragment = null;
        }
        if (AutoPlayVideoBinder.youTubePlayerFragment != null) {
            AutoPlayVideoBinder.youTubePlayerFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back only takes the YouTube player out of full screen and keeps the
        // activity open. Otherwise the YouTube fragment reference is cleared before the normal
        // back handling.
        if (!AutoPlayVideoBinder.isFullScreen) {
            if (AutoPlayVideoBinder.youTubePlayerFragment != null) {
                AutoPlayVideoBinder.youTubePlayerFragment = null;
            }
            super.onBackPressed();
        } else {
            YouTubePlayer youTubePlayer = AutoPlayVideoBinder.youTubePlayer;
            if (youTubePlayer != null)
                youTubePlayer.setFullscreen(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception from unregistering is caught and printed, so pausing never fails here.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if (savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receivers are registered on every resume and removed in onPause, so download and
        // saved-post messages are handled only while this screen is in the foreground.
        registerReceiver(broadcastReceiver, new IntentFilter(DownloadFileIntentService.DOWNLOAD_ACTION));
        registerReceiver(savedBroadcastReceiver, new IntentFilter("SavedPost"));

        Bundle bundle = null;
        String track = null;

        // A post bundle and tracking id are built only when both a post and a source page are
        // known. Otherwise the screen view is logged with a null bundle and no post id.
        if (post != null && !TextUtils.isEmpty(sourcePage)) {
            bundle = AnalyticsUtil.getPostBundle(0, post, pageName, sourcePage, "click");
            if (!TextUtils.isEmpty(post.getPostId())) {
                track = post.getPostId();
            }
        }
        if (!TextUtils.isEmpty(type) && bundle != null) {
            bundle.putString("type", type);
        }
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, null, null, null, track), bundle);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void hideSystemUI() {
        // Immersive sticky mode with a hidden navigation bar. The layout stays stable, so content
        // does not shift when the bars appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void showSystemUI() {
        // Keeps only the stable-layout flag, which lets the system bars show again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
