/*
 * Holds the two views of one blood group filter item, a LinearLayout root and its
 * CustomFontTextView. inflate passes the new root to bind, which looks up only the text by id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CommunityBloodGroupFilterItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout issueCard;

  @NonNull
  public final CustomFontTextView issueText;

  private CommunityBloodGroupFilterItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout issueCard, @NonNull CustomFontTextView issueText) {
    this.rootView = rootView;
    this.issueCard = issueCard;
    this.issueText = issueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBloodGroupFilterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityBloodGroupFilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root itself; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.community_blood_group_filter_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityBloodGroupFilterItemsBinding bind(@NonNull View rootView) {
    // The root view itself is the issue card.
    LinearLayout issueCard = (LinearLayout) rootView;

    // Only issueText needs a lookup, so it is the only id that can reach the error below.
    int id;
    missingId: {
      id = R.id.issueText;
      CustomFontTextView issueText = rootView.findViewById(id);
      if (issueText == null) {
        break missingId;
      }

      // issueCard and the root are the same object, passed twice.
      return new CommunityBloodGroupFilterItemsBinding((LinearLayout) rootView, issueCard, issueText);
    }
    // A root that is not a LinearLayout has already thrown ClassCastException before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
