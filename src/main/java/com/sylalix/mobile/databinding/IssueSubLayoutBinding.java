/*
 * Binds the issue_sub_layout layout, whose LinearLayout root also serves as the issueCard
 * reference and holds one required text view, issueText. inflate builds the layout and passes its
 * root to bind. bind either returns an instance with both references set or throws a
 * NullPointerException that names the missing id.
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

public final class IssueSubLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout issueCard;

  @NonNull
  public final CustomFontTextView issueText;

  private IssueSubLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout issueCard,
      @NonNull CustomFontTextView issueText) {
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
  public static IssueSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The inflater gets attachToRoot false, so the
    // root is added only once, by the addView below.
    View root = inflater.inflate(R.layout.issue_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueSubLayoutBinding bind(@NonNull View rootView) {
    // issueCard needs no lookup because it is the root itself, so it and getRoot return the same
    // object. If the root is not a LinearLayout, this cast throws ClassCastException before any
    // child lookup.
    LinearLayout issueCard = (LinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.issueText;
      CustomFontTextView issueText = (CustomFontTextView) rootView.findViewById(id);
      if (issueText == null) {
        break missingId;
      }

      return new IssueSubLayoutBinding((LinearLayout) rootView, issueCard, issueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
