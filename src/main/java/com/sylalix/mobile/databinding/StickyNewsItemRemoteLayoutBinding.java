/*
 * Wraps the remote news item layout in a binding whose seven public fields reach its views
 * directly. inflate creates the tree from R.layout.sticky_news_item_remote_layout, optionally adds
 * it to a parent, and hands the root to bind. bind resolves six children by id in a fixed order
 * and wraps them together with the root. A missing view stops the chain at once and the exception
 * names that id, so later ids are never checked.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class StickyNewsItemRemoteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newsStickyAppLogo;

  @NonNull
  public final RelativeLayout newsStickyIconLayout;

  @NonNull
  public final ImageView newsStickyNextBtn;

  @NonNull
  public final TextView newsStickyNotificationText;

  @NonNull
  public final ImageView newsStickyNotifyImage;

  @NonNull
  public final RelativeLayout newsStickyRoot;

  @NonNull
  public final RelativeLayout newsStickyTitleLayout;

  private StickyNewsItemRemoteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView newsStickyAppLogo, @NonNull RelativeLayout newsStickyIconLayout,
      @NonNull ImageView newsStickyNextBtn, @NonNull TextView newsStickyNotificationText,
      @NonNull ImageView newsStickyNotifyImage, @NonNull RelativeLayout newsStickyRoot,
      @NonNull RelativeLayout newsStickyTitleLayout) {
    this.rootView = rootView;
    this.newsStickyAppLogo = newsStickyAppLogo;
    this.newsStickyIconLayout = newsStickyIconLayout;
    this.newsStickyNextBtn = newsStickyNextBtn;
    this.newsStickyNotificationText = newsStickyNotificationText;
    this.newsStickyNotifyImage = newsStickyNotifyImage;
    this.newsStickyRoot = newsStickyRoot;
    this.newsStickyTitleLayout = newsStickyTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyNewsItemRemoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyNewsItemRemoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticky_news_item_remote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyNewsItemRemoteLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each view that is found falls through to the next lookup. Any null breaks out of this block
    // to the throw below, with id still set to the failing lookup. For example, if
    // news_sticky_next_btn is absent, the logo and icon layout are found, id becomes that button's
    // id, and the message names it.
    missingId: {
      id = R.id.news_sticky_app_logo;
      ImageView newsStickyAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyAppLogo == null) {
        break missingId;
      }

      id = R.id.news_sticky_iconLayout;
      RelativeLayout newsStickyIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyIconLayout == null) {
        break missingId;
      }

      id = R.id.news_sticky_next_btn;
      ImageView newsStickyNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyNextBtn == null) {
        break missingId;
      }

      id = R.id.news_sticky_notification_text;
      TextView newsStickyNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyNotificationText == null) {
        break missingId;
      }

      id = R.id.news_sticky_notify_image;
      ImageView newsStickyNotifyImage = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyNotifyImage == null) {
        break missingId;
      }

      // newsStickyRoot is the root view itself, taken by cast between lookups. A root that is not
      // a RelativeLayout fails here with a ClassCastException rather than the missing-view error.
      RelativeLayout newsStickyRoot = (RelativeLayout) rootView;

      id = R.id.news_sticky_title_layout;
      RelativeLayout newsStickyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsStickyTitleLayout == null) {
        break missingId;
      }

      return new StickyNewsItemRemoteLayoutBinding((RelativeLayout) rootView, newsStickyAppLogo,
          newsStickyIconLayout, newsStickyNextBtn, newsStickyNotificationText, newsStickyNotifyImage,
          newsStickyRoot, newsStickyTitleLayout);
    }
    // This line is reached only through a break, so id is always the first view that was not
    // found. getResourceName turns it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
