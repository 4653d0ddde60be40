/*
 * Shows the home feed tabs in a drag-sortable list so the user can reorder them and drop followed
 * communities. onCreate merges three fixed TabEnum entries with every followed CommunityLabelInfo
 * into the tabs list. It sorts that list by the saved id order and hands the same list object to
 * PreferencesReorderAdapter, so drags and removals made through the adapter change tabs directly.
 * The save click unfollows each label whose id the user cleared in the adapter and writes the
 * remaining ids as a JSON array through CountrySharedPreference. It then finishes with result 1 if
 * anything moved or was removed, else 0; back always finishes with 0.
 */
package com.sylalix.mobile.personal;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.myfeeds.DragSortController;
import com.sylalix.mobile.myfeeds.DragSortListView;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PreferencesReorderActivity extends BaseAppCompatActivity {
	private static final String SCREEN_NAME = PreferencesReorderActivity.class.getSimpleName();
	public static final String PAGE_NAME = "edit_preference";

	/**
	 * These three are read only when onCreate builds the controller and list, so changing them
	 * later does not affect the existing list.
	 */
	public int dragStartMode = 0;
	public boolean sortEnabled = true;
	public boolean dragEnabled = true;
	private DragSortController mController;
	
	private DragSortListView listview;
	private PreferencesReorderAdapter listadapter;

	private TextView order_change;
	private ImageButton back_button;
	private Map<String,CommunityLabelInfo> communityLabelInfoMap;
	/**
	 * Holds the tabs in display order; the adapter keeps a reference to this same list object, so
	 * reordering through the adapter shows up here.
	 */
	public List<Object> tabs = new ArrayList<>();

	/**
	 * Set by a drop that moves an item or by the save click removing a tab, and decides between
	 * result 1 and 0.
	 */
	private boolean isModified;
	private LoaderDialog loader;
	/**
	 * from and to are list positions; the item is taken out and reinserted at to, e.g. from 0 to 2
	 * on [A, B, C, D] gives [B, C, A, D]. A drop onto its own position changes nothing, and any
	 * exception is swallowed before isModified is set.
	 */
	private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {

			if (from != to) {
				try {
					Object item = listadapter.getItem(from);
					if (item != null) {
						if (item instanceof CommunityLabelInfo) {
							CommunityLabelInfo labelInfo = (CommunityLabelInfo) listadapter.getItem(from);
							if (labelInfo != null) {
								listadapter.remove(labelInfo);
								listadapter.insert(labelInfo, to);
							}
						} else if (item instanceof TabEnum) {
							TabEnum tab = (TabEnum) listadapter.getItem(from);
							if (tab != null) {
								listadapter.remove(tab);
								listadapter.insert(tab, to);
							}
						}

					}
					isModified = true;
				} catch (Exception e) {
					e.toString();
				}
			}
		}
	};
	@Override
	protected void attachBaseContext(Context newBase) {
		String language = Util.getLocalizationString();
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
		configuration.setLocale(locale);
		applyOverrideConfiguration(configuration);
		super.attachBaseContext(newBase);
	}
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is set after super.onCreate but before setContentView, so the inflated layout
		// uses day styling when night mode is 0 and night styling otherwise.
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			setTheme(R.style.AppMainTheme);
		} else {
			setTheme(R.style.AppMainThemeNight);
		}

		setContentView(R.layout.locationsorder);
		listview = (DragSortListView) findViewById(R.id.custom_list);
		order_change = (TextView) findViewById(R.id.txt_tabsorder);
		back_button  =(ImageButton) findViewById(R.id.btnBackSearch_tabsorder);
		// The one controller acts as both float view manager and touch listener, so drags start
		// from the drag_handle view inside each row.
		mController = buildController(listview);
		listview.setFloatViewManager(mController);
		listview.setOnTouchListener(mController);
		listview.setDragEnabled(dragEnabled);
		listview.setDropListener(onDrop);
		loader = LoaderDialog.getInstance();
		communityLabelInfoMap = LabelHelper.getAllFollowingMap();



		// Fixed tabs come first, then followed labels; reorderTabs rearranges this list in place
		// by the saved order before the adapter is built on it.
		List<Object> defaultTabs = getDefaultTabs();
		List<CommunityLabelInfo> userTabs = getUserTabs();
		tabs.clear();
		if (defaultTabs != null && !CollectionUtils.isEmpty(defaultTabs)) {
			tabs.addAll(defaultTabs);
		}
		if (userTabs!=null && !CollectionUtils.isEmpty(userTabs)) {
			tabs.addAll(userTabs);
		}
		reorderTabs();


		listadapter = new PreferencesReorderAdapter(this, tabs);
		listview.setAdapter(listadapter);





		order_change.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// tabIds holds the ids the user left ticked; every tab whose id is missing from it
				// is removed below.
				List<String> tabIds = listadapter.getTabIds();
				List<Object> removedTabs = getRemovedTabs(tabIds);
				PreferencesDB.getInstance();
				for (Object tab : removedTabs) {
					// For a community label, removal also calls MemberUtils.unfollow with
					// PAGE_NAME, then clears the following entry from local storage and from
					// LabelCache.
					if (tab instanceof CommunityLabelInfo) {
						CommunityLabelInfo labelInfo = (CommunityLabelInfo)tab;
						CommunityTypeEnum type = LabelHelper.getCommunityTypeEnumForId(labelInfo.getCommunityTypeId());
						MemberUtils.unfollow(labelInfo.getId(), type, PAGE_NAME);
						MemberUtils.removeFromLocal(LabelHelper.getFollowingId(labelInfo.getId(), type), labelInfo.getId(), type);
						LabelCache.getInstance().removeFollowing(LabelHelper.getFollowingId(labelInfo.getId(), type), labelInfo.getId(), labelInfo.getCommunityTypeId());
					}
					listadapter.remove(tab);
					tabs.remove(tab);
					isModified = true;
				}


				// index always equals orderedTabIds.size(), so each id is appended. Items whose id is
				// null are left out of the saved order.
				int index = 0;
				List<String> orderedTabIds = new ArrayList<>();
				for(int i = 0; i< listadapter.getCount();i++) {
					String id = Util.getTabId( listadapter.getItem(i));
					if (id!=null) {
						orderedTabIds.add(index,id);
						index++;
					}
				}
				// Written as a JSON array of strings; reorderTabs reads the same preference the
				// next time the screen opens.
				Gson gson = new Gson();
				String json = gson.toJson(orderedTabIds);
				CountrySharedPreference.getInstance().setTabsOrder(json);

				if (isModified) {
					setResult(1);
				}else {
					setResult(0);
				}

				finish();
			}
		});
		back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(0);
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
	}

	public DragSortController buildController(DragSortListView dslv) {
		DragSortController controller = new DragSortController(dslv);
		controller.setDragHandleId(R.id.drag_handle);
		controller.setSortEnabled(sortEnabled);
		controller.setDragInitMode(dragStartMode);
		return controller;
	}

	/**
	 * Fixed tabs in their default order, used before any saved order is applied.
	 */
	public List<Object> getDefaultTabs() {
		List<Object> defaultTabs = new ArrayList<>();
		defaultTabs.add(TabEnum.LATEST);
		defaultTabs.add(TabEnum.RECOMMENDED);
		defaultTabs.add(TabEnum.TRENDING);
		return defaultTabs;
	}

	/**
	 * Returns every value of the followed-label map in the map's key iteration order; a null map
	 * yields an empty list.
	 */
	public List<CommunityLabelInfo> getUserTabs() {
		List<CommunityLabelInfo> tabs = new ArrayList<>();
		String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
		Map<String, CommunityLabelInfo> communityLabelInfoMap = LabelHelper.getAllFollowingMap();
		if (communityLabelInfoMap != null && !CollectionUtils.isEmpty(Collections.singleton(communityLabelInfoMap))) {
			for (String key : communityLabelInfoMap.keySet()) {
				tabs.add(communityLabelInfoMap.get(key));
			}
		}
		return tabs;
	}

	/**
	 * Rebuilds tabs as the tabs whose id appears in the saved order, in that order, followed by
	 * the rest in their current order; saved [C, A] with tabs [A, B, C, D] gives [C, A, B, D]. A
	 * non-empty saved id that matches no tab is skipped, and with no saved order or no matches
	 * tabs is left as it is.
	 */
	public void reorderTabs() {
		Gson gson = new Gson();
		String json = CountrySharedPreference.getInstance().getTabsOrder();
		List<Object> tabIds = gson.fromJson(json, new TypeToken<List<Object>>() {
		}.getType());

		if (tabIds==null || CollectionUtils.isEmpty(tabIds))
			return;

		List<Object> orderedTabs = new ArrayList<>();
		for (Object tabId : tabIds) {
			Object tab = getTab(tabId, tabs);
			if (tab!=null) {
				orderedTabs.add(tab);
			}
		}

		List<Object> remainingTabs = new ArrayList<>();
		for (Object tab : tabs) {
			Object orderedTab = getTab(tab, orderedTabs);
			if (orderedTab == null) {
				remainingTabs.add(tab);
			}
		}
		if (!CollectionUtils.isEmpty(orderedTabs)) {
			tabs.clear();
			tabs.addAll(orderedTabs);
			tabs.addAll(remainingTabs);
		}
	}

	/**
	 * Returns the first tab in tabs whose Util.getTabId equals that of tabId, or null when none
	 * matches. When tabId is null, tabs is empty, or tabId yields an empty id, it returns
	 * Boolean.FALSE, a non-null value.
	 */
	private Object getTab(Object tabId, List<Object> tabs) {
		if (tabId != null && !CollectionUtils.isEmpty(tabs)) {
			String id = Util.getTabId(tabId);
			if (TextUtils.isEmpty(id)) {
				return Boolean.FALSE;
			}
			Object matchedTab = null;
			for (Object tab : tabs) {
				if (id.equals(Util.getTabId(tab))) {
					matchedTab = tab;
					break;
				}
			}
			return matchedTab;
		}
		return Boolean.FALSE;
	}

	/**
	 * Returns the tabs whose id is absent from tabIds, in tabs order; returns null when tabIds is
	 * null or empty.
	 */
	private List<Object> getRemovedTabs(List<String> tabIds) {
		if (CollectionUtils.isEmpty(tabIds)) {
			return null;
		}

		List<Object> removedTabs = new ArrayList<>();
		for (Object tab : tabs) {
			if (!tabIds.contains(Util.getTabId(tab))) {
				removedTabs.add(tab);
			}
		}

		return removedTabs;
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getScreenName() {
		return SCREEN_NAME;
	}
}
