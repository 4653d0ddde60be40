/*
 * Wires the annotated view fields of `WoWAlbumViewHolder` to views in its item layout and clears
 * them on unbind. The constructor looks up each id under source with `findRequiredViewAsType`,
 * which fails when a view is missing or of another type; the field description string names the
 * field in that error. `unbind` works once: it drops the target, then nulls every field, and a
 * second call throws `IllegalStateException`.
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

import me.relex.circleindicator.CircleIndicator;

public class WoWAlbumViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind`; null marks the bindings as already released.
   */
  private WoWAlbumViewHolder target;

  @UiThread
  public WoWAlbumViewHolder_ViewBinding(WoWAlbumViewHolder target, View source) {
    this.target = target;

    // Lookups follow the order of the `@BindView` declarations, and the constructor is marked to
    // run on the UI thread.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circleIndicator'", CircleIndicator.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_text_view, "field 'authorTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", NewCircularImageView.class);
    target.shareButtonView = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButtonView'", LinearLayout.class);
    target.whatsAppShareButtonView = Utils.findRequiredViewAsType(source, R.id.whatsapp_share_button, "field 'whatsAppShareButtonView'", LinearLayout.class);
    target.exploreButtonView = Utils.findRequiredViewAsType(source, R.id.explore_layout, "field 'exploreButtonView'", LinearLayout.class);
    target.footerLayoutView = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayoutView'", RelativeLayout.class);
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
    target.expandIconView = Utils.findRequiredViewAsType(source, R.id.expand_icon_layout, "field 'expandIconView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WoWAlbumViewHolder target = this.target;
    // The null check makes a repeated `unbind` fail loudly instead of clearing fields of a holder
    // it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder's view fields are null, so holder code that touches them
    // after unbind would fail.
    target.rootLayout = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.authorTextView = null;
    target.authorImageView = null;
    target.shareButtonView = null;
    target.whatsAppShareButtonView = null;
    target.exploreButtonView = null;
    target.footerLayoutView = null;
    target.authorLayout = null;
    target.expandIconView = null;
  }
}
