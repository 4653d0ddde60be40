/*
 * Shows every channel label from LabelHelper as a list in which the user switches channels on or
 * off. The host must be a PreferencesSelectionActivity. In onCreate the fragment takes the current
 * selection map from that activity. In onCreateView it hands that same map to
 * ChannelPrefernceAdapter, which adds and removes entries in place as rows are tapped. In
 * onDestroyView the adapter is detached and drawables are released before the view goes away.
 */
package com.sylalix.mobile.personal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.BaseFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.other.SimpleDividerItemDecoration;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelPreferenceFragment  extends BaseFragment {
    private static final String TAG = ChannelPreferenceFragment.class.getSimpleName();
    /**
     * Set in onAttach, which runs before onCreate, so onCreate and onCreateView can both use it.
     */
    private Context context;
    private List<CommunityLabelInfo> channelList;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private ChannelPrefernceAdapter channelPrefernceAdapter;
    /**
     * Shared by reference with the adapter, whose keys are the label id and community type id
     * joined by a comma.
     */
    private Map<String, CommunityLabelInfo> labelsMap ;

    public static Fragment newInstance() {
        return new ChannelPreferenceFragment();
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
        channelList = new ArrayList<>();
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        labelsMap = ((PreferencesSelectionActivity)context).fetchPreferences();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.channel_preference_layout, container, false);
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(context, R.drawable.custom_line_divider));
        // Replaces the empty list made in onCreate. On a null or empty result no adapter is set
        // and the list stays blank.
        channelList = LabelHelper.getAllChannels();
        if (channelList != null && channelList.size() > 0) {
            channelPrefernceAdapter = new ChannelPrefernceAdapter(context, channelList, labelsMap);
            mRecyclerView.setAdapter(channelPrefernceAdapter);
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            if (mRecyclerView != null) {
                mRecyclerView.clearOnScrollListeners();
                // Clearing the adapter lets the RecyclerView drop its references to the adapter
                // and its holders as the view is torn down.
                mRecyclerView.setAdapter(null);
            }
            Utils.unbindDrawables(getView());
        } catch (Exception e) {
            // Cleanup failures are only logged, so super.onDestroyView still runs.
            Log.e(TAG, "Exception destroying the adapter " + e);
        }
        super.onDestroyView();
    }
}
