/*
 * Shows a searchable list of Label rows, each with its alternate label text and an image or a
 * placeholder. The adapter keeps the list it was built with and replaces the displayed list with
 * whatever its Filter publishes. Because getCount, getItem and getView all read the displayed
 * list, a search narrows every row lookup. Matching is a case-insensitive substring test on
 * getLabel, while rows display getAltLabel.
 */
package com.sylalix.mobile.filters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylalix.mobile.MetaDataImageLoader;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.myfeeds.Label;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TopicsSearchAdapter extends BaseAdapter implements Filterable {
	private static class ViewHolder {
		TextView tvLableName;
		ImageView imgLabel;
	}

	private Activity activity;
	private List<Label> labelsList;
	private List<Label> dummyLables;
	private MetaDataImageLoader loader;

	public TopicsSearchAdapter(Activity activity, List<Label> labelsList) {
		this.activity = activity;
		this.labelsList = labelsList;
		// Keeps the constructor's list as the source that every search scans; filtering builds new
		// lists and never changes this one.
		dummyLables = labelsList;
		loader = MetaDataImageLoader.getInstance();
		
	}

	@Override
	public int getCount() {
		// A null displayed list counts as zero rows.
		return labelsList == null ? 0 : labelsList.size();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				// A null or empty query skips this block, so the results keep null values and
				// publishResults sets the displayed list to null.
				if (constraint != null && !constraint.equals("")) {
					String constrainttext = constraint.toString().toLowerCase();
					final List<Label> list = new ArrayList<>();
					// A whitespace-only query re-shows all labels given at construction.
					if (constrainttext.trim().length() == 0 || constrainttext == null) {
						filterResults.count = dummyLables.size();
						filterResults.values = dummyLables;
						list.addAll(dummyLables);
					} else {
						for (Label row : dummyLables) {
							// For example, the query "sp" keeps a row whose label is "Sports",
							// since both sides are lowercased.
							if (row.getLabel().toLowerCase().contains(constrainttext.toLowerCase())) {
								list.add(row);
							}
						}
					}
					filterResults.count = list.size();
					filterResults.values = list;

				}
				return filterResults;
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
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh holder is built on every call, but it is replaced when a recycled view supplies
		// its own tag.
		ViewHolder viewHolder = new ViewHolder();
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.labels_list_item, null);
			viewHolder.tvLableName = (TextView) view.findViewById(R.id.tvLabelName);
			viewHolder.imgLabel = (ImageView) view.findViewById(R.id.ivLabels);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		Label label = (Label) getItem(position);
		viewHolder.tvLableName.setText(label.getAltLabel());
		AppContext.getInstance().setRegularFont(viewHolder.tvLableName);

		// Both branches set the image, so a recycled row never keeps the previous row's picture.
		if (!TextUtils.isEmpty(label.getImageUri())) {
			loader.displayImage(label.getImageUri(), viewHolder.imgLabel, Utils.getDisplayImageOptionsReset(true));
		} else {
			viewHolder.imgLabel.setImageResource(R.drawable.placeholder);
		}

		return view;
	}
}
