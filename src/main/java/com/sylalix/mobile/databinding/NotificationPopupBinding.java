/*
 * Wraps the notification_popup layout: a LinearLayout root holding a card, two images and three
 * custom-font text views, all reachable as typed fields. inflate builds the tree from the layout
 * resource and hands it to bind. bind can also be called directly on a view tree that was already
 * inflated. In both cases bind resolves all six children before constructing the binding, so a
 * returned instance never holds a null field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class NotificationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardNotification;

  @NonNull
  public final CustomFontTextView clickOpen;

  @NonNull
  public final ImageView closeNotification;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final CustomFontTextView notificationTitle;

  @NonNull
  public final CustomFontTextView openNotification;

  /**
   * The constructor is private and takes views only from bind. Three of the parameters share the
   * CustomFontTextView type, so their positional order in the bind call must match this list.
   */
  private NotificationPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardNotification, @NonNull CustomFontTextView clickOpen,
      @NonNull ImageView closeNotification, @NonNull ImageView notificationImage,
      @NonNull CustomFontTextView notificationTitle,
      @NonNull CustomFontTextView openNotification) {
    this.rootView = rootView;
    this.cardNotification = cardNotification;
    this.clickOpen = clickOpen;
    this.closeNotification = closeNotification;
    this.notificationImage = notificationImage;
    this.notificationTitle = notificationTitle;
    this.openNotification = openNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root's layout attributes are not turned into
    // LayoutParams until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by inflate. That way root stays the
    // layout's own top view, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.notification_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks go from card_notification to open_notification. When more than one view is absent,
    // the first in this order is the one reported.
    missingId: {
      id = R.id.card_notification;
      CardView cardNotification = rootView.findViewById(id);
      if (cardNotification == null) {
        break missingId;
      }

      id = R.id.click_open;
      CustomFontTextView clickOpen = rootView.findViewById(id);
      if (clickOpen == null) {
        break missingId;
      }

      id = R.id.close_notification;
      ImageView closeNotification = rootView.findViewById(id);
      if (closeNotification == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      CustomFontTextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.open_notification;
      CustomFontTextView openNotification = rootView.findViewById(id);
      if (openNotification == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new NotificationPopupBinding((LinearLayout) rootView, cardNotification, clickOpen,
          closeNotification, notificationImage, notificationTitle, openNotification);
    }
    // The id still holds the value that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
