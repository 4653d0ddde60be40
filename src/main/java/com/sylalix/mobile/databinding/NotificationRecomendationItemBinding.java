/*
 * Wraps the notification_recomendation_item layout, whose root is a CardView. clRoot is taken
 * straight from the root, while the image layout, image, title and play button are found by id.
 * The inflate overloads build the tree and pass it to bind. bind returns a binding only once all
 * four lookups succeed and throws otherwise.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class NotificationRecomendationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clRoot;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final CustomFontTextView notificationTitle;

  @NonNull
  public final ImageView playButton;

  /**
   * Both rootView and clRoot receive the same object, because bind passes the cast root for each
   * of them.
   */
  private NotificationRecomendationItemBinding(@NonNull CardView rootView,
      @NonNull CardView clRoot, @NonNull CardView imageLayout, @NonNull ImageView notificationImage,
      @NonNull CustomFontTextView notificationTitle, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imageLayout = imageLayout;
    this.notificationImage = notificationImage;
    this.notificationTitle = notificationTitle;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRecomendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRecomendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, even when a parent is given, so that bind receives the
    // CardView root itself.
    View root = inflater.inflate(R.layout.notification_recomendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRecomendationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    CardView clRoot = (CardView) rootView;

    // clRoot is the cast root, not the result of a lookup, so it can never be the missing view. A
    // non-CardView root fails with a ClassCastException before any id is checked.
    int id;
    // Lookups run from image_layout to playButton. If several are absent, the earliest in this
    // sequence is reported.
    missingId: {
      id = R.id.image_layout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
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

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      return new NotificationRecomendationItemBinding((CardView) rootView, clRoot, imageLayout,
          notificationImage, notificationTitle, playButton);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
