/*
 * Binds the news_sticky_expanded_settings_remote_layout tree, which has no child views to look up:
 * its only exposed view is the RelativeLayout root itself. inflate builds the tree, attaches it to
 * parent only when asked, and passes its root to bind, which checks it for null, casts it and
 * stores it twice.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class NewsStickyExpandedSettingsRemoteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final RelativeLayout newsStickyExpandedSettings;

  private NewsStickyExpandedSettingsRemoteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout newsStickyExpandedSettings) {
    this.rootView = rootView;
    this.newsStickyExpandedSettings = newsStickyExpandedSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsStickyExpandedSettingsRemoteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsStickyExpandedSettingsRemoteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself; adding it to parent
    // happens next, only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.news_sticky_expanded_settings_remote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsStickyExpandedSettingsRemoteLayoutBinding bind(@NonNull View rootView) {
    // With no id lookups that could fail, this null check is the only validation before the cast;
    // a null rootView throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout newsStickyExpandedSettings = (RelativeLayout) rootView;

    return new NewsStickyExpandedSettingsRemoteLayoutBinding((RelativeLayout) rootView,
        newsStickyExpandedSettings);
  }
}
