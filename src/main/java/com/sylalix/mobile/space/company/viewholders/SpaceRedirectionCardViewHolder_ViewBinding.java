/*
 * Binds the redirection card holder's four views to its fields and clears them again. Each lookup
 * throws an exception naming the field if the id is absent under the source view or the view has
 * another type. unbind nulls the target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.sylalix.mobile.space.company.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class SpaceRedirectionCardViewHolder_ViewBinding implements Unbinder {
  private SpaceRedirectionCardViewHolder target;

  @UiThread
  public SpaceRedirectionCardViewHolder_ViewBinding(SpaceRedirectionCardViewHolder target,
      View source) {
    this.target = target;

    target.redirectionTitle = Utils.findRequiredViewAsType(source, R.id.redirection_title, "field 'redirectionTitle'", TextView.class);
    target.exploreBtn = Utils.findRequiredViewAsType(source, R.id.explore_btn, "field 'exploreBtn'", TextView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.redirectionLayout = Utils.findRequiredViewAsType(source, R.id.redirection_layout, "field 'redirectionLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceRedirectionCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redirectionTitle = null;
    target.exploreBtn = null;
    target.bgImage = null;
    target.redirectionLayout = null;
  }
}
