/*
 * Binds the cover image and two text views of one album row from R.layout.album_list_item to typed
 * fields. inflate builds the row and passes it to bind; bind can also be given a row built
 * elsewhere, such as one a list adapter created. bind finds each child by id in turn and builds
 * the holder only when all three exist, so every field is non-null. The root must be a
 * RelativeLayout, because the constructor call casts it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.picker.internal.ui.widget.RoundedRectangleImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AlbumListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedRectangleImageView albumCover;

  @NonNull
  public final CustomFontTextView albumMediaCount;

  @NonNull
  public final CustomFontTextView albumName;

  /**
   * Private, so rows are bound only through bind's checks.
   */
  private AlbumListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedRectangleImageView albumCover, @NonNull CustomFontTextView albumMediaCount,
      @NonNull CustomFontTextView albumName) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumMediaCount = albumMediaCount;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes have no container to resolve against, and the row
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step and uses parent only for layout params.
    View root = inflater.inflate(R.layout.album_list_item, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child with the right id but another class fails with a ClassCastException inside
   * findViewById, not with the missing-view message.
   */
  @NonNull
  public static AlbumListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.album_cover;
      // Searches the root and its descendants and returns the first view with this id.
      RoundedRectangleImageView albumCover = rootView.findViewById(id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.album_media_count;
      CustomFontTextView albumMediaCount = rootView.findViewById(id);
      if (albumMediaCount == null) {
        break missingId;
      }

      id = R.id.album_name;
      CustomFontTextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      // Reached only when the cover, count and name were all found; a non-RelativeLayout root
      // fails here at the cast.
      return new AlbumListItemBinding((RelativeLayout) rootView, albumCover, albumMediaCount,
          albumName);
    }
    // Gives the full resource name, for example com.sylalix.mobile:id/album_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a full binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
