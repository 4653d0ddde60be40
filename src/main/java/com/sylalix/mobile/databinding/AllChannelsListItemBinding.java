/*
 * Binds one channel row from R.layout.all_channels_list_item, with its image, its name text and
 * its follow button, to typed fields. inflate builds the row and passes it to bind, and bind also
 * accepts a row inflated elsewhere. bind looks up the three children by id in order and builds the
 * holder only when each is present, so no field is null. The root must be a RelativeLayout, since
 * it is cast when the holder is built.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class AllChannelsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView channelImg;

  @NonNull
  public final CustomFontTextView channelTv;

  @NonNull
  public final ImageButton followBtn;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded.
   */
  private AllChannelsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCircularImageView channelImg, @NonNull CustomFontTextView channelTv,
      @NonNull ImageButton followBtn) {
    this.rootView = rootView;
    this.channelImg = channelImg;
    this.channelTv = channelTv;
    this.followBtn = followBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllChannelsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is not attached and its root layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllChannelsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false limits parent to supplying layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.all_channels_list_item, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view with a matching id but the wrong class fails with a ClassCastException from
   * findViewById rather than the missing-view exception.
   */
  @NonNull
  public static AllChannelsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.channelImg;
      NewCircularImageView channelImg = rootView.findViewById(id);
      if (channelImg == null) {
        break missingId;
      }

      id = R.id.channelTv;
      CustomFontTextView channelTv = rootView.findViewById(id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.followBtn;
      ImageButton followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      // Reached only when the image, text and button were all found; a root of another type fails
      // at this cast.
      return new AllChannelsListItemBinding((RelativeLayout) rootView, channelImg, channelTv,
          followBtn);
    }
    // Resolves to a name such as com.sylalix.mobile:id/followBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives either a complete binding or this exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
