/*
 * Connects InterleavePeopleCarouselItemViewHolder's view fields to its layout, and releases them
 * again through the Unbinder interface.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class InterleavePeopleCarouselItemViewHolder_ViewBinding implements Unbinder {
  private InterleavePeopleCarouselItemViewHolder target;

  @UiThread
  public InterleavePeopleCarouselItemViewHolder_ViewBinding(
      InterleavePeopleCarouselItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its type, throwing an exception that names the
    // field when the view is missing or of another type. The holder's layout must therefore
    // contain all six ids.
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.people_image_view, "field 'peopleImageView'", NewCircularImageView.class);
    target.peopleVerifiedImageView = Utils.findRequiredViewAsType(source, R.id.people_verified_image_view, "field 'peopleVerifiedImageView'", ImageView.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'peopleName'", TextView.class);
    target.peopleSubText = Utils.findRequiredViewAsType(source, R.id.people_sub_text, "field 'peopleSubText'", TextView.class);
    target.peopleSubTextLoc = Utils.findRequiredViewAsType(source, R.id.people_sub_text_loc, "field 'peopleSubTextLoc'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterleavePeopleCarouselItemViewHolder target = this.target;
    // unbind works only once: it clears the target first, so a second call throws. It then nulls
    // every view field so the holder no longer references the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleImageView = null;
    target.peopleVerifiedImageView = null;
    target.peopleName = null;
    target.peopleSubText = null;
    target.peopleSubTextLoc = null;
    target.followButton = null;
  }
}
