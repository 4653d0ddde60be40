/*
 * Gives a fragment typed access to the contest tab layout, so its views are reached through fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves every child ID once, stops at the first one that is absent, and passes the found
 * views to the private constructor. getRoot then returns the top NestedScrollView for the caller
 * to display.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentTabContestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linearDataLl;

  @NonNull
  public final LinearLayout linearLayoutViewAddLl;

  @NonNull
  public final NestedScrollView scrollojt;

  @NonNull
  public final CustomFontTextView textNodataLl;

  @NonNull
  public final TextView titleContestLl;

  private FragmentTabContestBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linearDataLl, @NonNull LinearLayout linearLayoutViewAddLl,
      @NonNull NestedScrollView scrollojt, @NonNull CustomFontTextView textNodataLl,
      @NonNull TextView titleContestLl) {
    this.rootView = rootView;
    this.linearDataLl = linearDataLl;
    this.linearLayoutViewAddLl = linearLayoutViewAddLl;
    this.scrollojt = scrollojt;
    this.textNodataLl = textNodataLl;
    this.titleContestLl = titleContestLl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabContestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately below.
    // Passing true for attachToParent therefore needs a non-null parent, or addView cannot run.
    View root = inflater.inflate(R.layout.fragment_tab_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabContestBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the first absent view, checked in field order.
    missingId: {
      id = R.id.linear_data_ll;
      LinearLayout linearDataLl = rootView.findViewById(id);
      if (linearDataLl == null) {
        break missingId;
      }

      id = R.id.linear_layout_view_add_ll;
      LinearLayout linearLayoutViewAddLl = rootView.findViewById(id);
      if (linearLayoutViewAddLl == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException, and the two
      // lookups after it never run.
      NestedScrollView scrollojt = (NestedScrollView) rootView;

      id = R.id.text_nodata_ll;
      CustomFontTextView textNodataLl = rootView.findViewById(id);
      if (textNodataLl == null) {
        break missingId;
      }

      id = R.id.title_contest_ll;
      TextView titleContestLl = rootView.findViewById(id);
      if (titleContestLl == null) {
        break missingId;
      }

      return new FragmentTabContestBinding((NestedScrollView) rootView, linearDataLl,
          linearLayoutViewAddLl, scrollojt, textNodataLl, titleContestLl);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
