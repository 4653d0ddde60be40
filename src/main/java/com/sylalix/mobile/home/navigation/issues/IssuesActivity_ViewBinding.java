/*
 * Binds IssuesActivity's header views and click handlers on top of the bindings made by
 * SimpleTabActivity_ViewBinding. The constructor finds each required view under the source, casts
 * it into the activity's field, and for the four buttons stores the view and attaches a debouncing
 * listener that calls the matching activity method. unbind reverses these steps and then lets the
 * superclass clear its own bindings.
 */
package com.sylalix.mobile.home.navigation.issues;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.other.SimpleTabActivity_ViewBinding;

public class IssuesActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
  /**
   * Set to null on unbind, so a second unbind is detected and rejected.
   */
  private IssuesActivity target;

  /**
   * These view fields are kept only so unbind can detach their click listeners.
   */
  private View view2131363879;

  private View view2131362658;

  private View view2131362722;

  private View view2131362380;

  @UiThread
  public IssuesActivity_ViewBinding(IssuesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, as it is in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuesActivity_ViewBinding(final IssuesActivity target, View source) {
    // The superclass binds the inherited views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'onShareClicked'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    view2131363879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButtonView' and method 'onFollowClicked'");
    target.followButtonView = Utils.castView(view, R.id.follow_button, "field 'followButtonView'", ImageButton.class);
    view2131362658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    // The profile image has no click handler, so its view is not kept for unbind.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'imageView'", CustomCircularImageView.class);
    view = Utils.findRequiredView(source, R.id.groupFAB, "field 'groupFAB' and method 'onIssuesTypeClick'");
    target.groupFAB = Utils.castView(view, R.id.groupFAB, "field 'groupFAB'", FloatingActionButton.class);
    view2131362722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssuesTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_picker, "field 'datePickerButtonView' and method 'onDatePickerButtonClick'");
    target.datePickerButtonView = Utils.castView(view, R.id.date_picker, "field 'datePickerButtonView'", ImageButton.class);
    view2131362380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    IssuesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareButtonView = null;
    target.followButtonView = null;
    target.imageView = null;
    target.groupFAB = null;
    target.datePickerButtonView = null;

    // Detaching the listeners drops their references to the activity held by the views.
    view2131363879.setOnClickListener(null);
    view2131363879 = null;
    view2131362658.setOnClickListener(null);
    view2131362658 = null;
    view2131362722.setOnClickListener(null);
    view2131362722 = null;
    view2131362380.setOnClickListener(null);
    view2131362380 = null;

    // The superclass clears its inherited bindings last.
    super.unbind();
  }
}
