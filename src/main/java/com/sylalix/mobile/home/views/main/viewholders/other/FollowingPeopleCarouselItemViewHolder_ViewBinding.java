/*
 * Implements ButterKnife's Unbinder for the carousel item holder. The constructor looks up the
 * image and name views by id and assigns them to the holder's fields. unbind clears those fields
 * and drops the reference to the holder.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class FollowingPeopleCarouselItemViewHolder_ViewBinding implements Unbinder {
  private FollowingPeopleCarouselItemViewHolder target;

  @UiThread
  public FollowingPeopleCarouselItemViewHolder_ViewBinding(
      FollowingPeopleCarouselItemViewHolder target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from the layout or the view has another type,
    // so a layout change fails here instead of later.
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.people_image_view, "field 'peopleImageView'", NewCircularImageView.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'peopleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingPeopleCarouselItemViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleImageView = null;
    target.peopleName = null;
  }
}
