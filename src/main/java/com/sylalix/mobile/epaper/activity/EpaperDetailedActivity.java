/*
 * Shows the editions of one e-paper channel in an expandable list, grouped into main, district,
 * city and magazine sections. onCreate reads the channel from the intent extras, creates the
 * lists, sets the toolbar title and calls latestEpapersLoad, which shows the offline layout or
 * calls fetchEpapersEditions. That method sends a request tagged type 20, and onResponse copies
 * each response category into its own list, wraps each non-empty list as an EpaperSubEdition, and
 * builds the adapter. Nothing is cached here, so each opening needs the network.
 */
package com.sylalix.mobile.epaper.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.epaper.adapter.EpaperDetailedAdapter;
import com.sylalix.mobile.epaper.model.EpaperSubEdition;
import com.sylalix.mobile.epaper.model.EpapersDetailedModel;
import com.sylalix.mobile.epaper.model.EpapersDetailedResponse;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EpaperDetailedActivity extends BaseActivity implements ResponseHandler.ResponseHandlerListener {

    private static final String TAG = EpaperDetailedActivity.class.getSimpleName();
    public static final String PAGE_NAME = "epaper_editions_list";

    @BindView(R.id.btnBackEditProfile)
    ImageButton btnbackSearch;
    @BindView(R.id.tvFilterText)
    TextView toolbarTextview;
    @BindView(R.id.mExpandabelListView)
    ExpandableListView expandableListView;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;
    @BindView(R.id.child_progressbar)
    ProgressBar customprogress;
    private EpaperDetailedAdapter allEpapersExpandableAdapter;

    private LinearLayout offlinelayout;
    /**
     * Filled from the "channel.id", "language.id" and "channel.name" extras in onCreate.
     */
    private String channelId, languageId, channelName;
    private int count;

    /**
     * One list per response category: main, district, city and magazines. onErrorResponse treats
     * all four being empty as "nothing shown".
     */
    List<EpapersDetailedModel> listDataHeader;
    List<EpapersDetailedModel> magazinesList;
    List<EpapersDetailedModel> childList;
    List<EpapersDetailedModel> cityList;
    /**
     * Groups given to the adapter, in the order they were added in onResponse.
     */
    private List<EpaperSubEdition> epaperSubEditionList;


    @Override
    protected void attachBaseContext(Context newBase) {
        String langCode = Util.getLocalizationString();
        Locale newLocale = new Locale(langCode);
        // Set new Locale as default
        Locale.setDefault(newLocale);
        // Create new Configuration
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(newLocale);
        // Apply it using overrideConfiguration API
        applyOverrideConfiguration(config);

        super.attachBaseContext(newBase);
    }

    /**
     * The channel id from the intent is put straight into the query string; the tag 20 must match
     * the check in onResponse.
     */
    private void fetchEpapersEditions() {
        String url = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/labels/epapers?channel=" + channelId + "&" + getApiParams());
        ResponseHandler handler = new ResponseHandler(this);
        handler.setClazz(EpapersDetailedResponse.class);
        handler.setListener(this);
        handler.setType(20);
        if (Util.isConnectedToNetwork(this)) {
            customprogress.setVisibility(View.VISIBLE);
            handler.makeRequest(url);
        } else {
            Toast.makeText(this, getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offline, the lists are emptied and the offline layout shown; no request is sent, so
     * onResponse does not run.
     */
    private void latestEpapersLoad() {
        if (!Util.isConnectedToNetwork(this)) {
            listDataHeader.clear();
            magazinesList.clear();
            childList.clear();
            cityList.clear();
            offlinelayout.setVisibility(View.VISIBLE);
        } else {
            fetchEpapersEditions();
        }
    }

    public String getApiParams() {
        return Util.getDefaultParamsOld();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @OnClick(R.id.btnBackEditProfile)
    public void onBackBtnClicked() {
        onBackPressed();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Always just closes this screen, with the exit animation unless the device has a notch.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chosen before setContentView so the inflated views use it; night mode 0 selects the day
        // theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);

        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_epaper_detailed);

        ButterKnife.bind(this);

        offlinelayout = findViewById(R.id.home_pocket_offline);
        noPostsData.setText(R.string.epapers_not_found);
        noPostsData.setVisibility(View.GONE);

        // channelId must be read before latestEpapersLoad, which builds the request URL from it.
        if (getIntent() != null) {
            channelId = getIntent().getStringExtra("channel.id");
            languageId = getIntent().getStringExtra("language.id");
            channelName = getIntent().getStringExtra("channel.name");
        }

        // Created before latestEpapersLoad, since it and the callbacks clear or append to these
        // lists.
        epaperSubEditionList = new ArrayList<>();
        listDataHeader = new ArrayList<>();
        childList = new ArrayList<>();
        magazinesList = new ArrayList<>();
        cityList = new ArrayList<>();

        // The channel name becomes the toolbar title; without one, the title view is hidden.
        if (!TextUtils.isEmpty(channelName)) {
            toolbarTextview.setVisibility(View.VISIBLE);
            toolbarTextview.setText(channelName);
        } else {
            toolbarTextview.setVisibility(View.GONE);
        }

        latestEpapersLoad();

    }


    /**
     * Hides the spinner, and shows the not-found text only when all four category lists are empty.
     */
    @Override
    public void onErrorResponse(VolleyError error, int type) {
        customprogress.setVisibility(View.GONE);
        if (listDataHeader.size() <= 0 && childList.size() <= 0 && magazinesList.size() <= 0 && cityList.size() <= 0) {
            noPostsData.setText(R.string.epapers_not_found);
            noPostsData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores a null response and any type other than 20; for type 20 the spinner is hidden at the
     * end on both the data and empty paths.
     */
    @Override
    public void onResponse(Object response, int type) {
        if (response == null) return;

        if (type == 20) {
            EpapersDetailedResponse epapersDetailedResponse = (EpapersDetailedResponse) response;
            offlinelayout.setVisibility(View.GONE);

            // Goes ahead if at least one of the four categories has entries. Example: no main
            // editions, 3 district editions and 2 magazines give two groups, district editions
            // then magazines.
            if (epapersDetailedResponse != null && epapersDetailedResponse.getMainEditions() != null && epapersDetailedResponse.getMainEditions().size() > 0
                    || (epapersDetailedResponse != null && epapersDetailedResponse.getDistrictEditions() != null && epapersDetailedResponse.getDistrictEditions().size() > 0)
                    || (epapersDetailedResponse != null && epapersDetailedResponse.getMagazines() != null && epapersDetailedResponse.getMagazines().size() > 0)
                    || (epapersDetailedResponse != null && epapersDetailedResponse.getCityEditions() != null && epapersDetailedResponse.getCityEditions().size() > 0)) {

                // Entries are appended to the lists, not swapped in, and each category's order
                // follows the response.
                if (epapersDetailedResponse.getMainEditions() != null) {
                    for (EpapersDetailedModel epapersDetailedModel : epapersDetailedResponse.getMainEditions()) {
                        listDataHeader.add(epapersDetailedModel);
                    }
                }
                if (epapersDetailedResponse.getDistrictEditions() != null) {
                    for (EpapersDetailedModel epapersDetailedModel : epapersDetailedResponse.getDistrictEditions()) {
                        childList.add(epapersDetailedModel);
                    }
                }
                if (epapersDetailedResponse.getCityEditions() != null) {
                    for (EpapersDetailedModel epapersDetailedModel : epapersDetailedResponse.getCityEditions()) {
                        cityList.add(epapersDetailedModel);
                    }
                }
                if (epapersDetailedResponse.getMagazines() != null) {
                    for (EpapersDetailedModel epapersDetailedModel : epapersDetailedResponse.getMagazines()) {
                        magazinesList.add(epapersDetailedModel);
                    }
                }

                // Each group holds its category list with a title from string resources; the order
                // of these blocks sets the group order on screen.
                if (listDataHeader != null && listDataHeader.size() > 0) {
                    EpaperSubEdition mainEditions = new EpaperSubEdition();
                    mainEditions.setEditionName(getResources().getString(R.string.main_editions));
                    mainEditions.setEpapersDetailedModels(listDataHeader);
                    epaperSubEditionList.add(mainEditions);
                }
                if (childList != null && childList.size() > 0) {
                    EpaperSubEdition districtEditions = new EpaperSubEdition();
                    districtEditions.setEditionName(getResources().getString(R.string.district_editions));
                    districtEditions.setEpapersDetailedModels(childList);
                    epaperSubEditionList.add(districtEditions);
                }
                if (cityList != null && cityList.size() > 0) {
                    EpaperSubEdition cityEditions = new EpaperSubEdition();
                    cityEditions.setEditionName(getResources().getString(R.string.city_editions));
                    cityEditions.setEpapersDetailedModels(cityList);
                    epaperSubEditionList.add(cityEditions);
                }
                if (magazinesList != null && magazinesList.size() > 0) {
                    EpaperSubEdition magazinesEditions = new EpaperSubEdition();
                    magazinesEditions.setEditionName(getResources().getString(R.string.magazines));
                    magazinesEditions.setEpapersDetailedModels(magazinesList);
                    epaperSubEditionList.add(magazinesEditions);
                }

                // A new adapter is built for each response. The check above ensures at least one
                // group exists, so expandGroup(0) opens the first non-empty section.
                allEpapersExpandableAdapter = new EpaperDetailedAdapter(this, epaperSubEditionList);
                expandableListView.setAdapter(allEpapersExpandableAdapter);
                expandableListView.expandGroup(0);
            } else {
                noPostsData.setVisibility(View.VISIBLE);
                noPostsData.setText(R.string.epapers_not_found);
            }
        }
        if (customprogress != null) {
            customprogress.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a screen view each time the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
