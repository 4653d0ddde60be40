/*
 * Fluent builder for starting AudioRecorderActivity. The setters store options on this object and
 * return it for chaining, and audioPlay packs the options into an intent and starts the screen for
 * a result. Options that were not set keep Java defaults: a null path, colour 0, request code 0
 * and both flags false.
 */
package com.sylalix.mobile.home.others;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds and opens the audio screen (AudioRecorderActivity) for a recording: the file or link to
 * play, the screen's colour, whether it starts by itself and keeps the display on.
 */
public class AndroidAudioRecorder {

    /**
     * These keys are shared with AudioRecorderActivity, which reads each one back through these
     * constants.
     */
    static final String EXTRA_FILE_PATH = "filePath";
    static final String EXTRA_COLOR = "color";
    static final String EXTRA_AUTO_START = "autoStart";
    static final String EXTRA_KEEP_DISPLAY_ON = "keepDisplayOn";

    private final Activity activity;
    private String filePath;
    /**
     * A colour of 0 means none; the activity paints the background only for a non-zero value.
     */
    private int color;
    /**
     * The request code goes to startActivityForResult, so the calling activity's onActivityResult
     * receives it.
     */
    private int requestCode;
    private boolean autoStart;
    private boolean keepDisplayOn;

    private AndroidAudioRecorder(Activity activity) {
        this.activity = activity;
    }

    public static AndroidAudioRecorder with(Activity activity) {
        return new AndroidAudioRecorder(activity);
    }

    public AndroidAudioRecorder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public AndroidAudioRecorder setColor(int color) {
        this.color = color;
        return this;
    }

    public AndroidAudioRecorder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AndroidAudioRecorder setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public AndroidAudioRecorder setKeepDisplayOn(boolean keepDisplayOn) {
        this.keepDisplayOn = keepDisplayOn;
        return this;
    }

    /** Opens the screen to play the recording. */
    public void audioPlay() {
        // Each call builds a new intent from the current settings, so the builder can be changed
        // and used again.
        Intent intent = new Intent(activity, AudioRecorderActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_COLOR, color);
        intent.putExtra(EXTRA_AUTO_START, autoStart);
        intent.putExtra(EXTRA_KEEP_DISPLAY_ON, keepDisplayOn);
        activity.startActivityForResult(intent, requestCode);
    }
}
