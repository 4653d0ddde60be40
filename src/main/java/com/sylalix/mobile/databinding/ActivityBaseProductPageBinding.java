/*
 * Binds the views of the activity_base_product_page layout to typed final fields, so callers reach
 * each widget without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required ID in a fixed order under the root. It builds the holder through
 * the private constructor only when all of them resolve, and otherwise throws, naming the first ID
 * it could not find. The root must be a ConstraintLayout; getRoot returns it, and the
 * constrainLayout field holds the same object.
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
 * Every field is final and assigned once in the constructor, so a holder never reflects views
 * added or replaced later in the hierarchy; binding again is the way to pick those up.
 */
public final class ActivityBaseProductPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as constrainLayout, since
   * bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields below are non-null once bind returns, because bind refuses to build the
   * holder while any lookup is null; callers need no null checks before using them.
   */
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

  /**
   * CustomFontTextView and NewCircularImageView fields are app classes; bind assigns the found
   * views to these types, so the layout must declare those classes or subclasses at these IDs, or
   * the assignment fails with a ClassCastException.
   */
  @NonNull
  public final CustomFontTextView constituencyName;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot return
   * the same ConstraintLayout.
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
  public final CustomFontTextView districtName;

  @NonNull
  public final CustomFontTextView generatedText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageButton icMoreOptions;

  @NonNull
  public final LinearLayout locationsLayout;

  /**
   * A ProgressBar, unlike progressBarBottom, which bind looks up as a RelativeLayout; code that
   * shows or hides one must not assume the other's type.
   */
  @NonNull
  public final ProgressBar metaDataFetchProgressBar;

  /**
   * Typed as a plain TextView, while most text fields here are CustomFontTextView; the view found
   * at this ID only has to be a TextView.
   */
  @NonNull
  public final TextView productAboutText;

  @NonNull
  public final RelativeLayout productCompanyLayout;

  @NonNull
  public final NewCircularImageView productCompanyLogo;

  @NonNull
  public final CustomFontTextView productCompanyName;

  @NonNull
  public final ImageView productCoverImage;

  @NonNull
  public final Button productFollowBtn;

  @NonNull
  public final CustomFontTextView productFollowers;

  @NonNull
  public final LinearLayout productFollowersLayout;

  @NonNull
  public final NewCircularImageView productImageView;

  @NonNull
  public final CustomFontTextView productName;

  @NonNull
  public final CustomFontTextView productPosts;

  @NonNull
  public final LinearLayout productPostsLayout;

  @NonNull
  public final Button productSupportBtn;

  @NonNull
  public final CustomFontTextView productType;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final RelativeLayout progressBarBottom;

  /**
   * Two separate lists are held: this one under R.id.properties_recyclerView and recyclerView
   * under R.id.recyclerView. They are distinct views, so an adapter or layout manager set on one
   * does not affect the other.
   */
  @NonNull
  public final RecyclerView propertiesRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final CustomFontTextView stateName;

  @NonNull
  public final FrameLayout supportParentAct;

  /**
   * Looked up like any other child; no refresh listener is registered here, so the caller must
   * attach one for a pull gesture to trigger work.
   */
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
   * Typed as CustomFontTextView, so text methods are available on it; bind casts the view found at
   * R.id.vertical_line to that type.
   */
  @NonNull
  public final CustomFontTextView verticalLine;

  /**
   * Private, so a holder can only come from bind, directly or through inflate, which has already
   * checked every argument for null. The parameter order must match the call in bind exactly. Many
   * neighbours share a type, so a swapped pair would still compile and silently wire the wrong
   * view to a field.
   */
  private ActivityBaseProductPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageButton backButton, @NonNull RelativeLayout banner,
      @NonNull LinearLayout buttonsLayout, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull CustomFontTextView constituencyName, @NonNull ConstraintLayout constrainLayout,
      @NonNull CustomFontTextView contactUsText, @NonNull CoordinatorLayout coordinateLayout,
      @NonNull FrameLayout coverImageLayout, @NonNull RelativeLayout detailsLayout,
      @NonNull CustomFontTextView districtName, @NonNull CustomFontTextView generatedText,
      @NonNull RelativeLayout headerLayout, @NonNull ImageButton icMoreOptions,
      @NonNull LinearLayout locationsLayout, @NonNull ProgressBar metaDataFetchProgressBar,
      @NonNull TextView productAboutText, @NonNull RelativeLayout productCompanyLayout,
      @NonNull NewCircularImageView productCompanyLogo,
      @NonNull CustomFontTextView productCompanyName, @NonNull ImageView productCoverImage,
      @NonNull Button productFollowBtn, @NonNull CustomFontTextView productFollowers,
      @NonNull LinearLayout productFollowersLayout, @NonNull NewCircularImageView productImageView,
      @NonNull CustomFontTextView productName, @NonNull CustomFontTextView productPosts,
      @NonNull LinearLayout productPostsLayout, @NonNull Button productSupportBtn,
      @NonNull CustomFontTextView productType, @NonNull CustomFontTextView profileName,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView propertiesRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageButton share,
      @NonNull CustomFontTextView stateName, @NonNull FrameLayout supportParentAct,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomFontTextView systemGeneratedText,
      @NonNull RelativeLayout systemGeneratedTextLayout, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView trendingAt, @NonNull RelativeLayout trendingAtLayout,
      @NonNull CustomFontTextView trendingAtRank, @NonNull CustomFontTextView verticalLine) {
    // Plain one-to-one reference assignments; no view is configured here.
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.banner = banner;
    this.buttonsLayout = buttonsLayout;
    this.collapseToolbar = collapseToolbar;
    this.constituencyName = constituencyName;
    this.constrainLayout = constrainLayout;
    this.contactUsText = contactUsText;
    this.coordinateLayout = coordinateLayout;
    this.coverImageLayout = coverImageLayout;
    this.detailsLayout = detailsLayout;
    this.districtName = districtName;
    this.generatedText = generatedText;
    this.headerLayout = headerLayout;
    this.icMoreOptions = icMoreOptions;
    this.locationsLayout = locationsLayout;
    this.metaDataFetchProgressBar = metaDataFetchProgressBar;
    this.productAboutText = productAboutText;
    this.productCompanyLayout = productCompanyLayout;
    this.productCompanyLogo = productCompanyLogo;
    this.productCompanyName = productCompanyName;
    this.productCoverImage = productCoverImage;
    this.productFollowBtn = productFollowBtn;
    this.productFollowers = productFollowers;
    this.productFollowersLayout = productFollowersLayout;
    this.productImageView = productImageView;
    this.productName = productName;
    this.productPosts = productPosts;
    this.productPostsLayout = productPostsLayout;
    this.productSupportBtn = productSupportBtn;
    this.productType = productType;
    this.profileName = profileName;
    this.progressBarBottom = progressBarBottom;
    this.propertiesRecyclerView = propertiesRecyclerView;
    this.recyclerView = recyclerView;
    this.relLayout = relLayout;
    this.relativeLayout = relativeLayout;
    this.share = share;
    this.stateName = stateName;
    this.supportParentAct = supportParentAct;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.systemGeneratedText = systemGeneratedText;
    this.systemGeneratedTextLayout = systemGeneratedTextLayout;
    this.toolbar = toolbar;
    this.trendingAt = trendingAt;
    this.trendingAtLayout = trendingAtLayout;
    this.trendingAtRank = trendingAtRank;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; on the inflate paths this is the freshly inflated
    // ConstraintLayout, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityBaseProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    // For a layout with no container: delegates with a null parent and no attaching, so the
    // inflater has no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params from it. Because the manual addView below
    // handles attachment, the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_base_product_page, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException. Example: inflate(inflater, container, true) appends the
    // ConstraintLayout as the last child of container and then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing-ID failure leaves the new root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is this layout's ConstraintLayout. A different root type
   * makes the root cast throw a ClassCastException, unless one of the earlier lookups fails first
   * and throws the missing-ID exception instead.
   */
  @NonNull
  public static ActivityBaseProductPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, and the message below can report it.
    int id;
    // Each step sets id before looking the view up, then breaks out of the block on null; reaching
    // the end of the block means every required view was found. Lookups run in a fixed order, so
    // when several IDs are missing only the first one in this order is reported, and fixing it may
    // reveal the next.
    missingId: {
      id = R.id.actions_layout;
      // findViewById searches the root and all its descendants and returns the first match, so an
      // ID reused by two views in the layout binds to whichever one the search meets first.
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

      id = R.id.constituencyName;
      CustomFontTextView constituencyName = rootView.findViewById(id);
      if (constituencyName == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself fills this field; the cast can fail
      // on type but never on absence.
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

      id = R.id.districtName;
      CustomFontTextView districtName = rootView.findViewById(id);
      if (districtName == null) {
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

      id = R.id.locations_layout;
      LinearLayout locationsLayout = rootView.findViewById(id);
      if (locationsLayout == null) {
        break missingId;
      }

      id = R.id.meta_data_fetch_progress_bar;
      ProgressBar metaDataFetchProgressBar = rootView.findViewById(id);
      if (metaDataFetchProgressBar == null) {
        break missingId;
      }

      id = R.id.product_about_text;
      TextView productAboutText = rootView.findViewById(id);
      if (productAboutText == null) {
        break missingId;
      }

      id = R.id.product_company_layout;
      RelativeLayout productCompanyLayout = rootView.findViewById(id);
      if (productCompanyLayout == null) {
        break missingId;
      }

      id = R.id.product_company_logo;
      NewCircularImageView productCompanyLogo = rootView.findViewById(id);
      if (productCompanyLogo == null) {
        break missingId;
      }

      id = R.id.product_company_name;
      CustomFontTextView productCompanyName = rootView.findViewById(id);
      if (productCompanyName == null) {
        break missingId;
      }

      // The ID name contains an upper-case letter, product_cover_Image, and must match the layout
      // exactly; renaming it in the layout needs the same change here.
      id = R.id.product_cover_Image;
      ImageView productCoverImage = rootView.findViewById(id);
      if (productCoverImage == null) {
        break missingId;
      }

      id = R.id.product_follow_btn;
      Button productFollowBtn = rootView.findViewById(id);
      if (productFollowBtn == null) {
        break missingId;
      }

      id = R.id.product_followers;
      CustomFontTextView productFollowers = rootView.findViewById(id);
      if (productFollowers == null) {
        break missingId;
      }

      id = R.id.product_followers_layout;
      LinearLayout productFollowersLayout = rootView.findViewById(id);
      if (productFollowersLayout == null) {
        break missingId;
      }

      id = R.id.product_imageView;
      NewCircularImageView productImageView = rootView.findViewById(id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.product_name;
      CustomFontTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_posts;
      CustomFontTextView productPosts = rootView.findViewById(id);
      if (productPosts == null) {
        break missingId;
      }

      id = R.id.product_posts_layout;
      LinearLayout productPostsLayout = rootView.findViewById(id);
      if (productPostsLayout == null) {
        break missingId;
      }

      id = R.id.product_support_btn;
      Button productSupportBtn = rootView.findViewById(id);
      if (productSupportBtn == null) {
        break missingId;
      }

      id = R.id.product_type;
      CustomFontTextView productType = rootView.findViewById(id);
      if (productType == null) {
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

      id = R.id.properties_recyclerView;
      RecyclerView propertiesRecyclerView = rootView.findViewById(id);
      if (propertiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_layout;
      RelativeLayout relLayout = rootView.findViewById(id);
      if (relLayout == null) {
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

      id = R.id.stateName;
      CustomFontTextView stateName = rootView.findViewById(id);
      if (stateName == null) {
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

      // Typed as the androidx.appcompat Toolbar, the type AppCompatActivity.setSupportActionBar
      // accepts; a framework android.widget.Toolbar at this ID would fail the assignment with a
      // ClassCastException.
      id = R.id.toolbar;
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

      id = R.id.vertical_line;
      CustomFontTextView verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is passed twice, once as the
      // private rootView and once as constrainLayout.
      return new ActivityBaseProductPageBinding((ConstraintLayout) rootView, actionsLayout,
          appBarLayout, backButton, banner, buttonsLayout, collapseToolbar, constituencyName,
          constrainLayout, contactUsText, coordinateLayout, coverImageLayout, detailsLayout,
          districtName, generatedText, headerLayout, icMoreOptions, locationsLayout,
          metaDataFetchProgressBar, productAboutText, productCompanyLayout, productCompanyLogo,
          productCompanyName, productCoverImage, productFollowBtn, productFollowers,
          productFollowersLayout, productImageView, productName, productPosts, productPostsLayout,
          productSupportBtn, productType, profileName, progressBarBottom, propertiesRecyclerView,
          recyclerView, relLayout, relativeLayout, share, stateName, supportParentAct,
          swipeRefreshLayout, systemGeneratedText, systemGeneratedTextLayout, toolbar, trendingAt,
          trendingAtLayout, trendingAtRank, verticalLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name in package:type/entry form, so the message names the layout ID rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a fully populated holder or an
    // exception. The exception is unchecked, so nothing forces callers to catch it. Example: if
    // the share button were absent, the message would end with the resource name of R.id.share.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
