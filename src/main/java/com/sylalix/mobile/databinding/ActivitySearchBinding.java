/*
 * Wraps the search screen's layout so its views are reached through typed final fields instead of
 * repeated lookups. Callers either inflate the layout with an inflate overload or pass an already
 * inflated root to bind. Both paths end in bind, which finds every required view once and passes
 * them all to the private constructor, or throws a NullPointerException naming the first absent
 * id. The root must be a CoordinatorLayout, and it is exposed both by getRoot and by the
 * coordinator field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the same object as coordinator, because bind passes the root
   * for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ImageButton btnSearchFilter;

  /**
   * Not looked up by id: bind sets it to the root view itself, so this can never be the view
   * reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final LinearLayout lenrButtons;

  @NonNull
  public final ListView listTrendingSearch;

  @NonNull
  public final RecyclerView lvSearch;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final CustomFontTextView recentsearchtxt;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvNoPosts;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field holds a
   * found view.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBackSearch, @NonNull ImageButton btnSearch,
      @NonNull ImageButton btnSearchFilter, @NonNull CoordinatorLayout coordinator,
      @NonNull AutoCompleteTextView etSearch, @NonNull LinearLayout lenrButtons,
      @NonNull ListView listTrendingSearch, @NonNull RecyclerView lvSearch,
      @NonNull RelativeLayout progressBarBottom, @NonNull CustomFontTextView recentsearchtxt,
      @NonNull RelativeLayout rlSearchHeader, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvNoPosts) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.btnSearch = btnSearch;
    this.btnSearchFilter = btnSearchFilter;
    this.coordinator = coordinator;
    this.etSearch = etSearch;
    this.lenrButtons = lenrButtons;
    this.listTrendingSearch = listTrendingSearch;
    this.lvSearch = lvSearch;
    this.progressBarBottom = progressBarBottom;
    this.recentsearchtxt = recentsearchtxt;
    this.rlSearchHeader = rlSearchHeader;
    this.toolbar = toolbar;
    this.tvNoPosts = tvNoPosts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the view it expects to cast. The parent is still passed so the
    // root's layout params are built for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in field order and throws on the first one absent, so if several are
   * missing only the earliest is named. The message carries the full resource name, e.g.
   * "com.sylalix.mobile:id/btnSearch".
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnBackSearch;
      // findViewById searches rootView and its descendants. A view of the wrong type under this id
      // fails the cast with ClassCastException, not with the missing-view exception below.
      ImageButton btnBackSearch = (ImageButton) rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = (ImageButton) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchFilter;
      ImageButton btnSearchFilter = (ImageButton) rootView.findViewById(id);
      if (btnSearchFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other type; it runs after
      // the three button lookups and before the rest.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.etSearch;
      AutoCompleteTextView etSearch = (AutoCompleteTextView) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lenrButtons;
      LinearLayout lenrButtons = (LinearLayout) rootView.findViewById(id);
      if (lenrButtons == null) {
        break missingId;
      }

      id = R.id.listTrendingSearch;
      ListView listTrendingSearch = (ListView) rootView.findViewById(id);
      if (listTrendingSearch == null) {
        break missingId;
      }

      id = R.id.lvSearch;
      RecyclerView lvSearch = (RecyclerView) rootView.findViewById(id);
      if (lvSearch == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = (RelativeLayout) rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recentsearchtxt;
      CustomFontTextView recentsearchtxt = (CustomFontTextView) rootView.findViewById(id);
      if (recentsearchtxt == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoPosts;
      CustomFontTextView tvNoPosts = (CustomFontTextView) rootView.findViewById(id);
      if (tvNoPosts == null) {
        break missingId;
      }

      // Reached only when all twelve id lookups succeeded; rootView is cast again for the private
      // root field.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, btnBackSearch, btnSearch,
          btnSearchFilter, coordinator, etSearch, lenrButtons, listTrendingSearch, lvSearch,
          progressBarBottom, recentsearchtxt, rlSearchHeader, toolbar, tvNoPosts);
    }
    // Runs only after a break, so id still holds the failed lookup. For example, a layout lacking
    // tvNoPosts yields "Missing required view with ID: com.sylalix.mobile:id/tvNoPosts".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
