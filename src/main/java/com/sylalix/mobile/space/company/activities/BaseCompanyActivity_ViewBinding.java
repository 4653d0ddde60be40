/*
 * Binds the company activity's header, stats, button and footer views to its fields, on top of the
 * recycler-view activity binding it extends, and clears them again on unbind. The constructor lets
 * the superclass bind its views first. It then looks up each id under the source view and casts
 * the result, failing with an exception that names the field if the id is absent or the view has
 * another type. unbind can succeed only once: it drops the target, nulls each field it set and
 * finally hands over to the superclass.
 */
package com.sylalix.mobile.space.company.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;
import com.sylalix.mobile.utils.NewCircularImageView;

public class BaseCompanyActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private BaseCompanyActivity target;

  @UiThread
  public BaseCompanyActivity_ViewBinding(BaseCompanyActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCompanyActivity_ViewBinding(BaseCompanyActivity target, View source) {
    // The superclass binds its own fields first, so by the end of this constructor both sets of
    // fields are filled.
    super(target, source);

    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing or the
    // view is not a CoordinatorLayout.
    target.coordinatorLayoutView = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinatorLayoutView'", CoordinatorLayout.class);
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayoutView'", AppBarLayout.class);
    target.collapsingToolbarLayoutView = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayoutView'", CollapsingToolbarLayout.class);
    target.headerLayoutView = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayoutView'", RelativeLayout.class);
    target.backButtonView = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButtonView'", ImageButton.class);
    target.shareButtonView = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareButtonView'", ImageButton.class);
    target.companyCoverImageView = Utils.findRequiredViewAsType(source, R.id.company_cover_Image, "field 'companyCoverImageView'", ImageView.class);
    // The view found here must be a NewCircularImageView, not just any ImageView, or the lookup
    // throws.
    target.companyImageView = Utils.findRequiredViewAsType(source, R.id.company_imageView, "field 'companyImageView'", NewCircularImageView.class);
    target.detailsLayoutView = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayoutView'", RelativeLayout.class);
    target.companyFollowersLayoutView = Utils.findRequiredViewAsType(source, R.id.company_followers_layout, "field 'companyFollowersLayoutView'", LinearLayout.class);
    target.companyFollowersTextView = Utils.findRequiredViewAsType(source, R.id.company_followers, "field 'companyFollowersTextView'", TextView.class);
    target.companyPostsLayoutView = Utils.findRequiredViewAsType(source, R.id.company_posts_layout, "field 'companyPostsLayoutView'", LinearLayout.class);
    target.companyPostsTextView = Utils.findRequiredViewAsType(source, R.id.company_posts, "field 'companyPostsTextView'", TextView.class);
    target.companyNameTextView = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameTextView'", TextView.class);
    target.trendingAtlayoutView = Utils.findRequiredViewAsType(source, R.id.trending_at_layout, "field 'trendingAtlayoutView'", RelativeLayout.class);
    target.trendingAtTextView = Utils.findRequiredViewAsType(source, R.id.trending_at, "field 'trendingAtTextView'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.trending_at_rank, "field 'rankTextView'", TextView.class);
    target.generatedTextView = Utils.findRequiredViewAsType(source, R.id.generated_text, "field 'generatedTextView'", TextView.class);
    target.companyAboutTextView = Utils.findRequiredViewAsType(source, R.id.company_about_text, "field 'companyAboutTextView'", TextView.class);
    target.buttonsLayoutView = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'buttonsLayoutView'", LinearLayout.class);
    target.companyFollowButtonView = Utils.findRequiredViewAsType(source, R.id.company_follow_btn, "field 'companyFollowButtonView'", Button.class);
    target.companySupportButtonView = Utils.findRequiredViewAsType(source, R.id.company_support_btn, "field 'companySupportButtonView'", Button.class);
    target.metaDataFetchProgressBar = Utils.findRequiredViewAsType(source, R.id.meta_data_fetch_progress_bar, "field 'metaDataFetchProgressBar'", ProgressBar.class);
    // This id is also looked up again by the page subclass, which attaches its click listener to
    // the same view.
    target.moreOptionsButtonView = Utils.findRequiredViewAsType(source, R.id.ic_more_options, "field 'moreOptionsButtonView'", ImageButton.class);
    target.systemGeneratedTextLayout = Utils.findRequiredViewAsType(source, R.id.system_generated_text_layout, "field 'systemGeneratedTextLayout'", RelativeLayout.class);
    target.systemGeneratedTextView = Utils.findRequiredViewAsType(source, R.id.system_generated_text, "field 'systemGeneratedTextView'", TextView.class);
    target.contactUsTextView = Utils.findRequiredViewAsType(source, R.id.contact_us_text, "field 'contactUsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the field itself can be nulled before the views are released.
    BaseCompanyActivity target = this.target;
    // A second unbind call lands here, because the first one nulled the target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity stops referencing the views after
    // unbind.
    target.coordinatorLayoutView = null;
    target.appBarLayoutView = null;
    target.collapsingToolbarLayoutView = null;
    target.headerLayoutView = null;
    target.backButtonView = null;
    target.shareButtonView = null;
    target.companyCoverImageView = null;
    target.companyImageView = null;
    target.detailsLayoutView = null;
    target.companyFollowersLayoutView = null;
    target.companyFollowersTextView = null;
    target.companyPostsLayoutView = null;
    target.companyPostsTextView = null;
    target.companyNameTextView = null;
    target.trendingAtlayoutView = null;
    target.trendingAtTextView = null;
    target.rankTextView = null;
    target.generatedTextView = null;
    target.companyAboutTextView = null;
    target.buttonsLayoutView = null;
    target.companyFollowButtonView = null;
    target.companySupportButtonView = null;
    target.metaDataFetchProgressBar = null;
    target.moreOptionsButtonView = null;
    target.systemGeneratedTextLayout = null;
    target.systemGeneratedTextView = null;
    target.contactUsTextView = null;

    // Called last, so the superclass clears its own fields only after this class's fields are
    // cleared.
    super.unbind();
  }
}
