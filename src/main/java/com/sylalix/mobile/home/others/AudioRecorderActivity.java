/*
 * Plays one audio source with MediaPlayer, configured by the extras AndroidAudioRecorder sets.
 * onCreate styles the screen, wires the controls and prepares the player asynchronously. Play,
 * stop and seeking do nothing until the prepared callback sets prepared. During playback, a
 * main-thread handler reruns updateProgress every half second to move the seek bar and time
 * labels. Pause, stop, track completion, a drag on the bar and onDestroy remove that callback.
 * Leaving the screen pauses playback, and onDestroy releases the player.
 */
package com.sylalix.mobile.home.others;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.databinding.AarActivityAudioRecorderBinding;

import java.io.IOException;

/**
 * Plays an audio post (a file or a link): play/pause, stop, repeat, a seek bar and the elapsed
 * and total time, on the colour AndroidAudioRecorder gives.
 */
public class AudioRecorderActivity extends BaseAppCompatActivity {

    /**
     * This is the delay, in milliseconds, between seek-bar and timer refreshes.
     */
    private static final int PROGRESS_UPDATE_MS = 500;

    private AarActivityAudioRecorderBinding binding;
    private final Utilities utilities = new Utilities();
    /**
     * The handler is bound to the main looper so that updateProgress changes views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean prepared;
    private boolean repeat;

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself only while the player exists and is prepared, so
            // clearing the player in onDestroy ends the loop.
            if (player != null && prepared) {
                long position = player.getCurrentPosition();
                long duration = player.getDuration();
                binding.seekBar.setProgress(utilities.getProgressPercentage(position, duration));
                binding.txtStartTime.setText(utilities.milliSecondsToTimer(position));
                binding.timer.setText(utilities.milliSecondsToTimer(position));
                handler.postDelayed(this, PROGRESS_UPDATE_MS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AarActivityAudioRecorderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int color = getIntent().getIntExtra(AndroidAudioRecorder.EXTRA_COLOR, 0);
        // A missing extra reads as 0, so only a non-zero colour replaces the layout's background.
        if (color != 0) {
            binding.content.setBackgroundColor(color);
        }
        if (getIntent().getBooleanExtra(AndroidAudioRecorder.EXTRA_KEEP_DISPLAY_ON, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The bar runs from 0 to 100; the Utilities helpers convert between that progress and the
        // player's milliseconds in both directions.
        binding.seekBar.setMax(100);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Periodic updates are stopped during a drag so they don't move the thumb under
                // the user's finger.
                handler.removeCallbacks(updateProgress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the drag ends, and one update is then posted at once.
                // Before the player is prepared, the bar stays where it was dropped.
                if (player != null && prepared) {
                    player.seekTo(utilities.progressToTimer(seekBar.getProgress(), player.getDuration()));
                    handler.post(updateProgress);
                }
            }
        });
        binding.play.setOnClickListener(v -> togglePlay());
        binding.stop.setOnClickListener(v -> stop());
        // Repeat toggles looping, and the alpha shows the state: full when on, half when off. When
        // no player exists, only the flag changes.
        binding.repeat.setOnClickListener(v -> {
            repeat = !repeat;
            binding.repeat.setAlpha(repeat ? 1f : 0.5f);
            if (player != null) {
                player.setLooping(repeat);
            }
        });
        binding.repeat.setAlpha(0.5f);
        String filePath = getIntent().getStringExtra(AndroidAudioRecorder.EXTRA_FILE_PATH);
        // With no path, the screen shows the error text and no player is created, so play, stop
        // and seeking do nothing.
        if (TextUtils.isEmpty(filePath)) {
            binding.status.setText(R.string.something_wrong);
            return;
        }
        preparePlayer(filePath, getIntent().getBooleanExtra(AndroidAudioRecorder.EXTRA_AUTO_START, false));
    }

    private void preparePlayer(String filePath, final boolean autoStart) {
        player = new MediaPlayer();
        // The audio attributes are set before setDataSource and prepareAsync, as MediaPlayer
        // requires them to be set before preparation.
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        // This runs once preparation finishes. It marks the player usable, shows the total time,
        // and starts playback if autoStart was requested.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            binding.txtEndTime.setText(utilities.milliSecondsToTimer(mp.getDuration()));
            if (autoStart) {
                togglePlay();
            }
        });
        // At the end of a non-looping track, the icon returns to play and updates stop.
        // MediaPlayer doesn't report completion while looping is on.
        player.setOnCompletionListener(mp -> {
            binding.play.setImageResource(android.R.drawable.ic_media_play);
            handler.removeCallbacks(updateProgress);
        });
        try {
            player.setDataSource(filePath);
            // prepareAsync returns at once, and the prepared listener above fires later. If
            // setDataSource throws, the error text is shown and prepared stays false.
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            binding.status.setText(R.string.something_wrong);
        }
    }

    private void togglePlay() {
        // Taps made while the player is still loading are ignored.
        if (player == null || !prepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            binding.play.setImageResource(android.R.drawable.ic_media_play);
            handler.removeCallbacks(updateProgress);
        } else {
            player.start();
            binding.play.setImageResource(android.R.drawable.ic_media_pause);
            handler.post(updateProgress);
        }
        // The timer row appears on the first play or pause and then stays visible.
        binding.timerDisplay.setVisibility(View.VISIBLE);
    }

    /**
     * Stop is a pause plus a rewind: the player stays prepared, so the next play starts from the
     * beginning.
     */
    private void stop() {
        if (player != null && prepared) {
            player.pause();
            player.seekTo(0);
            binding.play.setImageResource(android.R.drawable.ic_media_play);
            handler.removeCallbacks(updateProgress);
            binding.seekBar.setProgress(0);
            binding.txtStartTime.setText(utilities.milliSecondsToTimer(0));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause goes through togglePlay so that the icon and the update loop match the paused
        // player. Playback doesn't resume when the screen returns.
        if (player != null && prepared && player.isPlaying()) {
            togglePlay();
        }
    }

    @Override
    protected void onDestroy() {
        // The pending update is removed before release, and the player is set to null so that
        // later checks treat it as gone.
        handler.removeCallbacks(updateProgress);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
