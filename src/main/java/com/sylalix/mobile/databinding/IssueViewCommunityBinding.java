/*
 * Binds the issue_view_community layout, a RelativeLayout root with an image view and two text
 * views, to final fields so callers can fill them without searching the tree. inflate produces the
 * root and hands it to bind. bind finds the three children in the order image, tv_issue_detail,
 * txtTime and throws on the first one that is absent, so every field of a returned instance is
 * non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class IssueViewCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopAlignedImageView image;

  @NonNull
  public final CustomFontTextView tvIssueDetail;

  @NonNull
  public final CustomFontTextView txtTime;

  private IssueViewCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull TopAlignedImageView image, @NonNull CustomFontTextView tvIssueDetail,
      @NonNull CustomFontTextView txtTime) {
    this.rootView = rootView;
    this.image = image;
    this.tvIssueDetail = tvIssueDetail;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueViewCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueViewCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null. With false, the root stays detached
    // and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.issue_view_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueViewCommunityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only the first missing id is reported. For example, if tv_issue_detail and txtTime are both
    // absent, id is left at R.id.tv_issue_detail and the message names it.
    missingId: {
      id = R.id.image;
      // A view found under this id but of another class throws ClassCastException here instead of
      // the missing-view error.
      TopAlignedImageView image = (TopAlignedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_issue_detail;
      CustomFontTextView tvIssueDetail = (CustomFontTextView) rootView.findViewById(id);
      if (tvIssueDetail == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CustomFontTextView txtTime = (CustomFontTextView) rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after all three children are found.
      return new IssueViewCommunityBinding((RelativeLayout) rootView, image, tvIssueDetail,
          txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
