/*
 * Adapts grouped location labels for an ExpandableListView: each group row shows a group label and
 * its expand arrow, and each child row shows one location. Tapping a child toggles that location
 * in selectedLocations, keyed by its id and community type id. Whenever the map is non-empty
 * afterwards, the adapter puts the map's values into the result intent under "locations", sets
 * RESULT_OK and finishes the hosting activity. Because the map starts empty, the first tap
 * normally returns just that one location.
 */
package com.sylalix.mobile.community.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.GroupLabelInfo;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReporterLocationsAdapter extends BaseExpandableListAdapter {

    /**
     * Must be an Activity, because child taps cast it in order to set the result and finish.
     */
    private Context activity;
    private List<GroupLabelInfo> locationLabels;
    /**
     * LinkedHashMap keeps insertion order, so the returned list lists locations in the order they
     * were tapped.
     */
    private Map<String, CommunityLabelInfo> selectedLocations = new LinkedHashMap<>();

    public ReporterLocationsAdapter(Context activity, List<GroupLabelInfo> locationLabels) {
        this.activity = activity;
        this.locationLabels = locationLabels;
    }

    @Override
    public int getGroupCount() {
        if (locationLabels != null && locationLabels.size() > 0) {
            return locationLabels.size();
        }
        return 0;
    }

    /**
     * Returns 0 for a missing group or a null or empty child list, so such groups render with no
     * children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (locationLabels != null && locationLabels.size() > 0 && locationLabels.get(groupPosition) != null
                && locationLabels.get(groupPosition).getChildCommunityLabelInfoList() != null
                && locationLabels.get(groupPosition).getChildCommunityLabelInfoList().size() > 0) {
            return locationLabels.get(groupPosition).getChildCommunityLabelInfoList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (locationLabels != null && locationLabels.size() > 0) {
            return locationLabels.get(groupPosition).getGroupCommunityLabelInfo();
        }
        return null;
    }

    /**
     * Returns null instead of throwing when the group, its child list or the child itself is
     * missing.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (locationLabels != null && locationLabels.size() > 0 && locationLabels.get(groupPosition) != null
                && locationLabels.get(groupPosition).getChildCommunityLabelInfoList() != null
                && locationLabels.get(groupPosition).getChildCommunityLabelInfoList().size() > 0
                && locationLabels.get(groupPosition).getChildCommunityLabelInfoList().get(childPosition) != null) {
            return locationLabels.get(groupPosition).getChildCommunityLabelInfoList().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups. With hasStableIds false, the list does not rely on ids to
     * track rows.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        // Rows are recycled: a new view stores its holder in the tag, and a reused view gets the
        // holder back from the tag.
        ParentViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.group_locations_layout, null);
            holder = new ParentViewHolder(activity, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }
        // The arrow points up when the group is expanded and down when it is collapsed. The dark
        // drawable is used in light mode (night mode 0) and the light drawable in any other mode.
        if (isExpanded) {

            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                holder.expandicon.setImageResource(R.drawable.ic_arrow_up_dark);
            } else {
                holder.expandicon.setImageResource(R.drawable.ic_arrow_up_light);
            }

        } else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                holder.expandicon.setImageResource(R.drawable.ic_arrow_down_dark);
            } else {
                holder.expandicon.setImageResource(R.drawable.ic_arrow_down_light);
            }

        }
        holder.setData(locationLabels.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.location_child_layout, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // This bypasses getChild's null checks and relies on the list calling it only for
        // positions below getChildrenCount.
        setChildData(holder, convertView, locationLabels.get(groupPosition).getChildCommunityLabelInfoList().get(childPosition));
        return convertView;
    }

    /**
     * An empty name explicitly sets blank text, so a recycled row does not keep the previous
     * location's name.
     */
    private void setChildData(ChildViewHolder holder, View convertView, final CommunityLabelInfo communityLabelInfo) {
        if(!TextUtils.isEmpty(communityLabelInfo.getName())) {
            holder.nameTxt.setText(communityLabelInfo.getName());
        } else {
            holder.nameTxt.setText("");
        }
        // A new listener is set on every bind and captures the current item, so a recycled row
        // never acts on the item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // For example, id 12 with type 5 gives the key "12,5". A second tap on the same
                // location removes that key.
                String locationKey = communityLabelInfo.getId() + "," + communityLabelInfo.getCommunityTypeId();
                if(selectedLocations.containsKey(locationKey)) {
                    selectedLocations.remove(locationKey);
                } else {
                    selectedLocations.put(locationKey, communityLabelInfo);
                }
                // When the tap removed the last selected entry, nothing is returned and the screen
                // stays open.
                if(selectedLocations != null && !CollectionUtils.isEmpty(selectedLocations.values())) {
                    intent.putParcelableArrayListExtra("locations", new ArrayList<CommunityLabelInfo>(selectedLocations.values()));
                    ((Activity) activity).setResult(Activity.RESULT_OK, intent);
                    ((Activity) activity).finish();
                }
            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ParentViewHolder extends RecyclerView.ViewHolder {
        private ImageView selectionImg;
        private TextView headerList;
        private ImageView expandicon;
        private View view;
        private Context activity;

        public ParentViewHolder(Context activity, View itemView) {
            super(itemView);
            view = itemView;
            this.activity = activity;
            selectionImg = itemView.findViewById(R.id.selection_img);
            headerList = (TextView) itemView.findViewById(R.id.name);
            expandicon = (ImageView) itemView.findViewById(R.id.expandicon);
            TypefaceUtils.setFontRegular(headerList, activity, null);

        }

        /**
         * Hides the expand arrow for groups that have no children.
         */
        public void setData(GroupLabelInfo groupLabelInfo) {
            if(groupLabelInfo.getGroupCommunityLabelInfo() != null &&
                    !TextUtils.isEmpty(groupLabelInfo.getGroupCommunityLabelInfo().getName())) {
                headerList.setText(groupLabelInfo.getGroupCommunityLabelInfo().getName());
            } else {
                headerList.setText("");
            }
            if(groupLabelInfo.getChildCommunityLabelInfoList() != null &&
                    groupLabelInfo.getChildCommunityLabelInfoList().size() > 0) {
                expandicon.setVisibility(View.VISIBLE);
            } else{
                expandicon.setVisibility(View.GONE);
            }
        }
    }

    private static class ChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView selectionImg;
        private TextView nameTxt;

        public ChildViewHolder(View itemView) {
            super(itemView);
            selectionImg = itemView.findViewById(R.id.selection_img);
            nameTxt = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * Returns the live map rather than a copy.
     */
    public Map<String, CommunityLabelInfo> getSelectedLocations() {
        return selectedLocations;
    }

    /**
     * Replaces the map that later taps read and modify. It must not be null, because taps call
     * containsKey on it.
     */
    public void setSelectedLocations(Map<String, CommunityLabelInfo> selectedLocations) {
        this.selectedLocations = selectedLocations;
    }
}
