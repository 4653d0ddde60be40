/*
 * Bundles the views of a full-page native video ad in portrait layout. Five of its seven children
 * are included sub-layouts with their own bindings: the ad content block, the mute control, the
 * skip arrow, the skip counter and the video player. Only the report text and the progress bar are
 * plain views. inflate builds the tree and calls bind, which finds each child by ID and binds
 * includes on the spot. The outer binding exists only if every lookup, including those inside
 * nested binds, succeeds.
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
 * Binds full_page_native_portrait_video_ad_layout: a full-page native video ad in portrait, with a mute button.
 */
public final class FullPageNativePortraitVideoAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same content binding as the square video layout. Its views are found inside this
   * include only.
   */
  @NonNull
  public final AdContentLayoutBinding adContentLayout;

  @NonNull
  public final MuteLayoutBinding adMuteLayout;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LayoutAdSwipeUpArrowBinding skipAdArrow;

  @NonNull
  public final LayoutAdMandatoryShowTimerBinding skipAdCounter;

  @NonNull
  public final VideoPlayerWithAdPlaybackBinding videoLayout;

  private FullPageNativePortraitVideoAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AdContentLayoutBinding adContentLayout, @NonNull MuteLayoutBinding adMuteLayout, @NonNull EnglishFontTextView adReport, @NonNull ProgressBar progressBar, @NonNull LayoutAdSwipeUpArrowBinding skipAdArrow, @NonNull LayoutAdMandatoryShowTimerBinding skipAdCounter, @NonNull VideoPlayerWithAdPlaybackBinding videoLayout) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
    this.adMuteLayout = adMuteLayout;
    this.adReport = adReport;
    this.progressBar = progressBar;
    this.skipAdArrow = skipAdArrow;
    this.skipAdCounter = skipAdCounter;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageNativePortraitVideoAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageNativePortraitVideoAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so its own root comes back. A requested attach
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.full_page_native_portrait_video_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageNativePortraitVideoAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the child that
    // was not found.
    missingId: {
      id = R.id.ad_content_layout;
      View adContentLayout = rootView.findViewById(id);
      if (adContentLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found. A view missing inside it throws
      // from AdContentLayoutBinding.bind, naming that inner view.
      AdContentLayoutBinding binding_adContentLayout = AdContentLayoutBinding.bind(adContentLayout);

      id = R.id.ad_mute_layout;
      View adMuteLayout = rootView.findViewById(id);
      if (adMuteLayout == null) {
        break missingId;
      }
      MuteLayoutBinding binding_adMuteLayout = MuteLayoutBinding.bind(adMuteLayout);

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

      id = R.id.skip_ad_arrow;
      View skipAdArrow = rootView.findViewById(id);
      if (skipAdArrow == null) {
        break missingId;
      }
      // The skip_ad_arrow include is bound with the swipe-up arrow binding. The image layouts bind
      // the same class under the swipe_up_arrow ID.
      LayoutAdSwipeUpArrowBinding binding_skipAdArrow = LayoutAdSwipeUpArrowBinding.bind(skipAdArrow);

      id = R.id.skip_ad_counter;
      View skipAdCounter = rootView.findViewById(id);
      if (skipAdCounter == null) {
        break missingId;
      }
      LayoutAdMandatoryShowTimerBinding binding_skipAdCounter = LayoutAdMandatoryShowTimerBinding.bind(skipAdCounter);

      id = R.id.video_layout;
      View videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }
      VideoPlayerWithAdPlaybackBinding binding_videoLayout = VideoPlayerWithAdPlaybackBinding.bind(videoLayout);

      // All seven children were found, so the root is cast to ConstraintLayout. A different root
      // type throws ClassCastException.
      return new FullPageNativePortraitVideoAdLayoutBinding((ConstraintLayout) rootView, binding_adContentLayout, binding_adMuteLayout, adReport, progressBar, binding_skipAdArrow, binding_skipAdCounter, binding_videoLayout);
    }
    // The resource name of the failed ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
