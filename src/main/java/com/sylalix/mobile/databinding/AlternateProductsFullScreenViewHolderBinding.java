/*
 * Binds the alternate_products_full_screen_view_holder layout: its LinearLayout root, inner main
 * and section containers, a RecyclerView, a show-all text control and two header texts. Callers
 * either inflate through one of the two factory methods or pass an existing tree to bind, which
 * resolves every child by ID before constructing the object. Any absent view aborts binding with a
 * NullPointerException that names it, so a returned binding is always complete.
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

public final class AlternateProductsFullScreenViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root rather than by findViewById, so it is the same object getRoot
   * returns.
   */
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

  private AlternateProductsFullScreenViewHolderBinding(@NonNull LinearLayout rootView,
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
  public static AlternateProductsFullScreenViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in XML are dropped, since the inflater has
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateProductsFullScreenViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alternate_products_full_screen_view_holder, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it directly
      // in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateProductsFullScreenViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw below with id still set to the missing view.
    missingId: {
      LinearLayout followLayout = (LinearLayout) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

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

      // Reached only after all six lookups succeed; the second cast of rootView yields the same
      // object stored as followLayout.
      return new AlternateProductsFullScreenViewHolderBinding((LinearLayout) rootView, followLayout,
          mainLayout, recyclerView, sectionLayout, sectionShowAllButton, tvPeople, tvPeopleSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is raised rather than null returned, so callers never receive a partially bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
