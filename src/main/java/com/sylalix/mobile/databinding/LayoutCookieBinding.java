/*
 * Wraps the layout_cookie layout: a LinearLayout root holding an icon plus title, message and
 * action views, each a CustomFontTextView. The inflate overloads pass the new tree to bind. bind
 * finds each child by ID and, rather than return a binding with a null field, throws and names the
 * first missing ID. The root also serves as the cookie field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LayoutCookieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView btnAction;

  @NonNull
  public final LinearLayout cookie;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomFontTextView tvMessage;

  @NonNull
  public final CustomFontTextView tvTitle;

  private LayoutCookieBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView btnAction,
      @NonNull LinearLayout cookie, @NonNull ImageView ivIcon, @NonNull CustomFontTextView tvMessage,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cookie = cookie;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCookieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's root; the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order btn_action, iv_icon, tv_message, tv_title. If both iv_icon and
   * tv_title are missing, the exception names iv_icon, because the block exits at the first
   * failure.
   */
  @NonNull
  public static LayoutCookieBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_action;
      CustomFontTextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so it can never be missing, but a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout cookie = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomFontTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCookieBinding((LinearLayout) rootView, btnAction, cookie, ivIcon, tvMessage,
          tvTitle);
    }
    // Converts the integer ID into its resource name, so the message tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
