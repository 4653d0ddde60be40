/*
 * Shows the issues dashboard as an expandable list of districts fetched from a REST endpoint.
 * onCreateView binds views, reads optional start and end timestamps from the arguments, starts the
 * request and registers on the event bus, which onDestroyView undoes. The request goes through
 * ResponseHandler with this fragment as listener and request type 1. The response or error
 * callback hides the progress bar and then either shows a no-issues message or builds the adapter.
 * Districts matching the user's own district are flagged local and listed first, followed by the
 * rest in response order.
 */
package com.sylalix.mobile.home.navigation.issues;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.DistrictIssues;
import com.sylalix.mobile.community.model.DistrictIssuesList;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.home.navigation.issues.adapter.AllIssuesExpandableAdapter;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class IssuesDashboardFragment extends MainFragment implements ResponseHandler.ResponseHandlerListener{

    private static final String TAG = IssuesDashboardFragment.class.getSimpleName();
    @BindView(R.id.all_locations_listview)
    ExpandableListView expandableListView;
    @BindView(R.id.child_progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;
    private AllIssuesExpandableAdapter allIssuesExpandableAdapter;
    /**
     * Sent as the etag query value on each request. It starts at "0" and is replaced only by a
     * response with a non-empty list.
     */
    public String etagOfMainFeed = "0";
    public String startTs, endTs;
    public static final String PAGE_NAME = "issues_dashboard";

    /**
     * Null or empty bounds are left out of the query, so the dashboard is unfiltered. Type 1 ties
     * the reply to case 1 in the callbacks. The progress bar is shown after the request is queued,
     * and the null check covers a call made while the views are unbound.
     */
    private void fetchAllLocations() {
        List<NameValuePair> arguments = new ArrayList<>();
        arguments.add(Util.getNameValuePair("etag", etagOfMainFeed));
        arguments.add(Util.getNameValuePair("pagename", getPageName()));

        if (!TextUtils.isEmpty(startTs)) {
            arguments.add(Util.getNameValuePair("startdt", startTs));
        }
        if (!TextUtils.isEmpty(endTs)) {
            arguments.add(Util.getNameValuePair("enddt", endTs));
        }
        String url = Util.buildUrl("https://api.host.example/rest-2/restapi/issues/dashboard", arguments);
        ResponseHandler request = new ResponseHandler(getActivity());
        request.setClazz(DistrictIssuesList.class);
        request.setListener(this);
        request.setType(1);
        request.makeRequest(url);
        if (progressbar != null){
            progressbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No arguments are set, so both timestamps stay null and no date filter is sent.
     */
    public static IssuesDashboardFragment newInstance() {
        return new IssuesDashboardFragment();
    }

    /**
     * A new adapter is built for each successful response and replaces the previous one.
     */
    private void setAdapter(List<DistrictIssues> list) {
        allIssuesExpandableAdapter = new AllIssuesExpandableAdapter(getActivity(), list, getPageName());
        expandableListView.setAdapter(allIssuesExpandableAdapter);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context in a field inherited from MainFragment.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.issues_fragment, container, false);
        ButterKnife.bind(this, view);
        // Only the two-timestamp factory sets these keys; with the other factories both timestamps
        // stay null.
        if (getArguments() != null) {
            startTs = getArguments().getString("start.ts");
            endTs= getArguments().getString("end.ts");
        }
        noPostsData.setVisibility(View.GONE);
        fetchAllLocations();
        // Registering each time the view is created matches the unregister in onDestroyView.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }
    @Override
    public void onDestroyView() {
        BusHandler.getInstance().getBus().unregister(this);
        try {
            // A failure while unbinding drawables is logged and not rethrown, so
            // super.onDestroyView still runs.
            Utils.unbindDrawables(getView());
        } catch (Exception e) {
            Timber.e(e, "Exception destroying the adapter");
        }
        super.onDestroyView();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, int requestType) {
        switch (requestType){
            case 1:
                if (progressbar!=null){
                    progressbar.setVisibility(View.GONE);
                }
                if (noPostsData!=null){
                    noPostsData.setVisibility(View.VISIBLE);
                    noPostsData.setText(R.string.no_issues_found);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(Object response, int requestType) {
        // If the fragment is detached or the response is null, it shows the no-issues message and
        // returns without touching the list.
        if (getActivity() == null || null == response || !isAdded()) {
            switch (requestType){
                case 1:
                    if (progressbar!=null){
                        progressbar.setVisibility(View.GONE);
                    }
                    if (noPostsData!=null){
                        noPostsData.setVisibility(View.VISIBLE);
                        noPostsData.setText(R.string.no_issues_found);
                    }
                    break;

                default:
                    break;
            }
            return;
        }
        switch (requestType) {
            case 1:
                if (progressbar!=null){
                    progressbar.setVisibility(View.GONE);
                }
                try {
                    DistrictIssuesList districtIssuesList = (DistrictIssuesList) response;
                    // An empty list shows the message and keeps the old etag.
                    if (districtIssuesList != null && !CollectionUtils.isEmpty(districtIssuesList.getList())) {
                        etagOfMainFeed = districtIssuesList.getEtag();
                        // Defaults to "-1", so no district is marked local unless one has that id.
                        String districtId = "-1";
                        //Find user's location's district id
                        List<DistrictIssues> localDistrictIssuesList = new LinkedList<>();
                        CommunityLocation tempCommunityLocation = UserSharedPref.getInstance().getCommunityLocation();
                        if (tempCommunityLocation != null) {
                            // Takes the location's own id when its community type id is "10", or
                            // its district id when the type id is empty. Otherwise the default
                            // stays.
                            if ("10".equals(tempCommunityLocation.getCommunityTypeId()) &&
                                    !TextUtils.isEmpty(tempCommunityLocation.getId())){
                                districtId = tempCommunityLocation.getId();
                            }else if (TextUtils.isEmpty(tempCommunityLocation.getCommunityTypeId()) &&
                                    !TextUtils.isEmpty(tempCommunityLocation.getDistrictId())){
                                districtId = tempCommunityLocation.getDistrictId();
                            }
                        }

                        //First add local district issues
                        for (DistrictIssues districtIssues : districtIssuesList.getList()) {
                            if (districtId.equals(districtIssues.getDistrictId())) {
                                districtIssues.setLocal(true);
                                localDistrictIssuesList.add(districtIssues);
                            }
                        }

                        //add remaining Districts
                        for (DistrictIssues districtIssues : districtIssuesList.getList()) {
                            if (!districtId.equals(districtIssues.getDistrictId())) {
                                localDistrictIssuesList.add(districtIssues);
                            }
                        }
                        setAdapter(localDistrictIssuesList);
                    } else {
                        if (noPostsData != null) {
                            noPostsData.setVisibility(View.VISIBLE);
                            noPostsData.setText(R.string.no_issues_found);
                        }
                    }
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }

    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
    /**
     * Sets no timestamp arguments, so this instance fetches the unfiltered dashboard.
     */
    public static Fragment newInstance(String langId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", langId);
        Fragment fragment = new IssuesDashboardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The values are read back in onCreateView into startTs and endTs and sent as startdt and
     * enddt.
     */
    public static IssuesDashboardFragment newInstance(String sdt, String edt) {
        Bundle bundle = new Bundle();
        bundle.putString("start.ts", sdt);
        bundle.putString("end.ts", edt);
        IssuesDashboardFragment fragment = new IssuesDashboardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
