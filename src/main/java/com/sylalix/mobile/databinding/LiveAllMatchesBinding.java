/*
 * Wraps the live_all_matches layout, whose root is a RelativeLayout holding one required
 * ImageView. Both inflate overloads end in bind, which looks the view up once and keeps it in a
 * final field, so callers reach it without repeated lookups.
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

public final class LiveAllMatchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCricketSportzone;

  private LiveAllMatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCricketSportzone) {
    this.rootView = rootView;
    this.ivCricketSportzone = ivCricketSportzone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAllMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAllMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params. Attaching is always
    // left false here and done below by hand, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.live_all_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAllMatchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labeled block early skips the return, and id still holds the id that failed,
    // which the error message then names.
    missingId: {
      id = R.id.iv_cricket_sportzone;
      ImageView ivCricketSportzone = rootView.findViewById(id);
      if (ivCricketSportzone == null) {
        break missingId;
      }

      return new LiveAllMatchesBinding((RelativeLayout) rootView, ivCricketSportzone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
