/*
 * Lets the user type a place name, searches the location feed service for it, and hands the tapped
 * result back to the calling activity as a "location" extra with RESULT_OK. Each text change posts
 * a delayed runnable on mHandler. The runnable clears the list and bumps searchGeneration. For two
 * or more characters it also sends a request, and that request's listener forwards the reply to
 * onResponse or onErrorResponse only while its generation is still the newest. onResponse replaces
 * locations_model and builds a fresh adapter from it, and the item click handler reads that same
 * list by position.
 */
package com.sylalix.mobile.location;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PvLocationSearchActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {
    private static String TAG = PvLocationSearchActivity.class.getSimpleName();
    /**
     * Logged as the screen view in onResume and returned by getPageName.
     */
    public static final String PAGE_NAME = "user_location";

    @BindView(R.id.back_btn)
    ImageButton btnBackSearch;

    @BindView(R.id.child_progressbar)
    ProgressBar customProgress;

    @BindView(R.id.locationName)
    EditText searchLocationNameView;

    @BindView(R.id.locations_list)
    ListView locationList;

    /**
     * Null until the first non-empty reply arrives, hence the null check before
     * notifyDataSetChanged; replaced by a new adapter on every such reply.
     */
    private GoogleLocationSearchAdapter adapter;

    /**
     * Bound to the looper of the thread that constructs the activity, so the delayed searches run
     * on the UI thread and may touch views.
     */
    private Handler mHandler = new Handler();

    // Counts search runs so only the latest request's reply is shown.
    private int searchGeneration = 0;

    @Override
    protected void attachBaseContext(Context base) {
        // Applies the chosen locale to the JVM default and to this activity's configuration
        // override. applyOverrideConfiguration has to run before the activity's resources are
        // first obtained, so it sits here ahead of super.attachBaseContext.
        String locale = Util.getLocalizationString();
        Locale newLocale = new Locale(locale);
        Locale.setDefault(newLocale);
        AppContext applicationContext = AppContext.getInstance();
        Configuration config = applicationContext.getResources().getConfiguration();
        config.setLocale(newLocale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Holds the rows currently shown: emptied at the start of each search run, replaced by
     * onResponse, and read by position in onItemClick.
     */
    private List<LocationsModel> locations_model= new ArrayList<LocationsModel>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A night mode value of 0 picks the day theme; any other value picks the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        // The layout must be set before ButterKnife.bind, which looks the views up in the window's
        // decor view.
        setContentView(R.layout.pv_location_search);

        // Bind your views
        ButterKnife.bind((Activity) this);
        TypefaceUtils.setFontRegular(searchLocationNameView, this);
        searchLocationNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // When offline, a toast is shown for every keystroke and no search is scheduled.
                if (Util.isConnectedToNetwork(PvLocationSearchActivity.this)){
                    // Search once the typing has paused for a second
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The list is emptied before the length check, so input shortened
                            // below two characters also blanks the results.
                            locations_model.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // Bumped even when no request follows. Typing "Par" sends generation
                            // 1; deleting back to "P" moves to 2 with no request, so a late reply
                            // for 1 is dropped.
                            final int requestId = ++searchGeneration;
                            customProgress.setVisibility(View.GONE);
                            // Fewer than two characters leaves the spinner hidden and sends
                            // nothing.
                            if(s.length() >= 2) {
                                customProgress.setVisibility(View.VISIBLE);
                                // Uri.encode percent-escapes the typed text for the path segment,
                                // so "New York" is sent as "New%20York".
                                String urlString = "https://api.localnews.example/pvrest-2/restapi/locationfeed/search/" + Uri.encode(String.valueOf(s)) + "?" + Util.getDefaultParamsOld();
                                ResponseHandler responseHandler = new ResponseHandler(PvLocationSearchActivity.this);
                                // onResponse casts the reply to Locations, so the handler is told
                                // to build that class.
                                responseHandler.setClazz(Locations.class);
                                responseHandler.setListener(new ResponseHandler.ResponseHandlerListener() {
                                    @Override
                                    public void onResponse(Object response, int tag) {
                                        // A reply whose generation has been passed by a newer run
                                        // is ignored, leaving the newer run's state on screen.
                                        if (requestId == searchGeneration) {
                                            PvLocationSearchActivity.this.onResponse(response, tag);
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(VolleyError error, int tag) {
                                        if (requestId == searchGeneration) {
                                            PvLocationSearchActivity.this.onErrorResponse(error, tag);
                                        }
                                    }
                                });
                                responseHandler.makeRequest(urlString);
                            }
                            // Dropping every pending post here discards the runs queued by other
                            // keystrokes in the meantime, so a burst of typing yields one search
                            // rather than one per character.
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }, 1000);

                } else {
                    Toast.makeText(PvLocationSearchActivity.this,getResources().getString(R.string.no_network),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        locationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Position indexes locations_model, the same list the current adapter was built
                // from.
                LocationsModel locationsModel = locations_model.get(position);
                // The result rides on the intent that started this activity, so the caller reads
                // it from the "location" extra.
                getIntent().putExtra("location",locationsModel);
                setResult(RESULT_OK, getIntent());
                finish();
                hideKeyboard(view);
            }
        });

        btnBackSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued search so none runs against the views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResponse(Object response, int tag) {
        // The spinner is hidden for any reply. A null or empty result leaves the list as the
        // search run cleared it.
        customProgress.setVisibility(View.GONE);
        if (response != null) {
            Locations locations = (Locations) response;
            if (locations != null && locations.getLocations() != null && locations.getLocations().length > 0) {
                locations_model = Util.convertLocationList(locations.getLocations());
                adapter = new GoogleLocationSearchAdapter(this, locations_model);
                locationList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int tag) {
        // On error only the spinner is hidden; the list stays empty from the search run.
        customProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Puts focus back on the search field each time the window regains focus.
        if(hasFocus){
            searchLocationNameView.requestFocus();
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
