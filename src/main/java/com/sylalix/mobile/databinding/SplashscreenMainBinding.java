/*
 * Binds the splashscreen_main layout to a holder exposing a TopAlignedImageView, an ImageView and
 * two CustomFontTextView fields under a RelativeLayout root. The inflate overloads inflate the
 * layout and pass the root to bind, which resolves banner_bottom, initial_logo, quote and
 * quote_author in that order and throws a NullPointerException naming the first one missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SplashscreenMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopAlignedImageView bannerBottom;

  @NonNull
  public final ImageView initialLogo;

  @NonNull
  public final CustomFontTextView quote;

  @NonNull
  public final CustomFontTextView quoteAuthor;

  private SplashscreenMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TopAlignedImageView bannerBottom, @NonNull ImageView initialLogo,
      @NonNull CustomFontTextView quote, @NonNull CustomFontTextView quoteAuthor) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.initialLogo = initialLogo;
    this.quote = quote;
    this.quoteAuthor = quoteAuthor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is the new root. When attachToParent is true
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.splashscreen_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.banner_bottom;
      TopAlignedImageView bannerBottom = rootView.findViewById(id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.initial_logo;
      ImageView initialLogo = rootView.findViewById(id);
      if (initialLogo == null) {
        break missingId;
      }

      // Each lookup resets id first. If quote is missing, banner_bottom and initial_logo have
      // already passed, id holds R.id.quote, and quote_author is never searched.
      id = R.id.quote;
      CustomFontTextView quote = rootView.findViewById(id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.quote_author;
      CustomFontTextView quoteAuthor = rootView.findViewById(id);
      if (quoteAuthor == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; getRoot returns this same instance.
      return new SplashscreenMainBinding((RelativeLayout) rootView, bannerBottom, initialLogo,
          quote, quoteAuthor);
    }
    // The message carries the full resource name, so it points at the exact view missing from
    // splashscreen_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
