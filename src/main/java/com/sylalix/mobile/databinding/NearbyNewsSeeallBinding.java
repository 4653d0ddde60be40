/*
 * Binds a small RelativeLayout item from R.layout.nearby_news_seeall that holds one
 * CustomFontTextView, title. inflate passes the tree to bind, which needs only the title lookup to
 * succeed. readMore is not looked up but is the root itself, so a click listener set on readMore
 * covers the whole item.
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
import com.sylalix.mobile.utils.CustomFontTextView;

public final class NearbyNewsSeeallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout readMore;

  @NonNull
  public final CustomFontTextView title;

  private NearbyNewsSeeallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout readMore, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.readMore = readMore;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyNewsSeeallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyNewsSeeallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearby_news_seeall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyNewsSeeallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast comes before id is first assigned, and it throws ClassCastException if the root
      // is not a RelativeLayout. Every break below runs only after id is set, which Java's
      // definite-assignment rule requires for the use of id after the block.
      RelativeLayout readMore = (RelativeLayout) rootView;

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NearbyNewsSeeallBinding((RelativeLayout) rootView, readMore, title);
    }
    // title is the only lookup, so this path is reached only when title is absent, and the message
    // names a resource ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
