/*
 * Connects the three text views of a topic row to the matching fields of a
 * SpaceTopicItemViewHolder, as requested by ButterKnife.bind in the holder's constructor, and
 * clears them again in unbind.
 */
package com.sylalix.mobile.space.industry.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class SpaceTopicItemViewHolder_ViewBinding implements Unbinder {
  private SpaceTopicItemViewHolder target;

  @UiThread
  public SpaceTopicItemViewHolder_ViewBinding(SpaceTopicItemViewHolder target, View source) {
    this.target = target;

    // Throws at once if any of these ids is absent from the row or is not a TextView.
    target.trendingCountTextView = Utils.findRequiredViewAsType(source, R.id.trending_count, "field 'trendingCountTextView'", TextView.class);
    target.topicNameTextView = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicNameTextView'", TextView.class);
    target.topicPostCountTextView = Utils.findRequiredViewAsType(source, R.id.post_count, "field 'topicPostCountTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceTopicItemViewHolder target = this.target;
    // A second call throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendingCountTextView = null;
    target.topicNameTextView = null;
    target.topicPostCountTextView = null;
  }
}
