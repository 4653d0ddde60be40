/*
 * Connects the six header views to their fields on NewsPayUHeaderViewHolder by id.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears the
 * target reference first, so a second call throws IllegalStateException, and then nulls every
 * bound field so the holder no longer references those views.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class NewsPayUHeaderViewHolder_ViewBinding implements Unbinder {
  private NewsPayUHeaderViewHolder target;

  @UiThread
  public NewsPayUHeaderViewHolder_ViewBinding(NewsPayUHeaderViewHolder target, View source) {
    this.target = target;

    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.total_icons_count, "field 'totalAmountView'", TextView.class);
    target.pendingAmountView = Utils.findRequiredViewAsType(source, R.id.current_balance_icons_count, "field 'pendingAmountView'", TextView.class);
    target.howToLearnView = Utils.findRequiredViewAsType(source, R.id.how_to_learn, "field 'howToLearnView'", TextView.class);
    target.withdrawView = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdrawView'", TextView.class);
    target.dashBoardView = Utils.findRequiredViewAsType(source, R.id.dash_board_layout_card_view, "field 'dashBoardView'", CardView.class);
    target.leaderBoardView = Utils.findRequiredViewAsType(source, R.id.leader_board_layout_card_view, "field 'leaderBoardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPayUHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalAmountView = null;
    target.pendingAmountView = null;
    target.howToLearnView = null;
    target.withdrawView = null;
    target.dashBoardView = null;
    target.leaderBoardView = null;
  }
}
