/*
 * Bundles the views of a full-page native video ad in a square frame. Compared with the portrait
 * video binding it has no mute layout, and it finds the timer and arrow under show_timer and
 * swipe_up_arrow. inflate builds the tree and calls bind. bind finds the six children by ID and
 * binds the four includes on the spot: content, timer, arrow and video player. The binding is
 * created only after all of them are present.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * Binds full_page_native_square_video_ad_layout: a full-page native video ad in a square frame.
 */
public final class FullPageNativeSquareVideoAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares AdContentLayoutBinding with the portrait video layout, so the same code can fill the
   * text and brand views of both.
   */
  @NonNull
  public final AdContentLayoutBinding adContentLayout;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LayoutAdMandatoryShowTimerBinding showTimer;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding swipeUpArrow;

  @NonNull
  public final VideoPlayerWithAdPlaybackBinding videoLayout;

  private FullPageNativeSquareVideoAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AdContentLayoutBinding adContentLayout, @NonNull EnglishFontTextView adReport, @NonNull ProgressBar progressBar, @NonNull LayoutAdMandatoryShowTimerBinding showTimer, @NonNull LayoutAdSwipeUpArrowBinding swipeUpArrow, @NonNull VideoPlayerWithAdPlaybackBinding videoLayout) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.adReport = adReport;
    this.progressBar = progressBar;
    this.showTimer = showTimer;
    this.swipeUpArrow = swipeUpArrow;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageNativeSquareVideoAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageNativeSquareVideoAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.full_page_native_square_video_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageNativeSquareVideoAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing ID in place for the message.
    missingId: {
      id = R.id.ad_content_layout;
      View adContentLayout = rootView.findViewById(id);
      if (adContentLayout == null) {
        break missingId;
      }
      // The nested bind checks the content block's ten inner views and throws first if one of them
      // is missing.
      AdContentLayoutBinding binding_adContentLayout = AdContentLayoutBinding.bind(adContentLayout);

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_timer;
      View showTimer = rootView.findViewById(id);
      if (showTimer == null) {
        break missingId;
      }
      LayoutAdMandatoryShowTimerBinding binding_showTimer = LayoutAdMandatoryShowTimerBinding.bind(showTimer);

      id = R.id.swipe_up_arrow;
      View swipeUpArrow = rootView.findViewById(id);
      if (swipeUpArrow == null) {
        break missingId;
      }
      LayoutAdSwipeUpArrowBinding binding_swipeUpArrow = LayoutAdSwipeUpArrowBinding.bind(swipeUpArrow);

      id = R.id.video_layout;
      View videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }
      // The video player include is bound last. A failure here still stops the outer binding from
      // being created.
      VideoPlayerWithAdPlaybackBinding binding_videoLayout = VideoPlayerWithAdPlaybackBinding.bind(videoLayout);

      // Reached only on full success. The cast requires a ConstraintLayout root.
      return new FullPageNativeSquareVideoAdLayoutBinding((ConstraintLayout) rootView, binding_adContentLayout, adReport, progressBar, binding_showTimer, binding_swipeUpArrow, binding_videoLayout);
    }
    // Reports the missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
