/*
 * Binds a card layout holding two CustomFontTextViews, a RecyclerView and two container layouts
 * under a LinearLayout root. The inflate overloads build the tree and hand it to bind. bind looks
 * up all five children in a fixed order and returns a binding only when every one is found. The
 * binding only hands out these references; it sets no adapter or text on them.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SawAllTheLatestNewsItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout recommendedLocationsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final CustomFontTextView title;

  private SawAllTheLatestNewsItemCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout recommendedLocationsLayout,
      @NonNull RecyclerView recyclerView, @NonNull CustomFontTextView subTitle,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recommendedLocationsLayout = recommendedLocationsLayout;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SawAllTheLatestNewsItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps no layout params from one and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SawAllTheLatestNewsItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root; parent, if given, only supplies its
    // layout params before addView. addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.saw_all_the_latest_news_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SawAllTheLatestNewsItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recommended_locations_layout;
      RelativeLayout recommendedLocationsLayout = rootView.findViewById(id);
      if (recommendedLocationsLayout == null) {
        break missingId;
      }

      // This id has no underscore, unlike its neighbours, and must match the layout's id for this
      // RecyclerView or the lookup fails.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      CustomFontTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise this throws
      // ClassCastException rather than the missing-view error.
      return new SawAllTheLatestNewsItemCardBinding((LinearLayout) rootView, mainLayout,
          recommendedLocationsLayout, recyclerView, subTitle, title);
    }
    // id is whichever of the five lookups failed first. With sub_title and title both missing,
    // sub_title is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
