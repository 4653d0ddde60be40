/*
 * Backs a channel list in which at most one row is checked, each row showing a channel's alternate
 * label, its image through Glide, and a toggle. The chosen channel id lives in the host
 * FilterActivity's filters map under "channel", so the adapter works only inside that activity.
 * Rows come from channelList, the caller's own list, which filter() clears and refills from the
 * arraylist copy taken at construction. The isClickfromList flag decides whether the next bind of
 * the chosen row flips its toggle or just shows it checked.
 */
package com.sylalix.mobile.filters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.filterbean.ChannelModel;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.ArticlePageViews;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChannelAdapter extends BaseAdapter {

    Activity activity;
    List<ChannelModel> channelList;
    List<ChannelModel> arraylist;
    /**
     * True means the next bind of the row matching the stored id flips that row's toggle, and that
     * bind clears it again. It starts true, so the first bind after construction checks a
     * preselected row.
     */
    private boolean isClickfromList = true;

    public ChannelAdapter(Activity activity, List<ChannelModel> channelList) {
        this.activity = activity;
        this.channelList = channelList;
        arraylist = new ArrayList<ChannelModel>();
        this.arraylist.addAll(channelList);
    }

    @Override
    public int getCount() {
        return channelList.size();
    }

    @Override
    public Object getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; ChannelFragment's click listener reads the model by position
        // instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.filters_home_listitem,
                    parent, false);

            holder.tvChannelName = (TextView) convertView
                    .findViewById(R.id.tvFilterName);
            holder.tbChannel = (ToggleButton) convertView
                    .findViewById(R.id.cbFilter);
            holder.imChannel = (ImageView) convertView
                    .findViewById(R.id.ivFilter);

            // Besides the holder, the toggle and image are also stored under their own view ids as
            // tag keys.
            convertView.setTag(holder);
            convertView.setTag(R.id.cbFilter, holder.tbChannel);
            convertView.setTag(R.id.ivFilter, holder.imChannel);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChannelModel channelModel = (ChannelModel) getItem(position);
        holder.tvChannelName.setText(channelModel.getAltLabel());
        ArticlePageViews.setChannelName(holder.tvChannelName, String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        if(channelModel.getImageurl() != null){
            if(Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(channelModel.getImageurl())
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(holder.imChannel);
            }
        }

        if(((FilterActivity) activity).filters.get("channel") != null) {
            if (((FilterActivity) activity).filters.get("channel") == channelModel.getId()) {
                // Example: the user taps the unchecked row with id 7; setSelectedIndex stored 7
                // and the flag is true, so this bind clears the flag, checks the box and stores 7.
                // Tapping it again finds the box checked, unchecks it and stores 0, after which
                // later binds leave every row with a nonzero id unchecked.
                if (isClickfromList) {
                    isClickfromList = false;
                    if (holder.tbChannel.isChecked()) {
                        holder.tbChannel.setChecked(false);
                        ((FilterActivity) activity).filters.put("channel", 0);
                    } else {
                        holder.tbChannel.setChecked(true);
                        ((FilterActivity) activity).filters.put("channel", channelModel.getId());
                    }
                } else {
                    holder.tbChannel.setChecked(true);
                }
            } else {
                holder.tbChannel.setChecked(false);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tvChannelName;
        ToggleButton tbChannel;
        ImageView imChannel;
    }

    protected void filter(String charText) {
        // Clearing the flag stops the rebind from flipping the chosen row. Matching lowercases
        // with the default locale and uses getName, while rows display getAltLabel; since
        // channelList is the caller's list, the caller sees the filtered contents too.
        isClickfromList =false;
        charText = charText.toLowerCase(Locale.getDefault());
        channelList.clear();
        if (charText.length() == 0) {
            channelList.addAll(arraylist);
        } else {
            for (ChannelModel channelModel : arraylist) {
                if (channelModel.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    channelList.add(channelModel);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The argument is stored as the channel id, not a row position; ChannelFragment passes getId()
     * values.
     */
    protected void setSelectedIndex(int id) {
        ((FilterActivity) activity).filters.put("channel", id);

    }



    public void setIsClickfromList(boolean clickfromList){
        isClickfromList = clickfromList;
    }

}
