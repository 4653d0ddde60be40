/*
 * Connects CurrentAffairsActivity's views to its fields and click handlers. Each required view is
 * looked up by id in the source view and cast to the field's type, and the clickable ones get a
 * debouncing listener that calls the matching handler. unbind undoes this by nulling the fields
 * and removing the listeners.
 */
package com.sylalix.mobile.home.navigation.ca;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.other.SimpleTabActivity_ViewBinding;

public class CurrentAffairsActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
  /**
   * Cleared in unbind; null means the bindings were already released.
   */
  private CurrentAffairsActivity target;

  /**
   * Views that hold click listeners are kept so unbind can detach them; the spinner and the image
   * get no listener and are not kept.
   */
  private View view7f0a0125;

  private View view7f0a024c;

  private View view7f0a0362;

  private View view7f0a0827;

  private View view7f0a08dd;

  @UiThread
  public CurrentAffairsActivity_ViewBinding(CurrentAffairsActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentAffairsActivity_ViewBinding(final CurrentAffairsActivity target, View source) {
    // The superclass binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every bound view must
    // exist.
    view = Utils.findRequiredView(source, R.id.tabsList, "field 'tabsExpandListIconView' and method 'onTabsListClicked'");
    target.tabsExpandListIconView = Utils.castView(view, R.id.tabsList, "field 'tabsExpandListIconView'", ImageButton.class);
    view7f0a08dd = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabsListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'onShareClicked'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    view7f0a0827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_picker, "field 'datePickerButtonView' and method 'onDatePickerButtonClick'");
    target.datePickerButtonView = Utils.castView(view, R.id.date_picker, "field 'datePickerButtonView'", ImageButton.class);
    view7f0a024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButtonView' and method 'onFollowClicked'");
    target.followButtonView = Utils.castView(view, R.id.follow_button, "field 'followButtonView'", ImageButton.class);
    view7f0a0362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinnerView'", Spinner.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'imageView'", CustomCircularImageView.class);
    // The search button binds only a click handler, with no field.
    view = Utils.findRequiredView(source, R.id.btnSearchFilter, "method 'onSearchButtonClick'");
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CurrentAffairsActivity target = this.target;
    // A second unbind call fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsExpandListIconView = null;
    target.shareButtonView = null;
    target.datePickerButtonView = null;
    target.followButtonView = null;
    target.spinnerView = null;
    target.imageView = null;

    // Removing the listeners drops their reference to the activity.
    view7f0a08dd.setOnClickListener(null);
    view7f0a08dd = null;
    view7f0a0827.setOnClickListener(null);
    view7f0a0827 = null;
    view7f0a024c.setOnClickListener(null);
    view7f0a024c = null;
    view7f0a0362.setOnClickListener(null);
    view7f0a0362 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
