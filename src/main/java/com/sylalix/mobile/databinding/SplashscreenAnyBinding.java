/*
 * Binds the splash-screen layout to typed fields. inflate builds the view tree from
 * R.layout.splashscreen_any and passes its root to bind, which finds each required child by id and
 * throws if one is absent. Once built, the fields hold fixed references, so callers read views
 * through them instead of searching by id again.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SplashscreenAnyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView initialLogo;

  @NonNull
  public final CustomFontTextView quote;

  @NonNull
  public final LinearLayout splashFrame;

  private SplashscreenAnyBinding(@NonNull LinearLayout rootView, @NonNull ImageView initialLogo,
      @NonNull CustomFontTextView quote, @NonNull LinearLayout splashFrame) {
    this.rootView = rootView;
    this.initialLogo = initialLogo;
    this.quote = quote;
    this.splashFrame = splashFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenAnyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenAnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.splashscreen_any, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenAnyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.initial_logo;
      ImageView initialLogo = ViewBindings.findChildViewById(rootView, id);
      if (initialLogo == null) {
        break missingId;
      }

      id = R.id.quote;
      CustomFontTextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      // splashFrame is the root itself, so it needs no lookup. bind requires the root to be a
      // LinearLayout, or the casts here fail with a ClassCastException.
      LinearLayout splashFrame = (LinearLayout) rootView;

      return new SplashscreenAnyBinding((LinearLayout) rootView, initialLogo, quote, splashFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
