/*
 * Shows states with their districts from LabelHelper in an expandable list. The user's picks are
 * recorded in a selection map taken from the host PreferencesSelectionActivity and passed to
 * LocationsPreferencesAdapter. While its view exists, the fragment is registered on the app's Otto
 * bus, and a "selection" string event makes the adapter redraw. Registration happens in
 * onCreateView and removal in onDestroyView, so events are handled only between those two calls.
 */
package com.sylalix.mobile.personal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.BaseFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.GroupLabelInfo;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationPreferenceFragment  extends BaseFragment {
    private static final String TAG = LocationPreferenceFragment.class.getSimpleName();
    private Context context;
    private List<GroupLabelInfo> locationLabels;
    @BindView(R.id.mExpandabelListView)
    ExpandableListView mExpandableListView;
    private LocationsPreferencesAdapter locationsPreferencesAdapter;
    /**
     * Obtained in onCreate and handed unchanged to the adapter.
     */
    private Map<String, CommunityLabelInfo> labelsMap ;


    public static LocationPreferenceFragment newInstance() {
        return new LocationPreferenceFragment();
    }
    @Subscribe
    public void eventListner(String event){
        if(event.equalsIgnoreCase("selection")){
            if(locationsPreferencesAdapter!=null){
                locationsPreferencesAdapter.notifyDataSetChanged();
            }
        }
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
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationLabels = new ArrayList<>();
        // Relies on the context set in onAttach. A host of any other activity type makes the cast
        // throw.
        labelsMap = ((PreferencesSelectionActivity)context).fetchPreferences();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topics_preference_layout, container, false);
        ButterKnife.bind(this, view);
        // With null or empty data no adapter is attached and the list stays empty.
        locationLabels = LabelHelper.getLocationStatesWithDistricts();
        if (locationLabels != null && locationLabels.size() > 0) {
            locationsPreferencesAdapter = new LocationsPreferencesAdapter(context, locationLabels,labelsMap);
            mExpandableListView.setAdapter(locationsPreferencesAdapter);
        }

        // Paired with the unregister in onDestroyView, so a fragment whose view is gone stops
        // receiving events.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        try {
            // Unregistering first stops events from reaching an adapter whose list view is being
            // torn down. A failure here is only logged, so super.onDestroyView still runs.
            BusHandler.getInstance().getBus().unregister(this);
            Utils.unbindDrawables(getView());
        } catch (Exception e) {
            Log.e(TAG, "Exception destroying the adapter " + e);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
