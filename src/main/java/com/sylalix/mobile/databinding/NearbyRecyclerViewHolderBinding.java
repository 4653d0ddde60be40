/*
 * Wraps an inflated nearby_recycler_view_holder layout, exposing its progress bar, location-update
 * icon, title, main layout and RecyclerView as typed fields. inflate builds the view tree and
 * delegates to bind, which looks up each required child in a fixed order. bind returns a binding
 * only when every child is found, and otherwise throws naming the first ID that is absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * A view binding representing an inflated {@link RelativeLayout} view. Provides direct access to
 * the subviews that use an ID.
 *
 * <p>To get an instance of this class, call one of the provided static {@code inflate} methods or
 * {@code bind}.
 */
public final class NearbyRecyclerViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout customTopicsCard;

  @NonNull
  public final ProgressBar feedProgressbar;

  @NonNull
  public final ImageView iconLocUpdate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView title;

  private NearbyRecyclerViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customTopicsCard, @NonNull ProgressBar feedProgressbar,
      @NonNull ImageView iconLocUpdate, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.customTopicsCard = customTopicsCard;
    this.feedProgressbar = feedProgressbar;
    this.iconLocUpdate = iconLocUpdate;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it by
    // hand after inflation.
    View root = inflater.inflate(R.layout.nearby_recycler_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyRecyclerViewHolderBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout fails here with
    // ClassCastException.
    RelativeLayout customTopicsCard = (RelativeLayout) rootView;

    // Records the ID of the first required view that is missing.
    int id;
    // If feed_progressbar and title are both missing, the first check fires and the message names
    // feed_progressbar; later views are never looked up.
    missingId: {
      ProgressBar feedProgressbar = rootView.findViewById(R.id.feed_progressbar);
      if (feedProgressbar == null) {
        id = R.id.feed_progressbar;
        break missingId;
      }
      ImageView iconLocUpdate = rootView.findViewById(R.id.icon_loc_update);
      if (iconLocUpdate == null) {
        id = R.id.icon_loc_update;
        break missingId;
      }
      LinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        id = R.id.main_layout;
        break missingId;
      }
      // This looks up R.id.recyclerView, which is a different resource ID from the
      // R.id.recycler_view used by the carousel binding.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      CustomFontTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      return new NearbyRecyclerViewHolderBinding((RelativeLayout) rootView, customTopicsCard,
          feedProgressbar, iconLocUpdate, mainLayout, recyclerView, title);
    }
    // Reached only through a break, so id is always assigned here; the thrown message carries the
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
