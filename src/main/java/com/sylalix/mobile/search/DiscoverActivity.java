/*
 * Search screen that shows saved recent searches while no keyword is active and a paged post feed
 * for a keyword otherwise. A keyword can come from the launching intent, the text field's editor
 * action, a tapped recent item or a speech recognition result. Each of these paths sets
 * searchKeyword and calls loadKeywordFeed, which records the keyword, swaps the recent list for
 * the feed area and asks the base class for the first batch. getMainFeedUrl builds the request
 * from searchKeyword. Speech input first goes through a language popup that sets feedLanguageId,
 * and between onResume and onPause two receivers show snackbars for finished downloads and saved
 * posts.
 */
package com.sylalix.mobile.search;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.snackbar.Snackbar;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.customviews.SelectLangaugePopHandler;
import com.sylalix.mobile.home.common.activities.DefaultDiscoverRecyclerViewActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.myfeeds.Label;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Also listens to the recent-search adapter, so tapping or removing an entry in the recent list
 * calls back into this activity.
 */
public class DiscoverActivity extends DefaultDiscoverRecyclerViewActivity implements
        RecentSearchRecyclerViewAdapter.OnItemClickListener {


    private static final String TAG = DiscoverActivity.class.getSimpleName();

    /**
     * onActivityResult matches this request code to pick out the speech recognizer's result.
     */
    public static final int REQ_CODE_SPEECH_SEARCH_INPUT = 110;
    /**
     * Returned by getPageName, so it is sent as the pagename query parameter, logged as the screen
     * view name and passed as the origin when opening saved posts.
     */
    public static final String PAGE_NAME = "unified_search";

    @BindView(R.id.search_news)
    public EditText searchNewsEt;
    @BindView(R.id.clear_recent_searches)
    public TextView clearRecentSearches;

    @BindView(R.id.back_button)
    public ImageButton searchBackIcon;
    @BindView(R.id.mic_icon)
    ImageView micIcon;
    @BindView(R.id.search_clear_icon)
    public ImageView searchClearIcon;
    @BindView(R.id.recyclerview_recent_search)
    public RecyclerView recentSearchRecyclerView;

    @BindView(R.id.recent_search_layout)
    public RelativeLayout recentSearchesLayout;

    /**
     * The keyword the feed request uses; when it is null or empty, getMainFeedUrl adds no keyword
     * parameter.
     */
    private String searchKeyword;
    private SelectLangaugePopHandler mSelectMediaPopHandler;
    /**
     * Starts as the stored language preference and is overwritten by each popup choice before the
     * recognizer is launched; it selects the recognizer language and prompt.
     */
    private int feedLanguageId;

    /**
     * Keyword from the launching intent, consulted once in onCreate after super.onCreate, so it
     * only has an effect if BuildParcelData has run by then.
     */
    private String keyword;

    /**
     * Backs the recent-search adapter. showRecentSearches replaces it, while the delete paths edit
     * it in place so the adapter sees the same list.
     */
    private ArrayList<Label> recentSearches = new ArrayList<>();

    private RecentSearchRecyclerViewAdapter recentSearchAdapter;
    private DetailedDBProvider detailedDBProvider = new DetailedDBProvider();
    private Handler mHandler = new Handler();

    /**
     * The argument only gates the null check; the extra itself is read from getIntent().
     */
    @Override
    public void BuildParcelData(Intent intent) {
        if (intent != null) {
            keyword = getIntent().getStringExtra("search.keyword");
        }
    }


    /**
     * Rebuilds the parameter list on every call so a previous keyword cannot linger. For example,
     * the keyword "cricket" gives userid, pagename=unified_search and keyword=cricket, which are
     * handed with batchKey and the base address to Util.buildUrl.
     */
    @Override public String getMainFeedUrl(String batchKey) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid",AppContext.getMemberId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if (searchKeyword != null && !searchKeyword.isEmpty()) {
            mainFeedQParams.add(Util.getNameValuePair("keyword", searchKeyword));
        }

        // mainFeedUrl keeps only the base address, without the batch key or parameters.
        mainFeedUrl = "https://api.newsportal.example/pvrest-2/restapi/posts/advancedsearch/batch/";
        return Util.buildUrl("https://api.newsportal.example/pvrest-2/restapi/posts/advancedsearch/batch/", batchKey, mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return PostResponse.class;
    }


    /**
     * Shows the clear icon only while the field holds text and hides it otherwise; the text
     * watcher runs it after every edit.
     */
    private void clearSearchResults() {
        if (searchNewsEt.getText().length() > 0) {
            //When this region is shown, you can cancel user input
            searchClearIcon.setVisibility(View.VISIBLE);
        } else {
            searchClearIcon.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so that inflated
        // views pick it up; a night mode value of 0 selects the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        // Fills the @BindView fields; before this call they are null, so no view may be touched
        // earlier.
        ButterKnife.bind(this);
        searchNewsEt.requestFocus();
        // Opening with a keyword goes straight to results with the cursor at the end, otherwise
        // the recent list is shown.
        if (!TextUtils.isEmpty(keyword)) {
            searchNewsEt.setText(keyword);
            searchNewsEt.setSelection(keyword.length());
            searchKeyword = keyword;
            loadKeywordFeed();
            clearSearchResults();
        } else {
            showRecentSearches();
        }
        // On the keyboard action, the typed text becomes the keyword. Offline it only shows a
        // toast, and empty text does nothing. Returning false leaves the default editor action
        // handling in place.
        searchNewsEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchKeyword = searchNewsEt.getText().toString();
                //Network connectivity check before starting the search
                if (Util.isConnectedToNetwork(DiscoverActivity.this)) {
                    if (searchKeyword != null && !searchKeyword.isEmpty()) {
                        Label label = new Label("keyword", searchKeyword);
                        detailedDBProvider.storeRecentSearchData(label);
                        loadKeywordFeed();
                    }
                } else {
                    Toast.makeText(DiscoverActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
                return false;
            }

        });
        // Only afterTextChanged does work, keeping the clear icon in step with whether the field
        // is empty.
        searchNewsEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearSearchResults();

            }
        });
        //Add click listener for the arrow click hence navigating back
        searchBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        feedLanguageId = CountrySharedPreference.getInstance().getLanguageId();
        // Each language callback stores its own fixed id in feedLanguageId and then launches
        // speech recognition, so the recognizer always uses the language just picked.
        mSelectMediaPopHandler = new SelectLangaugePopHandler(this, new SelectLangaugePopHandler.Callback() {
            @Override
            public void onTamil() {
                feedLanguageId = 4;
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
            public void onEnglish() {
                feedLanguageId = 1;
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
            public void onBengali() {
                feedLanguageId = 7;
                invokeTextToSpeechForTitle();

            }
        });
    }

    /**
     * Failures here, such as never having been registered on the bus, are printed and ignored so
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        //Deliver the changed post info to the shared update function
        updatePost(event);
    }


    /**
     * Replaces the empty-state texts with search-specific wording; the null check covers layouts
     * where these views are absent.
     */
    @Override
    public void noPostsAvailable() {
        if ((noPostsData != null) && (noPostsDataSubText != null)) {
            noPostsDataSubText.setVisibility(View.VISIBLE);
            noPostsData.setText(getString(R.string.no_result_found));
            noPostsDataSubText.setText(getString(R.string.no_results_sub_text));
        }

    }

    /**
     * Only the speech request code is handled. The first entry of EXTRA_RESULTS, the recognizer's
     * best match, becomes the keyword and the field text, with the cursor placed at its end. Empty
     * lists or blank first entries are ignored, and unlike the editor action this path runs no
     * network check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_SEARCH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    try {
                        ArrayList<String> searchValue = data
                                .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (!CollectionUtils.isEmpty(searchValue)
                                && !TextUtils.isEmpty(searchValue.get(0))) {
                            searchKeyword = searchValue.get(0);
                            searchNewsEt.setText(searchValue.get(0));
                            int position = searchValue.get(0).length();
                            searchNewsEt.setSelection(position);
                            loadKeywordFeed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            }
        }
    }

    /**
     * Builds a free-form recognition intent in the language from feedLanguageId. It uses the
     * language-specific hint as the prompt, falling back to the generic speech prompt when the
     * hint is empty, and allows 5000 ms of silence before input counts as complete. Devices with
     * no recognizer get a toast instead of a crash.
     */
    private void invokeTextToSpeechForTitle() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Util.getSpeechToTextLanguage(feedLanguageId));
        String hint = Util.getGoogleTextHint(this, feedLanguageId);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, TextUtils.isEmpty(hint) ? getString(R.string.speech_prompt) :
                hint);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 5000);
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_SEARCH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(this, getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records the keyword as a recent search, then switches the screen from the recent list to the
     * feed and hides any earlier empty-state text. resetAtomicBooleans, setRecyclerView and
     * setupAdapter run before loadInitialMainFeed so each new keyword starts with a fresh list.
     */
    private void loadKeywordFeed() {
        Label label = new Label("keyword", searchKeyword);
        if (detailedDBProvider != null) {
            detailedDBProvider.storeRecentSearchData(label);
        }
        verticleSwipeRefreshLayout.setVisibility(View.VISIBLE);
        recentSearchesLayout.setVisibility(View.GONE);
        if ((noPostsDataSubText != null) && (noPostsData != null)) {
            noPostsDataSubText.setVisibility(View.GONE);
            noPostsData.setVisibility(View.GONE);
        }
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
    }

    /**
     * Receivers are registered on every resume and unregistered in onPause, so broadcasts only
     * reach a visible screen. RECEIVER_NOT_EXPORTED keeps other apps from delivering to them.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter("SavedPost"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Handles a finished download by posting a share notification with a fresh notification
     * number. It also shows a snackbar whose Share action reuses the same file, link and post
     * values.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String Path = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            final int notificationNo = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(DiscoverActivity.this, fileName, Path,
                    notificationNo, PVLink, postId);
            View coordinator = findViewById(R.id.topCordinator);
            // The duration is a custom length in milliseconds, 25000, so the share action stays
            // offered for 25 seconds.
            Snackbar snackbar = Snackbar
                    .make(coordinator, getString(R.string.video_download_success) + fileName, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(DiscoverActivity.this, fileName, Path,
                                    notificationNo, PVLink, postId);
                        }
                    });

            snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, DiscoverActivity.this);
            TextView actionTextView = snackbarView.findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(actionTextView, DiscoverActivity.this);
            snackbar.show();
        }
    };

    /**
     * Acts only when the broadcast flags a saved post and the coordinator view exists. The
     * snackbar's own text is left empty, its background made transparent and its padding removed,
     * so the custom layout inserted at index 0 is all that shows.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            View coordinator = findViewById(R.id.topCordinator);
            if (coordinator != null && isSavedPost) {
                Snackbar snackbar = Snackbar
                        .make(coordinator, "", Snackbar.LENGTH_LONG);
                LayoutInflater inflater = getLayoutInflater();
                View savedLayout = inflater.inflate(R.layout.snackbar_layout, null);
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setPadding(0, 0, 0, 0);
                Button viewAll = (Button) savedLayout.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(viewAll, DiscoverActivity.this);
                viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent savedPost = new Intent(DiscoverActivity.this, SavedPostsActivity.class);
                        savedPost.putExtra("origin_previous", getPageName());
                        startActivity(savedPost);
                        // The open and close animations are skipped on notch devices.
                        if (!Util.isNotchDevice(DiscoverActivity.this)) {
                            overridePendingTransition(
                                    R.anim.activity_open_translate,
                                    R.anim.activity_close_scale);
                        }
                    }
                });
                layout.addView(savedLayout, 0);
                snackbar.show();
            }

        }
    };


    /**
     * Clearing the text makes the watcher hide the clear icon; the recent list is then reloaded
     * from the database and the keyboard closed.
     */
    @OnClick(R.id.search_clear_icon)
    public void onSearchClear(View view) {
        searchNewsEt.getText().clear();
        showRecentSearches();
        hideKeyboard(view);
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Uses whichever view has focus and does nothing when none does.
     */
    private void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reloads recent searches from the database and builds a new adapter each time. When there are
     * none, the feed area stays visible instead of an empty recent section. The clear-all listener
     * is attached on every call.
     */
    private void showRecentSearches() {
        recentSearches = detailedDBProvider.getRecentSearchData();
        if (!CollectionUtils.isEmpty(recentSearches)) {
            recentSearchesLayout.setVisibility(View.VISIBLE);
            verticleSwipeRefreshLayout.setVisibility(View.GONE);
            recentSearchAdapter = new RecentSearchRecyclerViewAdapter(this, recentSearches);
            recentSearchAdapter.addListener(this);
            recentSearchRecyclerView.setLayoutManager(new LinearLayoutManager(DiscoverActivity.this));
            recentSearchRecyclerView.setAdapter(recentSearchAdapter);
            noPostsDataSubText.setVisibility(View.GONE);
            noPostsData.setVisibility(View.GONE);
        } else {
            verticleSwipeRefreshLayout.setVisibility(View.VISIBLE);
            recentSearchesLayout.setVisibility(View.GONE);
        }
        clearRecentSearches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearRecentSearchesConfirmationDialog();
            }
        });
    }

    /**
     * The dialog cannot be dismissed without a choice. Yes deletes all rows from the database,
     * empties the in-memory list the adapter shares and then hides the section. Button sizes and
     * fonts are set in onShow because the buttons only exist once the dialog is shown, and the
     * dialog is not shown while the activity is finishing.
     */
    private void showClearRecentSearchesConfirmationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AppCompatAlertDialogStyleCardBGColor);
        builder.setTitle(R.string.delete_recent_searches);
        builder.setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (detailedDBProvider != null) {
                            detailedDBProvider.deleteAllRecentSearchData();
                            recentSearches.clear();
                            recentSearchAdapter.notifyDataSetChanged();
                            recentSearchesLayout.setVisibility(recentSearches.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextSize(15);
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextSize(15);
                TextView titleTv = (TextView) alertDialog.findViewById(android.R.id.title);
                if (titleTv != null) {
                    TypefaceUtils.setFontRegular(titleTv, DiscoverActivity.this);
                }
                if (positiveButton != null) {
                    TypefaceUtils.setFontRegular(positiveButton, DiscoverActivity.this);
                }
                if (negativeButton != null) {
                    TypefaceUtils.setFontRegular(negativeButton, DiscoverActivity.this);
                }
            }
        });
        if (!isFinishing()) {
            alertDialog.show();
        }

    }

    /**
     * Behaves like a typed search without the network check. Empty items are ignored, and
     * loadKeywordFeed stores the keyword again as a recent search.
     */
    @Override
    public void onRecentItemClicked(int position, String item) {
        if (!TextUtils.isEmpty(item)) {
            searchNewsEt.setText(item);
            searchNewsEt.setSelection(item.length());
            searchKeyword = item;
            loadKeywordFeed();
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Deletes the database row first, then the list entry at the same position. An out-of-range
     * position throws and is only logged. The section is hidden once the last entry is gone.
     */
    @Override
    public void onItemRemoved(int position) {
        try {
            detailedDBProvider.deleteRecentSearchData(recentSearches.get(position));
            recentSearches.remove(position);
            if (recentSearches != null) {
                recentSearchAdapter.setItems(recentSearches);
                recentSearchAdapter.notifyDataSetChanged();
            }
            recentSearchesLayout.setVisibility(recentSearches.size() == 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            Log.e(TAG, "Exception in recent search item clear " + e);
        }
    }

    /**
     * Closes the screen and hides the keyboard from whichever view has focus.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (!Util.isNotchDevice(DiscoverActivity.this)) {
            finish();
        }
        hideKeyboard();
    }

    /**
     * Opens the language popup anchored at the mic icon and dims the background; the choice made
     * there triggers speech input.
     */
    @OnClick(R.id.mic_icon)
    public void searchSpeechInput(View view) {
        mSelectMediaPopHandler.showPopupWindow(view, 0, 0, 0,
                SelectLangaugePopHandler.Popup.AETEXT);
        mSelectMediaPopHandler.toggleBright();
    }

    /**
     * Pairs with onResume; errors such as a receiver that was not registered are printed and
     * ignored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if (savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
