/*
 * Connects WebViewActivity's annotated fields and its back-button handler to views in the layout.
 * The constructor looks up each view, failing if one is missing, and routes back-button clicks
 * through a debouncing listener. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.sylalix.mobile.detailed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Keeps the back button so that unbind can remove its click listener.
   */
  private View view7f0a00eb;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no source view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBarView'", ProgressBar.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webViewContainer'", LinearLayout.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbarTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButtonView'");
    view7f0a00eb = view;
    // The debouncing listener ignores rapid repeat taps, so backButtonView runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButtonView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarView = null;
    target.webViewContainer = null;
    target.toolbarTitleView = null;

    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
