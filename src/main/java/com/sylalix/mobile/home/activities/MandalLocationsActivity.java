/*
 * Lists the constituency locations of one district for the user to pick from. onCreate reads
 * "district.id" and "origin" from the intent and requests that district's list from the server
 * through ResponseHandler. ResponseHandler reports back through onResponse or onErrorResponse, and
 * both hide the progress bar. onResponse then either gives the list to
 * MandalSelectedLocationsAdapter or shows the "no locations found" text, while onErrorResponse
 * shows that text. attachBaseContext forces the app's chosen language before resources load.
 */
package com.sylalix.mobile.home.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityLocationResponse;
import com.sylalix.mobile.home.adapters.MandalSelectedLocationsAdapter;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.Locale;

public class MandalLocationsActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {
    private static final String SCREEN_NAME = MandalLocationsActivity.class.getSimpleName();
    public static final String PAGE_NAME ="intro_mandal";
    @BindView(R.id.header_title)
    TextView headerTitleView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.child_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_postData)
    TextView noPostData;
    /**
     * Taken from the "district.id" extra and used as a path segment of the fetch URL.
     */
    private String districtId;
    private String origin;
    private MandalSelectedLocationsAdapter adapter;

    /**
     * Shows the progress bar, then hands the request to ResponseHandler and names this activity as
     * its listener. Type 623 tags the request so that onResponse can recognise the reply, which is
     * parsed as CommunityLocationResponse.
     */
    private void fetchAllConstituencyLocations()
    {
        if(null != progressBar) {
            progressBar.setVisibility(View.VISIBLE);
        }
        String url = "https://api.newsfeed.example/rest-2/restapi/community/district/"+districtId+"/constituencies?"+Util.getDefaultParamsOld();
        ResponseHandler handler = new ResponseHandler(this);
        handler.setClazz(CommunityLocationResponse.class);
        handler.setListener(this);
        handler.setType(623);
        handler.makeRequest(url);
    }

    /**
     * Each non-empty list gets a new adapter. A null or empty list leaves the recycler blank.
     */
    private void updateLocations(List<CommunityLocation> list)
    {
        if (!CollectionUtils.isEmpty(list)) {
            adapter = new MandalSelectedLocationsAdapter(this, list,PAGE_NAME, origin);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // The override is applied before super.attachBaseContext, so this activity's resources use
        // the chosen language. Locale.setDefault also changes the process-wide default locale.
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
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView. A stored night mode of 0 selects the day theme,
        // and any other value selects the night theme.
        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        }else
        {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_constituency_locations);
        ButterKnife.bind(this);
        headerTitleView.setText(R.string.choose_a_taluka);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        districtId = intent.getStringExtra("district.id");
        origin =intent.getStringExtra("origin");
        // The request goes out only for a non-empty district id.
        if (!TextUtils.isEmpty(districtId)) {
           fetchAllConstituencyLocations();
        }

    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        // A failed request hides the progress bar and shows the empty text, and the error details
        // are not displayed.
        if(null != progressBar)
        {
            progressBar.setVisibility(View.GONE);
        }
        noPostData.setVisibility(View.VISIBLE);
        noPostData.setText(R.string.no_locations_found);
    }

    @Override
    public void onResponse(Object jsonObject, int type) {
        if(null != progressBar)
        {
            progressBar.setVisibility(View.GONE);
        }
        // Only replies tagged 623 are read, and any other type only hides the progress bar. A null
        // response or an empty list falls through to the empty text.
        if(type==623)
        {
            CommunityLocationResponse response = (CommunityLocationResponse)jsonObject;
            if (response != null && !CollectionUtils.isEmpty(response.getList())) {
                updateLocations( response.getList());
            } else {
                noPostData.setVisibility(View.VISIBLE);
                noPostData.setText(R.string.no_locations_found);
            }
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
