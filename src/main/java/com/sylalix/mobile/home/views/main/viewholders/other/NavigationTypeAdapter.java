/*
 * Shows a list of navigation tiles, one per StaticRedirectionType, and opens the screen for the
 * tile's type when tapped: nearby, localtv, localCommunity or trending. The nearby tile needs a
 * place name. When no name is known, a tap checks location permission and GPS, shows the tile's
 * progress bar, records the holder in loadingHolder and registers the adapter with
 * LocationRefreshHandler. onLocationChanged hides that bar and reverse-geocodes the coordinates in
 * getAddress, which stores a short name in currentLocationName and rebinds the tile so the name
 * appears as its subtitle. A later tap on nearby opens NearbyTabActivity titled with that name.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.StaticRedirectionType;
import com.sylalix.mobile.home.activities.LocalTvActivity;
import com.sylalix.mobile.home.headernavigation.CommunityTabActivity;
import com.sylalix.mobile.home.headernavigation.NearbyTabActivity;
import com.sylalix.mobile.home.headernavigation.TrendingTabActivity;
import com.sylalix.mobile.location.LocationChangeListener;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own location listener, so location results land in the adapter's shared
 * currentLocationName and loadingHolder.
 */
public class NavigationTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LocationChangeListener {

    /**
     * Request code sent with the location permission request.
     */
    private static final int REQ_PERMISSION_CODE = 1112;
    private Activity activity;
    private List<StaticRedirectionType> staticRedirectionTypes;
    private String sourcePage;
    /**
     * The holder whose nearby tile was tapped. Location callbacks hide the progress bar on it.
     */
    private ViewHolder loadingHolder;
    /**
     * Asked for a background drawable on every bind.
     */
    private ColorCycleOne colorCycle = new ColorCycleOne();

    /**
     * Buffer for the full address text built in getAddress. It is reset on each lookup that
     * returns an address.
     */
    private StringBuilder selectedLocationName = new StringBuilder();
    /**
     * Short place name shown on the nearby tile and passed to NearbyTabActivity. It stays null
     * until a lookup succeeds.
     */
    private String currentLocationName;

    public NavigationTypeAdapter(Activity activity,
                                 List<StaticRedirectionType> staticRedirectionTypes,
                                 String sourcePage) {
        this.activity = activity;
        this.staticRedirectionTypes = staticRedirectionTypes;
        this.sourcePage = sourcePage  ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_type_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder)
            bind((ViewHolder) holder, staticRedirectionTypes, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return staticRedirectionTypes == null ? 0 : staticRedirectionTypes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void bind(ViewHolder holder, List<StaticRedirectionType> staticRedirectionTypes, int position) {
        final StaticRedirectionType redirectionType = staticRedirectionTypes.get(position);
        holder.title.setText(redirectionType.getTitle());
        // The subtitle is shown only when the item has a non-empty subtitle. For nearby, it shows
        // the detected place name, or "Location" before detection. For localCommunity, it shows
        // the item's own subtitle.
        if(null != redirectionType && !TextUtils.isEmpty(redirectionType.getSubTitle())) {
            holder.subTitle.setVisibility(View.VISIBLE);
            if (redirectionType.getType().equalsIgnoreCase("nearby")) {
                if(!TextUtils.isEmpty(currentLocationName))
                    holder.subTitle.setText(currentLocationName);
                else
                   holder.subTitle.setText("Location");
            } else  if (redirectionType.getType().equalsIgnoreCase("localCommunity")) {
                holder.subTitle.setText(redirectionType.getSubTitle());
            }
        } else {
            holder.subTitle.setVisibility(View.GONE);
        }
        holder.relativeLayoutBackground.setBackground(activity.getDrawable(colorCycle.getColor()));

        holder.relativeLayoutBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tiles without a type do nothing when tapped.
                if(null == redirectionType || TextUtils.isEmpty(redirectionType.getType()))
                    return;

                if(redirectionType.getType().equalsIgnoreCase("nearby")) {
                        // With a known place name the tap navigates at once. Otherwise it only
                        // starts detection, and the user taps again once the name appears.
                        if(!TextUtils.isEmpty(currentLocationName)) {
                            Intent intent = new Intent(activity, NearbyTabActivity.class);
                            intent.putExtra("key.title", currentLocationName);
                            intent.putExtra("origin_previous", sourcePage);
                            activity.startActivity(intent);
                        } else {
                            // A missing permission triggers a permission request, and GPS being
                            // off triggers Utils.enableGPS with request code 1113. Neither case
                            // starts detection on this tap.
                            if (Utils.checkLocPermission(activity)) {
                                // check if GPS is enabled
                                if (Util.checkIsGpsEnabled(activity)) {
                                    try {
                                        holder.progressBar.setVisibility(View.VISIBLE);
                                        // Stored so onLocationChanged can hide this tile's
                                        // progress bar. A later detection tap replaces it.
                                        loadingHolder = holder;
                                        // The catch below only handles exceptions thrown while
                                        // registering and requesting.
                                        detectCurrentLocation(position);
                                    } catch (Exception e) {
                                        holder.progressBar.setVisibility(View.GONE);
                                    }
                                } else {
                                    Utils.enableGPS(activity, 1113);
                                }
                            } else {
                                Utils.reqLocPermission(activity, REQ_PERMISSION_CODE);
                            }
                        }
                } else if(redirectionType.getType().equalsIgnoreCase("localtv")) {
                    Intent intent = new Intent(activity, LocalTvActivity.class);
                    intent.putExtra("origin_previous", sourcePage);
                    activity.startActivity(intent);
                } else if(redirectionType.getType().equalsIgnoreCase("localCommunity")) {
                    Intent intent = new Intent(activity, CommunityTabActivity.class);
                    intent.putExtra("origin_previous", sourcePage);
                    intent.putExtra("key.title", "Community");
                    activity.startActivity(intent);
                } else if(redirectionType.getType().equalsIgnoreCase("trending")) {
                    Intent intent = new Intent(activity, TrendingTabActivity.class);
                    intent.putExtra("origin_previous", sourcePage);
                    intent.putExtra("key.title", "Trending");
                    activity.startActivity(intent);
                }

            }
        });
    }

    /**
     * Registers this adapter as a listener and tags the request with the tile position. That
     * position comes back in onLocationChanged so the same item is refreshed.
     */
    private void detectCurrentLocation(int position) {
        LocationRefreshHandler refreshHandler = LocationRefreshHandler.getInstance(activity);
        refreshHandler.addListener(this);
        refreshHandler.setPosition(position);
        refreshHandler.getCurrentLocation();
    }

    private void getAddress(double latitude, double longitude, int position) {

        // intValue truncates toward zero, so any pair with both values strictly between -1 and 1
        // returns early. For example, 0.4 and -0.7 both truncate to 0. The exact-zero test is
        // covered by the same range.
        if ((Double.valueOf(latitude).intValue() == 0 && Double.valueOf(longitude).intValue() == 0)
                || (latitude == 0 && longitude == 0)) {
            return;
        }
        Geocoder geocoder = new Geocoder(activity, Locale.US);
        try {
            // getFromLocation throws IOException when the service fails. That is printed below and
            // leaves currentLocationName unchanged.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                // Clears the buffer from the previous lookup before appending.
                selectedLocationName.setLength(0);
                selectedLocationName.trimToSize();
                Address address = addresses.get(0);
                if (address != null) {
                    // Each part is skipped when it is empty or the literal text "null".
                    // Sub-locality A, locality B and admin area C build "A, B, C, " with a
                    // trailing separator.
                    if (!TextUtils.isEmpty(address.getSubLocality())
                            && !(address.getSubLocality().equalsIgnoreCase("null")))
                        selectedLocationName.append(address.getSubLocality() + ", ");

                    if (!TextUtils.isEmpty(address.getLocality())
                            && !address.getLocality()
                            .equalsIgnoreCase("null"))
                        selectedLocationName.append(address.getLocality() + ", ");

                    if (!TextUtils.isEmpty(address.getAdminArea())
                            && !address.getAdminArea()
                            .equalsIgnoreCase("null"))
                        selectedLocationName.append(address.getAdminArea() + ", ");

                    // Only when none of the three parts exists does the text fall back to "Unknown
                    // location" plus the first two address lines with their digits removed.
                    if (TextUtils.isEmpty(selectedLocationName.toString())) {
                        selectedLocationName.append("Unknown location, ");
                        if (!TextUtils.isEmpty(address.getAddressLine(0)) && !address.getAddressLine(
                                0)
                                .equalsIgnoreCase("null")) {
                            selectedLocationName.append(address.getAddressLine(0)
                                    .replaceAll("[0-9]", "") + ", ");
                        }
                        if (!TextUtils.isEmpty(address.getAddressLine(1)) && !address.getAddressLine(
                                1)
                                .equalsIgnoreCase("null")) {
                            selectedLocationName.append(address.getAddressLine(1)
                                    .replaceAll("[0-9]", "") + ", ");
                        }
                    }
                    // The short name is computed separately from the buffer, from the most
                    // specific available part.
                    String currentLocationName = getCurrentLocationName(address);
                    // getCurrentLocationName never returns empty text, so every lookup that
                    // reaches this point replaces the stored name.
                    if(!TextUtils.isEmpty(currentLocationName))
                        this.currentLocationName = currentLocationName;
                    // Rebinds only the tapped tile, so its subtitle picks up the new name.
                    notifyItemChanged(position);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the first of sub-locality, locality and admin area that is non-empty and not the
     * text "null", and otherwise "Unknown location". For example, no sub-locality with locality B
     * gives B.
     */
    private String getCurrentLocationName(Address address) {
        String locationName;

        if (!TextUtils.isEmpty(address.getSubLocality())
                && !(address.getSubLocality().equalsIgnoreCase("null")))
            locationName = address.getSubLocality();
        else if (!TextUtils.isEmpty(address.getLocality())
                && !address.getLocality()
                .equalsIgnoreCase("null"))
            locationName = address.getLocality();
        else if (!TextUtils.isEmpty(address.getAdminArea())
                && !address.getAdminArea()
                .equalsIgnoreCase("null"))
            locationName = address.getAdminArea();
        else
            locationName = "Unknown location";

        return locationName;
    }

    @Override
    public void onLocationChanged(double lat, double lon, int position) {
        // The progress bar hidden is the one on the holder recorded by the last detection tap.
        loadingHolder.progressBar.setVisibility(View.GONE);
        // An exact 0 in either coordinate finishes the hosting activity and keeps this listener
        // registered. Otherwise the coordinates are geocoded and the listener is removed.
        if (lat == 0 || lon == 0) {
            activity.finish();
        } else {
            getAddress(lat, lon, position);
            LocationRefreshHandler.getInstance(activity).removeListener(this);
        }
    }

    /**
     * Looks up the tile's views by id once at creation, so bind reuses them without repeated
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayoutBackground;
        private TextView title;
        private ImageView logoView, overlayImageView;
        private TextView subTitle;
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayoutBackground = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutBackground);
            title = (TextView) itemView.findViewById(R.id.title);
            subTitle = (TextView) itemView.findViewById(R.id.sub_title);
            logoView = (ImageView) itemView.findViewById(R.id.logo_image_view);
            overlayImageView = (ImageView) itemView.findViewById(R.id.imageView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.feed_progressbar);
        }
    }
}
