/*
 * Binds the company list row layout to typed references for a circular image, a name, follower and
 * post counts, and a trending block. inflate creates the row and hands its RelativeLayout root to
 * bind. bind looks up nine children in a fixed order and throws on the first one that is absent. A
 * successful bind returns an object whose fields never change afterwards. Because bind accepts any
 * view that has already been built, a caller that holds a row view can bind it without inflating
 * again.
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
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class CompanyListItemBinding implements ViewBinding {
  /**
   * The row's top-level view, exposed through getRoot; it is the exact view that was passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView companyFollowers;

  @NonNull
  public final CustomFontTextView companyFollowersCount;

  @NonNull
  public final RelativeLayout companyFollowersLayout;

  @NonNull
  public final NewCircularImageView companyImageView;

  @NonNull
  public final CustomFontTextView companyName;

  @NonNull
  public final CustomFontTextView companyPostCount;

  @NonNull
  public final CustomFontTextView trendingAt;

  @NonNull
  public final RelativeLayout trendingAtLayout;

  @NonNull
  public final CustomFontTextView trendingAtRank;

  private CompanyListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView companyFollowers,
      @NonNull CustomFontTextView companyFollowersCount,
      @NonNull RelativeLayout companyFollowersLayout,
      @NonNull NewCircularImageView companyImageView, @NonNull CustomFontTextView companyName,
      @NonNull CustomFontTextView companyPostCount, @NonNull CustomFontTextView trendingAt,
      @NonNull RelativeLayout trendingAtLayout, @NonNull CustomFontTextView trendingAtRank) {
    this.rootView = rootView;
    this.companyFollowers = companyFollowers;
    this.companyFollowersCount = companyFollowersCount;
    this.companyFollowersLayout = companyFollowersLayout;
    this.companyImageView = companyImageView;
    this.companyName = companyName;
    this.companyPostCount = companyPostCount;
    this.trendingAt = trendingAt;
    this.trendingAtLayout = trendingAtLayout;
    this.trendingAtRank = trendingAtRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout parameters while the returned
    // view stays the row root, which bind needs.
    View root = inflater.inflate(R.layout.company_list_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent at this point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyListItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // The labelled block replaces nine separate throw sites: any break jumps past the return to
    // the one error path, with id set to the lookup that failed.
    missingId: {
      id = R.id.company_followers;
      CustomFontTextView companyFollowers = rootView.findViewById(id);
      if (companyFollowers == null) {
        break missingId;
      }

      id = R.id.company_followers_count;
      CustomFontTextView companyFollowersCount = rootView.findViewById(id);
      if (companyFollowersCount == null) {
        break missingId;
      }

      id = R.id.company_followers_layout;
      RelativeLayout companyFollowersLayout = rootView.findViewById(id);
      if (companyFollowersLayout == null) {
        break missingId;
      }

      id = R.id.company_image_view;
      // The declared type drives the cast inside findViewById, so a view with this id but another
      // class throws a ClassCastException rather than the missing-view exception.
      NewCircularImageView companyImageView = rootView.findViewById(id);
      if (companyImageView == null) {
        break missingId;
      }

      id = R.id.company_name;
      CustomFontTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_post_count;
      CustomFontTextView companyPostCount = rootView.findViewById(id);
      if (companyPostCount == null) {
        break missingId;
      }

      id = R.id.trending_at;
      CustomFontTextView trendingAt = rootView.findViewById(id);
      if (trendingAt == null) {
        break missingId;
      }

      id = R.id.trending_at_layout;
      RelativeLayout trendingAtLayout = rootView.findViewById(id);
      if (trendingAtLayout == null) {
        break missingId;
      }

      id = R.id.trending_at_rank;
      CustomFontTextView trendingAtRank = rootView.findViewById(id);
      if (trendingAtRank == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CompanyListItemBinding((RelativeLayout) rootView, companyFollowers,
          companyFollowersCount, companyFollowersLayout, companyImageView, companyName,
          companyPostCount, trendingAt, trendingAtLayout, trendingAtRank);
    }
    // Converts the numeric id into its resource name so the message reads, for example, as the
    // trending_at_rank entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
