/*
 * Binds the experts card view by id to its holder field and clears it again on unbind(). The
 * lookup throws if the view is missing or is not a CardView.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class ExpertsHeaderViewHolder_ViewBinding implements Unbinder {
  private ExpertsHeaderViewHolder target;

  @UiThread
  public ExpertsHeaderViewHolder_ViewBinding(ExpertsHeaderViewHolder target, View source) {
    this.target = target;

    target.expertsCardView = Utils.findRequiredViewAsType(source, R.id.experts_layout_card_view, "field 'expertsCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsHeaderViewHolder target = this.target;
    // target is nulled right after this check, so only the first unbind() succeeds and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expertsCardView = null;
  }
}
