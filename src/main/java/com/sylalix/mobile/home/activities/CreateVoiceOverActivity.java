/*
 * Records a voice clip from the microphone, lets the user play it back with a seek bar, and
 * publishes it as an audio post. When the launching intent carries a post id, the post is fetched
 * through ResponseHandler and its title and description fill the form. Recording is toggled
 * through onRecord, behind a three-permission check, and sets audioFilePath. That path is the
 * shared state that enables the submit button and feeds the media player. Playback lives in
 * mMediaPlayer, isPlaying and mRunnable, which re-posts itself each second on mHandler to move the
 * seek bar and time label. Submitting first uploads the file as a multipart request, then sends a
 * JSON post built from the path the upload returns plus the current title and description.
 */
package com.sylalix.mobile.home.activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.LightingColorFilter;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.detailed.DescriptionElementsP;
import com.sylalix.mobile.detailed.SplitP;
import com.sylalix.mobile.other.CustomPermissionsDialog;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.volleyrequest.VolleyMultipartRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the ResponseHandler listener, so the post fetch started in getPostData comes back
 * through onResponse or onErrorResponse with request code 0.
 */
public class CreateVoiceOverActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {

    /**
     * Request code handed to CustomPermissionsDialog; onActivityResult matches it to recheck the
     * three permissions when that flow returns.
     */
    private static final int REQ_PERMISSION_SETTING_AUDIO_FOR_TITLE = 124;
    private static final String TAG = CreateVoiceOverActivity.class.getSimpleName();
    /**
     * Returned by getPageName.
     */
    public static final String PAGE_NAME = "create_voice_over";
    @BindView(R.id.title)
    EditText titleTextView;
    @BindView(R.id.chronometer)
    Chronometer mChronometer;
    @BindView(R.id.tap_record)
    FloatingActionButton mRecordButton;
    @BindView(R.id.recording_status_text)
    TextView mRecordingPrompt;
    @BindView(R.id.submit)
    RelativeLayout submitButtonView;
    @BindView(R.id.terms_and_condition_subtitle)
    TextView termsAndConditionsSubTitleView;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollView;
    @BindView(R.id.terms_and_condition)
    LinearLayout termsAndConditionLayoutView;
    @BindView(R.id.description)
    EditText descriptionTextView;
    @BindView(R.id.seekBar)
    SeekBar audioPlaySeekBarView;
    @BindView(R.id.txtEndTime)
    TextView endTimeView;
    @BindView(R.id.txtStartTime)
    TextView startTimeView;
    @BindView(R.id.audio_play)
    ImageView audioPlayButtonView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.close_button)
    ImageView audioViewCloseButton;
    @BindView(R.id.recordProgressBar)
    ProgressBar recordProgressBarView;
    @BindView(R.id.title_card_view)
    CardView titleCardView;
    @BindView(R.id.audio_play_card_view)
    FrameLayout audioPlayCardView;
    @BindView(R.id.audio_file_name)
    TextView audioFileNameView;
    @BindView(R.id.recording_card_view)
    CardView recordingCardView;
    @BindView(R.id.submit_card_view)
    CardView submitCardViewLayout;
    @BindView(R.id.description_card_view)
    CardView descriptionCardView;

    /**
     * Created lazily on the first upload and shared by both network steps; each success or error
     * listener dismisses it.
     */
    private LoaderDialog loaderdialog;

    /**
     * Kept in step with the title field by its text watcher; getPayload reads it and leaves
     * "title" out when it is empty.
     */
    private String scriptTitleText;
    /**
     * Kept in step with the description field by its text watcher, so it holds whatever string the
     * field currently shows.
     */
    private String scriptDescriptionText;
    /**
     * Set each time recording starts, from the current epoch milliseconds plus ".mp3". getByteData
     * later reuses it as the uploaded part's file name, so it always names the most recent
     * recording.
     */
    private String fileBaseName;

    /**
     * Request code for requestPermissionAudio, matched in onRequestPermissionsResult.
     */
    private int RECORD_AUDIO_REQUEST_CODE = 123;
    /**
     * Cycles 0, 1, 2 to choose how many dots follow the recording prompt; it is not reset between
     * recordings.
     */
    private int mRecordPromptCount = 0;
    /**
     * True means the next toggle starts recording, false means it stops. Every caller of onRecord
     * flips it right after the call.
     */
    private boolean mStartRecording = true;
    private MediaRecorder mRecorder;
    /**
     * True only while a player exists and has been started or resumed by the play button;
     * stopPlaying sets it back to false.
     */
    private boolean isPlaying = false;
    /**
     * Runs mRunnable on the main thread; the seek-bar paths remove pending callbacks before
     * posting again, so normally only one update chain is queued.
     */
    private Handler mHandler = new Handler();
    /**
     * Minutes part of the last recording's length, computed in prepareforStop.
     */
    private long minutes = 0;
    /**
     * Seconds part of the last recording's length, left over after the whole minutes are taken
     * out.
     */
    private long seconds = 0;
    /**
     * startTime is the wall-clock time when the recorder started. endTime is reused as the elapsed
     * recording length in milliseconds, not as a time of day.
     */
    private long startTime = 0L, endTime = 0L;
    private MediaPlayer mMediaPlayer;
    private String postId;
    /**
     * Null until a recording starts, and cleared again when recording fails or the player card is
     * closed. A non-empty value is the only condition for enabling submit.
     */
    private String audioFilePath = null;

    /**
     * Joins the data of every non-null split whose element type is TEXTVIEW (any case) and whose
     * data is non-empty, passing each through Utils.getCombinedText and following it with two
     * line-break tags. Two such splits, "A" and "B", give "A<br><br>B<br><br>" before conversion.
     * Splits of other types are skipped.
     */
    private void appendDescription(DescriptionElementsP descriptionElements, int contentLanguageId, int resolvedLanguageId) {
        StringBuilder descriptionBuilder = new StringBuilder();
        for (SplitP split : descriptionElements.getSplits()) {
            if (split != null && "TEXTVIEW".equalsIgnoreCase(split.getElementType()) &&
                    !TextUtils.isEmpty(split.getData())) {
                descriptionBuilder.append(Utils.getCombinedText(split.getData()));
                descriptionBuilder.append("<br>");
                descriptionBuilder.append("<br>");
            }
        }

        scriptDescriptionText = descriptionBuilder.toString();
        // setText on the field fires the description watcher, so after this line
        // scriptDescriptionText holds the field's displayed string rather than the tagged text
        // stored just above.
        descriptionTextView.setText(Utils.setHtmlText(descriptionBuilder.toString()));
        // The font depends on the language code resolved from the post's content language id and
        // its resolved language id.
        String stringLanguageCode = Util.resolveLanguageId(String.valueOf(contentLanguageId), String.valueOf(resolvedLanguageId));
        TypefaceUtils.setFontRegular(descriptionTextView, this, stringLanguageCode);
    }

    /**
     * A null or empty title leaves both the field and the stored title as they were. A non-empty
     * one also passes through the title watcher, which stores the same value again.
     */
    private void appendTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            scriptTitleText = title;
            titleTextView.setText(title);
        }
    }


    @Override
    public String getScreenName() {
        // The screen name is the class's simple name.
        return TAG;
    }

    /**
     * True only when microphone, external write and external read access are all granted; one
     * missing grant makes the record button ask again.
     */
    public boolean checkPermissionAudio() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), RECORD_AUDIO);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a locale from the app's localization string, makes it the process default, and
     * applies it as an override configuration before the base context is attached. This way the
     * activity's resources resolve in that language regardless of the device setting.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String languageBaseCode = Util.getLocalizationString();
        Locale locale = new Locale(languageBaseCode);
        Locale.setDefault(locale);
        Configuration cfg = AppContext.getInstance().getResources().getConfiguration();
        cfg.setLocale(locale);
        applyOverrideConfiguration(cfg);
        super.attachBaseContext(newBase);
    }

    /**
     * Only the settings request code is handled. If all three permissions are now granted,
     * recording toggles just as a tap on the record button would; otherwise nothing happens.
     */
    @Override
    protected void onActivityResult(int arg0, int arg1, @Nullable Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        switch (arg0) {
            case REQ_PERMISSION_SETTING_AUDIO_FOR_TITLE:
                if (ContextCompat.checkSelfPermission(CreateVoiceOverActivity.this, RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CreateVoiceOverActivity.this, WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CreateVoiceOverActivity.this, READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Permissions granted from settings, toggle recording
                    onRecord(mStartRecording);
                    mStartRecording = !mStartRecording;
                }
                break;
        }

    }

    /**
     * Builds the post body. title, description and audios are each added only when non-empty, and
     * audios is a one-element array. An upload that returned "files/clip.mp3" gives
     * {"audios":["files/clip.mp3"], "postType":"audio", ...}. userId and originalMemberId both
     * carry the current user id.
     */
    private JSONObject getPayload(String audioPath) throws JSONException {
        JSONObject voiceOverJsonObject = new JSONObject();

        if (!TextUtils.isEmpty(scriptTitleText)) {
            voiceOverJsonObject.put("title", scriptTitleText);
        }

        if (!TextUtils.isEmpty(scriptDescriptionText)) {
            voiceOverJsonObject.put("description", scriptDescriptionText);
        }

        if (!TextUtils.isEmpty(audioPath)) {
            JSONArray audioArray = new JSONArray();
            audioArray.put(audioPath);
            voiceOverJsonObject.put("audios", audioArray);
        }

        voiceOverJsonObject.put("postType", "audio");
        voiceOverJsonObject.put("userId", AppContext.getCurrentUserId());
        voiceOverJsonObject.put("originalMemberId", AppContext.getCurrentUserId());

        return voiceOverJsonObject;
    }

    /**
     * The custom exit animation is applied only on devices that Util does not report as having a
     * notch; others keep the default transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!Util.isNotchDevice(CreateVoiceOverActivity.this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    /**
     * The toolbar back button takes the same path as the system back key, including the exit
     * animation.
     */
    @OnClick(R.id.back_btn)
    public void onBackPressedButton() {
        onBackPressed();
    }

    /**
     * The theme is chosen before setContentView so the layout inflates with it. A stored
     * night-mode value of 0 selects the day theme, and any other value selects the night theme.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int appCurrentTheme = CountrySharedPreference.getInstance().getNightMode();
        if (appCurrentTheme == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_create_voice_over);

        // Fills every @BindView field; no view field may be touched before this call.
        ButterKnife.bind(this);

        // Without a "post.id" extra, postId stays null and no post is fetched, so the form starts
        // blank.
        Intent intent = getIntent();
        if (intent != null) {
            try {
                postId = intent.getStringExtra("post.id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TypefaceUtils.setFontRegular(titleTextView, CreateVoiceOverActivity.this);
        TypefaceUtils.setFontRegular(mChronometer, CreateVoiceOverActivity.this);

        // The record button uses the same red for its normal, pressed and ripple states, so it
        // does not change colour when touched.
        mRecordButton.setColorNormal(getResources().getColor(R.color.red_color));
        mRecordButton.setColorPressed(getResources().getColor(R.color.red_color));
        mRecordButton.setColorRipple(getResources().getColor(R.color.red_color));

        // With the same colour as multiply and add, each colour channel becomes channel × red /
        // 255 + red, capped at 255, which tints the seek bar's track and thumb toward red.
        LightingColorFilter colorFilter = new LightingColorFilter(getResources().getColor(R.color.red_color),
                getResources().getColor(R.color.red_color));
        audioPlaySeekBarView.getProgressDrawable().setColorFilter(colorFilter);
        audioPlaySeekBarView.getThumb().setColorFilter(colorFilter);

        if (!TextUtils.isEmpty(scriptDescriptionText)) {
            descriptionTextView.setText(Utils.setHtmlText(scriptDescriptionText));
            titleTextView.setText(Utils.getCombinedText(scriptDescriptionText));
            updateSubmitButton();
        }

        // With permissions in place, a tap toggles recording and flips mStartRecording. Otherwise
        // it only asks for them, and onRequestPermissionsResult performs the toggle once they are
        // granted.
        mRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermissionAudio()) {
                    onRecord(mStartRecording);
                    mStartRecording = !mStartRecording;
                } else {
                    requestPermissionAudio();
                }
            }
        });

        // Only drags by the user act here; programmatic setProgress calls from mRunnable are
        // ignored. With a live player it seeks and restarts the tick chain. Without one it builds
        // a player positioned at the dragged point.
        audioPlaySeekBarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mMediaPlayer != null && fromUser) {
                    mMediaPlayer.seekTo(progress);
                    // Removing pending ticks before updateSeekBar posts a new one keeps two chains
                    // from moving the bar at once.
                    mHandler.removeCallbacks(mRunnable);

                    // The label splits the position into minutes and leftover seconds. A position
                    // of 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "02:05".
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mMediaPlayer.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mMediaPlayer.getCurrentPosition())
                            - TimeUnit.MINUTES.toSeconds(minutes);
                    startTimeView.setText(String.format(Locale.US, "%02d:%02d", minutes,
                            seconds));

                    updateSeekBar();

                } else if (mMediaPlayer == null && fromUser) {
                    prepareMediaPlayerFromPoint(progress);
                    updateSeekBar();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Ticks stop while the finger is down so they don't pull the thumb away from the
                // drag.
                if (mMediaPlayer != null) {
                    mHandler.removeCallbacks(mRunnable);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to where the drag ended, refreshes the time label and restarts the tick
                // chain.
                if (mMediaPlayer != null) {
                    mHandler.removeCallbacks(mRunnable);
                    mMediaPlayer.seekTo(seekBar.getProgress());

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mMediaPlayer.getCurrentPosition());
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mMediaPlayer.getCurrentPosition())
                            - TimeUnit.MINUTES.toSeconds(minutes);
                    startTimeView.setText(String.format(Locale.US, "%02d:%02d", minutes,
                            seconds));

                    updateSeekBar();
                }
            }
        });

        // onPlay gets the current flag. After it runs, isPlaying becomes true only if it was false
        // and a player now exists. A failed start therefore leaves it false, and a pause turns it
        // false.
        audioPlayButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlay(isPlaying);
                isPlaying = !isPlaying && mMediaPlayer != null;
            }
        });

        titleTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to the title field is copied into scriptTitleText, which getPayload
                // sends.
                scriptTitleText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        descriptionTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to the description field, including text set by appendDescription, is
                // copied into scriptDescriptionText.
                scriptDescriptionText = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Returning false lets the EditText still handle the touch itself. The listener only
        // decides whether the outer scroll view may take over the gesture.
        descriptionTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v("TAG", "CHILD TOUCH");
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Let the ScrollView intercept touch events again.
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    // Keep the ScrollView from intercepting touch events while the description scrolls.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }
        });

        termsAndConditionsSubTitleView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Offline, a short toast asks the user to connect instead of opening the page.
                boolean isConnectedToNetwork = Util.isConnectedToNetwork(CreateVoiceOverActivity.this);
                if (isConnectedToNetwork) {
                    if (!TextUtils.isEmpty("https://www.vocalpost.example/donor.html")) {
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        // The page opens in a Custom Tab built from the reporter privacy-policy
                        // URL, with WebviewFallback used when no Custom Tabs browser is available.
                        CustomTabActivityHelper.openCustomTab(CreateVoiceOverActivity.this, customTabsIntent,
                                Uri.parse(Utils.deriveWebviewUrl(Util.getReporterPrivacyPolicyUrl(), null)), new WebviewFallback());
                    }
                } else {
                    android.widget.Toast.makeText(CreateVoiceOverActivity.this, R.string.please_connect_to_network, android.widget.Toast.LENGTH_SHORT).show();

                }
            }
        });

        // The fetch result arrives through onResponse with request code 0.
        if (!TextUtils.isEmpty(postId)) {
            getPostData(postId);
        }

        // Closing the player card discards the current take. Playback stops if a player exists,
        // the recording card comes back, and clearing audioFilePath disables submit until the next
        // recording.
        audioViewCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaPlayer != null) {
                    stopPlaying();
                }
                prepareforRecording();
                audioFilePath = null;
                updateSubmitButton();
            }
        });

    }

    /**
     * Schedules one tick of mRunnable after 1000 ms. Each tick schedules the next, so a single
     * call keeps the bar moving while a player exists.
     */
    private void updateSeekBar() {
        mHandler.postDelayed(mRunnable, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // stop() is wrapped because MediaRecorder throws when stopped in a state where it cannot
        // finish the file. The recorder is released and cleared either way.
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }

        if (mHandler != null) {
            mHandler = null;
        }

        // stopPlaying also releases the player and clears the keep-screen-on flag.
        if (mMediaPlayer != null) {
            stopPlaying();
        }

    }

    /**
     * Asks for all three permissions at once; the answer arrives in onRequestPermissionsResult
     * under RECORD_AUDIO_REQUEST_CODE.
     */
    private void requestPermissionAudio() {
        ActivityCompat.requestPermissions(this, new String[]{
                RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, RECORD_AUDIO_REQUEST_CODE
        );
    }


    @Override
    public void onErrorResponse(VolleyError error, int requestCode) {

        // Only the post fetch (code 0) shows the progress bar, so only that failure hides it; no
        // message is shown.
        if (requestCode == 0) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The player is stopped and released when the screen goes to the background; an active
        // recording is not touched here.
        if (mMediaPlayer != null) {
            stopPlaying();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // When all three are granted, recording toggles right away, completing the tap that asked
        // for permission.
        if (requestCode == RECORD_AUDIO_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, RECORD_AUDIO) && !ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {


                DialogFragment newFragment = new CustomPermissionsDialog(REQ_PERMISSION_SETTING_AUDIO_FOR_TITLE);
                FragmentManager fm = getFragmentManager();
                newFragment.setArguments(new Bundle());
                newFragment.show(fm, "Sample Fragment");

            }
        }
    }

    /**
     * Code 0 is the post fetch from getPostData, whose handler was given CommunityPost as its
     * class. The description is filled before the title. Any exception is caught and printed,
     * which also skips hiding the progress bar.
     */
    @Override
    public void onResponse(Object response, int requestCode) {
        try {
            if (response != null) {
                switch (requestCode) {
                    case 0:
                        CommunityPost communityPost = (CommunityPost) response;
                        if (communityPost != null) {
                            appendDescription(communityPost.getDescriptionElements(), communityPost.getLanguageId(), communityPost.getActualLanguageId());
                            appendTitle(communityPost.getTitle());
                        }

                        break;
                }
            }
            // Runs for every request code and for a null response, so the spinner from getPostData
            // is always hidden on a normal return.
            progressBar.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.submit)
    public void submit() {
        if (!TextUtils.isEmpty(audioFilePath)) {
            publishPost();
        } else {
            CustomToast.makeText(this, getString(R.string.invalid_post_details), CustomToast.LENGTH_SHORT, 3).show();
        }
    }

    /**
     * start is the current isPlaying value. False starts a fresh player when none exists, or
     * resumes the paused one; true pauses.
     */
    private void onPlay(boolean start) {
        if (!start) {
            if (mMediaPlayer == null) {
                startPlaying();
            } else {
                resumePlaying();
            }
        } else {
            pausePlaying();
        }
    }

    /**
     * Needs a non-null player. It is reached only when isPlaying is true, which is set only while
     * a player exists.
     */
    private void pausePlaying() {

        audioPlayButtonView.setImageResource(R.drawable.ic_play);
        mHandler.removeCallbacks(mRunnable);
        mMediaPlayer.pause();

    }

    /**
     * The play icon switches to pause, any queued tick is dropped, and the tick chain restarts
     * after the player resumes.
     */
    private void resumePlaying() {

        audioPlayButtonView.setImageResource(R.drawable.ic_pause);
        mHandler.removeCallbacks(mRunnable);
        mMediaPlayer.start();
        updateSeekBar();

    }


    /**
     * Builds and prepares a player synchronously, sets the seek-bar range to the clip's duration
     * in milliseconds, and positions it at progress. It does not start playback. On an IOException
     * the half-built player is released and the field set back to null, so a later drag or tap can
     * try again.
     */
    private void prepareMediaPlayerFromPoint(int progress) {
        //set mediaPlayer to start from middle of the audio file

        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(audioFilePath);
            mMediaPlayer.prepare();
            audioPlaySeekBarView.setMax(mMediaPlayer.getDuration());
            mMediaPlayer.seekTo(progress);

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }


        // Keeps the display awake while a player is held; stopPlaying clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Switches to the pause icon before loading. If the file cannot be opened, the icon goes back
     * to play, the player is released and a toast tells the user.
     */
    private void startPlaying() {
        audioPlayButtonView.setImageResource(R.drawable.ic_pause);

        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(audioFilePath);
            mMediaPlayer.prepare();
            // The seek bar's maximum is the clip's duration in milliseconds, matching the
            // positions mRunnable writes into it.
            audioPlaySeekBarView.setMax(mMediaPlayer.getDuration());
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            audioPlayButtonView.setImageResource(R.drawable.ic_play);
            Toast.makeText(CreateVoiceOverActivity.this, "Unable to play the recording.", Toast.LENGTH_SHORT).show();
            return;
        }

        // When the clip reaches its end, stopPlaying resets the button, the time labels and the
        // player field.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });

        // Starts the once-a-second tick chain that drives the seek bar and start-time label.
        updateSeekBar();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Needs a non-null player; every caller checks this or is the player's own completion
     * listener. After release the field is null, so the next play tap goes through startPlaying
     * and loads a fresh player. The bar is left at its maximum and the start label copies the end
     * time.
     */
    private void stopPlaying() {
        audioPlayButtonView.setImageResource(R.drawable.ic_play);
        mHandler.removeCallbacks(mRunnable);
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;

        audioPlaySeekBarView.setProgress(audioPlaySeekBarView.getMax());

        isPlaying = false;

        startTimeView.setText(endTimeView.getText());
        audioPlaySeekBarView.setProgress(audioPlaySeekBarView.getMax());

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Each run copies the player's position into the seek bar and the start-time label, then
     * schedules itself again. Once the player is null it stops rescheduling, which ends the chain.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null) {
                int mCurrentPosition = mMediaPlayer.getCurrentPosition();
                audioPlaySeekBarView.setProgress(mCurrentPosition);


                long minutes = TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(mCurrentPosition)
                        - TimeUnit.MINUTES.toSeconds(minutes);
                startTimeView.setText(String.format(Locale.US, "%02d:%02d", minutes,
                        seconds));

                updateSeekBar();

            }
        }

    };


    /**
     * true starts a new recording and false stops the current one; callers pass mStartRecording
     * and flip it afterwards.
     */
    private void onRecord(boolean start) {

        if (start) {
            prepareforRecording();

            mRecordButton.setImageResource(R.drawable.ic_media_stop);
            Toast.makeText(CreateVoiceOverActivity.this, R.string.toast_recording_start, Toast.LENGTH_SHORT).show();

            // MediaRecorder needs its source set first, then the output format, then the output
            // file and encoder, and prepare before start. The calls below keep that order.
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            File file = null;
            fileBaseName = System.currentTimeMillis() + ".mp3";
            // On Android 11 and later the app's own "Audios" directory is used when Utils returns
            // one, with a folder under the public music directory otherwise. Older versions use a
            // folder under the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!TextUtils.isEmpty(Utils.getAppRootDirectory(this, "Audios"))) {
                    file = new File(Utils.getAppRootDirectory(this, "Audios"));
                } else {
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "PVAudios");
                }
            } else {
                file = new File(Environment.getExternalStorageDirectory(), "/VocalPost/Audios/");
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            // A new recording always gets a new file, because the name comes from the current time
            // in milliseconds.
            audioFilePath = new File(file, fileBaseName).getAbsolutePath();
            mRecorder.setOutputFile(audioFilePath);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            try {
                mRecorder.prepare();
                mRecorder.start();
                startTime = System.currentTimeMillis();

            } catch (IOException e) {
                // On failure the recorder is released and the path cleared so submit is disabled,
                // and the mic icon returns so the user can try again.
                e.printStackTrace();
                mRecorder.release();
                mRecorder = null;
                audioFilePath = null;
                updateSubmitButton();
                mRecordButton.setImageResource(R.drawable.ic_mic_white_36dp);
                Toast.makeText(CreateVoiceOverActivity.this, "Recording could not be started.", Toast.LENGTH_SHORT).show();
                // The caller flips mStartRecording after this returns, so the next tap starts again.
                mStartRecording = false;
                return;
            }

            // Setting the base to now makes the chronometer count up from 00:00 for this take.
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mChronometer.start();

            // Each tick adds one more dot to the prompt. With a count of 0 it shows one dot, 1
            // shows two and 2 shows three. At 2 the count is set to −1 and then incremented to 0,
            // so the cycle repeats every three ticks.
            mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {

                    if (mRecordPromptCount == 0) {
                        mRecordingPrompt.setText(getString(R.string.record_in_progress) + ".");
                    } else if (mRecordPromptCount == 1) {
                        mRecordingPrompt.setText(getString(R.string.record_in_progress) + "..");
                    } else if (mRecordPromptCount == 2) {
                        mRecordingPrompt.setText(getString(R.string.record_in_progress) + "...");
                        mRecordPromptCount = -1;

                    }
                    mRecordPromptCount++;
                }
            });

            // setProgress with an animate flag exists only from API 24, so older devices skip this
            // update.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                recordProgressBarView.setProgress(mRecordPromptCount, true);
            }

            // The first dot is shown at once and the count moves to 1, so the first tick shows two
            // dots.
            mRecordingPrompt.setText(getString(R.string.record_in_progress) + ".");
            mRecordPromptCount++;

        } else {
            // Stop path: the mic icon returns, and the recorder is stopped, released and cleared.
            mRecordButton.setImageResource(R.drawable.ic_mic_white_36dp);

            try {
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;


            mChronometer.stop();
            // Recording length in milliseconds. A take of 65400 ms is shown by prepareforStop as
            // "01:05".
            endTime = System.currentTimeMillis() - startTime;

            // Resetting the base leaves the chronometer at zero for the next take.
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mRecordingPrompt.setText(getString(R.string.record_prompt));

            Toast.makeText(CreateVoiceOverActivity.this, "Recording saved successfully.", Toast.LENGTH_SHORT).show();

            prepareforStop();
        }
    }


    /**
     * Shows the recording card and hides the player and title cards, with an animated layout
     * change.
     */
    private void prepareforRecording() {
        TransitionManager.beginDelayedTransition(audioPlayCardView);
        recordingCardView.setVisibility(View.VISIBLE);
        audioPlayCardView.setVisibility(View.GONE);
        titleCardView.setVisibility(View.GONE);
    }

    /**
     * Formats endTime as mm:ss into the end-time label, then swaps back to the player and title
     * cards. The full file path is shown as the clip name, and submit is refreshed from
     * audioFilePath.
     */
    private void prepareforStop() {

        minutes = TimeUnit.MILLISECONDS.toMinutes(endTime);
        seconds = TimeUnit.MILLISECONDS.toSeconds(endTime)
                - TimeUnit.MINUTES.toSeconds(minutes);
        endTimeView.setText(String.format(Locale.US, "%02d:%02d", minutes,
                seconds));

        recordingCardView.setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition(audioPlayCardView);
        audioPlayCardView.setVisibility(View.VISIBLE);
        titleCardView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(audioFilePath)) {
            audioFileNameView.setText(audioFilePath);
        }
        updateSubmitButton();
    }

    /**
     * Submit is enabled with the gradient background only while a recorded path exists; otherwise
     * it is disabled and greyed.
     */
    private void updateSubmitButton() {
        if (!TextUtils.isEmpty(audioFilePath)) {
            submitButtonView.setEnabled(true);
            submitButtonView.setBackgroundResource(R.drawable.button_shape_gradient);
        } else {
            submitButtonView.setEnabled(false);
            submitButtonView.setBackgroundResource(R.drawable.buttons_unselect);
        }
    }

    /**
     * Does nothing when offline, and shows no message. Otherwise it requests the post with the
     * member id as a "userid" query parameter. Type 0 is the request code that onResponse and
     * onErrorResponse check, and the progress bar stays up until one of them runs.
     */
    private void getPostData(String postId) {

        boolean isConnectedToNetwork = Util.isConnectedToNetwork(CreateVoiceOverActivity.this);

        if (isConnectedToNetwork) {
            List params = new ArrayList<>();
            params.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
            String urlWithParams = Util.buildUrl("https://api.vocalpost.example/pvrest-2/restapi/v3/vposts/" + postId, params);

            ResponseHandler responseHandler = new ResponseHandler(this);
            responseHandler.setClazz(CommunityPost.class);
            responseHandler.setListener(this);
            responseHandler.setType(0);
            responseHandler.setFindStats(true);
            responseHandler.makeRequest(urlWithParams);
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Any exception while starting the upload is caught and printed, so the user gets no message
     * in that case.
     */
    private void publishPost() {
        try {
            if (!TextUtils.isEmpty(audioFilePath)) {
                uploadAudio(audioFilePath);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the loader unless it is already showing, then sends the recorded file as a multipart
     * POST. The request is sent with the API key added and the retry policy that Util supplies. On
     * success the server's reply leads to submitPost.
     */
    private void uploadAudio(String audioPath) {

        if (loaderdialog == null) {
            loaderdialog = LoaderDialog.getInstance();
        }
        if (!loaderdialog.isShowing()) {
            loaderdialog.showLoading(this);
        }

        String fileUrl = "https://api.vocalpost.example/pvrest-2/restapi/upload/files/list?filetype=audio&relativepath=question";

        final String uploadAudioSuccessUrl = Util.appendApiKey(fileUrl);

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                uploadAudioSuccessUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {

                if (loaderdialog != null) {
                    loaderdialog.dismissLoader();
                }

                if (response != null) {
                    // The body is decoded with the platform's default charset and split on ";",
                    // and the first piece is taken as the uploaded file's path. "a/b.mp3;x" gives
                    // "a/b.mp3". split always returns at least one element, so an empty body
                    // yields "" and getPayload then leaves "audios" out.
                    String string = new String(response.data);
                    String[] result = string.split(";");
                    String audioUrl = null;
                    if (result != null && result.length > 0) {
                        audioUrl = result[0];
                        submitPost(audioUrl);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loaderdialog != null) {
                    loaderdialog.dismissLoader();
                }
                // With no server response, the message names a timeout or a connection failure,
                // and other errors keep "Unknown error". With a response, the body text is used.
                // The message is only logged; the user sees a generic failure toast.
                NetworkResponse networkResponse = error.networkResponse;
                String errorMessage = "Unknown error";
                if (networkResponse == null) {
                    if (error.getClass().equals(TimeoutError.class)) {
                        errorMessage = "Request timeout";
                    } else if (error.getClass().equals(NoConnectionError.class)) {
                        errorMessage = "Failed to connect server";
                    }
                } else {
                    errorMessage = new String(networkResponse.data);
                }
                Timber.d("failed to upload audio" + errorMessage);
                CustomToast.makeText(CreateVoiceOverActivity.this, "Failed to post voiceover",
                        CustomToast.LENGTH_SHORT, 3).show();
            }
        }) {
            // Sends a single part under the "files" key, named with fileBaseName and filled with
            // the file's bytes from Util.convert. A read failure is rethrown unchecked, so no
            // request body is built.
            @Override
            protected Map<String, List<DataPart>> getByteData() {
                Map<String, List<DataPart>> dataParts = new HashMap<String, List<DataPart>>();
                List<DataPart> list = new ArrayList<DataPart>();
                // If the file can't be read, the request fails and nothing is sent.
                try {
                    list.add(new DataPart(fileBaseName, Util.convert(audioPath), "audio/mp3"));
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                dataParts.put("files", list);
                return dataParts;
            }
        };

        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(Util.getMultipartRequestTimeOut(), Util
                .getMultipartRequestMaxRetryCount(), Util.getMultipartRequestBackoffMultiplier()));
        AppContext.getInstance().getRequestQueue().add(volleyMultipartRequest);


    }

    /**
     * A JSONException while building the payload is swallowed. No post is sent and no message
     * appears, and the loader is already dismissed at this point.
     */
    private void submitPost(final String audioPath) {

        try {
            submitPost(getPayload(audioPath));
        } catch (JSONException e) {

        }
    }

    /**
     * Posts the payload to the upsert endpoint with the default parameters and API key added. A
     * non-null reply shows a success toast and a null one a failure toast, and the screen finishes
     * in both cases. A network error shows a failure toast and keeps the screen open, so the user
     * can submit again.
     */
    private void submitPost(JSONObject voicePostObject) {
        String createPostSuccessUrl = Util.appendApiKey("https://api.vocalpost.example/pvrest-2/restapi/vposts/upsert" + "?" +
                Util.getDefaultParamsOld());
        VolleyJsonObjectRequest volleyObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, createPostSuccessUrl,
                voicePostObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {

                    if (loaderdialog != null) {
                        loaderdialog.dismissLoader();
                    }
                    if (jsonObject != null) {
                        CustomToast.makeText(CreateVoiceOverActivity.this, "Posted the voiceover successfully",
                                CustomToast.LENGTH_SHORT, 1).show();
                    } else {
                        CustomToast.makeText(CreateVoiceOverActivity.this, "Failed to post voiceover",
                                CustomToast.LENGTH_SHORT, 3).show();
                    }

                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (loaderdialog != null) {
                    loaderdialog.dismissLoader();
                }

                CustomToast.makeText(CreateVoiceOverActivity.this, "Failed to post voiceover",
                        CustomToast.LENGTH_SHORT, 3).show();
            }
        });
        volleyObjectRequest.fireOneTime();
    }

    @Override
    public String getPageName() {
        // Page name used by the base activity, the constant "create_voice_over".
        return PAGE_NAME;
    }
}
