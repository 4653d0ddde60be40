/*
 * Wraps the video_player_with_ad_playback_16_9 layout, whose root must be a ConstraintLayout, and
 * looks up no child ids. Both inflate methods end in bind, which stores the same root object in
 * both rootView and constraintLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class VideoPlayerWithAdPlayback169Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private VideoPlayerWithAdPlayback169Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerWithAdPlayback169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerWithAdPlayback169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_player_with_ad_playback_16_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerWithAdPlayback169Binding bind(@NonNull View rootView) {
    // A cast of null does not throw in Java, so without this check a null root would be stored in
    // both fields; here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any class other than ConstraintLayout.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    return new VideoPlayerWithAdPlayback169Binding((ConstraintLayout) rootView, constraintLayout);
  }
}
