/*
 * Shows the district list handed over by the launching screen and passes the location the user
 * finally picks back to its own caller. onCreate reads the "posts" list and the "origin" string
 * from the intent and gives both to DistrictSelectedLocationsAdapter. When a result comes back
 * under that adapter's RESULT_LOAD_LOCATION request code, onActivityResult copies the location
 * into a fresh CommunityLocation, sets it as this screen's result and finishes. attachBaseContext
 * forces the app's chosen language before any resources are loaded.
 */
package com.sylalix.mobile.home.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.home.adapters.DistrictSelectedLocationsAdapter;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.Locale;

public class DistrictLocationsActivity extends BaseAppCompatActivity {
    private static final String SCREEN_NAME = DistrictLocationsActivity.class.getSimpleName();
    public static final String PAGE_NAME ="intro_district";
    @BindView(R.id.header_title)
    TextView headerTitleView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.child_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_postData)
    TextView noPostData;
    private String origin;
    /**
     * Holds the intent's "posts" list, and stays null when that extra is absent.
     */
    private List<CommunityLabelInfo> selectedLocations;
    private DistrictSelectedLocationsAdapter adapter;

    /**
     * Each non-empty list gets a new adapter. A null or empty list leaves the recycler without an
     * adapter, so nothing is drawn.
     */
    private void updateLocations(List<CommunityLabelInfo> list)
    {
        if (!CollectionUtils.isEmpty(list)) {
            adapter = new DistrictSelectedLocationsAdapter(this, list,PAGE_NAME, origin);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // The override is applied before super.attachBaseContext, so this activity's resources are
        // built with the chosen language. Locale.setDefault also changes the process-wide default
        // locale used for formatting everywhere else.
        String localeString = Util.getLocalizationString();
        Locale locale = new Locale(localeString);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);

        applyOverrideConfiguration(config);

        super.attachBaseContext(newBase);

    }

    @OnClick(R.id.back_button)
    public void backButton() {
        onBackPressed();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the adapter's location request is handled, and only when it
        // carries a non-null "locations" parcelable. In every other case this screen stays open.
        if (requestCode == DistrictSelectedLocationsAdapter.RESULT_LOAD_LOCATION) {
            if (resultCode == RESULT_OK && data != null) {
                CommunityLocation location = data.getParcelableExtra("locations");
                if(null != location)
                {
                    Intent resultIntent = new Intent();
                    // The fields are copied one by one into a new object, and the radius is set to
                    // the fixed string "30" whatever the picked location held.
                    CommunityLocation t = new CommunityLocation();
                    t.setName(location.getName());
                    t.setId(location.getId());
                    t.setCommunityTypeId(location.getCommunityTypeId());
                    t.setLongitude(location.getLongitude());
                    t.setLatitude(location.getLatitude());
                    t.setRadius("30");
                    t.setDistrictId(location.getDistrictId());
                    t.setDistrictName(location.getDistrictName());
                    t.setStateId(location.getStateId());
                    t.setStateName(location.getStateName());
                    t.setMandalId(location.getMandalId());
                    t.setMandalName(location.getMandalName());
                    resultIntent.putExtra("locations", t);
                    // The result is set before finish, so the chosen location reaches whoever
                    // started this screen.
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it. A stored night
        // mode of 0 selects the day theme, and any other value selects the night theme.
        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        }else
        {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_selected_locations);
        ButterKnife.bind(this);
        headerTitleView.setText(R.string.choose_a_district);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        // Without an intent there is no list to show, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }
        selectedLocations = intent.getParcelableArrayListExtra("posts");
        origin =intent.getStringExtra("origin");
        // A missing or empty list shows the "no locations found" text instead of rows.
        if (selectedLocations != null && !CollectionUtils.isEmpty(selectedLocations)) {
            updateLocations(selectedLocations);
        } else {
            noPostData.setVisibility(View.VISIBLE);
            noPostData.setText(R.string.no_locations_found);
        }

    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
