/*
 * Collects the details of a video report before recording starts. The title and description can be
 * typed or dictated: each voice button starts a speech-recognition activity under its own request
 * code, and onActivityResult appends the top result to the matching field. The location picker
 * returns a list that replaces the stored locations and the label. submit requires a non-blank
 * title, then passes everything to VideoRecordingActivity and closes this screen.
 */
package com.sylalix.mobile.community.question;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.question.video.VideoRecordingActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Before a video report is shot: its title, description, location and whether it is posted
 * anonymously; "shoot" opens the recorder with them.
 */
public class VideoPreRecordingActivity extends BaseAppCompatActivity {

    public static final String PAGE_NAME = "video_pre_recording";
    /**
     * These request codes let onActivityResult tell the two speech results and the location result
     * apart.
     */
    private static final int REQUEST_TITLE_SPEECH = 201;
    private static final int REQUEST_DESCRIPTION_SPEECH = 202;
    private static final int REQUEST_LOCATION = 203;

    @BindView(R.id.title)
    EditText titleTextView;
    @BindView(R.id.title_audio)
    ImageButton titleAudioButtonView;
    @BindView(R.id.title_hint_text)
    TextView titleHintTextView;
    @BindView(R.id.description)
    EditText descriptionTextView;
    @BindView(R.id.description_audio)
    ImageButton descriptionAudioButtonView;
    @BindView(R.id.desc_hint_text)
    TextView descriptionHintTextView;
    @BindView(R.id.location_name)
    TextView locationLabel;
    @BindView(R.id.post_as_title)
    TextView postAs;
    @BindView(R.id.post_as_toggle)
    SwitchCompat postAsToggle;
    @BindView(R.id.shoot_view)
    RelativeLayout shootButtonView;

    /**
     * Holds the locations picked most recently and is sent to the recorder as they are; it stays
     * empty if nothing was picked.
     */
    private final ArrayList<CommunityLabelInfo> locations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout uses the day or night
        // style.
        setTheme(CountrySharedPreference.getInstance().getNightMode() == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        setContentView(R.layout.activity_video_pro_recording);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void backButton() {
        onBackPressed();
    }

    @OnClick(R.id.title_audio)
    public void titleSpeechToText(android.view.View view) {
        startSpeechInput(REQUEST_TITLE_SPEECH);
    }

    @OnClick(R.id.description_audio)
    public void descriptionSpeechToText(android.view.View view) {
        startSpeechInput(REQUEST_DESCRIPTION_SPEECH);
    }

    /**
     * Free-form language model with a prompt; the requestCode decides which field receives the
     * spoken text.
     */
    private void startSpeechInput(int requestCode) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        // On a device with no speech recognizer, starting the activity throws, and a toast is
        // shown instead of crashing.
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.location_layout)
    public void onLocationBtnClicked() {
        startActivityForResult(new Intent(this, ReporterLocationActivity.class), REQUEST_LOCATION);
    }

    @OnClick(R.id.shoot_layout)
    public void submit() {
        // Trimming means a title made only of spaces counts as empty and blocks submit.
        String title = titleTextView.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            titleTextView.setError(getString(R.string.invalid_post_details));
            return;
        }
        Intent intent = new Intent(this, VideoRecordingActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", descriptionTextView.getText().toString().trim());
        intent.putExtra("anonymous", postAsToggle.isChecked());
        // The description may be an empty string and the location list may be empty; only the
        // title is checked.
        intent.putParcelableArrayListExtra("locations", locations);
        intent.putExtra("origin_previous", PAGE_NAME);
        startActivity(intent);
        // finish removes this screen, so pressing back from the recorder does not return here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing, which keeps the earlier locations and text.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_LOCATION) {
            ArrayList<CommunityLabelInfo> picked = data.getParcelableArrayListExtra("locations");
            // A new pick replaces the old selection rather than adding to it; a null list clears
            // it.
            locations.clear();
            if (picked != null) {
                locations.addAll(picked);
            }
            ArrayList<String> names = new ArrayList<>();
            for (CommunityLabelInfo location : locations) {
                names.add(location.getName());
            }
            // The label lists names in pick order, for example "North, East"; an empty list leaves
            // it blank.
            locationLabel.setText(TextUtils.join(", ", names));
        } else {
            // Any request code other than the location code reaches this branch; only the title
            // code writes to the title, and every other code writes to the description.
            ArrayList<String> spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first and best recognition result is used, and it is appended after the
            // existing text instead of replacing it.
            if (spoken != null && !spoken.isEmpty()) {
                (requestCode == REQUEST_TITLE_SPEECH ? titleTextView : descriptionTextView).append(spoken.get(0));
            }
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
