/*
 * Shows a list of genres in a RecyclerView, taking them from the local LabelsDatabase when it has
 * any and otherwise requesting them over the network. An optional comma-separated id list in the
 * launching intent narrows the genres shown to users who are neither premium members nor in a
 * customer organisation; those users always see every genre. The network reply comes back through
 * the PreferenceHanlder listener callbacks onResponse and onErrorResponse, which hide the progress
 * bar and then either fill the adapter or show the no-data text. The locale and the day or night
 * theme are applied before the base context attaches and before the layout is inflated.
 */
package com.sylalix.mobile.community.question;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.sylalix.mobile.community.model.GenreListResponse;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class GenresListActivity extends BaseAppCompatActivity implements PreferenceHanlder.PreferenceListner{

    private static final String TAG = GenresListActivity.class.getSimpleName();
    @BindView(R.id.back_btn)
    ImageButton backButtonView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.child_progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;
    /**
     * Genre ids from the intent's filter extra; stays null when the extra is missing or empty,
     * which lets non-members see every genre.
     */
    private List<String> genreList;
    /**
     * Used both as this screen's page name and as the tag handed to each GenreListAdapter.
     */
    public static final String PAGE_NAME = "genre_selection";

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is set as an override configuration before super.attachBaseContext runs, so
        // the resources this activity resolves use the app's chosen language rather than the
        // device's.
        String lang = Util.getLocalizationString();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @OnClick(R.id.back_btn)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the finish started by super, replacing the default exit animation except on
        // notch devices, which keep it.
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so inflated views pick up
        // the day or night styles; a night-mode value of 0 selects the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        }else{
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genres_list);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            String genreIds = getIntent().getStringExtra("genre.filter");
            if(!TextUtils.isEmpty(genreIds)) {
                // Whitespace is removed before splitting, so " 3, 5 ,7" becomes ["3","5","7"]; the
                // result is a fixed-size list.
                genreList = Arrays.asList(genreIds.replaceAll("\\s+", "").split(","));
            }
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noPostsData.setVisibility(View.GONE);

        LabelsDatabase labelsDatabase = new LabelsDatabase();
        List<GenreObject> genres = labelsDatabase.getAllGenres();
        // An empty or missing cache goes to the network; otherwise the cached genres are filtered
        // here without any request.
        if (CollectionUtils.isEmpty(genres)) {
            fetchAllGenres();
        } else {
            List<GenreObject> usersGenres = new ArrayList<>();
            for (GenreObject genreObject : genres) {
                // Premium or customer-org users skip the filter; other users are filtered only
                // when the id list has entries.
                if (Util.amIPremiumMember() || Util.isCustomerOrgORCustomerRedirectOrg()) {
                    usersGenres.add(genreObject);
                } else if (!CollectionUtils.isEmpty(genreList)) {
                    if (genreList.contains(genreObject.getId())) {
                        usersGenres.add(genreObject);
                    }
                } else {
                    usersGenres.add(genreObject);
                }
            }
            // Here the adapter is set even when the filter matched nothing, which leaves an empty
            // list with the no-data text hidden.
            setAdapter(usersGenres);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }
        noPostsData.setVisibility(View.VISIBLE);
        noPostsData.setText(R.string.no_data_found);
    }

    @Override
    public void onResponse(Object response, int classType) {
        if(response==null){
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
            }
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_data_found);
        }
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }
        // The cast relies on fetchAllGenres having configured the handler with
        // GenreListResponse.class; classType is not checked.
        GenreListResponse genreListResponse = (GenreListResponse) response;
        if (genreListResponse == null || CollectionUtils.isEmpty(genreListResponse.getItems())) {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_data_found);
            return;
        }
        List<GenreObject> usersGenres = new ArrayList<>();
        for (GenreObject genreObject : genreListResponse.getItems()) {
            // As in the cached path, a non-member with a null genreList gets all genres here.
            if (Util.amIPremiumMember() || Util.isCustomerOrgORCustomerRedirectOrg()) {
                usersGenres.add(genreObject);
            } else if (genreList != null) {
                if (genreList.contains(genreObject.getId())) {
                    usersGenres.add(genreObject);
                }
            } else {
                usersGenres.add(genreObject);
            }
        }
        // When nothing matches, no adapter is set and the no-data text is shown.
        if (usersGenres.size() > 0) {
            setAdapter(usersGenres);
        } else {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_data_found);
        }
    }

    /**
     * Shows the progress bar, then sends one request whose parsed GenreListResponse returns to
     * this activity's onResponse; an exception while building the request is only logged, and the
     * progress bar stays visible.
     */
    private void fetchAllGenres() {
        try {
            if (progressbar != null) {
                progressbar.setVisibility(View.VISIBLE);
            }
            String encodedUrl = "https://api.feedapp.example/pvrest-2/restapi/dimlabels/genres?" + Util.getDefaultParamsOld();
            PreferenceHanlder preferenceHanlder = new PreferenceHanlder();
            preferenceHanlder.setPreferenceListner(this);
            preferenceHanlder.setClassType(GenreListResponse.class);
            preferenceHanlder.makePreferenceRequest(encodedUrl);
        } catch (Exception e) {
            Timber.e(e, "Exception fetching filtered labels");
        }
    }

    /**
     * Each call builds a new adapter that replaces any earlier one.
     */
    private void setAdapter(List<GenreObject> genreList) {
        GenreListAdapter adapter = new GenreListAdapter(this, genreList, PAGE_NAME);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
