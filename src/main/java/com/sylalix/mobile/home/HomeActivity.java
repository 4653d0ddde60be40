/*
 * Hosts the main screen: a bottom navigation bar drives a NavController whose KeepStateNavigator
 * keeps tab fragments alive, and activeFragment tracks which tab is shown so that results,
 * refreshes and network changes reach it. onCreate sets the theme and a FragmentFactory that hands
 * out the pre-built tab instances, then reads the launch intent (notification, post id, tab, deep
 * link). It then starts the one-time chores: update check, ad engine, pending language and
 * referrer uploads, day-1 analytics and topic suggestions. Receivers are tied to the lifecycle:
 * registration and notification receivers from onCreate to onDestroy, download, saved-post and
 * network receivers from onResume to onPause, and the event bus from onStart to onStop.
 */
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
import com.sylalix.mobile.offline.worker.VideoDownloadJobManager;
import com.sylalix.mobile.offline.worker.VideoDownloadReqSource;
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
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.navigation.community.CommunityFragment;
import com.sylalix.mobile.home.navigation.community.DiscoverFragment;
import com.sylalix.mobile.home.navigation.community.FollowingFragment;
import com.sylalix.mobile.home.navigation.community.NearbyFragment;
import com.sylalix.mobile.home.navigation.news.NewsFragment;
import com.sylalix.mobile.home.navigation.notifications.NotificationFragment;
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

import android.content.IntentSender;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AdEngineInitializer;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.databinding.HomeActivityBinding;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.other.SnackbarList;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.ApiUrls;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Referrer;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

import np.dcc.protect.EntryPoint;

import org.joda.time.DateTime;

public class HomeActivity extends BaseAppCompatActivity implements Foreground.Listener, InAppSliderAdapter.InAppActionClickListener{

    private final static int CATEGORIES_REQ_TYPE = 67;
    private static final int RESULT_LOAD_IMG = 222;
    /**
     * Request code for both update flows; onActivityResult logs any result other than RESULT_OK
     * under it.
     */
    private static final int RC_APP_UPDATE = 888;
    /**
     * Night mode read when onCreate set the theme, where 0 picks the day theme; onRestart compares
     * it with the stored value to detect a theme change made elsewhere.
     */
    private int mode;
    /**
     * Post id from the latest intent's post.id extra, after CommunityPostService.parsePostId;
     * onNewIntent replaces it.
     */
    public String prefillPostId;
    /**
     * The notification.obj extra of the latest intent; replaced on each onNewIntent.
     */
    public PushNotification pushNotification;
    private String notificationFrom;
    public NavController navController;
    public static final String PAGE_NAME = "home";

    /**
     * Tab fragment now on screen. It starts as communityFragment and is changed by selectTab and
     * showSelectedTab. getPageName and onActivityResult call it without a null check.
     */
    public MainFragment activeFragment;
    private NavHostFragment navHostFragment;
    /**
     * Added to the NavController in onCreate; after a navigate call, its getCurrentFragment tells
     * which tab fragment is showing.
     */
    private KeepStateNavigator navigator;
    public BottomNavigationView bottomNavigationView;
    private static final int POST_QUESTION = 2;
    private static String TAG;
    private Foreground foreground;
    /**
     * Time the app last went to the background, set by onBecameBackground.
     */
    public DateTime previousBgStateTs;
    private IntentFilter networkIntent = new IntentFilter("datapackets");
    private NetworkStatusReceiver networkStatusReceiver;
    private NotificationReceiver notificationReceiver;
    private RedirectionActivity deepLinkActivity;
    /**
     * True when the last network receiver saw the network go down.
     */
    private boolean networkOffline;
    /**
     * Taken at construction, so onCreate can install the FragmentFactory on it before
     * super.onCreate.
     */
    private FragmentManager fm = getSupportFragmentManager();

    /**
     * Built once per activity instance; communityFragment is also the first activeFragment and the
     * target of NotificationReceiver and updateNotificationCount.
     */
    private MainFragment communityFragment = new CommunityFragment();
    private MainFragment nearByFragment = new NearbyFragment();
    private MainFragment wowFragment = new WoWStoriesFragment();
    private MainFragment discoverFragment = new DiscoverFragment();
    private MainFragment followingFragment = new FollowingFragment();
    private String contentTitle;
    private String contentText;
    private String bottomTabSelection;
    /**
     * Blinking dot added to the shorts tab by addBadgeView. It is null until added, and once the
     * shorts tab is opened it stays set but hidden.
     */
    private View animationBadge;
    /**
     * Facebook callback manager, created lazily by getFbCallbackManager; onActivityResult forwards
     * results to it only once it exists.
     */
    private CallbackManager callbackManager;
    private ShowcaseView showcaseView;

    /**
     * Created in displayInAppUpdate during onCreate and also used by CompleteUpdateClickListener;
     * checkNewAppVersionState and onDestroy test it for null.
     */
    AppUpdateManager appUpdateManager;
    ImageView flashingImageView;
    private InAppSliderAdapter inAppSliderAdapter;
    private LoopingViewPager mPager;
    /**
     * Also driven by PageScrollListener, which passes pager scroll progress to it.
     */
    CustomShapePagerIndicator pagerIndicator;
    /**
     * Set in onCreate; its unseen count feeds the launcher badge here and in ExitYesClickListener.
     */
    PreferencesDB preferencesDB;
    private RelativeLayout sliderLayout;
    private String sourcePage;
    private int counter = 0;

    /**
     * Topics picked in the suggestion dialog. SuggestedTopicClickListener adds and removes entries
     * and keeps the count below in step, and appendSuggestions resets both for each new dialog.
     */
    List<Topic> selectedTopics = new ArrayList<Topic>();
    /**
     * Number of picked topics; two or more enable the start-reading button.
     */
    int suggestedTopicSelectionCount=0;

    /**
     * Action the registration receiver listens for; it is registered as not exported, so only this
     * app's broadcasts reach it.
     */
    private IntentFilter intentFilter = new IntentFilter("com.sylalix.languae");

    /**
     * Tracks install progress of a flexible update. A finished download brings up the restart
     * snackbar, a finished install unregisters this listener, and any other state is only logged.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    // This is the instance registered in displayInAppUpdate, so unregistering it
                    // ends the callbacks; onDestroy also unregisters it.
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
            // All four extras come from the download broadcast; a missing extra is null and is
            // passed through as it is.
            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String pvLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // One notification number is shared by the system share notification and the
            // snackbar's share action, so both refer to the same notification.
            final int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(HomeActivity.this, fileName, filePath, notificationId, pvLink, postId);
            View coordinatorView = findViewById(R.id.coordinator);
            // The snackbar is placed relative to the bottom bar, so nothing is shown while that
            // bar is not set.
            if (bottomNavigationView != null) {
                // A custom Snackbar duration is in milliseconds, so 25000 keeps it up for about 25
                // seconds.
                Snackbar snackbar = Snackbar.make(coordinatorView, getString(R.string.video_download_success) + fileName, 25000)
                        .setAction(getString(R.string.share), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.shareVideo(HomeActivity.this, fileName, filePath, notificationId, pvLink, postId);
                            }
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
                // A bottom margin equal to the bar's height, plus anchoring to
                // R.id.bottom_navigation, keeps the snackbar clear of the bar; getHeight is 0 if
                // the bar has not been laid out yet.
                params.setMargins(0, 0, 0, bottomNavigationView.getHeight());
                params.setAnchorId(R.id.bottom_navigation);
                params.anchorGravity = Gravity.TOP;
                params.gravity = Gravity.TOP;
                snackbar.getView().setLayoutParams(params);
                snackbar.getView().setLayoutParams(params);
                snackbar.show();
                // Fonts are set after show, on the snackbar's own text and action views.
                TypefaceUtils.setFontRegular((TextView) snackbar.getView().findViewById(R.id.snackbar_text), HomeActivity.this);
                TypefaceUtils.setFontRegular((TextView) snackbar.getView().findViewById(R.id.snackbar_action), HomeActivity.this);
            }
        }
    };

    // Shows a "view all" snackbar after a post has been saved.
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts flagged is.saved.post show the snackbar; a missing flag counts as
            // false.
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            findViewById(R.id.coordinator);
            BottomNavigationView navigationView = bottomNavigationView;
            if (navigationView != null && isSavedPost) {
                // The empty-text snackbar acts as a frame: its background is made transparent, its
                // padding removed, and the inflated snackbar_layout is inserted as its first
                // child.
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
                        // Passes the open tab's page name to the saved-posts screen as
                        // origin_previous.
                        savedIntent.putExtra("origin_previous", getPageName());
                        startActivity(savedIntent);
                        // The custom open transition is skipped on notched devices.
                        if (!Util.isNotchDevice(HomeActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                snackbarLayout.addView(customView, 0);
                // Anchoring to the navigation view shows the snackbar just above the bar.
                snackbar.setAnchorView(navigationView);
                snackbar.show();
            }
        }
    };

    /**
     * On the language broadcast, re-sends the stored initial language when both it and a device id
     * are set; any exception is printed and dropped.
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
        // Simple class name, used as the log tag and returned as the screen name by getScreenName.
        TAG = HomeActivity.class.getSimpleName();
    }

    private void addBadgeView() {
        // A blinking dot on the shorts tab, removed once that tab is opened.
        View shortsItem = bottomNavigationView.findViewById(R.id.action_shorts);
        // The null check stops a second call from adding another badge, and the shorts item must
        // be a ViewGroup to hold the child view.
        if (animationBadge == null && shortsItem instanceof ViewGroup) {
            animationBadge = getLayoutInflater().inflate(R.layout.view_animation_badge, (ViewGroup) shortsItem, false);
            ((ViewGroup) shortsItem).addView(animationBadge);
            // Fades alpha from 0 to 1 in 600 ms and back, endlessly, after a 20 ms start offset.
            makeMeBlink(animationBadge.findViewById(R.id.badge), 600, 20);
        }
    }

    /**
     * Fills the dialog's FlowLayout with one toggle per topic and resets the selection state, so
     * each dialog starts with no picks. Every row gets its own SuggestedTopicClickListener bound
     * to that topic and to the shared start-reading button. The topic-selection time is then
     * stamped in AppMetrics.
     */
    private void appendSuggestions(FlowLayout flowLayout, View view, RelativeLayout startReadingLayout, List topics) {
        flowLayout.removeAllViews();
        selectedTopics.clear();
        suggestedTopicSelectionCount = 0;
        for (Object item : topics) {
            // The raw list is cast item by item; an element that is not a Topic throws
            // ClassCastException.
            Topic topic = (Topic) item;
            View topicLayout = getLayoutInflater().inflate(R.layout.suggested_topic_item, null);
            LinearLayout suggestionLayout = topicLayout.findViewById(R.id.suggestion_topics_layout);
            TextView name = topicLayout.findViewById(R.id.locationName);
            // A topic with an empty name keeps the layout's default text.
            if (!TextUtils.isEmpty(topic.getName())) {
                name.setText(topic.getName());
            }
            suggestionLayout.setOnClickListener(new SuggestedTopicClickListener(this, suggestionLayout, topic, name, startReadingLayout));
            flowLayout.addView(topicLayout);
        }
        AppMetrics.getInstance().setPersonalizedTopicSelectionTs(Util.toFormat(Util.getCurrentUTCDateTime(), "yyyyMMddHHmmss"));
    }

    /**
     * Notification ids arrive as long extras, but NotificationManagerCompat takes an int, so the
     * id is narrowed and values beyond int range wrap.
     */
    private void cancelNotification(long notificationId) {
        NotificationManagerCompat.from(this).cancel((int) notificationId);
    }

    /**
     * Asks Play Core for the update state so that InstallCompleteSuccessListener can show the
     * restart snackbar again if a flexible update finished downloading while the screen was away.
     * It runs on resume and when the app comes to the foreground, and does nothing before
     * displayInAppUpdate has created the manager.
     */
    private void checkNewAppVersionState() {
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new InstallCompleteSuccessListener(this));
        }
    }

    /**
     * Creates the update manager and registers the install listener before querying, so progress
     * from a flow the query starts is received. AppUpdateSuccessListener then picks the flow, and
     * query failures go to UpdateFailureListener.
     */
    private void displayInAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installStateUpdatedListener);
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new AppUpdateSuccessListener(this))
                .addOnFailureListener(new UpdateFailureListener(this));
    }

    /**
     * Shows the topic picker in an AlertDialog; it returns without a dialog when the list is empty
     * or the activity is finishing.
     */
    private void displaySuggestedTopics(List topics) {
        if (isFinishing() || CollectionUtils.isEmpty(topics)) {
            return;
        }
        // Inflating against android.R.id.content with attach set to false lets the layout's root
        // parameters resolve against a parent without adding the view to it.
        View dialogView = getLayoutInflater().inflate(R.layout.topics_selection_dialog, (ViewGroup) findViewById(android.R.id.content), false);
        RelativeLayout startReadingLayout = dialogView.findViewById(R.id.start_reading_layout);
        FlowLayout topicsLayout = dialogView.findViewById(R.id.topics_layout);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        appendSuggestions(topicsLayout, dialogView, startReadingLayout, topics);
        // SuggestedTopicClickListener enables and restyles this button as picks change.
        startReadingLayout.setOnClickListener(new FollowTopicsClickListener(this, alertDialog));
    }

    final void followTopics(AlertDialog alertDialog) {
        // At most the first 10 selected topics are followed; all stay in the session cache.
        if (!CollectionUtils.isEmpty(selectedTopics)) {
            SessionCache.getInstance().setTopics(selectedTopics);
            int count = 0;
            for (Topic topic : selectedTopics) {
                // Each topic is followed with the fixed "0" argument and PAGE_NAME as origin; its
                // community type comes from its type id through LabelHelper.
                MemberUtils.follow(topic.getCommunityId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), topic.getName(), topic.getImageUrl(), "0", PAGE_NAME);
                // The pre-increment counts the topic just followed, so with 12 picks the loop
                // stops after the 10th.
                if (++count >= 10) {
                    break;
                }
            }
        }
        // The dialog closes and the open tab refreshes even when no topic was picked.
        alertDialog.dismiss();
        reloadCurrentFragment();
    }

    /**
     * Builds the analytics bundle shared by the exit dialog and the day-1 event: the open tab's
     * page name (or "home"), this screen's name, and the source click.
     */
    final Bundle getExitAppEventsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", getPageNameFromCurrentFragment());
        bundle.putString("screen_name", getScreenName());
        bundle.putString("source_click", getSourceClick());
        return bundle;
    }

    /**
     * Returns the class name of the package's launch activity, or null when the package has no
     * launch intent or the intent has no component; setBadge skips the badge on null.
     */
    private String getLauncherClassName(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launchIntent == null || launchIntent.getComponent() == null ? null : launchIntent.getComponent().getClassName();
    }

    /**
     * Falls back to PAGE_NAME when no tab is active.
     */
    private String getPageNameFromCurrentFragment() {
        return activeFragment != null ? activeFragment.getPageName() : PAGE_NAME;
    }

    private boolean hasPersonalizedTopics() {
        // Community type "14" holds the followed topics.
        return !CollectionUtils.isEmpty(LabelsDatabase.getInstance().getFollowingList("14"));
    }

    private void initAdEngine() {
        AdEngineInitializer.init();
    }

    /**
     * True once at least 24 hours have passed since the stored install time; an install time of 0
     * or less yields false. For example, an install 30 hours ago gives 108,000,000 ms, which is at
     * least 86,400,000 ms, so the result is true.
     */
    private boolean isAfterDay1() {
        long installTs = AppMetrics.getInstance().getAppInstallTs();
        return installTs > 0 && System.currentTimeMillis() - installTs >= 24L * 60 * 60 * 1000;
    }

    private void logCriticalEvents() {
        // The day-1 launch is logged once, on the first home visit a day or more after install.
        if (!AppMetrics.getInstance().hasDay1Event() && isAfterDay1()) {
            AnalyticsHelper.getInstance().logEvent("trk_day1_app_launch", getExitAppEventsBundle());
            AppMetrics.getInstance().setDay1Event(1);
        }
    }

    /**
     * Starts an endless fade on the view: each pass goes from alpha 0 to 1 over duration ms and
     * then reverses, starting after offset ms, and the same view is returned. The animation runs
     * until clearAnimation is called, as selectTab does.
     */
    public static View makeMeBlink(View view, int duration, int offset) {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        animation.setStartOffset(offset);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
        return view;
    }

    /**
     * The indefinite snackbar stays until it is dismissed. It is called both by the install
     * listener and by the resume check, so it can appear again after the user returns to the
     * screen.
     */
    final void popupSnackbarForCompleteUpdate() {
        Snackbar.make(findViewById(R.id.coordinator), R.string.home_update_downloaded, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.home_update_restart, new CompleteUpdateClickListener(this))
                .show();
    }

    /**
     * Sends the stored initial language with the device id when both are set.
     * LanguageResponseListener clears the language once the server confirms it, so an unconfirmed
     * language is sent again on the next onCreate.
     */
    private void pushPendingLanguage() {
        UserSharedPref userSharedPref = UserSharedPref.getInstance();
        if (!TextUtils.isEmpty(userSharedPref.getInitialLanguage()) && !TextUtils.isEmpty(userSharedPref.getDeviceId())) {
            updateLanguage(userSharedPref.getDeviceId(), userSharedPref.getInitialLanguage());
        }
    }

    private void pushPendingReferrerData() {
        // A referrer kept from onboarding is sent once a member id exists, then dropped.
        Referrer referrer = UserSharedPref.getInstance().getReferrer();
        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (referrer != null && member != null && !TextUtils.isEmpty(member.getId())) {
            Utils.pushReferrerData(referrer, member.getId(), member.getDeviceId());
            UserSharedPref.getInstance().clearReferrer();
        }
    }

    /**
     * Refreshes the open tab through its swipe-refresh callback; a tab that does not implement it,
     * or is not attached, is left as it is.
     */
    private void reloadCurrentFragment() {
        if (activeFragment instanceof SwipeRefreshLayout.OnRefreshListener && activeFragment.isAdded()) {
            ((SwipeRefreshLayout.OnRefreshListener) activeFragment).onRefresh();
        }
    }

    /**
     * Applies the app language to the activity's resources again after setContentView;
     * Locale.setDefault also changes the default for the whole process.
     */
    private void setAppLocale() {
        Locale locale = new Locale(Util.getLocalizationString());
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * Pushes the unseen count to the launcher badge, but only when the package has a launch
     * activity.
     */
    private void setBadge(Context context) {
        if (getLauncherClassName(context) != null) {
            Utils.updateNotificationCount(preferencesDB.getIsSeenCount());
        }
    }

    private void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * The tab a caller names in "tab.selection": "vibe.tab" the local feed, "trends.tab" the shorts; "news.tab" and
     * "notification.tab" open the news and notification tabs, which have no item in the bottom bar.
     */
    private void showSelectedTab() {
        // A missing or unknown value leaves the current tab unchanged.
        if ("vibe.tab".equals(bottomTabSelection) || "trends.tab".equals(bottomTabSelection)) {
            int itemId = "vibe.tab".equals(bottomTabSelection) ? R.id.action_local : R.id.action_shorts;
            // Selecting through the bar runs NavigationSelectedListener, so selectTab updates
            // activeFragment and the badge. An item that is already selected is skipped, because
            // setting it again would fire the reselect listener and reload the feed.
            if (bottomNavigationView.getSelectedItemId() != itemId) {
                bottomNavigationView.setSelectedItemId(itemId);
            }
        } else if ("news.tab".equals(bottomTabSelection) || "notification.tab".equals(bottomTabSelection)) {
            navController.navigate("news.tab".equals(bottomTabSelection) ? R.id.action_news : R.id.action_notification);
            // These destinations are reached through navController directly, so activeFragment is
            // read back from the navigator; the destination must be a MainFragment or the cast
            // throws.
            activeFragment = (MainFragment) navigator.getCurrentFragment();
        }
    }

    /**
     * Every back press goes through this confirmation; the androidx dialog gets
     * AlertDialogShowListener to restyle its text once it is shown.
     */
    private void showAppExitDialog() {
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.home_exit_message)
                .setPositiveButton(R.string.yes, new ExitYesClickListener(this))
                .setNegativeButton(R.string.no, new ExitNoClickListener(this))
                .create();
        alertDialog.setOnShowListener(new AlertDialogShowListener(this, alertDialog));
        alertDialog.show();
    }

    /**
     * Starts the flexible flow; its download progress arrives through installStateUpdatedListener
     * and its result arrives under RC_APP_UPDATE. A failure to launch the flow is only logged.
     */
    final void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, RC_APP_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Flexible update failed " + e);
        }
    }

    /**
     * Same as the flexible start, but for the immediate flow.
     */
    final void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, RC_APP_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Immediate update failed " + e);
        }
    }

    /**
     * Loads suggestions only for a user with no followed topics, and not while the activity is
     * finishing.
     */
    private void suggestTopics(Activity activity) {
        if (!activity.isFinishing() && !hasPersonalizedTopics()) {
            loadTopTrendingTopics();
        }
    }

    /**
     * Copies the receiver's last offline state back before dropping it, so onResume can seed the
     * next receiver with it; a second call does nothing.
     */
    private void unregisterNetworkStatusReceiver() {
        if (networkStatusReceiver != null) {
            unregisterReceiver(networkStatusReceiver);
            networkOffline = networkStatusReceiver.networkOffline;
            networkStatusReceiver = null;
        }
    }

    /**
     * The field is cleared after unregistering, so a repeat call skips unregisterReceiver, which
     * throws for a receiver that is no longer registered.
     */
    private void unregisterNotificationReceiver() {
        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
    }

    /**
     * Posts the device id and language to the update-language endpoint, with the API key and
     * default parameters appended. The language is set as a user property straight away, without
     * waiting for the response.
     */
    private void updateLanguage(String deviceId, String language) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", deviceId);
            body.put("languageId", language);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = Util.appendApiKey("https://api.newsapp.example/pvrest-2/restapi/device/updatelanguage?" + Util.getDefaultParamsOld());
        new VolleyJsonObjectRequest(url, body, new LanguageResponseListener(this), new LanguageErrorListener(this)).fire();
        updateLanguageUserProperty(deviceId, language);
    }

    /**
     * Records the device id and language through MoEHelper and the language through Firebase
     * Analytics; each call has its own try, so a failure in one does not stop the other.
     */
    private void updateLanguageUserProperty(String deviceId, String language) {
        try {
            MoEHelper moEHelper = MoEHelper.getInstance(AppContext.getInstance());
            moEHelper.setUniqueId(deviceId);
            moEHelper.setUserAttribute("device_language_id", language);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            FirebaseAnalytics.getInstance(this).setUserProperty("device_language_id", language);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the tab that was active at onResume; onResume creates a new receiver each time, so it
     * picks up the tab showing then.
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
                if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    // Coming back online notifies a community tab only if it was offline before,
                    // so the connectivity broadcast delivered while already online sends nothing;
                    // going offline always notifies it. For example, with the offline flag true
                    // and a connection found, the tab gets updateNetworkChangeStatus(true) and the
                    // flag becomes false.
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
     * On the custom notification broadcast, refreshes the community tab's badge; the cast relies
     * on communityFragment being set to a CommunityFragment by its field initialiser.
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


    /**
     * Sets the app language before the base context is attached, so the resources this activity
     * later uses for its theme and layouts resolve in that language. The configuration comes from
     * AppContext because the activity has no resources of its own yet.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = new Locale(Util.getLocalizationString());
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public void changeTheme(int theme) {
        // The theme card has stored the new night mode; the screen is rebuilt with it.
        refreshActivtiy();
    }

    /**
     * Requires activeFragment, which onCreate sets; unlike getPageNameFromCurrentFragment, there
     * is no fallback.
     */
    @Override
    public String getPageName() {
        return activeFragment.getPageName();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void closeAction(List items, int position, boolean wasClosedAutomatically) {
    }

    @Override
    public void viewAction() {

    }

    /**
     * Keeps a label under every bottom bar item, whatever the number of items.
     */
    public void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    public CallbackManager getFbCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    /**
     * Requests suggested topics with etag "0" and the home page name, and hands the response to
     * TopicResponseCallback; no request is made when the Retrofit client has no API.
     */
    public void loadTopTrendingTopics() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(Util.getNameValuePair("etag", "0"));
        params.add(Util.getNameValuePair("pagename", PAGE_NAME));
        String url = Util.appendApiKey(Util.buildUrl(ApiUrls.SUGGESTED_TOPICS, params));
        PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
        if (api != null) {
            PvRetrofitClient.fire(api.getSuggestedTopics(url), new TopicResponseCallback(this));
        }
    }

    /**
     * Passes the result to the Facebook callback manager when it exists, then to the active tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // The tabs start their screens from this activity (the place search, 23432), so the tab on screen gets the result.
        activeFragment.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed update flow is only logged.
        if (requestCode == RC_APP_UPDATE && resultCode != RESULT_OK) {
            Log.i(TAG, "In-app update flow ended with result " + resultCode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Back never leaves the screen directly; it opens the exit confirmation, whose yes button
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        showAppExitDialog();
    }

    @Override
    public void onBecameBackground() {
        previousBgStateTs = DateTime.now();
        // offline videos are fetched for the next open once the app is minimised
        new VideoDownloadJobManager().scheduleJob(0L, VideoDownloadReqSource.MINIMIZE);
    }

    /**
     * Checks again for a downloaded update when the whole app returns to the foreground.
     */
    @Override
    public void onBecameForeground() {
        checkNewAppVersionState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and inflation; mode is kept for the
        // comparison in onRestart.
        mode = CountrySharedPreference.getInstance().getNightMode();
        setTheme(mode == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        // The tabs' fragments are the instances held in the fields above, so receivers and the
        // back press reach the fragments on screen.
        final MainFragment[] tabs = {communityFragment, nearByFragment, wowFragment, discoverFragment, followingFragment};
        // Installed before super.onCreate, because restoring saved fragments already goes through
        // the factory.
        fm.setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                for (MainFragment tab : tabs) {
                    // A tab instance is handed out only while it is not added, so a second request
                    // for the same class gets a fresh instance instead of placing one fragment in
                    // two spots.
                    if (tab.getClass().getName().equals(className) && !tab.isAdded()) {
                        return tab;
                    }
                }
                return super.instantiate(classLoader, className);
            }
        });
        super.onCreate(savedInstanceState);
        // Community counts as the active tab until the launch tab selection or the user changes
        // it.
        activeFragment = communityFragment;
        HomeActivityBinding binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferencesDB = PreferencesDB.getInstance();
        bottomNavigationView = binding.bottomNavigation;
        sliderLayout = binding.snackbarSliderLayout;
        mPager = binding.snackbarViewPager;
        pagerIndicator = binding.snackbarIndicator;
        // The in-app slider stays hidden until setUpSliderLayout finds items to show.
        sliderLayout.setVisibility(View.GONE);

        Intent intent = getIntent();
        pushNotification = (PushNotification) intent.getSerializableExtra("notification.obj");
        prefillPostId = CommunityPostService.parsePostId(intent.getStringExtra("post.id"));
        notificationFrom = intent.getStringExtra("source.page");
        sourcePage = intent.getStringExtra("source.page");
        contentTitle = intent.getStringExtra("content.title");
        contentText = intent.getStringExtra("content.text");
        bottomTabSelection = intent.getStringExtra("tab.selection");
        deepLinkActivity = intent.getParcelableExtra("deep.link.activity");
        // An id of 0 means there is no notification to clear.
        if (intent.getLongExtra("notification.id", 0L) != 0L) {
            cancelNotification(intent.getLongExtra("notification.id", 0L));
        }

        // The graph is set only after KeepStateNavigator has been added, so destinations of its
        // type resolve to it.
        navHostFragment = (NavHostFragment) fm.findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        navigator = new KeepStateNavigator(this, navHostFragment.getChildFragmentManager(), R.id.nav_host_fragment);
        navController.getNavigatorProvider().addNavigator(navigator);
        navController.setGraph(R.navigation.home_nav_graph);
        disableShiftMode(bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(new NavigationSelectedListener(this));
        bottomNavigationView.setOnNavigationItemReselectedListener(new NavigationReselectedListener(this));

        // Foreground reports app-wide background and foreground changes; onDestroy removes this
        // listener.
        foreground = Foreground.get(this);
        foreground.addListener(this);
        // Registered for the activity's whole life and unregistered in onDestroy, unlike the
        // receivers registered in onResume.
        ContextCompat.registerReceiver(this, registrationBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        notificationReceiver = new NotificationReceiver();
        ContextCompat.registerReceiver(this, notificationReceiver, new IntentFilter("com.sylalix.A_CUSTOM_INTENT"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // These steps run once per activity instance; addBadgeView needs the bottom bar bound
        // above, and showSelectedTab needs the navController and navigator.
        setAppLocale();
        addBadgeView();
        displayInAppUpdate();
        initAdEngine();
        pushPendingLanguage();
        pushPendingReferrerData();
        logCriticalEvents();
        suggestTopics(this);
        showSelectedTab();
        // A deep link kept through onboarding opens once the home screen is up.
        if (deepLinkActivity != null && !TextUtils.isEmpty(deepLinkActivity.getActivityName())) {
            new Navigator(this, deepLinkActivity.getActivityName(), deepLinkActivity.getActivityTitle(),
                    deepLinkActivity.getActivityParams(), deepLinkActivity.getWebUrl(), PAGE_NAME, "deeplink", PAGE_NAME).navigate();
        }
    }

    /**
     * Undoes the onCreate registrations, unregistering registrationBroadcastReceiver directly
     * since onCreate always registers it. When the activity is finishing rather than being
     * recreated, an offline video download is scheduled for the exit.
     */
    @Override
    protected void onDestroy() {
        if (foreground != null) {
            foreground.removeListener(this);
        }
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
        unregisterReceiver(registrationBroadcastReceiver);
        unregisterNotificationReceiver();
        if (isFinishing()) {
            new VideoDownloadJobManager().scheduleJob(0L, VideoDownloadReqSource.EXIT);
        }
        super.onDestroy();
    }

    /**
     * Handles an intent delivered to the running screen: setIntent stores it so getIntent and
     * refreshActivtiy use it. The notification, post id and tab are then read again and the tab is
     * switched.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pushNotification = (PushNotification) intent.getSerializableExtra("notification.obj");
        prefillPostId = CommunityPostService.parsePostId(intent.getStringExtra("post.id"));
        bottomTabSelection = intent.getStringExtra("tab.selection");
        if (intent.getLongExtra("notification.id", 0L) != 0L) {
            cancelNotification(intent.getLongExtra("notification.id", 0L));
        }
        showSelectedTab();
    }

    /**
     * The catch covers receivers that were never registered, so pausing does not throw; the
     * network receiver is removed separately so its offline state is kept.
     */
    @Override
    public void onPause() {
        try {
            unregisterReceiver(broadcastReceiver);
            unregisterReceiver(savedBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Receivers were not registered " + e);
        }
        unregisterNetworkStatusReceiver();
        super.onPause();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // The tab fragments subscribe to this event themselves and update their cards.
    }

    @Subscribe
    public void onPostInfoHideEvent(FloatingActionBarHideEvent event) {
        // Nothing on the home screen changes for this event.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A theme changed elsewhere (settings) rebuilds this screen.
        if (mode != CountrySharedPreference.getInstance().getNightMode()) {
            refreshActivtiy();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Registers the receivers that matter only while the screen is visible; onPause removes them.
     * The new network receiver is seeded with the last offline flag and the current tab, then the
     * downloaded-update check and the launcher badge run again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter(CardBottomSheetDialogue.SAVED_POST_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        networkStatusReceiver = new NetworkStatusReceiver(networkOffline, activeFragment);
        ContextCompat.registerReceiver(this, networkStatusReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        checkNewAppVersionState();
        setBadge(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Bus registration follows visibility, from onStart to onStop; failures are logged instead of
     * thrown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            BusHandler.getInstance().getBus().register(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in registering to BUS " + e);
        }
    }

    @Override
    protected void onStop() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onStop();
    }

    public void reSelectTab(int itemId) {
        // Tapping the open tab again reloads its feed; from the news or notification tab it goes back to that tab.
        if (activeFragment instanceof NewsFragment || activeFragment instanceof NotificationFragment) {
            // findItem gives the bar's item for the reselected id, and selectTab navigates to it
            // and resets activeFragment.
            selectTab(bottomNavigationView.getMenu().findItem(itemId));
        } else {
            reloadCurrentFragment();
        }
    }

    /**
     * Rebuilds the screen from its current intent with no transition animation. The zero
     * transition follows both finish and startActivity, so neither step animates.
     */
    public void refreshActivtiy() {
        Intent intent = getIntent();
        // A deep link was already followed by this instance.
        intent.removeExtra("deep.link.activity");
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Navigates to the tab's destination and, when the navigator's current fragment is a
     * MainFragment, makes it the active tab. Opening shorts stops and hides the badge for good;
     * animationBadge stays set, so addBadgeView does not add another.
     */
    public void selectTab(MenuItem item) {
        navController.navigate(item.getItemId());
        if (navigator.getCurrentFragment() instanceof MainFragment) {
            activeFragment = (MainFragment) navigator.getCurrentFragment();
        }
        if (item.getItemId() == R.id.action_shorts && animationBadge != null) {
            animationBadge.clearAnimation();
            animationBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the in-app message slider from the stored snackbar list; nothing appears when the list
     * is missing or empty. With more than one item the pager loops and gets blue and white line
     * indicators driven by PageScrollListener; with one item the indicator is hidden.
     */
    public void setUpSliderLayout() {
        SnackbarList snackbarList = CountrySharedPreference.getInstance().getSnackbarListObj();
        if (snackbarList == null || CollectionUtils.isEmpty(snackbarList.getList())) {
            return;
        }
        boolean infinite = snackbarList.getList().size() > 1;
        inAppSliderAdapter = new InAppSliderAdapter(this, snackbarList.getList(), infinite, this, getPageName(), snackbarList.getClearStrategy());
        if (snackbarList.getTimeGapBetweenSnacks() > 0) {
            // The stored gap is in seconds and the pager takes milliseconds, so a gap of 5 gives
            // 5000; a gap of 0 or less keeps the pager's own interval.
            mPager.setInterval(snackbarList.getTimeGapBetweenSnacks() * 1000);
        }
        mPager.setAdapter(inAppSliderAdapter);
        if (infinite) {
            pagerIndicator.setHighlighterViewDelegate(new BlueLineFactory(this));
            pagerIndicator.setUnselectedViewDelegate(new WhiteLineFactory(this));
            mPager.setOnIndicatorProgress(new PageScrollListener(this));
            pagerIndicator.updateIndicatorCounts(mPager.getIndicatorCount());
        } else {
            pagerIndicator.setVisibility(View.GONE);
        }
        sliderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Sets a topic toggle's state and look. The activated flag records the pick that
     * SuggestedTopicClickListener reads on the next click, and the background shows picked or not.
     * The text is white when picked or in night mode, and black otherwise; an unpicked topic in
     * day mode (night mode 0) gets black text.
     */
    public void updateFollowStatus(boolean follow, LinearLayout layout, TextView textView) {
        layout.setActivated(follow);
        layout.setBackgroundResource(follow ? R.drawable.suggest_topic_gradient : R.drawable.suggest_topic_unselect);
        int textColor = follow || CountrySharedPreference.getInstance().getNightMode() != 0 ? R.color.white : R.color.black;
        textView.setTextColor(getResources().getColor(textColor));
    }

    /**
     * Refreshes the community tab's badge and the launcher badge together.
     */
    public void updateNotificationCount() {
        ((CommunityFragment) communityFragment).updateNotificationBadge();
        setBadge(this);
    }

}
