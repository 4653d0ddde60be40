/*
 * Holds typed references to the views of the rd_exo_simple_playback_control_layout resource: play
 * and pause buttons, forward and backward seek buttons with their double-click areas, position and
 * duration labels, the RdSeekBar, fullscreen enter and exit buttons, mute controls and a live
 * label. Callers either inflate the layout through one of the two inflate methods, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up twenty views by id
 * under that root and builds the object only when every one is found; otherwise it throws. The
 * object keeps no state beyond these final references.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.video.RdSeekBar;

public final class RdExoSimplePlaybackControlLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the root it receives to FrameLayout, so the layout's
   * top element must be a FrameLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adMuteBtnOvelay;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final FrameLayout backwardDoubleClickLayout;

  @NonNull
  public final ImageView exoEnterFullscreen;

  @NonNull
  public final ImageView exoExitFullscreen;

  @NonNull
  public final FrameLayout forwardDoubleClickLayout;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final CustomFontTextView liveText;

  @NonNull
  public final ImageView muteBtn;

  @NonNull
  public final LinearLayout muteLayout;

  @NonNull
  public final EnglishFontTextView muteText;

  @NonNull
  public final RelativeLayout playPauseControls;

  @NonNull
  public final LinearLayout playPauseLayout;

  @NonNull
  public final ImageView rdExoBackward;

  @NonNull
  public final EnglishFontTextView rdExoDuration;

  @NonNull
  public final ImageView rdExoForward;

  @NonNull
  public final ImageView rdExoPauseButton;

  @NonNull
  public final ImageView rdExoPlayButton;

  @NonNull
  public final EnglishFontTextView rdExoPosition;

  @NonNull
  public final RdSeekBar rdExoProgress;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so each public
   * field is set once and is never null.
   */
  private RdExoSimplePlaybackControlLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adMuteBtnOvelay, @NonNull FrameLayout backgroundView,
      @NonNull FrameLayout backwardDoubleClickLayout, @NonNull ImageView exoEnterFullscreen,
      @NonNull ImageView exoExitFullscreen, @NonNull FrameLayout forwardDoubleClickLayout,
      @NonNull FrameLayout frameOverlay, @NonNull CustomFontTextView liveText,
      @NonNull ImageView muteBtn, @NonNull LinearLayout muteLayout,
      @NonNull EnglishFontTextView muteText, @NonNull RelativeLayout playPauseControls,
      @NonNull LinearLayout playPauseLayout, @NonNull ImageView rdExoBackward,
      @NonNull EnglishFontTextView rdExoDuration, @NonNull ImageView rdExoForward,
      @NonNull ImageView rdExoPauseButton, @NonNull ImageView rdExoPlayButton,
      @NonNull EnglishFontTextView rdExoPosition, @NonNull RdSeekBar rdExoProgress) {
    this.rootView = rootView;
    this.adMuteBtnOvelay = adMuteBtnOvelay;
    this.backgroundView = backgroundView;
    this.backwardDoubleClickLayout = backwardDoubleClickLayout;
    this.exoEnterFullscreen = exoEnterFullscreen;
    this.exoExitFullscreen = exoExitFullscreen;
    this.forwardDoubleClickLayout = forwardDoubleClickLayout;
    this.frameOverlay = frameOverlay;
    this.liveText = liveText;
    this.muteBtn = muteBtn;
    this.muteLayout = muteLayout;
    this.muteText = muteText;
    this.playPauseControls = playPauseControls;
    this.playPauseLayout = playPauseLayout;
    this.rdExoBackward = rdExoBackward;
    this.rdExoDuration = rdExoDuration;
    this.rdExoForward = rdExoForward;
    this.rdExoPauseButton = rdExoPauseButton;
    this.rdExoPlayButton = rdExoPlayButton;
    this.rdExoPosition = rdExoPosition;
    this.rdExoProgress = rdExoProgress;
  }

  /**
   * Returns the same FrameLayout that bind received; a caller that inflated without attaching must
   * add this view to a hierarchy itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static RdExoSimplePlaybackControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout root rather
   * than the parent; a given parent only supplies layout params. When attachToParent is true the
   * root is added with addView, so parent must then be non-null.
   */
  @NonNull
  public static RdExoSimplePlaybackControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rd_exo_simple_playback_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a required view is missing the exception
    // is thrown while the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static RdExoSimplePlaybackControlLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup break to the shared error path below while id still
    // holds the id that failed; for example, if mute_btn is absent, id equals R.id.mute_btn and
    // the eight lookups before it have already succeeded.
    missingId: {
      // findViewById searches rootView and all its descendants, so a view with this id nested
      // anywhere under the root satisfies the check.
      id = R.id.ad_mute_btn_ovelay;
      ImageView adMuteBtnOvelay = rootView.findViewById(id);
      if (adMuteBtnOvelay == null) {
        break missingId;
      }

      id = R.id.background_view;
      FrameLayout backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.backward_double_click_layout;
      FrameLayout backwardDoubleClickLayout = rootView.findViewById(id);
      if (backwardDoubleClickLayout == null) {
        break missingId;
      }

      id = R.id.exo_enter_fullscreen;
      ImageView exoEnterFullscreen = rootView.findViewById(id);
      if (exoEnterFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_exit_fullscreen;
      ImageView exoExitFullscreen = rootView.findViewById(id);
      if (exoExitFullscreen == null) {
        break missingId;
      }

      id = R.id.forward_double_click_layout;
      FrameLayout forwardDoubleClickLayout = rootView.findViewById(id);
      if (forwardDoubleClickLayout == null) {
        break missingId;
      }

      id = R.id.frame_overlay;
      FrameLayout frameOverlay = rootView.findViewById(id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.live_text;
      CustomFontTextView liveText = rootView.findViewById(id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.mute_btn;
      ImageView muteBtn = rootView.findViewById(id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.mute_layout;
      LinearLayout muteLayout = rootView.findViewById(id);
      if (muteLayout == null) {
        break missingId;
      }

      id = R.id.mute_text;
      EnglishFontTextView muteText = rootView.findViewById(id);
      if (muteText == null) {
        break missingId;
      }

      id = R.id.play_pause_controls;
      RelativeLayout playPauseControls = rootView.findViewById(id);
      if (playPauseControls == null) {
        break missingId;
      }

      id = R.id.play_pause_layout;
      LinearLayout playPauseLayout = rootView.findViewById(id);
      if (playPauseLayout == null) {
        break missingId;
      }

      id = R.id.rd_exo_backward;
      ImageView rdExoBackward = rootView.findViewById(id);
      if (rdExoBackward == null) {
        break missingId;
      }

      id = R.id.rd_exo_duration;
      EnglishFontTextView rdExoDuration = rootView.findViewById(id);
      if (rdExoDuration == null) {
        break missingId;
      }

      id = R.id.rd_exo_forward;
      ImageView rdExoForward = rootView.findViewById(id);
      if (rdExoForward == null) {
        break missingId;
      }

      id = R.id.rd_exo_pause_button;
      ImageView rdExoPauseButton = rootView.findViewById(id);
      if (rdExoPauseButton == null) {
        break missingId;
      }

      id = R.id.rd_exo_play_button;
      ImageView rdExoPlayButton = rootView.findViewById(id);
      if (rdExoPlayButton == null) {
        break missingId;
      }

      id = R.id.rd_exo_position;
      EnglishFontTextView rdExoPosition = rootView.findViewById(id);
      if (rdExoPosition == null) {
        break missingId;
      }

      id = R.id.rd_exo_progress;
      RdSeekBar rdExoProgress = rootView.findViewById(id);
      if (rdExoProgress == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new RdExoSimplePlaybackControlLayoutBinding((FrameLayout) rootView, adMuteBtnOvelay,
          backgroundView, backwardDoubleClickLayout, exoEnterFullscreen, exoExitFullscreen,
          forwardDoubleClickLayout, frameOverlay, liveText, muteBtn, muteLayout, muteText,
          playPauseControls, playPauseLayout, rdExoBackward, rdExoDuration, rdExoForward,
          rdExoPauseButton, rdExoPlayButton, rdExoPosition, rdExoProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers receive for a layout that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
