/*
 * Backs an expandable list in which each group is one EpaperSubEdition and its children are that
 * sub-edition's EpapersDetailedModel entries. The list widget asks for sizes through getGroupCount
 * and getChildrenCount, then for rows through getGroupView and getChildView. Group headers show
 * the edition name, and child rows are filled by ChildViewHolder.setData. Tapping a child checks
 * connectivity, logs an analytics event and opens the entry's epaper address in a custom tab, or
 * shows a toast when offline. The activity and the list given to the constructor are kept by
 * reference and read on every call.
 */
package com.sylalix.mobile.epaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.epaper.model.EpaperSubEdition;
import com.sylalix.mobile.epaper.model.EpapersDetailedModel;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class EpaperDetailedAdapter extends BaseExpandableListAdapter {
    /**
     * Serves as the context for inflating rows, applying fonts, checking the network, opening the
     * custom tab and showing toasts.
     */
    private Activity activity;
    /**
     * The group list. When it is null, getGroupCount reports 0, and each element's detailed-model
     * list supplies that group's children.
     */
    private List<EpaperSubEdition> epaperSubEditionList;

    public EpaperDetailedAdapter(Activity context,
                                   List<EpaperSubEdition> epaperSubEditions) {
        this.activity = context;
        this.epaperSubEditionList = epaperSubEditions;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Indexes straight into the group's child list, so positions must stay within the count
        // reported by getChildrenCount.
        return epaperSubEditionList.get(groupPosition).getEpapersDetailedModels().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and are unique only within one group, which fits hasStableIds
        // returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        // A fresh row is inflated once and its holder is stored in the tag. Reused rows fetch that
        // holder back, so the view lookup and font setup are not repeated on each bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.epapaer_list_item, null);
            holder = new ChildViewHolder(convertView, activity);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Any exception while reading the model or binding it is printed and swallowed, and the
        // row view is returned either way.
        try {
            holder.setData(epaperSubEditionList.get(groupPosition).getEpapersDetailedModels().get(childPosition));
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A null child list and an empty one both count as zero. For example, a sub-edition whose
        // epapersDetailedModels is null shows as a header with nothing beneath it.
        List<EpapersDetailedModel> modelList=  epaperSubEditionList.get(groupPosition).getEpapersDetailedModels();
        int size=0;
        if(modelList!=null && modelList.size()!=0){
            size=modelList.size();
        }
        return  size;
    }

    @Override
    public Object getGroup(int groupPosition) {

        // Returns the group's child list rather than the EpaperSubEdition object itself.
        return  epaperSubEditionList.get(groupPosition).getEpapersDetailedModels();

    }

    @Override
    public int getGroupCount() {

        return   epaperSubEditionList!=null ?  epaperSubEditionList.size() : 0;

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Header views are reused when the widget hands one back; only a null convertView causes
        // inflation.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.epaper_list_group,
                    null);
        }

        final TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        final ImageView expandicon = (ImageView) convertView.findViewById(R.id.expandicon);


        TypefaceUtils.setFontRegular(lblListHeader, activity, null);
        String subEditionName= epaperSubEditionList.get(groupPosition).getEditionName();

        // An empty or null name sets the text to "" explicitly, so a reused header never keeps the
        // previous group's name.
        if(!TextUtils.isEmpty(subEditionName)){
            lblListHeader.setText(subEditionName);
        }else {
            lblListHeader.setText("");
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Uses RecyclerView.ViewHolder only as a holder for itemView and the title view. It is an
     * inner class, so the click handler can reach the adapter's activity.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView title;


        public ChildViewHolder(View itemView, Activity mcontext) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            TypefaceUtils.setFontRegular(title, mcontext, null);


        }

        /**
         * Shows locationName when present, otherwise channelName, and hides the title when both
         * are empty. For example, location "Pune" with channel "X" shows "Pune", while an empty
         * location with channel "X" shows "X". A null model returns before the view or its
         * listener is touched.
         */
        public void setData(EpapersDetailedModel communityLabelInfo) {
            if (communityLabelInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(communityLabelInfo.getLocationName()) && TextUtils.isEmpty(communityLabelInfo.getChannelName())) {
                title.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(communityLabelInfo.getLocationName())) {
                title.setVisibility(View.VISIBLE);
                title.setText(communityLabelInfo.getLocationName());
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(communityLabelInfo.getChannelName());
            }


            // The listener is replaced on every bind, so a reused row always opens the model it is
            // currently showing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When the device is offline, no analytics event is logged and nothing opens;
                    // only the toast below is shown.
                    if (Util.isConnectedToNetwork(activity)) {
                        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("epaper_detail"), null);
                        String url = "https://www.epaperapp.example/donor.html";
                        if (!TextUtils.isEmpty(url)) {
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            CustomTabsIntent customTabsIntent = builder.build();
                            // The opened page is built from the model's epaperUrl through
                            // Utils.deriveWebviewUrl with a null second argument, and a
                            // WebviewFallback is handed to CustomTabActivityHelper along with it.
                            CustomTabActivityHelper.openCustomTab(activity,
                                    customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(communityLabelInfo.getEpaperUrl(), null)),
                                    new WebviewFallback());
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources()
                                .getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


    }

}
