/*
 * Binds the header title view of a SpaceHomeFragment with ButterKnife and releases it again, on
 * top of the DefaultRecyclerViewFragment bindings.
 */
package com.sylalix.mobile.space.industry.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;

public class SpaceHomeFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
  private SpaceHomeFragment target;

  @UiThread
  public SpaceHomeFragment_ViewBinding(SpaceHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws; headerTitle is cleared
    // before the base class releases its views.
    SpaceHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    super.unbind();
  }
}
