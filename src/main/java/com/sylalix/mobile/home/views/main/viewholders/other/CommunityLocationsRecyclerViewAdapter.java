/*
 * Lists location items in a RecyclerView; each row shows a name, either an image or a coloured
 * one-letter badge, and a distance in km when both the user's and the item's coordinates are
 * known. onBindViewHolder fills the row, installs a click handler that navigates to the item's
 * activity, and then calls displayDirections. displayDirections starts a DistanceTask and stores
 * it on the holder; the task computes the distance off the main thread and writes the subtitle in
 * onPostExecute. Holder and task share the subtitle view and the holder's distanceTask field,
 * which is how a recycled row cancels work started for its previous item.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class CommunityLocationsRecyclerViewAdapter extends RecyclerView.Adapter<CommunityLocationsRecyclerViewAdapter.ViewHolder> {

    private Activity activity;
    private String pageName;
    private List<ExploreItem> exploreTopicsList;
    private String locationDistance;
    /**
     * Supplies background drawables for rows without an image; one instance serves every row of
     * this adapter.
     */
    private ColorCycle colorCycle = new ColorCycle();

    public CommunityLocationsRecyclerViewAdapter(Activity activity, List<ExploreItem> exploreTopicsList, String pageName) {
        this.activity = activity;
        this.exploreTopicsList = exploreTopicsList;
        this.pageName = pageName;
    }

    /**
     * Runs on every bind. The subtitle is hidden first and shown again only by a task that
     * finishes with a non-zero distance, so rows without usable coordinates stay blank.
     */
    public void displayDirections(ViewHolder holder, ExploreItem exploreItem) {
        CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();

        String sLatitude = communityLocation.getLatitude();
        String sLongitude = communityLocation.getLongitude();

        // Holders are recycled, so the previous task is cancelled first. AsyncTask does not call
        // onPostExecute for a cancelled task, which keeps the old item's distance off the new row.
        // cancel(false) lets a running computation finish, but its result is dropped.
        if (holder.distanceTask != null) {
            holder.distanceTask.cancel(false);
            holder.distanceTask = null;
        }
        if (holder.locationSubTextView != null) {
            holder.locationSubTextView.setVisibility(View.GONE);
        }

        // A missing or "0" user latitude means there is no known location, and no distance is
        // computed. The user's longitude is not checked here.
        if(TextUtils.isEmpty(sLatitude) || "0".equals(sLatitude)) {
            return;
        }

        double postLatitude = 0;
        if (!TextUtils.isEmpty(exploreItem.getLatitude())) {
            postLatitude = Double.parseDouble(exploreItem.getLatitude());
        }
        double postLongitude = 0;
        if (!TextUtils.isEmpty(exploreItem.getLongitude())) {
            postLongitude = Double.parseDouble(exploreItem.getLongitude());
        }
        // A zero item coordinate counts as missing, and an empty string leaves it at 0. Example:
        // latitude "12.9" with an empty longitude gives postLongitude 0, so the row shows no
        // distance.
        if (postLatitude == 0 || postLongitude == 0) {
            return;
        }
        Params params = new Params(Double.parseDouble(sLatitude), Double.parseDouble(sLongitude),
                postLatitude, postLongitude);
        DistanceTask task = new DistanceTask(holder);
        holder.distanceTask = task;
        task.execute(params);


    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if(!CollectionUtils.isEmpty(exploreTopicsList)) {
            return exploreTopicsList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ExploreItem exploreItem = exploreTopicsList.get(position);

        // altName wins over name. If both are empty, the label is cleared.
        if(!TextUtils.isEmpty(exploreItem.getAltName())) {
            holder.locationTextView.setText(exploreItem.getAltName());
        } else if(!TextUtils.isEmpty(exploreItem.getName())) {
            holder.locationTextView.setText(exploreItem.getName());
        } else {
            holder.locationTextView.setText("");
        }
        // Without an image URL the row shows a badge instead. Its background is the next drawable
        // from colorCycle, and its text is the first character of name (not altName) in upper
        // case, e.g. "delhi" gives "D". An empty name gives an empty badge.
        if(TextUtils.isEmpty(exploreItem.getImageUrl())) {
            holder.labelTextView.setBackground(activity.getDrawable(colorCycle.getColor()));
            holder.imageView.setVisibility(View.GONE);
            holder.labelTextView.setVisibility(View.VISIBLE);
            holder.labelTextView.setText(!TextUtils.isEmpty(exploreItem.getName()) ? String.valueOf(exploreItem.getName().charAt(0)).toUpperCase() : "");
        } else{
            holder.imageView.setVisibility(View.VISIBLE);
            holder.labelTextView.setVisibility(View.GONE);
            if(Utils.isValidContextForGlide(activity)) {
                Glide.with(activity).load(exploreItem.getImageUrl()).placeholder(R.drawable.placeholder_community_cards).error(R.drawable.placeholder_community_cards).into(holder.imageView);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Items without a target activity do nothing on tap. With no network a toast is
                // shown instead of navigating.
                if(exploreItem == null || TextUtils.isEmpty(exploreItem.getActivity())) {
                    return;
                }
                boolean isValidNetwork = Util.isConnectedToNetwork(activity);
                if(isValidNetwork) {
                    // The title passed on follows the same altName-then-name rule as the label,
                    // and the source is fixed as "explore".
                    String exploreTopicName = exploreItem.getAltName();
                    if(TextUtils.isEmpty(exploreTopicName)) {
                        exploreTopicName = exploreItem.getName();
                    }
                    new Navigator(activity, exploreItem.getActivity(), exploreTopicName, exploreItem.getActivityParams(),
                            exploreItem.getWebUrl(), exploreItem.getActivityAPIUrl(),
                            exploreItem.getActivityAPIParams(), pageName,exploreItem.getBackgroundImageUrl(),
                            exploreItem.getImageUrl(),"explore",null,pageName).navigate();
                } else {
                    Util.displayNoNetworkToast(activity);
                }
            }
        });
        displayDirections(holder, exploreItem);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.communities_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private NewCircularImageView imageView;
        private TextView labelTextView, locationTextView, locationSubTextView;
        /**
         * The task started for this holder's current item, or null. displayDirections cancels and
         * replaces it on each bind.
         */
        private DistanceTask distanceTask;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.communities_imageView);
            locationTextView = view.findViewById(R.id.communities_name);
            // The subtitle view is null-checked everywhere it is used, so the layout may leave it
            // out.
            locationSubTextView = view.findViewById(R.id.communities_location);
            labelTextView = view.findViewById(R.id.label_txt);
        }
    }
    /**
     * Carries the two coordinate pairs into the background task and brings the computed distance
     * back in the same object.
     */
    class Params {
        double currentLat = 0;
        double currentLong = 0;
        double postLat = 0;
        double postLong = 0;
        double distance = 0;

        public Params(double currentLat, double currentLong, double postLat, double postLong) {
            this.currentLat = currentLat;
            this.currentLong = currentLong;
            this.postLat = postLat;
            this.postLong = postLong;
        }

        public double getDistance() {
            return distance;
        }

        public double getPostLat() {
            return postLat;
        }

        public double getPostLong() {
            return postLong;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setPostLat(double postLat) {
            this.postLat = postLat;
        }

        public void setPostLong(double postLong) {
            this.postLong = postLong;
        }
    }

    private class DistanceTask extends AsyncTask<Params, Void, Params> {

        private ViewHolder holder;

        public DistanceTask(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        protected Params doInBackground(Params... params) {
            Params paramList = params[0];
            // Runs off the main thread. Util.getDistance receives the user's latitude and
            // longitude first, then the item's.
            double dist = Util.getDistance(paramList.currentLat, paramList.currentLong,
                    paramList.postLat, paramList.postLong);
            paramList.setDistance(dist);
            return paramList;
        }

        @Override
        protected void onPostExecute(Params paramList) {
            // The distance is rounded to one decimal with US symbols, so the separator is always a
            // dot and parseDouble can read the string back. Example: 12.34 formats as "12.3" and
            // shows "12.3 km", while 0.04 formats as "0.0" and keeps the subtitle hidden. Any
            // exception here is caught and leaves the subtitle as it was.
            try {
                Double distance = paramList.getDistance();
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat decimalFormat = new DecimalFormat("####0.0", symbols);
                String val = decimalFormat.format(distance);
                Double downDistance = Double.parseDouble(val);
                if (downDistance != 0 && downDistance != 0.0) {
                    if (holder.locationSubTextView != null) {
                        holder.locationSubTextView.setText(String.format(Locale.US, "%.1f",downDistance) + " km");
                        holder.locationSubTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (holder.locationSubTextView != null)
                        holder.locationSubTextView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }
}
