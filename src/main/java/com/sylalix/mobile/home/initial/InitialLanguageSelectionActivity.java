/*
 * Shows the first-run language picker and moves on to InitialLocationSelectionActivity once a
 * language is chosen. getLanguages fills the RecyclerView with a fixed list. The adapter reports
 * selection changes through toggleLanguageNextButton, which stores the selected id set and
 * restyles the next button. A click on that button logs analytics and has the adapter write the
 * multi-language preference. It also records the language id for the user and for the analytics
 * libraries, then starts the location screen with any deep-link target from the incoming intent.
 * Pressing back clears LanguageSharedPreference.
 */
package com.sylalix.mobile.home.initial;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerProperties;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.other.LanguagesRecyclerViewAdapter;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LanguageSharedPreference;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class InitialLanguageSelectionActivity extends BaseActivity implements LanguagesRecyclerViewAdapter.LanguageInterface {
    private static final String SCREEN_NAME = InitialLanguageSelectionActivity.class.getSimpleName();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.next_screen)
    TextView moveToLocationScreenView;
    @BindView(R.id.child_progressbar)
    ProgressBar progressbarView;

    /**
     * Holds the ids of the selected languages. It is replaced by the adapter's set whenever
     * toggleLanguageNextButton receives a non-empty one. Insertion order is kept, and that order
     * fixes the id order in the comma-joined analytics value.
     */
    private Set<String> selectionLanguageList = new LinkedHashSet<>();
    private LanguagesRecyclerViewAdapter languagesRecyclerViewAdapter;
    /**
     * Read from the "deep.link.activity" extra in onCreate and passed unchanged to the location
     * screen. It is null when the extra is absent or cannot be read.
     */
    private RedirectionActivity deepLinkActivity;
    private ArrayList<InitialLanguageModel> languagesArray;

    public static final String PAGE_NAME = "intro_language";

    /**
     * Builds the event name from the id, so language id 2 gives trk_intro_language_2. While
     * AppsFlyerProperties has no AppUserId, the same name and bundle are also queued in
     * SessionCache.
     */
    private void logAppsFlyerEvent(Bundle bundle, int languageId) {
        AnalyticsHelper.getInstance().logEvent("trk_intro_language_" + languageId, bundle);
        if(TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString("AppUserId"))){
            SessionCache.getInstance().addMissingAppsFlyerEvents("trk_intro_language_" + languageId, bundle);
        }
    }
    /**
     * Each SDK call sits in its own try block, so an exception from MoEHelper still lets the
     * Firebase user property be set.
     */
    private void updateLanguageUserProperty(String deviceId, int languageId){
        try {
            MoEHelper helper = MoEHelper.getInstance(this);
            helper.setUniqueId(deviceId);
            helper.setUserAttribute("device_language_id", Integer.toString(languageId));
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            FirebaseAnalytics.getInstance(AppContext.getInstance()).setUserProperty("device_language_id", Integer.toString(languageId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        String localization = Util.getLocalizationString();
        Locale locale = new Locale(localization);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);

        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }

    /**
     * The list order here is the display order. Registering this activity with
     * setLanguageInterface is what routes the adapter's selection changes to
     * toggleLanguageNextButton.
     */
    public void getLanguages() {
        //add values to the array
        languagesArray = new ArrayList<>();
        languagesArray.add(new InitialLanguageModel(3, "हिंदी"));
        languagesArray.add(new InitialLanguageModel(2, "తెలుగు"));
        languagesArray.add(new InitialLanguageModel(1, "English"));

        languagesRecyclerViewAdapter = new LanguagesRecyclerViewAdapter(languagesArray,this);
        languagesRecyclerViewAdapter.setLanguageInterface(this);
        recyclerView.setAdapter(languagesRecyclerViewAdapter);
        languagesRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onBackPressed() {
        LanguageSharedPreference.getInstance().clear();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so that the inflated layout uses the chosen theme. A
        // night-mode value of 0 picks the day theme, and any other value picks the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        // Android requires window features to be requested before content is added, so this call
        // has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.languages_screen);

        // Binding has to follow setContentView, so that each @BindView field finds its view in the
        // inflated layout.
        ButterKnife.bind(this);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        Bundle bundleExtras = getIntent().getExtras();
        if (bundleExtras != null) {
            // If reading the parcelable fails, the exception is ignored and deepLinkActivity stays
            // null.
            try {
                deepLinkActivity = bundleExtras.getParcelable("deep.link.activity");
            } catch (Exception e) {
            }
        }
        getLanguages();

        moveToLocationScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Joins the selected ids with commas, so a set holding "3" then "1" becomes "3,1".
                if(!CollectionUtils.isEmpty(selectionLanguageList)){
                    StringBuilder languages = new StringBuilder();
                    for(String id: selectionLanguageList){
                        if(languages.length()>0){
                            languages.append(",");
                        }
                        languages.append(id);
                    }
                    bundle.putString("languages", languages.toString());
                }
                AnalyticsHelper.getInstance().logEvent( "trk_intro_language_click", bundle);

                // With no network, this shows a toast and logs an event, but it does not return.
                // Navigation below still proceeds when languages are selected.
                if (!Util.isConnectedToNetwork(InitialLanguageSelectionActivity.this)) {
                    Toast.makeText(InitialLanguageSelectionActivity.this, getResources().getString(R.string.not_connected_to_internet), Toast.LENGTH_SHORT).show();
                    Bundle noNetworkBundle= new Bundle();
                    noNetworkBundle.putString("languages",CountrySharedPreference.getInstance().getMultiAppLanguageId());
                    noNetworkBundle.putInt("language",CountrySharedPreference.getInstance().getLanguageId());
                    AnalyticsHelper.getInstance().logEvent("trk_intro_language_no_network", noNetworkBundle);

                }
                // The adapter writes its preference before CountrySharedPreference is read to fill
                // the bundles and user properties below.
                if(!CollectionUtils.isEmpty(selectionLanguageList)) {
                    if (languagesRecyclerViewAdapter != null) {
                        languagesRecyclerViewAdapter.setMultiLanguageSharedPrefernce();
                    }

                    UserSharedPref.getInstance().putInitialLanguage(Integer.toString(CountrySharedPreference.getInstance().getLanguageId()));
                    Bundle languageBundle= new Bundle();
                    languageBundle.putString("languages",CountrySharedPreference.getInstance().getMultiAppLanguageId());
                    languageBundle.putInt("language",CountrySharedPreference.getInstance().getLanguageId());
                    if(!TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId())){
                        updateLanguageUserProperty(UserSharedPref.getInstance().getDeviceId(), CountrySharedPreference.getInstance().getLanguageId());
                    }

                    AnalyticsHelper.getInstance().logEvent("trk_intro_language", languageBundle);
                    logAppsFlyerEvent(languageBundle, CountrySharedPreference.getInstance().getLanguageId());
                    Intent intent = new Intent(InitialLanguageSelectionActivity.this, InitialLocationSelectionActivity.class);
                    intent.putExtra("deep.link.activity", deepLinkActivity);
                    // finish removes this picker from the back stack, so pressing back on the
                    // location screen does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(InitialLanguageSelectionActivity.this, getResources().getString(R.string.languagehint), Toast.LENGTH_SHORT).show();
                    Bundle noLanguageBundle= new Bundle();
                    noLanguageBundle.putString("languages",CountrySharedPreference.getInstance().getMultiAppLanguageId());
                    noLanguageBundle.putInt("language",CountrySharedPreference.getInstance().getLanguageId());
                    AnalyticsHelper.getInstance().logEvent("trk_intro_language_without_language", noLanguageBundle);
                }
            }
        });
        // The init event is logged with an empty bundle once the click listener is in place.
        Bundle bundle= new Bundle();
        AnalyticsHelper.getInstance().logEvent("trk_intro_language_init", bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void toggleLanguageNextButton(boolean anySelected, Set<String> selectionLanguageList) {
        if (!CollectionUtils.isEmpty(selectionLanguageList)) {
            this.selectionLanguageList = selectionLanguageList;
            moveToLocationScreenView.setVisibility(View.VISIBLE);
            moveToLocationScreenView.setBackgroundResource(R.drawable.genres_next_bg);
        } else {
            moveToLocationScreenView.setBackgroundResource(R.drawable.genre_next_unselect);
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
