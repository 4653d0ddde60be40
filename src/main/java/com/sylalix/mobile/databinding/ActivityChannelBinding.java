/*
 * Binds the channel layout, whose root is a RelativeLayout, to nine typed views, including a
 * search field, a progress bar and a channel list. The inflate methods create the tree, optionally
 * attach it to a parent, and then call bind. bind searches the root by id in field order and
 * builds the binding through the private constructor only after every view is found. The first
 * view that cannot be found stops the search and causes a NullPointerException carrying its
 * resource name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final ProgressBar channelProgress;

  @NonNull
  public final AutoCompleteTextView etMemuSearch;

  @NonNull
  public final ListView linearAllChannels;

  @NonNull
  public final RelativeLayout llChannelManu;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvFilterText;

  /**
   * The constructor is private and receives only references already confirmed non-null by bind,
   * which it stores unchanged.
   */
  private ActivityChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBackSearch,
      @NonNull ProgressBar channelProgress, @NonNull AutoCompleteTextView etMemuSearch,
      @NonNull ListView linearAllChannels, @NonNull RelativeLayout llChannelManu,
      @NonNull RelativeLayout rlSearchHeader, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvFilterText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBackSearch = btnBackSearch;
    this.channelProgress = channelProgress;
    this.etMemuSearch = etMemuSearch;
    this.linearAllChannels = linearAllChannels;
    this.llChannelManu = llChannelManu;
    this.rlSearchHeader = rlSearchHeader;
    this.toolbar = toolbar;
    this.tvFilterText = tvFilterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so the root passed to bind is this layout's own
    // RelativeLayout even when a parent is given.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block means one lookup returned null, and id still holds its
    // value. For example, if channel_progress is missing, the search ends after app_bar_layout and
    // btnBackSearch, and that id is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.channel_progress;
      ProgressBar channelProgress = rootView.findViewById(id);
      if (channelProgress == null) {
        break missingId;
      }

      id = R.id.et_memu_search;
      AutoCompleteTextView etMemuSearch = rootView.findViewById(id);
      if (etMemuSearch == null) {
        break missingId;
      }

      id = R.id.linearAllChannels;
      ListView linearAllChannels = rootView.findViewById(id);
      if (linearAllChannels == null) {
        break missingId;
      }

      id = R.id.ll_channel_manu;
      RelativeLayout llChannelManu = rootView.findViewById(id);
      if (llChannelManu == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      CustomFontTextView tvFilterText = rootView.findViewById(id);
      if (tvFilterText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast still requires the root to be a
      // RelativeLayout.
      return new ActivityChannelBinding((RelativeLayout) rootView, appBarLayout, btnBackSearch,
          channelProgress, etMemuSearch, linearAllChannels, llChannelManu, rlSearchHeader, toolbar,
          tvFilterText);
    }
    // getResourceName maps the failed id to a readable name like package:id/linearAllChannels,
    // which the exception message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
