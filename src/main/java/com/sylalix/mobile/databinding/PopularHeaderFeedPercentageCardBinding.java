/*
 * Wraps the popular_header_feed_percentage_card layout and holds typed references to its
 * RelativeLayout root and three child views. Callers either inflate the layout through one of the
 * inflate overloads or pass an already-inflated view to bind. Both paths end in bind, which looks
 * up each required ID once and builds the instance through the private constructor, so every field
 * of a returned binding is non-null. A missing ID fails the whole bind with a NullPointerException
 * instead of producing a partial binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PopularHeaderFeedPercentageCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardSinglePoll;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final CustomFontTextView title;

  private PopularHeaderFeedPercentageCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardSinglePoll, @NonNull LinearLayout progressLayout,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.cardSinglePoll = cardSinglePoll;
    this.progressLayout = progressLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularHeaderFeedPercentageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes from the XML are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularHeaderFeedPercentageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand below, so the parent only supplies layout
    // params here. If attachToParent is true, parent must not be null, because parent.addView
    // would then throw.
    View root = inflater.inflate(R.layout.popular_header_feed_percentage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularHeaderFeedPercentageCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in lookup order. For example, if card_single_poll is present but
    // progress_layout is absent, the message names progress_layout.
    missingId: {
      id = R.id.card_single_poll;
      RelativeLayout cardSinglePoll = rootView.findViewById(id);
      if (cardSinglePoll == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout. It runs only
      // after all three lookups have succeeded.
      return new PopularHeaderFeedPercentageCardBinding((RelativeLayout) rootView, cardSinglePoll,
          progressLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
