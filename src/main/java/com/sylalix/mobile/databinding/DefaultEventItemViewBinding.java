/*
 * Binds the event item card: a CardView root with event title, description and time text, an image
 * attachment container, a type icon, and interested and message labels. bind resolves the seven
 * children in a fixed order and throws on the first id not found, naming it. A returned binding
 * therefore has every field set.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DefaultEventItemViewBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView eventDescription;

  @NonNull
  public final LinearLayout eventImageAttachment;

  @NonNull
  public final CustomFontTextView eventTime;

  @NonNull
  public final CustomFontTextView eventTitle;

  @NonNull
  public final AppCompatImageView eventTypeImage;

  /**
   * interested_text and message_text are the same id names the classified item binding looks up;
   * each binding searches only the tree under the root it is given.
   */
  @NonNull
  public final CustomFontTextView interestedText;

  @NonNull
  public final CustomFontTextView messageText;

  /**
   * Private so every instance comes from bind with all seven views resolved.
   */
  private DefaultEventItemViewBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView eventDescription, @NonNull LinearLayout eventImageAttachment,
      @NonNull CustomFontTextView eventTime, @NonNull CustomFontTextView eventTitle,
      @NonNull AppCompatImageView eventTypeImage, @NonNull CustomFontTextView interestedText,
      @NonNull CustomFontTextView messageText) {
    this.rootView = rootView;
    this.eventDescription = eventDescription;
    this.eventImageAttachment = eventImageAttachment;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.eventTypeImage = eventTypeImage;
    this.interestedText = interestedText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultEventItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultEventItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the CardView itself; a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.default_event_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultEventItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; a layout lacking event_time breaks on the third
    // lookup with id set to R.id.event_time, and that name goes into the exception.
    missingId: {
      id = R.id.event_description;
      CustomFontTextView eventDescription = rootView.findViewById(id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_image_attachment;
      LinearLayout eventImageAttachment = rootView.findViewById(id);
      if (eventImageAttachment == null) {
        break missingId;
      }

      id = R.id.event_time;
      CustomFontTextView eventTime = rootView.findViewById(id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      CustomFontTextView eventTitle = rootView.findViewById(id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.event_type_image;
      AppCompatImageView eventTypeImage = rootView.findViewById(id);
      if (eventTypeImage == null) {
        break missingId;
      }

      id = R.id.interested_text;
      CustomFontTextView interestedText = rootView.findViewById(id);
      if (interestedText == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomFontTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView or this cast throws ClassCastException.
      return new DefaultEventItemViewBinding((CardView) rootView, eventDescription,
          eventImageAttachment, eventTime, eventTitle, eventTypeImage, interestedText, messageText);
    }
    // The resource name is appended to the fixed prefix, and the failure surfaces as
    // NullPointerException rather than a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
