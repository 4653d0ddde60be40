/*
 * Gives typed access to the four views of the embedded banner layout: the frame that holds the
 * banner, the report text, the close image and an inner relative layout. The inflate methods build
 * the view tree and pass its root to bind. bind checks each child by ID in turn and creates the
 * binding only after all four are found, so every field is non-null once an instance exists.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * Binds embedded_google_banner_ad_layout: the host of an embedded Google banner with its report and close controls.
 */
public final class EmbeddedGoogleBannerAdLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is typed as a ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final FrameLayout adGoogleBannerView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout rlRoot;

  private EmbeddedGoogleBannerAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adClose, @NonNull FrameLayout adGoogleBannerView, @NonNull EnglishFontTextView adReport, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adGoogleBannerView = adGoogleBannerView;
    this.adReport = adReport;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedGoogleBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedGoogleBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout itself. Adding it to the
    // parent is done separately, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.embedded_google_banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedGoogleBannerAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the ID that failed. The error
    // message below depends on this order.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_google_banner_view;
      FrameLayout adGoogleBannerView = rootView.findViewById(id);
      if (adGoogleBannerView == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new EmbeddedGoogleBannerAdLayoutBinding((ConstraintLayout) rootView, adClose, adGoogleBannerView, adReport, rlRoot);
    }
    // Looks up the resource name of the failed ID so that the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
