/*
 * Binds the share dialog's layout and image views to fields of ShareDialogFragment and releases
 * them again, using ButterKnife's Unbinder contract. The constructor looks up six required views
 * by resource id in the source view and casts each to its field type. A missing or wrongly typed
 * view makes the lookup throw. unbind nulls those fields and the stored target, so it may run only
 * once per binding.
 */
package com.sylalix.mobile.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  @UiThread
  public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'linearLayout'", LinearLayout.class);
    target.whatsAppImage = Utils.findRequiredViewAsType(source, R.id.whatsapp_image, "field 'whatsAppImage'", ImageView.class);
    target.facebookImage = Utils.findRequiredViewAsType(source, R.id.facebook_image, "field 'facebookImage'", ImageView.class);
    target.vibeSharingLayout = Utils.findRequiredViewAsType(source, R.id.vibe_sharing, "field 'vibeSharingLayout'", RelativeLayout.class);
    target.publicVibeImage = Utils.findRequiredViewAsType(source, R.id.publicvibe_image, "field 'publicVibeImage'", ImageView.class);
    target.moreShareImage = Utils.findRequiredViewAsType(source, R.id.more_share_image, "field 'moreShareImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that after this call the binding no longer holds the
    // fragment.
    this.target = null;

    target.linearLayout = null;
    target.whatsAppImage = null;
    target.facebookImage = null;
    target.vibeSharingLayout = null;
    target.publicVibeImage = null;
    target.moreShareImage = null;
  }
}
