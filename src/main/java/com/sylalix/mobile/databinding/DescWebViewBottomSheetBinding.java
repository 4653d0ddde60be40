/*
 * Wraps the views of the desc_web_view_bottom_sheet layout, a bottom sheet whose content area
 * holds a WebView, in typed final fields. Both inflate overloads inflate without attaching through
 * the inflater, optionally add the root to the parent, and then delegate to bind. bind casts the
 * root to CoordinatorLayout, which also serves as bottomSheet. It then checks six child IDs in a
 * fixed order and throws on the first one it cannot find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class DescWebViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than an ID lookup.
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
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build one, and it runs only after every view was found.
   */
  private DescWebViewBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheet, @NonNull ImageButton closeBt,
      @NonNull RelativeLayout headerLayout, @NonNull ScrollView nestedContent,
      @NonNull RelativeLayout rlSearchHeader, @NonNull RelativeLayout toolbarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeBt = closeBt;
    this.headerLayout = headerLayout;
    this.nestedContent = nestedContent;
    this.rlSearchHeader = rlSearchHeader;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescWebViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root carries no container layout params; attach getRoot() to a
    // container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescWebViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that bind receives the inflated root and not the parent.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.desc_web_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescWebViewBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the first absent
    // view in this order.
    missingId: {
      // A root that is not a CoordinatorLayout fails here with ClassCastException, not with the
      // missing-ID message.
      CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;

      id = R.id.close_bt;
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

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null; the same root object fills both rootView
      // and bottomSheet.
      return new DescWebViewBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet, closeBt,
          headerLayout, nestedContent, rlSearchHeader, toolbarLayout, webView);
    }
    // The message gives the resource name of the missing view rather than its number, for example
    // the webView ID if the layout lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
