/*
 * Shows the matches of one series in a list and opens a player list for a tapped match. onCreate
 * reads the series id, title and date from the intent extras and, when a network is present, sends
 * a request through DetailResponse tagged with type 6. The reply comes back in onResponse, which
 * turns the returned matches into seriesList and hands that list to UpcomingMatchInfoAdapter. The
 * click listener reads the same seriesList by row position, so the adapter's row order and that
 * list's order must stay equal. The loader dialog is dismissed in both the success and the error
 * callbacks.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.cricketbean.Series;
import com.sylalix.mobile.cricket.cricketbean.Series_info;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class UpcomingMatchInfoActivity extends BaseActivity implements DetailResponse.HandlerListener{
    private TextView tvSeriesName;
    private ListView listMatchInfo;
    private LoaderDialog loaderDialog;
    private String matchId;
    private List<Series> seriesList;
    private ImageButton imgBack;
    private UpcomingMatchInfoAdapter upcomingMatchInfoAdapter;
    /**
     * Replaced with the etag carried in each type 6 reply inside onResponse.
     */
    private String etag = "0";
    private String seriesName;
    private String date;


    /**
     * Copies the array into a new ArrayList in the same order, so list positions follow the
     * server's match order; a null array throws here, and onResponse's catch absorbs it, leaving
     * the old list in place.
     */
    private List<Series> getSeriesList(Series[] series) {
        List<Series> list = new ArrayList<Series>();
        for (int i =0; i<series.length;i++){
            Series item = series[i];
            list.add(item);
        }
        return list;
    }

    /**
     * Builds the match URL from the series id, the etag and the shared default parameters, and
     * asks DetailResponse to parse the reply as Series_info. Type 6 is the tag onResponse checks
     * to recognise this reply, so the two values must change together.
     */
    private void makeMatchInfoReq(String seriesid, String etag) {
        String url = "https://api.cricketfeed.example/ndadrest/restapi/cricket/matches/"+seriesid+"?etag="+etag+"&"+ Util.getDefaultParamsOld();
        DetailResponse dResponse = new DetailResponse();
        dResponse.setaClass(Series_info.class);
        dResponse.setHandlerListener(this);
        dResponse.setType(6);
        dResponse.makeServerRequest(url);
    }



    /**
     * A new adapter is created for each reply rather than updating the old one, so the list shows
     * exactly the latest data.
     */
    private void setDatatoAdapter(List<Series> seriesInfo) {
        upcomingMatchInfoAdapter = new UpcomingMatchInfoAdapter(this, seriesInfo);
        listMatchInfo.setAdapter(upcomingMatchInfoAdapter);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        String localization_string = Util.getLocalizationString();
        Locale myLocale = new Locale(localization_string);
        Locale.setDefault(myLocale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(myLocale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        // The exit animation is skipped on devices that Util reports as having a notch.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the layout inflates with day or night
        // styling; a night mode value of 0 means day.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        }
        else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_upcoming_match);
        loaderDialog = LoaderDialog.getInstance();
        listMatchInfo =(ListView) findViewById(R.id.listMatchInfo);
        tvSeriesName = (TextView) findViewById(R.id.tvSerisName);
        imgBack = (ImageButton) findViewById(R.id.btnBackSearch);

        // Extras are optional; without them matchId, seriesName and date stay null.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            matchId = mBundle.getString("matchid");
            seriesName = mBundle.getString("series");
            date = mBundle.getString("date");
        }
        // Without a network no request is made and only a toast appears, so the list stays empty.
        if (Util.isConnectedToNetwork(this)) {
            if (matchId != null)
                loaderDialog.showLoading(this);
            makeMatchInfoReq(matchId,etag);
            tvSeriesName.setText(seriesName);
        }
        else {
            Toast.makeText(UpcomingMatchInfoActivity.this, getResources().getString(R.string.pushnotif_nonetwork), Toast.LENGTH_SHORT).show();
        }

        listMatchInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(Util.isConnectedToNetwork(UpcomingMatchInfoActivity.this)) {
                    // The position indexes seriesList directly, which works because the adapter
                    // was built from this same list.
                    Series item = seriesList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("matchid",item.getId());
                    // The match name passed on uses the full team names, while the rows show the
                    // aliases.
                    bundle.putString("matchname",item.getTeam1Name()+" vs "+item.getTeam2Name());
                    bundle.putString("date",item.getStartTs());

                    Intent intent = new Intent(UpcomingMatchInfoActivity.this,PlayerListActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("origin_previous", getPageName());
                    startActivity(intent);
                    if (!Util.isNotchDevice(UpcomingMatchInfoActivity.this)) {
                        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
                    }
                }
                else {
                    Toast.makeText(UpcomingMatchInfoActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }

            }
        });
        ButtonEventListner ev = new ButtonEventListner();
        imgBack.setOnClickListener(ev);
        AppContext.getInstance().setSemiBoldFont(tvSeriesName);
    }

    private class ButtonEventListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnBackSearch) {
                onBackPressed();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError errorreponse) {
        try
        {
            if (loaderDialog != null) {
                loaderDialog.dismissLoader();
            }


        }catch(Exception ignored)
        {

        }
    }

    @Override
    public void onResponse(Object responseObject, int type) {

        try {
            if (loaderDialog != null) {
                loaderDialog.dismissLoader();
            }

            // Only replies tagged 6, the type set in makeMatchInfoReq, are handled; any other
            // reply just closes the loader.
            if (type == 6) {
                Series_info mInfo = (Series_info) responseObject;
                etag =mInfo.getEtag();
                if (mInfo!=null) {
                    // seriesList is replaced before the adapter is rebuilt, so clicks and rows
                    // read the same list.
                    seriesList = getSeriesList(mInfo.getMatches());
                    setDatatoAdapter(seriesList);
                }


            }
        }catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
