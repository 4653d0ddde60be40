/*
 * Holds typed references to the views of the recommended blood group card so callers avoid
 * repeated id lookups. Both inflate overloads build the card layout and pass its root to bind.
 * bind looks up ten child views in a fixed order, throws on the first one that is absent, and
 * otherwise wraps them with the root in one instance. Callers then reach the top-level CardView
 * through getRoot and the children through public final fields that the private constructor sets
 * once.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CommunitygroupRecommendedBloodGroupCardBinding implements ViewBinding {
  /**
   * The same object as the view handed to bind, kept with its CardView type so getRoot can return
   * it without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton addMore;

  @NonNull
  public final CustomFontTextView donorTitle;

  @NonNull
  public final LinearLayout linearBloodCard;

  @NonNull
  public final CustomFontTextView noBtn;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativeBloodText;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageButton viewDetailes;

  @NonNull
  public final CustomFontTextView yesBtn;

  /**
   * Private, so instances only come from bind, after each reference has been checked as non-null.
   */
  private CommunitygroupRecommendedBloodGroupCardBinding(@NonNull CardView rootView,
      @NonNull ImageButton addMore, @NonNull CustomFontTextView donorTitle,
      @NonNull LinearLayout linearBloodCard, @NonNull CustomFontTextView noBtn,
      @NonNull RelativeLayout relative, @NonNull RelativeLayout relativeBloodText,
      @NonNull CustomFontTextView subTitle, @NonNull CustomFontTextView title,
      @NonNull ImageButton viewDetailes, @NonNull CustomFontTextView yesBtn) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.donorTitle = donorTitle;
    this.linearBloodCard = linearBloodCard;
    this.noBtn = noBtn;
    this.relative = relative;
    this.relativeBloodText = relativeBloodText;
    this.subTitle = subTitle;
    this.title = title;
    this.viewDetailes = viewDetailes;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitygroupRecommendedBloodGroupCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are left out until the root is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitygroupRecommendedBloodGroupCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the false argument makes the inflater
    // return the card root itself rather than the parent, and attaching is done just below.
    View root = inflater.inflate(R.layout.communitygroup_recommended_blood_group_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitygroupRecommendedBloodGroupCardBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the failing
    // resource id, so the code after the block can name it; reaching the return means all ten
    // views were found.
    missingId: {
      id = R.id.add_more;
      ImageButton addMore = rootView.findViewById(id);
      if (addMore == null) {
        break missingId;
      }

      id = R.id.donor_title;
      CustomFontTextView donorTitle = rootView.findViewById(id);
      if (donorTitle == null) {
        break missingId;
      }

      id = R.id.linearBloodCard;
      LinearLayout linearBloodCard = rootView.findViewById(id);
      if (linearBloodCard == null) {
        break missingId;
      }

      id = R.id.no_btn;
      CustomFontTextView noBtn = rootView.findViewById(id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.relativeBloodText;
      RelativeLayout relativeBloodText = rootView.findViewById(id);
      if (relativeBloodText == null) {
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

      id = R.id.view_detailes;
      ImageButton viewDetailes = rootView.findViewById(id);
      if (viewDetailes == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      CustomFontTextView yesBtn = rootView.findViewById(id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a CardView; a different root type ends
      // in a ClassCastException here instead of the missing-view error.
      return new CommunitygroupRecommendedBloodGroupCardBinding((CardView) rootView, addMore,
          donorTitle, linearBloodCard, noBtn, relative, relativeBloodText, subTitle, title,
          viewDetailes, yesBtn);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    // If both no_btn and title were absent, only no_btn is reported, because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
