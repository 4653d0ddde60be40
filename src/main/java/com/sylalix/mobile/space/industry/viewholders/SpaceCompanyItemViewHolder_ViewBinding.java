/*
 * Binds the seven view fields of a SpaceCompanyItemViewHolder to child views of an item layout,
 * and clears them again on request. The constructor assigns each field by resource id. unbind()
 * sets them all back to null once and throws on any later call.
 */
package com.sylalix.mobile.space.industry.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Implements ButterKnife's Unbinder, so the holder's view references can be released with
 * unbind().
 */
public class SpaceCompanyItemViewHolder_ViewBinding implements Unbinder {
  private SpaceCompanyItemViewHolder target;

  /**
   * Must run on the UI thread with a source view holding all seven ids. Each lookup fails with an
   * error naming the field when its view is missing or has the wrong type.
   */
  @UiThread
  public SpaceCompanyItemViewHolder_ViewBinding(SpaceCompanyItemViewHolder target, View source) {
    this.target = target;

    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.people_image_view, "field 'peopleImageView'", NewCircularImageView.class);
    target.peopleVerifiedImageView = Utils.findRequiredViewAsType(source, R.id.people_verified_image_view, "field 'peopleVerifiedImageView'", ImageView.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'peopleName'", TextView.class);
    target.followersCount = Utils.findRequiredViewAsType(source, R.id.followers_count, "field 'followersCount'", TextView.class);
    target.followersOrPosts = Utils.findRequiredViewAsType(source, R.id.followers_or_posts, "field 'followersOrPosts'", TextView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.iconFollowOrPost = Utils.findRequiredViewAsType(source, R.id.icon_follower_post, "field 'iconFollowOrPost'", ImageView.class);
  }

  /**
   * Clears the same seven fields the constructor set, so the holder stops referring to the item's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpaceCompanyItemViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleImageView = null;
    target.peopleVerifiedImageView = null;
    target.peopleName = null;
    target.followersCount = null;
    target.followersOrPosts = null;
    target.rankText = null;
    target.iconFollowOrPost = null;
  }
}
