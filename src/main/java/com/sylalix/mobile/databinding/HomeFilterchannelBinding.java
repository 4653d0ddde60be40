/*
 * Binds the home_filterchannel layout, whose root must be a FrameLayout, to typed references for
 * its progress bar and channel list. Callers can get a binding in two ways: inflate the layout
 * through either inflate method, both of which end in bind, or pass an already inflated view to
 * bind directly. Afterwards getRoot returns the root view to place in a container.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class HomeFilterchannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final ListView lvChannel;

  private HomeFilterchannelBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar childProgressbar, @NonNull ListView lvChannel) {
    this.rootView = rootView;
    this.childProgressbar = childProgressbar;
    this.lvChannel = lvChannel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFilterchannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFilterchannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout parameters from
    // the parent without adding the view; the addView below adds it only when asked.
    View root = inflater.inflate(R.layout.home_filterchannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFilterchannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id naming
    // the first absent one, checked in the order progress bar then list.
    missingId: {
      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.lvChannel;
      ListView lvChannel = rootView.findViewById(id);
      if (lvChannel == null) {
        break missingId;
      }

      return new HomeFilterchannelBinding((FrameLayout) rootView, childProgressbar, lvChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
