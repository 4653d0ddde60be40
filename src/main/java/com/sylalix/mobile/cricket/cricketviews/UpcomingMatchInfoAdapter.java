/*
 * Binds each Series in the given list to one row of listitem_upcomingmatch_info. A row shows
 * "alias1 vs alias2", the series name, both team logos loaded by the image loader with the shared
 * display options, the venue, and the start time formatted through Utils.getDateType. Rows are
 * recycled, and a ViewHolder kept in each row's tag caches its child views.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.cricketbean.Series;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class UpcomingMatchInfoAdapter extends BaseAdapter {
    private ImageLoader imageLoader;
    private Activity activity;
    private List<Series> series;

    /**
     * Stores the caller's list itself rather than a copy; getCount and getItem read it on every
     * call.
     */
    UpcomingMatchInfoAdapter(Activity activity, List<Series> series) {
        this.activity = activity;
        this.series = series;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return series.size();
    }

    @Override
    public Object getItem(int position) {
        return series.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must go by position, as the activity's click listener
        // does.
        return 0;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvVenue;
        TextView tvNameGroup;
        ImageView tvTeamFirst;
        ImageView tvTeamSecond;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A row is inflated and its views looked up only when there is nothing to recycle; a
        // recycled row brings its ViewHolder back from the tag.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_upcomingmatch_info,
                    null);
            mViewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            mViewHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            mViewHolder.tvVenue = (TextView) convertView.findViewById(R.id.tvVenue);
            mViewHolder.tvNameGroup = (TextView) convertView.findViewById(R.id.tvNameGroup);
            mViewHolder.tvTeamFirst = (ImageView) convertView.findViewById(R.id.tvteamFirstImage);
            mViewHolder.tvTeamSecond = (ImageView) convertView.findViewById(R.id.tvteamSecondImage);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Series item = (Series) getItem(position);
        String team1Image = item.getTeam1ImageUrl();
        String team2Image = item.getTeam2ImageUrl();
        String team1Name = item.getTeam1Alias();
        String team2Name = item.getTeam2Alias();
        String venue = item.getVenue();
        String startdate = item.getStartTs();
        String namegroup = item.getName();

        mViewHolder.tvName.setText(team1Name + " vs " + team2Name);

        mViewHolder.tvNameGroup.setText(namegroup);
        // Logos are requested on every bind, so a recycled row gets the images for its new
        // position.
        imageLoader.displayImage(team1Image, mViewHolder.tvTeamFirst, Util.getImageDisplayOptions());
        imageLoader.displayImage(team2Image, mViewHolder.tvTeamSecond, Util.getImageDisplayOptions());

        mViewHolder.tvVenue.setText(venue);
        mViewHolder.tvDate.setText(Utils.getDateType(startdate));
        // Fonts are applied on every bind, including on recycled rows that already have them.
        AppContext.getInstance().setExtraBoldFont(mViewHolder.tvName);
        AppContext.getInstance().setSemiBoldFont( mViewHolder.tvNameGroup);
        AppContext.getInstance().setRegularFont(mViewHolder.tvVenue);
        AppContext.getInstance().setRegularFont(mViewHolder.tvDate);
        return convertView;
    }
}
