/*
 * Binds each view field of a SmallCardViewHolder to its child view under a given layout root, and
 * later clears those fields again. The constructor looks up every id at once, so building the
 * binding fails straight away if the layout lacks any of them. unbind nulls the same fields and
 * can run only once per binding object.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class SmallCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SmallCardViewHolder target;

  /**
   * Must run on the main thread. Each lookup searches under source and throws
   * IllegalStateException naming the field when the id is missing; the AsType variant also fails
   * with that name if the view is not of the requested class.
   */
  @UiThread
  public SmallCardViewHolder_ViewBinding(SmallCardViewHolder target, View source) {
    this.target = target;

    target.imageLayoutView = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayoutView'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.videoIconView = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.genreView = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genreView'", TextView.class);
    target.hotView = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hotView'", TextView.class);
    target.moreOptionsView = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptionsView'", ImageButton.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareView'", ImageButton.class);
    target.post_whatsapp_share = Utils.findRequiredViewAsType(source, R.id.share_whatsapp_icon, "field 'post_whatsapp_share'", ImageView.class);
    target.moreSourcesLayoutView = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'moreSourcesLayoutView'", RelativeLayout.class);
    target.channelLogosView = Utils.findRequiredViewAsType(source, R.id.channel_logos, "field 'channelLogosView'", LinearLayout.class);
    target.simpleDescriptionView = Utils.findRequiredViewAsType(source, R.id.simple_description, "field 'simpleDescriptionView'", TextView.class);
    target.tagsFullLayout = Utils.findRequiredViewAsType(source, R.id.tags_full_layout, "field 'tagsFullLayout'", RelativeLayout.class);
    target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'tagsLayout'", LinearLayout.class);
    // separatorTwo and headerView are held as plain View, so only their presence is checked, not
    // their type.
    target.separatorTwo = Utils.findRequiredView(source, R.id.seprator2, "field 'separatorTwo'");
    target.postStatusLayout = Utils.findRequiredViewAsType(source, R.id.post_status_layout, "field 'postStatusLayout'", LinearLayout.class);
    target.headerTextview = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerTextview'", TextView.class);
    target.postRetryText = Utils.findRequiredViewAsType(source, R.id.try_again_post_text, "field 'postRetryText'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.dummy_view, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallCardViewHolder target = this.target;
    // A second call fails here instead of silently repeating, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first, so the binding object keeps no reference to the holder once unbinding
    // starts.
    this.target = null;

    // Dropping every view reference means these fields no longer keep the old layout's views
    // reachable through the holder.
    target.imageLayoutView = null;
    target.imageView = null;
    target.videoIconView = null;
    target.titleView = null;
    target.genreView = null;
    target.hotView = null;
    target.moreOptionsView = null;
    target.shareView = null;
    target.post_whatsapp_share = null;
    target.moreSourcesLayoutView = null;
    target.channelLogosView = null;
    target.simpleDescriptionView = null;
    target.tagsFullLayout = null;
    target.tagsLayout = null;
    target.separatorTwo = null;
    target.postStatusLayout = null;
    target.headerTextview = null;
    target.postRetryText = null;
    target.headerView = null;
  }
}
