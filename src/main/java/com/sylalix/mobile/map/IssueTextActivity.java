/*
 * Lets the user edit one block of issue text, prefilled from the launching intent's "issue.text"
 * extra, and returns the edited text under that same key with RESULT_OK whether the user submits
 * or goes back. Speech input runs as a chain: the audio button checks two runtime permissions and
 * requests them if needed. Once they are granted, it shows a language popup whose choice sets
 * feedLanguageId and starts the platform speech recognizer. onActivityResult appends the
 * recognizer's first result to the field, and a result carrying request code 10, which is the code
 * given to CustomPermissionsDialog, re-checks the permissions and reopens the popup.
 */
package com.sylalix.mobile.map;

import android.Manifest;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.SelectLangaugePopHandler;
import com.sylalix.mobile.other.CustomPermissionsDialog;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.Locale;

public class IssueTextActivity extends BaseAppCompatActivity {
	@BindView(R.id.post_text)
	public EditText post_text;
	@BindView(R.id.btnBackSearch)
	ImageButton btnBackSearch;
	@BindView(R.id.submit_btn)
	TextView submitPost;
	@BindView(R.id.description_audio) ImageButton descriptionAudioButtonView;
	/**
	 * Language id used for speech recognition; it starts from the stored preference and is
	 * replaced by the popup's choice, a value from 1 to 7.
	 */
	private int feedLanguageId;
	private static final int REQ_PERMISSION_DESCRIPTION_CODE = 8;
	private static final int REQ_PERMISSION_SETTING_AUDIO_FOR_DESCRIPTION = 10;
	private SelectLangaugePopHandler mSelectMediaPopHandler;
	private final int REQ_CODE_SPEECH_DESCRIPTION_INPUT = 101;
	/**
	 * Holds the prefill text read from the intent in onCreate; the onActivityResult parameter of
	 * the same name shadows it there.
	 */
	private String data;
	public static final String PAGE_NAME = "issue";
	private static final String SCREEN_NAME = IssueTextActivity.class.getSimpleName();


	/**
	 * Collects extras in a Bundle; setTitle stores the text under the same "issue.text" key that
	 * onCreate reads for the prefill.
	 */
	public static class IntentBuilder {
		private Bundle mExtras;

		private IntentBuilder() {
			mExtras = new Bundle();
		}

		public static IntentBuilder getBuilder() {
			return new IntentBuilder();
		}

		public IntentBuilder setTitle(String title) {
			mExtras.putString("issue.text", title);
			return this;
		}

	}


	/**
	 * Sets the locale from Util.getLocalizationString as the JVM default and on the override
	 * configuration before the base context is attached, so resources loaded afterwards resolve in
	 * that language.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		String language = Util.getLocalizationString();
		Locale newLocale = new Locale(language);
		Locale.setDefault(newLocale);

		Configuration config = AppContext.getInstance().getResources().getConfiguration();
		config.setLocale(newLocale);
		applyOverrideConfiguration(config);

		super.attachBaseContext(newBase);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A night-mode value of 0 selects the day theme and any other value selects the night
		// theme; setTheme runs before setContentView so the layout inflates with it.
		if(CountrySharedPreference.getInstance().getNightMode() == 0) {
			setTheme(R.style.AppMainTheme);
		} else {
			setTheme(R.style.AppMainThemeNight);
		}
		setContentView(R.layout.issue_text_layout);
		ButterKnife.bind(this);

		this.post_text.requestFocus();
		TypefaceUtils.setFontRegular(this.post_text, this);


		feedLanguageId = CountrySharedPreference.getInstance().getLanguageId();


		// The assignment inside the condition stores the extra in data; a missing or empty extra
		// leaves the field as the layout defines it.
		if (getIntent() != null && getIntent().getExtras() != null
				&& !TextUtils.isEmpty(data = getIntent().getStringExtra("issue.text"))) {
			this.post_text.setText(data);
		}
		// Moves the cursor to the end of the current text, for example to 12 for a 12-character
		// prefill, or to 0 when the field is empty.
		this.post_text.setSelection(this.post_text.getText().length());


	  // Each language callback sets a fixed id (English 1 through Bengali 7) and starts
	  // recognition at once, so feedLanguageId is set before invokeTextToSpeechForDescription
	  // reads it.
	  mSelectMediaPopHandler = new SelectLangaugePopHandler(this, new SelectLangaugePopHandler.Callback() {
			@Override
			public void onEnglish() {
				feedLanguageId = 1;
				invokeTextToSpeechForDescription();
			}

			@Override
			public void onTelugu() {
				feedLanguageId = 2;
				invokeTextToSpeechForDescription();
			}

			@Override
			public void onHindi() {
				feedLanguageId = 3;
				invokeTextToSpeechForDescription();
			}

			@Override
			public void onTamil() {
				feedLanguageId = 4;
				invokeTextToSpeechForDescription();
			}

			@Override
			public void onKanada() {
				feedLanguageId = 5;
				invokeTextToSpeechForDescription();
			}

			@Override
			public void onMalayalam() {
				feedLanguageId = 6;
				invokeTextToSpeechForDescription();
			}

			@Override
			public void onBengali() {
				feedLanguageId = 7;
				invokeTextToSpeechForDescription();
			}
		});




	}

	@OnClick(R.id.btnBackSearch)
	public void backButton() {
		closeActivity();
	}


	/**
	 * Writes the current text back into the launching intent and returns it with RESULT_OK, then
	 * hides the keyboard from whatever view still holds focus.
	 */
	@OnClick(R.id.submit_btn)
	public void  closeButton() {
		getIntent().putExtra("issue.text", post_text.getText().toString());
		setResult(RESULT_OK, getIntent());
		finish();
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(),0);
		}
	}


	/**
	 * Opens the language popup only when both permissions are already granted; otherwise it
	 * requests them, and onRequestPermissionsResult opens the popup if both are granted.
	 */
	@OnClick(R.id.description_audio)
	public void descriptionSpeechToText(View view) {
		if(checkPermissionAudio()) {
			mSelectMediaPopHandler.showPopupWindow(view, 0, 0, 0, SelectLangaugePopHandler.Popup.AETEXT);
			mSelectMediaPopHandler.toggleBright();
		}
		else {
			requestPermissionDescriptionAudio();
		}
	}

	/**
	 * True only when RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are both granted.
	 */
	public boolean checkPermissionAudio() {
		int result = ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.RECORD_AUDIO);
		int result1= ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
	}

	private void requestPermissionDescriptionAudio() {
		// The order here fixes grantResults in onRequestPermissionsResult: index 0 is RECORD_AUDIO
		// and index 1 is WRITE_EXTERNAL_STORAGE.
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
				Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERMISSION_DESCRIPTION_CODE);
	}

	/**
	 * Builds a free-form recognizer request in the language Util maps from feedLanguageId, with
	 * the speech_prompt string as the prompt when Util gives no hint for that language. It also
	 * asks for AMR audio and a 5000 ms silence length. If no activity can handle the intent, a
	 * toast is shown instead.
	 */
	private void invokeTextToSpeechForDescription() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Util.getSpeechToTextLanguage(feedLanguageId));
		String textSuggessHint = Util.getGoogleTextHint(this, feedLanguageId);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, TextUtils.isEmpty(textSuggessHint)
				? getString(R.string.speech_prompt) : textSuggessHint);
		intent.putExtra("android.speech.extra.GET_AUDIO_FORMAT", "audio/AMR");
		intent.putExtra("android.speech.extra.GET_AUDIO", true);
		intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 5000);
		// Tags the request with this screen's page name, "issue".
		intent.putExtra("origin_previous", getPageName());
		try {
			startActivityForResult(intent, REQ_CODE_SPEECH_DESCRIPTION_INPUT);
		}
		catch (ActivityNotFoundException a) {
			Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
	                                @Nullable final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_CODE_SPEECH_DESCRIPTION_INPUT && resultCode == RESULT_OK && data != null) {
			try {
				ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// Only the first candidate is used. Existing text is kept and joined with ". ", so
				// "Road blocked" plus "near school" becomes "Road blocked. near school", while an
				// empty field gets just "near school".
				if (!CollectionUtils.isEmpty(result)) {
					String previousText = post_text.getText().toString();
					StringBuilder descriptionText = new StringBuilder().append(previousText);
					if (!TextUtils.isEmpty(previousText)) {
						descriptionText.append(". ");
					}
					descriptionText.append(result.get(0));
					post_text.setText(descriptionText.toString());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(requestCode == REQ_PERMISSION_SETTING_AUDIO_FOR_DESCRIPTION){
			// Reopens the popup on the audio button only if both permissions are now granted;
			// otherwise it does nothing.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				mSelectMediaPopHandler.showPopupWindow(descriptionAudioButtonView, 0, 0, 0, SelectLangaugePopHandler.Popup.AETEXT);
				mSelectMediaPopHandler.toggleBright();
			}
		}
	}


	/**
	 * Back goes through closeActivity, so the text is returned to the caller rather than
	 * discarded.
	 */
	@Override
	public void onBackPressed() {
		closeActivity();
	}

	/**
	 * Returns the activity's own intent with "issue.text" replaced by the edited text, so the
	 * caller gets back the extras it sent plus the new text.
	 */
	private void closeActivity() {
		getIntent().putExtra("issue.text", post_text.getText().toString());
		setResult(RESULT_OK, getIntent());
		finish();
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(),0);
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// When both permissions are granted, the popup opens on the audio button. When either is
		// denied and Android offers a rationale for neither permission, CustomPermissionsDialog is
		// shown with request code 10; otherwise nothing happens and the user can tap the button
		// again.
		if(requestCode==REQ_PERMISSION_DESCRIPTION_CODE ){
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				mSelectMediaPopHandler.showPopupWindow(descriptionAudioButtonView, 0, 0, 0, SelectLangaugePopHandler.Popup.AETEXT);
				mSelectMediaPopHandler.toggleBright();
			} else {
				boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
				boolean showAudio = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if (!showRationale && !showAudio) {

					DialogFragment dailog = new CustomPermissionsDialog(REQ_PERMISSION_SETTING_AUDIO_FOR_DESCRIPTION);
					FragmentManager supportFragmentManager = getFragmentManager();
					// The dialog receives an empty Bundle as its arguments; the request code is
					// passed through its constructor.
					Bundle bundle = new Bundle();

					dailog.setArguments(bundle);
					dailog.show(supportFragmentManager, "Sample Fragment");
				}
			}

		}
	}



	/**
	 * Returns the simple class name, "IssueTextActivity".
	 */
	@Override
	public String getScreenName() {
		return SCREEN_NAME;
	}

	/**
	 * Logs a screen view under "issue" each time the activity resumes, including returns from the
	 * recognizer.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsHelper.getInstance().logScreenView(getPageName(), null);

	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}
}
