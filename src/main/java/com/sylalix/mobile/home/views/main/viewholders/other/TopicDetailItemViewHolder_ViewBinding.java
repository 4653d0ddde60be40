/*
 * Connects TopicDetailItemViewHolder's five @BindView fields to views in a row. The constructor
 * looks each one up by id and type, and unbind releases them.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class TopicDetailItemViewHolder_ViewBinding implements Unbinder {
  private TopicDetailItemViewHolder target;

  @UiThread
  public TopicDetailItemViewHolder_ViewBinding(TopicDetailItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, naming the
    // field in its message.
    target.topicImageView = Utils.findRequiredViewAsType(source, R.id.topic_image_view, "field 'topicImageView'", NewCircularImageView.class);
    target.topicHashTagView = Utils.findRequiredViewAsType(source, R.id.topic_hash_tag_image, "field 'topicHashTagView'", ImageView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicName'", TextView.class);
    target.topicSubText = Utils.findRequiredViewAsType(source, R.id.topic_subtext, "field 'topicSubText'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailItemViewHolder target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the bound views.
    target.topicImageView = null;
    target.topicHashTagView = null;
    target.topicName = null;
    target.topicSubText = null;
    target.followButton = null;
  }
}
