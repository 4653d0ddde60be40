/*
 * Search screen that fetches autocomplete suggestions as the user types, takes spoken input, and
 * opens SpaceSearchResultsActivity on the keyboard action. Each text change posts a one-second
 * delayed task on mHandler. That task resets the list and, for non-empty text, sends a request
 * whose reply reaches onResponse or onErrorResponse only if its handler is still
 * latestSearchHandler. The mic opens a language popup whose choice sets feedLanguageId and starts
 * the recognizer; the recognised text is written into the box and follows the same text-change
 * path.
 */
package com.sylalix.mobile.space.search.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.SelectLangaugePopHandler;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.other.SimpleDividerItemDecoration;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.space.model.SearchItem;
import com.sylalix.mobile.space.model.SearchListResponse;
import com.sylalix.mobile.space.search.adapter.SpaceSearchRecyclerViewAdapter;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;

public class SpaceAutoCompleteSearchActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {
    /**
     * Simple class name, also returned as the screen name.
     */
    private static final String TAG = SpaceAutoCompleteSearchActivity.class.getSimpleName();
    /**
     * Set from speech results; the editor action reads it fresh from the text box before using it.
     */
    private String searchKeyword;
    /**
     * Suggestions for the current query; cleared before each new request and filled by onResponse.
     */
    private List<SearchItem> searchItems;
    /**
     * Starts from the stored language preference and is overwritten by the language the popup
     * callback picks, then used to choose the recognizer language and prompt.
     */
    private int feedLanguageId;
    private SelectLangaugePopHandler mSelectMediaPopHandler;
    private SpaceSearchRecyclerViewAdapter adapter;
    private String sourcePage;
    /**
     * Created with the activity, so its tasks run on the looper of the thread that built the
     * activity; it carries only the delayed search tasks and is cleared in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * The handler of the most recent autocomplete request; replies from older requests are ignored.
     */
    private ResponseHandler latestSearchHandler;
    /**
     * Request code matched in onActivityResult to recognise the speech result.
     */
    public static final int REQ_CODE_SPEECH_SEARCH_INPUT = 110;
    /**
     * Page name sent in analytics events and as the source page in the results intent.
     */
    public static final String PAGE_NAME = "space_auto_complete_search";
    @BindView(R.id.auto_complete)
    AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.search_clear_icon)
    ImageView searchClearView;
    @BindView(R.id.mic_icon)
    ImageView micIconView;
    @BindView(R.id.child_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.topCoordinator)
    CoordinatorLayout coordinatorLayoutView;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayoutView;
    @BindView(R.id.toolbar)
    Toolbar toolbarView;
    @BindView(R.id.back_button)
    ImageButton backButtonView;
    @BindView(R.id.no_search_data_found)
    TextView noSearchDataFoundTextView;
    @BindView(R.id.no_search_data_sub_text)
    TextView noSearchDataFoundSubTextView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_not_found)
    LinearLayout searchNotFoundLayoutView;
    @BindView(R.id.place_holder_text)
    TextView placeHolderTextView;

    /**
     * Shows the clear icon only while the box holds at least one character; called after every
     * text change.
     */
    private void checkTagsClearButtonStatus() {
        if (autoCompleteTextView.getText().length() > 0) {
            searchClearView.setVisibility(View.VISIBLE);
        } else {
            searchClearView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.mic_icon)
    public void searchSpeechInput(View view) {
        // Opens the language popup anchored at the mic; the speech recognizer starts only later,
        // from the chosen language's callback.
        mSelectMediaPopHandler.showPopupWindow(view, 0, 0, 0, SelectLangaugePopHandler.Popup.AETEXT);
        mSelectMediaPopHandler.toggleBright();
        Bundle bundle = new Bundle();
        bundle.putString("page_name", getPageName());
        AnalyticsHelper.getInstance().logEvent("trk_mic", bundle);
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View v) {
        if (v.getId() == R.id.back_button) {
            // The keyboard is hidden using this view's window token before the activity goes back.
            hideKeyboard(v);
            onBackPressed();
        }
    }

    private void invokeTextToSpeechForTitle() {
        // Builds a free-form recognizer request in the language derived from feedLanguageId.
        Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Util.getSpeechToTextLanguage(feedLanguageId));
        String speechPrompt = Util.getGoogleTextHint(this, feedLanguageId);
        // Falls back to the generic prompt string when no language-specific hint is returned.
        if (TextUtils.isEmpty(speechPrompt)) {
            speechPrompt = getString(R.string.speech_prompt);
        }
        i.putExtra(RecognizerIntent.EXTRA_PROMPT,
                speechPrompt);
        // Passed by its literal extra key; asks the recognizer to treat 5000 ms of silence as
        // possibly complete input.
        i.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 5000);
        try {
            startActivityForResult(i, REQ_CODE_SPEECH_SEARCH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast t = Toast.makeText(this, getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT);
            t.show();
        }
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        // Forces the locale from Util.getLocalizationString onto the default Locale and the
        // configuration. The override is applied before super.attachBaseContext so it is in place
        // when the activity's resources are built.
        String lang_code = Util.getLocalizationString();
        Locale locale = new Locale(lang_code);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(baseContext);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the speech request are handled; cancelled results and other
        // request codes fall through.
        if (requestCode == REQ_CODE_SPEECH_SEARCH_INPUT && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Takes the first candidate and skips the update when the list is null or
                    // empty or the first string is empty.
                    if (!CollectionUtils.isEmpty(result) && !TextUtils.isEmpty(result.get(0))) {
                        searchKeyword = result.get(0);
                        // Setting the text fires the TextWatcher, so the spoken phrase gets
                        // autocomplete suggestions like typed text; the cursor is then moved to
                        // the end of the phrase.
                        autoCompleteTextView.setText(result.get(0));
                        autoCompleteTextView.setSelection(result.get(0).length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom exit animation is skipped on notch devices.
        if (!Util.isNotchDevice(SpaceAutoCompleteSearchActivity.this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onCreate(final Bundle arg0) {
        // The theme is set before super.onCreate and setContentView so that inflated views use it.
        // A night mode value of 0 selects the day theme, and any other value selects the night
        // theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(arg0);
        setContentView(R.layout.activity_space_search_keyword);
        // Fields annotated with @BindView are filled here and are null before this call.
        ButterKnife.bind(this);
        searchItems = new ArrayList<>();
        autoCompleteTextView.requestFocus();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Rows are listed vertically with a custom divider drawable between them.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, R.drawable.search_custom_divider));
        TypefaceUtils.setFontRegular(autoCompleteTextView, this);
        autoCompleteTextView.requestFocus();

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Offline, no task is scheduled and a toast is shown on every keystroke.
                if (Util.isConnectedToNetwork(SpaceAutoCompleteSearchActivity.this)) {
                    // Each keystroke posts another task for one second later. The first task to
                    // run reads the text as it is then, not as it was at its keystroke, and its
                    // final removeCallbacksAndMessages cancels the rest; typing 'a', 'b', 'c'
                    // within a second therefore sends one request for 'abc'.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (autoCompleteTextView.getText().length() == 0) {
                                placeHolderTextView.setVisibility(View.VISIBLE);
                                // Dropping the latest handler makes any reply still in flight be
                                // ignored, so suggestions cannot reappear after the box is
                                // emptied.
                                latestSearchHandler = null;
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                recyclerView.setVisibility(View.GONE);
                                if (searchNotFoundLayoutView != null) {
                                    searchNotFoundLayoutView.setVisibility(View.GONE);
                                }
                            } else {
                                placeHolderTextView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // Old suggestions are cleared before a new query, so results from two
                            // queries never mix in the list.
                            searchItems.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (autoCompleteTextView.getText().length() >= 1) {
                                searchItems.clear();
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.VISIBLE);
                                }
                                if (searchNotFoundLayoutView != null) {
                                    searchNotFoundLayoutView.setVisibility(View.GONE);
                                }
                                List<NameValuePair> requestParams = new ArrayList<>();
                                // The query text travels as the q parameter of the autocomplete
                                // URL built by Util.buildUrl.
                                requestParams.add(Util.getNameValuePair("q", autoCompleteTextView.getText().toString()));
                                String buildUri = Util.buildUrl("https://api.feedapp.example/pvrest-2/restapi/v3/search/autocomplete/", requestParams);
                                final ResponseHandler responseHandler = new ResponseHandler(SpaceAutoCompleteSearchActivity.this);
                                responseHandler.setClazz(SearchListResponse.class);
                                // Recorded before the request is sent, so this handler is still
                                // the latest when its reply arrives unless a later task replaces
                                // it.
                                latestSearchHandler = responseHandler;
                                responseHandler.setListener(new ResponseHandler.ResponseHandlerListener() {
                                    @Override
                                    public void onResponse(Object response, int requestType) {
                                        // Reference comparison: a reply from a superseded request
                                        // is dropped rather than appended to the newer query's
                                        // list.
                                        if (responseHandler == latestSearchHandler) {
                                            SpaceAutoCompleteSearchActivity.this.onResponse(response, requestType);
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse(VolleyError error, int requestType) {
                                        if (responseHandler == latestSearchHandler) {
                                            SpaceAutoCompleteSearchActivity.this.onErrorResponse(error, requestType);
                                        }
                                    }
                                });
                                // The same request type that onResponse checks before casting the
                                // reply to SearchListResponse.
                                responseHandler.setType(639);
                                responseHandler.makeRequest(buildUri);
                                // A new adapter is built over searchItems for each request and set
                                // on the list.
                                adapter = new SpaceSearchRecyclerViewAdapter(SpaceAutoCompleteSearchActivity.this, searchItems, getPageName());
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // Clears every pending task and message on mHandler, including tasks
                            // posted by later keystrokes.
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }, 1000);
                } else {
                    Toast.makeText(SpaceAutoCompleteSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkTagsClearButtonStatus();
            }
        });
        // Any editor action, whatever its action id, opens the results for the current text; empty
        // text does nothing.
        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                searchKeyword = autoCompleteTextView.getText().toString();
                if (Util.isConnectedToNetwork(SpaceAutoCompleteSearchActivity.this)) {
                    if (searchKeyword != null && !searchKeyword.isEmpty()) {
                        Intent intent = new Intent(SpaceAutoCompleteSearchActivity.this, SpaceSearchResultsActivity.class);
                        intent.putExtra("keyword", searchKeyword);
                        intent.putExtra("source.page", getPageName());
                        // Results open with the NEW_TASK and CLEAR_TOP flags, and this screen
                        // finishes so that back does not return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(SpaceAutoCompleteSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the default IME action handling in place.
                return false;
            }
        });
        searchClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the TextWatcher, whose delayed task hides the list and
                // discards any pending reply.
                autoCompleteTextView.getText().clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The stored language is the default until a popup choice replaces it.
        feedLanguageId = CountrySharedPreference.getInstance().getLanguageId();
        // Each callback fixes the language id for the recognizer before starting speech input; for
        // example, onHindi sets 3 and onTamil sets 4.
        mSelectMediaPopHandler = new SelectLangaugePopHandler(this, new SelectLangaugePopHandler.Callback() {
            @Override
            public void onEnglish() {
                feedLanguageId = 1;
                invokeTextToSpeechForTitle();
            }

            @Override
            public void onBengali() {
                feedLanguageId = 7;
                invokeTextToSpeechForTitle();
            }

            @Override
            public void onTelugu() {
                feedLanguageId = 2;
                invokeTextToSpeechForTitle();
            }

            @Override
            public void onHindi() {
                feedLanguageId = 3;
                invokeTextToSpeechForTitle();
            }

            @Override
            public void onKanada() {
                feedLanguageId = 5;
                invokeTextToSpeechForTitle();
            }

            @Override
            public void onMalayalam() {
                feedLanguageId = 6;
                invokeTextToSpeechForTitle();
            }

            @Override
            public void onTamil() {
                feedLanguageId = 4;
                invokeTextToSpeechForTitle();
            }
        });

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // sourcePage stays null when there are no extras or no 'source.page' extra, and is
                // then logged as null in the origin field.
                sourcePage = bundle.getString("source.page");
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), bundle);

        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending delayed search, so no task runs against this screen after it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        // An error on the latest request hides the spinner and shows the not-found view; the error
        // itself is only logged.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (searchNotFoundLayoutView != null) {
            searchNotFoundLayoutView.setVisibility(View.VISIBLE);
        }
        Log.e("Error", String.valueOf(error));
    }

    @Override
    public void onResponse(Object response, int requestType) {
        // The spinner is hidden for a reply of any type, but only type 639, the type set on
        // autocomplete requests, is parsed.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (requestType == 639) {
            SearchListResponse searchListResponse = (SearchListResponse) response;
            // A null or empty suggestion list shows the not-found view instead of appending items.
            if (!CollectionUtils.isEmpty(searchListResponse.getResponse())) {
                searchItems.addAll(searchListResponse.getResponse());
                adapter.notifyDataSetChanged();
            } else {
                if (searchNotFoundLayoutView != null) {
                    searchNotFoundLayoutView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view every time the screen comes to the foreground.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
