/*
 * Extends the base card binding with JobViewHolder's title view. The super constructor binds the
 * shared fields first, and then the title is looked up under R.id.title. unbind clears the title
 * field and then hands over to the base unbind.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class JobViewHolder_ViewBinding extends WowBasicCardViewHolder_ViewBinding {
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

    super.unbind();
  }
}
