/*
 * Shows previous cricket matches as a paged list. The first load asks for batch "0" with type 6,
 * and scrolling near the end asks for the batch id carried by the last reply, with type 7. A type
 * 6 reply with matches replaces matchPList, and each reply's matches are appended to that list,
 * which the PreviousAdapter reads directly. nextRequestCount counts requests in flight and, with
 * the match list, decides whether the no-posts text and footer spinner show. latestUrls stops one
 * page URL from being sent twice until an error clears it.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cricket.cricketbean.PreviousMatch;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreviousFragment extends CricketScoreBaseFragment implements DetailResponse.HandlerListener {
    /**
     * Starts null; loadfirstrequestData sets it to "0", and each reply overwrites it with its
     * batch id.
     */
    private String nextBatchId = null;
    /**
     * Raised when a request is sent and lowered on each reply or error; showNoDataView shows the
     * empty message only while it is zero or below.
     */
    private int nextRequestCount;
    private ListView loadMoreListView;
    private PreviousAdapter previousAdapter;
    private PreviousMatchP previousMatchP;
    private List<MatchP> matchPList = new ArrayList<>();
    private String etag = "0";
    private TextView tvNoposts;
    private ProgressBar mFooterProgress;
    /**
     * latestUrls holds every URL requested during the current load that has not failed, so each
     * page is fetched once.
     */
    private Set<String> urls = new HashSet<>();
    private Set<String> latestUrls = new HashSet<>();
    public static final String PAGE_NAME ="cricket_summary";

    /**
     * Appends in order to matchPList, the same list instance the adapter holds, so
     * notifyDataSetChanged is enough to show the new rows.
     */
    private void AppendDatatolistobject(List<MatchP> datatoinsert) {
        for (int i = 0; i < datatoinsert.size(); i++)
            matchPList.add(datatoinsert.get(i));
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout loadMore = (RelativeLayout) layoutInflater.inflate(
                R.layout.load_more_footer, null, false);

        mFooterProgress = loadMore
                .findViewById(R.id.load_more_progressBar);
        // The footer is added here, before loadfirstrequestData sets the adapter, which older
        // Android releases require for addFooterView.
        loadMoreListView.addFooterView(loadMore);
        showBottomProgress(false);
    }

    private void loadfirstrequestData() {
        latestUrls.clear();
        urls.clear();
        if (nextBatchId == null) {
            nextBatchId = "0";
        }
        if (!Util.isConnectedToNetwork(getActivity())) {
            // Offline, the adapter is set over the current list, and showNoDataView shows the
            // no-posts text if that list is empty.
            setDataAdapter();
            showNoDataView();
        } else {
            showProgress();
            // The first page is always batch "0", whatever nextBatchId holds.
            makePreviousRequest("0", etag, true);

        }
    }

    private void makePreviousRequest(String nextBatchId, String etag, boolean firstRequest) {
        String url = "https://api.sportsfeed.example/ndadrest/restapi/cricket/previousmatches/"
                + nextBatchId + "?etag=" + etag + "&"
                + Util.getDefaultParamsOld();
        DetailResponse detail = new DetailResponse();
        detail.setaClass(PreviousMatch.class);
        detail.setHandlerListener(this);
        detail.setType(firstRequest ? 6 : 7);
        // each url is requested only once
        boolean validUrl = latestUrls.add(url);
        if (!validUrl) {
            return;
        }
        if (Util.isConnectedToNetwork(getActivity())) {
            if (nextBatchId != null && !nextBatchId.trim().isEmpty() && !nextBatchId.trim().toLowerCase().equals("null")) {

                nextRequestCount++;
                detail.makeServerRequest(url);
            }
        } else {
            // Offline, the URL is removed again so the same page can be tried once the network
            // returns.
            latestUrls.remove(url);
            Util.displayNoNetworkToast(getActivity());
        }
    }

    private void setDataAdapter() {
        previousAdapter = new PreviousAdapter(getActivity(), matchPList,PAGE_NAME);
        loadMoreListView.setAdapter(previousAdapter);
    }

    private void showBottomProgress(boolean flag) {
        mFooterProgress.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets to the list view, then shows the no-posts text only when no request is pending and
     * there are no matches; the footer spinner ends up hidden either way.
     */
    private synchronized void showNoDataView() {
        tvNoposts.setVisibility(View.GONE);
        loadMoreListView.setVisibility(View.VISIBLE);
        if ((nextRequestCount <= 0)
                && (matchPList == null || matchPList.isEmpty())) {
            tvNoposts.setVisibility(View.VISIBLE);
            showBottomProgress(false);
            if(previousAdapter != null)
                previousAdapter.notifyDataSetChanged();
        }
        showBottomProgress(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    // Positions index matchPList directly; a tap on the footer row gives a
                    // position equal to its size, so get throws and the empty catch ignores the
                    // tap.
                    MatchP m = matchPList.get(position);

                    Intent intent = new Intent(getActivity(), SummaryScoreBoardActivity.class);
                    // Extras for SummaryScoreBoardActivity: type 13, the match id, status,
                    // keywords as the title, the formatted start date and the origin tag.
                    intent.putExtra("type", 13);
                    intent.putExtra("matchid", m.getMatchId());
                    intent.putExtra("m_status", m.getStatus());
                    intent.putExtra("key.title", m.getKeywords());
                    intent.putExtra("match_startDate", Utils.getDateType1(m.getStartTs()));
                    intent.putExtra("origin_previous", "cricket_summary");
                    startActivity(intent);
                    if(! Util.isNotchDevice(getActivity())) {
                        getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_previous, null);
        loadMoreListView = view.findViewById(R.id.lvPrevious);
        tvNoposts = view.findViewById(R.id.tvNoPosts);
        // init needs loadMoreListView to be found first, and must run before loadfirstrequestData
        // sets the adapter.
        init(getActivity());
        loadMoreListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // With positions 10 to 17 shown out of 22, lastInScreen is 18, which is at least
                // 17, so the next batch is asked for; repeat calls for the same batch return early
                // in makePreviousRequest.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // 5 - Offset for starting fetching data even the last few
                // item reach threshold
                if (lastInScreen > 0
                        && lastInScreen >= totalItemCount - 5) {
                    makePreviousRequest(nextBatchId, etag, false);
                }
                // The footer spinner shows only when the end is reached while online, a request is
                // pending and some matches are already listed; any other scroll hides it.
                if (lastInScreen >= totalItemCount
                        && Util.isConnectedToNetwork(getActivity())) {
                    if (nextRequestCount > 0 && (matchPList != null) && (matchPList.size() > 0))
                        showBottomProgress(true);
                } else
                    showBottomProgress(false);

            }
        });
        loadfirstrequestData();
        return view;
    }

    @Override
    public void callTabFragement() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // An error clears every recorded URL so any page can be requested again, and clamps
            // the pending count at zero before the empty-state views are refreshed.
            nextRequestCount--;
            latestUrls.clear();
            hideProgress();
            if (nextRequestCount <= 0)
                nextRequestCount = 0;
            setDataAdapter();
            showNoDataView();
            showBottomProgress(false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Object response, int flag) {
        PreviousMatch allMatches = (PreviousMatch) response;
        nextRequestCount--;
        if (flag == 6 || flag == 7) {
            if (allMatches != null) {
                nextBatchId = allMatches.getBatchId();
                previousMatchP = Util.getPreviousMatchInfo(allMatches);

                if (flag == 6) {
                    // An empty first page leaves the current list and adapter in place.
                    if (previousMatchP.getMatches() != null && !previousMatchP.getMatches().isEmpty()) {

                        // the first page replaces any matches loaded before
                        matchPList.clear();
                        setDataAdapter();
                    }
                }

                if (previousMatchP.getMatches() != null
                        && !previousMatchP.getMatches().isEmpty()) {
                    AppendDatatolistobject(previousMatchP.getMatches());
                }
                if (previousAdapter != null)
                    previousAdapter.notifyDataSetChanged();
            }
        }
        showNoDataView();
        hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
