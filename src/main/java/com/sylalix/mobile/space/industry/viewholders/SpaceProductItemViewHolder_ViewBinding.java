/*
 * Connects the views of a product list row to the fields of a SpaceProductItemViewHolder and
 * releases them again. The constructor looks up eleven views in the given row by id and casts each
 * one to its field's type. unbind later sets every one of those fields back to null. The
 * constructor must run on the UI thread before the holder reads any field, and unbind may be
 * called only once per binding.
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

public class SpaceProductItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private SpaceProductItemViewHolder target;

  @UiThread
  public SpaceProductItemViewHolder_ViewBinding(SpaceProductItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row or the view has another type,
    // and the quoted text names the field in that error. Two of these views are the app's
    // NewCircularImageView rather than a plain ImageView.
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.people_image_view, "field 'peopleImageView'", NewCircularImageView.class);
    target.peopleVerifiedImageView = Utils.findRequiredViewAsType(source, R.id.people_verified_image_view, "field 'peopleVerifiedImageView'", ImageView.class);
    target.productCompanyLogoImageView = Utils.findRequiredViewAsType(source, R.id.product_company_logo, "field 'productCompanyLogoImageView'", NewCircularImageView.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'peopleName'", TextView.class);
    target.partyName = Utils.findRequiredViewAsType(source, R.id.people_sub_text_party, "field 'partyName'", TextView.class);
    target.leaderRole = Utils.findRequiredViewAsType(source, R.id.people_sub_role, "field 'leaderRole'", TextView.class);
    target.leaderLocation = Utils.findRequiredViewAsType(source, R.id.people_sub_text_loc, "field 'leaderLocation'", TextView.class);
    target.followersCount = Utils.findRequiredViewAsType(source, R.id.followers_count, "field 'followersCount'", TextView.class);
    target.followersOrPosts = Utils.findRequiredViewAsType(source, R.id.followers_or_posts, "field 'followersOrPosts'", TextView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
    target.iconFollowOrPost = Utils.findRequiredViewAsType(source, R.id.icon_follower_post, "field 'iconFollowOrPost'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceProductItemViewHolder target = this.target;
    // A repeated unbind throws here. The first call set target to null before clearing the fields,
    // so the holder is never touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the row's views be collected even if the holder object
    // itself stays reachable.
    target.peopleImageView = null;
    target.peopleVerifiedImageView = null;
    target.productCompanyLogoImageView = null;
    target.peopleName = null;
    target.partyName = null;
    target.leaderRole = null;
    target.leaderLocation = null;
    target.followersCount = null;
    target.followersOrPosts = null;
    target.rankText = null;
    target.iconFollowOrPost = null;
  }
}
