/*
 * Binds the alternate_people_view_holder layout to typed fields, with a LinearLayout as the root.
 * inflate builds the view tree and passes its root to bind, which looks up each required child by
 * id in a fixed order. On the first child not found, bind throws a NullPointerException naming
 * that id. followLayout is not a child but the root itself, the same view that getRoot returns.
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

public final class AlternatePeopleViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view: bind fills it by casting rootView, not through findViewById.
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

  private AlternatePeopleViewHolderBinding(@NonNull LinearLayout rootView,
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
  public static AlternatePeopleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are left unresolved until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternatePeopleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater build layout params; attaching is left to addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alternate_people_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternatePeopleViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast first, so a root of any other type fails with ClassCastException before any child is
      // looked up.
      LinearLayout followLayout = (LinearLayout) rootView;

      id = R.id.main_layout;
      // Any null result breaks out past the return. Later lookups are skipped, so only the first
      // missing id is reported.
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

      return new AlternatePeopleViewHolderBinding((LinearLayout) rootView, followLayout, mainLayout,
          recyclerView, sectionLayout, sectionShowAllButton, tvPeople, tvPeopleSubTitle);
    }
    // For example, if section_layout is missing, id stays R.id.section_layout and its full
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
