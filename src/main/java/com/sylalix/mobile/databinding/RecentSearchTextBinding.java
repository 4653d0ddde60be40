/*
 * Binds the two views of the recent_search_text layout: a RelativeLayout root that holds an
 * ImageView with id imgcross and a CustomFontTextView with id recenttxtitem. Both inflate
 * overloads end in bind, which finds the two children by id and throws if either is absent. The
 * object then only exposes those references.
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
import com.sylalix.mobile.utils.CustomFontTextView;

public final class RecentSearchTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgcross;

  @NonNull
  public final CustomFontTextView recenttxtitem;

  /**
   * Called only from bind, once both children have been found.
   */
  private RecentSearchTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgcross,
      @NonNull CustomFontTextView recenttxtitem) {
    this.rootView = rootView;
    this.imgcross = imgcross;
    this.recenttxtitem = recenttxtitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root that has no layout params from a parent.
   */
  @NonNull
  public static RecentSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchTextBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If imgcross is missing, id still holds R.id.imgcross when the block exits and recenttxtitem
    // is never looked up.
    missingId: {
      id = R.id.imgcross;
      ImageView imgcross = rootView.findViewById(id);
      if (imgcross == null) {
        break missingId;
      }

      id = R.id.recenttxtitem;
      CustomFontTextView recenttxtitem = rootView.findViewById(id);
      if (recenttxtitem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RecentSearchTextBinding((RelativeLayout) rootView, imgcross, recenttxtitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever lookup broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
