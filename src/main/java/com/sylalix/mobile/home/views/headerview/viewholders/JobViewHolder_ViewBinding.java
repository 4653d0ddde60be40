/*
 * Binds the job card's title view on top of the shared card views and clears it on unbind.
 */
package com.sylalix.mobile.home.views.headerview.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class JobViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  /**
   * Kept apart from the parent's private target so this class can clear its own field.
   */
  private JobViewHolder target;

  @UiThread
  public JobViewHolder_ViewBinding(JobViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.questionJobEventTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'questionJobEventTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    JobViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionJobEventTitle = null;

    // The parent's unbind runs last, after this field is cleared; like this one, it throws if
    // called twice.
    super.unbind();
  }
}
