package com.sylalix.mobile.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.CallbackManager;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.Foreground;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.autoslide.InAppSliderAdapter;
import com.sylalix.mobile.autoslide.LoopingViewPager;
import com.sylalix.mobile.autoslide.indicator.CustomShapePagerIndicator;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.home.navigation.community.CommunityFragment;
import com.sylalix.mobile.home.navigation.community.DiscoverFragment;
import com.sylalix.mobile.home.navigation.community.FollowingFragment;
import com.sylalix.mobile.home.navigation.community.NearbyFragment;
import com.sylalix.mobile.messaging.event.FloatingActionBarHideEvent;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.stories.WoWStoriesFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import np.dcc.protect.EntryPoint;

import org.joda.time.DateTime;

/**
 * Home screen that hosts the bottom-navigation tabs. It also listens for app foreground and
 * background changes and for in-app slider actions. It owns the broadcast receivers for finished
 * video downloads, saved posts, registration, connectivity and notifications.
 */
public class HomeActivity extends BaseAppCompatActivity implements Foreground.Listener, InAppSliderAdapter.InAppActionClickListener{

    /**
     * Request codes come back through onActivityResult, so each one must stay distinct from the
     * others.
     */
    private final static int CATEGORIES_REQ_TYPE = 67;
    private static final int RESULT_LOAD_IMG = 222;
    private static final int RC_APP_UPDATE = 888;
    private int mode;
    public String prefillPostId;
    public PushNotification pushNotification;
    private String notificationFrom;
    public NavController navController;
    public static final String PAGE_NAME = "home";

    public MainFragment activeFragment;
    private NavHostFragment navHostFragment;
    private KeepStateNavigator navigator;
    public BottomNavigationView bottomNavigationView;
    private static final int POST_QUESTION = 2;
    private static String TAG;
    private Foreground foreground;
    public DateTime previousBgStateTs;
    /**
     * Filters on the app's own "datapackets" action, not on the system connectivity broadcast.
     */
    private IntentFilter networkIntent = new IntentFilter("datapackets");
    private NetworkStatusReceiver networkStatusReceiver;
    private NotificationReceiver notificationReceiver;
    private RedirectionActivity deepLinkActivity;
    private boolean networkOffline;
    private FragmentManager fm = getSupportFragmentManager();

    /**
     * One instance of each tab is created with the activity and reused. NotificationReceiver casts
     * communityFragment to CommunityFragment, so it must stay that type.
     */
    private MainFragment communityFragment = new CommunityFragment();
    private MainFragment nearByFragment = new NearbyFragment();
    private MainFragment wowFragment = new WoWStoriesFragment();
    private MainFragment discoverFragment = new DiscoverFragment();
    private MainFragment followingFragment = new FollowingFragment();
    private String contentTitle;
    private String contentText;
    private String bottomTabSelection;
    private View animationBadge;
    private CallbackManager callbackManager;
    private ShowcaseView showcaseView;

    AppUpdateManager appUpdateManager;
    ImageView flashingImageView;
    private InAppSliderAdapter inAppSliderAdapter;
    private LoopingViewPager mPager;
    CustomShapePagerIndicator pagerIndicator;
    PreferencesDB preferencesDB;
    private RelativeLayout sliderLayout;
    private String sourcePage;
    private int counter = 0;

    /**
     * Changed together by SuggestedTopicClickListener, so the count should always equal the list
     * size.
     */
    List<Topic> selectedTopics = new ArrayList<Topic>();
    int suggestedTopicSelectionCount=0;

    private IntentFilter intentFilter = new IntentFilter("com.sylalix.languae");

    /**
     * DOWNLOADED prompts the user to finish the update. INSTALLED unregisters this listener so it
     * stops getting callbacks. Any other state is only logged.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(HomeActivity.this.installStateUpdatedListener);
                }
            } else {
                Log.i(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    // Shows a share snackbar once a video download has finished.
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String pvLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // The id is read once so the system notification and the snackbar's share action refer
            // to the same notification.
            final int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(HomeActivity.this, fileName, filePath, notificationId, pvLink, postId);
            View coordinatorView = findViewById(R.id.coordinator);
            // The snackbar is placed using the bottom bar's height, so it is only shown when that
            // bar exists.
            if (bottomNavigationView != null) {
                // The duration is a custom 25000 ms, so the snackbar stays for 25 seconds.
                Snackbar snackbar = Snackbar.make(coordinatorView, getString(R.string.video_download_success) + fileName, 25000)
                        .setAction(getString(R.string.share), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.shareVideo(HomeActivity.this, fileName, filePath, notificationId, pvLink, postId);
                            }
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
                // The cast requires the snackbar's parent to be a CoordinatorLayout. The snackbar
                // is anchored to the top of the bottom bar, with a bottom margin equal to the
                // bar's height, so the bar does not cover it.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, bottomNavigationView.getHeight());
                params.setAnchorId(R.id.bottom_navigation);
                params.anchorGravity = Gravity.TOP;
                params.gravity = Gravity.TOP;
                snackbar.getView().setLayoutParams(params);
                snackbar.getView().setLayoutParams(params);
                snackbar.show();
                // Fonts are set on the Material snackbar's own text and action views after it is
                // shown.
                TypefaceUtils.setFontRegular((TextView) snackbar.getView().findViewById(R.id.snackbar_text), HomeActivity.this);
                TypefaceUtils.setFontRegular((TextView) snackbar.getView().findViewById(R.id.snackbar_action), HomeActivity.this);
            }
        }
    };

    // Shows a "view all" snackbar after a post has been saved.
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            findViewById(R.id.coordinator);
            BottomNavigationView navigationView = bottomNavigationView;
            if (navigationView != null && isSavedPost) {
                // The snackbar is created with empty text. A transparent background and zero
                // padding leave only the custom layout, which is inserted at index 0, visible.
                Snackbar snackbar = Snackbar.make(navigationView, "", Snackbar.LENGTH_LONG);
                View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);
                Button viewAllButton = (Button) customView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(viewAllButton, HomeActivity.this);
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent savedIntent = new Intent(HomeActivity.this, SavedPostsActivity.class);
                        savedIntent.putExtra("origin_previous", getPageName());
                        startActivity(savedIntent);
                        // The open and close transition is skipped on notch devices.
                        if (!Util.isNotchDevice(HomeActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                snackbarLayout.addView(customView, 0);
                snackbar.show();
            }
        }
    };

    /**
     * Sends the initial language only when both the language and the device id are non-empty. Any
     * exception is caught so a failure never escapes onReceive.
     */
    private BroadcastReceiver registrationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                UserSharedPref userSharedPref = UserSharedPref.getInstance();
                if (userSharedPref != null && !TextUtils.isEmpty(userSharedPref.getInitialLanguage())
                        && !TextUtils.isEmpty(userSharedPref.getDeviceId())) {
                    String initialLanguage = userSharedPref.getInitialLanguage();
                    updateLanguage(userSharedPref.getDeviceId(), initialLanguage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private BroadcastReceiver networkRegister = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    static {
        EntryPoint.stub(20);
        TAG = HomeActivity.class.getSimpleName();
    }

    private native void addBadgeView();

    private native void appendSuggestions(FlowLayout flowLayout, View view, RelativeLayout startReadingLayout, List topics);

    private native void cancelNotification(long notificationId);

    private native void checkNewAppVersionState();

    private native void displayInAppUpdate();

    private native void displaySuggestedTopics(List topics);

    final native void followTopics(AlertDialog alertDialog);

    final native Bundle getExitAppEventsBundle();

    private native String getLauncherClassName(Context context);

    private native String getPageNameFromCurrentFragment();

    private native boolean hasPersonalizedTopics();

    private native void initAdEngine();

    private native boolean isAfterDay1();

    private native void logCriticalEvents();

    public static native View makeMeBlink(View view, int duration, int offset);

    final native void popupSnackbarForCompleteUpdate();

    private native void pushPendingLanguage();

    private native void pushPendingReferrerData();

    private native void reloadCurrentFragment();

    private native void setAppLocale();

    private native void setBadge(Context context);

    private native void setStatusBarColor(int color);

    private native void showAppExitDialog();

    final native void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo);

    final native void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo);

    private native void suggestTopics(Activity activity);

    private native void unregisterNetworkStatusReceiver();

    private native void unregisterNotificationReceiver();

    private native void updateLanguage(String deviceId, String language);

    private native void updateLanguageUserProperty(String deviceId, String language);

    /**
     * Keeps its own copies of the fragment and the offline flag, taken at construction. Later
     * changes to the activity's fields do not reach it. The fragment is told about reconnection
     * only on an offline-to-online change, but about every offline broadcast.
     */
    private static class NetworkStatusReceiver extends BroadcastReceiver {
        MainFragment activeFragment;
        boolean networkOffline;

        public NetworkStatusReceiver(boolean networkOffline, MainFragment mainFragment) {
            activeFragment = mainFragment;
            this.networkOffline = networkOffline;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Intents other than the system connectivity action are ignored.
                if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (Util.isConnectedToNetwork(context)) {
                        if (networkOffline && activeFragment != null && (activeFragment instanceof CommunityFragment)) {
                            ((CommunityFragment) activeFragment).updateNetworkChangeStatus(true);
                        }
                        networkOffline = false;
                    } else {
                        if (activeFragment != null && (activeFragment instanceof CommunityFragment)) {
                            ((CommunityFragment) activeFragment).updateNetworkChangeStatus(false);
                        }
                        networkOffline = true;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Unable to update notification count " + e);
            }
        }
    }

    /**
     * Declared as an inner class so it can reach communityFragment and refresh its notification
     * badge.
     */
    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (null != communityFragment) {
                    ((CommunityFragment) communityFragment).updateNotificationBadge();
                }
                else {
                    Log.e("community frag", "Got null");
                }
            } catch (Exception e) {
                Log.e(TAG, "Unable to update notification count " + e);
            }
        }
    }


    @Override
    protected native void attachBaseContext(Context newBase);

    @Override
    public native void changeTheme(int theme);

    /**
     * activeFragment must be set before this is called.
     */
    @Override
    public String getPageName() {
        return activeFragment.getPageName();
    }

    @Override
    public native String getScreenName();

    @Override
    public void closeAction(List items, int position, boolean wasClosedAutomatically) {
    }

    @Override
    public void viewAction() {

    }

    public native void disableShiftMode(BottomNavigationView view);

    public native CallbackManager getFbCallbackManager();

    public native void loadTopTrendingTopics();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onAttachedToWindow();

    @Override
    public native void onBackPressed();

    @Override
    public native void onBecameBackground();

    @Override
    public native void onBecameForeground();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    public native void onPause();

    @Override
    public native void onPointerCaptureChanged(boolean hasCapture);

    @Subscribe
    public native void onPostInfoChanged(PostInfoChangedEvent event);

    @Subscribe
    public native void onPostInfoHideEvent(FloatingActionBarHideEvent event);

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    @Override
    protected native void onRestart();

    @Override
    protected native void onRestoreInstanceState(Bundle savedInstanceState);

    @Override
    protected native void onResume();

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    @Override
    protected native void onStart();

    @Override
    protected native void onStop();

    public native void reSelectTab(int itemId);

    public native void refreshActivtiy();

    public native void selectTab(MenuItem item);

    public native void setUpSliderLayout();

    @Override
    public native void startActivity(Intent intent);

    @Override
    public native void startActivityForResult(Intent intent, int requestCode);

    @Override
    public native void startActivityForResult(Intent intent, int requestCode, Bundle options);

    public native void updateFollowStatus(boolean follow, LinearLayout layout, TextView textView);

    public native void updateNotificationCount();

}
