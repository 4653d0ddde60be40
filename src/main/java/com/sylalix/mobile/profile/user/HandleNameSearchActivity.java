/*
 * Lets the user type a handle name, shows the save button only while the text passes a length
 * check, and asks the backend whether the name is free. Typed input passes through three filters
 * in order: a symbol rejecter, a lowercase converter and a 15-character limit. The text watcher
 * sets isValidTitle and stores the trimmed text in handleNameKeywordText, and saveButton reads
 * isValidTitle to show or hide the button. When the server answers with status "1", the activity
 * returns the checked name to its caller under the "name" extra with RESULT_OK and finishes.
 */
package com.sylalix.mobile.profile.user;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleNameSearchActivity extends BaseAppCompatActivity {

	/**
	 * SCREEN_NAME and PAGE_NAME are returned by getScreenName and getPageName, and PAGE_NAME is
	 * also the name logged as a screen view in onResume.
	 */
	private static final String SCREEN_NAME = HandleNameSearchActivity.class.getSimpleName();
	public static final String PAGE_NAME = "handle_name_search";

	@BindView(R.id.et_handle_name_search)
	EditText handleNameSearch;

	@BindView(R.id.handle_name_hint_error_text)
	TextView handleNameHintTextView;

	@BindView(R.id.save_button)
	TextView saveButtonView;

	@BindView(R.id.child_progressbar)
	ProgressBar progressBar;

	@BindView(R.id.tv_no_postData)
	TextView noPostData;

	/**
	 * isValidTitle is written by the text watcher and read only by saveButton.
	 * handleNameKeywordText is set only in the watcher's valid branch, so after an invalid edit it
	 * still holds the last text that passed.
	 */
	private boolean isValidTitle;
	private String handleNameKeywordText;

	@Override
	protected void attachBaseContext(Context base) {
		// The locale override is applied before super.attachBaseContext, ahead of any resource
		// lookup. Locale.setDefault also changes the process-wide default locale.
		String languageCode = Util.getLocalizationString();
		Locale newLocale = new Locale(languageCode);
		Locale.setDefault(newLocale);
		Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
		configuration.setLocale(newLocale);
		applyOverrideConfiguration(configuration);
		super.attachBaseContext(base);
	}

	@OnClick({R.id.btnBackEditProfile})
	public void backButton(View view) {
		if(view.getId() == R.id.btnBackEditProfile){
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
		// Outside notch devices, the custom close animation is set right after finish so it
		// applies to this exit. Notch devices keep the default transition.
		finish();
		if (!Util.isNotchDevice(this)) {
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is set before setContentView so the inflated layout picks it up. A night-mode
		// value of 0 selects the day theme and any other value selects the night theme.
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			setTheme(R.style.AppMainTheme);
		} else {
			setTheme(R.style.AppMainThemeNight);
		}

		setContentView(R.layout.activity_handle_name_search);
		ButterKnife.bind(this);
		handleNameSearch.requestFocus();

		TypefaceUtils.setFontRegular(handleNameSearch, this);
		// Rejects any input that contains punctuation or symbol characters
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]";
				Pattern pattern = Pattern.compile(speChat);
				Matcher matcher = pattern.matcher(source.toString());
				if (matcher.find())
					return "";
				else
					return null;
			}
		};
		// Filters run in array order. The symbol filter drops a whole insertion if it contains any
		// listed character, the AllCaps subclass lowercases instead of uppercasing, and
		// LengthFilter caps the field at 15 characters. For example, pasting "Ab!" inserts
		// nothing, while pasting "AbC" inserts "abc".
		handleNameSearch.setFilters(new InputFilter[] {filter, new InputFilter.AllCaps() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				return String.valueOf(source).toLowerCase();
			}},new InputFilter.LengthFilter(15)});

		handleNameSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text falls through to the valid branch. The cap is 15, so accepted
				// lengths are 2 to 15. For example, "a" is too short and "abc" is valid.
				if (s.length()>0 && s.length()<2){
					handleNameHintTextView.setVisibility(View.VISIBLE);
					handleNameHintTextView.setText("Too short (min 2 characters)");
					isValidTitle = false;
					saveButton();
				}else if (s.length()>15){
					handleNameHintTextView.setVisibility(View.VISIBLE);
					handleNameHintTextView.setText("Too long (max 15 characters)");
					isValidTitle = false;
					saveButton();
				}else {
					handleNameHintTextView.setVisibility(View.GONE);
					isValidTitle = true;
					handleNameKeywordText = s.toString().trim();
					saveButton();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		saveButtonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button checks the stored keyword rather than reading the field, so a request
				// is sent only when the last accepted text is non-empty after trimming.
				if (!TextUtils.isEmpty(handleNameKeywordText)) {
					requestToNetWork();
					hideKeyboard(v);
				}else {
					CustomToast.makeText(HandleNameSearchActivity.this, "HandleName cannot be empty", CustomToast.LENGTH_SHORT, 3).show();
				}
			}
		});
	}

	private void requestToNetWork(){
		if (progressBar != null){
			progressBar.setVisibility(View.VISIBLE);
		}
		// The keyword is copied into a final local so the anonymous response listener can reach
		// it, and edits made while the request is pending do not change it.
		final String keyword = handleNameKeywordText;
		// Uri.encode keeps spaces and reserved characters from breaking the query string. The
		// member id and default parameters come from shared helpers, and appendApiKey adds the key
		// to the finished URL.
		String url = "https://backend.example/pvrest-2/restapi/member/" + AppContext.getMemberId() + "/verifyhandlename?keyword=" + Uri.encode(keyword) + "&" +Util.getDefaultParamsOld();
		url = Util.appendApiKey(url);
		VolleyJsonObjectRequest req = new VolleyJsonObjectRequest(Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (progressBar != null){
							progressBar.setVisibility(View.GONE);
						}
						// A null response only hides the progress bar and leaves the screen
						// unchanged.
						if (response == null) {
							return;
						}
						try {
							String status = response.getString("status");
							// A "status" of "1" means the name is available. The result uses
							// the keyword that was checked. A missing "status" key throws
							// JSONException and shows the generic error message.
							if (!TextUtils.isEmpty(status) && status.equals("1")) {
								getIntent().putExtra("name", keyword);
								setResult(Activity.RESULT_OK, getIntent());
								finish();
							}else {
								noPostData.setVisibility(View.VISIBLE);
								noPostData.setText("Sorry, this handle name is not available. Please try different handle name.");
							}

						} catch (JSONException e) {
							if (progressBar != null) {
								progressBar.setVisibility(View.GONE);
							}
							e.printStackTrace();
							noPostData.setVisibility(View.VISIBLE);
							noPostData.setText("Sorry, something went wrong.");

						} catch (Exception e) {
							if (progressBar != null) {
								progressBar.setVisibility(View.GONE);
							}
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (progressBar != null){
					progressBar.setVisibility(View.GONE);
				}
				noPostData.setVisibility(View.VISIBLE);
				noPostData.setText("Sorry, something went wrong.");
			}
		});
		req.fireOneTime();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
	}

	/**
	 * Invalid text both disables the button and removes it from the layout with GONE, so there is
	 * nothing to tap until the text is valid again.
	 */
	private void saveButton() {
		if (isValidTitle) {
			saveButtonView.setEnabled(true);
			saveButtonView.setVisibility(View.VISIBLE);
		} else {
			saveButtonView.setEnabled(false);
			saveButtonView.setVisibility(View.GONE);
		}
	}
}
