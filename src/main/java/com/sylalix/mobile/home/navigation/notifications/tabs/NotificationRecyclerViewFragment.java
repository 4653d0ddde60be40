/*
 * Base list fragment for the notification tabs, built on DefaultRecyclerViewFragment. onCreate
 * marks notifications as seen. onCreateView binds the small-card layout, sets up the recycler and
 * adapter, and resolves latitude and longitude for the subclasses' URLs. It then shows offline
 * data or starts the main feed load, depending on the network. The fragment listens on the bus for
 * post updates while its view exists and it is not hidden.
 */
package com.sylalix.mobile.home.navigation.notifications.tabs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.common.fragments.WrapContentLinearLayoutManager;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

public class NotificationRecyclerViewFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = NotificationRecyclerViewFragment.class.getSimpleName();

    // shared with subclasses

    public PreferencesDB preferencesDB;
    /**
     * Set in onCreateView from LocationResults, otherwise from the member profile, otherwise left
     * null; subclasses put them into request URLs.
     */
    public String latitude, longitude;

    public static NotificationRecyclerViewFragment newInstance() {
        return new NotificationRecyclerViewFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesDB = PreferencesDB.getInstance();
        preferencesDB.updateNotifIsseen();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        setRecyclerView();
        setupAdapter();
        // Location must be resolved before loadInitialMainFeed below, because the subclass URL
        // builders read these fields.
        if (!TextUtils.isEmpty(LocationResults.getInstance().getLatitude())
                && LocationResults.getInstance().getLatitude() != null)
            this.latitude = LocationResults.getInstance().getLatitude();
        else if (UserSharedPref.getInstance().getMemberProfile() != null) {
            this.latitude = UserSharedPref.getInstance().getMemberProfile().getLatitude();
        }
        if (!TextUtils.isEmpty(LocationResults.getInstance().getLongitude())
                && LocationResults.getInstance().getLongitude() != null)
            this.longitude = LocationResults.getInstance().getLongitude();
        else if (UserSharedPref.getInstance().getMemberProfile() != null) {
            this.longitude = UserSharedPref.getInstance().getMemberProfile().getLongitude();
        }
        // Offline, stored data is shown; online, the first feed request starts.
        if (!Util.isConnectedToNetwork(getActivity())) {
            displayOfflineData();
        } else {
            loadInitialMainFeed();
        }
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        try {
            // Wrapped in try because Otto's unregister throws for an object that is not
            // registered, which happens when onHiddenChanged has already unregistered it.
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden tabs stop receiving bus events and receive them again once shown.
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // Passes post changes to the inherited updatePost.
        updatePost(event);
    }

    /**
     * Puts the language id into the arguments under "extra.lang.id"; the other newInstance sets no
     * arguments.
     */
    public static Fragment newInstance(String languageId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", languageId);
        Fragment fragment = new NotificationRecyclerViewFragment();
        fragment.setArguments(bundle);
        return fragment;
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
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

}
