/*
 * Lets the user search for a location or label and save its name as their preferred location.
 * Typing schedules a delayed search that filters the channel and genre labels by name prefix, adds
 * a keyword row for the typed text, and asks a remote feed for matching locations, whose results
 * go to the top of the same list. The list, the adapter and the last query are shared by the text
 * watcher, the response callback and the item click handler, and tapping a row stores its name.
 * The host must be a PreferencesSelectionActivity, whose saved preferences each adapter receives.
 */
package com.sylalix.mobile.personal;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.location.LocationAdapter;
import com.sylalix.mobile.location.Locations;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchPreferenceFragment extends BaseFragment implements ResponseHandler.ResponseHandlerListener {

    private static final String TAG = SearchPreferenceFragment.class.getSimpleName();

    /**
     * Views injected when onCreateView calls ButterKnife.bind; they are null before that.
     */
    @BindView(R.id.searchtxt)
    EditText locationname;
    @BindView(R.id.locations_list)
    ListView autoCompleteListView;
    @BindView(R.id.btnKeywordSend)
    ImageView btnKeyword;
    @BindView(R.id.search_hint)
    TextView hintText;

    /**
     * Recreated on every search with at least two characters and null until the first one, hence
     * the null checks before each refresh.
     */
    private LocationAdapter autoCompleteLocationsAdapter;
    /**
     * Rows shown in the list and indexed by item clicks: remote locations first, then matching
     * labels, then the keyword row.
     */
    private List<CommunityLabelInfo> communityLabelInfoList;
    /**
     * Every label searched by prefix, refilled from channels and genres in each onCreateView.
     */
    private List<CommunityLabelInfo> allLabels;
    private Context context;
    /**
     * Runs the delayed searches; the queued runnables hold references to the views, so they are
     * cleared in onDestroyView.
     */
    private Handler mHandler = new Handler();
    /**
     * Preferences taken from the host activity and passed to each new adapter.
     */
    private Map<String, CommunityLabelInfo> labelsMap;
    /**
     * Text of the latest search; a response for any other text is dropped.
     */
    private String currentQuery;

    public static Fragment newInstance() {
        return new SearchPreferenceFragment();
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onAttach runs before onCreate, which needs it for the cast to the host
        // activity.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        communityLabelInfoList = new ArrayList<>();
        allLabels = new ArrayList<CommunityLabelInfo>();
        // Throws ClassCastException if the fragment is attached to any other activity.
        labelsMap=((PreferencesSelectionActivity)context).fetchPreferences();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_preference, container, false);
        ButterKnife.bind(this, view);
        // Registered per view, so adapterRefresh only gets events while the view exists;
        // onDestroyView unregisters.
        BusHandler.getInstance().getBus().register(this);
        locationname.setText("");
        hintText.setVisibility(View.VISIBLE);
        TypefaceUtils.setFontRegular(locationname, getActivity(), null);

        // The labels have no viewpoint, list or person type (CommunityTypeEnum), so those lists
        // stay empty rather than repeat the channels.
        List<CommunityLabelInfo> viewpoints = null;
        List<CommunityLabelInfo> channels = LabelHelper.getAllChannels();
        List<CommunityLabelInfo> listLables = null;
        List<CommunityLabelInfo> genres = LabelHelper.getAllGenres();
        List<CommunityLabelInfo> persons = null;
        // Cleared first so recreating the view does not add the same labels twice.
        allLabels.clear();
        // Null or empty lists add nothing, so allLabels holds channels followed by genres, and
        // prefix matches keep that order.
        if (CollectionUtils.isEmpty(viewpoints)) {
        } else {
            allLabels.addAll(viewpoints);
        }
        if (CollectionUtils.isEmpty(channels)) {
        } else {
            allLabels.addAll(channels);
        }
        if (CollectionUtils.isEmpty(listLables)) {
        } else {
            allLabels.addAll(listLables);
        }
        if (CollectionUtils.isEmpty(genres)) {
        } else {
            allLabels.addAll(genres);
        }
        if (CollectionUtils.isEmpty(persons)) {
        } else {
            allLabels.addAll(persons);
        }

        locationname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while there is text.
                checkNextButton();
            }
            @Override
            public void beforeTextChanged(final CharSequence text, int start, int count, final int after) {
                // Offline, each keystroke shows a toast instead of scheduling a search.
                if (Util.isConnectedToNetwork(getActivity())) {
                    // The search runs after a one second delay, on the edited text at that time
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final String query = text.toString();
                            currentQuery = query;
                            // Empty text brings back the hint; any other length shows the list,
                            // even one character, where nothing is searched and the list stays
                            // empty.
                            if (text.length() == 0) {
                                hintText.setVisibility(View.VISIBLE);
                                autoCompleteListView.setVisibility(View.GONE);
                            } else {
                                autoCompleteListView.setVisibility(View.VISIBLE);
                                hintText.setVisibility(View.GONE);
                            }
                            // Emptied before the length check so a short query leaves no stale
                            // rows behind.
                            communityLabelInfoList.clear();
                            if (autoCompleteLocationsAdapter != null)
                                autoCompleteLocationsAdapter.notifyDataSetChanged();
                            // Only two or more characters search; for example "Ro" keeps labels
                            // whose names start with "ro" in any case, then adds a keyword row
                            // named "Ro".
                            if (text.length() >= 2) {
                                communityLabelInfoList.clear();
                                for (CommunityLabelInfo location : allLabels) {
                                    if (location.getName().toLowerCase().startsWith(text.toString().toLowerCase())) {
                                        communityLabelInfoList.add(location);
                                    }
                                }
                                createKeywordCommmunityLabel(locationname.getText().toString());
                                // Uri.encode escapes the query so spaces and reserved characters
                                // survive in the path, for example "New York" becomes
                                // "New%20York".
                                String requestURL = "https://api.service.example/pvrest-2/restapi/" + "locationfeed/" + "search/" + Uri.encode(text.toString()) + "?" + Util.getDefaultParamsOld();
                                ResponseHandler responseHandler = new ResponseHandler(getActivity());
                                responseHandler.setClazz(Locations.class);
                                responseHandler.setListener(new ResponseHandler.ResponseHandlerListener() {
                                    @Override
                                    public void onResponse(Object response, int reqId) {
                                        // A reply for text that has since changed is ignored, so a
                                        // slow response cannot overwrite a newer search; errors
                                        // are passed on without this check.
                                        if (query.equals(currentQuery)) {
                                            SearchPreferenceFragment.this.onResponse(response, reqId);
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(VolleyError error, int reqId) {
                                        SearchPreferenceFragment.this.onErrorResponse(error, reqId);
                                    }
                                });
                                responseHandler.makeRequest(requestURL);

                                // A new adapter over the same shared list is set on each search;
                                // later changes to the list appear through notifyDataSetChanged.
                                autoCompleteLocationsAdapter = new LocationAdapter(getActivity(), communityLabelInfoList,labelsMap);
                                autoCompleteListView.setAdapter(autoCompleteLocationsAdapter);
                                autoCompleteListView.setVisibility(View.VISIBLE);
                            }
                            // Drops delayed searches queued by keystrokes typed before this one
                            // ran; the text they changed was already read above.
                            mHandler.removeCallbacksAndMessages(null);

                        }
                    }, 1000);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
            }
        });

        autoCompleteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the shared list that the adapter displays.
                CommunityLabelInfo info = communityLabelInfoList.get(position);
                updateLocationToProfile(info);

            }
        });
        autoCompleteListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(locationname.getWindowToken(), 0);
                // Returning false lets the list still scroll and handle clicks after the keyboard
                // is hidden.
                return false;

            }
        });
        btnKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires the text watcher, which hides this button and schedules the run
                // that shows the hint again.
                locationname.getText().clear();
                if (autoCompleteLocationsAdapter != null)
                    autoCompleteLocationsAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    private void checkNextButton() {
        if (locationname.getText().length() > 0) {
            btnKeyword.setVisibility(View.VISIBLE);
        } else {
            btnKeyword.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a keyword row for the typed text with an id from its hash code, so "Ro" always gets
     * the same id; it is appended after the label matches.
     */
    private void createKeywordCommmunityLabel(String name) {
        CommunityLabelInfo communityLabelInfo = new CommunityLabelInfo();
        communityLabelInfo.setName(name);
        communityLabelInfo.setId("" + name.hashCode());
        String communityTypeID = LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.KEYWORD);
        communityLabelInfo.setCommunityTypeId(communityTypeID);
        communityLabelInfoList.add(communityLabelInfo);
    }

    /**
     * Bus event: only the string "location", in any case, refreshes the current adapter.
     */
    @Subscribe
    public void adapterRefresh(String refresh) {
        if (refresh.equalsIgnoreCase("location")) {
            if (autoCompleteLocationsAdapter != null) {
                autoCompleteLocationsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
            Utils.unbindDrawables(getView());
        } catch (Exception ex) {
            Log.e(TAG, "Exception destroying the adapter " + ex);
        }
        // Cancels any pending search so it cannot touch views after they are destroyed.
        mHandler.removeCallbacksAndMessages(null);

        super.onDestroyView();
    }

    @Override
    public void onResponse(Object response, int reqId) {
        if (response != null) {
            Locations locFeedList = (Locations) response;
            if (locFeedList != null) {
                if (locFeedList.getLocations() != null) {
                    if (locFeedList.getLocations().length > 0) {
                        // Remote locations go in at index 0, ahead of the label matches and the
                        // keyword row; a missing or empty array leaves the list unchanged.
                        communityLabelInfoList.addAll(0, Util.convertLocationToCommunity(locFeedList.getLocations()));
                        autoCompleteLocationsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void updateLocationToProfile(CommunityLabelInfo info){
        String labelName = info.getName();
        // Only the name is saved, not the label's id or type.
        CountrySharedPreference.getInstance().putLocationName(labelName);
    }

    /**
     * Errors are ignored, so the list keeps the label matches and the keyword row.
     */
    @Override
    public void onErrorResponse(VolleyError error, int reqId) {

    }
}
