/*
 * Connects a BasicCardViewHolder's view fields to the views inside an inflated card, and later
 * disconnects them. The constructor looks up six views by resource id under the source view and
 * stores each one in the matching holder field. unbind sets those same fields back to null, so the
 * holder no longer holds references to the views. Create one binding per holder, and call unbind
 * at most once.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class BasicCardViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private BasicCardViewHolder target;

  @UiThread
  public BasicCardViewHolder_ViewBinding(BasicCardViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source. Otherwise binding fails, and
    // the quoted field name appears in the error.
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_text_view, "field 'countTextView'", TextView.class);
    target.genreName = Utils.findRequiredViewAsType(source, R.id.genre_name, "field 'genreName'", TextView.class);
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'questionTV'", TextView.class);
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.rootLayoutView = Utils.findRequiredViewAsType(source, R.id.main_card_layout, "field 'rootLayoutView'", CardView.class);
    target.shareButtonView = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButtonView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTextView = null;
    target.genreName = null;
    target.questionTV = null;
    target.imageAttacthment = null;
    target.rootLayoutView = null;
    target.shareButtonView = null;
  }
}
