/*
 * Adapts a list of RecentLocations groups for an expandable list: each group row shows the group
 * name and an expand arrow, and each child row shows one recent community entry. Child rows keep a
 * ChildViewHolder in the view tag so recycled views skip the view lookups. Tapping a child builds
 * a CommunityLocation from its entry, puts it into the host activity's own intent as the
 * "location" extra, returns it with RESULT_OK and finishes the activity. The arrow image depends
 * on the expanded state and the night-mode setting.
 */
package com.sylalix.mobile.personal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.RecentCommunityModel;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class RecentLocationsListAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    private List<RecentLocations> recentLocationsSubEditionList;

    public RecentLocationsListAdapter(Activity activity, List<RecentLocations> recentLocationsSubEditionList) {
        super();
        this.activity = activity;
        this.recentLocationsSubEditionList = recentLocationsSubEditionList;
    }

    public Object getChild(int groupPosition, int childPosition) {
        // A null child list would throw here. getChildrenCount reports 0 for that case, so the
        // list view does not ask for those children.
        return recentLocationsSubEditionList.get(groupPosition).getRecentLocationsModelDetailed().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and are unique only within a group, which is why hasStableIds
        // returns false.
        return childPosition;
    }

    @SuppressLint("WrongConstant")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final RecentCommunityModel.RecentCommunityList recentLocationsModel = (RecentCommunityModel.RecentCommunityList) getChild(groupPosition, childPosition);
        ChildViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout parameters on the XML root are not applied.
            convertView = vi.inflate(R.layout.community_sub_location_item, null);
            viewHolder = new ChildViewHolder(convertView, activity);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // An exception while binding is printed, and the row is still returned with whatever it
        // showed before.
        try {
            viewHolder.setData(recentLocationsSubEditionList.get(groupPosition).getRecentLocationsModelDetailed().get(childPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        int size;
        List<RecentCommunityModel.RecentCommunityList> list = recentLocationsSubEditionList.get(groupPosition).getRecentLocationsModelDetailed();
        if (list != null && list.size() != 0) {
            size = list.size();
        } else {
            size = 0;
        }
        return size;
    }

    public Object getGroup(int groupPosition) {
        return recentLocationsSubEditionList.get(groupPosition).getRecentLocationsModelDetailed();
    }

    public int getGroupCount() {
        // A null group list yields zero groups rather than an exception.
        return recentLocationsSubEditionList != null ? recentLocationsSubEditionList.size() : 0;
    }

    @SuppressLint("WrongConstant")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.recentlocations_list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView expandicon = (ImageView) convertView.findViewById(R.id.expandicon);
        String name = recentLocationsSubEditionList.get(groupPosition).getRecentLocationName();
        // A missing name is set to "" explicitly, so a recycled header does not keep another
        // group's name.
        if (!TextUtils.isEmpty(name)) {
            lblListHeader.setText(name);
        } else {
            lblListHeader.setText("");
        }

        List<RecentCommunityModel.RecentCommunityList> recentLocationsModelList = recentLocationsSubEditionList.get(groupPosition).getRecentLocationsModelDetailed();
        // The arrow is hidden for groups with a null or empty child list.
        if (recentLocationsModelList != null && recentLocationsModelList.size() > 0) {
            expandicon.setVisibility(View.VISIBLE);
        } else {
            expandicon.setVisibility(View.GONE);
        }

        // Four drawables: the up arrow when expanded and the down arrow when collapsed, in the
        // dark variant when night mode is 0 and the light variant otherwise.
        if (isExpanded) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0){
                expandicon.setImageResource(R.drawable.ic_arrow_up_dark);
            }else {
                expandicon.setImageResource(R.drawable.ic_arrow_up_light);
            }
        } else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0){
                expandicon.setImageResource(R.drawable.ic_arrow_down_dark);
            }else {
                expandicon.setImageResource(R.drawable.ic_arrow_down_light);
            }
        }
        return convertView;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold itemView and the three text views. The adapter
     * stores it in the view tag instead of using a RecyclerView.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView labelText;
        private TextView subTitle;
        public ChildViewHolder(View itemView, Context context){
            super(itemView);

            title = (TextView)itemView.findViewById(R.id.title);
            labelText = (TextView)itemView.findViewById(R.id.label_txt);
            subTitle = (TextView)itemView.findViewById(R.id.subtitle);

        }

        public void setData(final RecentCommunityModel.RecentCommunityList recentLocationsModel){
            // A null entry returns before anything is bound, so a recycled row keeps its previous
            // text and click listener.
            if(recentLocationsModel==null){
                return;
            }

            if(!TextUtils.isEmpty(recentLocationsModel.getName())){
                title.setText(recentLocationsModel.getName());
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, so a recycled row's tap uses the current
            // entry. A null radius on the entry falls back to Util.getDefaultRadius().
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CommunityLocation locationData = new CommunityLocation();
                    locationData.setName(recentLocationsModel==null?null:recentLocationsModel.getName());
                    locationData.setCommunityTypeId(recentLocationsModel==null?null:recentLocationsModel.getCommunityTypeId());
                    locationData.setId(recentLocationsModel==null?null:recentLocationsModel.getId());
                    locationData.setLatitude(recentLocationsModel==null?null:recentLocationsModel.getLatitude());
                    locationData.setLongitude(recentLocationsModel==null?null:recentLocationsModel.getLongitude());
                    locationData.setRadius(recentLocationsModel==null||recentLocationsModel.getRadius()==null?Util.getDefaultRadius():recentLocationsModel.getRadius());
                    // The result travels in the activity's own launch intent. If that intent is
                    // null, the tap does nothing and the activity stays open.
                    if (activity.getIntent() != null) {
                        activity.getIntent().putExtra("location", locationData);
                        activity.setResult(Activity.RESULT_OK,activity.getIntent());
                        activity.finish();
                    }
                }
            });

            // The badge is the first character upper-cased. For example, "paris" gives "P", and an
            // empty name gives "".
            String labelTextString = !TextUtils.isEmpty(recentLocationsModel.getName())?(recentLocationsModel.getName().charAt(0) + "").toUpperCase():"";
            labelText.setText(labelTextString);

            // Subtitle text is derived from the entry's community type and radius.
            String subTitleText = Utils.getLocationSubTitleText(activity,recentLocationsModel.getCommunityTypeId(),recentLocationsModel.getRadius(),0);
            // The subtitle is only shown when text is available; otherwise it is hidden.
            if(!TextUtils.isEmpty(subTitleText)) {
                subTitle.setText(subTitleText);
                subTitle.setVisibility(View.VISIBLE);
            } else {
                subTitle.setVisibility(View.GONE);
            }
        }
    }
}
