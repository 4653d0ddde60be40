/*
 * Binds a notification layout with a LinearLayout root to four typed children: two image views, a
 * RelativeLayout and a TextView. inflate produces the root and passes it to bind, which resolves
 * every child by ID in a fixed order and either returns a complete instance or throws.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class CustomnotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagenotileft;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView videoIcon;

  private CustomnotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagenotileft, @NonNull RelativeLayout right, @NonNull TextView text,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.imagenotileft = imagenotileft;
    this.right = right;
    this.text = text;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes are not turned into layout parameters
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customnotification, parent, false);
    // Attaching is done here rather than by the inflater, so inflate keeps returning the new root.
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides the message: with right and video_icon both absent, the
   * exception names right.
   */
  @NonNull
  public static CustomnotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imagenotileft;
      ImageView imagenotileft = rootView.findViewById(id);
      if (imagenotileft == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // four children were found.
      return new CustomnotificationBinding((LinearLayout) rootView, imagenotileft, right, text,
          videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
