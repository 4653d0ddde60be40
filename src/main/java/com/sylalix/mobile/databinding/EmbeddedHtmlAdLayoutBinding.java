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

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * Typed holder for embedded_html_ad_layout, rooted at a ConstraintLayout. The close icon, the
 * WebView, the report label and the wv_root holder are all required.
 */
public final class EmbeddedHtmlAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final WebView adHtmlView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout wvRoot;

  private EmbeddedHtmlAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adClose, @NonNull WebView adHtmlView,
      @NonNull EnglishFontTextView adReport, @NonNull RelativeLayout wvRoot) {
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
  public static EmbeddedHtmlAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedHtmlAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.embedded_html_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedHtmlAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_html_view;
      WebView adHtmlView = rootView.findViewById(id);
      if (adHtmlView == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.wv_root;
      RelativeLayout wvRoot = rootView.findViewById(id);
      if (wvRoot == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view NullPointerException.
      return new EmbeddedHtmlAdLayoutBinding((ConstraintLayout) rootView, adClose, adHtmlView,
          adReport, wvRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
