/*
 * Gives typed access to the views of the interleave_people_carousel_item_full_screen layout. It
 * binds the same five children as InterleavePeopleCarouseItemLayoutBinding plus a second subtitle
 * text view, people_sub_text_loc. The inflate overloads build the layout and hand its root to
 * bind. bind checks the six IDs in order and returns an instance only when all exist, otherwise
 * throwing a NullPointerException naming the first one missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class InterleavePeopleCarouselItemFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final NewCircularImageView peopleImageView;

  @NonNull
  public final CustomFontTextView peopleName;

  @NonNull
  public final CustomFontTextView peopleSubText;

  /**
   * Required like every other field, so a layout without people_sub_text_loc cannot be bound at
   * all.
   */
  @NonNull
  public final CustomFontTextView peopleSubTextLoc;

  @NonNull
  public final ImageView peopleVerifiedImageView;

  private InterleavePeopleCarouselItemFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull Button followBtn, @NonNull NewCircularImageView peopleImageView,
      @NonNull CustomFontTextView peopleName, @NonNull CustomFontTextView peopleSubText,
      @NonNull CustomFontTextView peopleSubTextLoc,
      @NonNull ImageView peopleVerifiedImageView) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.peopleImageView = peopleImageView;
    this.peopleName = peopleName;
    this.peopleSubText = peopleSubText;
    this.peopleSubTextLoc = peopleSubTextLoc;
    this.peopleVerifiedImageView = peopleVerifiedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterleavePeopleCarouselItemFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterleavePeopleCarouselItemFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done separately below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.interleave_people_carousel_item_full_screen, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterleavePeopleCarouselItemFullScreenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is reassigned before every lookup, so a break always leaves it holding the ID that
    // failed.
    missingId: {
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.people_image_view;
      NewCircularImageView peopleImageView = rootView.findViewById(id);
      if (peopleImageView == null) {
        break missingId;
      }

      id = R.id.people_name;
      CustomFontTextView peopleName = rootView.findViewById(id);
      if (peopleName == null) {
        break missingId;
      }

      id = R.id.people_sub_text;
      CustomFontTextView peopleSubText = rootView.findViewById(id);
      if (peopleSubText == null) {
        break missingId;
      }

      // Checked between people_sub_text and people_verified_image_view; if both are absent, only
      // this one is reported.
      id = R.id.people_sub_text_loc;
      CustomFontTextView peopleSubTextLoc = rootView.findViewById(id);
      if (peopleSubTextLoc == null) {
        break missingId;
      }

      id = R.id.people_verified_image_view;
      ImageView peopleVerifiedImageView = rootView.findViewById(id);
      if (peopleVerifiedImageView == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a wrong root type shows up as ClassCastException
      // only when every child was found.
      return new InterleavePeopleCarouselItemFullScreenBinding((LinearLayout) rootView, followBtn,
          peopleImageView, peopleName, peopleSubText, peopleSubTextLoc, peopleVerifiedImageView);
    }
    // Converts the failing ID to its resource name, for example one ending in id/follow_btn when
    // the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
