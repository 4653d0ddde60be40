/*
 * Adapts a list of Role entries to ListView rows showing each role's name, with the
 * rolesearch_item layout and tag-based view reuse. The list is held by reference, so the caller's
 * changes show after a notify, and a null list counts as empty.
 */
package com.sylalix.mobile.profile.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylalix.mobile.R;

import java.util.List;

/**
 * Shows role names in a ListView. It keeps the caller's list by reference, so the caller
 * mutates that list and then calls notifyDataSetChanged.
 */
public class RoleSearchAdapter extends BaseAdapter {

    private List<Role> roles;
    private Context context;

    public RoleSearchAdapter(Context context, List<Role> roles) {
        this.context = context;
        this.roles = roles;
    }

    @Override
    public int getCount() {
        return roles == null ? 0 : roles.size();
    }

    @Override
    public Object getItem(int position) {
        return roles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions and shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView name;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rolesearch_item, null);
            name = (TextView) convertView.findViewById(R.id.role_name);
            // Caching the TextView as the tag lets recycled rows be refilled without another
            // findViewById.
            convertView.setTag(name);
        } else {
            name = (TextView) convertView.getTag();
        }
        name.setText(roles.get(position).getName());
        return convertView;
    }
}
