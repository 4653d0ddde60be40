/*
 * Links the card-specific fields of PVShareViewHolder to their views after the superclass binding
 * has set the inherited ones. Each lookup is required, so a layout without one of the ids fails at
 * construction. unbind() nulls these fields and then calls super.unbind(); a second call throws
 * IllegalStateException because target was already cleared.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class PVShareViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private PVShareViewHolder target;

  @UiThread
  public PVShareViewHolder_ViewBinding(PVShareViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.newsSharecardView = Utils.findRequiredView(source, R.id.news_share_cardview, "field 'newsSharecardView'");
    target.newsTV = Utils.findRequiredViewAsType(source, R.id.news_txt, "field 'newsTV'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.question_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PVShareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw above.
    this.target = null;

    target.newsSharecardView = null;
    target.newsTV = null;
    target.imageView = null;

    super.unbind();
  }
}
