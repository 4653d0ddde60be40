/*
 * Shows a location-based community feed in a RecyclerView, built on the shared recycler fragment
 * base. Once coordinates are known, from the cached LocationResults, a fresh location fix or a
 * place picked on the map screen, it does three things in order: it fetches a place name for the
 * header, sets the radius label and loads the first feed batch. Feed and pull-to-refresh URLs are
 * built from the same latitude and longitude fields. Without coordinates it shows a prompt that
 * leads through the permission and GPS checks to a location listener. Video auto-play is picked on
 * idle scroll by comparing visible video heights, and a visible player holder is detached while
 * the fragment is hidden or stopped and rebound when it shows again.
 */
package com.sylalix.mobile.home.navigation.community;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.customviews.GravityPagerCustomSnapper;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.map.GoogleMapActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.other.CustomPermissionsDialog;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.IFragmentManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Implements IFragmentManager so the feed adapter can get this fragment's child fragment manager
 * and the shared video player through it.
 */
public class NearbyFragment extends DefaultRecyclerViewFragment implements IFragmentManager {
    private static final String TAG = NearbyFragment.class.getSimpleName();
    public static final String PAGE_NAME = "nearby";
    /**
     * Clicking this label opens the map screen. It is hidden when the place-name lookup returns no
     * name.
     */
    @BindView(R.id.txtDistanceFilter)
    public TextView txtDistanceFilterView;
    /**
     * Set only from a map-screen result. While it is null, distanceFilterClicked falls back to the
     * current coordinates, the looked-up name and a radius of "5".
     */
    private CommunityLocation currentCommunityLocation;

    @BindView(R.id.header_textview)
    public TextView headerTextView;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayoutView;

    @BindView(R.id.enable_button)
    public RelativeLayout enableButtonView;

    @BindView(R.id.enable_gps_layout)
    public RelativeLayout enableGapsLayout;

    @BindView(R.id.questionFAB)
    public FloatingActionButton floatingActionButtonView;

    /**
     * Coordinates are kept as strings. While latitude or longitude is empty, both feed URL getters
     * return null and noPostsAvailable hides its message.
     */
    private String latitude;
    private String longitude;

    private LoaderDialog loaderDialog;
    /**
     * Mirrors the last flag passed to onHiddenChanged.
     */
    private boolean fragStateHidden;

    private LocationResults currentLocationInstance;
    /**
     * Holds the player holder detached when the fragment was hidden or stopped, so it can be
     * rebound when the fragment shows again.
     */
    private BaseViewHolder<?> forceDetachedViewHolder;
    /**
     * Adapter position last chosen for auto-play, starting at -1. autoPlayVideo never picks an
     * index below 0, so the first idle scroll that reaches the comparison never matches it.
     */
    private int playPosition = -1;
    private String currentLocationName;

    /**
     * Request code passed to the runtime location permission request and matched in
     * onRequestPermissionsResult. The next constant is handed to the settings dialog shown after a
     * denial.
     */
    public static final int REQ_PERMISSION_LOCATION = 4;
    public static final int REQ_PERMISSION_SETTING_LOCATION = 5;

    public NearbyFragment() {
    }

    /**
     * Stores the language id under "extra.lang.id" in the fragment arguments before returning the
     * new instance.
     */
    public static Fragment newInstance(String langId) {
        Bundle arguments = new Bundle();
        arguments.putString("extra.lang.id", langId);
        Fragment fragment = new NearbyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public boolean loadFromBuffer() {
        return true;
    }

    /**
     * Option 2 always disables auto-play. Option 0 disables it only when not on Wi-Fi, so option 0
     * on mobile data gives true. Any other value allows auto-play.
     */
    private  boolean isAutoPlayDisabled() {
        int option = CountrySharedPreference.getInstance().getAutoPlayType();
        if (option == 2) {
            return true;
        }
        if (option == 0 && !Util.isConnectedToWifi(getActivity())){
            return true;
        }
        return false;
    }

    @Override
    public void addHeaderOnNoData() {
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
       return false;
    }

    @Override
    public void onCreate() {

        AnalyticsHelper.getInstance().logEvent("trk_nearby", null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first because every later step touches bound or base-class views.
        View view = inflater.inflate(R.layout.nearby_fragment, container, false);
        ButterKnife.bind(this, view);

        loaderDialog = LoaderDialog.getInstance();

        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        resetAtomicBooleans();
        // setRecyclerView must come before setupAdapter, because getAdapter clears mRecyclerView's
        // recycled view pool.
        setRecyclerView();
        setupAdapter(this);

        currentLocationInstance = LocationResults.getInstance();
        // Registers on the event bus here. onHiddenChanged later unregisters and re-registers as
        // visibility changes.
        BusHandler.getInstance().getBus().register(this);
        // Clears any existing fling listener first, because a SnapHelper throws if the
        // RecyclerView already has an OnFlingListener when attached.
        mRecyclerView.setOnFlingListener(null);
        // With no item animator, item changes are applied without change animations.
        mRecyclerView.setItemAnimator(null);
        new GravityPagerCustomSnapper().attachToRecyclerView(mRecyclerView);
        return view;
    }

    @OnClick(R.id.questionFAB)
    public void postTypeRedirection() {
        // Logs the compose start with origin "nearby" and type "floating", then opens post type
        // selection. The context field is cast to Activity, so it must be one.
        Bundle bundle = new Bundle();
        bundle.putString("origin", "nearby");
        bundle.putString("type", "floating");

        AnalyticsHelper.getInstance().logEvent("trk_post_compose_start", bundle);
        Intent intent = new Intent(context, PostTypeSelectionActivity.class);
        intent.putExtra("type", true);
        intent.putExtra("origin_previous", getPageName());
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }

    @SuppressWarnings("WeakerAccess") @Subscribe
    public void isFollowChangeEvent(FollowEventChanged event) {
        updateFollowStatus(event);
    }

    @SuppressWarnings("WeakerAccess") @Subscribe
    public void isUnFollowChangeEvent(UnFollowEventChanged event) {
        updateUnfollow(event);
    }

    /**
     * Creates the adapter only once and sets it only when the RecyclerView has none, so repeated
     * calls change nothing.
     */
    public void setupAdapter(IFragmentManager fragmentManager) {
        if (mAdapter == null) {
            mAdapter = getAdapter(fragmentManager);
        }

        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Clears the recycled pool so holders built for an earlier adapter are not reused. The new
     * adapter shares masterList with the base class and reports clicks and location changes back
     * to this fragment.
     */
    public MainFeedRecyclerViewAdapter getAdapter(IFragmentManager fragmentManager) {
        mRecyclerView.getRecycledViewPool().clear();
        MainFeedRecyclerViewAdapter mAdapter = new MainFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(), toString(), fragmentManager, FragmentType.FRAGMENT_NEARBY);
        mAdapter.setNewsItemClickListener(this);
        mAdapter.setLocationChangeListner(this);
        mAdapter.setData(getViewHolderData());
        mAdapter.setCardType(getCardType());
        return mAdapter;
    }
    @Override
    public int getAdInterval() {
       return Util.getVibeListViewAdInterval();
    }

    @Override
    public void onLocationChanged(double lat, double lon, int alt) {
        // The loader started by detectCurrentLocation is dismissed for every fix, including
        // ignored ones.
        if (loaderDialog != null) {
            loaderDialog.dismissLoader();
        }
        // A fix with either coordinate exactly 0 is ignored. The listener then stays registered,
        // so a later fix can still load the feed. It is removed after a usable fix or when the
        // view goes.
        if (lat != 0 && lon != 0) {
            // Stored as strings, because the feed URL builders and updateLocationName read these
            // same fields.
            latitude = String.valueOf(lat);
            longitude = String.valueOf(lon);
            updateLocationName(String.valueOf(lat), String.valueOf(lon));
            updateLocationRadius();
            loadInitialMainFeed();
            LocationRefreshHandler.getInstance(getActivity()).removeListener(this);
        }
    }

    /**
     * A hidden flag of true asks ViewHolderObserver for this fragment's active holders and
     * detaches the visible one through the LinearLayoutManager. A flag of false rebinds the
     * remembered holder only if it is still detached, then forgets it. Exceptions are printed and
     * swallowed so lifecycle callbacks go on.
     */
    private void unbindViews(boolean isHidden) {
        try {
            if (isHidden) {
                List<RecyclerView.ViewHolder> holders = ViewHolderObserver.get().getActive(this);
                if (holders.size() > 0) {
                    final BaseViewHolder<?> idleViewHolder = Util.detachVisibleViewHolder(holders, (LinearLayoutManager) mRecyclerView.getLayoutManager(), TAG, true);
                    if (idleViewHolder != null) {
                        // Replaced only when a holder was actually detached, so an earlier
                        // remembered holder is kept when nothing new was detached.
                        this.forceDetachedViewHolder = idleViewHolder;
                    }
                }
            } else if (this.forceDetachedViewHolder != null && forceDetachedViewHolder.isDetached) {
                    forceDetachedViewHolder.rebind();
                    this.forceDetachedViewHolder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        return CommunityPostVideoPlayer.get();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            fragStateHidden = hidden;
            unbindViews(hidden);
            if (hidden) {
                BusHandler.getInstance().getBus().unregister(this);
            } else {
                BusHandler.getInstance().getBus().register(this);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
                AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onItemClicked(int position, String type, String id) {
        super.onItemClicked(position, type, id);
        try {
            // Only video items on a non-empty list get the extra scroll. Other item types get only
            // the base handling.
            if (!CollectionUtils.isEmpty(masterList) && "VIDEO".equals(type)) {
                getAdapter().getItem(position);
                // bring the clicked video into view when the first visible item shows more of its video
                if (Utils.getVisibleVideoSurfaceHeight(((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition(), mRecyclerView, getActivity())
                        > Utils.getVisibleVideoSurfaceHeight(position, mRecyclerView, getActivity())) {
                    // Example: the first visible item shows 400 px of video and the clicked one
                    // shows 150 px, so the clicked item is scrolled to the top edge of the list
                    // with a zero offset.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveOfflineData(PostResponse data) {
        Gson gson = new Gson();
        String toJson = gson.toJson(data);
        CommunitySharedPref.getInstance().putNearbyOfflineData(toJson);
    }

    @Override
    public PostResponse getOfflineData() {
        Gson gson = new Gson();
        // Gson returns null for a null string, so with nothing stored the caller may get null.
        PostResponse postResponse = gson.fromJson(CommunitySharedPref.getInstance().getNearbyOfflineData(), PostResponse.class);
        return  postResponse;
    }

    /**
     * Runs from onDestroyView before the base teardown. Any exception is logged instead of thrown.
     */
    private void unregisterObservers() {
        try {
            // Drops the detached holder so it is not rebound after the view is gone, cancels a
            // visible loader and stops location updates.
            forceDetachedViewHolder = null;
            if (loaderDialog != null) {
                if(loaderDialog.isShowing()) {
                    loaderDialog.cancel();
                }
            }
            LocationRefreshHandler.getInstance(getActivity()).removeListener(this);
        } catch (Exception ex) {
            Log.e(TAG, "Exception in unregistering from BUS " + ex);
        }
    }

    @Override
    public void onDestroyView() {
        unregisterObservers();
        super.onDestroyView();
    }

    @Override
    public int getAdStartPosition() {
        return 6;
    }

    @Override
    public void displayScrollToTop(RecyclerView recyclerView) {
    }

    @Override
    public void scrollStateIdleFunction(RecyclerView recyclerView) {
        super.scrollStateIdleFunction(recyclerView);
        autoPlayVideo(recyclerView);
    }

    /**
     * Picks the adapter position to play, dims the neighbouring player and starts the chosen
     * holder. It stops early when auto-play is off, no position is visible, the choice did not
     * change or the child view is missing.
     */
    public void autoPlayVideo(RecyclerView recyclerView) {

        if (isAutoPlayDisabled()) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // findLastVisibleItemPosition also counts an item that is only partly on screen.
        int lastItemWholeVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

        //continuous scrolling towards next ones
        int fullVisibleIndex;
        // When the list cannot scroll further down, the last item of masterList is chosen, or 0
        // for an empty list.
        if (!recyclerView.canScrollVertically(1)) {
            //end of list
            if (masterList.size() == 0) {
                //no items
                fullVisibleIndex = 0;
            } else {
                //return last items index
                fullVisibleIndex = masterList.size() - 1;
            }
        } else {
            //get the first item visible, the other one will be availing only half.
            fullVisibleIndex = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            //compare at most against the item right after the first visible one
            if (lastItemWholeVisible - fullVisibleIndex > 1) {
                // Example: first visible 4 and last visible 7 gives a comparison between 4 and 5
                // only.
                lastItemWholeVisible = fullVisibleIndex + 1;
            }
            // The layout manager reports -1 when it has no visible items, so nothing is played.
            if (fullVisibleIndex < 0 || lastItemWholeVisible < 0) {
                return;
            } else {
                if (fullVisibleIndex != lastItemWholeVisible) {
                    int firstVisibleHeight = Utils.getVisibleVideoSurfaceHeight(fullVisibleIndex, mRecyclerView, getActivity());
                    int lastVisibleHeight = Utils.getVisibleVideoSurfaceHeight(lastItemWholeVisible, mRecyclerView, getActivity());
                    // Ties go to the later item. Example: 300 px visible on both picks the second
                    // one.
                    if (firstVisibleHeight <= lastVisibleHeight) {
                        fullVisibleIndex = lastItemWholeVisible;
                    }
                }
            }
        }

        // The same position as last time returns here, so a video that is already playing is not
        // restarted on each idle scroll.
        if (fullVisibleIndex == playPosition) {
            return;
        }
        playPosition = fullVisibleIndex;
        int firstItem = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();

        // getChildAt takes an index among attached children, not an adapter position. Example:
        // position 5 with first visible 4 gives child 1.
        View currentPlaying = mRecyclerView.getChildAt(fullVisibleIndex - firstItem);

        // The other compared item, when it holds a player, is dimmed to half alpha. This is
        // skipped when the chosen position is 0 or when SessionCache is in single-item mode.
        if (lastItemWholeVisible - firstItem > 0) {
            View lastViewItem = mRecyclerView.getChildAt(lastItemWholeVisible - firstItem);
            if (lastViewItem != null && lastViewItem.getTag() instanceof PlayerViewHolder) {
                PlayerViewHolder holder = (PlayerViewHolder) lastViewItem.getTag();
                if (holder != null && fullVisibleIndex != 0 && !SessionCache.getInstance().isLoadSingleItem()) {
                    holder.itemView.setAlpha(0.5f);
                }
            }
        }

        if (currentPlaying == null) {
            return;
        }

        if (currentPlaying.getTag() instanceof PlayerViewHolder) {
            PlayerViewHolder holder = (PlayerViewHolder) currentPlaying.getTag();
            // autoPlay is only called while the host activity exists and is not finishing.
            if (holder != null && getActivity()!=null && !getActivity().isFinishing()) {
                holder.autoPlay("scroll-nearby");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (currentLocationInstance != null && !TextUtils.isEmpty(currentLocationInstance.getLatitude())) {
            this.latitude = currentLocationInstance.getLatitude();
            this.longitude = currentLocationInstance.getLongitude();
            updateLocationName(latitude, longitude);
            updateLocationRadius();
            loadInitialMainFeed();
        } else {
            enableGapsLayout.setVisibility(View.VISIBLE);
            enableButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCurrentLocation();
                }
            });
        }
    }

    /**
     * Hides the enable-location layout and sends a GET with currentlatitude and currentlongitude,
     * with the API key appended. The reply becomes a CommunityLocation: no name gives the generic
     * header and hides the distance filter, and a name is formatted into the header and kept for
     * distanceFilterClicked. On a failed request, the header and filter keep what they showed
     * before.
     */
    private void updateLocationName(String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude)) {
            return;
        }
        try {
            enableGapsLayout.setVisibility(View.GONE);
            List<NameValuePair> qparams = new ArrayList<NameValuePair>();
            qparams.add(Util.getNameValuePair("currentlatitude", latitude));
            qparams.add(Util.getNameValuePair("currentlongitude", longitude));
            String url = Util.appendApiKey(Util.buildUrl("https://api.localfeed.example/pvrest-2/restapi/community/nearbylocation", qparams));
            VolleyJsonObjectRequest  mVolleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response == null) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = response;
                        Gson gson = new Gson();
                        CommunityLocation communityLocation = gson.fromJson(jsonObject.toString(), CommunityLocation.class);
                        if (communityLocation == null || TextUtils.isEmpty(communityLocation.getName())) {
                            headerTextView.setText(R.string.nearby);
                            txtDistanceFilterView.setVisibility(View.GONE);
                        } else {
                            currentLocationName = Util.getLocationName(communityLocation);
                            headerTextView.setText(currentLocationName);
                            headerTextView.setVisibility(View.VISIBLE);
                            txtDistanceFilterView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            mVolleyJsonObjectRequest.fire();
        } catch (Throwable t) {

        }
    }

    @OnClick(R.id.txtDistanceFilter)
    public void distanceFilterClicked() {
        CommunityLocation communityLocation = new CommunityLocation();
        if (currentCommunityLocation != null) {
            communityLocation.setName(Util.getLocationName(currentCommunityLocation));
            communityLocation.setRadius(currentCommunityLocation.getRadius());
            communityLocation.setLatitude(currentCommunityLocation.getLatitude());
            communityLocation.setLongitude(currentCommunityLocation.getLongitude());
        } else {
            communityLocation.setName(currentLocationName);
            communityLocation.setRadius("5");
            communityLocation.setLatitude(latitude);
            communityLocation.setLongitude(longitude);
        }
        AnalyticsHelper.getInstance().logEvent("trk_location_radius", null);
        Intent intent = new Intent(getActivity(), GoogleMapActivity.class);
        intent.putExtra("class.name", "community.change.location");
        intent.putExtra("community.location.object", communityLocation);
        intent.putExtra("origin_previous", getPageName());
        startActivityForResult(intent, RESULT_LOAD_LOCATION);
        if (!Util.isNotchDevice(getActivity())) {
            getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOAD_LOCATION) {
            if (resultCode == 111) {
                if (data != null && data.hasExtra("community.location.object")) {
                    CommunityLocation communityLocationRsp = data.getParcelableExtra("community.location.object");
                    if (communityLocationRsp == null) {
                        return;
                    }
                    communityPageType = "map";
                    if (currentCommunityLocation == null) {
                        currentCommunityLocation = new CommunityLocation();
                    }
                    latitude = communityLocationRsp.getLatitude();
                    longitude = communityLocationRsp.getLongitude();
                    radius = communityLocationRsp.getRadius();
                    // Empty strings are stored as null in the kept location. For radius, "0" is
                    // also stored as null, while "10" is kept.
                    currentCommunityLocation.setLatitude(!TextUtils.isEmpty(communityLocationRsp.getLatitude()) ? communityLocationRsp.getLatitude() : null);
                    currentCommunityLocation.setLongitude(!TextUtils.isEmpty(communityLocationRsp.getLongitude()) ? communityLocationRsp.getLongitude() : null);
                    currentCommunityLocation.setName(Util.getLocationName(communityLocationRsp));
                    currentCommunityLocation.setId(!TextUtils.isEmpty(communityLocationRsp.getId()) ? communityLocationRsp.getId() : null);
                    currentCommunityLocation.setCommunityTypeId(!TextUtils.isEmpty(communityLocationRsp.getCommunityTypeId()) ? communityLocationRsp.getCommunityTypeId() : null);
                    currentCommunityLocation.setRadius(!TextUtils.isEmpty(communityLocationRsp.getRadius()) && !communityLocationRsp.getRadius().equals("0") ? communityLocationRsp.getRadius() : null);
                    // Runs the same order as the other location paths: name lookup, radius label,
                    // then the first feed batch.
                    updateLocationName(latitude, longitude);
                    updateLocationRadius();
                    loadInitialMainFeed();
                }
            }
        }
    }

    /**
     * Uses the base radius field. Example: "10" shows "10km", and an empty radius shows the "5 km"
     * default, which matches the "5" sent to the map when nothing was chosen.
     */
    private void updateLocationRadius() {
        if (!TextUtils.isEmpty(radius)) {
            txtDistanceFilterView.setText(radius + "km");
        } else {
            txtDistanceFilterView.setText("5 km");
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public Object getQuestionPostHeader() {
        return null;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getMainFeedUrl(String lastId) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        }
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.localfeed.example/pvrest-2/restapi/v3/vposts/nearbycommunity/batch/";
        return Util.buildUrl(mainFeedUrl, lastId, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String lastId) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            Toast.makeText(getActivity(), R.string.turn_on_gps, Toast.LENGTH_LONG).show();
            return null;
        }
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("latitude", latitude));
        mainFeedQParams.add(Util.getNameValuePair("longitude", longitude));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("ispulltorefresh", "true"));
        mainFeedUrl = "https://api.localfeed.example/pvrest-2/restapi/v3/vposts/nearbycommunity/batch/";
        return Util.buildUrl(mainFeedUrl, lastId, mainFeedQParams);
    }

    @Override
    public String getAlternatePeopleSliderUrl(String lastId) {
        alternatePeopleSliderUrl = "https://api.localfeed.example/pvrest-2/restapi/dimlabels/localprofiles/batch/";
        alternatePeopleSliderQParams = new ArrayList<>();
        alternatePeopleSliderQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        alternatePeopleSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternatePeopleSliderUrl, lastId, alternatePeopleSliderQParams);
    }

    @Override
    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isHidden()){
            unbindViews(false);
        }
    }

    @Override
    public void onDetach() {
        unbindViews(true);
        super.onDetach();
    }

    @Override
    public void onStop() {
        if(!isHidden()) {
            unbindViews(true);
        }
        super.onStop();
    }

    @Override
    public void noPostsAvailable() {
        if(TextUtils.isEmpty(latitude)) {
            noPostsData.setVisibility(View.GONE);
        } else {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_news_found);
        }
    }

    /**
     * Checks run in order: permission, then GPS, then detection. A missing permission is requested
     * with REQ_PERMISSION_LOCATION and continues in onRequestPermissionsResult. GPS off asks the
     * user to enable it with code 1113. The analytics event is logged on every branch.
     */
    public void getCurrentLocation() {
        if (Utils.checkLocPermission(getActivity())) {
            if (Util.checkIsGpsEnabled(getActivity())) {
                try {
                    detectCurrentLocation();
                } catch (Exception ex) {
                    if (loaderDialog != null){
                        loaderDialog.dismissLoader();
                    }
                }
            } else {
                Utils.enableGPS(getActivity(), 1113);
            }
        } else {
            Utils.reqLocPermission(getActivity(), REQ_PERMISSION_LOCATION);
        }
        AnalyticsHelper.getInstance().logEvent("trk_nearby_tab_get_location", null);
    }

    /**
     * Shows the loader only if it is not already up. The fragment is added as a listener before
     * the request, so the fix reaches onLocationChanged, which dismisses the loader.
     */
    public void detectCurrentLocation() {
        if (!loaderDialog.isShowing()) {
            loaderDialog.showLoading(getActivity());
        }
        LocationRefreshHandler locationRefreshHandler = LocationRefreshHandler.getInstance(getActivity());
        locationRefreshHandler.addListener(this);
        locationRefreshHandler.getCurrentLocation();
    }

    private void locationRationaleDialog() {
        // CustomPermissionsDialog is a framework DialogFragment, so it is shown through the
        // activity's framework fragment manager. It gets the settings request code.
        DialogFragment dialogFrag = new CustomPermissionsDialog(REQ_PERMISSION_SETTING_LOCATION);
        FragmentManager fm = getActivity().getFragmentManager();
        dialogFrag.setArguments(new Bundle());
        dialogFrag.show(fm, "Sample Fragment");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detectCurrentLocation();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                detectCurrentLocation();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                locationRationaleDialog();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                locationRationaleDialog();
            }
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }
}
