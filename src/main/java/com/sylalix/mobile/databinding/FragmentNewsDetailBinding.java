/*
 * Gives direct, typed references to every view in the news-detail layout, so callers use fields
 * instead of repeated findViewById lookups. The two inflate methods build the tree from
 * R.layout.fragment_news_detail, attach it to a parent if asked, and hand the root to bind. bind
 * resolves each required id in a fixed order and either builds the binding or throws on the first
 * id it cannot find. Every field is final and non-null once the binding exists, and getRoot
 * returns the CoordinatorLayout at the top of the tree.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; it is the same object
   * as the coordinator field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final NewCircularImageView channelImg;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Not looked up by id: bind casts the root view itself, so this always refers to the same
   * instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CustomFontTextView distanceTextView;

  @NonNull
  public final CustomFontTextView downloadButton;

  @NonNull
  public final FloatingActionButton groupFAB;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final RelativeLayout issuesScreenshotParent;

  @NonNull
  public final CustomFontTextView memberDesignation;

  @NonNull
  public final CustomFontTextView memberName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressbarWebview;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final LinearLayout rlSearchHeader;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final RelativeLayout rootlayout;

  @NonNull
  public final RelativeLayout screenshotParent;

  @NonNull
  public final FloatingActionButton share;

  /**
   * This is the AppCompat Toolbar inside the collapsing header, which differs from the identically
   * named field in other bindings where that id is bound to an AppBarLayout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvNoPostData;

  @NonNull
  public final ImageView verifiedImage;

  /**
   * The WebView for the article body; progressbarWebview is a separate ProgressBar from
   * progressBar, so the two can be shown or hidden independently.
   */
  @NonNull
  public final WebView webviewContainer;

  /**
   * Private so that bind is the only way to create an instance, which guarantees each argument has
   * already passed its null check.
   */
  private FragmentNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backBtn,
      @NonNull NewCircularImageView channelImg, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull LinearLayout contentLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull CustomFontTextView distanceTextView, @NonNull CustomFontTextView downloadButton,
      @NonNull FloatingActionButton groupFAB, @NonNull FrameLayout imageFrameLayout,
      @NonNull RelativeLayout issuesScreenshotParent,
      @NonNull CustomFontTextView memberDesignation, @NonNull CustomFontTextView memberName,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressbarWebview,
      @NonNull CustomFontTextView publishedTimeInfo, @NonNull LinearLayout rlSearchHeader,
      @NonNull NewCircularImageView roleImage, @NonNull RelativeLayout rootlayout,
      @NonNull RelativeLayout screenshotParent, @NonNull FloatingActionButton share,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvNoPostData,
      @NonNull ImageView verifiedImage, @NonNull WebView webviewContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.channelImg = channelImg;
    this.collapseToolbar = collapseToolbar;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.distanceTextView = distanceTextView;
    this.downloadButton = downloadButton;
    this.groupFAB = groupFAB;
    this.imageFrameLayout = imageFrameLayout;
    this.issuesScreenshotParent = issuesScreenshotParent;
    this.memberDesignation = memberDesignation;
    this.memberName = memberName;
    this.progressBar = progressBar;
    this.progressbarWebview = progressbarWebview;
    this.publishedTimeInfo = publishedTimeInfo;
    this.rlSearchHeader = rlSearchHeader;
    this.roleImage = roleImage;
    this.rootlayout = rootlayout;
    this.screenshotParent = screenshotParent;
    this.share = share;
    this.toolbar = toolbar;
    this.tvNoPostData = tvNoPostData;
    this.verifiedImage = verifiedImage;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for, so layout_*
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards; passing
    // parent still lets the inflater create layout params of the parent's type. If attachToParent
    // is true while parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is passed to bind whether or not it was attached, so the same lookups run in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after an early exit from the labelled block
    // it names exactly the view that was not found.
    int id;
    // A break leaves the block for the error path below; success returns from inside the block, so
    // the code after it runs only on a failed lookup.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the root and all its descendants and returns null when no view
      // carries the id, which is what each following check tests.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.channelImg;
      NewCircularImageView channelImg = rootView.findViewById(id);
      if (channelImg == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Unchecked cast of the root: if the layout's top view were not a CoordinatorLayout this
      // throws ClassCastException instead of the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.distance_text_view;
      CustomFontTextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.download_button;
      CustomFontTextView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.groupFAB;
      FloatingActionButton groupFAB = rootView.findViewById(id);
      if (groupFAB == null) {
        break missingId;
      }

      id = R.id.image_frame_layout;
      FrameLayout imageFrameLayout = rootView.findViewById(id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      id = R.id.issues_screenshot_parent;
      RelativeLayout issuesScreenshotParent = rootView.findViewById(id);
      if (issuesScreenshotParent == null) {
        break missingId;
      }

      id = R.id.member_designation;
      CustomFontTextView memberDesignation = rootView.findViewById(id);
      if (memberDesignation == null) {
        break missingId;
      }

      id = R.id.member_name;
      CustomFontTextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressbar_webview;
      ProgressBar progressbarWebview = rootView.findViewById(id);
      if (progressbarWebview == null) {
        break missingId;
      }

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = rootView.findViewById(id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      LinearLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.rootlayout;
      RelativeLayout rootlayout = rootView.findViewById(id);
      if (rootlayout == null) {
        break missingId;
      }

      id = R.id.screenshot_parent;
      RelativeLayout screenshotParent = rootView.findViewById(id);
      if (screenshotParent == null) {
        break missingId;
      }

      id = R.id.share;
      FloatingActionButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_postData;
      CustomFontTextView tvNoPostData = rootView.findViewById(id);
      if (tvNoPostData == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      id = R.id.webview_container;
      WebView webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only after all 24 id lookups succeed; the root is cast again here because it also
      // serves as the coordinator argument.
      return new FragmentNewsDetailBinding((CoordinatorLayout) rootView, appBarLayout, backBtn,
          channelImg, collapseToolbar, contentLayout, coordinator, distanceTextView, downloadButton,
          groupFAB, imageFrameLayout, issuesScreenshotParent, memberDesignation, memberName,
          progressBar, progressbarWebview, publishedTimeInfo, rlSearchHeader, roleImage,
          rootlayout, screenshotParent, share, toolbar, tvNoPostData, verifiedImage,
          webviewContainer);
    }
    // getResourceName turns the numeric id of the first failed lookup into its full resource name,
    // giving a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a required view absent from the inflated tree, for example if
    // the layout changes and drops or renames one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
