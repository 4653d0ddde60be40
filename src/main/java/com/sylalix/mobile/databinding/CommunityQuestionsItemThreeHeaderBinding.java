/*
 * Binds the community_questions_item_three_header layout, a variant of the question header that
 * has an author container and a Button for following. Unlike the other question header, it has no
 * plain header text, post status, publish time or retry text. Both inflate overloads delegate to
 * bind, which checks each required child in declaration order and throws on the first one absent.
 * The RelativeLayout root doubles as communityQuestionHeader, so callers can reach it through that
 * field or through getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class CommunityQuestionsItemThreeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView authorDesignation;

  @NonNull
  public final NewCircularImageView authorImageview;

  /**
   * Found by id inside the root, unlike communityQuestionHeader, so its absence from the layout
   * makes bind throw.
   */
  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final CustomFontTextView authorName;

  @NonNull
  public final CustomFontTextView categoryName;

  /**
   * Assigned from the root itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout communityQuestionHeader;

  @NonNull
  public final CustomFontTextView distanceTextView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final Button followTextview;

  @NonNull
  public final CustomFontTextView important;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageView ruppeImageView;

  @NonNull
  public final ImageView verifiedImage;

  private CommunityQuestionsItemThreeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView authorDesignation,
      @NonNull NewCircularImageView authorImageview, @NonNull RelativeLayout authorLayout,
      @NonNull CustomFontTextView authorName, @NonNull CustomFontTextView categoryName,
      @NonNull RelativeLayout communityQuestionHeader, @NonNull CustomFontTextView distanceTextView,
      @NonNull View dummyView, @NonNull Button followTextview, @NonNull CustomFontTextView important,
      @NonNull NewCircularImageView roleImage, @NonNull ImageView ruppeImageView,
      @NonNull ImageView verifiedImage) {
    this.rootView = rootView;
    this.authorDesignation = authorDesignation;
    this.authorImageview = authorImageview;
    this.authorLayout = authorLayout;
    this.authorName = authorName;
    this.categoryName = categoryName;
    this.communityQuestionHeader = communityQuestionHeader;
    this.distanceTextView = distanceTextView;
    this.dummyView = dummyView;
    this.followTextview = followTextview;
    this.important = important;
    this.roleImage = roleImage;
    this.ruppeImageView = ruppeImageView;
    this.verifiedImage = verifiedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityQuestionsItemThreeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityQuestionsItemThreeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView afterwards requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.community_questions_item_three_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityQuestionsItemThreeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A successful pass returns from inside the block; any null lookup breaks out with id still
    // holding that child's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.author_designation;
      CustomFontTextView authorDesignation = rootView.findViewById(id);
      if (authorDesignation == null) {
        break missingId;
      }

      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_layout;
      RelativeLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.category_name;
      CustomFontTextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // Taken from the root without any lookup, so this step never breaks out of the block; a root
      // of another type fails here with ClassCastException instead.
      RelativeLayout communityQuestionHeader = (RelativeLayout) rootView;

      id = R.id.distance_text_view;
      CustomFontTextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.follow_textview;
      Button followTextview = rootView.findViewById(id);
      if (followTextview == null) {
        break missingId;
      }

      id = R.id.important;
      CustomFontTextView important = rootView.findViewById(id);
      if (important == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.ruppe_image_view;
      ImageView ruppeImageView = rootView.findViewById(id);
      if (ruppeImageView == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      // All thirteen child references are non-null at this point because every null check above
      // would have broken out first.
      return new CommunityQuestionsItemThreeHeaderBinding((RelativeLayout) rootView,
          authorDesignation, authorImageview, authorLayout, authorName, categoryName,
          communityQuestionHeader, distanceTextView, dummyView, followTextview, important,
          roleImage, ruppeImageView, verifiedImage);
    }
    // Resolves the failed id to a name such as package:id/follow_textview before throwing, so the
    // failure names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
