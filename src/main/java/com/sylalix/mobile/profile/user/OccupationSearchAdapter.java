/*
 * Adapts a list of Function entries to ListView rows that show each entry's name, reusing row
 * views through a view-holder tag. The list is held by reference, so the count and rows follow
 * whatever the caller puts in it, and a null list counts as empty.
 */
package com.sylalix.mobile.profile.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.member.Function;

import java.util.List;

/**
 * Shows occupation names in a ListView. It keeps the caller's list by reference, so the caller
 * mutates that list and then calls notifyDataSetChanged.
 */
public class OccupationSearchAdapter extends BaseAdapter {

    private List<Function> functions;
    private Context context;

    public OccupationSearchAdapter(Context context, List<Function> functions) {
        this.context = context;
        this.functions = functions;
    }

    @Override
    public int getCount() {
        return functions == null ? 0 : functions.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be below getCount.
        return functions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id moves to another entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rolesearch_item, null);
            name = (TextView) convertView.findViewById(R.id.role_name);
            // The tag caches the name TextView so that recycled rows skip findViewById.
            convertView.setTag(name);
        } else {
            name = (TextView) convertView.getTag();
        }
        name.setText(functions.get(position).getName());
        return convertView;
    }
}
