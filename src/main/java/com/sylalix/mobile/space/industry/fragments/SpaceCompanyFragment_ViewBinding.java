/*
 * Binds the header title view of a SpaceCompanyFragment with ButterKnife and releases it again, on
 * top of the bindings of its base class.
 */
package com.sylalix.mobile.space.industry.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;

public class SpaceCompanyFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
  private SpaceCompanyFragment target;

  @UiThread
  public SpaceCompanyFragment_ViewBinding(SpaceCompanyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared on the first unbind, so a second call throws; this class clears its own
    // field before the base class releases its views.
    SpaceCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;

    super.unbind();
  }
}
