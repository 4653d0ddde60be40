/*
 * Wires five click targets in the product page layout to ProductPageActivity methods with
 * ButterKnife, on top of the views the parent binding class sets up. The constructor finds each
 * view by id, keeps it in a field and attaches a debouncing listener that forwards the click to
 * the target. unbind releases all five views, then lets the parent clear its own, and it may run
 * only once.
 */
package com.sylalix.mobile.space.product.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class ProductPageActivity_ViewBinding extends BaseProductActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so it doubles as the already-unbound flag.
   */
  private ProductPageActivity target;

  private View icMoreOptionsView;

  private View productSupportBtnView;

  private View productFollowBtnView;

  private View backButtonView;

  private View shareView;

  @UiThread
  public ProductPageActivity_ViewBinding(ProductPageActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPageActivity_ViewBinding(final ProductPageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the method string in the message, so a
    // layout without this view fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.ic_more_options, "method 'clickMoreButton'");
    icMoreOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoreButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_support_btn, "method 'supportButtonClick'");
    productSupportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supportButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_follow_btn, "method 'onFollowClicked'");
    productFollowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareProductData'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareProductData();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    icMoreOptionsView.setOnClickListener(null);
    icMoreOptionsView = null;
    productSupportBtnView.setOnClickListener(null);
    productSupportBtnView = null;
    productFollowBtnView.setOnClickListener(null);
    productFollowBtnView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Parent cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
