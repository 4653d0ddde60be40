/*
 * Binds the video_detail_page_desc_bottom_sheet layout, whose CoordinatorLayout root holds a
 * toolbar area with a close button, a header, a nested scroll area and a description text view.
 * Inflation always goes through bind, which resolves the eight children by id one after another.
 * The first id not found stops the search and is reported by resource name in a
 * NullPointerException. The private constructor runs only when all eight are present, so the
 * public fields are never null afterwards.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class VideoDetailPageDescBottomSheetBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that type; getRoot returns the same
   * narrowed type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton closeBt;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final LinearLayout profileEdit;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final CustomFontTextView tvDescriptionText;

  /**
   * The argument order must match the call in bind; headerLayout, rlSearchHeader and toolbarLayout
   * share the RelativeLayout type, so the compiler cannot catch a swap among them.
   */
  private VideoDetailPageDescBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton closeBt, @NonNull RelativeLayout headerLayout,
      @NonNull NestedScrollView nestedContent, @NonNull LinearLayout profileEdit,
      @NonNull RelativeLayout rlSearchHeader, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout, @NonNull CustomFontTextView tvDescriptionText) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.headerLayout = headerLayout;
    this.nestedContent = nestedContent;
    this.profileEdit = profileEdit;
    this.rlSearchHeader = rlSearchHeader;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvDescriptionText = tvDescriptionText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailPageDescBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailPageDescBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false yields layout params that match that
    // parent; addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.video_detail_page_desc_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailPageDescBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With toolbar present but toolbar_layout absent, the search passes six lookups and breaks on
    // the seventh, so the message names toolbar_layout.
    missingId: {
      id = R.id.close_bt;
      ImageButton closeBt = rootView.findViewById(id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nested_content;
      NestedScrollView nestedContent = rootView.findViewById(id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.profile_edit;
      LinearLayout profileEdit = rootView.findViewById(id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvDescriptionText;
      CustomFontTextView tvDescriptionText = rootView.findViewById(id);
      if (tvDescriptionText == null) {
        break missingId;
      }

      // All eight lookups succeeded, but a root that is not a CoordinatorLayout still fails here
      // with ClassCastException.
      return new VideoDetailPageDescBottomSheetBinding((CoordinatorLayout) rootView, closeBt,
          headerLayout, nestedContent, profileEdit, rlSearchHeader, toolbar, toolbarLayout,
          tvDescriptionText);
    }
    // If the id is not among the root's resources, getResourceName throws
    // Resources.NotFoundException instead of this message being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
