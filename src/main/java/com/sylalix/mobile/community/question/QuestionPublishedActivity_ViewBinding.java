/*
 * Binds QuestionPublishedActivity's views for ButterKnife. The constructor looks up nine views by
 * id under a root view and stores each in the matching activity field; unbind clears those fields
 * and the stored target. It is one-shot: after a single unbind, calling it again throws.
 */
package com.sylalix.mobile.community.question;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class QuestionPublishedActivity_ViewBinding implements Unbinder {
  private QuestionPublishedActivity target;

  @UiThread
  public QuestionPublishedActivity_ViewBinding(QuestionPublishedActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionPublishedActivity_ViewBinding(QuestionPublishedActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field description is
    // used in the error when it does not.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.btnBackSearch, "field 'backButton'", ImageButton.class);
    target.clickIcon = Utils.findRequiredViewAsType(source, R.id.right_click, "field 'clickIcon'", ImageView.class);
    target.fb_img = Utils.findRequiredViewAsType(source, R.id.imgFb, "field 'fb_img'", ImageView.class);
    target.others_img = Utils.findRequiredViewAsType(source, R.id.imgOthers, "field 'others_img'", ImageView.class);
    target.twitter_img = Utils.findRequiredViewAsType(source, R.id.imgTwitter, "field 'twitter_img'", ImageView.class);
    target.imgWhatsapp = Utils.findRequiredViewAsType(source, R.id.imgWhatsapp, "field 'imgWhatsapp'", ImageView.class);
    target.llcomplete = Utils.findRequiredViewAsType(source, R.id.llcomplete, "field 'llcomplete'", LinearLayout.class);
    target.info_text = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'info_text'", TextView.class);
    target.share_text = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'share_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPublishedActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of silently
    // nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null from here on, so code that touches them after unbind
    // gets a NullPointerException.
    target.backButton = null;
    target.clickIcon = null;
    target.fb_img = null;
    target.others_img = null;
    target.twitter_img = null;
    target.imgWhatsapp = null;
    target.llcomplete = null;
    target.info_text = null;
    target.share_text = null;
  }
}
