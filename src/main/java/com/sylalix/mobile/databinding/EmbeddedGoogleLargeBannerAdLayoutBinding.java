/*
 * Wraps the embedded_google_large_banner_ad_layout views in typed final fields: a close icon, a
 * report label, a FrameLayout container for the banner, and an inner RelativeLayout. Inflation
 * always goes through bind, which looks up the four children in order and throws on the first one
 * it cannot find. The ConstraintLayout root is only cast when the instance is built, so a root of
 * the wrong type fails after all children were found.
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
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class EmbeddedGoogleLargeBannerAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adClose;

  /**
   * Typed as a FrameLayout, so any banner view must be added to it by other code; the binding only
   * locates the container.
   */
  @NonNull
  public final FrameLayout adGoogleBannerView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final RelativeLayout rlRoot;

  private EmbeddedGoogleLargeBannerAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adClose, @NonNull FrameLayout adGoogleBannerView,
      @NonNull EnglishFontTextView adReport, @NonNull RelativeLayout rlRoot) {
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
  public static EmbeddedGoogleLargeBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedGoogleLargeBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. If attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.embedded_google_large_banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedGoogleLargeBannerAdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID first, so a null result breaks out with id naming the first missing
    // view, in the order close, banner container, report, inner root.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_google_banner_view;
      FrameLayout adGoogleBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adGoogleBannerView == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = ViewBindings.findChildViewById(rootView, id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root cast happens only here, so a non-ConstraintLayout root throws ClassCastException
      // after all four lookups succeed.
      return new EmbeddedGoogleLargeBannerAdLayoutBinding((ConstraintLayout) rootView, adClose,
          adGoogleBannerView, adReport, rlRoot);
    }
    // The message carries the resource name of the first missing view, such as the one for
    // ad_report when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
