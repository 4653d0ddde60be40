/*
 * Searches locations as the user types and returns the chosen one to the caller. Each text change,
 * while online, posts a runnable one second later. That runnable empties the shown list and bumps
 * searchGeneration, and for queries of two or more characters it sends a request through
 * ResponseHandler tagged with that generation. onResponse and onErrorResponse drop any reply whose
 * tag differs from the current generation, so only the newest search fills the list or shows an
 * error. Tapping a row puts its LocationsModel into the launching intent as "location" and
 * finishes with RESULT_OK.
 */
package com.sylalix.mobile.location;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleLocationSearchActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {

    private static String TAG = GoogleLocationSearchActivity.class.getSimpleName();
    private EditText locationname;
    private ListView list;
    private ImageButton btnBackSearch;
    private GoogleLocationSearchAdapter adapter;
    /**
     * Shared with the adapter, because onResponse hands this same list object to each new adapter;
     * clearing it in the search runnable therefore empties the visible rows once
     * notifyDataSetChanged runs.
     */
    private List<LocationsModel> locations_model = new ArrayList<LocationsModel>();
    /**
     * Holds the delayed search runnables; each run of a runnable, and onDestroy, clear every
     * pending one.
     */
    private Handler mHandler = new Handler();
    // Counts search runs; a reply is shown only when its request type matches the latest run.
    private int searchGeneration = 0;

    @BindView(R.id.child_progressbar)
    ProgressBar customprogress;

    @Override
    protected void attachBaseContext(Context base) {
        // The language code from Util.getLocalizationString becomes the process default locale. It
        // is also set on the configuration applied as an override before the base context is
        // attached, so this screen's resources load in that language.
        String languageToLoad = Util.getLocalizationString(); // your language
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }
    /**
     * The class simple name serves as both page name and screen name.
     */
    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be set before setContentView inflates the layout; a night mode of 0
        // selects the day theme and any other value the night theme.
        int nightMode = CountrySharedPreference.getInstance().getNightMode();
        if (nightMode == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        this.setContentView(R.layout.addlocations);
        // Binding fills only customprogress; the other three views are looked up by hand below.
        ButterKnife.bind(this);
        this.locationname = (EditText) this.findViewById(R.id.locationName);
        this.list = (ListView) this.findViewById(R.id.locations_list);
        this.btnBackSearch = (ImageButton) this.findViewById(R.id.btnBackSearch);

        TypefaceUtils.setFontRegular(this.locationname, this, null);

        this.locationname.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before,
                                      int count) {

                // Connectivity is checked on every keystroke; when offline, a toast appears each
                // time and no search is scheduled.
                if (Util.isConnectedToNetwork(GoogleLocationSearchActivity.this)) {
                    // Each keystroke posts its own runnable, and the first one to fire removes all
                    // others still pending at its end, so a burst of typing within a second leads
                    // to a single search.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            GoogleLocationSearchActivity.this.locations_model.clear();
                            if (adapter != null) {
                                GoogleLocationSearchActivity.this.adapter.notifyDataSetChanged();
                            }
                            // Bumped even for short queries, so a reply still in flight from an
                            // earlier search is ignored once the text drops below two characters.
                            searchGeneration++;
                            customprogress.setVisibility(View.GONE);
                            // Example: typing "Hy" sends a request for "Hy"; deleting back to "H"
                            // just leaves the list empty and the progress bar hidden.
                            if (s.length() >= 2) {
                                customprogress.setVisibility(View.VISIBLE);
                                // Uri.encode keeps spaces and reserved characters from breaking
                                // the path, e.g. "New York" becomes "New%20York".
                                String url = "https://api.newsapp.example/pvrest-2/restapi/locationfeed/search/" + Uri.encode(String.valueOf(s)) + "?" + Util.getDefaultParamsOld();
                                ResponseHandler handle = new ResponseHandler(GoogleLocationSearchActivity.this);
                                handle.setClazz(Locations.class);
                                handle.setListener(GoogleLocationSearchActivity.this);
                                // The generation is set as the request type, which both callbacks
                                // compare against searchGeneration.
                                handle.setType(searchGeneration);
                                handle.makeRequest(url);
                            }
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }, 1000);
                } else {
                    Toast.makeText(GoogleLocationSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }

            }
        });

        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {

                if (Util.isConnectedToNetwork(GoogleLocationSearchActivity.this)) {
                    // position indexes locations_model directly, which is the same list the
                    // adapter draws.
                    LocationsModel model = GoogleLocationSearchActivity.this.locations_model.get(position);
                    GoogleLocationSearchActivity.this.getIntent().putExtra("location", model);
                    GoogleLocationSearchActivity.this.setResult(RESULT_OK, getIntent());
                    GoogleLocationSearchActivity.this.finish();
                } else {
                    Toast.makeText(GoogleLocationSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_LONG).show();
                }
            }
        });

        this.btnBackSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                GoogleLocationSearchActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any search still waiting out its delay, so none starts after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        if (requestCode != searchGeneration) {
            return;
        }
        // The progress bar is hidden for the latest search's response. A null or empty result
        // leaves the list emptied by the last keystroke.
        this.customprogress.setVisibility(View.GONE);
        if (response != null) {
            Locations info = (Locations) response;
            if ((info != null) && (info.getLocations() != null) && (info.getLocations().length > 0)) {
                // A fresh list and adapter replace the old ones; the field must point at the
                // adapter's list so that item clicks and the next clear act on the rows actually
                // shown.
                this.locations_model = Util.convertLocationList(info.getLocations());
                this.adapter = new GoogleLocationSearchAdapter(this, this.locations_model);
                this.list.setAdapter(this.adapter);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError info, int requestCode) {
        // Errors from superseded searches are dropped silently; only the latest one hides the
        // progress bar and shows a toast.
        if (requestCode != searchGeneration) {
            return;
        }
        this.customprogress.setVisibility(View.GONE);
        Toast.makeText(this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
    }
}
