/*
 * Wraps the embedded_large_html_ad_layout views in typed final fields: a close icon, a WebView for
 * HTML content, a report label, and an inner RelativeLayout. Both inflate overloads inflate
 * without attaching through the inflater and hand the root to bind. bind checks four child IDs in
 * order and throws NullPointerException naming the first missing one. The ConstraintLayout root is
 * cast only when the instance is created.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class EmbeddedLargeHtmlAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adClose;

  /**
   * Declared as WebView, so the view under ad_html_view must be a WebView or one of its
   * subclasses.
   */
  @NonNull
  public final WebView adHtmlView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout wvRoot;

  private EmbeddedLargeHtmlAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adClose, @NonNull WebView adHtmlView, @NonNull EnglishFontTextView adReport,
      @NonNull RelativeLayout wvRoot) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adHtmlView = adHtmlView;
    this.adReport = adReport;
    this.wvRoot = wvRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedLargeHtmlAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedLargeHtmlAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; attaching with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.embedded_large_html_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedLargeHtmlAdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so after a break it identifies the first view missing
    // in the order close, HTML view, report, wv_root.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_html_view;
      WebView adHtmlView = ViewBindings.findChildViewById(rootView, id);
      if (adHtmlView == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = ViewBindings.findChildViewById(rootView, id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.wv_root;
      RelativeLayout wvRoot = ViewBindings.findChildViewById(rootView, id);
      if (wvRoot == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new EmbeddedLargeHtmlAdLayoutBinding((ConstraintLayout) rootView, adClose, adHtmlView,
          adReport, wvRoot);
    }
    // Converts the recorded ID into its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
