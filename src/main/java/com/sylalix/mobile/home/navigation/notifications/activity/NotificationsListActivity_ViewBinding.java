/*
 * Wires the back button view into a NotificationsListActivity with ButterKnife and clears it on
 * unbind. The parent binding handles the inherited views, both on bind and on unbind.
 */
package com.sylalix.mobile.home.navigation.notifications.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;

public class NotificationsListActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  private NotificationsListActivity target;

  @UiThread
  public NotificationsListActivity_ViewBinding(NotificationsListActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsListActivity_ViewBinding(NotificationsListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NotificationsListActivity target = this.target;
    // The target is cleared before its fields, so calling unbind a second time throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;

    super.unbind();
  }
}
