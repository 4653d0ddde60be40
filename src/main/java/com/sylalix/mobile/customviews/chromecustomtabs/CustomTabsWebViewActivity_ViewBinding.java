/*
 * Binds CustomTabsWebViewActivity's progress bar, web view container and title by id, and sends
 * back-button clicks to backButtonView. unbind clears these references and the click listener, and
 * is allowed once per binding.
 */
package com.sylalix.mobile.customviews.chromecustomtabs;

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

public class CustomTabsWebViewActivity_ViewBinding implements Unbinder {
  private CustomTabsWebViewActivity target;

  private View backBtnView;

  @UiThread
  public CustomTabsWebViewActivity_ViewBinding(CustomTabsWebViewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomTabsWebViewActivity_ViewBinding(final CustomTabsWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or has the wrong type, and the string
    // names the field in that error.
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBarView'", ProgressBar.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webViewContainer'", LinearLayout.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbarTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButtonView'");
    backBtnView = view;
    // A debouncing listener ignores a click that follows too soon after the one before it.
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
    CustomTabsWebViewActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarView = null;
    target.webViewContainer = null;
    target.toolbarTitleView = null;

    // Clearing the listener drops the anonymous class's reference to the activity, which the
    // button would otherwise keep.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
