/*
 * Binds each channel label to a row showing its image, its name and a radio-style selection mark.
 * Tapping a row toggles that label in a selection map held by reference. onBindViewHolder fetches
 * the label for the position, and setChannelsData does all the drawing and click wiring. The map
 * key is the label id and community type id joined by a comma. The same key string is built for
 * the lookup, the removal and the insertion, so the mark shown stays in step with the map's
 * contents.
 */
package com.sylalix.mobile.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.MetaDataImageLoader;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Utils;

import java.util.List;
import java.util.Map;

public class ChannelPrefernceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CommunityLabelInfo> channelList;
    /**
     * Stored as given, not copied, so taps change the caller's map directly.
     */
    private Map<String, CommunityLabelInfo> labelsMap;
    public ChannelPrefernceAdapter(Context context, List<CommunityLabelInfo> channelList, Map<String, CommunityLabelInfo> labelsMap) {
        this.context = context;
        this.channelList = channelList;
        this.labelsMap = labelsMap;
    }


    /**
     * A null label returns early and leaves whatever the recycled holder showed before.
     */
    private void setChannelsData(final ChannelViewHolder holder, final CommunityLabelInfo communityLabelInfo) {
        if (communityLabelInfo == null) {
            return;
        }


        // Without an image URL the local placeholder is set, so a recycled row does not keep the
        // previous label's image.
        if (!TextUtils.isEmpty(communityLabelInfo.getImageUrl())) {
            MetaDataImageLoader.getInstance().displayImage(communityLabelInfo.getImageUrl(), holder.lableImg, Utils.getDisplayImageOptionsLite());
        } else {
            holder.lableImg.setImageResource(R.drawable.placeholder);
        }

        // With an empty name the TextView is cleared.
        if (!TextUtils.isEmpty(communityLabelInfo.getName())) {
            holder.nameTxt.setText(communityLabelInfo.getName());
        } else {
            holder.nameTxt.setText("");
        }

        // A row whose id or community type id is empty cannot form a key, so it gets no mark and
        // no click handler.
        if(labelsMap!=null
                && communityLabelInfo!=null
                && !TextUtils.isEmpty( communityLabelInfo.getId())
                && !TextUtils.isEmpty(communityLabelInfo.getCommunityTypeId())){
            // For example, id "12" and type "3" give the key "12,3". A key present in the map
            // means the label is selected.
            if(labelsMap.containsKey(communityLabelInfo.getId()+","+communityLabelInfo.getCommunityTypeId())){
                holder.selctionImg.setImageResource(R.drawable.ic_radio_on_tick_tinted);
            }else{

                // A night-mode value of 0 picks the dark unselected icon; any other value picks
                // the light one.
                if(CountrySharedPreference.getInstance().getNightMode() == 0 ){
                    holder.selctionImg.setImageResource(R.drawable.ic_radio_off_dark);
                }else{
                    holder.selctionImg.setImageResource(R.drawable.ic_radio_off_light);
                }
            }

            // Each tap flips membership. A present key is removed and the unselected icon shown;
            // an absent key is added with this label as its value and the tick shown. Only this
            // row's icon is redrawn, not the rest of the list.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(labelsMap.containsKey(communityLabelInfo.getId()+","+communityLabelInfo.getCommunityTypeId())){
                        labelsMap.remove(communityLabelInfo.getId()+","+communityLabelInfo.getCommunityTypeId());
                        if(CountrySharedPreference.getInstance().getNightMode() == 0 ){
                            holder.selctionImg.setImageResource(R.drawable.ic_radio_off_dark);
                        }else{
                            holder.selctionImg.setImageResource(R.drawable.ic_radio_off_light);
                        }
                    }else{
                        labelsMap.put(communityLabelInfo.getId()+","+communityLabelInfo.getCommunityTypeId(),communityLabelInfo);
                        holder.selctionImg.setImageResource(R.drawable.ic_radio_on_tick_tinted);
                    }
                }
            });
        } else {
            // Clearing the listener and the icon stops a recycled holder from keeping the previous
            // row's toggle behaviour.
            holder.view.setOnClickListener(null);
            holder.selctionImg.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (channelList != null && channelList.size() > 0) {
            return channelList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ChannelViewHolder instances.
        setChannelsData((ChannelViewHolder) holder, channelList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.prefernce_selection, null);
        return new ChannelViewHolder(view, context);
    }

    /**
     * view holder
     */
    private static class ChannelViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches the row's child views once per holder, so binding does not repeat the
         * findViewById lookups.
         */
        private View view;
        private Context context;
        private ImageView selctionImg;
        private SelectableRoundedImageView lableImg;
        private TextView nameTxt;

        public ChannelViewHolder(View view, Context context) {
            super(view);
            this.view = view;
            this.context = context;
            selctionImg = (ImageView) view.findViewById(R.id.selection_img);
            lableImg = (SelectableRoundedImageView) view.findViewById(R.id.label_img);
            nameTxt = (TextView) view.findViewById(R.id.name);
        }
    }

}
