/*
 * Binds the one AspectRatioFrameLayout with id rd_exo_content_frame from the
 * rd_exo_simple_player_view layout. Here inflate places the layout's content directly into the
 * given parent and then binds from that parent, so getRoot returns the parent itself.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.sylalix.mobile.R;

public final class RdExoSimplePlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioFrameLayout rdExoContentFrame;

  private RdExoSimplePlayerViewBinding(@NonNull View rootView,
      @NonNull AspectRatioFrameLayout rdExoContentFrame) {
    this.rootView = rootView;
    this.rdExoContentFrame = rdExoContentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RdExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it; a null parent fails early with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind must search from
    // parent rather than from the view this call returns.
    inflater.inflate(R.layout.rd_exo_simple_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RdExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup; if it fails, id still holds R.id.rd_exo_content_frame and the error below
    // names that view.
    missingId: {
      id = R.id.rd_exo_content_frame;
      AspectRatioFrameLayout rdExoContentFrame = rootView.findViewById(id);
      if (rdExoContentFrame == null) {
        break missingId;
      }

      return new RdExoSimplePlayerViewBinding(rootView, rdExoContentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
