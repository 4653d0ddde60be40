/*
 * Settings screen that loads stored notification, theme and auto-play preferences into switches
 * and a spinner, writes each change back to CountrySharedPreference, and sends the notification
 * choices to the server as a JSON body. Listeners are attached only after the stored values are
 * applied in onCreate, so the initial setChecked calls send no requests and show no toasts.
 * Leaving through the on-screen back or done view sends the state again and compares push with its
 * value at open. A changed push clears cached filter, channel and trending data, returns result
 * -100 and starts the registration and labels services; otherwise the result is -102. The screen
 * also opens privacy, contact and about pages, clears the image cache after confirmation, and
 * restarts HomeActivity on system back when the theme changed.
 */
package com.sylalix.mobile.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;

import bolts.AppLinks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.detailed.PrivacyPolicyActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.filters.HomeSharedPref;
import com.sylalix.mobile.filterschannels.ChannelSharedPreferences;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.homefilters.FilterHomeSharedPreferences;
import com.sylalix.mobile.labels.LabelsRefreshService;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.DeviceRegistrationService;
import com.sylalix.mobile.search.ProgressDialogCustom;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements Volley's listener pair at activity level; of these two callbacks only onErrorResponse
 * does any work, cancelling the progress dialog.
 */
public class SettingsActivity extends BaseAppCompatActivity implements Response.Listener, Response.ErrorListener {

    private static final String TAG = SettingsActivity.class.getSimpleName();
    /**
     * Returned by getPageName, so it is what this screen sends as the "origin_previous" extra to
     * the screens it opens, and it is also the name logged for the screen view in onResume.
     */
    public static final String PAGE_NAME = "settings";
    private ImageButton backButton;

    private TextView theme;
    private TextView videoSettings;
    private TextView dataUsage;
    private TextView notifications;
    private SwitchCompat tbNightMode;
    private SwitchCompat tbPushNotification, tbBreakingNotification, tbMagazineNotification, tbLocalNotification;
    private TextView btnFilter, tvFilterText, tvGeneral;
    private RelativeLayout rlprivacypol;
    private RelativeLayout rlcontactUs;
    private RelativeLayout rlabtus;
    private RelativeLayout rlclearCache;
    private SwitchCompat switchAutoplay;
    private Spinner autoPlaySpinner;

    /**
     * Holds "push" (0 or 1, read by comparePushNotifications and storeValuesInPref) and
     * "lightWeight" (added only when the stored value is above zero); a missing "push" entry is
     * read as 0.
     */
    private HashMap<String, Integer> settingValues = new HashMap<>();
    // The stored push value as this screen opened; registerRequest writes the stored value on each
    // toggle, so only this copy still tells whether push changed.
    private int pushAtOpen;
    private Member member;
    private TextView memberIdText;
    private CountrySharedPreference countrySharedPreference;
    private ProgressDialogCustom progressDialogCustom;
    private DetailedDBProvider detailedDBProvider;
    /**
     * Comma-separated language ids captured at open, compared later by checkLanguageChange to
     * decide whether custom community topics must be removed.
     */
    private String selectedLanguages;
    private int appLangId;
    /**
     * Set from the "page.name" extra; navigateToHomePage acts only when it equals "sticky.notify",
     * and it stays null when the intent has no extras.
     */
    private String pagename;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale comes from the app's stored localization string, and it becomes the JVM
        // default as well as the configuration locale.
        String locale = Util.getLocalizationString();
        Locale myLocale = new Locale(locale);
        Locale.setDefault(myLocale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(myLocale);
        // Applied before super.attachBaseContext, so the resources this activity builds use the
        // chosen locale instead of the device one.
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored night mode of 0 selects the day theme and any other value the night theme; it
        // must be set before setContentView so the inflated views pick it up.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (targetUrl != null) {
            Log.i("Activity", "App Link Target URL: " + targetUrl.toString());
        }
        setContentView(R.layout.activity_settings);
        // Must be assigned before initializeViews, which reads the stored auto-play type through
        // this field to preselect the spinner.
        countrySharedPreference = CountrySharedPreference.getInstance();
        appLangId = CountrySharedPreference.getInstance().getAppLanguageId();

        initializeViews();
        member = UserSharedPref.getInstance().getMemberProfile();
        progressDialogCustom = new ProgressDialogCustom(this);
        detailedDBProvider = new DetailedDBProvider();
        selectedLanguages = countrySharedPreference.getMultiAppLanguageId();

        if (getIntent() != null && getIntent().getExtras() != null) {
            pagename = getIntent().getStringExtra("page.name");
        }

        // The member id is shown only when a profile exists and its id is non-empty; otherwise the
        // text view keeps its layout value.
        if (member != null) {
            if (!TextUtils.isEmpty(member.getId())) {
                memberIdText.setText(member.getId());
            }
        }

        // Applies stored states to the switches while they still have no listeners, so the
        // setChecked calls here neither toast nor send registerRequest.
        storeValuesinHashMap();
        ItemsClickListner clickListner = new ItemsClickListner();
        rlprivacypol.setOnClickListener(clickListner);
        rlcontactUs.setOnClickListener(clickListner);
        rlclearCache.setOnClickListener(clickListner);
        backButton.setOnClickListener(clickListner);
        backButton.setOnClickListener(clickListner);
        rlabtus.setOnClickListener(clickListner);
        btnFilter.setOnClickListener(clickListner);

        // Push is the master switch: turning it on checks and enables the three topic switches,
        // and turning it off disables and unchecks them.
        tbPushNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Bundle params = new Bundle();
                params.putString("origin", "settings");
                AnalyticsHelper.getInstance().logEvent("trk_notification_status", params);
                if (isChecked) {
                    // Each topic switch that actually changes state fires its own listener, so one
                    // push toggle can send up to four requests: one per changed topic switch plus
                    // the one at the end.
                    tbPushNotification.setChecked(true);
                    tbPushNotification.setEnabled(true);
                    tbLocalNotification.setChecked(true);
                    tbMagazineNotification.setChecked(true);
                    tbBreakingNotification.setChecked(true);
                    tbLocalNotification.setEnabled(true);
                    tbMagazineNotification.setEnabled(true);
                    tbBreakingNotification.setEnabled(true);

                    // Recording the new value in settingValues is what lets
                    // comparePushNotifications see the change against pushAtOpen when the screen
                    // is left.
                    settingValues.put("push", 1);
                    showToastMsg(R.string.push_notifications_on);
                    CountrySharedPreference.getInstance().putIsNotificationOn(true);
                    setUserAttributes(true);
                } else {
                    tbPushNotification.setChecked(false);

                    // The topic switches are disabled before being unchecked; setChecked still
                    // fires their listeners while disabled, so their states are sent and stored
                    // too.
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
                // Sends the final combined state after all topic switches have settled, which also
                // stores push as 1 or 0 in preferences.
                registerRequest();
            }
        });

        // Each topic switch only resends the full notification state; registerRequest reads every
        // switch itself, so the isChecked argument is not needed.
        tbBreakingNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                registerRequest();
            }
        });

        tbMagazineNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                registerRequest();
            }
        });
        tbLocalNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                registerRequest();
            }
        });

        // Stores 1 for dark and 0 for light and calls recreate so onCreate applies the matching
        // theme; recreate only schedules the restart, so the mode-change flag below is still
        // written.
        tbNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Bundle params = new Bundle();
                params.putString("origin", "settings");
                if (isChecked) {
                    AnalyticsHelper.getInstance().logEvent("trk_dark_theme", params);
                    countrySharedPreference.putNightMode(1);
                    recreate();
                } else {
                    AnalyticsHelper.getInstance().logEvent("trk_day_theme", params);
                    countrySharedPreference.putNightMode(0);
                    recreate();
                }
                CountrySharedPreference.getInstance().putModeChanges(1);
            }
        });

        // The autoplay switch is set before its listener is attached, so restoring the stored
        // value does not write it back or log an event.
        if (countrySharedPreference.getAutoPlay() == 1) {
            switchAutoplay.setChecked(true);
        } else {
            switchAutoplay.setChecked(false);
        }
        switchAutoplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Bundle params = new Bundle();
                params.putString("origin", "settings");
                // Checked stores 1 and unchecked stores 0, matching the check at the top of this
                // block that restores the switch.
                if (isChecked) {
                    AnalyticsHelper.getInstance().logEvent("trk_auto_play_off", params);
                    countrySharedPreference.setAutoPlay(1);
                } else {
                    AnalyticsHelper.getInstance().logEvent("trk_auto_play_on", params);
                    countrySharedPreference.setAutoPlay(0);
                }
            }
        });
    }

    /**
     * Opens PrivacyPolicyActivity for both privacy and contact pages; the source argument
     * ("privacyPolicy" or "contactUs") is passed as "source.page" to pick which one it shows.
     */
    private void callPrivacyPolicy(String source) {
        // The page opens only when the device is online and has a WebView installed; otherwise
        // only a "please connect" toast appears.
        if (Util.isConnectedToNetwork(SettingsActivity.this) && Util.isWebViewInstalled(SettingsActivity.this)) {
            Intent i = new Intent(SettingsActivity.this, PrivacyPolicyActivity.class);
            i.putExtra("source.page", source);
            i.putExtra("origin_previous", getPageName());
            startActivity(i);
            // The custom slide animation is skipped on notch devices here and at every other
            // transition in this screen.
            if (!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        } else {
            showToastMsg(this.getResources().getString(R.string.please_connect_to_network));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A night mode that differs from the id AppContext last recorded means the theme was
        // changed here, so HomeActivity is restarted in a cleared task to redraw with the new
        // theme.
        if (CountrySharedPreference.getInstance().getNightMode() != AppContext.getInstance().getNightModeCompareId()){
            Intent intent = new Intent(SettingsActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
            // Recording the current mode as the compare id keeps a later back press from
            // restarting HomeActivity again for the same change.
            AppContext.getInstance().setNightModeCompareId(CountrySharedPreference.getInstance().getNightMode());
            finish();
            if (!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
        }
        // This finish and transition run whether or not HomeActivity was restarted above, before
        // the default back handling.
        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    private void initializeViews() {
        tbNightMode = findViewById(R.id.tbNightMode);
        tvGeneral=findViewById(R.id.tvGenreal);
        theme = findViewById(R.id.theme);
        videoSettings = findViewById(R.id.video_settings);
        dataUsage = findViewById(R.id.data_usage);
        notifications = findViewById(R.id.notifications);
        rlprivacypol = findViewById(R.id.setngs_Privacy);
        rlcontactUs= findViewById(R.id.setngs_contact_us);
        rlabtus= findViewById(R.id.setngs_about);
        rlclearCache= findViewById(R.id.setngs_clearcache);
        memberIdText = findViewById(R.id.member_text);
        backButton = (ImageButton) findViewById(R.id.btnBackSearch);
        tvFilterText = (TextView) findViewById(R.id.tvFilterText);
        btnFilter = (TextView) findViewById(R.id.tvPrefNext);
        // The done view starts hidden; its click case in ItemsClickListner runs only if the view
        // is made visible.
        btnFilter.setVisibility(View.GONE);
        autoPlaySpinner = findViewById(R.id.auto_play_spinner);

        // The stored auto-play type is used directly as a spinner position, so it must be a valid
        // index into the spinner's entries.
        int selectionItem=countrySharedPreference.getAutoPlayType();
        autoPlaySpinner.setSelection(selectionItem);

        autoPlaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Restyles the collapsed spinner's shown item; the cast and child lookup are
                // wrapped because the child may be absent or not a TextView when this fires.
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.GRAY);
                    TypefaceUtils.setFontRegular(((TextView) parent.getChildAt(0)), SettingsActivity.this,"1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stores the chosen position as the auto-play type; this also runs for the initial
                // selection made above.
                countrySharedPreference.setAutoPlayType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tbPushNotification = findViewById(R.id.tbPushNotification);
        tbBreakingNotification = findViewById(R.id.tbBreakingNotification);
        tbMagazineNotification = findViewById(R.id.tbMagazineNotification);
        tbLocalNotification = findViewById(R.id.tbLocalNotification);
        switchAutoplay = findViewById(R.id.switchAutoplay);
        btnFilter.setText(R.string.done);
        btnFilter.setBackgroundResource(R.drawable.done_addpre);

        tvFilterText.setText(R.string.settings);
        AppContext.getInstance().setSemiBoldFont(tvFilterText);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.rootSettings);
        AppContext.getInstance().setRegularFont(linearLayout);
        AppContext.getInstance().setRegularFont(tvGeneral);
        AppContext.getInstance().setRegularFont(theme);
        AppContext.getInstance().setRegularFont(videoSettings);
        AppContext.getInstance().setRegularFont(dataUsage);
        AppContext.getInstance().setRegularFont(notifications);
    }

    /**
     * Only when the screen was opened from the "sticky.notify" page does it bring HomeActivity
     * forward, with clear-top and single-top so an existing instance is reused rather than
     * stacked; for any other page it does nothing.
     */
    private void navigateToHomePage() {
        if ("sticky.notify".equalsIgnoreCase(pagename)) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
            finish();
        }
    }

    // True when the push setting chosen on this screen differs from the one it opened with
    private boolean comparePushNotifications(){
        // Example: opened with push 1 and switched off, the map holds 0, 0 differs from 1, so this
        // returns true; toggled off and on again gives 1 equal to 1, so false.
        int prevLightWeightValue = settingValues.get("push") != null ? settingValues.get("push") : 0;
        int appLightWeightvale = pushAtOpen;
        if (prevLightWeightValue == appLightWeightvale)
            return false;
        return true;
    }


    private void storeValuesInPref() {
        // Writes the push value chosen on this screen, defaulting to 0 when the map has no "push"
        // entry, as after settingValues.clear().
        int pushNotiVal = settingValues.get("push") != null ? settingValues.get("push") : 0;
        countrySharedPreference.putPushNoti(pushNotiVal);
    }

    public void deleteCache() {
        try {
            deleteDir(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a file or a directory tree depth first, returning false for null or a path that is
     * neither file nor directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Stops at the first child that fails to delete and returns false, leaving the
            // remaining children and the directory itself in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // A directory is removed only after all its children are gone, since File.delete fails
            // on a non-empty directory.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Besides filling settingValues, this sets every switch from preferences; onCreate calls it
     * before any listener is attached.
     */
    private void storeValuesinHashMap(){
        int leightWeightValue=countrySharedPreference.getLeightWeightValue();
        int pushnotiValue=countrySharedPreference.getPushNoti();
        int nightmode=countrySharedPreference.getNightMode();
        // This first pass covers any stored value, treating anything other than 1 as off,
        // including the -1 unset marker.
        if(countrySharedPreference.getPushNoti() ==1){
            tbPushNotification.setChecked(true);
        }else{
            tbPushNotification.setChecked(false);
        }

        if (countrySharedPreference.getBreakingbool()) {
            tbBreakingNotification.setChecked(true);
        } else {
            tbBreakingNotification.setChecked(false);
        }

        if (countrySharedPreference.getMagazinebool()) {
            tbMagazineNotification.setChecked(true);
        } else {
            tbMagazineNotification.setChecked(false);
        }

        if (countrySharedPreference.getLocalbool()) {
            tbLocalNotification.setChecked(true);
        } else {
            tbLocalNotification.setChecked(false);
        }

        if(nightmode==0){
            tbNightMode.setChecked(false);
        }else{
            tbNightMode.setChecked(true);
        }

        // The "lightWeight" entry is added only for positive stored values, so zero or negative
        // leaves the key absent.
        if (leightWeightValue > 0) {
            settingValues.put("lightWeight", leightWeightValue);
        }

        // A stored push of -1 means unset: no "push" entry is added and pushAtOpen stays 0, so
        // comparePushNotifications then reports a change only if push was switched on.
        if (pushnotiValue != -1) {
            settingValues.put("push", pushnotiValue);
            pushAtOpen = pushnotiValue;
            // On 1 the topic switches are enabled at full opacity (alpha 255); on 0 they are
            // disabled and dimmed to alpha 128. Any other value leaves their enabled state as the
            // layout set it.
            if(pushnotiValue == 1){
                tbPushNotification.setChecked(true);
                tbLocalNotification.setEnabled(true);
                tbMagazineNotification.setEnabled(true);
                tbBreakingNotification.setEnabled(true);
                tbBreakingNotification.getBackground().setAlpha(255);
                tbLocalNotification.getBackground().setAlpha(255);
                tbMagazineNotification.getBackground().setAlpha(255);
            }
            else if(pushnotiValue == 0){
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
     * Returns true when the current multi-language id list holds the same set of ids as the one
     * captured at open, ignoring order and duplicates.
     */
    private boolean checkLanguageChange() {
        String newSelectedLanguages = CountrySharedPreference.getInstance().getMultiAppLanguageId();
        // This first test compares references, covering the same string object and both values
        // being null.
        if (newSelectedLanguages == selectedLanguages) {
            return true;
        } else {
            // Once the references differ, an empty or null value on either side counts as a
            // change.
            if(TextUtils.isEmpty(newSelectedLanguages) || TextUtils.isEmpty(selectedLanguages)){
                return false;
            }
            Set<Integer>newLanguageIds = new TreeSet<>();
            Set<Integer>selectedLanguageIds = new TreeSet<>();
            // Each comma-separated token must be a plain integer; Integer.parseInt throws on
            // anything else, including spaces, and nothing here catches it.
            List<String> newLanguageList = Arrays.asList(newSelectedLanguages.split(","));
            List<String> selectedLanguageList = Arrays.asList(selectedLanguages.split(","));
            if(newLanguageList != null && selectedLanguageList != null){
                for(String num:newLanguageList){
                    newLanguageIds.add(Integer.parseInt(num));
                }

                for(String num:selectedLanguageList){
                    selectedLanguageIds.add(Integer.parseInt(num));
                }
            }else
            {
                return false;
            }

            // The TreeSets drop duplicates, so "3,1" and "1,3,3" both give {1,3}; equal sizes plus
            // the containment check below then prove the sets equal.
            if(newLanguageIds.size()!=selectedLanguageIds.size()){
                return false;
            }

            for (int langId:newLanguageIds)
            {
                if (!selectedLanguageIds.contains(langId))
                {
                    return false;
                }
            }
            // On a match the snapshot is refreshed to the current string, so later calls take the
            // reference-equality path.
            selectedLanguages = countrySharedPreference.getMultiAppLanguageId();
            return true;
        }
    }

    /**
     * Sends the given notification settings JSON to the notification settings endpoint, adding the
     * network type and image quality as query parameters and the API key through
     * Util.appendApiKey.
     */
    public void jsonRegisterRequest(JSONObject object) {
        String url = Util.appendApiKey("https://api.newsservice.example/pvrest-2/restapi/device/notificationsettings?networktype="
                + Util.getNetworkValue() + "&imagequality=" + Util.imageQuality());
        // The response is only logged and errors are ignored, so preferences already written by
        // registerRequest stay as they are whatever the server returns.
        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(url, object, new Response.Listener<JSONObject>() {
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

        volleyJsonObjectRequest.fire();

    }

    /**
     * Builds the request body from the live switch states and, in the same pass, stores each one
     * in preferences, so preferences always follow the last switch change.
     */
    private void registerRequest() {
        JSONObject jsonObject = new JSONObject();

        try {
            // Example: push on, breaking off, magazine on, local on gives allUpdates true,
            // breakingNews false, magazineNews true, localNews true, and stores push as 1.
            jsonObject.put("deviceId", AppContext.getCurrentUserId());
            jsonObject.put("allUpdates", tbPushNotification.isChecked());
            // The push state is stored here as 1 or 0 on every toggle, which is why pushAtOpen is
            // kept separately for the change check.
            countrySharedPreference.putPushNoti((tbPushNotification.isChecked() ? 1 : 0));
            jsonObject.put("breakingNews", tbBreakingNotification.isChecked());
            countrySharedPreference.putBreakingbool(tbBreakingNotification.isChecked());
            jsonObject.put("magazineNews", tbMagazineNotification.isChecked());
            countrySharedPreference.putmagazinebool(tbMagazineNotification.isChecked());
            jsonObject.put("localNews", tbLocalNotification.isChecked());
            countrySharedPreference.putLocalbool(tbLocalNotification.isChecked());
            // notificationCount and deviceType are sent as fixed values on every request.
            jsonObject.put("notificationCount",1 );
            jsonObject.put("deviceType",2 );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the remaining fields and preference writes are skipped, but the partly
        // filled object is still sent.
        jsonRegisterRequest(jsonObject);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The only shown use of the progress dialog; it is never shown by this class, so this
        // cancel is its only effect here.
        progressDialogCustom.cancel();
    }

    @Override
    public void onResponse(Object response) {

    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen view logging is wrapped so that any analytics failure cannot stop the screen from
        // resuming.
        try {
                AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        } catch (Exception ignore) {
        }

    }

    /**
     * Handles every row and button click; the back image button and the done view share one exit
     * path, differing only in what they clear.
     */
    private class ItemsClickListner implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Bundle params = new Bundle();
            params.putString("origin", "settings");
            int id = view.getId();
            switch (id) {
                // Order matters: the sticky-notification home jump runs first, the current state
                // is sent next, and only then is the push change checked.
                case R.id.tvPrefNext:
                    navigateToHomePage();
                    registerRequest();
                    boolean pushNotifications = comparePushNotifications();
                    if (pushNotifications) {
                        storeValuesInPref();
                        // The map is cleared after storing, so any later comparePushNotifications
                        // call reads push as 0.
                        settingValues.clear();
                        FilterSharedPreferences.getInstance().clear();
                        FilterSharedPreferences.getTrendingInstance().clear();
                        ChannelSharedPreferences.getInstance().clear();
                        FilterHomeSharedPreferences.getInstance().clear();
                        HomeSharedPref.getInstance().clear();
                        HomeSharedPref.getInstance().clearnewsplayerfilters();
                        // Changing push drops the cached trending table along with all filter,
                        // channel and home preferences, so the home screen rebuilds them.
                        detailedDBProvider.delTrendingTable();
                        // Result extra "finished" is -100 when push changed and -102 when it did
                        // not, telling the caller whether to reload.
                        Intent i = new Intent();
                        i.putExtra("finished", -100);
                        setResult(RESULT_OK, i);
                        finish();
                        // finish only schedules the close, so these services are still started
                        // with this activity as context.
                        Intent registerService=new Intent(SettingsActivity.this, DeviceRegistrationService.class);
                        Util.startService(SettingsActivity.this,registerService);
                        Intent labelsRefresh=new Intent(SettingsActivity.this, LabelsRefreshService.class);
                        Util.startService(SettingsActivity.this, labelsRefresh);
                    } else {
                        Intent i = new Intent();
                        i.putExtra("finished", -102);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                    if (!Util.isNotchDevice(SettingsActivity.this)) {
                        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    }
                    break;
                // Unlike the done view, this path keeps HomeSharedPref but also removes custom
                // community topics when the language set differs from the one at open.
                case R.id.btnBackSearch:
                    navigateToHomePage();
                    registerRequest();
                    boolean paused = comparePushNotifications();
                    if (paused) {
                        storeValuesInPref();
                        settingValues.clear();
                        FilterSharedPreferences.getInstance().clear();
                        FilterSharedPreferences.getTrendingInstance().clear();
                        ChannelSharedPreferences.getInstance().clear();
                        FilterHomeSharedPreferences.getInstance().clear();
                        detailedDBProvider.delTrendingTable();
                        // checkLanguageChange returns true for an unchanged set, so the negation
                        // is true exactly when the languages differ.
                        boolean languageChanged = !checkLanguageChange();
                        if(languageChanged){
                            LabelsDatabase.getInstance().removeCustomCommunityTopicsList();
                        }
                        Intent i = new Intent();
                        i.putExtra("finished", -100);
                        setResult(RESULT_OK, i);
                        finish();
                        Intent registerService=new Intent(SettingsActivity.this, DeviceRegistrationService.class);
                        Util.startService(SettingsActivity.this,registerService);
                        Intent labelsRefresh=new Intent(SettingsActivity.this, LabelsRefreshService.class);
                        Util.startService(SettingsActivity.this, labelsRefresh);
                    } else {
                        Intent i = new Intent();
                        i.putExtra("finished", -102);
                        setResult(RESULT_OK, i);
                        finish();
                    }

                    if (!Util.isNotchDevice(SettingsActivity.this)) {
                        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    }
                    break;
                case R.id.setngs_Privacy:
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("privacy_policy"), params);
                    callPrivacyPolicy("privacyPolicy");
                    break;
                case R.id.setngs_about:
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("about_us"), params);
                    callAboutUs();
                    break;
                case R.id.setngs_contact_us:
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("feedback"), params);
                    callPrivacyPolicy("contactUs");
                    break;
                // Clearing the cache always asks for confirmation first; see clearCache.
                case R.id.setngs_clearcache:
                    AnalyticsHelper.getInstance().logEvent("trk_clear_cache", params);
                    clearCache();
                    break;
            }
        }
    }

    /**
     * Opens the about page in a custom tab, with the app language id as a query parameter only
     * when it is non-zero, plus a fixed version parameter.
     */
    private void callAboutUs() {
        List<NameValuePair> params = new ArrayList<>();
        if (appLangId != 0) {
            params.add(Util.getNameValuePair("language", String.valueOf(appLangId)));
        }
        params.add(Util.getNameValuePair("version", "15.0.9"));
        String finalUrl = Util.buildUrl(Util.getAboutUsUrl(), params);
        // Util.buildUrl receives the about-us base URL and the parameter list; WebviewFallback is
        // handed to the helper as its fallback argument.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(finalUrl),new WebviewFallback());
    }


    /**
     * The int overload takes a string resource id and the String overload takes literal text.
     */
    private void showToastMsg(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows a yes/no dialog; only yes starts ClearCacheAsyncTask, and no just dismisses it.
     */
    private void clearCache() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            alertDialogBuilder.setPositiveButton(R.string.yes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new ClearCacheAsyncTask().execute();
                        }
                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.setMessage(R.string.clear_cache_alerttext);
            alertDialogBuilder.setTitle(R.string.clear_cache);
            final AlertDialog alertDialog = alertDialogBuilder.create();
            // The dialog's views exist only once it is shown, so button sizes and fonts are set in
            // the show listener; title and message lookups may return null and are checked.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setTextSize(15.0F);
                    b = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    b.setTextSize(15.0F);
                    TextView message = (TextView) alertDialog.findViewById(android.R.id.title);
                    TextView textview = (TextView) alertDialog.findViewById(android.R.id.message);

                    if (message != null)
                        TypefaceUtils.setFontRegular(message, SettingsActivity.this);

                    if (textview != null)
                        TypefaceUtils.setFontRegular(textview, SettingsActivity.this);
                    Button buttonYes = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

                    if (buttonYes != null)
                        TypefaceUtils.setFontRegular(buttonYes, SettingsActivity.this);

                    Button buttonNo = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                    if (buttonNo != null)
                        TypefaceUtils.setFontRegular(buttonNo, SettingsActivity.this);

                }
            });

            // The dialog is not shown while the activity is finishing, so no window is opened for
            // an activity that is going away; any failure here is logged and swallowed.
            if (!isFinishing()) {
                alertDialog.show();
            }
        } catch (Exception e) {
            Timber.e(e, "Unable to perform clear cache operation");
        }
    }

    /**
     * Sends the notification status as "1" or "0" under "device_notif_status" to both the
     * MoEHelper instance and Firebase Analytics user properties.
     */
    private void setUserAttributes(boolean notifpermission) {
        try {
            MoEHelper mHelper = MoEHelper.getInstance(SettingsActivity.this);
            // The MoEHelper unique id is set to the device id before the attribute, so the status
            // is recorded against this device.
            mHelper.setUniqueId(UserSharedPref.getInstance().getDeviceId());
            mHelper.setUserAttribute("device_notif_status",notifpermission ? "1" : "0");

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            firebaseAnalytics.setUserProperty("device_notif_status",notifpermission ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the image loader's memory and disk caches off the main thread, then toasts on the
     * main thread when done.
     */
    private class ClearCacheAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                Toast.makeText(SettingsActivity.this, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Timber.e(e, "Exception showing the toast");
            }
        }
    }

}
