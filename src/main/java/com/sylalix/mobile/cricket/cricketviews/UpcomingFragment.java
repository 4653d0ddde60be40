/*
 * Lists upcoming cricket series, loading them from the server when online and from
 * CurrentMatchesDB when offline. A request carries the last etag received; a reply of type 6
 * stores the new etag, saves the series to the database and rebuilds the list adapter. Tapping a
 * row while online opens UpcomingMatchInfoActivity with the series id, name and date range.
 * onStart and callTabFragement both take this fetch-or-cache path, and progress is shown while a
 * request is pending.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cricket.CurrentMatchesDB;
import com.sylalix.mobile.cricket.cricketbean.Upcoming;
import com.sylalix.mobile.cricket.cricketbean.UpcomingInfo;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.List;

public class UpcomingFragment extends CricketScoreBaseFragment implements DetailResponse.HandlerListener {

    public static final String PAGE_NAME = "cricket_news";
    private ListView listUpcoming;
    private List<UpcomingP> upcomingPList;
    private UpcomingAdapter upcomingAdapter;
    private CurrentMatchesDB currentMatchesDB;
    /**
     * Starts at "0" for the first request; each type-6 reply replaces it so the next request sends
     * the server's latest tag.
     */
    private String etag="0";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_upcoming,null);
        listUpcoming=(ListView)view.findViewById(R.id.listUpcoming);
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentMatchesDB=CurrentMatchesDB.getInstance();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start: online it fetches again, offline it shows whatever the database
        // last stored.
        if(Util.isConnectedToNetwork(getActivity())){
            makeScoreBoardReq(etag);
        }else {
            upcomingPList=currentMatchesDB.getUpComingDataDB();
            setDataToAdapter(upcomingPList);
        }


        listUpcoming.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(Util.isConnectedToNetwork(getActivity())){
                    // upcomingPList holds the rows currently in the adapter, whether from the last
                    // reply or the database, so the position indexes the same data.
                    UpcomingP upcomingP=upcomingPList.get(position);
                    String startDate= Utils.getDateType(upcomingP.getStartDt());
                    String endDate=Utils.getDateType(upcomingP.getEndDt());
                    Intent upcomingIntent=new Intent(getActivity(), UpcomingMatchInfoActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("matchid",upcomingP.getId());
                    bundle.putString("series",upcomingP.getName());
                    // Both dates are formatted by Utils.getDateType and joined as "start - end".
                    String dateString=startDate+" - "+endDate;
                    bundle.putString("date",dateString);
                    upcomingIntent.putExtras(bundle);
                    upcomingIntent.putExtra("origin_previous", PAGE_NAME);
                    startActivity(upcomingIntent);
                    if (!Util.isNotchDevice(getActivity())){
                        getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }

                }else {
                    // Offline taps open nothing and only show a short message.
                    Toast.makeText(getActivity(),getResources().getString(R.string.no_network),Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {

            hideProgress();
        } catch (Exception ex) {

        }

    }

    @Override
    public void onResponse(Object response, int type) {
        try {
            // Type 6 matches the type set in makeScoreBoardReq; for any type the progress is
            // closed afterwards.
            if (type == 6) {
                UpcomingInfo upcomingInfo = (UpcomingInfo) response;
                etag = upcomingInfo.getEtag();
                Upcoming[] upcommings = upcomingInfo.getSerieses();
                currentMatchesDB.storeUpcomingData(upcommings);
                upcomingPList = Util.getUpcominglist(upcommings);
                setDataToAdapter(upcomingPList);
            }
            hideProgress();
        } catch (Exception e) {
            // If parsing or storing fails, the progress is still closed and the old list stays.
            try {
                hideProgress();
            } catch (Exception ex) {

            }
        }


    }
    // to get etag and response
    private void makeScoreBoardReq(String etag) {
        // The etag goes into the query string ahead of the shared default parameters.
        String scoreCardUrl = "https://api.newsapp.example/ndadrest/restapi/cricket/upcomingseries" + "?etag=" + etag + "&" + Util.getDefaultParamsOld();
        DetailResponse detailResponse = new DetailResponse();
        detailResponse.setaClass(UpcomingInfo.class);
        detailResponse.setHandlerListener(UpcomingFragment.this);
        detailResponse.setType(6);
        detailResponse.makeServerRequest(scoreCardUrl);
        showProgress();
    }
    private void setDataToAdapter(List<UpcomingP> upcomingPList) {
        // A new adapter is built on every update instead of changing the old one.
        upcomingAdapter = new UpcomingAdapter(getActivity(),upcomingPList);
        listUpcoming.setAdapter(upcomingAdapter);
    }

    @Override
    public void callTabFragement() {
        if (Util.isConnectedToNetwork(getActivity())) {
            makeScoreBoardReq(etag);
        } else {
            upcomingPList=currentMatchesDB.getUpComingDataDB();
            setDataToAdapter(upcomingPList);
        }
    }
}
