/*
 * Wraps the notification_textview_layout layout: a LinearLayout root and a single
 * CustomNotificationFontTextView found by id. Both inflate paths end in bind, which builds the
 * binding only when that text view exists and throws otherwise.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomNotificationFontTextView;

public final class NotificationTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomNotificationFontTextView notificationTitle;

  private NotificationTextviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomNotificationFontTextView notificationTitle) {
    this.rootView = rootView;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that root is the layout's LinearLayout. The attach step is
    // then done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTextviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // Only one lookup guards this block, so any failure here reports notification_title.
    missingId: {
      id = R.id.notification_title;
      CustomNotificationFontTextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws a ClassCastException
      // instead.
      return new NotificationTextviewLayoutBinding((LinearLayout) rootView, notificationTitle);
    }
    // The failing id is turned into its package:type/entry name so that the exception text can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
