/*
 * Wraps the notification_news_ticker layout and holds typed references to its LinearLayout root
 * and six child views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id and constructs the binding only once every lookup has succeeded. The fields
 * are final, so a binding keeps the same views for as long as it is held.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class NotificationNewsTickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageGroup;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final LinearLayout settingspanel;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private NotificationNewsTickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout imageGroup, @NonNull ImageButton refresh,
      @NonNull LinearLayout refreshLayout, @NonNull LinearLayout settingspanel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageGroup = imageGroup;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.settingspanel = settingspanel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationNewsTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationNewsTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. When parent is given, it is still used to build matching LayoutParams, and the
    // attach step follows. A true attachToParent needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.notification_news_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationNewsTickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order. If several views are absent, the exception names the earliest
    // one, so image is reported before image_group.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_group;
      FrameLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settingspanel;
      LinearLayout settingspanel = rootView.findViewById(id);
      if (settingspanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new NotificationNewsTickerBinding((LinearLayout) rootView, image, imageGroup, refresh,
          refreshLayout, settingspanel, title);
    }
    // getResourceName returns the full package:type/entry name, so the message names the view
    // rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
