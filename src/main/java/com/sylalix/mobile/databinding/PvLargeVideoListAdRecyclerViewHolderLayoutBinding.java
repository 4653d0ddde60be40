/*
 * Wraps a view tree inflated from one layout resource in an object with typed references to its
 * LinearLayout root and eleven child views looked up by id. The two inflate overloads create the
 * tree and hand it to bind, while a caller that already has a tree can call bind directly. bind
 * checks every required view before calling the private constructor, so each public field of a
 * returned binding is non-null. Because the fields are final, the binding cannot be repointed at
 * another tree later.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class PvLargeVideoListAdRecyclerViewHolderLayoutBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to LinearLayout; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnglishFontTextView adAttributionText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final FrameLayout imageGroup;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final TopAlignedImageView nativeAdMedia;

  @NonNull
  public final LinearLayout scrollingLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Its type is plain View, so the lookup accepts whatever widget class the layout puts under this
   * id.
   */
  @NonNull
  public final View viewLayout;

  /**
   * Only bind calls this, after every argument has passed its null check, so no validation is
   * repeated here.
   */
  private PvLargeVideoListAdRecyclerViewHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EnglishFontTextView adAttributionText, @NonNull RelativeLayout footerLayout,
      @NonNull FrameLayout imageGroup, @NonNull LinearLayout mainLayout,
      @NonNull CustomFontTextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull TopAlignedImageView nativeAdMedia, @NonNull LinearLayout scrollingLayout,
      @NonNull FrameLayout videoContainer, @NonNull ImageView videoIcon, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.adAttributionText = adAttributionText;
    this.footerLayout = footerLayout;
    this.imageGroup = imageGroup;
    this.mainLayout = mainLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdMedia = nativeAdMedia;
    this.scrollingLayout = scrollingLayout;
    this.videoContainer = videoContainer;
    this.videoIcon = videoIcon;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * its layout params are not derived from any parent.
   */
  @NonNull
  public static PvLargeVideoListAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvLargeVideoListAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout params built from parent but leaves the
    // tree detached, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.pv_large_video_list_ad_recycler_view_holder_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that was not created by inflate, as long as its root is a LinearLayout
   * and all eleven ids are present.
   */
  @NonNull
  public static PvLargeVideoListAdRecyclerViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each break jumps past the return to the code after this block, where id still names the view
    // that was not found.
    missingId: {
      id = R.id.ad_attribution_text;
      // The generic findViewById result is cast on assignment, so a wrong widget class under this
      // id throws ClassCastException rather than taking the missing-view path.
      EnglishFontTextView adAttributionText = rootView.findViewById(id);
      if (adAttributionText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.image_group;
      FrameLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      CustomFontTextView nativeAdBody = rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      TopAlignedImageView nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.scrolling_layout;
      LinearLayout scrollingLayout = rootView.findViewById(id);
      if (scrollingLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed; the cast to LinearLayout comes last, so a
      // wrong root type fails here with ClassCastException even when every id is present.
      return new PvLargeVideoListAdRecyclerViewHolderLayoutBinding((LinearLayout) rootView,
          adAttributionText, footerLayout, imageGroup, mainLayout, nativeAdBody,
          nativeAdCallToAction, nativeAdMedia, scrollingLayout, videoContainer, videoIcon,
          viewLayout);
    }
    // The id is converted to its readable resource name for the message; because lookups run in a
    // fixed order, if video_container and view_layout are both missing, only video_container is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
