package com.sylalix.mobile.home.navigation.profile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;

import bolts.AppLinks;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.capturephonenumber.views.activity.CapturePhoneNumberActivity;
import com.sylalix.mobile.community.interfaces.FbGoogleCallBack;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.userslist.UsersListActivity;
import com.sylalix.mobile.constants.IntentConstants;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.detailed.PrivacyPolicyActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.feedback.ContactUsActivity;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.filters.HomeSharedPref;
import com.sylalix.mobile.filterschannels.ChannelSharedPreferences;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.homefilters.FilterHomeSharedPreferences;
import com.sylalix.mobile.labels.LabelsRefreshService;
import com.sylalix.mobile.languages.LanguageSelectionActivity;
import com.sylalix.mobile.login.MobileLoginActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.offline.testing.OfflineVideosTestingActivity;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.other.SocialActivityResult;
import com.sylalix.mobile.other.UserLogin;
import com.sylalix.mobile.other.UserLoginLayout;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.ProfileEditActivity;
import com.sylalix.mobile.profile.answers.MemberCommentsActivity;
import com.sylalix.mobile.profile.offline.DraftsActivity;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.profile.questions.MemberPostsActivity;
import com.sylalix.mobile.profile.recent.RecentActivity;
import com.sylalix.mobile.pushnotifications.DeviceRegistrationService;
import com.sylalix.mobile.pvutil.SelectAppToShareActivity;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.search.VideoPopupActivity;
import com.sylalix.mobile.settings.InviteFriendsBottomSheet;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Besides click handling, the activity acts as the listener for ResponseHandler (profile reload,
 * type 1), for UserLogin layout updates, for the Facebook/Google login label callback, and for
 * both LanguageSelectionActivity callbacks, which it registers through static setters just before
 * starting that screen.
 */
public class ProfileActivity extends BaseAppCompatActivity
        implements ResponseHandler.ResponseHandlerListener, View.OnClickListener, UserLoginLayout, FbGoogleCallBack, LanguageSelectionActivity.fetchSelectedLanguage, LanguageSelectionActivity.fetchSingleLanguage {
    /**
     * The simple class name serves both as the log tag and as the value getScreenName reports.
     */
    private static final String TAG = ProfileActivity.class.getSimpleName();
    @BindView(R.id.profile_header)
    RelativeLayout profile_header;
    @BindView(R.id.your_posts)
    RelativeLayout yourPost;
    @BindView(R.id.your_drafts)
    RelativeLayout yourDrafts;
    @BindView(R.id.your_recent)
    RelativeLayout yourRecent;
    @BindView(R.id.your_saved)
    RelativeLayout yourSaved;
    @BindView(R.id.your_comments)
    RelativeLayout yourComments;
    @BindView(R.id.setngs_language)
    RelativeLayout feedLanguageLayout;
    @BindView(R.id.setngs_applanguage)
    RelativeLayout appLanguageLayout;
    @BindView(R.id.feedback)
    RelativeLayout feedbackLayout;
    @BindView(R.id.share_app)
    RelativeLayout shareApp;
    @BindView(R.id.inviteFriend_layout)
    RelativeLayout inviteLayout;
    @BindView(R.id.update_layout)
    RelativeLayout updateLayout;
    @BindView(R.id.tutorial_layout)
    RelativeLayout tutorialLayout;
    @BindView(R.id.social_layout)
    RelativeLayout socialLayout;
    @BindView(R.id.adminlayout)
    RelativeLayout adminPanelLayout;
    @BindView(R.id.setngs_about)
    RelativeLayout rlabtus;
    @BindView(R.id.setngs_Privacy)
    RelativeLayout rlprivacypol;
    @BindView(R.id.setngs_contact_us)
    RelativeLayout rlcontactUs;
    @BindView(R.id.setngs_clearcache)
    RelativeLayout rlclearCache;
    @BindView(R.id.whats_app_dialog_layout)
    RelativeLayout whatsAppDialogLayout;
    @BindView(R.id.select_share_app_layout)
    RelativeLayout selectShareAppLayout;
    @BindView(R.id.logout)
    TextView sign_out;
    @BindView(R.id.profile_edit_change)
    TextView profile_edit_change;
    @BindView(R.id.tvLangUpdate)
    TextView tvLangUpdate;
    @BindView(R.id.tv_applanguage)
    TextView tvAppLangUpdate;
    @BindView(R.id.theme)
    TextView theme;
    @BindView(R.id.profile_name)
    TextView profileName;
    @BindView(R.id.member_text)
    TextView memberIdText;
    @BindView(R.id.tvFollw)
    TextView tvFollw;
    @BindView(R.id.tvFollwers)
    TextView tvFollowers;
    @BindView(R.id.tvHits)
    TextView tvhits;
    @BindView(R.id.tvGenreal)
    TextView tvGeneral;
    @BindView(R.id.social_logged)
    TextView loggedWithView;
    @BindView(R.id.reporter_status)
    TextView reporterStatusView;
    @BindView(R.id.notifications)
    TextView notifications;
    @BindView(R.id.video_settings)
    TextView videoSettings;
    @BindView(R.id.data_usage)
    TextView dataUsage;
    @BindView(R.id.profile_tag)
    TextView profileTag;
    @BindView(R.id.profile_location)
    TextView location;
    @BindView(R.id.dummyview)
    View dummyView;
    @BindView(R.id.dummyview_one)
    View dummyViewOne;
    @BindView(R.id.dummyview_two)
    View dummyViewTwo;
    @BindView(R.id.following_layout)
    LinearLayout followingLayout;
    @BindView(R.id.followers_layout)
    LinearLayout followersLayout;
    @BindView(R.id.hits_layout)
    LinearLayout hitslayout;
    /**
     * The container for the three counters; it is made visible only when the stats request
     * succeeds and hidden when it fails.
     */
    @BindView(R.id.follow_layout)
    LinearLayout follow_layout;
    /**
     * Toggling this stores the night mode and recreates the activity; onBackPressed later compares
     * the stored mode with AppContext to decide whether HomeActivity must be rebuilt.
     */
    @BindView(R.id.tbNightMode)
    SwitchCompat tbNightMode;
    @BindView(R.id.tbPushNotification)
    SwitchCompat tbPushNotification;
    @BindView(R.id.tbLocalNotification)
    SwitchCompat tbLocalNotification;
    @BindView(R.id.tbMagazineNotification)
    SwitchCompat tbMagazineNotification;
    @BindView(R.id.tbBreakingNotification)
    SwitchCompat tbBreakingNotification;
    @BindView(R.id.auto_scroll)
    SwitchCompat autoScroll;
    @BindView(R.id.loginGoogle)
    ImageView login_google;
    @BindView(R.id.loginFacebook)
    ImageView login_fb;
    @BindView(R.id.loginMobile)
    ImageView login_mobile;
    @BindView(R.id.verified_image)
    ImageView verifiyImage;
    @BindView(R.id.profile_image)
    CustomCircularImageView selectableRoundedImageView;
    @BindView(R.id.role_image)
    NewCircularImageView roleImageView;
    @BindView(R.id.social_logged_layout)
    RelativeLayout logout;
    @BindView(R.id.offline_videos_layout)
    RelativeLayout offlineVideosLayout;
    @BindView(R.id.auto_scroll_view)
    RelativeLayout autoScrollView;
    /**
     * The selected position is stored as the auto play type, so item order in the spinner's
     * entries defines the stored values.
     */
    @BindView(R.id.auto_play_spinner)
    Spinner autoPlaySpinner;
    /**
     * Built in onCreate with this activity; its onStart and onStop are driven from onStart and
     * onDestroy here, and it reports login and logout completion through userLoginLayout and
     * userLogoutLayout.
     */
    private UserLogin userLogin;
    private UserSharedPref userSharedPref;
    /**
     * Request code for ProfileEditActivity; a RESULT_OK reply re-reads the stored member profile
     * into the header.
     */
    private static int UPDATE_PROFILE = 100;
    /**
     * Request code for the Google sign-in intent; its result, whatever the result code, is handed
     * to googleLogin.
     */
    private static final int RC_SIGN_IN = 7;
    /**
     * Request code for MobileLoginActivity; onActivityResult handles it itself and never forwards
     * it to userLogin.setActivityResult.
     */
    private static final int MOBILE_LOGIN_REQUEST = 555;
    /**
     * Used by the mobile signup started from navigateReporter. onActivityResult runs both the
     * reporter branch and the language-change check for it.
     */
    private static final int REPORTER_LOGIN_CALLBACK = 777;
    /**
     * A RESULT_OK reply under this code marks the caller for refresh and reloads the member
     * profile from the server.
     */
    private static final int REPORTER_WEBVIEW_CALLBACK = 778;
    /**
     * Created at the end of onCreate with email and id scopes; signIn checks it for null before
     * use.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Language models keyed by id, used to turn the app language id into the label shown and to
     * validate ids passed to selectSingleLanguage.
     */
    private Map<Integer, InitialLanguageModel> languageModelMap;
    /**
     * The full language list that Util.fetchLanguages filters by a comma-separated id string.
     */
    private ArrayList<InitialLanguageModel> languagesArray;
    /**
     * selectedLanguages holds the pending comma-separated feed language ids: it starts as the
     * stored value, the selectedLanguages callback replaces it, and storeValuesInPref persists it;
     * lang keeps the stored value from opening time for the first label.
     */
    private String selectedLanguages, lang;
    /**
     * A shared loader shown during network login, logout and profile reload; each show is guarded
     * by isShowing so a second request does not stack another dialog.
     */
    private LoaderDialog loginLoader;
    private CountrySharedPreference countrySharedPreference;
    /**
     * App language id read at opening; it picks the initial label and, when non-zero, becomes the
     * language parameter of the About Us URL.
     */
    private int applangid = 0;
    /**
     * Read from the intent extra, defaulting to false when the extra is absent.
     */
    boolean isOfflinePost = false;
    /**
     * Pending settings keyed "languageId", "app.language", "lightWeight" and "push";
     * compareValuesInSharedPreferences and comparePushNotifications test them against the stored
     * or opening values, and the map is cleared once they are persisted.
     */
    private HashMap<String, Integer> settingValues = new HashMap<>();
    /**
     * The stored push value as this screen opened; registerRequest writes the stored value on each
     * toggle, so only this copy still tells whether push changed.
     */
    private int pushAtOpen;
    /**
     * Set by the logout confirmation and by several onActivityResult branches; onBackPressed turns
     * it into RESULT_OK for the caller.
     */
    private boolean homeRefresh;
    /**
     * Cached member profile, refreshed from UserSharedPref by appendProfileData and passed to the
     * photo viewer and reporter navigation.
     */
    private Member memberProfile;
    /**
     * reporterStatus is the label on the reporter row; pagename comes from the "page.name" extra,
     * and the value "sticky.notify" makes leaving this screen open HomeActivity.
     */
    private String reporterStatus, pagename;
    /**
     * Returned by getPageName and sent as "origin_previous" to every screen opened from here.
     */
    public static final String PAGE_NAME = "menu";

    /**
     * Applies the stored localization before the base context is attached, so every resource this
     * activity loads resolves in the chosen language; the override must come before resources are
     * created, because ContextThemeWrapper rejects it afterwards.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        // Also changes the process-wide default Locale, which affects formatting anywhere in the
        // app.
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);

        super.attachBaseContext(newBase);
    }

    /**
     * Returns TAG, the simple class name, as the screen name.
     */
    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so inflated views pick it up; a stored night mode
        // of 0 means the day theme, and any other value selects night.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        // The app link target, if any, is only logged; nothing else on this screen reads it.
        Uri foundassociateAppLinkData = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());

        if (foundassociateAppLinkData != null) {
            Log.i("Activity", "App Link Target URL: " + foundassociateAppLinkData.toString());
        }

        setContentView(R.layout.profile_activity_layout);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The listener field is initialised when the activity is constructed, so it is ready here;
        // it recreates the activity whenever the "night_mode" key changes.
        CountrySharedPreference.getInstance().registerOnSharedPreferenceChangeListener(sharedPrefChangeListener);
        countrySharedPreference = CountrySharedPreference.getInstance();
        userSharedPref = UserSharedPref.getInstance();
        memberProfile = userSharedPref.getMemberProfile();
        // setLoginLayout must run for login and logout completion to reach userLoginLayout and
        // userLogoutLayout.
        userLogin = new UserLogin(this, true);
        userLogin.onCreate();
        userLogin.setLoginLayout(this);

        // selectedLanguages and lang start equal; only selectedLanguages changes when the user
        // picks feed languages, which is what checkLanguageChange later compares against the
        // stored value.
        selectedLanguages = countrySharedPreference.getMultiAppLanguageId();
        languagesArray = Util.getLanguagesList();
        lang = CountrySharedPreference.getInstance().getMultiAppLanguageId();
        languageModelMap = Util.getLanguagesMap();
        applangid = CountrySharedPreference.getInstance().getAppLanguageId();
        // This also sets the switch states, and it runs before the switch listeners below are
        // attached, so restoring them neither toasts nor sends registerRequest.
        storeValuesinHashMap();


        // Missing extras leave isOfflinePost false and pagename null.
        if (getIntent() != null) {
            isOfflinePost = getIntent().getBooleanExtra("question.post.offline", false);
            pagename = getIntent().getStringExtra("page.name");
        }

        if (memberProfile != null && !TextUtils.isEmpty(memberProfile.getId()))
            memberIdText.setText(memberProfile.getId());

        // Label rule for feed languages: one language shows its name, more than one shows the
        // first name plus " + 1" whatever the count, so ids for three languages show "FirstName +
        // 1".
        try {
            ArrayList<InitialLanguageModel> languageModels = Util.fetchLanguages(languagesArray, lang);
            if (languageModels != null) {
                if (languageModels.size() > 0) {
                    updateLanguageLabelFont(languageModels.get(0), tvLangUpdate);
                    tvLangUpdate.setText(languageModels.size() > 1 ? languageModels.get(0).getName() + " + 1" :
                            languageModels.get(0).getName());
                }
            }
            // If the stored app language id is not in the map, the label keeps its layout text;
            // when found, the same id is written back to preferences.
            InitialLanguageModel languageModel = languageModelMap.get(applangid);
            if (languageModel != null) {
                updateLanguageLabelFont(languageModel, tvAppLangUpdate);
                tvAppLangUpdate.setText(languageModel.getName());
                CountrySharedPreference.getInstance().putAppLanguageId(languageModel.getId());
            }
        } catch (Exception e) {
            // Any failure in the lookups above is only logged, leaving the language labels as
            // inflated.
            Log.e(TAG, "Exception setting the initial values " + e);
        }

         // The stats request is asynchronous; the counters keep their layout text until it
         // answers.
         loginLoader = LoaderDialog.getInstance();
         requestProfileStats();

        // A local UserSharedPref shadows the field here; the admin row is shown only when the
        // stored member reports isAdmin.
        UserSharedPref userSharedPref = UserSharedPref.getInstance();
        Member member = userSharedPref.getMemberProfile();
        if (member != null && member.isAdmin())
            adminPanelLayout.setVisibility(View.VISIBLE);
        else
            adminPanelLayout.setVisibility(View.GONE);

        // Row visibility follows Util.isWhatsAppSubEnabled.
        if (Util.isWhatsAppSubEnabled()) {
            whatsAppDialogLayout.setVisibility(View.VISIBLE);
        } else {
            whatsAppDialogLayout.setVisibility(View.GONE);
        }

        // updateViews posts its work 100 ms later, so the login rows and header fill in after
        // onCreate returns.
        updateViews();
        location.setOnClickListener(this);
        profileTag.setOnClickListener(this);
        profileName.setOnClickListener(this);
        hitslayout.setOnClickListener(this);
        followingLayout.setOnClickListener(this);
        followersLayout.setOnClickListener(this);
        login_fb.setOnClickListener(this);
        login_mobile.setOnClickListener(this);
        login_google.setOnClickListener(this);
        profile_edit_change.setOnClickListener(this);
        selectableRoundedImageView.setOnClickListener(this);
        feedLanguageLayout.setOnClickListener(this);
        appLanguageLayout.setOnClickListener(this);
        yourPost.setOnClickListener(this);
        yourDrafts.setOnClickListener(this);
        yourRecent.setOnClickListener(this);
        yourSaved.setOnClickListener(this);
        yourComments.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        shareApp.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        tutorialLayout.setOnClickListener(this);
        adminPanelLayout.setOnClickListener(this);
        sign_out.setOnClickListener(this);
        reporterStatusView.setOnClickListener(this);
        rlprivacypol.setOnClickListener(this);
        rlcontactUs.setOnClickListener(this);
        rlclearCache.setOnClickListener(this);
        rlabtus.setOnClickListener(this);
        whatsAppDialogLayout.setOnClickListener(this);
        selectShareAppLayout.setOnClickListener(this);
        // Registration lets ContentResult receive SocialActivityResult events; onDestroy
        // unregisters.
        BusHandler.getInstance().getBus().register(this);
        // Configure sign-in to requests the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions googleOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build();

        // Build a GoogleSignInClient with the options specified by googleOptions.
        mGoogleSignInClient = GoogleSignIn.getClient(this, googleOptions);
        // Turning push on checks and enables all three category switches; turning it off unchecks
        // and disables them. Because checking a category switch fires its own listener, one master
        // toggle can send up to four registerRequest calls: three from the categories that change
        // state and one at the end.
        tbPushNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Bundle bundle = new Bundle();
                bundle.putString("origin", "menu");
                bundle.putBoolean("dim1", b);
                AnalyticsHelper.getInstance().logEvent("trk_notification_status", bundle);
                if (b) {
                    // The switch already has this state inside its own listener, so setChecked
                    // does not fire the listener again.
                    tbPushNotification.setChecked(true);
                    tbPushNotification.setEnabled(true);
                    tbLocalNotification.setChecked(true);
                    tbMagazineNotification.setChecked(true);
                    tbBreakingNotification.setChecked(true);
                    tbLocalNotification.setEnabled(true);
                    tbMagazineNotification.setEnabled(true);
                    tbBreakingNotification.setEnabled(true);
                    // Only settingValues changes here while pushAtOpen keeps the opening value;
                    // for example, opening with 1 and switching off gives 0 against 1, so
                    // onBackPressed sees a difference.
                    settingValues.put("push", 1);
                    showToastMsg(R.string.push_notifications_on);
                    // The notification state is also stored as a flag and pushed as a user
                    // attribute to MoEHelper and Firebase.
                    CountrySharedPreference.getInstance().putIsNotificationOn(true);
                    setUserAttributes(true);
                } else {
                    tbPushNotification.setChecked(false);
                    tbLocalNotification.setEnabled(false);
                    tbMagazineNotification.setEnabled(false);
                    tbBreakingNotification.setEnabled(false);
                    tbLocalNotification.setChecked(false);
                    tbMagazineNotification.setChecked(false);
                    tbBreakingNotification.setChecked(false);
                    settingValues.put("push", 0);
                    showToastMsg(R.string.push_notifications_off);
                    CountrySharedPreference.getInstance().putIsNotificationOn(false);
                    setUserAttributes(false);
                }
                // Runs after every switch above is set, so the request and the stored booleans
                // reflect the final states.
                registerRequest();

            }
        });
        // Each category switch sends the complete set of switch states, not just its own value.
        tbBreakingNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                registerRequest();
            }
        });

        tbMagazineNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                registerRequest();
            }
        });
        tbLocalNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                registerRequest();
            }
        });
        // Each direction stores the new mode and recreates the activity.
        tbNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Bundle bundle = new Bundle();
                bundle.putString("origin", "menu");
                if (b) {
                    AnalyticsHelper.getInstance().logEvent("trk_dark_theme", bundle);
                    countrySharedPreference.putNightMode(1);
                    // recreate does not end this callback, so putModeChanges below still runs.
                    recreate();
                } else {
                    AnalyticsHelper.getInstance().logEvent("trk_day_theme", bundle);
                    countrySharedPreference.putNightMode(0);
                    recreate();
                }
                CountrySharedPreference.getInstance().putModeChanges(1);
            }
        });
        // The stored index is applied before the listener is attached. A Spinner still reports its
        // initial selection after layout, so the listener also runs once for the restored
        // position, logging trk_auto_play and rewriting the same value.
        int autotypevalue = countrySharedPreference.getAutoPlayType();
        autoPlaySpinner.setSelection(autotypevalue);
        autoPlaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Styling the visible selected item can fail, for example when no child view
                // exists yet; the failure is printed and the position is still stored below.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", autoPlaySpinner.getSelectedItem().toString());
                    AnalyticsHelper.getInstance().logEvent("trk_auto_play", bundle);
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.GRAY);
                    TypefaceUtils.setFontRegular((TextView) parent.getChildAt(0), ProfileActivity.this, "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                countrySharedPreference.setAutoPlayType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

         // Logged on every creation, including the recreate triggered by a night mode toggle.
         AnalyticsHelper.getInstance().logEvent("trk_menu", null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    /**
     * Exposes this activity as the feed-language callback.
     */
    public LanguageSelectionActivity.fetchSelectedLanguage getInterface() {
        return this;
    }

    /**
     * Routing the back button through onBackPressed lets the same result, persistence and restart
     * logic run as for the system back key.
     */
    @OnClick(R.id.back_button)
    public void backButtonClick() {
        onBackPressed();
    }

    /**
     * Most rows log analytics with origin "menu" and type "click" before opening their screen; the
     * slide transitions are skipped when Util.isNotchDevice is true.
     */
    @Override
    public void onClick(View v) {
        Bundle param = new Bundle();
        param.putString("origin", "menu");
        param.putString("type", "click");
        Intent intent;
        switch (v.getId()) {
            case R.id.tutorial_layout:
                AnalyticsHelper.getInstance().logEvent("trk_tutorial", param);
                AnalyticsHelper.getInstance().logEvent("trk_profile_tutorial", param);
                videoTutorial();
                break;
            case R.id.update_layout:
                AnalyticsHelper.getInstance().logEvent("trk_update", param);
                AnalyticsHelper.getInstance().logEvent("trk_profile_update", param);
                goToPlayStore();
                break;
            case R.id.inviteFriend_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite", param);
                AnalyticsHelper.getInstance().logEvent("trk_profile_invite", param);
                InviteFriendsBottomSheet inviteFriendsBottomSheet = new InviteFriendsBottomSheet();
                inviteFriendsBottomSheet.show(getSupportFragmentManager(), "eTag");
                break;
            case R.id.share_app:
                AnalyticsHelper.getInstance().logEvent("trk_share_app", param);
                AnalyticsHelper.getInstance().logEvent("trk_profile_share_app", param);
                shareApp();
                break;
            case R.id.select_share_app_layout:
                AnalyticsHelper.getInstance().logEvent("trk_select_app_to_share", param);
                intent = new Intent(this, SelectAppToShareActivity.class);
                startActivity(intent);
                break;
            case R.id.feedback:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("feedback"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_feedback"), param);
                callContactUs();
                break;
            // The static setter registers this activity for selectSingleLanguage before the picker
            // starts; the LANGUAGESELECT result then drives the persistence block in
            // onActivityResult.
            case R.id.setngs_applanguage:
                AnalyticsHelper.getInstance().logEvent("trk_app_language_selection", param);
                AnalyticsHelper.getInstance().logEvent("trk_profile_app_language_selection", param);
                intent = new Intent(this, LanguageSelectionActivity.class);
                intent.putExtra("page.name", "app_language_selection");
                intent.putExtra("flag", "1");
                LanguageSelectionActivity.setSingleLanguage(this);
                intent.putExtra("origin_previous", getPageName());
                startActivityForResult(intent, IntentConstants.LANGUAGESELECT);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            // Here the picker reports through selectedLanguages instead, after setFetchLanguage
            // registers this activity.
            case R.id.setngs_language:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("feed_language_selection"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_feed_language_selection"), param);
                intent = new Intent(this, LanguageSelectionActivity.class);
                intent.putExtra("page.name", "feed_language_selection");
                intent.putExtra("origin_previous", getPageName());
                LanguageSelectionActivity.setFetchLanguage(this);
                startActivityForResult(intent, IntentConstants.LANGUAGESELECT);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.your_posts:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("posts"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_posts"), param);
                intent = new Intent(this, MemberPostsActivity.class);
                intent.putExtra("member.id", AppContext.getCurrentUserId());
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.your_drafts:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("drafts"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_drafts"), param);
                intent = new Intent(this, DraftsActivity.class);
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.your_recent:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("recent"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_recent"), param);
                intent = new Intent(this, RecentActivity.class);
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.your_saved:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("saved"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_saved"), param);
                intent = new Intent(this, SavedPostsActivity.class);
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.your_comments:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("comments"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_comments"), param);
                intent = new Intent(this, MemberCommentsActivity.class);
                intent.putExtra("member.id", AppContext.getCurrentUserId());
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            // Logout only happens after the confirmation dialog.
            case R.id.logout:
                showLogoutPopup(param);
                break;
            // Needs a network connection; the callback is set after the Facebook flow starts so
            // that callback can relabel the logged-in row.
            case R.id.loginFacebook:
                Bundle paramFb = new Bundle();
                paramFb.putString("origin", "menu");
                paramFb.putString("type", "facebook");

                if (Util.isConnectedToNetwork(this)) {
                    AnalyticsHelper.getInstance().logEvent("trk_login", paramFb);
                    userLogin.onClickOnFaceBook();
                    userLogin.setFbGoogleCallBack(this);
                } else {
                    Util.displayNoNetworkToast(this);
                }
                break;
            // signIn launches the Google sign-in intent, whose result comes back under RC_SIGN_IN.
            case R.id.loginGoogle:
                if (Util.isConnectedToNetwork(this))
                    signIn();
                else
                    Util.displayNoNetworkToast(this);
                break;
            // Result handling for this code is in onActivityResult, which refreshes the views on
            // RESULT_OK.
            case R.id.loginMobile:
                Bundle paramMb = new Bundle();
                paramMb.putString("origin", "menu");
                paramMb.putString("type", "mobile");
                AnalyticsHelper.getInstance().logEvent("trk_login", paramMb);
                intent = new Intent(this, MobileLoginActivity.class);
                intent.putExtra("origin_previous", getPageName());
                startActivityForResult(intent, MOBILE_LOGIN_REQUEST);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            // Contact us opens PrivacyPolicyActivity with the "contactUs" source, unlike the
            // feedback row, which opens ContactUsActivity.
            case R.id.setngs_contact_us:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("feedback"), param);
                callPrivacyPolicy("contactUs");
                break;
            case R.id.setngs_Privacy:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("privacy_policy"), param);
                callPrivacyPolicy("privacyPolicy");
                break;
            case R.id.setngs_clearcache:
                AnalyticsHelper.getInstance().logEvent("trk_clear_cache", param);
                clearCache();
                break;
            case R.id.setngs_about:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("about_us"), param);
                callAboutUs();
                break;
            case R.id.profile_edit_change:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("edit_profile"), param);
                AnalyticsHelper.getInstance().logEvent("trk_profile_edit", param);
                Intent launchIntent = new Intent(this, ProfileEditActivity.class);
                launchIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(launchIntent, UPDATE_PROFILE);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            // The label text is passed along, but navigateReporter chooses its action from the
            // member role.
            case R.id.reporter_status:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_be_a_reporter"), param);
                navigateReporter(reporterStatusView.getText().toString());
                break;
            // Without a stored image URL the tap does nothing.
            case R.id.profile_image:
                if (memberProfile != null && !TextUtils.isEmpty(memberProfile.getImageUrl())) {
                    launchPhotoActivity(memberProfile.getImageUrl());
                }
                break;
            case R.id.adminlayout:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("admin_panel"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_admin_panel"), param);
                loadReviewDashboard();
                break;
            // Type ids are 2 for followers, 1 for following and 0 for visitors; request code 10
            // makes onActivityResult reload the counters on return.
            case R.id.followers_layout:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("followers"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_followers"), param);
                // A counter reading exactly "0" stops here, after the analytics events are logged.
                if (tvFollowers.getText().equals("0")) {
                    return;
                }
                Intent followersIntent = UsersListActivity.IntentBuilder.getBuilder()
                        .setTypeId(2)
                        .setMemberId(AppContext.getMemberId())
                        .setPageName("followers")
                        .build(this);
                followersIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(followersIntent, 10);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.following_layout:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("following"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_following"), param);
                if (tvFollw.getText().equals("0")) {
                    return;
                }
                Intent followingIntent = UsersListActivity.IntentBuilder.getBuilder()
                        .setTypeId(1)
                        .setMemberId(AppContext.getMemberId())
                        .setPageName("following")
                        .build(this);
                followingIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(followingIntent, 10);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.hits_layout:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("visitors"), param);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_visitors"), param);
                if (tvhits.getText().equals("0")) {
                    return;
                }
                Intent visitorsIntent = UsersListActivity.IntentBuilder.getBuilder()
                        .setTypeId(0)
                        .setMemberId(AppContext.getMemberId())
                        .setPageName("visitors")
                        .build(this);
                visitorsIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(visitorsIntent, 10);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            // The analytics event is logged before the phone number screen opens.
            case R.id.whats_app_dialog_layout:
                AnalyticsHelper.getInstance().logEvent("trk_whatsapp_sub", param);
                showWhatsAppDialog();
                break;

        }

    }

    /**
     * Opens the phone number capture screen with "whatsapp_sub_button" as its source page.
     */
    private void showWhatsAppDialog() {
        Intent whatsAppIntent = new Intent(this, CapturePhoneNumberActivity.class);
        whatsAppIntent.putExtra("source.page", "whatsapp_sub_button");
        whatsAppIntent.putExtra("origin_previous", getPageName());
        startActivity(whatsAppIntent);
    }

    /**
     * Shows a logout confirmation that cannot be dismissed by back or an outside tap; confirming
     * without network only shows a toast.
     */
    private void showLogoutPopup(final Bundle param) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.logout);
        builder.setMessage(R.string.logout_confirm)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (Util.isConnectedToNetwork(ProfileActivity.this)) {
                            if (userLogin != null) {
                                // homeRefresh is set before logout completes, so the caller gets
                                // RESULT_OK even if the logout later fails; userLogoutLayout
                                // dismisses the loader.
                                homeRefresh = true;
                                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_log_out"), param);
                                userLogin.logout();
                                MoEHelper.getInstance(ProfileActivity.this).logoutUser();
                                if (!loginLoader.isShowing())
                                    loginLoader.showLoading(ProfileActivity.this);
                            }
                        } else {
                            Util.displayNoNetworkToast(ProfileActivity.this);
                        }
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // The buttons exist only once the dialog is shown, so their size and font are set in the
        // OnShowListener.
        final AlertDialog alert = builder.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextSize(15f);
                final Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextSize(15f);
                TextView title = (TextView) alert.findViewById(android.R.id.title);
                if (title != null) TypefaceUtils.setFontRegular(title, ProfileActivity.this);
                if (positiveButton != null)
                    TypefaceUtils.setFontRegular(positiveButton, ProfileActivity.this);
                if (negativeButton != null)
                    TypefaceUtils.setFontRegular(negativeButton, ProfileActivity.this);
            }
        });

        // A dialog shown on a finishing activity fails with a window token error, so it is skipped
        // then.
        if (!ProfileActivity.this.isFinishing()) {
            alert.show();
        }

    }

    /**
     * Wraps the single profile image URL as the large, medium and small lists of a CommunityPost
     * so the shared photo viewer can display it at index 0, with "hide.all" and the member object
     * attached.
     */
    private void launchPhotoActivity(String imageUrl) {
        Intent intent = new Intent(this, PhotosFullscreenActivity.class);
        CommunityPost communityPost = new CommunityPost();
        List<String> urls = new ArrayList<>();
        urls.add(imageUrl);
        communityPost.setImageUrlLarge(urls);
        communityPost.setImageUrlMedium(urls);
        communityPost.setImageUrlSmall(urls);
        intent.putExtra("page.name", getPageName());
        intent.putExtra("post.object", communityPost);
        intent.putExtra("position.in.list", 0);
        intent.putExtra("image.position", 0);
        intent.putExtra("hide.all", true);
        intent.putExtra("is.member", true);
        intent.putExtra("member.obj", memberProfile);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
    }

    /**
     * Re-reads the stored member each time and rebuilds the header: name, photo or a default
     * image, role badge, status and location (hidden when empty), verified mark, and the reporter
     * row label. Any exception is printed and leaves the views it had not reached unchanged.
     */
    private void appendProfileData() {
        try {
            memberProfile = userSharedPref.getMemberProfile();
            if (memberProfile != null) {
                profileName.setText(memberProfile.getName());


                if (memberProfile != null && !TextUtils.isEmpty(memberProfile.getImageUrl())) {
                    ImageLoader.getInstance().displayImage(memberProfile.getImageUrl(), selectableRoundedImageView, Utils.getDisplayImageOptionsCommunityProfile());
                } else {
                    selectableRoundedImageView.setImageResource(R.drawable.default_profile_image);
                }

                // The badge appears only for role id "49" and is loaded with Glide only while
                // Utils.isValidContextForGlide accepts this activity.
                String newsRoleImageUrl = Util.getRoleImageUrl();
                if (memberProfile != null && "49".equalsIgnoreCase(memberProfile.getRoleId())) {
                    roleImageView.setVisibility(View.VISIBLE);
                    if (Utils.isValidContextForGlide(this)) {
                        Glide.with(this).load(newsRoleImageUrl).placeholder(R.drawable.default_profile_image).error(R.drawable.default_profile_image).into(roleImageView);
                    }
                } else {
                    roleImageView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(memberProfile.getStatus())) {
                    profileTag.setText(memberProfile.getStatus());
                    profileTag.setVisibility(View.VISIBLE);
                } else {
                    profileTag.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(memberProfile.getLocation())) {
                    location.setText(memberProfile.getLocation());
                    location.setVisibility(View.VISIBLE);
                } else {
                    location.setVisibility(View.GONE);
                }

                if (memberProfile != null && memberProfile.isVerified()) {
                    verifiyImage.setVisibility(View.VISIBLE);
                } else {
                    verifiyImage.setVisibility(View.GONE);
                }

                // The reporter check comes first, so role "41" gives "Pending" only for a member
                // who is not a reporter; any other member sees the localized request text.
                if (Util.isReporter(memberProfile.getRoleId()) || Util.amIPremiumPVReporterOnly()) {
                    reporterStatus = "Dashboard";
                } else if ("41".equals(memberProfile.getRoleId())) {
                    reporterStatus = "Pending";
                } else
                    reporterStatus = getString(R.string.request);

                reporterStatusView.setText(reporterStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Role decides the action: reporters and premium reporters open the dashboard, role "41"
     * reloads the profile from the server, a member with login type 4 opens the registration form,
     * and anyone else goes through a mobile signup whose result arrives as
     * REPORTER_LOGIN_CALLBACK. A missing profile leaves role null and falls through to the login
     * type check.
     */
    private void navigateReporter(String status) {
        String role = null;
        if (memberProfile != null) {
            if (!TextUtils.isEmpty(memberProfile.getRoleId())) {
                role = memberProfile.getRoleId();
            }
        }
        if (Util.isReporter(role) || Util.amIPremiumPVReporterOnly()) {
            loadDashboard();
        } else if ("41".equals(role)) {
            reloadProfile();
        } else {
            if (userSharedPref.getLogInType() == 4) {
                registerReporter();
            } else {
                Intent intent = new Intent(this, MobileLoginActivity.class);
                intent.putExtra("mobile.login.type", "signup");
                intent.putExtra("origin_previous", getPageName());
                startActivityForResult(intent, REPORTER_LOGIN_CALLBACK);
                if (!Util.isNotchDevice(this)) {
                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        }
    }

    /**
     * Logs the PAGE_NAME value as an event, then opens the registration form in a Custom Tab, with
     * the member's mobile number when a profile exists and a WebView fallback when Custom Tabs are
     * unavailable.
     */
    private void registerReporter() {
        AnalyticsHelper.getInstance().logEvent(PAGE_NAME, null);
        Member member = UserSharedPref.getInstance().getMemberProfile();
        String reporterFormUrl = Util.getReporterRegistrationUrl();
        String url = Utils.deriveWebviewUrl(reporterFormUrl, member != null ? member.getMobileNumber() : null);
        CustomTabActivityHelper.openCustomTab(this, new CustomTabsIntent.Builder().build(), Uri.parse(url), new WebviewFallback());
    }


    /**
     * Needs a non-null memberProfile, whose id is put in the URL; the answer arrives in onResponse
     * as type 1, with the loader shown meanwhile.
     */
    private void reloadProfile() {
        String url = "https://api.newsportal.example/pvrest-2/restapi/member/" + memberProfile.getId() + String.format("?userid=%s&", AppContext.getCurrentUserId()) + Util.getDefaultParamsOld();
        Timber.d(" userProfileRequest " + url);
        ResponseHandler responseHandler = new ResponseHandler(this);
        responseHandler.setClazz(Member.class);
        responseHandler.setListener(this);
        responseHandler.setType(1);
        responseHandler.makeRequest(url);
        if (!loginLoader.isShowing())
            loginLoader.showLoading(this);
    }

    /**
     * launch review dashboard webview
     */
    private void loadReviewDashboard() {
        // Opens the review dashboard URL in a Custom Tab, with no mobile number passed.
        CustomTabActivityHelper.openCustomTab(this, new CustomTabsIntent.Builder().build(), Uri.parse(Utils.deriveWebviewUrl(Util.getReviewDashboardUrl(), null)), new WebviewFallback());
    }

    /**
     * Same as loadReviewDashboard but with the reporter dashboard URL.
     */
    private void loadDashboard() {
        CustomTabActivityHelper.openCustomTab(this, new CustomTabsIntent.Builder().build(), Uri.parse(Utils.deriveWebviewUrl(Util.getReporterDashboardUrl(), null)), new WebviewFallback());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * userLogin is stopped here rather than in onStop, so it stays active while the activity is in
     * the background. Otto throws when unregistering an object that is not registered, which the
     * catch absorbs.
     */
    @Override
    protected void onDestroy() {
        if (userLogin != null) {
            userLogin.onStop();
        }
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroy();
    }

    /**
     * Pairs with userLogin.onStop in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        userLogin.onStart();
    }

    //for singin and going back to home page
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The try block dispatches on request code; any exception inside it only shows a toast,
        // and the forwarding and language blocks below still run.
        super.onActivityResult(requestCode, resultCode, data);
          try {
              // Code 10 comes from the followers, following and visitors lists and reloads the
              // counters whatever the result code.
              if (requestCode == 10) {
                  requestProfileStats();
              } else if (requestCode == RC_SIGN_IN) {
                  // The Task returned from this call is always completed, no need to attach a listener.
                  googleLogin(GoogleSignIn.getSignedInAccountFromIntent(data));
              }else if( requestCode == MOBILE_LOGIN_REQUEST && resultCode == RESULT_OK ){
                  // Mobile login succeeded: the caller must refresh, and the login rows and header
                  // are redrawn.
                  homeRefresh = true;
                  updateViews();

              } else if (requestCode == UPDATE_PROFILE && resultCode == RESULT_OK) {
                  // A saved profile edit only needs the header redrawn from the stored member.
                  homeRefresh = true;
                  appendProfileData();
              } else if (requestCode == REPORTER_LOGIN_CALLBACK && resultCode == RESULT_OK) {
                  // After the reporter signup, a member who is now a reporter gets a toast; anyone
                  // else is sent on to the registration form.
                  homeRefresh = true;
                  updateViews();
                  Member member = UserSharedPref.getInstance().getMemberProfile();
                  if (member != null) {
                      if (Util.isReporter(member.getRoleId())) {
                          Toast.makeText(this, "You are logged in as a reporter now", Toast.LENGTH_LONG).show();
                      } else {
                          registerReporter();
                      }
                  }
              } else if (requestCode == REPORTER_WEBVIEW_CALLBACK && resultCode == RESULT_OK) {
                  // The reporter form reported success, so the profile is fetched again to pick up
                  // the new role.
                  homeRefresh = true;
                  reloadProfile();
              }

          }catch ( Exception e ){

              // Shown for any exception in the branches above, including one from googleLogin or
              // registerReporter.
              Toast.makeText(this,"Something went wrong",Toast.LENGTH_LONG).show();
          }


        // Every request code except MOBILE_LOGIN_REQUEST, including those handled above, is passed
        // to userLogin while isLoginFb() is false, and each pass sets homeRefresh.
        if (userLogin != null && !userLogin.isLoginFb() && requestCode != MOBILE_LOGIN_REQUEST) {
            userLogin.setActivityResult(requestCode, resultCode, data);
            homeRefresh = true;
        }

        // This block runs only when the app language chosen in LanguageSelectionActivity (kept in
        // settingValues) or the selected feed languages differ from the stored ones. It persists the choice and then clears every
        // filter preference and the cached trending, e-paper, live, community group and custom
        // topic data, because that content was loaded for the old language. It then restarts
        // HomeActivity with CLEAR_TOP. Service restarts come after the clears so that they fetch
        // with the new language.
        if ((requestCode == IntentConstants.LANGUAGESELECT || requestCode == REPORTER_LOGIN_CALLBACK) && (compareValuesInSharedPreferences() || !checkLanguageChange())) {
            // storeValuesInPref has to run before settingValues.clear, since it reads
            // "app.language" and "push" from the map; after the clear both would read as 0.
            storeValuesInPref();
            LabelsDatabase mDbHelper;
            settingValues.clear();
            // The filter and channel preference stores are emptied so the home screen rebuilds
            // them for the new language.
            FilterSharedPreferences.getInstance().clear();
            FilterSharedPreferences.getTrendingInstance().clear();
            ChannelSharedPreferences.getInstance().clear();
            FilterHomeSharedPreferences.getInstance().clear();
            HomeSharedPref.getInstance().clear();
            HomeSharedPref.getInstance().clearnewsplayerfilters();
            DetailedDBProvider detailedDBProvider = new DetailedDBProvider();
            detailedDBProvider.delTrendingTable();
            // getInstance can return null, so the table clears are guarded.
            mDbHelper = LabelsDatabase.getInstance();
            if (mDbHelper != null) {
                mDbHelper.removeEpapersChannel();
                mDbHelper.removeLiveChannel();
                mDbHelper.deleteCommunityGroups();
                mDbHelper.removeCustomTopicList();
            }
            // start main activity and clear back stack
            Intent intent = new Intent(ProfileActivity.this, HomeActivity.class);
            // CLEAR_TOP reuses a HomeActivity already in the task and finishes the activities
            // above it, this one included; the extra selects the "vibe.tab" tab.
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Pops the platform fragment manager's back stack once for each entry counted.
            for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); ++i) {
                getFragmentManager().popBackStack();
            }
            Util.startService(this, new Intent(this, DeviceRegistrationService.class));
            Util.startService(this, new Intent(this, LabelsRefreshService.class));
            if (!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
        }

    }

    /**
     * Order matters: the caller's result is set first, then the switch states are sent, then the
     * push and night mode checks may override the result or restart the home screen, and only then
     * does the activity finish.
     */
    @Override
    public void onBackPressed() {
        // The caller sees a success result whenever a login, logout or profile
        // edit happened on this screen.
        if(homeRefresh){
            setResult(RESULT_OK);
        }
        // Acts only when the screen was opened with page name "sticky.notify".
        navigateToHomePage();
        // Sends the switch states on every exit and stores the push switch value, so the server
        // has them even when nothing changed.
        registerRequest();

        // A difference exists when the "push" value in settingValues no longer matches the one the
        // screen opened with. In that case the stored settings are rewritten, the filters and
        // trending table are cleared, and the caller receives RESULT_OK with "finished" = -100.
        // That result replaces the plain -1 set above.
        if (comparePushNotifications()) {
            // Computed before storeValuesInPref, which writes selectedLanguages into preferences;
            // afterwards the two lists would always compare equal.
            boolean languageChanged = !checkLanguageChange();
            storeValuesInPref();
            settingValues.clear();
            FilterSharedPreferences.getInstance().clear();
            FilterSharedPreferences.getTrendingInstance().clear();
            ChannelSharedPreferences.getInstance().clear();
            FilterHomeSharedPreferences.getInstance().clear();
            DetailedDBProvider detailedDBProvider = new DetailedDBProvider();
            detailedDBProvider.delTrendingTable();
            // The custom community topics are dropped only when the feed language list changed.
            if (languageChanged) {
                LabelsDatabase labelsDatabase = LabelsDatabase.getInstance();
                labelsDatabase.removeCustomCommunityTopicsList();
            }
            // The "finished" extra of -100 lets the caller tell this result apart from the plain
            // RESULT_OK set for homeRefresh.
            Intent intent = new Intent();
            intent.putExtra("finished", -100);
            setResult(RESULT_OK, intent);
            finish();
            Util.startService(this, new Intent(this, DeviceRegistrationService.class));

            Util.startService(this, new Intent(this, LabelsRefreshService.class));
        }

        // AppContext keeps the night mode the home screen was built with. Opening in day mode (0)
        // and leaving in night mode (1) gives 1 != 0, so HomeActivity is started in a fresh task
        // and the stored id becomes 1, which stops the next exit from repeating this.
        if (CountrySharedPreference.getInstance().getNightMode() != AppContext.getInstance().getNightModeCompareId()) {
            Intent intentHome = new Intent(this, HomeActivity.class);
            intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentHome.putExtra("tab.selection", "vibe.tab");
            intentHome.putExtra("origin_previous", getPageName());
            startActivity(intentHome);
            AppContext.getInstance().setNightModeCompareId(CountrySharedPreference.getInstance().getNightMode());
            finish();
        }

         // finish may already have been called above; calling it again and then
         // super.onBackPressed completes the normal exit and plays the closing transition.
         finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }

        super.onBackPressed();
    }

    /**
     * For the sticky notification entry point there may be no HomeActivity below this screen, so
     * one is started with NEW_TASK and CLEAR_TOP, and SINGLE_TOP reuses it when it is already on
     * top.
     */
    private void navigateToHomePage() {
        if ("sticky.notify".equalsIgnoreCase(pagename)) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
            finish();
        }
    }

    private boolean comparePushNotifications() {

        // A missing "push" key counts as 0. storeValuesinHashMap skips the key, and leaves
        // pushAtOpen at 0, when the preference holds -1.
        int settingValuePush = settingValues.get("push") != null ? settingValues.get("push") : 0;
        int profilePush = pushAtOpen;

        // Toggling off and back on before leaving gives 1 against 1, so no difference is reported
        // and nothing is cleared.
        if (settingValuePush != profilePush)
            return true;
        else
            return false;
    }

    /**
     * Turns the completed sign-in task into a server login. A failed task shows a toast and logs
     * an event that carries the status code. A non-empty account id leads to a POST whose JSON
     * answer becomes the stored member with login type 3.
     */
    private void googleLogin(Task<GoogleSignInAccount> completedTask) {
        GoogleSignInAccount account = null;
        try {
            // A cancelled or failed sign-in throws ApiException here and leaves account null, so
            // the else branch at the end also runs, showing the failure toast a second time and
            // logging trk_login_error_uid as well.
            account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Toast.makeText(this, "Failed to login", Toast.LENGTH_SHORT).show();
            Log.w(TAG, "Failed to login - " + e.getStatusCode());
            Bundle param = new Bundle();
            param.putString("type", "google");
            AnalyticsHelper.getInstance().logEvent("trk_login_error_" + e.getStatusCode(), param);
        }

        // An account without an id is handled the same way as no account.
        if (account != null && !TextUtils.isEmpty(account.getId())) {
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("uid", account.getId());
                jsonBody.put("displayName", account.getDisplayName());
                jsonBody.put("email", account.getEmail());
                jsonBody.put("authCode", account.getServerAuthCode());
                jsonBody.put("appId", 1);
                // The device id comes from the stored member profile, or from the stored device
                // id when no profile is stored yet.
                Member storedMember = UserSharedPref.getInstance().getMemberProfile();
                jsonBody.put("deviceId", storedMember != null ? storedMember.getDeviceId() : UserSharedPref.getInstance().getDeviceId());
                // org.json drops a key when put receives a null value, so a missing photo URL, or
                // any other null above, leaves that key out of the body.
                String imageUrl = null;
                try {
                    Uri profilePicUri = account.getPhotoUrl();
                    if (profilePicUri != null) {
                        imageUrl = profilePicUri.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                jsonBody.put("imageUrl", imageUrl);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The login endpoint gets the default parameters and the API key appended.
            String requestUrl = "https://api.newsportal.example/pvrest-2/restapi/auth/google2/mobile?" + Util.getDefaultParamsOld();
            requestUrl = Util.appendApiKey(requestUrl);
            if (!loginLoader.isShowing()) {
                loginLoader.showLoading(ProfileActivity.this);
            }

            // Volley delivers both callbacks on the main thread, so they can touch views and
            // dismiss the loader directly.
            VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, requestUrl, jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (loginLoader != null) {
                        loginLoader.dismissLoader();
                    }
                    Bundle param = new Bundle();
                    param.putString("type", "google");
                    if (response == null) {
                        Toast.makeText(ProfileActivity.this, "Failed to login", Toast.LENGTH_SHORT).show();
                        AnalyticsHelper.getInstance().logEvent("trk_login_failed", param);
                    } else {
                        Gson gson = new Gson();
                        // Login type 3 is the value updateViews labels as Google; the Firebase
                        // user properties and the redraw run only when Gson yields a member.
                        Member member = gson.fromJson(response.toString(), Member.class);
                        if (member != null) {
                            UserSharedPref userSharedPref = UserSharedPref.getInstance();
                            userSharedPref.putMemberProfile(member);
                            userSharedPref.putUserLogInType(3);
                            Toast.makeText(ProfileActivity.this, "Logged in successfully", Toast.LENGTH_SHORT).show();
                            setFirebaseUserAttributes(member);
                            updateViews();
                        }
                        AnalyticsHelper.getInstance().logEvent("trk_login_successful", param);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (loginLoader != null) {
                        loginLoader.dismissLoader();
                    }
                    Bundle param = new Bundle();
                    param.putString("type", "google");
                    Toast.makeText(ProfileActivity.this, "Failed to login", Toast.LENGTH_SHORT).show();
                    AnalyticsHelper.getInstance().logEvent("trk_login_failed", param);
                }
            });
            // The loader shown above stays up until one of the two callbacks dismisses it.
            jsonObjectRequest.fire();

        } else {
            Toast.makeText(this, "Failed to login", Toast.LENGTH_SHORT).show();
            Bundle param = new Bundle();
            param.putString("type", "google");
            AnalyticsHelper.getInstance().logEvent("trk_login_error_uid", param);
            Log.w(TAG, "Failed to login");
        }
    }

    /**
     * Copies the member's role id and id into Firebase user properties; a null member is ignored
     * and any failure is printed.
     */
    private void setFirebaseUserAttributes(Member member) {
        if (member == null)
            return;

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            firebaseAnalytics.setUserProperty("member_role_id", member.getRoleId());
            firebaseAnalytics.setUserProperty("member_id", member.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens if the client has not been created yet.
     */
    private void signIn() {
        GoogleSignInClient signInClient = mGoogleSignInClient;
        if (signInClient != null) {
            startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
        }
    }

    /**
     * Starts OfflineVideosTestingActivity.
     */
    private void openOfflineVideosTesting(View v) {
        startActivity(new Intent(ProfileActivity.this, OfflineVideosTestingActivity.class));
    }

    /**
     * Fetches the follower, following and view counts for the current user and fills the three
     * counters. The counts are read in order, so a response missing "viewsCount" updates the first
     * two and leaves the container's visibility as it was. A failed request hides the counter row.
     */
    private void requestProfileStats() {
        String url = "https://api.newsportal.example/pvrest-2/restapi/member/" + AppContext.getCurrentUserId() + "/stats";
        url = Util.appendApiKey(url);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (response == null) return;
                try {
                    tvFollw.setText(response.getString("followingCount"));
                    tvFollowers.setText(response.getString("followersCount"));
                    tvhits.setText(response.getString("viewsCount"));
                    follow_layout.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.e(e, e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Timber.d(" ProfileStatsError " + volleyError.getMessage());
                follow_layout.setVisibility(View.GONE);
            }
        });
        request.fire();
    }

    /**
     * Sets the device id as the MoEHelper unique id and records the notification state as "1" or
     * "0" in both MoEHelper and Firebase; failures are only printed.
     */
    private void setUserAttributes(boolean status) {
        try {
            MoEHelper mGPlayInstance = MoEHelper.getInstance(this);
            mGPlayInstance.setUniqueId(UserSharedPref.getInstance().getDeviceId());
            mGPlayInstance.setUserAttribute("device_notif_status", status ? "1" : "0");

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            firebaseAnalytics.setUserProperty("device_notif_status", status ? "1" : "0");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Two overloads: one shows a ready string, the other a string resource, both as short toasts.
     */
    private void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showToastMsg(int msgResId) {
        Toast.makeText(this, msgResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Without a network connection only a toast is shown.
     */
    private void callContactUs() {
        if (Util.isConnectedToNetwork(this)) {
            Intent contactActivity = new Intent(this, ContactUsActivity.class);
            contactActivity.putExtra("origin_previous", getPageName());
            startActivity(contactActivity);
            if (!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        } else {
            showToastMsg(getResources().getString(R.string.please_connect_to_network));
        }
    }

    /**
     * Tries the store app through the market scheme first; when no app handles that,
     * ActivityNotFoundException leads to the store's web page.
     */
    private void goToPlayStore() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Builds the About Us URL with a language parameter only when applangid is non-zero, plus a
     * fixed version parameter, and opens it in a Custom Tab with a WebView fallback.
     */
    private void callAboutUs() {
        List<NameValuePair> params = new ArrayList<>();

        if (applangid != 0) {
            params.add(Util.getNameValuePair("language", String.valueOf(applangid)));
        }
        params.add(Util.getNameValuePair("version", "15.0.9"));

        String url = Util.buildUrl(Util.getAboutUsUrl(), params);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(url),
                new WebviewFallback());
    }

    private void callPrivacyPolicy(String type) {
        // Both a network connection and an installed WebView are required; a missing WebView also
        // ends in the network toast.
        if (Util.isConnectedToNetwork(this) && Util.isWebViewInstalled(this)) {
            Intent privacyIntent = new Intent(this, PrivacyPolicyActivity.class);
            privacyIntent.putExtra("source.page", type);
            privacyIntent.putExtra("origin_previous", getPageName());
            startActivity(privacyIntent);
            if (!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        } else {
            showToastMsg(getResources().getString(R.string.please_connect_to_network));
        }
    }

    /**
     * Asks the server to turn the share deep link into a final link. A successful answer is
     * shared, a network error shares the plain download link, and an answer without "deeplink"
     * shares nothing.
     */
    private void shareApp() {
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            // Without a stored member both ids fall back to the literal "2".
            String memberId = "2";
            String deviceId = "2";
            if (member != null) {
                memberId = member.getId();
                deviceId = member.getDeviceId();
            }
            JSONObject requestBody = new JSONObject();
            requestBody.put("url", Utils.getCleanURL(Utils.getDeepLinkUrl(Util.getAppShareDeepLinkUrl(), deviceId, memberId, "0", "app_organic", "share", "inapp")));
            String url = Util.buildUrl("https://api.newsportal.example/pvrest-2/restapi/utils/deeplink");
            url = Util.appendApiKey(url);
            VolleyJsonObjectRequest jsObjRequest = new VolleyJsonObjectRequest(Request.Method.POST, url, requestBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        try {
                            String deeplink = response.getString("deeplink");
                            share(deeplink);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    share(null);
                }
            });
            // fireOneTime is used here, whereas the other requests in this class call fire.
            jsObjRequest.fireOneTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares plain text made of the download text, a newline and the link; an empty or null
     * deeplink is replaced by the app download link.
     */
    private void share(String deeplink) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // downloadLink
        String downloadLink = Util.getAppDownloadLink();
        if (TextUtils.isEmpty(deeplink)) {
            deeplink = downloadLink;
        }
        // sharing msg
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                Util.getAppDownloadText() + "\n" + deeplink);

        // Final Sharing
        startActivity(Intent.createChooser(sharingIntent, "Share App !!!"));
    }

    /**
     * Posts the notification settings body to the server with the network type and image quality
     * as query values; the response is only logged and errors are ignored.
     */
    public void jsonRegisterRequest(JSONObject jsonObject) {
        String url = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/device/notificationsettings?networktype=" + Util.getNetworkValue() + "&imagequality=" + Util.imageQuality());
        VolleyJsonObjectRequest deviceRegisterRequest = new VolleyJsonObjectRequest(url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.v("seeres", "seeres" + response.toString());
                Log.v("response", "response" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        deviceRegisterRequest.fire();

    }

    /**
     * Sends every switch state to the server and writes each one to preferences in the same step,
     * so the stored values change even when the request fails.
     */
    private void registerRequest() {
        JSONObject jsonBody = new JSONObject();
        try {
            // The device id sent is AppContext.getCurrentUserId().
            jsonBody.put("deviceId", AppContext.getCurrentUserId());
            jsonBody.put("allUpdates", tbPushNotification.isChecked());
            countrySharedPreference.putPushNoti(tbPushNotification.isChecked() ? 1 : 0);
            jsonBody.put("breakingNews", tbBreakingNotification.isChecked());
            countrySharedPreference.putBreakingbool(tbBreakingNotification.isChecked());
            jsonBody.put("magazineNews", tbMagazineNotification.isChecked());
            countrySharedPreference.putmagazinebool(tbMagazineNotification.isChecked());
            jsonBody.put("localNews", tbLocalNotification.isChecked());
            countrySharedPreference.putLocalbool(tbLocalNotification.isChecked());
            jsonBody.put("notificationCount", 1);
            jsonBody.put("deviceType", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonRegisterRequest(jsonBody);

    }

    /**
     * Runs 100 ms later on the thread that created the Handler. Login types 0 and 1 show the
     * social login buttons; any other type shows the logged-in row, labelled Google for 3,
     * Facebook for 2 and mobile for 4, while other values leave the label as it was. The header is
     * then rebuilt.
     */
    private void updateViews() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (UserSharedPref.getInstance().getLogInType() != 0 && UserSharedPref.getInstance().getLogInType() != 1) {
                    socialLayout.setVisibility(View.GONE);
                    logout.setVisibility(View.VISIBLE);
                    dummyViewOne.setVisibility(View.VISIBLE);
                    dummyViewTwo.setVisibility(View.GONE);
                    if (UserSharedPref.getInstance().getLogInType() == 3) {
                        loggedWithView.setVisibility(View.VISIBLE);
                        loggedWithView.setText(getResources().getString(R.string.logged_with) + " (" + getResources().getString(R.string.google) + " )");
                    } else if (UserSharedPref.getInstance().getLogInType() == 2) {
                        loggedWithView.setVisibility(View.VISIBLE);
                        loggedWithView.setText(getResources().getString(R.string.logged_with) + " (" + getResources().getString(R.string.user_facebook) + " )");
                    } else if (UserSharedPref.getInstance().getLogInType() == 4) {
                        loggedWithView.setVisibility(View.VISIBLE);
                        loggedWithView.setText(getResources().getString(R.string.logged_with) + " (" + getResources().getString(R.string.login_mobile) + " )");
                    }
                } else {
                    socialLayout.setVisibility(View.VISIBLE);
                    dummyViewOne.setVisibility(View.GONE);
                    dummyViewTwo.setVisibility(View.VISIBLE);
                    logout.setVisibility(View.GONE);
                    loggedWithView.setVisibility(View.GONE);
                }

                appendProfileData();
            }
        }, 100);


    }

    /**
     * "1" labels the row as Facebook and "0" as Google; any other value changes nothing.
     */
    @Override
    public void callback(String fbGoogleCall) {
        if (fbGoogleCall.equals("1")) {
            loggedWithView.setVisibility(View.VISIBLE);
            loggedWithView.setText(getString(R.string.logged_with) + " ( " + getString(R.string.facebook) + " )");
        } else if (fbGoogleCall.equals("0")) {
            loggedWithView.setVisibility(View.VISIBLE);
            loggedWithView.setText(getString(R.string.logged_with) + " ( " + getString(R.string.google) + " )");
        }
    }

    /**
     * Reads the tutorial URL from remote config for the current language id, with a default URL;
     * an empty value ends here. Video type "99" is the default and "98" is used for URLs ending in
     * ".mp4" in any case, so a URL ending ".MP4" gives "98".
     */
    private void videoTutorial() {

        int languageId = CountrySharedPreference.getInstance().getLanguageId();
        String videotutorialUrl = RemoteConfigHelper.getInstance().getConfigValue(String.valueOf(languageId), "app.tutorial.url", "https://youtu.be/Sci2K2Kme7U");
        if (TextUtils.isEmpty(videotutorialUrl)) return;

        String videoType = "99";

        if (!TextUtils.isEmpty(videotutorialUrl) && videotutorialUrl.toLowerCase().endsWith(".mp4")) {
            videoType = "98";
        }

        Intent popUp = new Intent(this, VideoPopupActivity.class);
        popUp.putExtra("video.type", videoType);
        popUp.putExtra("video.url", videotutorialUrl);
        popUp.putExtra("origin_previous", getPageName());
        startActivity(popUp);
        overridePendingTransition(R.anim.popup_pushup_in, R.anim.popup_pushup_out);
    }

    /**
     * Only type 1, the reloadProfile answer, is handled: a member with a non-empty id replaces the
     * stored profile, and the views are redrawn in either case.
     */
    @Override
    public void onResponse(Object response, int type) {
        switch (type) {
            case 1: {
                if (loginLoader != null) loginLoader.dismissLoader();
                Member member = (Member) response;
                if (member != null && !TextUtils.isEmpty(member.getId())) {
                    userSharedPref.putMemberProfile(member);
                }
                updateViews();
                break;
            }

            default:
                break;

        }
    }

    /**
     * Any failed ResponseHandler request only dismisses the loader; the header keeps its previous
     * data.
     */
    @Override
    public void onErrorResponse(VolleyError error, int type) {
        if (loginLoader != null) loginLoader.dismissLoader();
    }


    /**
     * After the 100 ms delay the loader is dismissed and both the views and the counters are
     * reloaded for the newly logged-in member.
     */
    @Override
    public void userLoginLayout(boolean value) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loginLoader != null) {
                    loginLoader.dismissLoader();
                }
                updateViews();
                requestProfileStats();
            }
        }, 100);

    }

    /**
     * Only dismisses the loader; this method does not redraw the views.
     */
    @Override
    public void userLogoutLayout(boolean value) {
        if (loginLoader != null) {
            loginLoader.dismissLoader();
        }
    }

    /**
     * Asks for confirmation before clearing the image caches; any failure while building the
     * dialog is only logged.
     */
    private void clearCache() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            builder.setPositiveButton(R.string.yes,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // clear cache
                            new ClearCacheAsyncTask().execute();
                        }
                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            builder.setMessage(R.string.clear_cache_alerttext);
            builder.setTitle(R.string.clear_cache);
            final AlertDialog alertDialog = builder.create();
            //here we attach an onShowListener so that when the dialog actually opens we can access the button and
            //do anything we want to it.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                // The buttons, title and message exist only after the dialog is shown, so their
                // styling waits for this listener.
                @Override
                public void onShow(DialogInterface arg0) {
                    final Button savebutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    savebutton.setTextSize(15f);
                    final Button discardbutton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    discardbutton.setTextSize(15f);
                    TextView title = (TextView) alertDialog.findViewById(android.R.id.title);
                    TextView message = (TextView) alertDialog.findViewById(android.R.id.message);
                    if (title != null)
                        TypefaceUtils.setFontRegular(title, ProfileActivity.this);
                    if (message != null)
                        TypefaceUtils.setFontRegular(message, ProfileActivity.this);
                    if (savebutton != null)
                        TypefaceUtils.setFontRegular(savebutton, ProfileActivity.this);
                    if (discardbutton != null)
                        TypefaceUtils.setFontRegular(discardbutton, ProfileActivity.this);
                }
            });
            if (!this.isFinishing()) alertDialog.show();
        } catch (Exception ex) {
            Timber.e(ex, "Unable to perform clear cache operation");
        }
    }

    /**
     * Clears the image loader's memory and disk caches on a background thread, then confirms with
     * a toast on the main thread.
     */
    private class ClearCacheAsyncTask extends
            AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void s) {
            try {
                Toast.makeText(ProfileActivity.this, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                Timber.e(ex, "Exception showing the toast");
            }
        }
    }


    /**
     * Records the pending feed language ids and refreshes the label with the same "+ 1" rule as
     * onCreate; nothing is persisted until onActivityResult.
     */
    @Override
    public void selectedLanguages(String languageIdsNew) {
        selectedLanguages = languageIdsNew;
        ArrayList<InitialLanguageModel> languageModels = Util.fetchLanguages(languagesArray, languageIdsNew);
        if (languageModels != null) {
            if (languageModels.size() > 0) {
                updateLanguageLabelFont(languageModels.get(0), tvLangUpdate);
                tvLangUpdate.setText(languageModels.size() > 1 ? languageModels.get(0).getName() + " + 1" : languageModels.get(0).getName());
            }
        }
    }

    // true when the stored and the selected language id lists hold the same ids
    private boolean checkLanguageChange() {
        // If both strings are the same object, including both null, they count as unchanged.
        String languageIds = CountrySharedPreference.getInstance().getMultiAppLanguageId();
        if (languageIds == selectedLanguages)
            return true;

        // If either list is empty, it counts as changed, even when both are empty strings.
        if (!TextUtils.isEmpty(languageIds) && !TextUtils.isEmpty(selectedLanguages)) {
            // TreeSets remove duplicates and ignore order, so "1,2,2" and "2,1" both give {1, 2}
            // and compare equal; an id that is not a number throws NumberFormatException to the
            // caller.
            Set<Integer> sharedprefmultiId = new TreeSet<>();
            Set<Integer> selectedmultiId = new TreeSet<>();
            List<String> multiIds = Arrays.asList(languageIds.split(","));
            List<String> selectedLangauges = Arrays.asList(selectedLanguages.split(","));

            if (multiIds != null && selectedLangauges != null) {
                for (String id : multiIds) {
                    sharedprefmultiId.add(Integer.valueOf(id));
                }
                for (String id : selectedLangauges) {
                    selectedmultiId.add(Integer.valueOf(id));
                }
                if (sharedprefmultiId.size() != selectedmultiId.size()) {
                    return false;
                } else {
                    for (Integer id : sharedprefmultiId) {
                        if (selectedmultiId.contains(id)) {
                            continue;
                        } else {
                            return false;
                        }
                    }

                    // When the sets match, selectedLanguages is replaced by the stored string, so
                    // later comparisons take the identity shortcut.
                    selectedLanguages = CountrySharedPreference.getInstance().getMultiAppLanguageId();
                    return true;
                }

            }

        }
        return false;
    }

    /**
     * Loads the stored settings into settingValues and the switches. "lightWeight" is added only
     * when positive, and "push" only when the stored value is not -1.
     */
    public void storeValuesinHashMap() {
        int languageId = CountrySharedPreference.getInstance().getLanguageId();
        int appLanguage = CountrySharedPreference.getInstance().getAppLanguageId();
        int lighWeight = countrySharedPreference.getLeightWeightValue();
        int pushNoti = countrySharedPreference.getPushNoti();
        int nightMode = countrySharedPreference.getNightMode();
        boolean autoScrollEnabled = countrySharedPreference.isAutoScrollEnabled();

        settingValues.put("languageId", languageId);
        settingValues.put("app.language", appLanguage);
        // The master switch is set here from push == 1 and again below for the values 1 and 0.
        tbPushNotification.setChecked(countrySharedPreference.getPushNoti() == 1 ? true : false);
        tbBreakingNotification.setChecked(countrySharedPreference.getBreakingbool());
        tbMagazineNotification.setChecked(countrySharedPreference.getMagazinebool());
        tbLocalNotification.setChecked(countrySharedPreference.getLocalbool());
        if (nightMode == 0) {
            tbNightMode.setChecked(false);
        } else {
            tbNightMode.setChecked(true);
        }

        autoScroll.setChecked(autoScrollEnabled);

        if (lighWeight > 0) settingValues.put("lightWeight", lighWeight);
        // A push value of 1 enables the category switches at full background alpha (255), 0
        // disables them at half alpha (128), and any other value is recorded without changing
        // their state.
        if (pushNoti != -1) {
            settingValues.put("push", pushNoti);
            pushAtOpen = pushNoti;
            if (pushNoti == 1) {
                tbPushNotification.setChecked(true);
                tbLocalNotification.setEnabled(true);
                tbMagazineNotification.setEnabled(true);
                tbBreakingNotification.setEnabled(true);
                tbBreakingNotification.getBackground().setAlpha(255);
                tbLocalNotification.getBackground().setAlpha(255);
                tbMagazineNotification.getBackground().setAlpha(255);
            } else if (pushNoti == 0) {
                tbPushNotification.setChecked(false);
                tbLocalNotification.setEnabled(false);
                tbMagazineNotification.setEnabled(false);
                tbBreakingNotification.setEnabled(false);
                tbBreakingNotification.getBackground().setAlpha(128);
                tbLocalNotification.getBackground().setAlpha(128);
                tbMagazineNotification.getBackground().setAlpha(128);
            }
        }

    }

    /**
     * Persists the pending feed languages, the app language id derived from them, the chosen app
     * language and the push value; a missing "app.language" or "push" entry is written as 0.
     */
    private void storeValuesInPref() {
        int appLanguage = settingValues.get("app.language") != null ? settingValues.get("app.language") : 0;

        CountrySharedPreference.getInstance().putMultiAppLanguageId(selectedLanguages);
        CountrySharedPreference.getInstance().putLanguageId(Util.fetchAppLanguageId(selectedLanguages));
        CountrySharedPreference.getInstance().putAppLanguageId(appLanguage);
        int notification = settingValues.get("push") != null ? settingValues.get("push") : 0;
        countrySharedPreference.putPushNoti(notification);
    }

    /**
     * Records the chosen app language as pending and updates its label; an id missing from
     * languageModelMap is ignored.
     */
    @Override
    public void selectSingleLanguage(int languageId) {
        InitialLanguageModel model = languageModelMap.get(languageId);
        if (model != null) {
            updateLanguageLabelFont(model, tvAppLangUpdate);
            tvAppLangUpdate.setText(model.getName());
            settingValues.put("app.language", model.getId());
        }
    }

    /**
     * Delegates to the id-based overload with the model's id.
     */
    private void updateLanguageLabelFont(InitialLanguageModel model, TextView view) {
        updateLanguageLabelFont(model.getId(), view);
    }

    /**
     * Recreates the activity when the "night_mode" key changes, matched case-insensitively; other
     * keys are ignored.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener sharedPrefChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equalsIgnoreCase("night_mode"))
                recreate();
        }
    };

    /**
     * True when the pending app language differs from the stored one, with a missing entry read as
     * 0; a stored 2 and a picked 5 give true.
     */
    private boolean compareValuesInSharedPreferences() {
        int valLanguageId = settingValues.get("app.language") != null ? settingValues.get("app.language") : 0;
        if (valLanguageId != CountrySharedPreference.getInstance().getAppLanguageId()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Applies the font that TypefaceUtils chooses for the given language id to the label.
     */
    private void updateLanguageLabelFont(int languageId, TextView textView) {
        TypefaceUtils.adjustFontViews(new TextView[]{textView}, String.valueOf(languageId));
    }

    /**
     * Events addressed "profile.tab" are replayed through onActivityResult, so they run the same
     * branches as a direct result.
     */
    @Subscribe
    public void ContentResult(SocialActivityResult socialActivityResult) {
        if ("profile.tab".equals(socialActivityResult.getProfile())) {
            onActivityResult(socialActivityResult.getRequestCode(), socialActivityResult.getResultCode(), socialActivityResult.getData());
        }
    }

    /**
     * Always "menu".
     */
    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

}
