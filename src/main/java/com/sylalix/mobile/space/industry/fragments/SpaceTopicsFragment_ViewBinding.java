/*
 * Binds SpaceTopicsFragment's headerTitle to the header_title view on top of the superclass
 * bindings, and clears it in unbind.
 */
package com.sylalix.mobile.space.industry.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;

public class SpaceTopicsFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
  private SpaceTopicsFragment target;

  @UiThread
  public SpaceTopicsFragment_ViewBinding(SpaceTopicsFragment target, View source) {
    // The superclass constructor binds the inherited fields before this constructor adds
    // headerTitle.
    super(target, source);

    this.target = target;

    // This throws if header_title is absent from the layout or is a view other than a TextView.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SpaceTopicsFragment target = this.target;
    // target is set to null right after this check, so unbind works once and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    super.unbind();
  }
}
