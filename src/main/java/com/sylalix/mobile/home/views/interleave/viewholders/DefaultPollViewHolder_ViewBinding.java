/*
 * Extends the base card binding to also look up the poll options container. unbind clears that
 * field and then calls the base unbind, which clears the shared card fields.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class DefaultPollViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private DefaultPollViewHolder target;

  @UiThread
  public DefaultPollViewHolder_ViewBinding(DefaultPollViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // The optional lookup leaves the field null when the id is absent instead of failing, which
    // matches the field's @Nullable.
    target.progress_layout = Utils.findOptionalViewAsType(source, R.id.progress_layout, "field 'progress_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DefaultPollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;

    // The base class keeps its own target reference, so its one-time check still applies after
    // this one.
    super.unbind();
  }
}
