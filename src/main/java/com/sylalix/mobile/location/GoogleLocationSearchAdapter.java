/*
 * Backs the search results list, drawing each LocationsModel as a row with its alternate name and
 * a type caption. getView inflates a row only when no recycled view is supplied, and caches that
 * row's two text views in a LocationViewHolder stored as the view's tag. It then has the holder
 * fill the row for the current position.
 */
package com.sylalix.mobile.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class GoogleLocationSearchAdapter extends BaseAdapter {

    private Context context;
    private List<LocationsModel> strings;

    public GoogleLocationSearchAdapter(Context context, List<LocationsModel> nav_drawer_items) {
        this.context = context;
        this.strings = nav_drawer_items;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield zero rows.
        if (this.strings == null) {
            return 0;

        } else if (this.strings.size() == 0) {
            return 0;

        }
        return this.strings.size();
    }

    @Override
    public Object getItem(int index) {
        return this.strings.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the row id.
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {
        LocationViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.location_search_items,
                    null);

            holder = new LocationViewHolder(this.context, convertView, this.strings);
            convertView.setTag(holder);

        } else {
            holder = (LocationViewHolder) convertView.getTag();
        }

        // Any failure while filling the row, such as a non-numeric table id, is only logged, and
        // the row is returned partly filled.
        try {
            holder.setData(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches the row's text views and keeps the adapter's list so that items can be looked up by
     * position.
     */
    private static class LocationViewHolder {

        private Context holdercontext;
        private View view;
        private List<LocationsModel> string_array;

        TextView locationName;
        TextView locationType;


        public LocationViewHolder(Context context, View view, List<LocationsModel> datastring) {
            this.holdercontext = context;
            this.view = view;
            this.string_array = datastring;

            this.locationName = (TextView) view.findViewById(R.id.location_name);
            this.locationType = (TextView) this.view.findViewById(R.id.typemodel);

        }

        public void setData(int position) {

            // The font is picked per row from each item's language id.
            TypefaceUtils.setFontRegular(this.locationName, this.holdercontext, this.string_array.get(position).getLanguageId());
            TypefaceUtils.setFontRegular(this.locationType, this.holdercontext, this.string_array.get(position).getLanguageId());

            this.locationName.setText(this.string_array.get(position).getAltLocationName());

            // The table id arrives as a string; parsing throws on null or non-numeric text, which
            // getView catches.
            int tableId = Integer.parseInt(this.string_array.get(position).getTableId());

            // Mapping: 10 is district, 11 mandal, 12 city and 1 country; any other number falls
            // back to state, e.g. "5" shows as state.
            if (tableId == 10) {
                this.locationType.setText(R.string.district);
            } else if (tableId == 11) {
                this.locationType.setText(R.string.mandal);
            } else if(tableId == 12){
                this.locationType.setText(R.string.city);
            } else if(tableId == 1){
                this.locationType.setText(R.string.country);
            } else{
                this.locationType.setText(R.string.state);
            }

        }

    }

}
