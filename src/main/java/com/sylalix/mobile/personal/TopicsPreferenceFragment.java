/*
 * Shows genres with their sub-genres in an expandable list. The saved preferences are fetched from
 * the host activity in onCreate, and each onCreateView builds a LocationsPreferencesAdapter from
 * LabelHelper's groups and those preferences.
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
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.BaseFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.GroupLabelInfo;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicsPreferenceFragment extends BaseFragment {
    private static final String TAG = TopicsPreferenceFragment.class.getSimpleName();

    @BindView(R.id.mExpandabelListView)
    ExpandableListView mExpnadableListView;

    private Context context;
    private LocationsPreferencesAdapter locationsPreferencesAdapter;
    /**
     * Emptied in onCreate but replaced by the helper's list in each onCreateView.
     */
    private List<GroupLabelInfo> locationLabels;
    private Map<String, CommunityLabelInfo> labelsMap;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }


    public static Fragment newInstance() {
        return new TopicsPreferenceFragment();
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

        // Throws ClassCastException unless the host is a PreferencesSelectionActivity; context is
        // set in onAttach, which runs first.
        labelsMap=((PreferencesSelectionActivity)context).fetchPreferences();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topics_preference_layout, container, false);
        ButterKnife.bind(this, view);

        locationLabels = LabelHelper.getGenresWithSubGenres();
        // A null or empty result sets no adapter, so the list stays blank.
        if (locationLabels != null && locationLabels.size() > 0) {
            locationsPreferencesAdapter = new LocationsPreferencesAdapter(context, locationLabels,labelsMap);
            mExpnadableListView.setAdapter(locationsPreferencesAdapter);

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        try {
            // Any exception while releasing the view's drawables is logged, so super.onDestroyView
            // still runs.
            Utils.unbindDrawables(getView());
        } catch (Exception ex) {
            Log.e(TAG, "Exception destroying the adapter " + ex);
        }
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

}
