/*
 * Binds a layout with a RelativeLayout root holding a close ImageView, a LinearLayout, an inner
 * RelativeLayout and an androidx ViewPager. inflate always finishes in bind, which finds the four
 * children by ID in that order. If all four are present it returns a binding with references to
 * them and the root. Otherwise it throws a NullPointerException naming the first one that is
 * missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylalix.mobile.R;

@SuppressWarnings("unused")

public final class ParentviewLiveScoresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseLivescore;

  @NonNull
  public final LinearLayout llVpIndicator;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ViewPager viewpagerScores;

  private ParentviewLiveScoresBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseLivescore, @NonNull LinearLayout llVpIndicator,
      @NonNull RelativeLayout rlContent, @NonNull ViewPager viewpagerScores) {
    this.rootView = rootView;
    this.ivCloseLivescore = ivCloseLivescore;
    this.llVpIndicator = llVpIndicator;
    this.rlContent = rlContent;
    this.viewpagerScores = viewpagerScores;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentviewLiveScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentviewLiveScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params so that the returned view is the inflated root;
    // addView attaches it and fails on a null parent.
    View root = inflater.inflate(R.layout.parentview_live_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentviewLiveScoresBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The four lookups run in field order; the first absent ID ends the block and is the only
      // one reported.
      id = R.id.iv_close_livescore;
      ImageView ivCloseLivescore = rootView.findViewById(id);
      if (ivCloseLivescore == null) {
        break missingId;
      }

      id = R.id.ll_vp_indicator;
      LinearLayout llVpIndicator = rootView.findViewById(id);
      if (llVpIndicator == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.viewpager_scores;
      // viewpager_scores must be an androidx ViewPager or a subclass; a view of another class here
      // raises ClassCastException rather than the missing-view error.
      ViewPager viewpagerScores = rootView.findViewById(id);
      if (viewpagerScores == null) {
        break missingId;
      }

      return new ParentviewLiveScoresBinding((RelativeLayout) rootView, ivCloseLivescore,
          llVpIndicator, rlContent, viewpagerScores);
    }
    // Example: if rl_content is absent, the close icon and the LinearLayout are found, id is
    // R.id.rl_content at the break, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
