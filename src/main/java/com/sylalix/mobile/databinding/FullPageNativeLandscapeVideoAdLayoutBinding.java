/*
 * Resolves and holds the views of the full-page landscape video ad layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind checks the ids in order,
 * wrapping four included sub-layouts in their own binding classes, and creates the instance only
 * when all are present. The first missing id produces a NullPointerException naming it.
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

public final class FullPageNativeLandscapeVideoAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContentLayoutBinding adContentLayout;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from the skip_ad_arrow include, but typed as the swipe-up arrow layout's binding.
   */
  @NonNull
  public final LayoutAdSwipeUpArrowBinding skipAdArrow;

  /**
   * Bound from the skip_ad_counter include, using the timer layout's binding class.
   */
  @NonNull
  public final LayoutAdMandatoryShowTimerBinding skipAdCounter;

  /**
   * The video player sub-layout's binding; its player views are reached through this object.
   */
  @NonNull
  public final VideoPlayerWithAdPlaybackBinding videoLayout;

  /**
   * Private, so instances are obtained only through bind or inflate; it only stores references.
   */
  private FullPageNativeLandscapeVideoAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContentLayoutBinding adContentLayout, @NonNull EnglishFontTextView adReport,
      @NonNull ProgressBar progressBar, @NonNull LayoutAdSwipeUpArrowBinding skipAdArrow,
      @NonNull LayoutAdMandatoryShowTimerBinding skipAdCounter,
      @NonNull VideoPlayerWithAdPlaybackBinding videoLayout) {
    this.rootView = rootView;
    this.adContentLayout = adContentLayout;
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
  public static FullPageNativeLandscapeVideoAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attach yield a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageNativeLandscapeVideoAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new view is returned for bind. addView attaches it only on
    // request, and a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.full_page_native_landscape_video_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageNativeLandscapeVideoAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id always holds the id currently being checked, so a break reports that one. For example, a
    // missing progress_bar leaves id as R.id.progress_bar.
    missingId: {
      id = R.id.ad_content_layout;
      View adContentLayout = rootView.findViewById(id);
      if (adContentLayout == null) {
        break missingId;
      }
      // The content include is bound at once, so its children are resolved before ad_report is
      // looked up.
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

      id = R.id.skip_ad_arrow;
      View skipAdArrow = rootView.findViewById(id);
      if (skipAdArrow == null) {
        break missingId;
      }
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
      // The video include is bound last, after both skip sub-layouts have been resolved.
      VideoPlayerWithAdPlaybackBinding binding_videoLayout = VideoPlayerWithAdPlaybackBinding.bind(videoLayout);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FullPageNativeLandscapeVideoAdLayoutBinding((ConstraintLayout) rootView,
          binding_adContentLayout, adReport, progressBar, binding_skipAdArrow, binding_skipAdCounter,
          binding_videoLayout);
    }
    // The numeric id becomes its package:type/entry resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
