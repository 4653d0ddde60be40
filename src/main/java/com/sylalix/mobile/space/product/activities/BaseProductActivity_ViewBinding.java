/*
 * Binds the view fields of BaseProductActivity from a view hierarchy using ButterKnife's helper
 * methods, without attaching any click listeners. The constructor first lets the parent binding
 * run, then looks up each id, checks the view against the field's declared type and writes it into
 * the activity. unbind may run only once: it drops the target, nulls every field the constructor
 * assigned and then calls the parent's unbind.
 */
package com.sylalix.mobile.space.product.activities;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;
import com.sylalix.mobile.utils.NewCircularImageView;

public class BaseProductActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  /**
   * Held between construction and unbind; a null value marks the bindings as already cleared.
   */
  private BaseProductActivity target;

  @UiThread
  public BaseProductActivity_ViewBinding(BaseProductActivity target) {
    // The decor view is the root of the window, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseProductActivity_ViewBinding(BaseProductActivity target, View source) {
    // The parent binding gets the same target and root before any field of this class is assigned.
    super(target, source);

    this.target = target;

    // Each call throws IllegalStateException if the id is not in source or the view is not of the
    // given class, with the quoted field name in the message; the first failure ends the
    // constructor and leaves the later fields unset.
    target.coordinatorLayoutView = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinatorLayoutView'", CoordinatorLayout.class);
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayoutView'", AppBarLayout.class);
    target.collapsingToolbarLayoutView = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayoutView'", CollapsingToolbarLayout.class);
    // header_layout must be a RelativeLayout here, whereas the state page binding expects a
    // LinearLayout under the same id; each check is made against its own activity's layout.
    target.headerLayoutView = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayoutView'", RelativeLayout.class);
    target.backButtonView = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButtonView'", ImageButton.class);
    target.shareButtonView = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareButtonView'", ImageButton.class);
    target.productCoverImageView = Utils.findRequiredViewAsType(source, R.id.product_cover_Image, "field 'productCoverImageView'", ImageView.class);
    // This lookup and the company logo one both require the app's NewCircularImageView class, so a
    // plain ImageView under either id fails the type check.
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.product_imageView, "field 'productImageView'", NewCircularImageView.class);
    target.detailsLayoutView = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayoutView'", RelativeLayout.class);
    target.productFollowersLayoutView = Utils.findRequiredViewAsType(source, R.id.product_followers_layout, "field 'productFollowersLayoutView'", LinearLayout.class);
    target.productFollowersTextView = Utils.findRequiredViewAsType(source, R.id.product_followers, "field 'productFollowersTextView'", TextView.class);
    target.productPostsLayoutView = Utils.findRequiredViewAsType(source, R.id.product_posts_layout, "field 'productPostsLayoutView'", LinearLayout.class);
    target.productPostsTextView = Utils.findRequiredViewAsType(source, R.id.product_posts, "field 'productPostsTextView'", TextView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTextView'", TextView.class);
    target.productCompanyLayoutView = Utils.findRequiredViewAsType(source, R.id.product_company_layout, "field 'productCompanyLayoutView'", RelativeLayout.class);
    target.productCompanyLogoImageView = Utils.findRequiredViewAsType(source, R.id.product_company_logo, "field 'productCompanyLogoImageView'", NewCircularImageView.class);
    target.productCompanyNameTextView = Utils.findRequiredViewAsType(source, R.id.product_company_name, "field 'productCompanyNameTextView'", TextView.class);
    // The trending views include the rank and the vertical line, both bound as TextView, so the
    // layout must declare them as TextView or a subclass.
    target.relativeLayoutView = Utils.findRequiredViewAsType(source, R.id.rel_layout, "field 'relativeLayoutView'", RelativeLayout.class);
    target.trendingAtlayoutView = Utils.findRequiredViewAsType(source, R.id.trending_at_layout, "field 'trendingAtlayoutView'", RelativeLayout.class);
    target.trendingAtTextView = Utils.findRequiredViewAsType(source, R.id.trending_at, "field 'trendingAtTextView'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.trending_at_rank, "field 'rankTextView'", TextView.class);
    target.verticalLineView = Utils.findRequiredViewAsType(source, R.id.vertical_line, "field 'verticalLineView'", TextView.class);
    target.generatedTextView = Utils.findRequiredViewAsType(source, R.id.generated_text, "field 'generatedTextView'", TextView.class);
    target.productTypeTextView = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'productTypeTextView'", TextView.class);
    target.locationsLayoutView = Utils.findRequiredViewAsType(source, R.id.locations_layout, "field 'locationsLayoutView'", LinearLayout.class);
    // The constituency, district and state names are bound as three separate TextViews rather than
    // as one combined view.
    target.productConstituencyNameTextView = Utils.findRequiredViewAsType(source, R.id.constituencyName, "field 'productConstituencyNameTextView'", TextView.class);
    target.productDistrictNameTextView = Utils.findRequiredViewAsType(source, R.id.districtName, "field 'productDistrictNameTextView'", TextView.class);
    target.productStateNameTextView = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'productStateNameTextView'", TextView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
    target.propertiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.properties_recyclerView, "field 'propertiesRecyclerView'", RecyclerView.class);
    target.productAboutTextView = Utils.findRequiredViewAsType(source, R.id.product_about_text, "field 'productAboutTextView'", TextView.class);
    target.buttonsLayoutView = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'buttonsLayoutView'", LinearLayout.class);
    // The follow and support buttons are bound without listeners, unlike the state page binding,
    // which attaches a debounced click handler to its follow button.
    target.productFollowButtonView = Utils.findRequiredViewAsType(source, R.id.product_follow_btn, "field 'productFollowButtonView'", Button.class);
    target.productSupportButtonView = Utils.findRequiredViewAsType(source, R.id.product_support_btn, "field 'productSupportButtonView'", Button.class);
    // The progress bar, the more-options button and the system text and contact views follow the
    // same required lookup, so a layout lacking any of these ids makes the whole bind fail.
    target.metaDataFetchProgressBar = Utils.findRequiredViewAsType(source, R.id.meta_data_fetch_progress_bar, "field 'metaDataFetchProgressBar'", ProgressBar.class);
    target.moreOptionsButtonView = Utils.findRequiredViewAsType(source, R.id.ic_more_options, "field 'moreOptionsButtonView'", ImageButton.class);
    target.systemGeneratedTextLayout = Utils.findRequiredViewAsType(source, R.id.system_generated_text_layout, "field 'systemGeneratedTextLayout'", RelativeLayout.class);
    target.systemGeneratedTextView = Utils.findRequiredViewAsType(source, R.id.system_generated_text, "field 'systemGeneratedTextView'", TextView.class);
    target.contactUsTextView = Utils.findRequiredViewAsType(source, R.id.contact_us_text, "field 'contactUsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseProductActivity target = this.target;
    // Clearing target before the fields means a second unbind throws this exception rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were assigned, so after unbind the activity holds
    // none of the views this class bound.
    target.coordinatorLayoutView = null;
    target.appBarLayoutView = null;
    target.collapsingToolbarLayoutView = null;
    target.headerLayoutView = null;
    target.backButtonView = null;
    target.shareButtonView = null;
    target.productCoverImageView = null;
    target.productImageView = null;
    target.detailsLayoutView = null;
    target.productFollowersLayoutView = null;
    target.productFollowersTextView = null;
    target.productPostsLayoutView = null;
    target.productPostsTextView = null;
    target.productNameTextView = null;
    target.productCompanyLayoutView = null;
    target.productCompanyLogoImageView = null;
    target.productCompanyNameTextView = null;
    target.relativeLayoutView = null;
    target.trendingAtlayoutView = null;
    target.trendingAtTextView = null;
    target.rankTextView = null;
    target.verticalLineView = null;
    target.generatedTextView = null;
    target.productTypeTextView = null;
    target.locationsLayoutView = null;
    target.productConstituencyNameTextView = null;
    target.productDistrictNameTextView = null;
    target.productStateNameTextView = null;
    target.propertiesRecyclerView = null;
    target.productAboutTextView = null;
    target.buttonsLayoutView = null;
    target.productFollowButtonView = null;
    target.productSupportButtonView = null;
    target.metaDataFetchProgressBar = null;
    target.moreOptionsButtonView = null;
    target.systemGeneratedTextLayout = null;
    target.systemGeneratedTextView = null;
    target.contactUsTextView = null;

    // The parent unbind runs only after this class's fields are cleared and target is already
    // null.
    super.unbind();
  }
}
