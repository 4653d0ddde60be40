/*
 * Binds the issues_article_fragment_screenshot_view layout, a LinearLayout root that holds frame,
 * relative and linear layouts, custom-font text views and image views, to seventeen public fields.
 * inflate builds the layout and passes its root to bind. bind finds sixteen children by id in
 * field order and reuses the root itself as issuesArticleScreenshotLayoutFrag. Each lookup is
 * null-checked before the next, so the first absent id ends bind with a NullPointerException that
 * names it, and no partly filled binding is returned. Every field is final and set once by the
 * private constructor, so the references stay tied to the one inflated tree.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class IssuesArticleFragmentScreenshotViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public issuesArticleScreenshotLayoutFrag field holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final TopAlignedImageView issueArticleImage;

  @NonNull
  public final RelativeLayout issueArticleImageLayout;

  @NonNull
  public final EnglishFontTextView issueCategory;

  @NonNull
  public final EnglishFontTextView issueLocation;

  @NonNull
  public final CustomFontTextView issueTitle;

  @NonNull
  public final LinearLayout issueTitleLayout;

  /**
   * Not a child: bind assigns the root view here, so any change made through this field also shows
   * through getRoot.
   */
  @NonNull
  public final LinearLayout issuesArticleScreenshotLayoutFrag;

  @NonNull
  public final LinearLayout issuesCategoryLayout;

  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final LinearLayout locLayout;

  @NonNull
  public final LinearLayout profileSection;

  @NonNull
  public final LinearLayout questionContainerFrag;

  @NonNull
  public final NewCircularImageView reportedAuthorImageView;

  @NonNull
  public final EnglishFontTextView reportedAuthorName;

  @NonNull
  public final EnglishFontTextView reportedBy;

  @NonNull
  public final NewCircularImageView reportedRoleImageLogo;

  /**
   * Takes the root and sixteen children in field order. It is private so that only bind, after its
   * null checks, can call it.
   */
  private IssuesArticleFragmentScreenshotViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageFrameLayout, @NonNull TopAlignedImageView issueArticleImage,
      @NonNull RelativeLayout issueArticleImageLayout, @NonNull EnglishFontTextView issueCategory,
      @NonNull EnglishFontTextView issueLocation, @NonNull CustomFontTextView issueTitle,
      @NonNull LinearLayout issueTitleLayout,
      @NonNull LinearLayout issuesArticleScreenshotLayoutFrag,
      @NonNull LinearLayout issuesCategoryLayout, @NonNull ImageView locIcon,
      @NonNull LinearLayout locLayout, @NonNull LinearLayout profileSection,
      @NonNull LinearLayout questionContainerFrag,
      @NonNull NewCircularImageView reportedAuthorImageView,
      @NonNull EnglishFontTextView reportedAuthorName, @NonNull EnglishFontTextView reportedBy,
      @NonNull NewCircularImageView reportedRoleImageLogo) {
    this.rootView = rootView;
    this.imageFrameLayout = imageFrameLayout;
    this.issueArticleImage = issueArticleImage;
    this.issueArticleImageLayout = issueArticleImageLayout;
    this.issueCategory = issueCategory;
    this.issueLocation = issueLocation;
    this.issueTitle = issueTitle;
    this.issueTitleLayout = issueTitleLayout;
    this.issuesArticleScreenshotLayoutFrag = issuesArticleScreenshotLayoutFrag;
    this.issuesCategoryLayout = issuesCategoryLayout;
    this.locIcon = locIcon;
    this.locLayout = locLayout;
    this.profileSection = profileSection;
    this.questionContainerFrag = questionContainerFrag;
    this.reportedAuthorImageView = reportedAuthorImageView;
    this.reportedAuthorName = reportedAuthorName;
    this.reportedBy = reportedBy;
    this.reportedRoleImageLogo = reportedRoleImageLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The form without a parent: the returned root is detached, and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static IssuesArticleFragmentScreenshotViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssuesArticleFragmentScreenshotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is attached at most once, by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.issues_article_fragment_screenshot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuesArticleFragmentScreenshotViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every step writes id before it searches. A break therefore leaves id on the lookup that
    // returned null, and the code after the block can report it.
    missingId: {
      id = R.id.image_frame_layout;
      // image_frame_layout is looked up first, so it is the id reported whenever it is absent,
      // whatever else is missing.
      FrameLayout imageFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      id = R.id.issue_article_image;
      // Each found view is cast straight to its field type. An id that resolves to a different
      // view class raises ClassCastException, not the missing-view error.
      TopAlignedImageView issueArticleImage = (TopAlignedImageView) rootView.findViewById(id);
      if (issueArticleImage == null) {
        break missingId;
      }

      id = R.id.issue_article_image_layout;
      RelativeLayout issueArticleImageLayout = (RelativeLayout) rootView.findViewById(id);
      if (issueArticleImageLayout == null) {
        break missingId;
      }

      id = R.id.issue_category;
      EnglishFontTextView issueCategory = (EnglishFontTextView) rootView.findViewById(id);
      if (issueCategory == null) {
        break missingId;
      }

      id = R.id.issue_location;
      EnglishFontTextView issueLocation = (EnglishFontTextView) rootView.findViewById(id);
      if (issueLocation == null) {
        break missingId;
      }

      id = R.id.issue_title;
      CustomFontTextView issueTitle = (CustomFontTextView) rootView.findViewById(id);
      if (issueTitle == null) {
        break missingId;
      }

      id = R.id.issue_title_layout;
      LinearLayout issueTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (issueTitleLayout == null) {
        break missingId;
      }

      // The root is reused without a lookup. Because this step sits in field order, a root that is
      // not a LinearLayout throws ClassCastException only after the first seven children have been
      // found.
      LinearLayout issuesArticleScreenshotLayoutFrag = (LinearLayout) rootView;

      id = R.id.issues_category_layout;
      LinearLayout issuesCategoryLayout = (LinearLayout) rootView.findViewById(id);
      if (issuesCategoryLayout == null) {
        break missingId;
      }

      id = R.id.loc_icon;
      ImageView locIcon = (ImageView) rootView.findViewById(id);
      if (locIcon == null) {
        break missingId;
      }

      id = R.id.loc_layout;
      LinearLayout locLayout = (LinearLayout) rootView.findViewById(id);
      if (locLayout == null) {
        break missingId;
      }

      id = R.id.profile_section;
      LinearLayout profileSection = (LinearLayout) rootView.findViewById(id);
      if (profileSection == null) {
        break missingId;
      }

      id = R.id.questionContainer_frag;
      LinearLayout questionContainerFrag = (LinearLayout) rootView.findViewById(id);
      if (questionContainerFrag == null) {
        break missingId;
      }

      id = R.id.reported_author_imageView;
      NewCircularImageView reportedAuthorImageView = (NewCircularImageView) rootView.findViewById(id);
      if (reportedAuthorImageView == null) {
        break missingId;
      }

      id = R.id.reported_author_name;
      EnglishFontTextView reportedAuthorName = (EnglishFontTextView) rootView.findViewById(id);
      if (reportedAuthorName == null) {
        break missingId;
      }

      id = R.id.reported_by;
      EnglishFontTextView reportedBy = (EnglishFontTextView) rootView.findViewById(id);
      if (reportedBy == null) {
        break missingId;
      }

      id = R.id.reported_role_image_logo;
      NewCircularImageView reportedRoleImageLogo = (NewCircularImageView) rootView.findViewById(id);
      if (reportedRoleImageLogo == null) {
        break missingId;
      }

      // The constructor receives the root twice, cast here as rootView and earlier as
      // issuesArticleScreenshotLayoutFrag.
      return new IssuesArticleFragmentScreenshotViewBinding((LinearLayout) rootView, imageFrameLayout,
          issueArticleImage, issueArticleImageLayout, issueCategory, issueLocation, issueTitle,
          issueTitleLayout, issuesArticleScreenshotLayoutFrag, issuesCategoryLayout, locIcon,
          locLayout, profileSection, questionContainerFrag, reportedAuthorImageView,
          reportedAuthorName, reportedBy, reportedRoleImageLogo);
    }
    // Reached only by a break, with id left on the failing lookup. getResourceName resolves it
    // through the root's Resources, which throws Resources.NotFoundException if they do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
