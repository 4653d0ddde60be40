/*
 * Binds the notification sub-list layout: a RelativeLayout root holding a RecyclerView inside a
 * custom swipe-to-refresh container, a bottom progress area and an empty-state text. inflate
 * builds the layout and passes the root to bind, which looks up the four required ids in order and
 * throws naming the first one absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentNotificationSubBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the root to RelativeLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView tvNoNotifications;

  /**
   * Private; instances come only from bind, after every view has been checked for null.
   */
  private FragmentNotificationSubBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull CustomFontTextView tvNoNotifications) {
    this.rootView = rootView;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoNotifications = tvNoNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view manually, so a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_notification_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSubBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks out with id still set to that lookup, which the lines after the
    // block turn into a resource name.
    missingId: {
      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoNotifications;
      CustomFontTextView tvNoNotifications = rootView.findViewById(id);
      if (tvNoNotifications == null) {
        break missingId;
      }

      // Runs only when all four lookups return views; the root cast here is unchecked.
      return new FragmentNotificationSubBinding((RelativeLayout) rootView, progressBarBottom,
          recyclerView, swipeRefreshLayout, tvNoNotifications);
    }
    // Resolves the failed id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
