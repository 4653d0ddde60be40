/*
 * Connects EventViewHolder's event fields to views in the card layout and clears them again, while
 * the superclass binding handles BasicCardViewHolder's own fields. Each lookup uses
 * findRequiredViewAsType, so a layout that lacks one of the seven ids, or holds a view of another
 * type there, fails at construction with the quoted field name in the message. Each binding can be
 * unbound once.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class EventViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private EventViewHolder target;

  @UiThread
  public EventViewHolder_ViewBinding(EventViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.eventTypeImageView = Utils.findRequiredViewAsType(source, R.id.event_type_image, "field 'eventTypeImageView'", AppCompatImageView.class);
    target.eventTitleView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitleView'", TextView.class);
    target.eventImageAttachment = Utils.findRequiredViewAsType(source, R.id.event_image_attachment, "field 'eventImageAttachment'", LinearLayout.class);
    target.eventTimeView = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'eventTimeView'", TextView.class);
    target.eventDescriptionView = Utils.findRequiredViewAsType(source, R.id.event_description, "field 'eventDescriptionView'", TextView.class);
    target.messageButtonView = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageButtonView'", TextView.class);
    target.interestedButtonView = Utils.findRequiredViewAsType(source, R.id.interested_text, "field 'interestedButtonView'", TextView.class);
  }

  @Override
  public void unbind() {
    EventViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTypeImageView = null;
    target.eventTitleView = null;
    target.eventImageAttachment = null;
    target.eventTimeView = null;
    target.eventDescriptionView = null;
    target.messageButtonView = null;
    target.interestedButtonView = null;

    // Event fields are nulled first; the superclass then clears the fields it bound.
    super.unbind();
  }
}
