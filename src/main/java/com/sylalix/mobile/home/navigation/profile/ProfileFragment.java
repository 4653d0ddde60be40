/*
 * Runs the profile menu screen. It binds the menu views, fills the header from the member profile
 * kept in UserSharedPref, and loads the following, follower and view counts from the stats
 * endpoint. Taps go through onClick, which logs analytics and then opens other screens, the
 * reporter pages in Custom Tabs, Google, Facebook or mobile login, the logout dialog, or app
 * sharing. Results come back through onActivityResult, either directly or replayed from the Otto
 * bus by ContentResult, and most of them end in updateViews, which redraws the header after a
 * short delay. The language pickers first report their choice into selectedLanguages and
 * settingValues. The later activity result compares that choice with the stored preferences and,
 * if it differs, saves it, clears cached feed data and restarts HomeActivity.
 */
package com.sylalix.mobile.home.navigation.profile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.community.interfaces.FbGoogleCallBack;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.userslist.UsersListActivity;
import com.sylalix.mobile.constants.IntentConstants;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.feedback.ContactUsActivity;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.filters.HomeSharedPref;
import com.sylalix.mobile.filterschannels.ChannelSharedPreferences;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.homefilters.FilterHomeSharedPreferences;
import com.sylalix.mobile.labels.LabelsRefreshService;
import com.sylalix.mobile.languages.LanguageSelectionActivity;
import com.sylalix.mobile.login.MobileLoginActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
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
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.search.VideoPopupActivity;
import com.sylalix.mobile.settings.InviteFriendsBottomSheet;
import com.sylalix.mobile.settings.SettingsActivity;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fragment that is also the listener for several sources. ResponseHandler calls back with the
 * profile reload, each bound view reports taps, UserLogin reports login and logout through the
 * UserLoginLayout methods, FbGoogleCallBack supplies the logged-with label, and
 * LanguageSelectionActivity delivers the picked feed languages and app language through static
 * registration made just before each picker starts.
 */
public class ProfileFragment extends MainFragment implements ResponseHandler.ResponseHandlerListener,
        View.OnClickListener, UserLoginLayout, FbGoogleCallBack, LanguageSelectionActivity.fetchSelectedLanguage, LanguageSelectionActivity.fetchSingleLanguage {
    /**
     * Also returned by getScreenName and used as the log tag.
     */
    private static final String TAG = ProfileFragment.class.getSimpleName();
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
    @BindView(R.id.settings)
    RelativeLayout settingsLayout;
    @BindView(R.id.share_app)
    RelativeLayout shareApp;
    @BindView(R.id.feedback)
    RelativeLayout feedbackLayout;
    @BindView(R.id.role_image)
    NewCircularImageView roleImageView;
    @BindView(R.id.profile_image)
    CustomCircularImageView selectableRoundedImageView;
    @BindView(R.id.profile_name)
    TextView profileName;
    @BindView(R.id.profile_location)
    TextView location;
    @BindView(R.id.profile_tag)
    TextView profileTag;
    @BindView(R.id.profile_edit_change)
    TextView profile_edit_change;
    @BindView(R.id.hits_layout)
    LinearLayout hitslayout;
    @BindView(R.id.social_layout)
    RelativeLayout socialLayout;
    @BindView(R.id.tvFollwers)
    TextView tvFollowers;
    @BindView(R.id.tvFollw)
    TextView tvFollw;
    @BindView(R.id.tvHits)
    TextView tvhits;
    @BindView(R.id.loginFacebook)
    ImageView login_fb;
    @BindView(R.id.loginGoogle)
    ImageView login_google;
    @BindView(R.id.loginMobile)
    ImageView login_mobile;
    @BindView(R.id.logout)
    TextView sign_out;
    @BindView(R.id.social_logged_layout)
    RelativeLayout logout;
    @BindView(R.id.follow_layout)
    LinearLayout follow_layout;
    @BindView(R.id.verified_image)
    ImageView verifiyImage;
    @BindView(R.id.following_layout)
    LinearLayout followingLayout;
    @BindView(R.id.followers_layout)
    LinearLayout followersLayout;
    @BindView(R.id.social_logged) TextView loggedWithView;
    @BindView(R.id.profile_header) RelativeLayout profile_header;
    /**
     * Returned by getPageName. Every launched screen gets it as the origin_previous extra, and
     * onHiddenChanged and onCreate log screen views under it.
     */
    public static final String PAGE_NAME = "menu";
    @BindView(R.id.reporter_status) TextView reporterStatusView;
    @BindView(R.id.tutorial_layout)RelativeLayout tutorialLayout;
    @BindView(R.id.dummyview)View dummyView;
    @BindView(R.id.dummyview_one)View dummyViewOne;
    @BindView(R.id.dummyview_two)View dummyViewTwo;
    @BindView(R.id.setngs_language) RelativeLayout feedLanguageLayout;
    @BindView(R.id.tvLangUpdate) TextView tvLangUpdate;
    @BindView(R.id.setngs_applanguage) RelativeLayout appLanguageLayout;
    @BindView(R.id.tv_applanguage) TextView tvAppLangUpdate;
    /**
     * App language id read from CountrySharedPreference in onCreate. onCreateView only uses it to
     * look up the label in languageModelMap.
     */
    private int applangid=0;
    private ArrayList<InitialLanguageModel> languagesArray;
    /**
     * Comma-separated feed language ids, first taken from the stored preference and then replaced
     * by the picker callback selectedLanguages. checkLanguageChange compares it with the stored
     * value, and storeValuesInPref writes it back.
     */
    private String selectedLanguages;
    /**
     * Snapshot of the stored feed languages, used only to draw the initial feed-language label in
     * onCreateView.
     */
    private String lang;
    private Map<Integer, InitialLanguageModel> languageModelMap;
    /**
     * Request codes that let onActivityResult tell which launched screen is returning.
     */
    private static final int MOBILE_LOGIN_REQUEST = 555;
    private static final int REPORTER_LOGIN_CALLBACK = 777;
    private static final int REPORTER_WEBVIEW_CALLBACK = 778;
    private UserSharedPref userSharedPref;
    /**
     * Set in onCreateView, not in onCreate. reloadProfile, googleLogin and the logout dialog call
     * isShowing on it without a null check, so they rely on the view having been created first.
     */
    private LoaderDialog loginLoader;
    @BindView(R.id.adminlayout) RelativeLayout adminPanelLayout;
    @BindView(R.id.update_layout)RelativeLayout updateLayout;
    @BindView(R.id.inviteFriend_layout)RelativeLayout inviteLayout;
    /**
     * Member cache. onCreate and appendProfileData refresh it from UserSharedPref, and it is read
     * for the reporter role, the photo viewer and the profile reload URL.
     */
    private Member memberProfile;
    private UserLogin userLogin;
    /**
     * Label chosen by appendProfileData and shown on reporterStatusView. Taps pass the view's text
     * to navigateReporter.
     */
    private String reporterStatus;
    private static int UPDATE_PROFILE = 100;
    private static final int RC_SIGN_IN = 7;
    /**
     * Stays null if the fragment has no activity when onCreateView runs, in which case signIn does
     * nothing.
     */
    GoogleSignInClient mGoogleSignInClient;

    /**
     * Read from the "question.post.offline" argument in onCreate.
     */
    boolean isOfflinePost = false;

    /**
     * Holds the settings as they were when the fragment was created. selectSingleLanguage
     * overwrites the "app.language" entry, and compareValuesInSharedPreferences compares it with
     * the stored id to detect an app-language change.
     */
    private HashMap<String, Integer> settingValues = new HashMap<String, Integer>();

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Picks the reporter action from the cached profile's role, not from its argument. Reporters
     * and premium reporters get the dashboard, role "41" (shown as Pending by appendProfileData)
     * reloads the profile to pick up a new role, and anyone else is sent to registration.
     * Registration goes straight to the web page when logged in by mobile (type 4), or otherwise
     * first through a mobile signup.
     */
    private void navigateReporter(String reporterStatus) {
        String roleId = null;
        if (memberProfile != null && !TextUtils.isEmpty(memberProfile.getRoleId())) {
            roleId = memberProfile.getRoleId();
        }
        // roleId stays null when there is no profile or its role id is empty, so Util.isReporter
        // sees null in that case.
        if(Util.isReporter(roleId) || Util.amIPremiumPVReporterOnly()){
            loadDashboard();
        } else if("41".equals(roleId)) { // reload if pending
            reloadProfile();
        } else {
            if (userSharedPref.getLogInType() == 4) {
                // to move to registration
                registerReporter();
            } else {
                // The signup result arrives as REPORTER_LOGIN_CALLBACK. onActivityResult then
                // opens registration unless the new member is already a reporter.
                Intent intent = new Intent(getActivity(), MobileLoginActivity.class);
                intent.putExtra("mobile.login.type", "signup");
                intent.putExtra("origin_previous", getPageName());
                startActivityForResult(intent, REPORTER_LOGIN_CALLBACK);
                // The slide transition is skipped on notch devices, and the same guard appears
                // after every other launch on this screen.
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        }
    }

    /**
     * Opens the reporter registration page in a Custom Tab, with WebviewFallback passed as the
     * fallback. Utils.deriveWebviewUrl builds the URL with the stored member's mobile number, or
     * null when no profile is stored.
     */
    private void registerReporter() {
        AnalyticsHelper.getInstance().logEvent("menu", null);
        Member member = UserSharedPref.getInstance().getMemberProfile();
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .build();
        CustomTabActivityHelper.openCustomTab((Activity) context, customTabsIntent,
                Uri.parse(Utils.deriveWebviewUrl(Util.getReporterRegistrationUrl(), member != null ? member.getMobileNumber() : null)), new WebviewFallback());
    }

    /**
     * Opens the reporter dashboard URL in a Custom Tab, passing null where registerReporter passes
     * the mobile number.
     */
    private void loadDashboard() {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .build();
        CustomTabActivityHelper.openCustomTab((Activity) context, customTabsIntent,
                Uri.parse(Utils.deriveWebviewUrl(Util.getReporterDashboardUrl(), null)), new WebviewFallback());
    }

    /**
     * Same as loadDashboard but with the review dashboard URL. It is reached only from the admin
     * panel row, which onCreateView shows only for admins.
     */
    private void loadReviewDashboard() {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .build();
        CustomTabActivityHelper.openCustomTab((Activity) context, customTabsIntent,
                Uri.parse(Utils.deriveWebviewUrl(Util.getReviewDashboardUrl(), null)), new WebviewFallback());
    }
    /**
     * Tries the market: scheme first. If no installed app handles it, ActivityNotFoundException
     * switches to the Play Store web page for the same package name.
     */
    private void goToPlayStore() {
        if (getActivity() == null) {
            return;
        }
        final String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Fetches the member record again through ResponseHandler, which parses it into Member. The
     * result arrives in onResponse with type 1, which stores it and redraws. memberProfile must be
     * non-null here; navigateReporter only reaches this for role "41", which implies a stored
     * profile.
     */
    private void reloadProfile() {
        String url = "https://api.newsfeed.example/pvrest-2/restapi/member/" + memberProfile.getId()
                + String.format(Locale.US, "?userid=%s&", AppContext.getCurrentUserId()) + Util.getDefaultParamsOld();
        Timber.d(" userProfileRequest " + url);
        ResponseHandler handler = new ResponseHandler(getActivity());
        handler.setClazz(Member.class);
        handler.setListener(this);
        // The type is echoed back to onResponse and onErrorResponse. Only type 1 is handled in
        // onResponse.
        handler.setType(1);
        handler.makeRequest(url);
        // The loader is dismissed by onResponse (type 1) or onErrorResponse.
        if(!loginLoader.isShowing()) {
            loginLoader.showLoading(getActivity());
        }
    }

    /**
     * Loads the three counters for the current user from the stats endpoint. On success they fill
     * the follow row and make it visible. On a network error the row is hidden. These texts later
     * decide whether the counter taps in onClick open a list.
     */
    private void requestProfileStats() {
        String url = "https://api.newsfeed.example/pvrest-2/restapi/member/" + AppContext.getCurrentUserId() + "/stats";
        url = Util.appendApiKey(url);
        // The first argument 0 is the Volley GET method code, and the body is null.
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(0, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response == null) {
                    return;
                }
                try {
                    // All three keys are read before the row is shown. If any key is missing,
                    // JSONException leaves the row's visibility unchanged.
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
            public void onErrorResponse(VolleyError error) {
                Timber.d(" ProfileStatsError " + error.getMessage());
                follow_layout.setVisibility(View.GONE);
            }
        });
        request.fire();
    }

    /**
     * Plays the tutorial video whose URL comes from remote config, keyed by the content language
     * id, with a built-in default. An empty configured value means no video is shown.
     */
    private void videoTutorial() {
        int languageId = CountrySharedPreference.getInstance().getLanguageId();
        String tutorialUrl = RemoteConfigHelper.getInstance().getConfigValue(String.valueOf(languageId), "app.tutorial.url", "https://youtu.be/Sci2K2Kme7U");
        if(TextUtils.isEmpty(tutorialUrl)){
            return;
        }
        // Example: ".../intro.MP4" lowercases to end with ".mp4", so the type becomes "98". Any
        // other URL, such as a YouTube link, keeps "99".
        String videoType = "99";
        if (!TextUtils.isEmpty(tutorialUrl) && tutorialUrl.toLowerCase().endsWith(".mp4")) {
            videoType = "98";
        }
        Intent intent = new Intent(context, VideoPopupActivity.class);
        intent.putExtra("video.type", videoType);
        intent.putExtra("video.url", tutorialUrl);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.popup_pushup_in, R.anim.popup_pushup_out);
    }

    /**
     * Redraws the header from the profile stored in UserSharedPref and also refreshes
     * memberProfile. With no stored profile nothing changes. Any exception is printed and dropped,
     * so a failure partway leaves the earlier views updated and the later ones untouched.
     */
    private void appendProfileData() {
        try {
            memberProfile = userSharedPref.getMemberProfile();
            if (memberProfile != null) {
                profileName.setText(memberProfile.getName());
                if ((memberProfile != null) && !TextUtils.isEmpty(memberProfile.getImageUrl())) {
                    ImageLoader.getInstance().displayImage(memberProfile.getImageUrl(), selectableRoundedImageView, Utils.getDisplayImageOptionsCommunityProfile());
                } else {
                    selectableRoundedImageView.setImageResource(R.drawable.default_profile_image);
                }
                String roleUrl = Util.getRoleImageUrl();
                // Only role "49" shows the role badge, loaded by Glide from Util.getRoleImageUrl
                // when the activity is still valid for Glide. Every other role hides it.
                if((memberProfile != null) && "49".equalsIgnoreCase(memberProfile.getRoleId())) {
                    roleImageView.setVisibility(View.VISIBLE);
                    if (Utils.isValidContextForGlide(getActivity())) {
                        Glide.with(this)
                                .load(roleUrl).placeholder(R.drawable.default_profile_image)
                                .error(R.drawable.default_profile_image)
                                .into(roleImageView);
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

                // The label order matters: reporter or premium reporter gives "Dashboard", then
                // role "41" gives "Pending", and anything else gives the localized request text.
                // navigateReporter uses the same tests to choose its branch.
                if(Util.isReporter(memberProfile.getRoleId())
                        || Util.amIPremiumPVReporterOnly()) {
                    reporterStatus = "Dashboard";
                } else if("41".equals(memberProfile.getRoleId())) {
                    reporterStatus = "Pending";
                } else {
                    reporterStatus = getString(R.string.request);
                }

                reporterStatusView.setText(reporterStatus);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Prepares the state the view needs: the UserLogin helper with this fragment as its login
     * layout, snapshots of the stored feed and app languages, and the baseline in settingValues.
     * This must run before onCreateView, which reads languagesArray, lang, languageModelMap and
     * applangid.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSharedPref = UserSharedPref.getInstance();
        memberProfile = userSharedPref.getMemberProfile();
        // The UserLogin helper created here gets onStart from this fragment's onStart and onStop
        // from onDestroyView.
        userLogin = new UserLogin(getContext(), true);
        userLogin.onCreate();
        userLogin.setLoginLayout(this);
        selectedLanguages=CountrySharedPreference.getInstance().getMultiAppLanguageId();
        languagesArray = Util.getLanguagesList();
        lang = CountrySharedPreference.getInstance().getMultiAppLanguageId();
        languageModelMap = Util.getLanguagesMap();
        applangid=CountrySharedPreference.getInstance().getAppLanguageId();
        // Taken now so that compareValuesInSharedPreferences can later tell whether the
        // app-language picker changed anything.
        storeValuesinHashMap();

        Bundle bundle = getArguments();
        if(bundle != null) {
            isOfflinePost = bundle.getBoolean("question.post.offline");
        }
        AnalyticsHelper.getInstance().logEvent("trk_menu", null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment_layout, container, false);
        ButterKnife.bind(this, view);

        try {
            // Shows the first selected feed language, followed by " + 1" whenever there are two or
            // more. For example, three selected languages show "Hindi + 1" if Hindi comes first in
            // the list fetched by Util.fetchLanguages.
            ArrayList<InitialLanguageModel> languages=Util.fetchLanguages(languagesArray,lang);
            if(languages!=null && languages.size()>0) {
                updateLanguageLabelFont(languages.get(0), tvLangUpdate);
                tvLangUpdate.setText(languages.size() > 1 ?
                        languages.get(0).getName() + " + 1" : languages.get(0).getName());
            }
            // Looks up the stored app language id and writes that entry's id back to the
            // preference. A missing entry leaves both the label and the preference unchanged, and
            // an exception here is only logged.
            InitialLanguageModel appLanguage = languageModelMap.get(applangid);
            if (appLanguage != null) {
                updateLanguageLabelFont(appLanguage, tvAppLangUpdate);
                tvAppLangUpdate.setText(appLanguage.getName());
                CountrySharedPreference.getInstance().putAppLanguageId(appLanguage.getId());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception setting the initial values " + e);
        }
        loginLoader = LoaderDialog.getInstance();
        requestProfileStats();

        // A local profile read that shadows the field. Only the admin flag is used, to show or
        // hide the admin panel row.
        Member memberProfile = UserSharedPref.getInstance().getMemberProfile();
        if (memberProfile != null && memberProfile.isAdmin()) {
            adminPanelLayout.setVisibility(View.VISIBLE);
        } else {
            adminPanelLayout.setVisibility(View.GONE);
        }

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
        settingsLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        shareApp.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        tutorialLayout.setOnClickListener(this);
        adminPanelLayout.setOnClickListener(this);
       sign_out.setOnClickListener(this);
        reporterStatusView.setOnClickListener(this);
        // Registers for SocialActivityResult events handled by ContentResult. onHiddenChanged and
        // onDestroyView unregister, and onHiddenChanged re-registers when the fragment is shown
        // again.
        BusHandler.getInstance().getBus().register(this);
        // Asks only for the email and the account id. googleLogin also sends
        // account.getServerAuthCode(), but these options never request it.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build();
        if(getActivity() != null) {
            mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        }
        return view;

    }

    /**
     * Opens the contact screen only with a network connection; otherwise it shows the no-network
     * text as a toast.
     */
    private void callContactUs() {
        if (Util.isConnectedToNetwork(getActivity())) {
            Intent intent = new Intent(getActivity(), ContactUsActivity.class);
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
            if (!Util.isNotchDevice((Activity) context)) {
                ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }

        } else {
            showToastMsg(getResources().getString(R.string.please_connect_to_network));
        }
    }
    /**
     * Confirmation dialog for logout. It cannot be dismissed by tapping outside. The bundle is the
     * click analytics bundle from onClick, reused for the logout event.
     */
    private void showLogoutPopup(final Bundle bundle) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        alertDialog.setTitle(R.string.logout);
        alertDialog.setMessage(R.string.logout_confirm).setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Offline taps only show a toast, and the dialog closes without logging
                        // out.
                        if (Util.isConnectedToNetwork(getActivity())) {
                            if (userLogin != null) {
                                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_log_out"), bundle);
                                userLogin.logout();
                                MoEHelper.getInstance(getActivity()).logoutUser();
                                // The loader stays up until UserLogin reports back through
                                // userLogoutLayout, which dismisses it.
                                if(!loginLoader.isShowing()){
                                    loginLoader.showLoading(getActivity());
                                }
                            }
                        }else {
                            Util.displayNoNetworkToast(getActivity());
                        }
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final AlertDialog logoutDialog = alertDialog.create();

        // The buttons and title only exist once the dialog is shown, so their size and font are
        // set in the show listener rather than on the builder.
        logoutDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button ok = logoutDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ok.setTextSize(15.0f);
                Button cancel = logoutDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                cancel.setTextSize(15.0f);
                TextView textView = (TextView) logoutDialog.findViewById(android.R.id.title);
                if(textView != null) {
                    TypefaceUtils.setFontRegular(textView, getActivity());
                }
                if(ok != null) {
                    TypefaceUtils.setFontRegular(ok, getActivity());
                }
                if(cancel != null) {
                    TypefaceUtils.setFontRegular(cancel, getActivity());
                }
            }
        });

        // Showing a dialog on a finishing activity is skipped, so in that case the tap does
        // nothing.
        if(null != context && !((Activity) context).isFinishing()) {
            logoutDialog.show();
        }
    }

    /**
     * Returns true when the stored feed languages and selectedLanguages hold the same set of ids,
     * ignoring order and duplicates, and false when they differ. For example, "2,1" against "1,2"
     * gives {1,2} twice and returns true, while "1,2" against "1,3" returns false because 2 is
     * missing. The caller treats false as a change.
     */
    private boolean checkLanguageChange() {
        boolean languageStatus=false;
        String multiIds=CountrySharedPreference.getInstance().getMultiAppLanguageId();
        // This is a reference comparison, so it is true for two nulls or the very same String
        // object. Otherwise, if either string is empty or null, the method falls through and
        // returns false.
        if(multiIds==selectedLanguages){
            languageStatus=true;
        }else if(!TextUtils.isEmpty(multiIds) && !TextUtils.isEmpty(selectedLanguages)){

            // TreeSets remove duplicates before the sizes are compared. For example, "1,1,2" and
            // "1,2" both become {1,2}.
            Set<Integer> treeMultiId=new TreeSet<>();
            Set<Integer> selectedLangIds=new TreeSet<>();
            List<String> multiIdslist= Arrays.asList(multiIds.split(","));
            List<String> selectedLang= Arrays.asList(selectedLanguages.split(","));
            if( multiIdslist!=null && selectedLang!=null) {
                for (String multiId : multiIdslist) {
                    treeMultiId.add(Integer.valueOf(multiId));
                }
                for (String sLangId : selectedLang) {
                    selectedLangIds.add(Integer.valueOf(sLangId));
                }
                // Sizes are compared first, so "1,2" against "1" returns false without iterating.
                // With equal sizes, checking that one set is contained in the other proves that
                // they are equal.
                if (treeMultiId.size() != selectedLangIds.size()) {
                    languageStatus = false;
                } else {
                    Iterator<Integer> multiIdIterator = treeMultiId.iterator();
                    while (multiIdIterator.hasNext()) {
                        int langId = multiIdIterator.next();
                        if(!selectedLangIds.contains(langId)){
                            return false;
                        }
                    }
                    languageStatus = true;
                    selectedLanguages= CountrySharedPreference.getInstance().getMultiAppLanguageId();
                }
            }
        }
        return languageStatus;
    }

    /**
     * Returns true when the app language held in settingValues differs from the stored one. For
     * example, if the stored id is 1 and selectSingleLanguage recorded 3, the result is true. A
     * missing "app.language" key counts as 0.
     */
    private boolean compareValuesInSharedPreferences() {
        boolean isLanguageChanged = false;
        int appLanguageId = 0;
        if (settingValues.get("app.language") != null) {
            appLanguageId = settingValues.get("app.language");
        }

        int storedLanguageId = CountrySharedPreference.getInstance().getAppLanguageId();
        if (appLanguageId != storedLanguageId) {
            isLanguageChanged = true;
        }
        return isLanguageChanged;

    }

    /**
     * Persists the pending choice. The feed language ids go to the multi-language preference,
     * Util.fetchAppLanguageId derives the single language id from those ids, and the app language
     * comes from settingValues, with 0 used if the key is absent.
     */
    private void storeValuesInPref() {
        int appLanguageId = 0;
        if (settingValues.get("app.language") != null) {
            appLanguageId = settingValues.get("app.language");
        }
        CountrySharedPreference.getInstance().putMultiAppLanguageId(selectedLanguages);
        CountrySharedPreference.getInstance().putLanguageId(Util.fetchAppLanguageId(selectedLanguages));
        CountrySharedPreference.getInstance().putAppLanguageId(appLanguageId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Code 10 comes back from the followers, following and visitors lists, whatever the
            // result code, and refreshes the counters.
            if (requestCode == 10) {
                requestProfileStats();
            } else if(requestCode == RC_SIGN_IN) {
                googleLogin(GoogleSignIn.getSignedInAccountFromIntent(data));
            } else if(requestCode == MOBILE_LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
                updateViews();
            } else if(requestCode == UPDATE_PROFILE && resultCode == Activity.RESULT_OK ) {
                appendProfileData();
            } else if(requestCode == REPORTER_LOGIN_CALLBACK && resultCode == Activity.RESULT_OK) {
                updateViews();
                Member member = UserSharedPref.getInstance().getMemberProfile();
                if (member != null) {
                    if (!Util.isReporter(member.getRoleId())) {
                        registerReporter();
                    } else {
                        Toast.makeText(context, "You are logged in as a reporter now", Toast.LENGTH_LONG).show();
                    }
                }
            } else if(requestCode == REPORTER_WEBVIEW_CALLBACK && resultCode == Activity.RESULT_OK) {
                reloadProfile();
            }
        } catch (Exception e) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
        }

        // Every result except the mobile login one is also forwarded to UserLogin whenever its
        // isLoginFb() returns false.
        if (userLogin!= null && !userLogin.isLoginFb() && requestCode != MOBILE_LOGIN_REQUEST) {
            userLogin.setActivityResult(requestCode, resultCode, data);
        }

        // LANGUAGESELECT comes back from both the feed-language and app-language pickers, and
        // REPORTER_LOGIN_CALLBACK comes back from the reporter signup. This block runs for
        // either code, whatever the result code. It acts only when the app language in
        // settingValues or the selected feed languages differ from the stored ones. It then saves the new choice, clears cached
        // filters, channels, trending rows and label tables, and restarts HomeActivity on the vibe
        // tab so everything reloads under the new language.
        if(requestCode == IntentConstants.LANGUAGESELECT || requestCode == REPORTER_LOGIN_CALLBACK){
            // For example, if the feed selection stays "1,2" but the app language moved from 1 to
            // 3, the first test alone triggers the reset. If the app language is unchanged but the
            // feed languages differ, the negated set comparison triggers it.
            if(compareValuesInSharedPreferences() || !checkLanguageChange()) {
                storeValuesInPref();
                settingValues.clear();
                FilterSharedPreferences.getInstance().clear();
                FilterSharedPreferences.getTrendingInstance().clear();
                ChannelSharedPreferences.getInstance().clear();
                FilterHomeSharedPreferences.getInstance().clear();
                HomeSharedPref.getInstance().clear();
                HomeSharedPref.getInstance().clearnewsplayerfilters();
                DetailedDBProvider detailedDBProvider = new DetailedDBProvider();
                detailedDBProvider.delTrendingTable();
                LabelsDatabase labelsDatabase = LabelsDatabase.getInstance();
                if(labelsDatabase != null){
                    labelsDatabase.removeEpapersChannel();
                    labelsDatabase.removeLiveChannel();
                    labelsDatabase.deleteCommunityGroups();
                    labelsDatabase.removeCustomTopicList();
                }
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("tab.selection", "vibe.tab");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);

                // The count is read once before the loop, so exactly one pop is queued for each
                // entry on the activity's platform back stack.
                int entryCount=getActivity().getFragmentManager().getBackStackEntryCount();
                for (int i=0;i<entryCount;i++){
                    //Remove Fragment
                    getActivity().getFragmentManager().popBackStack();
                }

                // Both services restart after the language reset, so registration and labels are
                // refreshed under the new settings.
                Intent registrationService = new Intent(getActivity(), DeviceRegistrationService.class);
                Util.startService(getActivity(), registrationService);
                Intent labelsService = new Intent(getActivity(), LabelsRefreshService.class);
                Util.startService(getActivity(), labelsService);

                if(!Util.isNotchDevice(getActivity())) {
                    getActivity().overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                }
            }
        } 
    }

    /**
     * Sends the signed-in Google account to the server and stores the returned Member as the
     * login. The loader is shown before the POST and dismissed in both Volley callbacks. On
     * success the login type becomes 3, which updateViews labels as Google.
     */
    private void googleLogin(Task<GoogleSignInAccount> completedTask) {
        GoogleSignInAccount account = null;
        try {
            account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            Toast.makeText(getActivity(), "Failed to login", Toast.LENGTH_SHORT).show();
            Log.w(TAG, "Failed to login - " + e.getStatusCode());
            Bundle bundle = new Bundle();
            bundle.putString("type", "google");
            AnalyticsHelper.getInstance().logEvent("trk_login_error_" + e.getStatusCode(), bundle);
        }
        // After an ApiException, account stays null, so this check runs as well. A failed task
        // therefore gives two toasts and two error events: one with the status code and one for
        // the uid.
        if(account == null || TextUtils.isEmpty(account.getId())) {
            Toast.makeText(getActivity(), "Failed to login", Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            bundle.putString("type", "google");
            AnalyticsHelper.getInstance().logEvent("trk_login_error_uid", bundle);
            Log.w(TAG, "Failed to login");
            return;
        }

        // A JSONException while filling the body is only printed, and the request still goes out
        // with the fields added so far.
        JSONObject updateRequest = new JSONObject();
        try {
            updateRequest.put("uid", account.getId());
            updateRequest.put("displayName", account.getDisplayName());
            updateRequest.put("email", account.getEmail());
            updateRequest.put("authCode", account.getServerAuthCode());
            updateRequest.put("appId", 1);
            // The device id comes from the stored member profile, or from the stored device id
            // when no profile is stored yet.
            Member storedMember = UserSharedPref.getInstance().getMemberProfile();
            updateRequest.put("deviceId", storedMember != null ? storedMember.getDeviceId() : UserSharedPref.getInstance().getDeviceId());

            Uri photoUrl = account.getPhotoUrl();
            String url = null;
            // A null photo URL is sent as a null "imageUrl" value.
            if (photoUrl != null) {
                try {
                    url = photoUrl.toString();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            updateRequest.put("imageUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String updateUrl = "https://api.newsfeed.example/pvrest-2/restapi/auth/google2/mobile?" + Util.getDefaultParamsOld();
        updateUrl = Util.appendApiKey(updateUrl);
        if (!loginLoader.isShowing()) {
            loginLoader.showLoading(getActivity());
        }
        // The first argument 1 is the Volley POST method code, with updateRequest as the JSON
        // body.
        VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(1, updateUrl, updateRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (loginLoader != null) {
                    loginLoader.dismissLoader();
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "google");
                if (response == null) {
                    Toast.makeText(getActivity(), "Failed to login", Toast.LENGTH_SHORT).show();
                    AnalyticsHelper.getInstance().logEvent("trk_login_failed", bundle);
                    return;
                }
                // Gson maps the whole response onto Member. A non-null response always counts as
                // success and is logged as such, even when the member cannot be stored.
                Member member = new Gson().fromJson(response.toString(), Member.class);
                if(member != null) {
                    UserSharedPref.getInstance().putMemberProfile(member);
                    UserSharedPref.getInstance().putUserLogInType(3);
                    Toast.makeText(getActivity(), "Logged in successfully", Toast.LENGTH_SHORT).show();
                    setFirebaseUserAttributes(member);
                    updateViews();
                }
                AnalyticsHelper.getInstance().logEvent("trk_login_successful", bundle);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loginLoader != null) {
                    loginLoader.dismissLoader();
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "google");
                if(getActivity() != null) {
                    Toast.makeText(getActivity(), "Failed to login", Toast.LENGTH_SHORT).show();
                }
                AnalyticsHelper.getInstance().logEvent("trk_login_failed", bundle);
            }
        });
        jsonObjectRequest.fire();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", "menu");
        bundle.putString("type", "click");
        Bundle login_bundle = null;
        switch (v.getId()) {
            case R.id.your_posts:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("posts"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_posts"), bundle);
                Intent intent = new Intent(context, MemberPostsActivity.class);
                intent.putExtra("member.id", AppContext.getCurrentUserId());
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            // The label on the view is passed in, but navigateReporter chooses its branch from
            // memberProfile's role.
            case R.id.reporter_status:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_be_a_reporter"), bundle);
                navigateReporter(reporterStatusView.getText().toString());
                break;
            case R.id.your_comments:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("comments"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_comments"), bundle);
                Intent intentComments = new Intent(context, MemberCommentsActivity.class);
                intentComments.putExtra("member.id", AppContext.getCurrentUserId());
                intentComments.putExtra("origin_previous", getPageName());
                startActivity(intentComments);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.your_drafts:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("drafts"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_drafts"), bundle);
                Intent intentDrafts = new Intent(context, DraftsActivity.class);
                intentDrafts.putExtra("origin_previous", getPageName());
                startActivity(intentDrafts);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.your_recent:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("recent"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_recent"), bundle);
                Intent intentRecent = new Intent(context, RecentActivity.class);
                intentRecent.putExtra("origin_previous", getPageName());
                startActivity(intentRecent);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.your_saved:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("saved"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_saved"), bundle);
                Intent intentSaved = new Intent(context, SavedPostsActivity.class);
                intentSaved.putExtra("origin_previous", getPageName());
                startActivity(intentSaved);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.settings:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("settings"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_settings"), bundle);
                Intent intentSettings = new Intent(context, SettingsActivity.class);
                intentSettings.putExtra("origin_previous", getPageName());
                // This starts from the activity, not the fragment. The SETTINGS_REQUEST result is
                // delivered to the hosting activity rather than to this onActivityResult.
                getActivity().startActivityForResult(intentSettings, IntentConstants.SETTINGS_REQUEST);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.followers_layout:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("followers"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_followers"), bundle);
                // When the displayed text equals "0", the tap only logs analytics and returns
                // without opening an empty list. The same rule applies to following and visitors
                // below.
                if (tvFollowers.getText().equals("0")) {
                    return;
                }
                // All three counters open UsersListActivity for the same member and differ only in
                // type id and page name. They all return under code 10, which makes
                // onActivityResult reload the counts.
                Intent intentFollowers = UsersListActivity.IntentBuilder.getBuilder()
                        .setTypeId(2).setMemberId(AppContext.getMemberId()).setPageName("followers")
                        .build(context);
                intentFollowers.putExtra("origin_previous", getPageName());
                startActivityForResult(intentFollowers, 10);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.following_layout:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("following"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_following"), bundle);
                if (tvFollw.getText().equals("0")) {
                    return;
                }
                Intent intentFollowing = UsersListActivity.IntentBuilder.getBuilder()
                        .setTypeId(1).setMemberId(AppContext.getMemberId()).setPageName("following")
                        .build(context);
                intentFollowing.putExtra("origin_previous", getPageName());
                startActivityForResult(intentFollowing, 10);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.hits_layout:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("visitors"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_visitors"), bundle);
                if (tvhits.getText().equals("0")) {
                    return;
                }
                Intent intentVisitors = UsersListActivity.IntentBuilder.getBuilder()
                        .setTypeId(0).setMemberId(AppContext.getMemberId()).setPageName("visitors")
                        .build(context);
                intentVisitors.putExtra("origin_previous", getPageName());
                startActivityForResult(intentVisitors, 10);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            // The photo viewer opens only when the cached profile has an image URL; otherwise the
            // tap does nothing.
            case R.id.profile_image:
                if((memberProfile != null) && !TextUtils.isEmpty(memberProfile.getImageUrl())) {
                    launchPhotoActivity(memberProfile.getImageUrl());
                }
                break;
            case R.id.profile_edit_change:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("edit_profile"), bundle);
                AnalyticsHelper.getInstance().logEvent("trk_profile_edit", bundle);
                Intent mintent = new Intent(getActivity(), ProfileEditActivity.class);
                mintent.putExtra("origin_previous", getPageName());
                // Returns as UPDATE_PROFILE. On RESULT_OK the header is redrawn from the saved
                // profile, and no network call is made.
                startActivityForResult(mintent, UPDATE_PROFILE);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.tutorial_layout:
                AnalyticsHelper.getInstance().logEvent("trk_tutorial", bundle);
                 AnalyticsHelper.getInstance().logEvent("trk_profile_tutorial", bundle);
                videoTutorial();
                break;
            case R.id.feedback:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("feedback"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_feedback"), bundle);
                callContactUs();
                break;
            case R.id.adminlayout:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("admin_panel"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_admin_panel"), bundle);
                loadReviewDashboard();
                break;
            case R.id.loginGoogle:
                if (Util.isConnectedToNetwork(getActivity())) {
                    signIn();
                } else {
                    Util.displayNoNetworkToast(getActivity());
                }
                break;
            case R.id.loginFacebook:
                login_bundle = new Bundle();
                login_bundle.putString("origin", "menu");
                login_bundle.putString("type", "facebook");
                if (Util.isConnectedToNetwork(getActivity())) {
                    AnalyticsHelper.getInstance().logEvent("trk_login", login_bundle);
                    // The callback is registered after the Facebook flow starts. The logged-with
                    // label is set by callback when UserLogin reports back.
                    userLogin.onClickOnFaceBook();
                    userLogin.setFbGoogleCallBack(this);
                } else {
                    Util.displayNoNetworkToast(getActivity());
                }
                break;
            case R.id.setngs_language:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("feed_language_selection"), bundle);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("profile_feed_language_selection"), bundle);
                Intent feedLanguageIntent = new Intent(getActivity(), LanguageSelectionActivity.class);
                feedLanguageIntent.putExtra("page.name", "feed_language_selection");
                // The static registration must happen before the picker starts, so that
                // selectedLanguages receives the chosen ids before this fragment handles the
                // LANGUAGESELECT result.
                LanguageSelectionActivity.setFetchLanguage(this);
                feedLanguageIntent.putExtra("origin_previous", getPageName());
                startActivityForResult(feedLanguageIntent, IntentConstants.LANGUAGESELECT);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }

                break;
            case R.id.setngs_applanguage:
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("app_language_selection"), bundle);
                AnalyticsHelper.getInstance().logEvent("trk_profile_app_language_selection", bundle);
                Intent appLanguageIntent = new Intent(getActivity(), LanguageSelectionActivity.class);
                appLanguageIntent.putExtra("page.name", "app_language_selection");
                appLanguageIntent.putExtra("flag", "1");
                // The "flag" extra switches the picker to single-language mode. The choice arrives
                // through selectSingleLanguage and is only stored in settingValues until the
                // result is handled.
                LanguageSelectionActivity.setSingleLanguage(this);
                appLanguageIntent.putExtra("origin_previous", getPageName());
                // The app-language picker reports back under 666. That is one
                // of the two codes that trigger the language reset in onActivityResult, so that
                // block sees this result.
                startActivityForResult(appLanguageIntent, IntentConstants.LANGUAGESELECT);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.update_layout:
                AnalyticsHelper.getInstance().logEvent("trk_update", bundle);
                AnalyticsHelper.getInstance().logEvent("trk_profile_update", bundle);
                goToPlayStore();
                break;
            case R.id.loginMobile:
                Bundle mobileLoginBundle = new Bundle();
                mobileLoginBundle.putString("origin", "menu");
                mobileLoginBundle.putString("type", "mobile");
                AnalyticsHelper.getInstance().logEvent("trk_login", mobileLoginBundle);
                Intent mobilintent = new Intent(getActivity(), MobileLoginActivity.class);
                mobilintent.putExtra("origin_previous", getPageName());
                startActivityForResult(mobilintent, MOBILE_LOGIN_REQUEST);
                if (!Util.isNotchDevice((Activity) context)) {
                    ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
                break;
            case R.id.inviteFriend_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite", bundle);
                AnalyticsHelper.getInstance().logEvent("trk_profile_invite", bundle);
                InviteFriendsBottomSheet bottomSheet = new InviteFriendsBottomSheet();
                // Assumes the context is an AppCompatActivity, because the bottom sheet needs its
                // support fragment manager.
                bottomSheet.show(((AppCompatActivity)context).getSupportFragmentManager(),"eTag");
                break;
            case R.id.share_app:
                AnalyticsHelper.getInstance().logEvent("trk_share_app", bundle);
                AnalyticsHelper.getInstance().logEvent("trk_profile_share_app", bundle);
                shareApp();
                break;
            // The logout view is a TextView with id logout, bound as sign_out. The
            // social_logged_layout container, bound as logout, has no listener here.
            case R.id.logout:
                showLogoutPopup(bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Otto delivers SocialActivityResult events here. Only events tagged "profile.tab" are
     * replayed into onActivityResult, which lets results received elsewhere reach this fragment's
     * handling.
     */
    @Subscribe
    public void ContentResult(SocialActivityResult socialActivityResult) {
        if("profile.tab".equals(socialActivityResult.getProfile())) {
            onActivityResult(socialActivityResult.getRequestCode(), socialActivityResult.getResultCode(),
                    socialActivityResult.getData());
        }
    }

    /**
     * Returns this fragment as the feed-language callback type.
     */
    public LanguageSelectionActivity.fetchSelectedLanguage getInterface() {
        return this;
    }

    /**
     * Redraws the login area and then the header from the stored login type. The Handler is
     * created on the calling thread and the work runs 100 ms later, which is why callers must not
     * expect the views to have changed when this returns.
     */
    private void updateViews() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Types 0 and 1 show the social login buttons and hide the logged-in row. Every
                // other type shows the logged-in row. Only types 3, 2 and 4 set its label (Google,
                // Facebook, mobile), and any other type leaves loggedWithView as it was.
                if (UserSharedPref.getInstance().getLogInType() == 0 || UserSharedPref.getInstance().getLogInType() == 1) {
                    socialLayout.setVisibility(View.VISIBLE);
                    dummyViewOne.setVisibility(View.GONE);
                    dummyViewTwo.setVisibility(View.VISIBLE);
                    logout.setVisibility(View.GONE);
                    loggedWithView.setVisibility(View.GONE);
                } else {
                    socialLayout.setVisibility(View.GONE);
                    logout.setVisibility(View.VISIBLE);
                    dummyViewOne.setVisibility(View.VISIBLE);
                    dummyViewTwo.setVisibility(View.GONE);
                    if (UserSharedPref.getInstance().getLogInType() == 3) {
                        loggedWithView.setVisibility(View.VISIBLE);
                        loggedWithView.setText(context.getResources().getString(R.string.logged_with) + " (" + context.getResources().getString(R.string.google) + " )");
                    } else if (UserSharedPref.getInstance().getLogInType() == 2) {
                        loggedWithView.setVisibility(View.VISIBLE);
                        loggedWithView.setText(context.getResources().getString(R.string.logged_with) + " (" + context.getResources().getString(R.string.user_facebook) + " )");
                    } else if (UserSharedPref.getInstance().getLogInType() == 4) {
                        loggedWithView.setVisibility(View.VISIBLE);
                        loggedWithView.setText(context.getResources().getString(R.string.logged_with) + " (" + context.getResources().getString(R.string.login_mobile) + " )");
                    }
                }
                appendProfileData();
            }
        }, 100);
    }

    private void showToastMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Called by UserLogin after a login. It waits 100 ms, dismisses the loader, and refreshes the
     * views and counters. Since updateViews adds its own 100 ms delay, the header is redrawn about
     * 200 ms after this call.
     */
    @Override
    public void userLoginLayout(boolean isLogin) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(loginLoader != null) {
                    loginLoader.dismissLoader();
                }
                updateViews();
                requestProfileStats();
            }
        }, 100);


    }

    /**
     * Called by UserLogin after logout. It only removes the loader shown by the logout dialog. The
     * views are not redrawn here.
     */
    @Override
    public void userLogoutLayout(boolean isLogout) {
        if(loginLoader != null) {
            loginLoader.dismissLoader();
        }

    }

    /**
     * "1" labels the login as Facebook and "0" as Google. Any other message leaves the label
     * unchanged.
     */
    @Override
    public void callback(String msg) {
        if(msg.equals("1")){
            loggedWithView.setVisibility(View.VISIBLE);
            loggedWithView.setText(getString(R.string.logged_with)+" ( "+getString(R.string.facebook)+" )");
        }else if(msg.equals("0")){
            loggedWithView.setVisibility(View.VISIBLE);
            loggedWithView.setText(getString(R.string.logged_with) + " ( " + getString(R.string.google) + " )");
        }
    }

    /**
     * Any failed ResponseHandler request, which here is only the profile reload, dismisses the
     * loader without redrawing.
     */
    @Override
    public void onErrorResponse(VolleyError error, int type) {
        if(loginLoader != null) {
            loginLoader.dismissLoader();
        }
    }

    /**
     * A member without an id is not saved, but the views are redrawn either way, from whatever
     * profile is stored.
     */
    @Override
    public void onResponse(Object response, int type) {
        if(type == 1) {
            if(loginLoader != null) {
                loginLoader.dismissLoader();
            }
            Member member = (Member) response;
            if(member != null && !TextUtils.isEmpty(member.getId())) {
                userSharedPref.putMemberProfile(member);
            }
            updateViews();
        }
    }

    /**
     * Asks the deep-link endpoint to turn the app-share link into a short link, then shares it.
     * The request carries the stored device and member ids, or "2" for both when no profile is
     * stored. Any exception while building the request is printed and nothing is shared.
     */
    private void shareApp() {
        try {
            String did = "2";
            String uid = "2";
            Member member = UserSharedPref.getInstance().getMemberProfile();
            if (member != null) {
                did = member.getDeviceId();
                uid = member.getId();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", Utils.getCleanURL(Utils.getDeepLinkUrl(Util.getAppShareDeepLinkUrl(), did, uid, "0", "app_organic", "share", "inapp")));
            String requestUrl = "https://api.newsfeed.example/pvrest-2/restapi/utils/deeplink";
            requestUrl = Util.buildUrl(requestUrl);
            requestUrl = Util.appendApiKey(requestUrl);
            final VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(1, requestUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A response without "deeplink" raises JSONException and nothing is shared.
                    // Only a Volley error falls back to sharing the plain download link.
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
            // Sent with fireOneTime, whereas the other requests here use fire.
            request.fireOneTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message is the download text, a newline, and then the deep link, or the app download
     * link when the deep link is null or empty.
     */
    private void share(String deeplink) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String shareBody = Util.getAppDownloadLink();
        if (!TextUtils.isEmpty(deeplink)) {
            shareBody = deeplink;
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, Util.getAppDownloadText() + "\n" + shareBody);
        ((Activity) context).startActivity(Intent.createChooser(shareIntent, "Share App !!!"));
    }

    /**
     * Sets the member's role id and id as Firebase Analytics user properties, so later events can
     * be segmented by them. Any exception is printed and ignored.
     */
    private void setFirebaseUserAttributes(Member member) {
        if (member == null) {
            return;
        }
        try {
            // Set user properties
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            firebaseAnalytics.setUserProperty("member_role_id", member.getRoleId());
            firebaseAnalytics.setUserProperty("member_id", member.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops UserLogin and leaves the bus before the view goes. Otto throws when unregistering an
     * object that is not registered, for example after onHiddenChanged(true) already did so, and
     * the catch only logs that.
     */
    @Override
    public void onDestroyView() {

        if(userLogin != null) {
            userLogin.onStop();
        }
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();

    }


    /**
     * Records the picked feed languages so that the later LANGUAGESELECT result can compare and
     * store them, and redraws the label with the same " + 1" rule used in onCreateView.
     */
    @Override
    public void selectedLanguages(String languageIds) {
        this.selectedLanguages=languageIds;
        ArrayList<InitialLanguageModel> languages=Util.fetchLanguages(languagesArray,languageIds);
        if(languages!=null && languages.size()>0) {
            updateLanguageLabelFont(languages.get(0), tvLangUpdate);
            tvLangUpdate.setText(languages.size() > 1 ?
                    languages.get(0).getName() + " + 1" : languages.get(0).getName());
        }
    }

    /**
     * Stores the current language ids as the baseline. Of the two keys, only "app.language" is
     * read in this class.
     */
    public void storeValuesinHashMap(){
        int languageId = CountrySharedPreference.getInstance().getLanguageId();
        int appLanguageId = CountrySharedPreference.getInstance().getAppLanguageId();
        settingValues.put("languageId", languageId);
        settingValues.put("app.language", appLanguageId);

    }

    /**
     * Unknown ids are ignored. A known one updates the label and the pending "app.language" value,
     * which compareValuesInSharedPreferences will later find differs from the stored id.
     */
    @Override
    public void selectSingleLanguage(int selectedId) {
        InitialLanguageModel appLanguage = languageModelMap.get(selectedId);
        if (appLanguage != null) {
            updateLanguageLabelFont(appLanguage, tvAppLangUpdate);
            tvAppLangUpdate.setText(appLanguage.getName());
            settingValues.put("app.language", appLanguage.getId());
        }
    }

    private void updateLanguageLabelFont(InitialLanguageModel languageModel, TextView textView) {
        updateLanguageLabelFont(languageModel.getId(), textView);
    }

    /**
     * TypefaceUtils picks the font from the language id passed as a string, so scripts that need a
     * special font render correctly on the label.
     */
    private void updateLanguageLabelFont(int id, TextView textView) {
        TypefaceUtils.adjustFontViews(new TextView[]{textView}, String.valueOf( id));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the userLogin.onStop call in onDestroyView.
        userLogin.onStart();
    }

    /**
     * When the fragment is hidden it stops receiving bus events. When it is shown again it
     * re-registers and logs a screen view. Exceptions, for example from a double register or
     * unregister, are silently ignored.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (hidden) {
                BusHandler.getInstance().getBus().unregister(this);
            } else {
                BusHandler.getInstance().getBus().register(this);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
                AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The result comes back as RC_SIGN_IN and is passed to googleLogin.
     */
    private void signIn() {
        if (mGoogleSignInClient != null) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }


    /**
     * Wraps the single profile image URL in a CommunityPost, using it for the large, medium and
     * small lists, so the shared full-screen photo viewer can show it at index 0. The member is
     * passed along and "hide.all" is set. The viewer starts from the context, so no result comes
     * back here.
     */
    private void launchPhotoActivity(String imageUrl) {
        final Intent intent = new Intent(context, PhotosFullscreenActivity.class);
        CommunityPost communityPost = new CommunityPost();
        List<String> images = new ArrayList<>();
        images.add(imageUrl);
        communityPost.setImageUrlLarge(images);
        communityPost.setImageUrlMedium(images);
        communityPost.setImageUrlSmall(images);
        intent.putExtra("page.name", getPageName());
        intent.putExtra("post.object", communityPost);
        intent.putExtra("position.in.list", 0);
        intent.putExtra("image.position", 0);
        intent.putExtra("hide.all", true);
        intent.putExtra("is.member", true);
        intent.putExtra("member.obj", memberProfile);
        intent.putExtra("origin_previous", getPageName());
        context.startActivity(intent);
    }


}
