/*
 * Feeds an expandable list from label groups, drawing group headers and children through the same
 * row binding. Selection lives in the caller's labelsMap. The adapter reads the map to draw each
 * row's radio icon and changes it in place on taps, so the caller sees picks without any callback.
 * Positions serve as ids because ids are not stable.
 */
package com.sylalix.mobile.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylalix.mobile.MetaDataImageLoader;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.GroupLabelInfo;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * The selectable labels of a preference screen, grouped (states with their districts, topics with
 * their sub-topics). As in ChannelPrefernceAdapter, a tap toggles the label in labelsMap under the
 * key "id,communityTypeId".
 */
public class LocationsPreferencesAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<GroupLabelInfo> groups;
    /**
     * Owned by the caller and changed in place. When it is null, rows show no selection icon and
     * ignore taps.
     */
    private final Map<String, CommunityLabelInfo> labelsMap;

    public LocationsPreferencesAdapter(Context context, List<GroupLabelInfo> groups, Map<String, CommunityLabelInfo> labelsMap) {
        this.context = context;
        this.groups = groups;
        this.labelsMap = labelsMap;
    }

    @Override
    public int getGroupCount() {
        // A null group list reads as empty, so the other methods, which index groups directly, are
        // never reached.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null reports no children, so getChild is never asked for
        // one.
        List<CommunityLabelInfo> children = groups.get(groupPosition).getChildCommunityLabelInfoList();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition).getGroupCommunityLabelInfo();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildCommunityLabelInfoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return bindLabel((CommunityLabelInfo) getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return bindLabel((CommunityLabelInfo) getChild(groupPosition, childPosition), convertView, parent);
    }

    /**
     * Recycled rows arrive with their old listener and icon, so both are cleared first. Otherwise
     * a reused row could toggle the label it showed before.
     */
    private View bindLabel(final CommunityLabelInfo label, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.prefernce_selection, parent, false);
        final ImageView selectionImg = view.findViewById(R.id.selection_img);
        ImageView labelImg = view.findViewById(R.id.label_img);
        TextView nameTxt = view.findViewById(R.id.name);
        view.setOnClickListener(null);
        selectionImg.setImageDrawable(null);
        // A null label yields a row with no selection icon and no click handling.
        if (label == null) {
            return view;
        }
        if (!TextUtils.isEmpty(label.getImageUrl())) {
            MetaDataImageLoader.getInstance().displayImage(label.getImageUrl(), labelImg, Utils.getDisplayImageOptionsLite());
        } else {
            labelImg.setImageResource(R.drawable.placeholder);
        }
        nameTxt.setText(label.getName());
        // Labels missing an id or a community type id get no key, so they show no icon and cannot
        // be selected.
        if (labelsMap != null && !TextUtils.isEmpty(label.getId()) && !TextUtils.isEmpty(label.getCommunityTypeId())) {
            // For example, id 12 and type 3 give the key "12,3". The same id under another type is
            // a separate entry.
            final String key = label.getId() + "," + label.getCommunityTypeId();
            showSelection(selectionImg, labelsMap.containsKey(key));
            // The lambda captures this row's key, label and icon. Rebinding the row replaces the
            // listener, so a tap always acts on the label currently shown.
            view.setOnClickListener(v -> {
                // Tapping a selected label removes it, so two taps leave it unselected.
                if (labelsMap.containsKey(key)) {
                    labelsMap.remove(key);
                } else {
                    labelsMap.put(key, label);
                }
                // The icon is redrawn from the map after the change instead of from a flipped
                // flag.
                showSelection(selectionImg, labelsMap.containsKey(key));
            });
        }
        return view;
    }

    /**
     * An unselected row's icon follows the night-mode preference: 0 gives the dark radio-off
     * drawable, and any other value gives the light one.
     */
    private void showSelection(ImageView selectionImg, boolean selected) {
        if (selected) {
            selectionImg.setImageResource(R.drawable.ic_radio_on_tick_tinted);
        } else if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            selectionImg.setImageResource(R.drawable.ic_radio_off_dark);
        } else {
            selectionImg.setImageResource(R.drawable.ic_radio_off_light);
        }
    }
}
