/*
 * Connects SpacePollsFragment's headerTitle field to the header_title view in the inflated layout
 * and clears it again on unbind, on top of the bindings its superclass handles.
 */
package com.sylalix.mobile.space.industry.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;

public class SpacePollsFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
  private SpacePollsFragment target;

  @UiThread
  public SpacePollsFragment_ViewBinding(SpacePollsFragment target, View source) {
    // The superclass binds its own fields first, then this class adds headerTitle.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if header_title is missing from the layout or is not a
    // TextView.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SpacePollsFragment target = this.target;
    // target is set to null before the field is cleared. A second call to unbind therefore finds
    // null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    super.unbind();
  }
}
