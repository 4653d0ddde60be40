/*
 * Looks up the six shared card views inside a card's root view and stores them in a
 * BasicCardViewHolder, then clears them again on unbind. The event, job and question bindings
 * extend this class, so its constructor binds first and its unbind runs last.
 */
package com.sylalix.mobile.home.views.headerview.viewholders;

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
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private BasicCardViewHolder target;

  @UiThread
  public BasicCardViewHolder_ViewBinding(BasicCardViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, so a
    // layout lacking any of these six views cannot be bound.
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
    // A second unbind call throws instead of doing nothing.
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
