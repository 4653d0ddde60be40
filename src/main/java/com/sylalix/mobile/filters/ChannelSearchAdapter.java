/*
 * Lists channels with their alternate label and image, and narrows them through the Filterable
 * contract. dummyLables keeps the caller's full list and is never changed here; labelsList is what
 * the rows show and is replaced by each filter result. The Filter runs performFiltering off the UI
 * thread and publishResults on it, after which notifyDataSetChanged redraws the rows.
 */
package com.sylalix.mobile.filters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.filterbean.ChannelModel;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChannelSearchAdapter extends BaseAdapter implements Filterable {

    private Activity activity;
    private List<ChannelModel> labelsList;
    private List<ChannelModel> dummyLables;


    public ChannelSearchAdapter(Activity activity, List<ChannelModel> labelsList) {
        this.activity = activity;
        this.labelsList = labelsList;
        dummyLables = labelsList;
    }

    @Override
    public int getCount() {
        // A null labelsList, as published when dummyLables is null, counts as zero rows.
        return labelsList == null ? 0 : labelsList.size();

    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence filterText) {

                FilterResults fr = new FilterResults();
                // For null or empty text, values holds the full list, so publishResults shows
                // every channel again.
                if (filterText != null && !filterText.equals("")) {
                    // Uses the default locale; typing "BB" or "bb" both keep a model named "Abba".
                    String filterString = filterText.toString().toLowerCase();
                    List<ChannelModel> filterList = new ArrayList<>();
                    // Whitespace-only input. The assignments after this block overwrite count and
                    // values, so the result is a copy of the full list.
                    if(filterString.trim().length() == 0 || filterString == null ){
                        fr.count = dummyLables.size();
                        fr.values = dummyLables;
                        filterList.addAll(dummyLables);
                    } else {
                        for(ChannelModel model :dummyLables){
                            // Matches getName anywhere in the string, while rows display
                            // getAltLabel.
                            if (model.getName().toLowerCase().contains(filterString.toLowerCase())) {
                                filterList.add(model);
                            }
                        }
                    }
                    // Assign the data to the FilterResults
                    fr.count = filterList.size();
                    fr.values = filterList;
                } else {
                    // A null source list yields count 0 and null values, which getCount then
                    // reports as no rows.
                    fr.count = dummyLables == null ? 0 : dummyLables.size();
                    fr.values = dummyLables;
                }
                return fr;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Assigns the result list itself; for empty text that is dummyLables, the caller's
                // list.
                labelsList = (List<ChannelModel>)filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public Object getItem(int i) {
        // Assumes labelsList is non-null, which holds whenever getCount is positive.
        return labelsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = new ViewHolder();

        if(view == null) {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.labels_list_item, null);
            holder.tvLableName = (TextView) view.findViewById(R.id.tvLabelName);
            holder.imgLabel = (ImageView)view.findViewById(R.id.ivLabels);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        ChannelModel channelModel = (ChannelModel)getItem(i);
        holder.tvLableName.setText(channelModel.getAltLabel());
        // The font is reapplied on every bind, recycled rows included.
        AppContext.getInstance().setRegularFont(holder.tvLableName);
        // The placeholder shows while loading and when the load fails.
        if(Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .load(channelModel.getImageurl())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.imgLabel);
        }
        return view;
    }

    private static class ViewHolder {
        TextView tvLableName;
        ImageView imgLabel;
    }
}
