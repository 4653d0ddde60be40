/*
 * Wraps the views of the desc_bottom_sheet layout in typed final fields so callers use them
 * directly instead of looking them up by ID. A caller either inflates the layout through one of
 * the two inflate overloads or passes an already inflated root to bind. Both paths end in bind,
 * which resolves every child view and then builds the instance through the private constructor.
 * The root must be a CoordinatorLayout and is also exposed as bottomSheet. A missing child makes
 * bind throw rather than return a partial binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DescBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView: bind takes it from a cast of the root and does not look it
   * up by ID.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final ImageButton closeBt;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ScrollView nestedContent;

  @NonNull
  public final LinearLayout profileEdit;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  /**
   * Declared as CustomFontTextView, so the view under R.id.title must be that class; a plain
   * TextView at that ID fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final CustomFontTextView tvDescriptionText;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is non-null
   * once a caller sees the binding.
   */
  private DescBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheet, @NonNull ImageButton closeBt,
      @NonNull RelativeLayout headerLayout, @NonNull ScrollView nestedContent,
      @NonNull LinearLayout profileEdit, @NonNull RelativeLayout rlSearchHeader,
      @NonNull CustomFontTextView title, @NonNull RelativeLayout toolbarLayout,
      @NonNull CustomFontTextView tvDescriptionText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeBt = closeBt;
    this.headerLayout = headerLayout;
    this.nestedContent = nestedContent;
    this.profileEdit = profileEdit;
    this.rlSearchHeader = rlSearchHeader;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.tvDescriptionText = tvDescriptionText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // call returns the layout's own root. Attaching through the inflater would return the parent
    // instead, and bind would then cast and search the wrong view. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.desc_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out with id still
    // naming the absent view. Because the checks run in this order, only the first missing view is
    // reported, even if several are absent.
    missingId: {
      // The root is cast, not looked up; a root of another type throws ClassCastException here,
      // before any child is checked.
      CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;

      id = R.id.close_bt;
      // findChildViewById searches below the root, so an ID set on the root view itself would not
      // match here.
      ImageButton closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nested_content;
      ScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.profile_edit;
      LinearLayout profileEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvDescriptionText;
      CustomFontTextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionText == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; rootView is cast again for the private
      // root field, the same object as bottomSheet.
      return new DescBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet, closeBt,
          headerLayout, nestedContent, profileEdit, rlSearchHeader, title, toolbarLayout,
          tvDescriptionText);
    }
    // Turns the numeric ID into its resource name in the package:type/entry form, for example one
    // ending in id/close_bt when the close button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so code that wants to handle a mismatched layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
