/*
 * Wraps the inflated news sticky settings layout in an object that holds typed references to its
 * root RelativeLayout and thirteen named child views, so callers never look them up by ID again.
 * Both inflate overloads inflate the layout resource and pass the new root to bind. bind can also
 * be used on its own for a view tree inflated elsewhere. It checks each required ID in a fixed
 * order, then either builds the binding through the private constructor or throws naming the first
 * ID it could not find. Every reference is final and set once.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class NewsStickyItemSettingsLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout moreSettingsList;

  @NonNull
  public final ImageView newsStickyAppLogo;

  @NonNull
  public final ImageView newsStickyBack;

  @NonNull
  public final TextView newsStickyBtnBack;

  @NonNull
  public final TextView newsStickyExpandedCrossBtn;

  @NonNull
  public final ImageView newsStickyExpandedCrossImg;

  @NonNull
  public final TextView newsStickyExpandedSettingsBtn;

  @NonNull
  public final ImageView newsStickyExpandedSettingsImg;

  @NonNull
  public final TextView newsStickyRefreshBtn;

  @NonNull
  public final ImageView newsStickyRefreshImg;

  @NonNull
  public final TextView stickyAppName;

  @NonNull
  public final TextView stickyStoriesSize;

  /**
   * Found by searching beneath the root, so this is a nested view and never rootView itself.
   */
  @NonNull
  public final RelativeLayout upperRoot;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private NewsStickyItemSettingsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout moreSettingsList, @NonNull ImageView newsStickyAppLogo,
      @NonNull ImageView newsStickyBack, @NonNull TextView newsStickyBtnBack,
      @NonNull TextView newsStickyExpandedCrossBtn, @NonNull ImageView newsStickyExpandedCrossImg,
      @NonNull TextView newsStickyExpandedSettingsBtn,
      @NonNull ImageView newsStickyExpandedSettingsImg, @NonNull TextView newsStickyRefreshBtn,
      @NonNull ImageView newsStickyRefreshImg, @NonNull TextView stickyAppName,
      @NonNull TextView stickyStoriesSize, @NonNull RelativeLayout upperRoot) {
    this.rootView = rootView;
    this.moreSettingsList = moreSettingsList;
    this.newsStickyAppLogo = newsStickyAppLogo;
    this.newsStickyBack = newsStickyBack;
    this.newsStickyBtnBack = newsStickyBtnBack;
    this.newsStickyExpandedCrossBtn = newsStickyExpandedCrossBtn;
    this.newsStickyExpandedCrossImg = newsStickyExpandedCrossImg;
    this.newsStickyExpandedSettingsBtn = newsStickyExpandedSettingsBtn;
    this.newsStickyExpandedSettingsImg = newsStickyExpandedSettingsImg;
    this.newsStickyRefreshBtn = newsStickyRefreshBtn;
    this.newsStickyRefreshImg = newsStickyRefreshImg;
    this.stickyAppName = stickyAppName;
    this.stickyStoriesSize = stickyStoriesSize;
    this.upperRoot = upperRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout attributes get no parent to resolve
   * against, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static NewsStickyItemSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsStickyItemSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than parent; parent only supplies layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.news_sticky_item_settings_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsStickyItemSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id keeps the
    // last ID tried. For example, if news_sticky_back is absent, the two lookups before it
    // succeed, the third breaks out with id set to it, and the rest are never tried.
    missingId: {
      id = R.id.more_settings_list;
      LinearLayout moreSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingsList == null) {
        break missingId;
      }

      id = R.id.news_sticky_app_logo;
      ImageView newsStickyAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyAppLogo == null) {
        break missingId;
      }

      id = R.id.news_sticky_back;
      ImageView newsStickyBack = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyBack == null) {
        break missingId;
      }

      id = R.id.news_sticky_btn_back;
      TextView newsStickyBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyBtnBack == null) {
        break missingId;
      }

      id = R.id.news_sticky_expanded_cross_btn;
      TextView newsStickyExpandedCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyExpandedCrossBtn == null) {
        break missingId;
      }

      id = R.id.news_sticky_expanded_cross_img;
      ImageView newsStickyExpandedCrossImg = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyExpandedCrossImg == null) {
        break missingId;
      }

      id = R.id.news_sticky_expanded_settings_btn;
      TextView newsStickyExpandedSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyExpandedSettingsBtn == null) {
        break missingId;
      }

      id = R.id.news_sticky_expanded_settings_img;
      ImageView newsStickyExpandedSettingsImg = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyExpandedSettingsImg == null) {
        break missingId;
      }

      id = R.id.news_sticky_refresh_btn;
      TextView newsStickyRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyRefreshBtn == null) {
        break missingId;
      }

      id = R.id.news_sticky_refresh_img;
      ImageView newsStickyRefreshImg = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyRefreshImg == null) {
        break missingId;
      }

      id = R.id.sticky_app_name;
      TextView stickyAppName = ViewBindings.findChildViewById(rootView, id);
      if (stickyAppName == null) {
        break missingId;
      }

      id = R.id.sticky_stories_size;
      TextView stickyStoriesSize = ViewBindings.findChildViewById(rootView, id);
      if (stickyStoriesSize == null) {
        break missingId;
      }

      id = R.id.upper_root;
      RelativeLayout upperRoot = ViewBindings.findChildViewById(rootView, id);
      if (upperRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after every
      // child was found.
      return new NewsStickyItemSettingsLayoutBinding((RelativeLayout) rootView, moreSettingsList,
          newsStickyAppLogo, newsStickyBack, newsStickyBtnBack, newsStickyExpandedCrossBtn,
          newsStickyExpandedCrossImg, newsStickyExpandedSettingsBtn, newsStickyExpandedSettingsImg,
          newsStickyRefreshBtn, newsStickyRefreshImg, stickyAppName, stickyStoriesSize, upperRoot);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
