/*
 * Feeds an expandable list from a list of GroupLabelInfo entries: each entry's group
 * CommunityLabelInfo becomes a header row, and its child CommunityLabelInfo list becomes the rows
 * under that header. Group rows show the header name and an arrow. The arrow shows only when
 * children exist, and its drawable depends on expansion state and the night-mode preference. Child
 * rows are inflated once, given a ChildViewHolder kept as the view's tag, and rebound through
 * setData when reused. The adapter keeps the caller's list reference and reads it again on every
 * callback.
 */
package com.sylalix.mobile.community.location;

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
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.GroupLabelInfo;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class AllLocationsExpandableAdapter extends BaseExpandableListAdapter {
    private List<GroupLabelInfo> allLocations;
    private Activity activity;

    public AllLocationsExpandableAdapter(Activity activity, List<GroupLabelInfo> allLocations) {
        this.activity = activity;
        this.allLocations = allLocations;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return allLocations.get(groupPosition).getChildCommunityLabelInfoList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
            // Child ids are just the position inside the group, so different groups share ids 0,
            // 1, 2 and so on; hasStableIds reports false to match.
            return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so the child layout is inflated and
        // its holder is stored in the tag; a reused view must already carry a ChildViewHolder for
        // the cast below to work.
        View view = convertView;
        ChildViewHolder childViewHolder = null;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.community_sub_location_item, null);
            childViewHolder = new ChildViewHolder(view, activity);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        // Any exception while binding is only printed, so the row is still returned to the list
        // instead of stopping the layout pass.
        try {
            childViewHolder.setData(allLocations.get(groupPosition).getChildCommunityLabelInfoList().get(childPosition));
        }catch (Exception e){
            e.printStackTrace();
        }


        return view;
    }

    /**
     * Serves only as a holder kept in the view tag, not with a RecyclerView; as an inner class,
     * setData reads the enclosing adapter's activity field.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder {

        private TextView labelText;
        private TextView title;
        private TextView subTitle;


        public ChildViewHolder(View itemView, final Activity activity) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            labelText = (TextView) itemView.findViewById(R.id.label_txt);
            subTitle = (TextView) itemView.findViewById(R.id.subtitle);

        }

        public void setData(CommunityLabelInfo item){
            title.setText(item.getName());
            // The badge is the first character of the name in upper case, for example "lyon" gives
            // "L"; a null or empty name gives an empty badge.
            labelText.setText(!TextUtils.isEmpty(item.getName())
                    ? String.valueOf(item.getName().charAt(0)).toUpperCase()
                    : "");
            String countryName = Utils.getLocationSubTitleText(activity, item.getCommunityTypeId(),"0" ,0);
            // The subtitle is made visible only when the lookup returns non-empty text. Otherwise
            // it is cleared and hidden.
            if(!TextUtils.isEmpty(countryName)){
                subTitle.setText(countryName);
                subTitle.setVisibility(View.VISIBLE);
            } else {
                subTitle.setText("");
                subTitle.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        List<CommunityLabelInfo> childCommunityLabelInfoList = allLocations.get(groupPosition).getChildCommunityLabelInfoList();
        // A null or empty child list counts as zero children; a list of 3 returns 3.
        if(childCommunityLabelInfoList!=null && childCommunityLabelInfoList.size()!=0){
            return childCommunityLabelInfoList.size();
        }else return 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // May return null; getGroupView checks for that and shows an empty header.
        return allLocations.get(groupPosition).getGroupCommunityLabelInfo();
    }

    @Override
    public int getGroupCount() {
        // A null list is treated as zero groups.
        return allLocations != null ? allLocations.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
            return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.community_location_item, null);
        }
        // Group rows keep no holder, so both views are looked up again on every bind.
        TextView lblListHeader = (TextView) view.findViewById(R.id.lblListHeader);
        ImageView expand_icon_v = (ImageView) view.findViewById(R.id.expandicon);

        // Text is set in both branches because a reused row would otherwise keep the previous
        // group's name.
        if (allLocations.get(groupPosition).getGroupCommunityLabelInfo()!=null) {
            lblListHeader.setText(allLocations.get(groupPosition).getGroupCommunityLabelInfo().getName());
        }else {
            lblListHeader.setText("");
        }
        List<CommunityLabelInfo> childCommunityLabelInfoList = allLocations.get(groupPosition).getChildCommunityLabelInfoList();

        if(childCommunityLabelInfoList!=null && childCommunityLabelInfoList.size()>0){
            expand_icon_v.setVisibility(View.VISIBLE);
        }else {
            expand_icon_v.setVisibility(View.GONE);

        }

        // The arrow points up when expanded and down when collapsed; a night-mode value of 0 picks
        // the dark drawable and any other value the light one, so a collapsed group with value 1
        // shows ic_arrow_down_light.
        if (isExpanded) {

            if(CountrySharedPreference.getInstance().getNightMode()==0){
                expand_icon_v.setImageResource(R.drawable.ic_arrow_up_dark);
            }else {
                expand_icon_v.setImageResource(R.drawable.ic_arrow_up_light);
            }

        } else {

            if(CountrySharedPreference.getInstance().getNightMode()==0){
                expand_icon_v.setImageResource(R.drawable.ic_arrow_down_dark);
            }else {
                expand_icon_v.setImageResource(R.drawable.ic_arrow_down_light);
            }

        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions (see getChildId and getGroupId), so they do not stay attached to the
        // same item when the data changes.
        return false;
    }

}
