/*
 * View binding for the aboutus layout: a toolbar, an image and three text views. Both inflate
 * overloads produce the root view and pass it to bind. bind finds each required child by id and
 * either returns a complete binding or throws, naming the first id it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AboutusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView aboutTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFontTextView nameAndYearTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView versionTv;

  private AboutusBinding(@NonNull RelativeLayout rootView, @NonNull CustomFontTextView aboutTv,
      @NonNull ImageView imageView, @NonNull CustomFontTextView nameAndYearTv,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView versionTv) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.imageView = imageView;
    this.nameAndYearTv = nameAndYearTv;
    this.toolbar = toolbar;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the layout params can be resolved; attaching is done separately
    // below, and it fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutusBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was missing.
    int id;
    // Any break out of this block skips the return and lands on the exception.
    missingId: {
      id = R.id.about_tv;
      CustomFontTextView aboutTv = rootView.findViewById(id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_and_year_tv;
      CustomFontTextView nameAndYearTv = rootView.findViewById(id);
      if (nameAndYearTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_tv;
      CustomFontTextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast to RelativeLayout, so a different root type
      // fails with ClassCastException.
      return new AboutusBinding((RelativeLayout) rootView, aboutTv, imageView, nameAndYearTv,
          toolbar, versionTv);
    }
    // Converts the failing id into its resource name, for example one ending in "about_tv" if that
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
