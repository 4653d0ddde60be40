/*
 * Binds a list of UpcomingP items to ListView rows using the platform's two-line item layout.
 * Recycled row views are reused. The list reference is stored, not copied, so edits to it show
 * once the adapter is notified.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylalix.mobile.utils.Utils;

import java.util.List;

/**
 * One row per upcoming series: its name, and its start and end dates.
 */
public class UpcomingAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<UpcomingP> upcomingPList;

    /**
     * Package-private, so only classes in this package can build the adapter.
     */
    UpcomingAdapter(Activity activity, List<UpcomingP> upcomingPList) {
        this.activity = activity;
        this.upcomingPList = upcomingPList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are never called with it.
        return upcomingPList == null ? 0 : upcomingPList.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return upcomingPList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled view. attachToRoot is false because the
            // ListView adds the row itself.
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // The cast requires every list element to be an UpcomingP.
        UpcomingP upcomingP = (UpcomingP) getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(upcomingP.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(
                Utils.getDateType(upcomingP.getStartDt()) + " - " + Utils.getDateType(upcomingP.getEndDt()));
        return convertView;
    }
}
