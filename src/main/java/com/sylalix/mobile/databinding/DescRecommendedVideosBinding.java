/*
 * Binds the desc_recommended_videos layout, exposing its LinearLayout root as listLayoutParent and
 * the child with ID recommended_videos_layout as recommendedVideosLayout. inflate creates the tree
 * and passes its root to bind, which throws if that child cannot be found.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class DescRecommendedVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayoutParent;

  @NonNull
  public final LinearLayout recommendedVideosLayout;

  private DescRecommendedVideosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayoutParent, @NonNull LinearLayout recommendedVideosLayout) {
    this.rootView = rootView;
    this.listLayoutParent = listLayoutParent;
    this.recommendedVideosLayout = recommendedVideosLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescRecommendedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescRecommendedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.desc_recommended_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescRecommendedVideosBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
    // before the child lookup is tried.
    LinearLayout listLayoutParent = (LinearLayout) rootView;

    // With a single required child, the ID is checked directly instead of through a labelled block
    // and a saved id variable. The message still gives the child's resource name.
    LinearLayout recommendedVideosLayout = rootView.findViewById(R.id.recommended_videos_layout);
    if (recommendedVideosLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recommended_videos_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DescRecommendedVideosBinding((LinearLayout) rootView, listLayoutParent,
        recommendedVideosLayout);
  }
}
