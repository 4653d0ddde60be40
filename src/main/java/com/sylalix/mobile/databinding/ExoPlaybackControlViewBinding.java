/*
 * Binds the exo_playback_control_view layout, whose RelativeLayout root carries the player's
 * controls and status views. These are play, pause, skip, seek, shuffle, repeat and mute buttons,
 * fullscreen toggles, position and duration labels, a DefaultTimeBar, a live label, an error text
 * and two LinearLayout groups. inflate creates the layout and passes its root to bind, which
 * fetches each child by id in a fixed order and builds the binding from all of them at once. The
 * root fills two slots: the private rootView returned by getRoot and the public exoControlsLayout
 * field. A missing child stops the binding with a NullPointerException naming its id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout exoControlsLayout;

  @NonNull
  public final EnglishFontTextView exoDuration;

  @NonNull
  public final ImageView exoEnterFullscreen;

  @NonNull
  public final ImageView exoExitFullscreen;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageView exoMuteAudio;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final EnglishFontTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageButton exoShuffle;

  @NonNull
  public final CustomFontTextView liveText;

  @NonNull
  public final LinearLayout playPauseLayout;

  @NonNull
  public final TextView playerErrorText;

  @NonNull
  public final LinearLayout seekbarControlLayout;

  /**
   * Takes every view ready-made. Only bind calls it, after each lookup has succeeded, so no field
   * is ever null.
   */
  private ExoPlaybackControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exoControlsLayout, @NonNull EnglishFontTextView exoDuration,
      @NonNull ImageView exoEnterFullscreen, @NonNull ImageView exoExitFullscreen,
      @NonNull ImageButton exoFfwd, @NonNull ImageView exoMuteAudio, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull EnglishFontTextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageButton exoRepeatToggle, @NonNull ImageButton exoRew,
      @NonNull ImageButton exoShuffle, @NonNull CustomFontTextView liveText,
      @NonNull LinearLayout playPauseLayout, @NonNull TextView playerErrorText,
      @NonNull LinearLayout seekbarControlLayout) {
    this.rootView = rootView;
    this.exoControlsLayout = exoControlsLayout;
    this.exoDuration = exoDuration;
    this.exoEnterFullscreen = exoEnterFullscreen;
    this.exoExitFullscreen = exoExitFullscreen;
    this.exoFfwd = exoFfwd;
    this.exoMuteAudio = exoMuteAudio;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRew = exoRew;
    this.exoShuffle = exoShuffle;
    this.liveText = liveText;
    this.playPauseLayout = playPauseLayout;
    this.playerErrorText = playerErrorText;
    this.seekbarControlLayout = seekbarControlLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit that
    // parent. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    // A true flag with a null parent reaches addView on null, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is used here, not a findViewById result, so this slot has no null check
      // and is never the reported missing id. A root that is not a RelativeLayout fails here with
      // ClassCastException instead.
      RelativeLayout exoControlsLayout = (RelativeLayout) rootView;

      // Every lookup below sets id before searching, so when a break leaves the block, id still
      // holds the view that failed. For example, if exo_next is absent, id equals R.id.exo_next
      // and the message names that id even when later views are also absent.
      id = R.id.exo_duration;
      // findViewById searches the root and its descendants. A found view of another class fails
      // the cast with ClassCastException rather than the null check.
      EnglishFontTextView exoDuration = (EnglishFontTextView) rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_enter_fullscreen;
      ImageView exoEnterFullscreen = (ImageView) rootView.findViewById(id);
      if (exoEnterFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_exit_fullscreen;
      ImageView exoExitFullscreen = (ImageView) rootView.findViewById(id);
      if (exoExitFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = (ImageButton) rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_mute_audio;
      ImageView exoMuteAudio = (ImageView) rootView.findViewById(id);
      if (exoMuteAudio == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = (ImageButton) rootView.findViewById(id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = (ImageButton) rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = (ImageButton) rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      EnglishFontTextView exoPosition = (EnglishFontTextView) rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = (ImageButton) rootView.findViewById(id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = (ImageButton) rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton exoShuffle = (ImageButton) rootView.findViewById(id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.live_text;
      CustomFontTextView liveText = (CustomFontTextView) rootView.findViewById(id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.play_pause_layout;
      LinearLayout playPauseLayout = (LinearLayout) rootView.findViewById(id);
      if (playPauseLayout == null) {
        break missingId;
      }

      id = R.id.player_error_text;
      TextView playerErrorText = (TextView) rootView.findViewById(id);
      if (playerErrorText == null) {
        break missingId;
      }

      id = R.id.seekbar_control_layout;
      LinearLayout seekbarControlLayout = (LinearLayout) rootView.findViewById(id);
      if (seekbarControlLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views. The root cast here
      // repeats the one made for exoControlsLayout.
      return new ExoPlaybackControlViewBinding((RelativeLayout) rootView, exoControlsLayout,
          exoDuration, exoEnterFullscreen, exoExitFullscreen, exoFfwd, exoMuteAudio, exoNext,
          exoPause, exoPlay, exoPosition, exoProgress, exoRepeatToggle, exoRew, exoShuffle,
          liveText, playPauseLayout, playerErrorText, seekbarControlLayout);
    }
    // getResourceName resolves the id to its package:type/entry name. If the id is unknown to
    // these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
