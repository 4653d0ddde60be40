/*
 * Holds typed references to the views of the company page layout, so callers reach each widget
 * through a field instead of looking it up by id. A caller gets an instance from inflate, which
 * builds the layout and then hands it to bind, or calls bind directly on a view tree that already
 * exists. bind looks up every required view under the given root. The private constructor only
 * stores what bind found, so each public field is set once and never reassigned. The root view
 * doubles as the constrainLayout field, and getRoot returns that same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Only bind can build an instance, because the constructor is private. Every field is final and
 * marked NonNull because bind returns an instance only after each lookup has succeeded.
 */
public final class ActivityBaseCompanyPageBinding implements ViewBinding {
  /**
   * The top of the inflated tree, and the same object as constrainLayout, so a change made through
   * either reference is seen through both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final TextView companyAboutText;

  @NonNull
  public final ImageView companyCoverImage;

  @NonNull
  public final Button companyFollowBtn;

  @NonNull
  public final CustomFontTextView companyFollowers;

  @NonNull
  public final LinearLayout companyFollowersLayout;

  @NonNull
  public final NewCircularImageView companyImageView;

  @NonNull
  public final CustomFontTextView companyName;

  @NonNull
  public final CustomFontTextView companyPosts;

  @NonNull
  public final LinearLayout companyPostsLayout;

  @NonNull
  public final Button companySupportBtn;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always equals rootView and
   * never refers to a nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final CustomFontTextView contactUsText;

  @NonNull
  public final CoordinatorLayout coordinateLayout;

  @NonNull
  public final FrameLayout coverImageLayout;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final CustomFontTextView generatedText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageButton icMoreOptions;

  @NonNull
  public final ProgressBar metaDataFetchProgressBar;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final FrameLayout supportParentAct;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView systemGeneratedText;

  @NonNull
  public final RelativeLayout systemGeneratedTextLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView trendingAt;

  @NonNull
  public final RelativeLayout trendingAtLayout;

  @NonNull
  public final CustomFontTextView trendingAtRank;

  /**
   * Stores its arguments and checks nothing itself. It relies on bind to reject any missing view
   * first, which is what keeps the NonNull contract on the fields true.
   */
  private ActivityBaseCompanyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageButton backButton, @NonNull RelativeLayout banner,
      @NonNull LinearLayout buttonsLayout, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull TextView companyAboutText, @NonNull ImageView companyCoverImage,
      @NonNull Button companyFollowBtn, @NonNull CustomFontTextView companyFollowers,
      @NonNull LinearLayout companyFollowersLayout, @NonNull NewCircularImageView companyImageView,
      @NonNull CustomFontTextView companyName, @NonNull CustomFontTextView companyPosts,
      @NonNull LinearLayout companyPostsLayout, @NonNull Button companySupportBtn,
      @NonNull ConstraintLayout constrainLayout, @NonNull CustomFontTextView contactUsText,
      @NonNull CoordinatorLayout coordinateLayout, @NonNull FrameLayout coverImageLayout,
      @NonNull RelativeLayout detailsLayout, @NonNull CustomFontTextView generatedText,
      @NonNull RelativeLayout headerLayout, @NonNull ImageButton icMoreOptions,
      @NonNull ProgressBar metaDataFetchProgressBar, @NonNull CustomFontTextView profileName,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageButton share,
      @NonNull FrameLayout supportParentAct, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomFontTextView systemGeneratedText,
      @NonNull RelativeLayout systemGeneratedTextLayout, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView trendingAt, @NonNull RelativeLayout trendingAtLayout,
      @NonNull CustomFontTextView trendingAtRank) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.banner = banner;
    this.buttonsLayout = buttonsLayout;
    this.collapseToolbar = collapseToolbar;
    this.companyAboutText = companyAboutText;
    this.companyCoverImage = companyCoverImage;
    this.companyFollowBtn = companyFollowBtn;
    this.companyFollowers = companyFollowers;
    this.companyFollowersLayout = companyFollowersLayout;
    this.companyImageView = companyImageView;
    this.companyName = companyName;
    this.companyPosts = companyPosts;
    this.companyPostsLayout = companyPostsLayout;
    this.companySupportBtn = companySupportBtn;
    this.constrainLayout = constrainLayout;
    this.contactUsText = contactUsText;
    this.coordinateLayout = coordinateLayout;
    this.coverImageLayout = coverImageLayout;
    this.detailsLayout = detailsLayout;
    this.generatedText = generatedText;
    this.headerLayout = headerLayout;
    this.icMoreOptions = icMoreOptions;
    this.metaDataFetchProgressBar = metaDataFetchProgressBar;
    this.profileName = profileName;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.share = share;
    this.supportParentAct = supportParentAct;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.systemGeneratedText = systemGeneratedText;
    this.systemGeneratedTextLayout = systemGeneratedTextLayout;
    this.toolbar = toolbar;
    this.trendingAt = trendingAt;
    this.trendingAtLayout = trendingAtLayout;
    this.trendingAtRank = trendingAtRank;
  }

  /**
   * Returns the tree root captured in bind, which is the view a caller places on screen or
   * attaches to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without parent layout parameters and
   * attached nowhere, so the caller must place the root itself.
   */
  @NonNull
  public static ActivityBaseCompanyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates first and binds second, so a missing view fails inside bind after inflation has
   * already happened.
   */
  @NonNull
  public static ActivityBaseCompanyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. LayoutInflater
    // still uses a non-null parent to build the root's layout parameters, and attaching is left to
    // the next step. As a result the returned root is always the inflated view itself, never the
    // parent that inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_base_company_page, parent, false);
    // Attaching happens only on request, and with attachToParent true the parent has to be
    // non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order, keeping the current id in a
   * shared variable so that a failed lookup can be reported by name after the labelled block ends.
   * findViewById searches rootView and its descendants, so the views may sit at any depth. Nothing
   * is cached: each call repeats the full series of lookups and returns a new binding.
   */
  @NonNull
  public static ActivityBaseCompanyPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // A labelled block rather than a loop: every break jumps to the code after the closing brace
    // and skips the return, while the success path leaves only through the return at the end of
    // the block.
    missingId: {
      // Each step sets id before its lookup, so when a break is taken id still names the view that
      // failed. If several views are missing, only the first in this order is reported; for
      // example, with both toolbar and share absent, share is checked earlier and is the one
      // named.
      id = R.id.actions_layout;
      LinearLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.banner;
      RelativeLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.company_about_text;
      TextView companyAboutText = rootView.findViewById(id);
      if (companyAboutText == null) {
        break missingId;
      }

      // R field names mirror the layout's ids exactly as written, mixed case included, so renaming
      // an id in the layout requires the same change here.
      id = R.id.company_cover_Image;
      ImageView companyCoverImage = rootView.findViewById(id);
      if (companyCoverImage == null) {
        break missingId;
      }

      id = R.id.company_follow_btn;
      Button companyFollowBtn = rootView.findViewById(id);
      if (companyFollowBtn == null) {
        break missingId;
      }

      id = R.id.company_followers;
      CustomFontTextView companyFollowers = rootView.findViewById(id);
      if (companyFollowers == null) {
        break missingId;
      }

      id = R.id.company_followers_layout;
      LinearLayout companyFollowersLayout = rootView.findViewById(id);
      if (companyFollowersLayout == null) {
        break missingId;
      }

      id = R.id.company_imageView;
      NewCircularImageView companyImageView = rootView.findViewById(id);
      if (companyImageView == null) {
        break missingId;
      }

      id = R.id.company_name;
      CustomFontTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_posts;
      CustomFontTextView companyPosts = rootView.findViewById(id);
      if (companyPosts == null) {
        break missingId;
      }

      id = R.id.company_posts_layout;
      LinearLayout companyPostsLayout = rootView.findViewById(id);
      if (companyPostsLayout == null) {
        break missingId;
      }

      id = R.id.company_support_btn;
      Button companySupportBtn = rootView.findViewById(id);
      if (companySupportBtn == null) {
        break missingId;
      }

      // The root itself becomes constrainLayout without an id lookup. The cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout, and that failure
      // is not turned into the missing-view message below.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      id = R.id.contact_us_text;
      CustomFontTextView contactUsText = rootView.findViewById(id);
      if (contactUsText == null) {
        break missingId;
      }

      id = R.id.coordinateLayout;
      CoordinatorLayout coordinateLayout = rootView.findViewById(id);
      if (coordinateLayout == null) {
        break missingId;
      }

      id = R.id.cover_image_layout;
      FrameLayout coverImageLayout = rootView.findViewById(id);
      if (coverImageLayout == null) {
        break missingId;
      }

      id = R.id.details_layout;
      RelativeLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.generated_text;
      CustomFontTextView generatedText = rootView.findViewById(id);
      if (generatedText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ic_more_options;
      ImageButton icMoreOptions = rootView.findViewById(id);
      if (icMoreOptions == null) {
        break missingId;
      }

      id = R.id.meta_data_fetch_progress_bar;
      ProgressBar metaDataFetchProgressBar = rootView.findViewById(id);
      if (metaDataFetchProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById is generic and casts the found view to the declared local type. An id
      // attached to a different widget class therefore fails with ClassCastException at this
      // assignment instead of reaching the null check.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.support_parent_act;
      FrameLayout supportParentAct = rootView.findViewById(id);
      if (supportParentAct == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.system_generated_text;
      CustomFontTextView systemGeneratedText = rootView.findViewById(id);
      if (systemGeneratedText == null) {
        break missingId;
      }

      id = R.id.system_generated_text_layout;
      RelativeLayout systemGeneratedTextLayout = rootView.findViewById(id);
      if (systemGeneratedTextLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the AndroidX AppCompat class, so the layout element must be that class or
      // a subclass for the cast at this assignment to pass.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      // Reached only after every lookup returned non-null. rootView is passed twice, once as the
      // private root and once for constrainLayout, which is why getRoot and constrainLayout return
      // one object.
      return new ActivityBaseCompanyPageBinding((ConstraintLayout) rootView, actionsLayout,
          appBarLayout, backButton, banner, buttonsLayout, collapseToolbar, companyAboutText,
          companyCoverImage, companyFollowBtn, companyFollowers, companyFollowersLayout,
          companyImageView, companyName, companyPosts, companyPostsLayout, companySupportBtn,
          constrainLayout, contactUsText, coordinateLayout, coverImageLayout, detailsLayout,
          generatedText, headerLayout, icMoreOptions, metaDataFetchProgressBar, profileName,
          progressBarBottom, recyclerView, relativeLayout, share, supportParentAct,
          swipeRefreshLayout, systemGeneratedText, systemGeneratedTextLayout, toolbar, trendingAt,
          trendingAtLayout, trendingAtRank);
    }
    // Only reached through a break, so the id holds a real layout id that was not found. The name
    // has the form package:type/entry, for example com.sylalix.mobile:id/share, which points
    // straight to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException carrying the resource name, so the failure points at the
    // layout id rather than at a later null dereference in calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
