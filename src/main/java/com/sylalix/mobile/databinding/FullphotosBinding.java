/*
 * Wraps the fullphotos layout so callers reach its RelativeLayout root, a ProgressBar and a
 * HackyViewPager through typed final fields instead of repeated findViewById calls. Either inflate
 * overload builds the view tree and hands it to bind, which checks that each required child exists
 * before the private constructor stores them. Callers that already hold an inflated view can call
 * bind directly. Fields are set once and never change afterwards.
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
import com.sylalix.mobile.customviews.HackyViewPager;

public final class FullphotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, not a child: bind casts the root into this field, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout framephotos;

  @NonNull
  public final ProgressBar progressloader;

  @NonNull
  public final HackyViewPager viewpagerPhotos;

  private FullphotosBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout framephotos, @NonNull ProgressBar progressloader,
      @NonNull HackyViewPager viewpagerPhotos) {
    this.rootView = rootView;
    this.framephotos = framephotos;
    this.progressloader = progressloader;
    this.viewpagerPhotos = viewpagerPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullphotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullphotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the inflater use the parent's layout params, while
    // attaching is left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fullphotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullphotosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path with id
    // still holding the id whose lookup failed. For example, if progressloader is found but
    // viewpager_photos is not, id is R.id.viewpager_photos when the exception is built.
    missingId: {
      // Casts the root itself, so a root of another type fails here with ClassCastException before
      // any child lookup runs.
      RelativeLayout framephotos = (RelativeLayout) rootView;

      id = R.id.progressloader;
      ProgressBar progressloader = rootView.findViewById(id);
      if (progressloader == null) {
        break missingId;
      }

      id = R.id.viewpager_photos;
      HackyViewPager viewpagerPhotos = rootView.findViewById(id);
      if (viewpagerPhotos == null) {
        break missingId;
      }

      return new FullphotosBinding((RelativeLayout) rootView, framephotos, progressloader,
          viewpagerPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
