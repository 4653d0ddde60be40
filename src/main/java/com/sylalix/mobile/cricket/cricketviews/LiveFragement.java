/*
 * Shows live cricket matches in a list. refresh runs when the activity is created or
 * callTabFragement is called, and requests the live-match feed if the device is online. The reply
 * goes from onResponse through updateCricketBoard and updateView to updateAdapter. When the reply
 * reports the service as active, the fragment registers with the shared match-overview handler,
 * whose onOverviewUpdate calls refill the same list. updateAdapter keeps one list instance that
 * the adapter holds, clearing and refilling it rather than replacing it. onDestroy unregisters the
 * fragment and stops the handler only if this fragment was the one that started it.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.HomeCricketCard;
import com.sylalix.mobile.cricket.HomeCricketResponse;
import com.sylalix.mobile.cricket.handlers.CricketMatchOverviewHandler;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class LiveFragement extends CricketScoreBaseFragment implements CricketMatchOverviewHandler.Listener, ResponseHandler.ResponseHandlerListener {
    private static final String TAG = LiveFragement.class.getSimpleName();
    private ListView listView;
    private TextView noMatches;
    private LiveTabCricketCardAdapter liveCardAdapter;
    private List<HomeCricketCard> liveMatches;
    private String eTag = "0";
    private boolean isServiceStartedByThisFragment = false;
    /**
     * Passed both to the adapter and to the overview handler's start call.
     */
    public static final String PAGE_NAME = "cricket_scorecard";

    /**
     * When offline, nothing is requested and the list keeps whatever it showed before.
     */
    private void refresh(){

            if (Util.isConnectedToNetwork(getActivity())) {
                 requestLiveCrickets();
            }

    }



    /**
     * Making request to Cricket part
     */
    private void requestLiveCrickets() {
        try {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The etag is always sent as the literal "0", not taken from the eTag field.
            params.add(Util.getNameValuePair("etag", "0"));
            params.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            params.add(Util.getNameValuePair("pagename", "home-tab"));



            String url = Util.buildUrl("https://api.newsapp.example/ndadrest/restapi/cricket/livematches/", params);

            ResponseHandler handler = new ResponseHandler(getActivity());
            handler.setClazz(HomeCricketResponse.class);
            handler.setListener(this);
            // onResponse here does not check requestType, so this value is not used for routing in
            // this class.
            handler.setType(13);
            handler.makeRequest(url);

        } catch (Throwable t) {
        }
    }



    /**
     * Updating the lisitem
     * @param homeCricketCard
     */
    private void updateAdapter(List<HomeCricketCard> homeCricketCard) {
        // The adapter was built with this exact list, so it is emptied and refilled in place;
        // assigning a new list would leave the adapter showing the old one.
        if (liveMatches == null) {
            liveMatches = new ArrayList<>();
        } else {
            liveMatches.clear();
        }
        // Item are already copied into  the this explicit copy
        liveMatches.addAll(homeCricketCard);

        // The first call creates the adapter and attaches it, and later calls only notify it of
        // the refilled list.
        if (liveCardAdapter == null) {
            liveCardAdapter = new LiveTabCricketCardAdapter(getActivity(), R.layout.live_cricket_card, liveMatches, PAGE_NAME);
            listView.setAdapter(liveCardAdapter);
        } else {
            liveCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cricket Part
     * @param object
     */

    private void updateCricketBoard(Object object) {
        try {
            if (object != null) {
                HomeCricketResponse response = (HomeCricketResponse) object;
                updateView(response.getMatches());
                // The overview handler is started and joined only when the response says the
                // service is active.
                if (response.isServiceStatus()) {
                    CricketMatchOverviewHandler augmentedCricketHandler = CricketMatchOverviewHandler.getInstance(getActivity());
                    // Records whether this fragment started the service, so onDestroy stops only what
                    // this fragment started.
                    if (augmentedCricketHandler.start(PAGE_NAME)) {
                        isServiceStartedByThisFragment = true;
                    }
                    augmentedCricketHandler.addListener(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateView(List<HomeCricketCard> matches) {
        // A null or empty list shows the no-matches text and clears the shown list.
        if (CollectionUtils.isEmpty(matches)) {
            noMatches.setText(R.string.no_live_matches);
            noMatches.setVisibility(View.VISIBLE);
            updateAdapter(new ArrayList<HomeCricketCard>());
        } else {
            noMatches.setVisibility(View.GONE);
            updateAdapter(matches);
        }

    }



    @Override
    public void callTabFragement()
    {
        refresh();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.listitem_live,null);
        listView = (ListView) rootView.findViewById(R.id.lv_live_cards);
        noMatches = (TextView) rootView.findViewById(R.id.noMatches);
        // When the view is recreated after data has already loaded, the existing adapter is
        // reattached so the list is not blank.
        if (liveCardAdapter != null) {
            listView.setAdapter(liveCardAdapter);
        }
        return  rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (liveCardAdapter != null) {
            liveCardAdapter.finishAll();
        }
        // The listener is removed every time, but the handler is stopped only when this fragment
        // started it.
        CricketMatchOverviewHandler augmentedCricketHandler = CricketMatchOverviewHandler.getInstance(getActivity());
        augmentedCricketHandler.removeListener(this);
        if (isServiceStartedByThisFragment) { //To prevent stopping from other dependent fragment.
            augmentedCricketHandler.stop();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
         // On error, the progress indicator is hidden and the current list stays as it is.
         hideProgress();
    }

    @Override
    public void onOverviewUpdate(List<HomeCricketCard> homeCricketCard) {
        try {
            // Unlike updateView, an empty or null push is ignored, so live updates never clear the
            // list.
            if (!CollectionUtils.isEmpty(homeCricketCard)) {
                updateAdapter(homeCricketCard);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response, int requestType) {
        try {
            updateCricketBoard(response);
        } catch (Exception e) {
        }
        // Runs even when updateCricketBoard throws, because that exception is caught just above.
        hideProgress();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
