/*
 * Gives typed references to the four child views of the
 * wow_pv_large_ad_recycler_view_holder_layout tree, whose root is a RelativeLayout. inflate builds
 * the tree and calls bind, which looks up each child id in order. bind stops at the first missing
 * one with a NullPointerException naming it; otherwise it passes all four with the root to the
 * private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class WowPvLargeAdRecyclerViewHolderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout only after all four lookups
   * succeed, so a wrong root type surfaces as ClassCastException only when no child is missing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adViewBig;

  @NonNull
  public final LinearLayout imageAttachment;

  /**
   * The view with id native_ad_call_to_action must be a Button or a subclass, or assigning
   * findViewById's result fails with ClassCastException.
   */
  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final FrameLayout videoContainer;

  private WowPvLargeAdRecyclerViewHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adViewBig, @NonNull LinearLayout imageAttachment,
      @NonNull Button nativeAdCallToAction, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.adViewBig = adViewBig;
    this.imageAttachment = imageAttachment;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowPvLargeAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built from the root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowPvLargeAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wow_pv_large_ad_recycler_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowPvLargeAdRecyclerViewHolderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adView_big;
      LinearLayout adViewBig = rootView.findViewById(id);
      if (adViewBig == null) {
        break missingId;
      }

      id = R.id.image_attachment;
      LinearLayout imageAttachment = rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      return new WowPvLargeAdRecyclerViewHolderLayoutBinding((RelativeLayout) rootView, adViewBig,
          imageAttachment, nativeAdCallToAction, videoContainer);
    }
    // For example, with image_attachment absent, adView_big was found, id holds
    // R.id.image_attachment, and that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
