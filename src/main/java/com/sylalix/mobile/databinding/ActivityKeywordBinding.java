/*
 * Binds the views of the activity_keyword layout to typed, final fields. Either inflate overload
 * inflates that layout and passes its root to bind, or bind can be used on a view that already
 * holds it. bind checks seven child ids in a fixed order and throws a NullPointerException naming
 * the first one that finds nothing. The root itself, which must be a CoordinatorLayout, is used
 * both for getRoot and for the coordinator field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityKeywordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final ImageButton btnSearchFilter;

  /**
   * Not looked up by id: bind fills it with the root view, so coordinator and getRoot() return the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final CustomFontTextView tvKeywordPref;

  @NonNull
  public final CustomFontTextView tvNoPosts;

  private ActivityKeywordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBackSearch, @NonNull ImageButton btnSearchFilter,
      @NonNull CoordinatorLayout coordinator, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearchHeader,
      @NonNull CustomFontTextView tvKeywordPref, @NonNull CustomFontTextView tvNoPosts) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.btnSearchFilter = btnSearchFilter;
    this.coordinator = coordinator;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.rlSearchHeader = rlSearchHeader;
    this.tvKeywordPref = tvKeywordPref;
    this.tvNoPosts = tvNoPosts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root is returned; parent, if given, only supplies
    // layout params. Setting attachToParent to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeywordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchFilter;
      ImageButton btnSearchFilter = rootView.findViewById(id);
      if (btnSearchFilter == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after only the two button lookups, and the remaining ids are
      // never checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.tvKeywordPref;
      CustomFontTextView tvKeywordPref = rootView.findViewById(id);
      if (tvKeywordPref == null) {
        break missingId;
      }

      id = R.id.tvNoPosts;
      CustomFontTextView tvNoPosts = rootView.findViewById(id);
      if (tvNoPosts == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument and passed again as coordinator,
      // so both references hold one view.
      return new ActivityKeywordBinding((CoordinatorLayout) rootView, btnBackSearch, btnSearchFilter,
          coordinator, progressBarBottom, recyclerView, rlSearchHeader, tvKeywordPref, tvNoPosts);
    }
    // id holds the failing lookup's value. For example, if every other view exists but tvNoPosts
    // does not, id is R.id.tvNoPosts and the message ends in :id/tvNoPosts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
