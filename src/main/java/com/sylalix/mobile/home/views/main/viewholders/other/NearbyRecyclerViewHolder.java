/*
 * Builds a feed row for nearby posts: it supplies the request URL and query parameters to its
 * parent holder and reacts to that parent's response callbacks by hiding the spinner. The refresh
 * icon runs a permission check, then a GPS check, and only then asks the shared
 * LocationRefreshHandler for a fresh location, passing it the row position and the listener given
 * at construction. The query coordinates come from the last known location, or else from the saved
 * community location.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.location.LocationChangeListener;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.timeline.NearbyCommunityActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class NearbyRecyclerViewHolder extends DefaultRecyclerViewHolder {

    /**
     * Request code handed to Utils.reqLocPermission when location permission is missing; the GPS
     * prompt in bind uses 1113 instead.
     */
    private static final int REQ_PERMISSION_CODE = 1112;
    @BindView(R.id.icon_loc_update)
    ImageView iconLocationUpdate;
    @BindView(R.id.feed_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.read_more)
    RelativeLayout readMore;
    /**
     * Supplied by whoever creates the holder and registered on LocationRefreshHandler each time
     * the refresh icon is tapped.
     */
    LocationChangeListener locationChangeListener;

    public NearbyRecyclerViewHolder(Activity activity, View itemView, OnNewsItemClickListener onNewsItemClickListener, String pageName, String trackingName, LocationChangeListener locationChangeListener) {
        super(activity, itemView, onNewsItemClickListener, pageName, trackingName);
        this.locationChangeListener = locationChangeListener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final int position, int viewType) {
        super.bind(position, viewType);
        // Reset on every bind so a recycled holder doesn't keep showing a spinner from an earlier
        // request.
        progressBar.setVisibility(View.GONE);
        iconLocationUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check gates the next: without permission only the permission request is
                // made, and without GPS only the enable prompt is shown.
                if (Utils.checkLocPermission(activity)) {
                    if (Util.checkIsGpsEnabled(activity)) {
                        try {
                            progressBar.setVisibility(View.VISIBLE);
                            LocationRefreshHandler refreshHandler = LocationRefreshHandler.getInstance(activity);
                            refreshHandler.addListener(locationChangeListener);
                            // The row position is stored on the handler before getCurrentLocation
                            // starts the lookup.
                            refreshHandler.setPosition(position);
                            refreshHandler.getCurrentLocation();
                        } catch (Exception e) {
                            // Hides the spinner again so it is not left showing after the request
                            // failed to start.
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        Utils.enableGPS(activity, 1113);
                    }
                } else {
                    Utils.reqLocPermission(activity, REQ_PERMISSION_CODE);
                }
            }
        });
    }

    @Override
    public List<NameValuePair> getParams() {
        // Fixed fields first; latitude and longitude are added only when a full pair is found
        // below.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(Util.getNameValuePair("etag", "0"));
        params.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        params.add(Util.getNameValuePair("pagename", pageName));
        params.add(Util.getNameValuePair("limit", "5"));

        String latitude = null;
        String longitude = null;
        LocationResults locationResults = LocationResults.getInstance();
        if (!TextUtils.isEmpty(locationResults.getLatitude())) {
            latitude = locationResults.getLatitude();
            longitude = locationResults.getLongitude();
        } if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            CommunityLocation location = UserSharedPref.getInstance().getCommunityLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            params.add(Util.getNameValuePair("latitude", latitude));
            params.add(Util.getNameValuePair("longitude", longitude));
            return params;
        }
        // Returns null instead of a list when neither source gives both coordinates.
        return null;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/pvrest-2/restapi/vposts/nearby/batch/";
    }

    @Override
    public void navigate() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(pageName), bundle);
        Intent intent = new Intent(activity, NearbyCommunityActivity.class);
        intent.putExtra("origin_previous", pageName);
        activity.startActivity(intent);
        // The open and close animations are skipped on notch devices.
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int position) {
        super.onErrorResponse(error, position);
        // Both callbacks hide the spinner shown by the refresh tap. Only a successful response
        // also reveals the read-more link.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int requestId) {
        super.onResponse(response, requestId);
        progressBar.setVisibility(View.GONE);
        readMore.setVisibility(View.VISIBLE);
    }

    public void onViewDetachedFromWindow() {
        // Clears Glide's in-memory cache for the whole app, not just this row's images.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }
}
