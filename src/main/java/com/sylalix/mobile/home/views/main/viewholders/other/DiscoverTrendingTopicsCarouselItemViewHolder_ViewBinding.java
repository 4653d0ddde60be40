/*
 * Binds the three text views of one trending-topic row: the constructor looks each one up by id in
 * the item view and stores it in the holder's fields, and unbind() later clears those fields. Each
 * lookup fails fast if its view is missing or has the wrong type.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class DiscoverTrendingTopicsCarouselItemViewHolder_ViewBinding implements Unbinder {
  private DiscoverTrendingTopicsCarouselItemViewHolder target;

  @UiThread
  public DiscoverTrendingTopicsCarouselItemViewHolder_ViewBinding(
          DiscoverTrendingTopicsCarouselItemViewHolder target, View source) {
    this.target = target;

    target.trendingCountTextView = Utils.findRequiredViewAsType(source, R.id.trending_count, "field 'trendingCountTextView'", TextView.class);
    target.topicNameTextView = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicNameTextView'", TextView.class);
    target.topicPostCountTextView = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'topicPostCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTrendingTopicsCarouselItemViewHolder target = this.target;
    // Only the first unbind() succeeds, because target is nulled just below; a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendingCountTextView = null;
    target.topicNameTextView = null;
    target.topicPostCountTextView = null;
  }
}
