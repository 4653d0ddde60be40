/*
 * ButterKnife binding for CompanyItemViewHolder. The constructor looks up each view by id inside
 * the row view and assigns it to the holder's package-private fields. unbind() sets those same
 * fields back to null.
 */
package com.sylalix.mobile.space.industry.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class CompanyItemViewHolder_ViewBinding implements Unbinder {
  private CompanyItemViewHolder target;

  @UiThread
  public CompanyItemViewHolder_ViewBinding(CompanyItemViewHolder target, View source) {
    this.target = target;

    target.companyImageView = Utils.findRequiredViewAsType(source, R.id.company_image_view, "field 'companyImageView'", NewCircularImageView.class);
    target.companyNameTextView = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameTextView'", TextView.class);
    target.companyFollowersLayoutView = Utils.findRequiredViewAsType(source, R.id.company_followers_layout, "field 'companyFollowersLayoutView'", RelativeLayout.class);
    target.companyFollowersCountTextView = Utils.findRequiredViewAsType(source, R.id.company_followers_count, "field 'companyFollowersCountTextView'", TextView.class);
    target.companyPostsCountTextView = Utils.findRequiredViewAsType(source, R.id.company_post_count, "field 'companyPostsCountTextView'", TextView.class);
    target.trendingAtlayoutView = Utils.findRequiredViewAsType(source, R.id.trending_at_layout, "field 'trendingAtlayoutView'", RelativeLayout.class);
    target.trendingAtTextView = Utils.findRequiredViewAsType(source, R.id.trending_at, "field 'trendingAtTextView'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.trending_at_rank, "field 'rankTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are nulled, so a second unbind() call throws instead
    // of running twice. @CallSuper requires overriding subclasses to call this.
    CompanyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyImageView = null;
    target.companyNameTextView = null;
    target.companyFollowersLayoutView = null;
    target.companyFollowersCountTextView = null;
    target.companyPostsCountTextView = null;
    target.trendingAtlayoutView = null;
    target.trendingAtTextView = null;
    target.rankTextView = null;
  }
}
