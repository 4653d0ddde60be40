/*
 * Wraps the inflated discover screen layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers build an instance with one of the inflate overloads, or
 * with bind when they already hold an inflated view. Both paths end in bind, which looks up each
 * required view by id under the root. If an id cannot be found, bind throws a NullPointerException
 * naming the first such id. The root must be a CoordinatorLayout, and it is exposed both by
 * getRoot and by the topCordinator field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * View binding for layout "activity_discover".
 */
public final class ActivityDiscoverBinding implements ViewBinding {
  /**
   * Root of the view tree returned by getRoot; bind passes the same cast root object here and to
   * topCordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final CustomFontTextView clearRecentSearches;

  @NonNull
  public final CustomFontTextView headerTextview;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final LinearLayout newsNotFound;

  @NonNull
  public final CustomFontTextView noDataSubText;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final FloatingActionButton questionFAB;

  @NonNull
  public final RelativeLayout recentSearchLayout;

  @NonNull
  public final CustomFontTextView recentSearchText;

  @NonNull
  public final RelativeLayout recentSearchTxtLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerviewRecentSearch;

  @NonNull
  public final ImageView searchClearIcon;

  @NonNull
  public final EditText searchNews;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not a separate child view: bind fills it with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout topCordinator;

  @NonNull
  public final CustomFontTextView tvNoPostData;

  /**
   * Only bind calls this constructor, so each field is assigned once from a view that bind has
   * already found.
   */
  private ActivityDiscoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton backButton,
      @NonNull ProgressBar childProgressbar, @NonNull CustomFontTextView clearRecentSearches,
      @NonNull CustomFontTextView headerTextview, @NonNull ImageView micIcon,
      @NonNull LinearLayout newsNotFound, @NonNull CustomFontTextView noDataSubText,
      @NonNull RelativeLayout progressBarBottom, @NonNull FloatingActionButton questionFAB,
      @NonNull RelativeLayout recentSearchLayout, @NonNull CustomFontTextView recentSearchText,
      @NonNull RelativeLayout recentSearchTxtLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerviewRecentSearch, @NonNull ImageView searchClearIcon,
      @NonNull EditText searchNews, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout topCordinator,
      @NonNull CustomFontTextView tvNoPostData) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.childProgressbar = childProgressbar;
    this.clearRecentSearches = clearRecentSearches;
    this.headerTextview = headerTextview;
    this.micIcon = micIcon;
    this.newsNotFound = newsNotFound;
    this.noDataSubText = noDataSubText;
    this.progressBarBottom = progressBarBottom;
    this.questionFAB = questionFAB;
    this.recentSearchLayout = recentSearchLayout;
    this.recentSearchText = recentSearchText;
    this.recentSearchTxtLayout = recentSearchTxtLayout;
    this.recyclerView = recyclerView;
    this.recyclerviewRecentSearch = recyclerviewRecentSearch;
    this.searchClearIcon = searchClearIcon;
    this.searchNews = searchNews;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.topCordinator = topCordinator;
    this.tvNoPostData = tvNoPostData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would then return the
    // parent rather than the layout's root, and bind needs the root; a non-null parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_discover, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step stores its id in the shared id variable before the lookup, so after a break id
    // holds exactly the missing one; for example, if appbar is found but back_button is not, the
    // block exits with id equal to R.id.back_button and the later views are never looked up.
    missingId: {
      id = R.id.appbar;
      // findViewById searches the root and all its descendants; because the result is assigned to
      // a declared type, a view with a matching id but an incompatible class fails with
      // ClassCastException instead of the missing-view error.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.clear_recent_searches;
      CustomFontTextView clearRecentSearches = rootView.findViewById(id);
      if (clearRecentSearches == null) {
        break missingId;
      }

      id = R.id.header_textview;
      CustomFontTextView headerTextview = rootView.findViewById(id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.news_not_found;
      LinearLayout newsNotFound = rootView.findViewById(id);
      if (newsNotFound == null) {
        break missingId;
      }

      id = R.id.no_data_sub_text;
      CustomFontTextView noDataSubText = rootView.findViewById(id);
      if (noDataSubText == null) {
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

      id = R.id.recent_search_layout;
      RelativeLayout recentSearchLayout = rootView.findViewById(id);
      if (recentSearchLayout == null) {
        break missingId;
      }

      id = R.id.recent_search_text;
      CustomFontTextView recentSearchText = rootView.findViewById(id);
      if (recentSearchText == null) {
        break missingId;
      }

      id = R.id.recent_search_txt_layout;
      RelativeLayout recentSearchTxtLayout = rootView.findViewById(id);
      if (recentSearchTxtLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview_recent_search;
      RecyclerView recyclerviewRecentSearch = rootView.findViewById(id);
      if (recyclerviewRecentSearch == null) {
        break missingId;
      }

      id = R.id.search_clear_icon;
      ImageView searchClearIcon = rootView.findViewById(id);
      if (searchClearIcon == null) {
        break missingId;
      }

      id = R.id.search_news;
      EditText searchNews = rootView.findViewById(id);
      if (searchNews == null) {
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

      // This view is not looked up by id; the root itself is cast, which throws ClassCastException
      // if the layout's root is not a CoordinatorLayout. At this point id still holds
      // R.id.toolbar, but the next step overwrites it before it is checked.
      CoordinatorLayout topCordinator = (CoordinatorLayout) rootView;

      id = R.id.tv_no_postData;
      CustomFontTextView tvNoPostData = rootView.findViewById(id);
      if (tvNoPostData == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root is cast once more for the private
      // rootView field.
      return new ActivityDiscoverBinding((CoordinatorLayout) rootView, appbar, backButton,
          childProgressbar, clearRecentSearches, headerTextview, micIcon, newsNotFound,
          noDataSubText, progressBarBottom, questionFAB, recentSearchLayout, recentSearchText,
          recentSearchTxtLayout, recyclerView, recyclerviewRecentSearch, searchClearIcon,
          searchNews, swipeRefreshLayout, toolbar, topCordinator, tvNoPostData);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails here, at bind time, with the resource name in the message,
    // rather than leaving a null field that fails later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
