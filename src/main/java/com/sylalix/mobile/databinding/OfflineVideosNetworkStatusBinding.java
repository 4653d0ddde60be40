/*
 * Binds a status layout whose RelativeLayout root holds a progress bar, two image views, a nested
 * RelativeLayout and three text views of two custom font types. inflate produces the view tree and
 * bind resolves each child by ID in a fixed order, stopping at the first absent one and throwing.
 * When bind returns, every field holds a reference it has already checked for null, so callers can
 * use the fields without their own checks.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

@SuppressWarnings("unused")

public final class OfflineVideosNetworkStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar fetchFeedProgressbar;

  @NonNull
  public final ImageView imageNetworkStatusClose;

  @NonNull
  public final ImageView imageNotification;

  @NonNull
  public final RelativeLayout rlWatchNow;

  @NonNull
  public final CustomFontTextView textFeedStatus;

  @NonNull
  public final CustomFontTextView textNetworkStatus;

  @NonNull
  public final EnglishFontTextView textWatchNow;

  private OfflineVideosNetworkStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar fetchFeedProgressbar, @NonNull ImageView imageNetworkStatusClose,
      @NonNull ImageView imageNotification, @NonNull RelativeLayout rlWatchNow,
      @NonNull CustomFontTextView textFeedStatus, @NonNull CustomFontTextView textNetworkStatus,
      @NonNull EnglishFontTextView textWatchNow) {
    this.rootView = rootView;
    this.fetchFeedProgressbar = fetchFeedProgressbar;
    this.imageNetworkStatusClose = imageNetworkStatusClose;
    this.imageNotification = imageNotification;
    this.rlWatchNow = rlWatchNow;
    this.textFeedStatus = textFeedStatus;
    this.textNetworkStatus = textNetworkStatus;
    this.textWatchNow = textWatchNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineVideosNetworkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineVideosNetworkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_videos_network_status, parent, false);
    // Attaching is done here rather than by the inflater, so root stays the inflated
    // RelativeLayout; a true attachToParent with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineVideosNetworkStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores the ID it is about to look up before calling findViewById, so a break
    // leaves id naming exactly the view that was not found, and later IDs are never tried.
    missingId: {
      id = R.id.fetch_feed_progressbar;
      ProgressBar fetchFeedProgressbar = rootView.findViewById(id);
      if (fetchFeedProgressbar == null) {
        break missingId;
      }

      id = R.id.image_network_status_close;
      ImageView imageNetworkStatusClose = rootView.findViewById(id);
      if (imageNetworkStatusClose == null) {
        break missingId;
      }

      id = R.id.image_notification;
      ImageView imageNotification = rootView.findViewById(id);
      if (imageNotification == null) {
        break missingId;
      }

      id = R.id.rl_watch_now;
      // rl_watch_now must resolve to a RelativeLayout; a view of another type under this ID fails
      // the cast on assignment with ClassCastException, not the missing-view error.
      RelativeLayout rlWatchNow = rootView.findViewById(id);
      if (rlWatchNow == null) {
        break missingId;
      }

      id = R.id.text_feed_status;
      CustomFontTextView textFeedStatus = rootView.findViewById(id);
      if (textFeedStatus == null) {
        break missingId;
      }

      id = R.id.text_network_status;
      CustomFontTextView textNetworkStatus = rootView.findViewById(id);
      if (textNetworkStatus == null) {
        break missingId;
      }

      id = R.id.text_watch_now;
      EnglishFontTextView textWatchNow = rootView.findViewById(id);
      if (textWatchNow == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root itself must also be a
      // RelativeLayout for this cast.
      return new OfflineVideosNetworkStatusBinding((RelativeLayout) rootView, fetchFeedProgressbar,
          imageNetworkStatusClose, imageNotification, rlWatchNow, textFeedStatus, textNetworkStatus,
          textWatchNow);
    }
    // Example: if image_notification is absent, the first two lookups pass, id equals
    // R.id.image_notification at the break, and the message ends with that entry's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
