/*
 * Binds the gallery_items_one layout, whose FrameLayout root contains a TopAlignedImageView, and
 * exposes both as final fields. inflate creates the tree and passes it to bind. bind resolves the
 * image child first and then casts the root, so a missing image is reported even when the root
 * type is also wrong.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;

public final class GalleryItemsOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopAlignedImageView photosFirstimage;

  /**
   * Alias of the root view, identical to the object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private GalleryItemsOneBinding(@NonNull FrameLayout rootView,
      @NonNull TopAlignedImageView photosFirstimage, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.photosFirstimage = photosFirstimage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_items_one, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemsOneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.photos_firstimage;
      TopAlignedImageView photosFirstimage = rootView.findViewById(id);
      if (photosFirstimage == null) {
        break missingId;
      }

      // The root cast is reached only after the child lookup succeeds, never on the error path.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new GalleryItemsOneBinding((FrameLayout) rootView, photosFirstimage, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
