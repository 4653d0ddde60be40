/*
 * Assigns each view field of PeopleViewHolder from the item view by its resource id and clears
 * those fields again on unbind. Each lookup names its field, so a missing view or a view of the
 * wrong type fails with a message that says which field it was.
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

public class PeopleViewHolder_ViewBinding implements Unbinder {

  private PeopleViewHolder target;

  @UiThread
  public PeopleViewHolder_ViewBinding(PeopleViewHolder target, View source) {
    this.target = target;

    // The constructor fills all seven fields at once. Any one that is absent from the layout stops
    // the binding with an exception.
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.people_image_view,
        "field 'peopleImageView'", NewCircularImageView.class);
    target.peopleRankImageView = Utils.findRequiredViewAsType(source, R.id.people_verified_image,
        "field 'peopleRankImageView'", ImageView.class);
    target.peopleRoleImage = Utils.findRequiredViewAsType(source, R.id.people_role_image,
        "field 'peopleRoleImage'", ImageView.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.people_name,
        "field 'peopleName'", TextView.class);
    target.peopleSubText = Utils.findRequiredViewAsType(source, R.id.people_sub_text,
        "field 'peopleSubText'", TextView.class);
    target.peopleLocationText = Utils.findRequiredViewAsType(source, R.id.people_location,
        "field 'peopleLocationText'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_btn,
        "field 'followButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleViewHolder target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleImageView = null;
    target.peopleRankImageView = null;
    target.peopleRoleImage = null;
    target.peopleName = null;
    target.peopleSubText = null;
    target.peopleLocationText = null;
    target.followButton = null;
  }
}
