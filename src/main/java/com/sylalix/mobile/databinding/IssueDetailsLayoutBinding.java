/*
 * Binds the issue details layout: a RelativeLayout root holding a category text, an inner
 * RelativeLayout, a location icon and a LinearLayout, plus the location text. The inflate
 * overloads hand the new root to bind. bind looks up the five children by id in a fixed order and
 * returns a binding only when every one is present. Any absent child stops the lookups and raises
 * a NullPointerException naming that id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class IssueDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EnglishFontTextView categoryDept;

  @NonNull
  public final RelativeLayout issueDetails;

  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final LinearLayout locLayout;

  @NonNull
  public final EnglishFontTextView textLocation;

  private IssueDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EnglishFontTextView categoryDept, @NonNull RelativeLayout issueDetails,
      @NonNull ImageView locIcon, @NonNull LinearLayout locLayout,
      @NonNull EnglishFontTextView textLocation) {
    this.rootView = rootView;
    this.categoryDept = categoryDept;
    this.issueDetails = issueDetails;
    this.locIcon = locIcon;
    this.locLayout = locLayout;
    this.textLocation = textLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens in the addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.issue_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order category_dept, issue_details, loc_icon, loc_layout, text_location.
    // If both loc_icon and text_location are missing, the message names loc_icon because that
    // check breaks first.
    missingId: {
      id = R.id.category_dept;
      EnglishFontTextView categoryDept = rootView.findViewById(id);
      if (categoryDept == null) {
        break missingId;
      }

      id = R.id.issue_details;
      // issue_details is found by id like the other children rather than taken from the root, so
      // this view must carry that id in the layout.
      RelativeLayout issueDetails = rootView.findViewById(id);
      if (issueDetails == null) {
        break missingId;
      }

      id = R.id.loc_icon;
      ImageView locIcon = rootView.findViewById(id);
      if (locIcon == null) {
        break missingId;
      }

      id = R.id.loc_layout;
      LinearLayout locLayout = rootView.findViewById(id);
      if (locLayout == null) {
        break missingId;
      }

      id = R.id.text_location;
      EnglishFontTextView textLocation = rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new IssueDetailsLayoutBinding((RelativeLayout) rootView, categoryDept, issueDetails,
          locIcon, locLayout, textLocation);
    }
    // Reached only when a lookup broke out, so id holds the missing view's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
