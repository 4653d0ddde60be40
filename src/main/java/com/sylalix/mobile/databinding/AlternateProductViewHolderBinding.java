/*
 * Wraps the alternate_product_view_holder layout, giving typed access to its section header texts,
 * show-all button, nested RecyclerView and containers. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child by ID and either returns a
 * populated instance or throws, naming the first ID it could not find. All fields are final and
 * set once, so an instance never holds a null view.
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

public final class AlternateProductViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sectionLayout;

  @NonNull
  public final CustomFontTextView sectionShowAllButton;

  @NonNull
  public final CustomFontTextView tvPeople;

  @NonNull
  public final CustomFontTextView tvPeopleSubTitle;

  private AlternateProductViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout followLayout, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout sectionLayout,
      @NonNull CustomFontTextView sectionShowAllButton, @NonNull CustomFontTextView tvPeople,
      @NonNull CustomFontTextView tvPeopleSubTitle) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.sectionLayout = sectionLayout;
    this.sectionShowAllButton = sectionShowAllButton;
    this.tvPeople = tvPeople;
    this.tvPeopleSubTitle = tvPeopleSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateProductViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateProductViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent is used only to create the root's layout params.
    // Attaching is done below because a true flag would make the inflater return the parent
    // instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.alternate_product_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateProductViewHolderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID whose search failed.
    int id;
    missingId: {
      // This is the root itself, not a child lookup; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout followLayout = (LinearLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if recycler_view and tv_people
      // are both absent, only recycler_view is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_layout;
      RelativeLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.section_show_all_button;
      CustomFontTextView sectionShowAllButton = rootView.findViewById(id);
      if (sectionShowAllButton == null) {
        break missingId;
      }

      id = R.id.tv_people;
      CustomFontTextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_people_sub_title;
      CustomFontTextView tvPeopleSubTitle = rootView.findViewById(id);
      if (tvPeopleSubTitle == null) {
        break missingId;
      }

      return new AlternateProductViewHolderBinding((LinearLayout) rootView, followLayout, mainLayout,
          recyclerView, sectionLayout, sectionShowAllButton, tvPeople, tvPeopleSubTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with id/ and the
    // missing entry, such as id/section_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
