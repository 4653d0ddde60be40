/*
 * Connects AdFeedBackWebViewActivity's view fields and back button to views looked up by id under
 * a given root view, and undoes this in unbind. The one-argument constructor uses the window's
 * decor view as that root. Every lookup is required, so a missing id or a wrong view type throws
 * at bind time. A back button click goes through a debouncing listener to backBachButtonView.
 */
package com.sylalix.mobile.ads.pv;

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

public class AdFeedBackWebViewActivity_ViewBinding implements Unbinder {
  private AdFeedBackWebViewActivity target;

  private View backBtnView;

  @UiThread
  public AdFeedBackWebViewActivity_ViewBinding(AdFeedBackWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdFeedBackWebViewActivity_ViewBinding(final AdFeedBackWebViewActivity target, View source) {
    this.target = target;

    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBarView'", ProgressBar.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webViewContainer'", LinearLayout.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbarTitleView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.back_btn, "method 'backBachButtonView'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBachButtonView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdFeedBackWebViewActivity target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarView = null;
    target.webViewContainer = null;
    target.toolbarTitleView = null;

    // The button reference is kept so its click listener can be removed here, which drops the
    // listener's hold on the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
