/*
 * Looks up the five views of a RecoFullScreenShortsCarouselViewHolder in its item view and assigns
 * them to the holder's fields. unbind later sets those fields back to null, and it can run only
 * once per binding.
 */
package com.sylalix.mobile.recoservice.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;

public class RecoFullScreenShortsCarouselViewHolder_ViewBinding implements Unbinder {
  private RecoFullScreenShortsCarouselViewHolder target;

  @UiThread
  public RecoFullScreenShortsCarouselViewHolder_ViewBinding(
      RecoFullScreenShortsCarouselViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so the layout must contain all five ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", DiscreteScrollView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.home_news_slider_layout, "field 'mainLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'titleView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'subtitleTextView'", TextView.class);
    target.seeAllTextView = Utils.findRequiredViewAsType(source, R.id.section_show_all_button, "field 'seeAllTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoFullScreenShortsCarouselViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binding no longer holds the
    // holder.
    this.target = null;

    target.recyclerView = null;
    target.mainLayout = null;
    target.titleView = null;
    target.subtitleTextView = null;
    target.seeAllTextView = null;
  }
}
