/*
 * Shows today's horoscope list, one row per zodiac sign. onCreate picks the day or night theme,
 * sets the dated header, reads a parameter map from the "url.params" intent extra and then calls
 * zodiacRequest, which builds the request URL and hands it to a ResponseHandler with this activity
 * as listener. onResponse casts the result to HoroscopeResponse and installs a ZodiacSignAdapter
 * over its items. attachBaseContext forces the app's chosen locale before any resources are read,
 * and both the back key and the back icon finish the screen with the same transition unless the
 * device has a notch.
 */
package com.sylalix.mobile.horoscope;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class HoroscopeActivity extends BaseActivity implements ResponseHandler.ResponseHandlerListener {

    private static final String TAG = HoroscopeActivity.class.getSimpleName();
    private ZodiacSign[] signs;
    private TextView title;
    private RecyclerView recycleView;
    public static final String PAGE_NAME = "horoscope";
    /**
     * Day as two digits, full month name and year; Locale.ENGLISH keeps month names in English
     * whatever default locale attachBaseContext sets.
     */
    private SimpleDateFormat format = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
    private HashMap<String, String> paramsMap;

    private void zodiacRequest() {
        try {
            String params = Util.getDefaultParamsOld();
            // The base URL carries the current user id and the default query parameters, and
            // paramsMap is then applied by Util.replaceWithParams.
            String horoscopeUrl = Util.replaceWithParams("https://api.newsapp.example/pvrest-2/restapi/posts/horoscope?userid=" + AppContext.getCurrentUserId() + "&" + params, paramsMap);
            ResponseHandler responseHandler = new ResponseHandler(this);
            // The handler parses the reply into this class, and onResponse casts back to it, so
            // the two must match.
            responseHandler.setClazz(HoroscopeResponse.class);
            responseHandler.setListener(this);
            responseHandler.setType(22);
            responseHandler.makeRequest(horoscopeUrl);
        } catch (Exception e) {
            Log.e(TAG, "zodiacrequest " + e);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String locale = Util.getLocalizationString();
        Locale myLocale = new Locale(locale);
        // Also changes the process-wide default locale, so later default-locale formatting follows
        // the app language.
        Locale.setDefault(myLocale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(myLocale);
        // Has to come before super.attachBaseContext, as the override configuration must be in
        // place before the base context's resources are created.
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onBackPressed() {
        this.finish();
        // The transition is set right after finish so it replaces the default exit animation.
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int nightMode = CountrySharedPreference.getInstance().getNightMode();
        // 0 selects the day theme and any other value the night theme; setTheme runs before
        // setContentView so the layout inflates with it.
        if (nightMode == 0)
            setTheme(R.style.AppMainTheme);
        else
            setTheme(R.style.AppMainThemeNight);
        setContentView(R.layout.activity_horoscope);
        recycleView = (RecyclerView) findViewById(R.id.rv_zodiac_sign);
        title = (TextView) findViewById(R.id.tv_zodiac_sign_date_header);
        title.setText(getString(R.string.horoscope_with_date, format.format(new Date())));
        if (getIntent() != null) {
            // When the extra is absent paramsMap stays null and is passed on as such.
            paramsMap = (HashMap<String, String>) getIntent().getSerializableExtra("url.params");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        final View imageView = findViewById(R.id.iv_zodiac_sign_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HoroscopeActivity.this.finish();
                if (!Util.isNotchDevice(HoroscopeActivity.this))
                    overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
        });
        // Started last, once the RecyclerView and its layout manager exist, so onResponse can
        // attach the adapter.
        zodiacRequest();
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {

    }

    @Override
    public void onResponse(Object response, int type) {
        try {
            HoroscopeResponse zodiac_response = (HoroscopeResponse) response;
            signs = zodiac_response.getItems();
            // A reply without items leaves the list without an adapter.
            if (signs != null)
                recycleView.setAdapter(new ZodiacSignAdapter(signs, HoroscopeActivity.this));
        } catch (Exception e) {
            Log.e(TAG, "zodiacrequest onresponse " + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is logged on every resume, but only while a network connection is
        // present.
        if (Util.isConnectedToNetwork(HoroscopeActivity.this))
            AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
