/*
 * Binds the terms_conditions_layout screen: a RelativeLayout root holding a title, a web view, a
 * progress bar and an agree area. The inflate overloads create the tree from the layout and pass
 * it to bind. bind resolves the four children in order. It either returns them as final fields or
 * throws a NullPointerException naming the first id it could not find. bind works on any root
 * already inflated from this layout, as long as that root is a RelativeLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class TermsConditionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout distinct from rootView, found by the agree_layout id.
   */
  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final WebView webView;

  private TermsConditionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout agreeLayout, @NonNull ProgressBar progressBar,
      @NonNull CustomFontTextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.progressBar = progressBar;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachToParent alone decides whether addView runs; with true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.terms_conditions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionsLayoutBinding bind(@NonNull View rootView) {
    // Jumps to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agree_layout;
      RelativeLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Looked up last; if the web view and an earlier child are both absent, the earlier id is
      // the one reported.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new TermsConditionsLayoutBinding((RelativeLayout) rootView, agreeLayout, progressBar,
          title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
