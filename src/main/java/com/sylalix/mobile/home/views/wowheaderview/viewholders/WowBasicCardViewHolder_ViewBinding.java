/*
 * Connects each @BindView field of WowBasicCardViewHolder to its view, looked up by id in the item
 * view, and disconnects them again. The constructor assigns all fourteen fields and fails if a
 * view is missing or has the wrong type. unbind clears them and can only succeed once per
 * instance.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class WowBasicCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. That null value is how unbind detects a
   * second call.
   */
  private WowBasicCardViewHolder target;

  /**
   * Runs once per holder, from ButterKnife.bind in the holder's constructor.
   */
  @UiThread
  public WowBasicCardViewHolder_ViewBinding(WowBasicCardViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is not found in the
    // source view or the view has a different type.
    target.genreName = Utils.findRequiredViewAsType(source, R.id.genre_name, "field 'genreName'", TextView.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_text_view, "field 'authorTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", NewCircularImageView.class);
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'questionTV'", TextView.class);
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.rootLayoutView = Utils.findRequiredViewAsType(source, R.id.main_card_layout, "field 'rootLayoutView'", FrameLayout.class);
    target.shareButtonView = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButtonView'", LinearLayout.class);
    target.whatsAppShareButtonView = Utils.findRequiredViewAsType(source, R.id.whatsapp_share_button, "field 'whatsAppShareButtonView'", LinearLayout.class);
    target.simpleDescription = Utils.findRequiredViewAsType(source, R.id.simple_description, "field 'simpleDescription'", TextView.class);
    target.postCountTextView = Utils.findRequiredViewAsType(source, R.id.count_text_view, "field 'postCountTextView'", TextView.class);
    target.exploreButtonView = Utils.findRequiredViewAsType(source, R.id.explore_layout, "field 'exploreButtonView'", LinearLayout.class);
    target.footerLayoutView = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayoutView'", RelativeLayout.class);
    target.expandIconView = Utils.findRequiredViewAsType(source, R.id.expand_icon_layout, "field 'expandIconView'", LinearLayout.class);
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
  }

  /**
   * Clears the target reference before nulling each view field, so a second call sees null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    WowBasicCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genreName = null;
    target.authorTextView = null;
    target.authorImageView = null;
    target.questionTV = null;
    target.imageAttacthment = null;
    target.rootLayoutView = null;
    target.shareButtonView = null;
    target.whatsAppShareButtonView = null;
    target.simpleDescription = null;
    target.postCountTextView = null;
    target.exploreButtonView = null;
    target.footerLayoutView = null;
    target.expandIconView = null;
    target.authorLayout = null;
  }
}
