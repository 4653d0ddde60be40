/*
 * Draws the controls for one RdExoPlayerView and fetches that view's current player on every
 * action, so it follows player rebuilds and does nothing when there is none. updateAll sets the
 * buttons, the live labels and the progress from the player state. While visible, updateProgress
 * reposts itself every 500 ms, and show arms a 3 s timer whose hide cancels both timers. Dragging
 * the seek bar stops the hide timer and the progress writes, and the seek happens only on release.
 * The mute state lives in SessionCache, which startPlayer also reads for the initial volume.
 */
package com.sylalix.mobile.video.exoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.databinding.RdExoSimplePlaybackControlLayoutBinding;
import com.sylalix.mobile.video.RdSeekBar;

import java.util.Locale;

/**
 * The controls over an RdExoPlayerView: play/pause, forward/backward, position, duration, seek
 * bar and mute. Shown on a tap, hidden again after a timeout.
 */
public class RdPlaybackControlView extends FrameLayout {

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private static final int SHOW_TIMEOUT_MS = 3000;
    private static final int PROGRESS_UPDATE_MS = 500;

    private final RdExoPlayerView playerView;
    private final RdExoSimplePlaybackControlLayoutBinding binding;
    public RdSeekBar progressBar;
    public LinearLayout muteLayout;
    public ImageView adMuteButton;
    private VisibilityListener visibilityListener;
    /**
     * Defaults are 15 s forward and 5 s back; RdExoPlayerView's setters change them.
     */
    private long fastForwardMs = 15000;
    private long rewindMs = 5000;
    /**
     * True between start and stop of a drag; updateProgress then leaves the thumb alone so it is
     * not pulled back to the playing position.
     */
    private boolean dragging;
    /**
     * Remembered so that updateAll keeps the bar hidden after setSeekBarVisible(false), not only
     * for live streams.
     */
    private boolean seekBarVisible = true;

    /**
     * Kept as fields so removeCallbacks can cancel the exact instances that were posted.
     */
    private final Runnable hideAction = this::hide;
    private final Runnable updateProgressAction = this::updateProgress;

    public RdPlaybackControlView(Context context, RdExoPlayerView playerView) {
        super(context);
        this.playerView = playerView;
        binding = RdExoSimplePlaybackControlLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        progressBar = binding.rdExoProgress;
        muteLayout = binding.muteLayout;
        adMuteButton = binding.adMuteBtnOvelay;
        binding.rdExoPlayButton.setOnClickListener(v -> {
            playerView.resumePlayer();
            updateAll();
        });
        binding.rdExoPauseButton.setOnClickListener(v -> {
            playerView.pausePlayer();
            updateAll();
        });
        binding.rdExoForward.setOnClickListener(v -> seekBy(fastForwardMs));
        // Backward passes a negative delta; seekBy clamps the result.
        binding.rdExoBackward.setOnClickListener(v -> seekBy(-rewindMs));
        OnClickListener muteToggle = v -> toggleMute();
        binding.muteBtn.setOnClickListener(muteToggle);
        binding.adMuteBtnOvelay.setOnClickListener(muteToggle);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // During a drag only the position label follows the thumb; the player is not
                    // sought yet.
                    binding.rdExoPosition.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                // The hide timer is cancelled so the controls stay up for the whole drag.
                removeCallbacks(hideAction);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                Player player = playerView.getPlayer();
                if (player != null) {
                    // Progress is in milliseconds because updateProgress sets the maximum to the
                    // duration.
                    player.seekTo(seekBar.getProgress());
                }
                hideAfterTimeout();
            }
        });
        // Starts hidden until a tap on the player view shows it.
        setVisibility(View.GONE);
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public TextView getDurationTextView() {
        return binding.rdExoDuration;
    }

    public void setVisibleFwdBwd(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.rdExoForward.setVisibility(visibility);
        binding.rdExoBackward.setVisibility(visibility);
    }

    public void setSeekBarVisible(boolean visible) {
        seekBarVisible = visible;
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFastForwardIncrementMs(long fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
    }

    public void setRewindIncrementMs(long rewindMs) {
        this.rewindMs = rewindMs;
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        // The listener hears only a real change, but updateAll and the timer run on every call, so
        // showing again extends the timeout.
        if (!isVisible()) {
            setVisibility(View.VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(View.VISIBLE);
            }
        }
        updateAll();
        hideAfterTimeout();
    }

    public void hide() {
        // Hiding also stops the progress loop and the pending hide.
        if (isVisible()) {
            setVisibility(View.GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(View.GONE);
            }
            removeCallbacks(updateProgressAction);
            removeCallbacks(hideAction);
        }
    }

    /** Called by the player view on every state change. */
    void updateAll() {
        Player player = playerView.getPlayer();
        // Buffering with playWhenReady counts as playing, so the pause button shows; ended and
        // idle show play.
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE;
        binding.rdExoPlayButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.rdExoPauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        boolean live = player != null && player.isCurrentWindowLive();
        binding.liveText.setVisibility(live ? View.VISIBLE : View.GONE);
        binding.rdExoDuration.setVisibility(live ? View.GONE : View.VISIBLE);
        binding.rdExoPosition.setVisibility(live ? View.GONE : View.VISIBLE);
        // The bar is hidden for live streams and whenever it was turned off.
        progressBar.setVisibility(live || !seekBarVisible ? View.GONE : View.VISIBLE);
        updateMuteIcon();
        updateProgress();
    }

    private void updateProgress() {
        // Cancelling first leaves at most one pending update, so calls from updateAll do not start
        // parallel loops.
        removeCallbacks(updateProgressAction);
        Player player = playerView.getPlayer();
        // The loop stops while hidden or with no player; show restarts it through updateAll.
        if (!isVisible() || player == null) {
            return;
        }
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        // While the duration is unknown, the previous maximum and duration label stay in place.
        if (duration != C.TIME_UNSET) {
            progressBar.setMax((int) duration);
            binding.rdExoDuration.setText(formatTime(duration));
        }
        if (!dragging) {
            progressBar.setProgress((int) position);
            progressBar.setSecondaryProgress((int) player.getBufferedPosition());
            binding.rdExoPosition.setText(formatTime(position));
        }
        postDelayed(updateProgressAction, PROGRESS_UPDATE_MS);
    }

    private void seekBy(long deltaMs) {
        Player player = playerView.getPlayer();
        if (player == null) {
            return;
        }
        // Clamped to 0 and to the duration when known. Example: at 3000 ms, back 5000 gives 0; at
        // 50000 ms of 60000, forward 15000 gives 60000.
        long position = Math.max(0, player.getCurrentPosition() + deltaMs);
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) {
            position = Math.min(position, duration);
        }
        player.seekTo(position);
        // show refreshes the display and restarts the hide timeout.
        show();
    }

    private void toggleMute() {
        // The flag is session-wide, so players built later start with the same volume.
        boolean mute = !SessionCache.getInstance().isMuteVideo();
        SessionCache.getInstance().setMuteVideo(mute);
        if (playerView.getPlayer() != null) {
            playerView.getPlayer().setVolume(mute ? 0f : 1f);
        }
        updateMuteIcon();
        hideAfterTimeout();
    }

    private void updateMuteIcon() {
        int icon = SessionCache.getInstance().isMuteVideo() ? R.drawable.ic_player_muted : R.drawable.ic_player_unmuted;
        binding.muteBtn.setImageResource(icon);
        binding.adMuteBtnOvelay.setImageResource(icon);
    }

    private void hideAfterTimeout() {
        removeCallbacks(hideAction);
        // Armed only while attached; onDetachedFromWindow removes both callbacks.
        if (isAttachedToWindow()) {
            postDelayed(hideAction, SHOW_TIMEOUT_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
    }

    private static String formatTime(long timeMs) {
        // Example: 3723500 ms is 3723 s, shown as 1:02:03; 65000 ms gives 01:05; a negative time
        // gives 00:00.
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
