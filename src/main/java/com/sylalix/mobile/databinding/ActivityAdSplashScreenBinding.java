/*
 * View binding for the activity_ad_splash_screen layout, which holds a back button, a blurred
 * background image, a top-aligned image, a redirect button and a timer count text. inflate builds
 * the view tree and passes its root to bind. bind resolves each child in turn and stops at the
 * first missing one, throwing an exception that names it; otherwise it returns an object whose
 * fields hold all five views.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class ActivityAdSplashScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final BlurImageView blurBackgroundView;

  @NonNull
  public final TopAlignedImageView imageView;

  @NonNull
  public final Button redirectButtonView;

  @NonNull
  public final EnglishFontTextView timerCount;

  private ActivityAdSplashScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull BlurImageView blurBackgroundView, @NonNull TopAlignedImageView imageView,
      @NonNull Button redirectButtonView, @NonNull EnglishFontTextView timerCount) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.blurBackgroundView = blurBackgroundView;
    this.imageView = imageView;
    this.redirectButtonView = redirectButtonView;
    this.timerCount = timerCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so nothing is attached and the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is attached afterwards with
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdSplashScreenBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up; the error path reads it after a break.
    int id;
    // The labeled block lets each missing view jump straight to the error handling after it.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.blur_background_view;
      BlurImageView blurBackgroundView = rootView.findViewById(id);
      if (blurBackgroundView == null) {
        break missingId;
      }

      id = R.id.image_view;
      // Found by id, so the view with this id must be a TopAlignedImageView, or this assignment
      // throws ClassCastException.
      TopAlignedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.redirect_button_view;
      Button redirectButtonView = rootView.findViewById(id);
      if (redirectButtonView == null) {
        break missingId;
      }

      id = R.id.timer_count;
      EnglishFontTextView timerCount = rootView.findViewById(id);
      if (timerCount == null) {
        break missingId;
      }

      // Only reached when all five views were found; the cast requires the layout root to be a
      // FrameLayout.
      return new ActivityAdSplashScreenBinding((FrameLayout) rootView, backBtn, blurBackgroundView,
          imageView, redirectButtonView, timerCount);
    }
    // Builds the message from the resource name of the first missing id, not from its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
