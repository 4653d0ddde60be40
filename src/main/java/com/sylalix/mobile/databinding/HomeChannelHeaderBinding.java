/*
 * Binds the home_channel_header layout, rooted at a LinearLayout. It exposes one plain TextView,
 * two LinearLayout containers and two CustomFontTextViews. bind resolves the five children by
 * their camelCase IDs in a fixed order and throws on the first absent one. Both inflate overloads
 * end in bind, and bind also accepts a tree inflated elsewhere.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

// ViewBinding for {@code home_channel_header.xml}
public final class HomeChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chanlAll;

  @NonNull
  public final LinearLayout linearFollowChannels;

  @NonNull
  public final LinearLayout linearRecentChannels;

  @NonNull
  public final CustomFontTextView tvFollowsChannels;

  @NonNull
  public final CustomFontTextView tvRecentChnls;

  /**
   * Only bind calls this, so each field is non-null once an instance exists.
   */
  private HomeChannelHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView chanlAll,
      @NonNull LinearLayout linearFollowChannels, @NonNull LinearLayout linearRecentChannels,
      @NonNull CustomFontTextView tvFollowsChannels, @NonNull CustomFontTextView tvRecentChnls) {
    this.rootView = rootView;
    this.chanlAll = chanlAll;
    this.linearFollowChannels = linearFollowChannels;
    this.linearRecentChannels = linearRecentChannels;
    this.tvFollowsChannels = tvFollowsChannels;
    this.tvRecentChnls = tvRecentChnls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does so and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChannelHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to one error path, with id holding the ID that was
    // not found.
    missingId: {
      id = R.id.chanlAll;
      // Typed as a plain TextView. The assignment throws ClassCastException if the layout declares
      // this ID with an incompatible view class.
      TextView chanlAll = rootView.findViewById(id);
      if (chanlAll == null) {
        break missingId;
      }

      id = R.id.linearFollowChannels;
      LinearLayout linearFollowChannels = rootView.findViewById(id);
      if (linearFollowChannels == null) {
        break missingId;
      }

      id = R.id.linearRecentChannels;
      LinearLayout linearRecentChannels = rootView.findViewById(id);
      if (linearRecentChannels == null) {
        break missingId;
      }

      id = R.id.tvFollowsChannels;
      CustomFontTextView tvFollowsChannels = rootView.findViewById(id);
      if (tvFollowsChannels == null) {
        break missingId;
      }

      id = R.id.tvRecentChnls;
      CustomFontTextView tvRecentChnls = rootView.findViewById(id);
      if (tvRecentChnls == null) {
        break missingId;
      }

      // The cast fails if bind receives a root that is not a LinearLayout.
      return new HomeChannelHeaderBinding((LinearLayout) rootView, chanlAll, linearFollowChannels,
          linearRecentChannels, tvFollowsChannels, tvRecentChnls);
    }
    // If both tvFollowsChannels and tvRecentChnls are missing, only tvFollowsChannels is named,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
