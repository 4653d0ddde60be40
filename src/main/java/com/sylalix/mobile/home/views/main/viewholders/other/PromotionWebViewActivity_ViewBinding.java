/*
 * Wires PromotionWebViewActivity to its layout. The constructor looks up the four bound views and
 * stores them in the activity's fields. It also attaches debounced click listeners to the four
 * share layouts, which call inviteClickView, and to the back button, which calls backButtonView.
 * Each clickable view is kept in a field so unbind can detach its listener later.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class PromotionWebViewActivity_ViewBinding implements Unbinder {
  private PromotionWebViewActivity target;

  private View view7f0a0297;

  private View view7f0a029b;

  private View view7f0a0293;

  private View view7f0a029a;

  private View view7f0a003b;

  @UiThread
  public PromotionWebViewActivity_ViewBinding(PromotionWebViewActivity target) {
    // Uses the window's decor view as the lookup root, so each id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionWebViewActivity_ViewBinding(final PromotionWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type, so a
    // layout change that drops one of these views fails during binding.
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBarView'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.share_footer_view, "field 'footerView'", CardView.class);
    target.promoTitleView = Utils.findRequiredViewAsType(source, R.id.promo_title, "field 'promoTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.whatsapp_group_icon_layout, "method 'inviteClickView'");
    view7f0a0297 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start two
    // shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_image_layout, "method 'inviteClickView'");
    view7f0a029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_to_link_image_layout, "method 'inviteClickView'");
    view7f0a0293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_share_image_layout, "method 'inviteClickView'");
    view7f0a029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButtonView'");
    view7f0a003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionWebViewActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of working on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarView = null;
    target.webView = null;
    target.footerView = null;
    target.promoTitleView = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture the
    // activity.
    view7f0a0297.setOnClickListener(null);
    view7f0a0297 = null;
    view7f0a029b.setOnClickListener(null);
    view7f0a029b = null;
    view7f0a0293.setOnClickListener(null);
    view7f0a0293 = null;
    view7f0a029a.setOnClickListener(null);
    view7f0a029a = null;
    view7f0a003b.setOnClickListener(null);
    view7f0a003b = null;
  }
}
