/*
 * Connects BasicProfileEditActivity to its layout: it looks up each view by id, stores it in the
 * activity's fields, and attaches click listeners that call profileEditData or
 * continueFillProfile. It keeps its own reference to every view that has a listener, so unbind can
 * detach the listeners after the activity's fields have been cleared. Binding happens once in a
 * constructor, and unbind is allowed only once afterwards.
 */
package com.sylalix.mobile.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class BasicProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker that makes a second unbind fail.
   */
  private BasicProfileEditActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove that listener.
   */
  private View view7f0a00ec;

  private View view7f0a03b5;

  private View view7f0a06de;

  private View view7f0a05fc;

  private View view7f0a08b3;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's hierarchy can
   * be found.
   */
  @UiThread
  public BasicProfileEditActivity_ViewBinding(BasicProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicProfileEditActivity_ViewBinding(final BasicProfileEditActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing, or of the wrong type, makes binding fail immediately
    // instead of leaving a null field.
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.profileName_layout, "field 'userNameLayout'", LinearLayout.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'userNameView'", EditText.class);
    target.userHandleNameLayout = Utils.findRequiredViewAsType(source, R.id.handleName_layout, "field 'userHandleNameLayout'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once and then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.handle_name, "field 'userHandleNameView' and method 'profileEditData'");
    target.userHandleNameView = Utils.castView(view, R.id.handle_name, "field 'userHandleNameView'", EditText.class);
    view7f0a03b5 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
    // same picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileEditData(p0);
      }
    });
    target.userLocationLayout = Utils.findRequiredViewAsType(source, R.id.profile_location_layout, "field 'userLocationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_location, "field 'userLocationView' and method 'profileEditData'");
    target.userLocationView = Utils.castView(view, R.id.profile_location, "field 'userLocationView'", TextView.class);
    view7f0a06de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileEditData(p0);
      }
    });
    target.userOccupationLayout = Utils.findRequiredViewAsType(source, R.id.occupation_layout, "field 'userOccupationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.occupation, "field 'userOccupationView' and method 'profileEditData'");
    target.userOccupationView = Utils.castView(view, R.id.occupation, "field 'userOccupationView'", EditText.class);
    view7f0a05fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileEditData(p0);
      }
    });
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBarView'", ProgressBar.class);
    // The submit view is only a click target and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.submit_layout, "method 'continueFillProfile'");
    view7f0a08b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueFillProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'profileEditData'");
    view7f0a00ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileEditData(p0);
      }
    });
  }

  /**
   * Clears the activity's fields and removes every listener this binding added, so the views no
   * longer call back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasicProfileEditActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameLayout = null;
    target.userNameView = null;
    target.userHandleNameLayout = null;
    target.userHandleNameView = null;
    target.userLocationLayout = null;
    target.userLocationView = null;
    target.userOccupationLayout = null;
    target.userOccupationView = null;
    target.progressBarView = null;

    view7f0a03b5.setOnClickListener(null);
    view7f0a03b5 = null;
    view7f0a06de.setOnClickListener(null);
    view7f0a06de = null;
    view7f0a05fc.setOnClickListener(null);
    view7f0a05fc = null;
    view7f0a08b3.setOnClickListener(null);
    view7f0a08b3 = null;
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
  }
}
