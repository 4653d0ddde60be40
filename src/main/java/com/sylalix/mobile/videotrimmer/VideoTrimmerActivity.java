package com.sylalix.mobile.videotrimmer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.community.question.PostComposingActivity;
import com.sylalix.mobile.constants.IntentConstants;
import com.sylalix.mobile.constants.PageNameConstants;
import com.sylalix.mobile.databinding.ViewTimeLineBinding;

import java.io.File;
import java.util.Locale;

/**
 * Lets the user keep a part of a picked video: the video plays in a preview, two handles over a
 * strip of its frames mark the start and the end, and Save hands the video with the chosen
 * positions (in ms) to the post composer, where the upload trims it.
 */
public class VideoTrimmerActivity extends BaseAppCompatActivity {

    private static final long PROGRESS_INTERVAL_MS = 100;

    private ViewTimeLineBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoPath;
    private int durationMs;
    private int startMs;
    private int endMs;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int position = binding.videoLoader.getCurrentPosition();
            if (position >= endMs) {
                binding.videoLoader.pause();
                binding.videoLoader.seekTo(startMs);
                binding.iconVideoPlay.setVisibility(View.VISIBLE);
                position = startMs;
            }
            showPosition(position);
            if (binding.videoLoader.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    @Override
    public String getPageName() {
        return PageNameConstants.PAGE_VIDEO_TRIMMER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewTimeLineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoPath = getIntent().getStringExtra(IntentConstants.VIDEO_FILE);
        if (videoPath == null || !new File(videoPath).exists()) {
            finish();
            return;
        }
        binding.textSize.setText(String.format(Locale.ROOT, "%.1f MB", new File(videoPath).length() / (1024f * 1024f)));
        binding.timeLineView.setVideo(videoPath);
        binding.videoLoader.setVideoPath(videoPath);
        binding.videoLoader.setOnPreparedListener(player -> {
            durationMs = binding.videoLoader.getDuration();
            startMs = 0;
            endMs = durationMs;
            binding.handlerTop.setMax(durationMs);
            binding.textTime.setText(formatTime(durationMs));
            showSelection();
            showPosition(0);
        });
        binding.videoLoader.setOnCompletionListener(player -> binding.iconVideoPlay.setVisibility(View.VISIBLE));
        binding.iconVideoPlay.setOnClickListener(v -> togglePlayback());
        binding.layoutSurfaceView.setOnClickListener(v -> togglePlayback());
        binding.timeLineBar.setOnRangeChangeListener((view, startPercent, endPercent, finished) -> {
            startMs = (int) (durationMs * startPercent / 100f);
            endMs = (int) (durationMs * endPercent / 100f);
            showSelection();
            if (finished) {
                binding.videoLoader.seekTo(startMs);
                showPosition(startMs);
            }
        });
        binding.handlerTop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int position = Math.max(startMs, Math.min(endMs, progress));
                    binding.videoLoader.seekTo(position);
                    showPosition(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.btCancel.setOnClickListener(v -> finish());
        binding.btSave.setOnClickListener(v -> save());
    }

    private void togglePlayback() {
        if (binding.videoLoader.isPlaying()) {
            binding.videoLoader.pause();
            binding.iconVideoPlay.setVisibility(View.VISIBLE);
        } else {
            if (binding.videoLoader.getCurrentPosition() < startMs || binding.videoLoader.getCurrentPosition() >= endMs) {
                binding.videoLoader.seekTo(startMs);
            }
            binding.videoLoader.start();
            binding.iconVideoPlay.setVisibility(View.GONE);
            handler.post(progressUpdater);
        }
    }

    private void showSelection() {
        binding.textTimeSelection.setText(formatTime(startMs) + " - " + formatTime(endMs));
    }

    private void showPosition(int positionMs) {
        binding.handlerTop.setProgress(positionMs);
        if (durationMs > 0) {
            binding.timeVideoView.setProgress(startMs * 100f / durationMs, positionMs * 100f / durationMs);
        }
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void save() {
        binding.videoLoader.pause();
        Intent intent = new Intent(this, PostComposingActivity.class);
        intent.putExtra(IntentConstants.VIDEO_FILE, videoPath);
        intent.putExtra(IntentConstants.FILE_PATH, videoPath);
        intent.putExtra(IntentConstants.START_POSITION, startMs);
        intent.putExtra(IntentConstants.END_POSITION, endMs == durationMs && startMs == 0 ? 0 : endMs);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null && binding.videoLoader.isPlaying()) {
            binding.videoLoader.pause();
            binding.iconVideoPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }
}
