/*
 * Binds the tab list to rows that show a name and a tick toggle, and tracks which tab ids the user
 * keeps selected. The constructor stores the caller's list by reference and starts tabIds with the
 * id of every tab, so every row begins ticked. Each tap on a toggle adds or removes one id, and
 * the activity reads tabIds on save to decide which tabs to drop. insert and remove let the drop
 * listener move items within that shared list.
 */
package com.sylalix.mobile.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.volleyrequest.DetailResponse1;

import java.util.ArrayList;
import java.util.List;

public class PreferencesReorderAdapter extends BaseAdapter implements DetailResponse1.TrendingListener {

	private Context context;
	private List<Object> tabs;
	/**
	 * Ids currently ticked; getTabIds hands out this same list object.
	 */
	private List<String> tabIds = new ArrayList<>();
	/**
	 * Theme style picked from night mode when the adapter is built.
	 */
	int mode;
	public PreferencesReorderAdapter(Context context, List<Object> tabs) {
		this.context = context;
		this.tabs = tabs;
		if (tabs!=null) {
			for (Object tab : tabs) {
				tabIds.add(Util.getTabId(tab));
			}
		}
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			mode = R.style.AppMainTheme;
		}else {
			mode = R.style.AppMainThemeNight;
		}
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return tabs!=null?tabs.size():0;
	}

	/**
	 * The TrendingListener callbacks here and in onErrorResponse are empty, so responses and
	 * errors are ignored.
	 */
	@Override
	public void onResponse(Object response, int dataSetId, String referenceId) {

	}

	@Override
	public Object getItem(int position) {
		return tabs.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Positions double as ids, so an item's id changes when it is dragged to another row.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// A new row inflates sample_text and caches its views in a ViewHolder tag; a recycled row
		// takes its holder back from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.sample_text, null);
			viewHolder.itemName = (TextView) convertView
					.findViewById(R.id.textview_order);
			viewHolder.item_selection = (ImageView) convertView
					.findViewById(R.id.radio_order);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each branch sets text, icon and click listener on every bind, because a recycled row may
		// still carry another position's state. The icon is the tick when the id is in tabIds,
		// otherwise the dark off icon when night mode is 0 and the light one in other modes.
		if (tabs!=null && tabs.get(position) instanceof CommunityLabelInfo) {
			final CommunityLabelInfo label = (CommunityLabelInfo)tabs.get(position);
			TypefaceUtils.setFontRegular(viewHolder.itemName, context, label.getLanguageId());
			viewHolder.itemName.setText(label.getName());
			viewHolder.item_selection
					.setImageResource(tabIds.contains(Util.getTabId(label)) ? R.drawable.ic_radio_on_tick_tinted
							: CountrySharedPreference.getInstance().getNightMode() == 0 ? R.drawable.ic_radio_off_dark : R.drawable.ic_radio_off_light);
			final ViewHolder holder = viewHolder;
			// The listener captures this row's label and holder, toggles the label's id in tabIds
			// and updates the icon directly without notifyDataSetChanged.
			viewHolder.item_selection.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					String tabId = Util.getTabId(label);

					if (tabIds.contains(tabId)) {
						tabIds.remove(tabId);
						if (CountrySharedPreference.getInstance().getNightMode() == 0) {
							holder.item_selection.setImageResource(R.drawable.ic_radio_off_dark);
						}else {
							holder.item_selection.setImageResource(R.drawable.ic_radio_off_light);
						}

					} else {
						tabIds.add(tabId);
						holder.item_selection.setImageResource(R.drawable.ic_radio_on_tick_tinted);
					}
				}

			});
		} else if(tabs!=null && tabs.get(position) instanceof TabEnum) {

			final TabEnum tabEnum = (TabEnum)tabs.get(position);
			String name = context.getString(tabEnum.getNameResId());
			viewHolder.itemName.setText(name);
			viewHolder.item_selection
					.setImageResource(tabIds.contains(tabEnum.getId()) ? R.drawable.ic_radio_on_tick_tinted
							: CountrySharedPreference.getInstance().getNightMode() == 0 ? R.drawable.ic_radio_off_dark : R.drawable.ic_radio_off_light);
			final ViewHolder holder = viewHolder;
			viewHolder.item_selection.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
 					// The check compares getId() against four fixed ids ignoring case, so tapping
 					// any of them only shows the Default_remove toast and its id stays in tabIds.
 					try {

						// Default tabs cannot be deselected
						if (tabEnum == null || tabEnum.getId().equalsIgnoreCase("latest-tab") || tabEnum.getId().equalsIgnoreCase("recommended-tab")
								 || tabEnum.getId().equalsIgnoreCase("trending-tab") || tabEnum.getId().equalsIgnoreCase("videos-tab")) {
							   Toast.makeText(context, R.string.Default_remove, Toast.LENGTH_SHORT).show();
                 	    } else {
									Util.getTabId(tabEnum);

									// Any other tab entry toggles its getId() in tabIds and swaps
									// its icon the same way labels do.
									if (tabIds.contains(tabEnum.getId())) {
										tabIds.remove(tabEnum.getId());
										if (CountrySharedPreference.getInstance().getNightMode() == 0) {
											holder.item_selection.setImageResource(R.drawable.ic_radio_off_dark);

										} else {
											holder.item_selection.setImageResource(R.drawable.ic_radio_off_light);
										}

									} else {
										tabIds.add(tabEnum.getId());
										holder.item_selection.setImageResource(R.drawable.ic_radio_on_tick_tinted);
									}
							  }
					}catch (Exception e) {

					}

				}
			});
		}

		return convertView;

	}

	/**
	 * Caches a row's views in its tag so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		TextView itemName;
		ImageView item_selection;
		ImageView notify_selection;
	}

	/**
	 * Does not refresh the list view; to must lie between 0 and the current size or List.add
	 * throws.
	 */
	public void insert(Object item, int to) {
		tabs.add(to, item);
	}

	/**
	 * Removes the first equal element from the shared list and refreshes the list view.
	 */
	public void remove(Object tab) {
		tabs.remove(tab);
		notifyDataSetChanged();
	}

	public List<String> getTabIds() {
		return tabIds;
	}

	/**
	 * Replaces the selection list, so a list handed out earlier by getTabIds no longer follows
	 * later toggles.
	 */
	public void setTabIds(List<String> tabIds) {
		this.tabIds = tabIds;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
