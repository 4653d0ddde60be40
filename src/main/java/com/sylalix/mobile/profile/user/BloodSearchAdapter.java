/*
 * Adapts a list of labels to ListView rows, each showing the label text. The list is kept by
 * reference rather than copied, so a caller that edits that same list and calls
 * notifyDataSetChanged sees the change. Rows are recycled through a ViewHolder stored in each
 * row's tag.
 */
package com.sylalix.mobile.profile.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;

import java.util.List;

public class BloodSearchAdapter extends BaseAdapter {

    private Context context;

    private List<CommunityIssuesLabelInfo> communityIssuesLabelInfos;

    public BloodSearchAdapter(Context context, List<CommunityIssuesLabelInfo> communityIssuesLabelInfos) {
        this.context = context;

        this.communityIssuesLabelInfos = communityIssuesLabelInfos;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView never calls getItem or getView for it.
        if (communityIssuesLabelInfos == null) {
            return 0;
        }
        return communityIssuesLabelInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return communityIssuesLabelInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after filtering the same label can have a different id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and given a ViewHolder only when no recycled view is offered;
        // recycled rows reuse the holder from their tag and skip findViewById.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.rolesearch_item, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommunityIssuesLabelInfo permalinkData =
               communityIssuesLabelInfos.get(position);

        // Null or empty labels set "" so a recycled row does not keep the previous label's text.
        if (!TextUtils.isEmpty(permalinkData.getLabel())) {
            holder.roleName.setText(permalinkData.getLabel());
        } else {
            holder.roleName.setText("");
        }

        return convertView;
    }

    private static class ViewHolder {

        TextView roleName;
        private View view;

        public ViewHolder(View singleView) {
            this.view = singleView;
            roleName = (TextView) singleView.findViewById(R.id.role_name);
        }
    }
}
