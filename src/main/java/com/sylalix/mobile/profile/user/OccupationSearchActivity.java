/*
 * Shows the occupations from LabelCache, narrows them by name prefix as the user types, and
 * returns the picked one to the caller. allItems holds the full list and filteredItems is the list
 * the adapter was built over. Filtering clears and refills filteredItems in place, then notifies
 * the adapter. A tap writes the occupation's integer id and name into the launching intent, sets
 * RESULT_OK and finishes. requsetToNetWork can reload allItems from a labels endpoint and build a
 * new adapter.
 */
package com.sylalix.mobile.profile.user;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.member.Function;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonArrayRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class OccupationSearchActivity extends BaseAppCompatActivity {

	private static final String SCREEN_NAME = OccupationSearchActivity.class.getSimpleName();
	public static final String PAGE_NAME = "occupation_search";

	@BindView(R.id.occupation_list)
	ListView occupationList;

	@BindView(R.id.et_occupation_search)
	EditText autoCompleteOccupationName;

	@BindView(R.id.child_progressbar)
	ProgressBar progressBar;

	@BindView(R.id.tv_no_postData)
	TextView noPostData;

	/**
	 * adapter stays null when the cached list is empty, and the delayed filter checks for this
	 * before touching any list.
	 */
	private OccupationSearchAdapter adapter;
	private List<Function> filteredItems;
	private LoaderDialog loaderdialog;
	/**
	 * The Handler is created together with the activity on the main thread, so delayed filter runs
	 * execute on the UI thread. onDestroy clears its queue.
	 */
	private Handler mHandler = new Handler();
	private List<Function> allItems;

	@Override
	protected void attachBaseContext(Context base) {
		String languageCode = Util.getLocalizationString();
		Locale newLocale = new Locale(languageCode);
		Locale.setDefault(newLocale);
		Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
		configuration.setLocale(newLocale);
		applyOverrideConfiguration(configuration);
		super.attachBaseContext(base);
	}

	@OnClick({R.id.back_btn})
	public void backButton(View view) {
		if(view.getId() == R.id.back_btn){
			hideKeyboard(view);
			onBackPressed();
		}
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getScreenName() {
		return SCREEN_NAME;
	}

	public void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void onBackPressed() {
		finish();
		if (!Util.isNotchDevice(this)) {
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			setTheme(R.style.AppMainTheme);
		} else {
			setTheme(R.style.AppMainThemeNight);
		}

		setContentView(R.layout.activity_occupation_search);
		ButterKnife.bind(this);
		autoCompleteOccupationName.requestFocus();

		allItems = LabelCache.getInstance().getFunctions();

		// filteredItems is a separate copy, so clearing it while filtering leaves allItems intact.
		filteredItems = new ArrayList<>(allItems);

		if (filteredItems != null && !CollectionUtils.isEmpty(filteredItems)) {
			adapter = new OccupationSearchAdapter(OccupationSearchActivity.this, filteredItems);
			occupationList.setAdapter(adapter);
		}else {
			noPostData.setVisibility(View.VISIBLE);
			noPostData.setText(R.string.no_data_found);
		}

		AppContext.getInstance().setRegularFont(autoCompleteOccupationName);
		TypefaceUtils.setFontRegular(autoCompleteOccupationName, this);
		autoCompleteOccupationName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence charSequence, int start, int count, int after) {
				// When offline, each edit shows a no-network toast and schedules no filtering.
				if (Util.isConnectedToNetwork(OccupationSearchActivity.this)) {
					// Filter after a short delay, then drop any other pending filter runs
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (adapter == null) {
								return;
							}
							filteredItems.clear();

							for (Function function : allItems) {
								// The match is a case-insensitive prefix test on the name. For
								// example, "en" matches "Engineer" but not "Teen".
								if (function.getName().toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
									filteredItems.add(function);
								}
							}

							adapter.notifyDataSetChanged();
							mHandler.removeCallbacksAndMessages(null);
						}
					}, 1000);
				} else {
					Toast.makeText(OccupationSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		occupationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long l) {
				// An item with an empty id, or an id that does not parse as an integer, returns id
				// 0. For example, "12" gives 12 and "abc" gives 0.
				int roleId = 0;
				if (filteredItems.get(position) == null || TextUtils.isEmpty(filteredItems.get(position).getId())) {
					roleId = 0;
				}else {
					try {
						roleId = Integer.parseInt(filteredItems.get(position).getId());
					} catch (Exception e) {
						e.printStackTrace();
						roleId = 0;
					}
				}
				// The result extras go on the intent that started this activity, which is then
				// sent back with setResult.
				getIntent().putExtra("id", roleId);
				getIntent().putExtra("name", filteredItems.get(position).getName());
				setResult(Activity.RESULT_OK, getIntent());
				OccupationSearchActivity.this.finish();
				hideKeyboard(view);
			}
		});
	}

	private void requsetToNetWork(){
		// The loader dialog is fetched only once and shown only when isShowing reports false.
		if (loaderdialog == null){
			loaderdialog = LoaderDialog.getInstance();
		}
		if (!loaderdialog.isShowing()){
			loaderdialog.showLoading(OccupationSearchActivity.this);
		}
		String url = "https://backend.example/pvrest-2/restapi/labels/memberroles";
		url = Util.appendApiKey(url);
		VolleyJsonArrayRequest occupationRequest = new VolleyJsonArrayRequest(url, new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray res) {
				if (loaderdialog != null){
					loaderdialog.dismissLoader();
				}
				Gson gson = new Gson();
				// Gson parses the response array and replaces allItems. A non-empty result gets a
				// fresh filteredItems copy and a new adapter; an empty result leaves the adapter
				// on its current list.
				allItems = gson.fromJson(res.toString(),
						new TypeToken<List<Role>>() {
						}.getType());

				if (allItems != null && allItems.size() != 0){
					filteredItems = new ArrayList<>(allItems);
					adapter = new OccupationSearchAdapter(OccupationSearchActivity.this, filteredItems);
					occupationList.setAdapter(adapter);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				if (loaderdialog != null){
					loaderdialog.dismissLoader();
				}
			}
		});
		occupationRequest.fire();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing all pending callbacks stops a delayed filter run from touching the list after
		// the activity is destroyed.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
	}
}
