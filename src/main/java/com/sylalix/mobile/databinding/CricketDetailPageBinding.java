/*
 * Binds the cricket_detail_page layout, a FrameLayout root holding a not-found text view, a
 * RelativeLayout named progressBarBottom and a RecyclerView. inflate delegates to bind, which
 * checks the three ids in order and builds the binding only when all exist.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CricketDetailPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView cricketNewsNotFound;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  private CricketDetailPageBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView cricketNewsNotFound,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cricketNewsNotFound = cricketNewsNotFound;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full overload with a null parent and false; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the page's FrameLayout even when a parent is given, which
    // is what bind expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cricket_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketDetailPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cricketNewsNotFound;
      CustomFontTextView cricketNewsNotFound = rootView.findViewById(id);
      if (cricketNewsNotFound == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      // recyclerView is looked up last, so its absence is reported only after the other two ids
      // were found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new CricketDetailPageBinding((FrameLayout) rootView, cricketNewsNotFound,
          progressBarBottom, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads, with the resource name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
