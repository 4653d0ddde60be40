/*
 * Connects JobsActivity's declared view fields and click handlers to views in its layout, on top
 * of the bindings made by the parent class. The constructor finds each required view by id, casts
 * it into the activity's field and attaches a debouncing click listener that calls the matching
 * handler. The clickable views are kept in fields so unbind can remove their listeners, clear
 * every field and then hand off to the parent.
 */
package com.sylalix.mobile.home.navigation.jobs;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.other.SimpleTabActivity_ViewBinding;

public class JobsActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
  private JobsActivity target;

  private View view7f0a0827;

  private View view7f0a0362;

  private View view7f0a03a2;

  @UiThread
  public JobsActivity_ViewBinding(JobsActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobsActivity_ViewBinding(final JobsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming the field and method in the quoted text if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'onShareClicked'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    view7f0a0827 = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so one burst of taps triggers a
    // single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButtonView' and method 'onFollowClicked'");
    target.followButtonView = Utils.castView(view, R.id.follow_button, "field 'followButtonView'", ImageButton.class);
    view7f0a0362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFollowClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'imageView'", CustomCircularImageView.class);
    view = Utils.findRequiredView(source, R.id.groupFAB, "field 'groupFAB' and method 'onJobTpyeClick'");
    target.groupFAB = Utils.castView(view, R.id.groupFAB, "field 'groupFAB'", FloatingActionButton.class);
    view7f0a03a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJobTpyeClick();
      }
    });
  }

  @Override
  public void unbind() {
    JobsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareButtonView = null;
    target.followButtonView = null;
    target.imageView = null;
    target.groupFAB = null;

    // Listeners are removed so these views no longer hold references to the activity through the
    // handlers.
    view7f0a0827.setOnClickListener(null);
    view7f0a0827 = null;
    view7f0a0362.setOnClickListener(null);
    view7f0a0362 = null;
    view7f0a03a2.setOnClickListener(null);
    view7f0a03a2 = null;

    super.unbind();
  }
}
