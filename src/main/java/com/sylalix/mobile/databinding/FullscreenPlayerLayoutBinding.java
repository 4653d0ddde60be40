/*
 * Gives typed access to the fullscreen_player_layout view tree. Its RelativeLayout root is held
 * both privately as rootView and publicly as playerParent, alongside one ProgressBar child. The
 * inflate overloads create the tree and delegate to bind, which checks the ProgressBar before
 * building the holder.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FullscreenPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, so changes made through it affect the view returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout playerParent;

  @NonNull
  public final ProgressBar progressBar;

  private FullscreenPlayerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playerParent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.playerParent = playerParent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullscreen_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenPlayerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RelativeLayout playerParent = (RelativeLayout) rootView;

      // This is the only child checked. If it is absent, id stays R.id.progressBar and its
      // resource name ends up in the exception message.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new FullscreenPlayerLayoutBinding((RelativeLayout) rootView, playerParent,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
