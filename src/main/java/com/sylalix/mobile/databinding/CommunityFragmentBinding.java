/*
 * Keeps direct references to the community_fragment layout's views, so callers read fields instead
 * of searching the view tree again. Both inflate overloads build the tree and pass its root to
 * bind. bind can also be called alone on a tree that is already inflated. It looks up each child
 * id once, in a fixed order, and stops at the first id the layout lacks. The resulting object
 * never changes: the private constructor sets every reference, and getRoot returns the
 * CoordinatorLayout at the top of the tree.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * The constructor is private, so instances come only from bind. Every field stays non-null for the
 * life of the binding, because bind never builds one while any lookup has returned null.
 */
public final class CommunityFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final ImageButton btnSearchFilter;

  @NonNull
  public final ProgressBar childProgressbar;

  /**
   * This view is not looked up by id. bind assigns the root view itself here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout communityNestedScroll;

  @NonNull
  public final LottieAnimationView createPostBtn;

  @NonNull
  public final RecyclerView exploreScrollingLayout;

  @NonNull
  public final CustomFontTextView headerTextview;

  @NonNull
  public final LinearLayout homePocketOffline;

  @NonNull
  public final RelativeLayout loc;

  @NonNull
  public final LinearLayout locHeaderTxtLayout;

  @NonNull
  public final TextView notiBadge;

  @NonNull
  public final FrameLayout notiLayout;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageButton picIcon;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final FloatingActionButton questionFAB;

  /**
   * This is a different view from exploreScrollingLayout, bound from its own id even though both
   * are RecyclerViews. A layout that has only one of the two ids fails at the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLiveScores;

  @NonNull
  public final RelativeLayout rlNetworkStatus;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvNoPostData;

  @NonNull
  public final CustomFontTextView txtDistanceFilter;

  /**
   * References are stored as given, with no checks. bind is the only caller and has already
   * rejected nulls.
   */
  private CommunityFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull NewCircularImageView authorImageview,
      @NonNull ImageButton btnSearchFilter, @NonNull ProgressBar childProgressbar,
      @NonNull CoordinatorLayout communityNestedScroll, @NonNull LottieAnimationView createPostBtn,
      @NonNull RecyclerView exploreScrollingLayout, @NonNull CustomFontTextView headerTextview,
      @NonNull LinearLayout homePocketOffline, @NonNull RelativeLayout loc,
      @NonNull LinearLayout locHeaderTxtLayout, @NonNull TextView notiBadge,
      @NonNull FrameLayout notiLayout, @NonNull ImageView notificationIcon,
      @NonNull ImageButton picIcon, @NonNull RelativeLayout progressBarBottom,
      @NonNull FloatingActionButton questionFAB, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlLiveScores, @NonNull RelativeLayout rlNetworkStatus,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvNoPostData, @NonNull CustomFontTextView txtDistanceFilter) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authorImageview = authorImageview;
    this.btnSearchFilter = btnSearchFilter;
    this.childProgressbar = childProgressbar;
    this.communityNestedScroll = communityNestedScroll;
    this.createPostBtn = createPostBtn;
    this.exploreScrollingLayout = exploreScrollingLayout;
    this.headerTextview = headerTextview;
    this.homePocketOffline = homePocketOffline;
    this.loc = loc;
    this.locHeaderTxtLayout = locHeaderTxtLayout;
    this.notiBadge = notiBadge;
    this.notiLayout = notiLayout;
    this.notificationIcon = notificationIcon;
    this.picIcon = picIcon;
    this.progressBarBottom = progressBarBottom;
    this.questionFAB = questionFAB;
    this.recyclerView = recyclerView;
    this.rlLiveScores = rlLiveScores;
    this.rlNetworkStatus = rlNetworkStatus;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNoPostData = tvNoPostData;
    this.txtDistanceFilter = txtDistanceFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still lets the inflater build layout params for
    // the root, and the call returns the layout's own root rather than parent. Attaching is done
    // separately below. attachToParent true needs a non-null parent, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.community_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than parent keeps the lookups inside this layout's subtree,
    // even after the root is added to parent.
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      // Each step stores id before its lookup, so after a break id names exactly the view that was
      // not found. findViewById searches the root and all of its descendants.
      id = R.id.appbar;
      // The result of findViewById is cast to the declared type on assignment. An id that exists
      // but belongs to a view of another class throws ClassCastException here, and the missing-id
      // path is not taken.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.btnSearchFilter;
      ImageButton btnSearchFilter = rootView.findViewById(id);
      if (btnSearchFilter == null) {
        break missingId;
      }

      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      // The root is reused here, not searched for. The cast comes after the first four lookups. So
      // a root of the wrong type that also lacks appbar reports the missing appbar, not the failed
      // cast.
      CoordinatorLayout communityNestedScroll = (CoordinatorLayout) rootView;

      id = R.id.create_post_btn;
      LottieAnimationView createPostBtn = rootView.findViewById(id);
      if (createPostBtn == null) {
        break missingId;
      }

      id = R.id.explore_scrolling_layout;
      RecyclerView exploreScrollingLayout = rootView.findViewById(id);
      if (exploreScrollingLayout == null) {
        break missingId;
      }

      id = R.id.header_textview;
      CustomFontTextView headerTextview = rootView.findViewById(id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.home_pocket_offline;
      LinearLayout homePocketOffline = rootView.findViewById(id);
      if (homePocketOffline == null) {
        break missingId;
      }

      id = R.id.loc;
      RelativeLayout loc = rootView.findViewById(id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.loc_header_txt_layout;
      LinearLayout locHeaderTxtLayout = rootView.findViewById(id);
      if (locHeaderTxtLayout == null) {
        break missingId;
      }

      id = R.id.noti_badge;
      TextView notiBadge = rootView.findViewById(id);
      if (notiBadge == null) {
        break missingId;
      }

      id = R.id.noti_layout;
      FrameLayout notiLayout = rootView.findViewById(id);
      if (notiLayout == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.pic_icon;
      ImageButton picIcon = rootView.findViewById(id);
      if (picIcon == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.questionFAB;
      FloatingActionButton questionFAB = rootView.findViewById(id);
      if (questionFAB == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_live_scores;
      RelativeLayout rlLiveScores = rootView.findViewById(id);
      if (rlLiveScores == null) {
        break missingId;
      }

      id = R.id.rl_network_status;
      RelativeLayout rlNetworkStatus = rootView.findViewById(id);
      if (rlNetworkStatus == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.txtDistanceFilter;
      CustomFontTextView txtDistanceFilter = rootView.findViewById(id);
      if (txtDistanceFilter == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point. The root is passed twice: once as rootView
      // and once as communityNestedScroll.
      return new CommunityFragmentBinding((CoordinatorLayout) rootView, appbar, authorImageview,
          btnSearchFilter, childProgressbar, communityNestedScroll, createPostBtn,
          exploreScrollingLayout, headerTextview, homePocketOffline, loc, locHeaderTxtLayout,
          notiBadge, notiLayout, notificationIcon, picIcon, progressBarBottom, questionFAB,
          recyclerView, rlLiveScores, rlNetworkStatus, swipeRefreshLayout, toolbar, tvNoPostData,
          txtDistanceFilter);
    }
    // This line is reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name. For example, a layout without the loc view gives a message ending
    // in id/loc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a partly bound instance in place of a failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
