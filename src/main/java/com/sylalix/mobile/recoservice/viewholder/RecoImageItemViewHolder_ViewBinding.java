/*
 * Links the four views that RecoImageItemViewHolder marks with @BindView to its fields;
 * ButterKnife.bind in that holder's constructor finds this class by its name, and unbind releases
 * the references.
 */
package com.sylalix.mobile.recoservice.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class RecoImageItemViewHolder_ViewBinding implements Unbinder {
  private RecoImageItemViewHolder target;

  @UiThread
  public RecoImageItemViewHolder_ViewBinding(RecoImageItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, so every field is
    // non-null once construction succeeds.
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayout'", LinearLayout.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.image_view_share, "field 'shareImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoImageItemViewHolder target = this.target;
    // A second unbind fails fast, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAttacthment = null;
    target.headerLayout = null;
    target.footerLayout = null;
    target.shareImageView = null;
  }
}
