/*
 * Wires DynamicTabsActivity's views for ButterKnife on top of the base class's bindings. The
 * constructor looks up six views, stores them in the activity's fields, and sends clicks on four
 * of them to the matching activity methods. unbind undoes this, clearing the fields and listeners
 * before the base class clears its own.
 */
package com.sylalix.mobile.home.navigation.issues;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.other.SimpleTabActivity_ViewBinding;

public class DynamicTabsActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
  private DynamicTabsActivity target;

  private View shareClickView;

  private View followClickView;

  private View groupFabClickView;

  private View datePickerClickView;

  @UiThread
  public DynamicTabsActivity_ViewBinding(DynamicTabsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicTabsActivity_ViewBinding(final DynamicTabsActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and castView throws if the view
    // has the wrong type, so a layout change shows up as an exception naming the field.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'onShareClicked'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    shareClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followButtonView' and method 'onFollowClicked'");
    target.followButtonView = Utils.castView(view, R.id.follow_btn, "field 'followButtonView'", Button.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    // Image and subtitle have no click handlers, so they are looked up and cast in a single step.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'imageView'", CustomCircularImageView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.groupFAB, "field 'groupFAB' and method 'onFloatingButtonClick'");
    target.groupFAB = Utils.castView(view, R.id.groupFAB, "field 'groupFAB'", FloatingActionButton.class);
    groupFabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatingButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_picker, "field 'datePickerButtonView' and method 'onDatePickerButtonClick'");
    target.datePickerButtonView = Utils.castView(view, R.id.date_picker, "field 'datePickerButtonView'", ImageButton.class);
    datePickerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    DynamicTabsActivity target = this.target;
    // A second unbind fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareButtonView = null;
    target.followButtonView = null;
    target.imageView = null;
    target.subtitleView = null;
    target.groupFAB = null;
    target.datePickerButtonView = null;

    // The click views are kept as fields only so that their listeners can be detached here.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    groupFabClickView.setOnClickListener(null);
    groupFabClickView = null;
    datePickerClickView.setOnClickListener(null);
    datePickerClickView = null;

    super.unbind();
  }
}
