/*
 * View binding for the aar_activity_audio_recorder layout, which holds playback buttons, a seek
 * bar, a status text and start/end/timer texts. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks up every child view by id and builds the binding only when all are
 * found. If any lookup fails, it throws instead of returning a partial binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.RdSeekBar;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AarActivityAudioRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes the root cast to RelativeLayout for both.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageButton repeat;

  @NonNull
  public final RdSeekBar seekBar;

  @NonNull
  public final CustomFontTextView status;

  @NonNull
  public final ImageButton stop;

  @NonNull
  public final CustomFontTextView timer;

  @NonNull
  public final LinearLayout timerDisplay;

  @NonNull
  public final CustomFontTextView txtEndTime;

  @NonNull
  public final CustomFontTextView txtStartTime;

  private AarActivityAudioRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull ImageButton play, @NonNull ImageButton repeat,
      @NonNull RdSeekBar seekBar, @NonNull CustomFontTextView status, @NonNull ImageButton stop,
      @NonNull CustomFontTextView timer, @NonNull LinearLayout timerDisplay,
      @NonNull CustomFontTextView txtEndTime, @NonNull CustomFontTextView txtStartTime) {
    this.rootView = rootView;
    this.content = content;
    this.play = play;
    this.repeat = repeat;
    this.seekBar = seekBar;
    this.status = status;
    this.stop = stop;
    this.timer = timer;
    this.timerDisplay = timerDisplay;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AarActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AarActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does it, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.aar_activity_audio_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AarActivityAudioRecorderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    // Labeled block: each break skips the constructor call and falls through to the exception
    // below.
    missingId: {
      // The root doubles as the content view; a root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.play;
      ImageButton play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.repeat;
      ImageButton repeat = rootView.findViewById(id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.seekBar;
      RdSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.status;
      CustomFontTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageButton stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.timer;
      CustomFontTextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timerDisplay;
      LinearLayout timerDisplay = rootView.findViewById(id);
      if (timerDisplay == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      CustomFontTextView txtEndTime = rootView.findViewById(id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      CustomFontTextView txtStartTime = rootView.findViewById(id);
      if (txtStartTime == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned a view.
      return new AarActivityAudioRecorderBinding((RelativeLayout) rootView, content, play, repeat,
          seekBar, status, stop, timer, timerDisplay, txtEndTime, txtStartTime);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
