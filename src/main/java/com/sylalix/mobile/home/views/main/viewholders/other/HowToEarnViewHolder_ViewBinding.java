/*
 * Connects the card field of HowToEarnViewHolder to its view and clears it again on unbind. The
 * constructor looks the card up by id as a CardView, and findRequiredViewAsType throws if it is
 * missing.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class HowToEarnViewHolder_ViewBinding implements Unbinder {
  private HowToEarnViewHolder target;

  @UiThread
  public HowToEarnViewHolder_ViewBinding(HowToEarnViewHolder target, View source) {
    this.target = target;

    target.howToEarnView = Utils.findRequiredViewAsType(source, R.id.how_to_earn_layout_card_view, "field 'howToEarnView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowToEarnViewHolder target = this.target;
    // The target is dropped on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.howToEarnView = null;
  }
}
