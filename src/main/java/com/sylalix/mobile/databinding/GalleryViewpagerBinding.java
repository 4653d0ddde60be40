/*
 * Holds the gallery_viewpager layout's LinearLayout root together with a CircleIndicator and a
 * ViewPager found inside it. The inflate overloads build the tree and call bind. bind looks up the
 * indicator first and the pager second, and constructs the holder only when both are present.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylalix.mobile.R;

import me.relex.circleindicator.CircleIndicator;

public final class GalleryViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator circle;

  @NonNull
  public final ViewPager pager;

  private GalleryViewpagerBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator circle,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.circle = circle;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryViewpagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so when both children are missing the message names circle rather than
      // pager.
      id = R.id.circle;
      CircleIndicator circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type fails with
      // ClassCastException only once both children were found.
      return new GalleryViewpagerBinding((LinearLayout) rootView, circle, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
