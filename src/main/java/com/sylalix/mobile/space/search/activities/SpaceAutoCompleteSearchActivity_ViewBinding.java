/*
 * Binds the auto-complete search activity's layout views into its fields and wires click handling
 * for two of them. The activity-only constructor uses the window's decor view as the lookup root,
 * so any view in the activity's hierarchy can be found. Each view is looked up by id and checked
 * against the expected type. The back button and mic icon get click listeners that forward to
 * methods on the activity. Those two views are also kept here so that unbind can detach their
 * listeners; unbind may run only once.
 */
package com.sylalix.mobile.space.search.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;

public class SpaceAutoCompleteSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private SpaceAutoCompleteSearchActivity target;

  /**
   * Back button view, kept only so unbind can remove the click listener attached below.
   */
  private View view7f0a00ec;

  /**
   * Mic icon view, kept only so unbind can remove its click listener.
   */
  private View view7f0a057a;

  @UiThread
  public SpaceAutoCompleteSearchActivity_ViewBinding(SpaceAutoCompleteSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceAutoCompleteSearchActivity_ViewBinding(final SpaceAutoCompleteSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists or it is not of the given
    // class; the quoted description names the field in that error message.
    target.coordinatorLayoutView = Utils.findRequiredViewAsType(source, R.id.topCoordinator, "field 'coordinatorLayoutView'", CoordinatorLayout.class);
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayoutView'", AppBarLayout.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    // Looked up once as a plain View because it serves both the field and the click method;
    // castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButtonView' and method 'onBackButtonClick'");
    target.backButtonView = Utils.castView(view, R.id.back_button, "field 'backButtonView'", ImageButton.class);
    view7f0a00ec = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onBackButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.auto_complete, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.searchClearView = Utils.findRequiredViewAsType(source, R.id.search_clear_icon, "field 'searchClearView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mic_icon, "field 'micIconView' and method 'searchSpeechInput'");
    target.micIconView = Utils.castView(view, R.id.mic_icon, "field 'micIconView'", ImageView.class);
    view7f0a057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSpeechInput(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchNotFoundLayoutView = Utils.findRequiredViewAsType(source, R.id.search_not_found, "field 'searchNotFoundLayoutView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressBar'", ProgressBar.class);
    target.noSearchDataFoundTextView = Utils.findRequiredViewAsType(source, R.id.no_search_data_found, "field 'noSearchDataFoundTextView'", TextView.class);
    target.noSearchDataFoundSubTextView = Utils.findRequiredViewAsType(source, R.id.no_search_data_sub_text, "field 'noSearchDataFoundSubTextView'", TextView.class);
    target.placeHolderTextView = Utils.findRequiredViewAsType(source, R.id.place_holder_text, "field 'placeHolderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceAutoCompleteSearchActivity target = this.target;
    // A second unbind fails here instead of touching listeners that were already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayoutView = null;
    target.appBarLayoutView = null;
    target.toolbarView = null;
    target.backButtonView = null;
    target.autoCompleteTextView = null;
    target.searchClearView = null;
    target.micIconView = null;
    target.recyclerView = null;
    target.searchNotFoundLayoutView = null;
    target.progressBar = null;
    target.noSearchDataFoundTextView = null;
    target.noSearchDataFoundSubTextView = null;
    target.placeHolderTextView = null;

    // Detaches the listeners, which capture the activity, so the held views no longer reference
    // it.
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a057a.setOnClickListener(null);
    view7f0a057a = null;
  }
}
