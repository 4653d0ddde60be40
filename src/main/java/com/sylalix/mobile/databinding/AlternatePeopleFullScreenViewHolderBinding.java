/*
 * Binds the alternate_people_full_screen_view_holder layout, whose root must be a LinearLayout, to
 * typed fields. inflate builds the tree and passes its root to bind; bind can also be called on an
 * existing root. bind looks up each required child by id and throws, naming the first missing id,
 * instead of returning a binding with null fields. followLayout is the root itself, so it and
 * getRoot give the same view.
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

public final class AlternatePeopleFullScreenViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns it from the root by cast, with no id lookup.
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

  private AlternatePeopleFullScreenViewHolderBinding(@NonNull LinearLayout rootView,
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
  public static AlternatePeopleFullScreenViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not applied until the
    // view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternatePeopleFullScreenViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params and never attaches. If attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.alternate_people_full_screen_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternatePeopleFullScreenViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // here rather than the missing-view error.
      LinearLayout followLayout = (LinearLayout) rootView;

      id = R.id.main_layout;
      // The lookups run in this order and stop at the first null, so only that one id is reported
      // and later views are not searched for.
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

      // Reached only when every lookup succeeded, which guarantees the non-null fields.
      return new AlternatePeopleFullScreenViewHolderBinding((LinearLayout) rootView, followLayout,
          mainLayout, recyclerView, sectionLayout, sectionShowAllButton, tvPeople, tvPeopleSubTitle);
    }
    // For example, if recycler_view is absent, id is R.id.recycler_view here, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
