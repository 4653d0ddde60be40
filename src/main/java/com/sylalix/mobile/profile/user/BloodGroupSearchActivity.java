/*
 * Lets the user pick a blood group from a searchable list and hands its id and label back to the
 * caller as the activity result. Labels come from LabelCache when it holds any; otherwise
 * requsetToNetWork fetches them, and onResponse fills the list and stores them in the cache.
 * Typing schedules a delayed, case-insensitive prefix filter from allItems into filteredItems, the
 * same list object the adapter shows. Tapping a row sets the result on the activity's own intent
 * and finishes.
 */
package com.sylalix.mobile.profile.user;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.BloodGroupsResponse;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class BloodGroupSearchActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {

    public static final String PAGE_NAME = "blood_group_search";
    private static final String SCREEN_NAME = BloodGroupSearchActivity.class.getSimpleName();
    @BindView(R.id.blood_group_list)
    ListView listView;
    @BindView(R.id.et_blood_group_search)
    EditText autoCompleteBloodGroupName;
    @BindView(R.id.child_progressbar)
    ProgressBar progressBar;

    @BindView(R.id.tv_no_postData)
    TextView noPostData;
    private List<CommunityIssuesLabelInfo> allItems;
    private List<CommunityIssuesLabelInfo> filteredItems;
    private BloodSearchAdapter adapter;
    private Handler mHandler = new Handler();

    /**
     * Shows the progress bar and starts the fetch; on an exception only a log entry is written and
     * neither callback runs.
     */
    private void requsetToNetWork() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(Util.getNameValuePair("etag", "0"));
            params.add(Util.getNameValuePair("pagename", PAGE_NAME));

            String urlToBloodGroups = Util.buildUrl("https://api.service.example/pvrest-2/restapi/labels/bloodgroups", params);
            // The handler parses the reply as BloodGroupsResponse and reports to onResponse or
            // onErrorResponse, passing back the request type set here.
            ResponseHandler handler = new ResponseHandler(this);
            handler.setClazz(BloodGroupsResponse.class);
            handler.setListener(this);
            handler.setType(626);
            handler.makeRequest(urlToBloodGroups);
        } catch (Exception e) {
            Timber.e(e, "Exception fetching trending topics");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The app's localization string becomes the default locale and is applied as an override
        // configuration before super.attachBaseContext runs. The configuration object is taken
        // from the application context's resources.
        String language = Util.getLocalizationString();
        Locale newLocale = new Locale(language);
        Locale.setDefault(newLocale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(newLocale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @OnClick(R.id.back_btn)
    public void backButton(View view) {
        if (view.getId() == R.id.back_btn) {
            // The keyboard is hidden with the clicked view's window token before leaving the
            // screen.
            hideKeyboard(view);
            onBackPressed();
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user forced it open.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The custom transition is skipped on notch devices; finish is called before it so the
        // transition applies to this exit.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before setContentView, so the layout is
        // inflated with it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_blood_group_search);
        ButterKnife.bind(this);
        autoCompleteBloodGroupName.requestFocus();

        allItems = LabelCache.getInstance().getBloodAllItemsList();
        // filteredItems is a separate copy, so clearing it while filtering never changes allItems,
        // which is the cache's list. An adapter is made here only when cached data exists;
        // otherwise onResponse makes it.
        filteredItems = allItems == null ? new ArrayList<CommunityIssuesLabelInfo>() : new ArrayList<>(allItems);
        if (allItems == null || allItems.isEmpty()) {
            requsetToNetWork();
        } else {
            adapter = new BloodSearchAdapter(BloodGroupSearchActivity.this, filteredItems);
            listView.setAdapter(adapter);
        }

        AppContext.getInstance().setRegularFont(autoCompleteBloodGroupName);
        TypefaceUtils.setFontRegular(autoCompleteBloodGroupName, this);
        autoCompleteBloodGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
                // Filtering runs only while a network is connected; offline each keystroke shows a
                // toast instead, even though filtering works on local data.
                if (Util.isConnectedToNetwork(BloodGroupSearchActivity.this)) {
                    // Filter after a short delay; s is the live text, so the latest input is used
                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // If data has not arrived yet there is no adapter, and the typed text
                            // is ignored; it is not reapplied once data loads.
                            if (adapter==null){
                                return;
                            }
                            filteredItems.clear();
                            for (CommunityIssuesLabelInfo labelInfo : allItems) {
                                // Case-insensitive prefix match. Example: typing "a" keeps "A+"
                                // and "AB-" but not "O+". toLowerCase uses the default locale set
                                // in attachBaseContext.
                                if (labelInfo.getLabel().toLowerCase().startsWith(s.toString().toLowerCase())) {
                                    filteredItems.add(labelInfo);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // The first run to fire clears every pending run. Example: keys at 0 s
                            // and 0.5 s post runs for 1 s and 1.5 s; the 1 s run filters with the
                            // current text and drops the 1.5 s one.
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }, 1000);


                } else {

                    Toast.makeText(BloodGroupSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes filteredItems, the list the adapter is showing, so the chosen
                // row matches what was tapped.
                getIntent().putExtra("id", filteredItems.get(position).getId());
                getIntent().putExtra("name", filteredItems.get(position).getLabel());
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                hideKeyboard(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued filter runs so none fires after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // A failed request leaves the list empty and shows the no-data message.
        noPostData.setVisibility(View.VISIBLE);
        noPostData.setText(R.string.no_data_found);
    }

    @Override
    public void onResponse(Object response, int requestType) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // A null response only hides the progress bar; no message is shown.
        if (response == null) {
            return;
        }

            BloodGroupsResponse data =  (BloodGroupsResponse) response;

            // A non-empty result replaces allItems, a new filteredItems copy and a new adapter.
            // The text watcher reads the filteredItems field each time it runs, so later filtering
            // uses the new list. The labels are also cached for the next opening.
            if (data != null && !CollectionUtils.isEmpty(data.getLabels())) {
              allItems  = data.getLabels();
                filteredItems = new ArrayList<>(allItems);
                adapter = new BloodSearchAdapter(BloodGroupSearchActivity.this, filteredItems);
                listView.setAdapter(adapter);
                LabelCache.getInstance().setAllBloodeLabelInfoList(allItems);
            } else {
                noPostData.setVisibility(View.VISIBLE);
                noPostData.setText(R.string.no_data_found);
            }

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME,null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
