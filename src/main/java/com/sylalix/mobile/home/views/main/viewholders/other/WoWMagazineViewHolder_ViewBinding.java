/*
 * Connects WoWMagazineViewHolder's view fields to the views in its row layout and later clears
 * them. The constructor looks up each id in source and casts it to the field's type;
 * findRequiredViewAsType fails on a missing or mismatched view and names the quoted field in its
 * message. unbind nulls every field and then the target, so it can run only once per binding.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Holds the holder until unbind; a null target marks the bindings as already cleared.
 */
public class WoWMagazineViewHolder_ViewBinding implements Unbinder {
  private WoWMagazineViewHolder target;

  @UiThread
  public WoWMagazineViewHolder_ViewBinding(WoWMagazineViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_text_view, "field 'authorTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", NewCircularImageView.class);
    target.shareButtonView = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButtonView'", LinearLayout.class);
    target.whatsAppShareButtonView = Utils.findRequiredViewAsType(source, R.id.whatsapp_share_button, "field 'whatsAppShareButtonView'", LinearLayout.class);
    target.exploreButtonView = Utils.findRequiredViewAsType(source, R.id.explore_layout, "field 'exploreButtonView'", LinearLayout.class);
    target.footerLayoutView = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayoutView'", RelativeLayout.class);
    target.pagesCountTextView = Utils.findRequiredViewAsType(source, R.id.pages_count, "field 'pagesCountTextView'", TextView.class);
    target.pagesCountLayoutView = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'pagesCountLayoutView'", LinearLayout.class);
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
    target.expandIconView = Utils.findRequiredViewAsType(source, R.id.expand_icon_layout, "field 'expandIconView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoWMagazineViewHolder target = this.target;
    // A second call throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views after unbinding.
    target.rootLayout = null;
    target.viewPager = null;
    target.authorTextView = null;
    target.authorImageView = null;
    target.shareButtonView = null;
    target.whatsAppShareButtonView = null;
    target.exploreButtonView = null;
    target.footerLayoutView = null;
    target.pagesCountTextView = null;
    target.pagesCountLayoutView = null;
    target.authorLayout = null;
    target.expandIconView = null;
  }
}
