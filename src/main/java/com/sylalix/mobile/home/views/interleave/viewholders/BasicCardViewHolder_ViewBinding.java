/*
 * Connects a BasicCardViewHolder's view fields to the child views of its item layout, and later
 * clears them. The constructor finds each view by id inside source and casts it to the widget type
 * the field expects. unbind sets the same fields to null so the holder stops referencing the
 * layout. unbind must follow construction and may run only once per binding object.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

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

    // The quoted string names the field in the error raised when the id is missing or the view has
    // another type, so every id here must exist in the item layout.
    target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
    target.memberDesignationTextView = Utils.findRequiredViewAsType(source, R.id.author_designation, "field 'memberDesignationTextView'", TextView.class);
    target.publishedInfoTextView = Utils.findRequiredViewAsType(source, R.id.published_time_info, "field 'publishedInfoTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.member_logo, "field 'authorImageView'", ImageView.class);
    target.roleImageView = Utils.findRequiredViewAsType(source, R.id.role_image, "field 'roleImageView'", ImageView.class);
    target.moreOptionsImageButton = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptionsImageButton'", ImageView.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'post_share'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // imageAttacthment and headerLayout are cast to LinearLayout, so these ids must be
    // LinearLayouts in the layout.
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind fails at the check
    // above.
    this.target = null;

    target.memberName = null;
    target.memberDesignationTextView = null;
    target.publishedInfoTextView = null;
    target.authorImageView = null;
    target.roleImageView = null;
    target.moreOptionsImageButton = null;
    target.post_share = null;
    target.title = null;
    target.imageAttacthment = null;
    target.headerLayout = null;
  }
}
