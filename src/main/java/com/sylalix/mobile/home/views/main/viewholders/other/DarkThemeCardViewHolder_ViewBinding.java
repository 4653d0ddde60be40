/*
 * Binds the dark theme card's title, subtitle and switch fields to their views after the parent
 * binding runs, and clears them again on unbind. Each lookup is required, so a missing or wrongly
 * typed view fails at construction.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder_ViewBinding;

public class DarkThemeCardViewHolder_ViewBinding extends PlayerViewHolder_ViewBinding {
  private DarkThemeCardViewHolder target;

  @UiThread
  public DarkThemeCardViewHolder_ViewBinding(DarkThemeCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.darkModeTitle = Utils.findRequiredViewAsType(source, R.id.dark_mode_title, "field 'darkModeTitle'", TextView.class);
    target.darkModeSubTitle = Utils.findRequiredViewAsType(source, R.id.dark_mode_sub_title, "field 'darkModeSubTitle'", TextView.class);
    target.toggleNightMode = Utils.findRequiredViewAsType(source, R.id.tbNightMode, "field 'toggleNightMode'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    DarkThemeCardViewHolder target = this.target;
    // A second unbind throws because the first one set target to null. The card's own fields are
    // cleared before the parent's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.darkModeTitle = null;
    target.darkModeSubTitle = null;
    target.toggleNightMode = null;

    super.unbind();
  }
}
