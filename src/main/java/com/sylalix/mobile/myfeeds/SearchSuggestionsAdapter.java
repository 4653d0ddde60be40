/*
 * Backs a list of label suggestions that narrows as the user types. dummyLables keeps the full
 * list while labelsList holds what is shown, and both start as the same list. The Filter from
 * getFilter builds a new matching list from dummyLables on a worker thread. publishResults then
 * swaps that list into labelsList and calls notifyDataSetChanged, so getCount, getItem and getView
 * read the narrowed list. Rows are matched on getLabel but display getAltLabel, with an optional
 * Glide image.
 */
package com.sylalix.mobile.myfeeds;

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
import com.bumptech.glide.RequestBuilder;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for Suggested labels list
 */
public class SearchSuggestionsAdapter extends BaseAdapter implements Filterable {
    private List<Label> labelsList;
    private Activity activity;
    private List<Label> dummyLables;

    public SearchSuggestionsAdapter(Activity activity, List<Label> labels){

        this.activity = activity;
        this.labelsList = labels;
        this.dummyLables = labels;
    }

    @Override
    public int getCount() {
        // labelsList can be null after a filter pass that produced no values, so the count falls
        // back to 0.
        return labelsList==null?0:labelsList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint, or a String constraint equal to the empty string, skips this
                // block and leaves results.values null, which publishResults then assigns to
                // labelsList.
                if (constraint != null && !constraint.equals("")) {
                    String searchKeyWord = constraint.toString().toLowerCase();
                    ArrayList<Label> filterTicker = new ArrayList<>();
                    // A whitespace-only keyword such as two spaces counts as no filter and copies
                    // every label from dummyLables.
                    if (searchKeyWord.trim().length() == 0 || searchKeyWord == null) {
                        results.count = dummyLables.size();
                        results.values = dummyLables;
                        filterTicker.addAll(dummyLables);

                    } else {

                        for (Label ticker : dummyLables) {
                            // Case-insensitive substring match on getLabel: keyword sp keeps a
                            // label Sports but drops News.
                            if(ticker.getLabel().toLowerCase().contains(searchKeyWord.toLowerCase())){
                                filterTicker.add(ticker);
                            }
                        }
                    }
                    results.count = filterTicker.size();
                    results.values = filterTicker;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                labelsList = (List<Label>) results.values;
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public Object getItem(int position) {
        return labelsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is created on each call but is replaced by the one stored in a recycled
        // view's tag, so findViewById runs only when a row is inflated.
        SearchSuggestionsAdapter.ViewHolder holder = new SearchSuggestionsAdapter.ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the inflater does not apply the layout params
            // declared on the row's root.
            convertView = inflater.inflate(R.layout.labels_list_item, null);
            holder.tvLableName = (TextView) convertView.findViewById(R.id.tvLabelName);
            holder.imgLabel = (ImageView) convertView.findViewById(R.id.ivLabels);
            convertView.setTag(holder);
        } else {
            holder = (SearchSuggestionsAdapter.ViewHolder) convertView.getTag();
        }

        Label labelObj = (Label) getItem(position);
        holder.tvLableName.setText(labelObj.getAltLabel());
        TypefaceUtils.setFontRegular(holder.tvLableName,activity,null);

        // The image loads only when a URI is present and Utils.isValidContextForGlide accepts the
        // activity; the placeholder shows while loading and on error.
        if(labelObj.getImageUri() != null && Utils.isValidContextForGlide(activity)){
            ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(labelObj.getImageUri())
                    .placeholder(R.drawable.placeholder)).error(R.drawable.placeholder)).into(holder.imgLabel);
        }

        return  convertView;
    }

    private static class ViewHolder {
        TextView tvLableName;
        ImageView imgLabel;
    }
}
