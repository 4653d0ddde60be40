/*
 * Adds click handling to the company activity binding. After the superclass has bound the view
 * fields, the constructor looks up five views and attaches debouncing listeners that forward taps
 * to methods on the activity. Each of those views is also kept in a field of its own, so unbind
 * can detach its listener before the superclass clears the view fields.
 */
package com.sylalix.mobile.space.company.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class CompanyPageActivity_ViewBinding extends BaseCompanyActivity_ViewBinding {
  /**
   * Separate from the superclass's private target, so this class and the superclass each run their
   * own already-cleared check in unbind.
   */
  private CompanyPageActivity target;

  /**
   * Each of these View fields keeps a view that has a listener, so unbind can remove it.
   */
  private View view7f0a03e3;

  private View view7f0a01d3;

  private View view7f0a01e1;

  private View view7f0a00ec;

  private View view7f0a0827;

  @UiThread
  public CompanyPageActivity_ViewBinding(CompanyPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPageActivity_ViewBinding(final CompanyPageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_more_options, "method 'clickMoreButton'");
    view7f0a03e3 = view;
    // The debouncing listener drops further clicks until its reset has run, so a fast double tap
    // calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only clickMoreButton and onBackButtonClick receive the tapped view; the other three
        // handlers take no argument.
        target.clickMoreButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_follow_btn, "method 'onFollowClicked'");
    view7f0a01d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_support_btn, "method 'supportButtonClick'");
    view7f0a01e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supportButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    view7f0a00ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareCompanyData'");
    view7f0a0827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCompanyData();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the anonymous class, and with it the captured activity,
    // before the view reference is dropped.
    view7f0a03e3.setOnClickListener(null);
    view7f0a03e3 = null;
    view7f0a01d3.setOnClickListener(null);
    view7f0a01d3 = null;
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a0827.setOnClickListener(null);
    view7f0a0827 = null;

    // The superclass then clears its own target and view fields.
    super.unbind();
  }
}
