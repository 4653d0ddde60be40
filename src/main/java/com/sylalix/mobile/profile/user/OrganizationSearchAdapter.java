/*
 * Shows organization names in a ListView, one text row for each entry of the list it was given. It
 * keeps a reference to that list rather than a copy, so OrgSearchActivity can change the list in
 * place and call notifyDataSetChanged to refresh. Rows are reused through a view holder stored in
 * each row's tag.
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

public class OrganizationSearchAdapter extends BaseAdapter {

    private List<Organization> organization;
    private Context context;

    public OrganizationSearchAdapter(Context context, List<Organization> organization) {
        this.context = context;
        this.organization = organization;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return organization == null ? 0 : organization.size();
    }

    @Override
    public Object getItem(int position) {
        return organization.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when filtering moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RoleViewHolder roleViewHolder = null;

        // Only a new row is inflated and given a holder; a recycled row already carries its holder
        // in its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.orgsearch_item, null);

            roleViewHolder = new RoleViewHolder(convertView);
            convertView.setTag(roleViewHolder);
        } else {
            roleViewHolder = (RoleViewHolder) convertView.getTag();
        }
        roleViewHolder.roleName.setText(organization.get(position).getName());

        return convertView;
    }

    /**
     * Caches the name TextView so that findViewById runs once per row view.
     */
    private static class RoleViewHolder {
        TextView roleName;
        private View view;

        public RoleViewHolder(View view) {
            this.view = view;
            roleName = (TextView) view.findViewById(R.id.role_name);
        }
    }

}
