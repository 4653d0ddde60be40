/*
 * Connects NearbyFragment's layout views to its fields and wires two click targets: the distance
 * filter text calls distanceFilterClicked and the question button calls postTypeRedirection. The
 * constructor runs the parent binding first, then looks up each required view and casts it to the
 * field's type. The GPS layout and enable button are bound as fields only, with no listener here.
 * unbind nulls all six fields, removes both listeners through the saved views and then calls the
 * parent, and it throws if called twice.
 */
package com.sylalix.mobile.home.navigation.community;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;

public class NearbyFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
  /**
   * Nulled on unbind so a second call is detected by the check there.
   */
  private NearbyFragment target;

  /**
   * Saved so unbind can remove the distance filter listener after target.txtDistanceFilterView is
   * nulled.
   */
  private View distanceFilterClickView;

  /**
   * Saved for the same reason, for the question button listener.
   */
  private View questionFabView;

  @UiThread
  public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
    super(target, source);
    this.target = target;

    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayoutView'", AppBarLayout.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_textview, "field 'headerTextView'", TextView.class);
    // Looked up as a plain View so one instance becomes both the field and the click source.
    View view = Utils.findRequiredView(source, R.id.txtDistanceFilter, "field 'txtDistanceFilterView' and method 'distanceFilterClicked'");
    target.txtDistanceFilterView = Utils.castView(view, R.id.txtDistanceFilter, "field 'txtDistanceFilterView'", TextView.class);
    distanceFilterClickView = view;
    // The debouncing listener drops rapid repeated taps, so a burst of taps fires
    // distanceFilterClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distanceFilterClicked();
      }
    });
    // The local variable is reused; the distance filter view is already saved in
    // distanceFilterClickView.
    view = Utils.findRequiredView(source, R.id.questionFAB, "field 'floatingActionButtonView' and method 'postTypeRedirection'");
    target.floatingActionButtonView = Utils.castView(view, R.id.questionFAB, "field 'floatingActionButtonView'", FloatingActionButton.class);
    questionFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postTypeRedirection();
      }
    });
    // Like every lookup here, this fails at bind time if the id is missing or the view is not a
    // RelativeLayout.
    target.enableGapsLayout = Utils.findRequiredViewAsType(source, R.id.enable_gps_layout, "field 'enableGapsLayout'", RelativeLayout.class);
    target.enableButtonView = Utils.findRequiredViewAsType(source, R.id.enable_button, "field 'enableButtonView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind throws instead of working on a released
    // fragment.
    this.target = null;

    target.appBarLayoutView = null;
    target.headerTextView = null;
    target.txtDistanceFilterView = null;
    target.floatingActionButtonView = null;
    target.enableGapsLayout = null;
    target.enableButtonView = null;

    // Each saved view drops its listener, so no tap can call into the fragment once it is unbound.
    distanceFilterClickView.setOnClickListener(null);
    distanceFilterClickView = null;
    questionFabView.setOnClickListener(null);
    questionFabView = null;

    // The parent clears its own bindings last.
    super.unbind();
  }
}
