/*
 * Binds the fourteen view fields of a ProductItemViewHolder to child views of an item layout, and
 * clears them again on request. The constructor looks each view up by resource id and writes it
 * straight into the holder's fields, so those fields must be visible to this class. unbind()
 * reverses that work once. A second unbind() call is refused because the target reference has
 * already been dropped.
 */
package com.sylalix.mobile.space.industry.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object can later call unbind() to
 * release the views it assigned.
 */
public class ProductItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled in. It is set to null on unbind, and that null marks
   * the bindings as cleared.
   */
  private ProductItemViewHolder target;

  /**
   * Must run on the UI thread, and only after source has been inflated with a layout holding every
   * id listed below.
   */
  @UiThread
  public ProductItemViewHolder_ViewBinding(ProductItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name is used in the error raised when a view is missing or has the wrong type, so one
    // bad id stops the whole binding.
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.product_image_view, "field 'productImageView'", NewCircularImageView.class);
    target.productCompanyLogoImageView = Utils.findRequiredViewAsType(source, R.id.product_company_logo, "field 'productCompanyLogoImageView'", NewCircularImageView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTextView'", TextView.class);
    target.productPostCountTextView = Utils.findRequiredViewAsType(source, R.id.product_post_count, "field 'productPostCountTextView'", TextView.class);
    target.productFollowsNameTextView = Utils.findRequiredViewAsType(source, R.id.product_follows_count, "field 'productFollowsNameTextView'", TextView.class);
    target.productCompanyNameTextView = Utils.findRequiredViewAsType(source, R.id.product_company_name, "field 'productCompanyNameTextView'", TextView.class);
    target.productTypeTextView = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'productTypeTextView'", TextView.class);
    target.locationsLayoutView = Utils.findRequiredViewAsType(source, R.id.locations_layout, "field 'locationsLayoutView'", LinearLayout.class);
    target.productConstituencyNameTextView = Utils.findRequiredViewAsType(source, R.id.constituencyName, "field 'productConstituencyNameTextView'", TextView.class);
    target.productDistrictNameTextView = Utils.findRequiredViewAsType(source, R.id.districtName, "field 'productDistrictNameTextView'", TextView.class);
    target.productStateNameTextView = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'productStateNameTextView'", TextView.class);
    target.trendingAtlayoutView = Utils.findRequiredViewAsType(source, R.id.trending_at_layout, "field 'trendingAtlayoutView'", RelativeLayout.class);
    target.trendingAtTextView = Utils.findRequiredViewAsType(source, R.id.trending_at, "field 'trendingAtTextView'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.trending_at_rank, "field 'rankTextView'", TextView.class);
  }

  /**
   * Clears every field the constructor assigned, so the holder no longer refers to the item's
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductItemViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the state check above fails on
    // any later call.
    this.target = null;

    target.productImageView = null;
    target.productCompanyLogoImageView = null;
    target.productNameTextView = null;
    target.productPostCountTextView = null;
    target.productFollowsNameTextView = null;
    target.productCompanyNameTextView = null;
    target.productTypeTextView = null;
    target.locationsLayoutView = null;
    target.productConstituencyNameTextView = null;
    target.productDistrictNameTextView = null;
    target.productStateNameTextView = null;
    target.trendingAtlayoutView = null;
    target.trendingAtTextView = null;
    target.rankTextView = null;
  }
}
