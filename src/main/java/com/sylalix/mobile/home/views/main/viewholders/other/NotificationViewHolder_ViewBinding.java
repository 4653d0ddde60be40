/*
 * Connects seven views of the item layout, an image card, image, video icon, title, genre,
 * more-options button and share button, to same-named fields on NotificationViewHolder.
 * findRequiredViewAsType throws if an id is absent or has a different type. unbind clears the
 * stored target before nulling the fields, so calling it twice throws IllegalStateException
 * instead of silently doing nothing.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  @UiThread
  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    this.target = target;

    target.imageLayoutView = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayoutView'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.videoIconView = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.genreView = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genreView'", TextView.class);
    target.moreOptionsView = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptionsView'", ImageButton.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareView'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLayoutView = null;
    target.imageView = null;
    target.videoIconView = null;
    target.titleView = null;
    target.genreView = null;
    target.moreOptionsView = null;
    target.shareView = null;
  }
}
