/*
 * Wraps the card header layout and keeps direct references to its author text, member logo, name,
 * time text, role image and two icon views, so callers skip repeated lookups. Both inflate
 * overloads hand the inflated root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind checks every required child before building the object and throws on the first
 * one it cannot find. The root view also serves as headerLayout, so those two references point to
 * the same LinearLayout.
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
import com.sylalix.mobile.utils.NewCircularImageView;

public final class InterleavefeedCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView authorDesignation;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child by
   * id.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final NewCircularImageView memberLogo;

  @NonNull
  public final CustomFontTextView memberName;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageView shareIcon;

  private InterleavefeedCardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView authorDesignation, @NonNull LinearLayout headerLayout,
      @NonNull NewCircularImageView memberLogo, @NonNull CustomFontTextView memberName,
      @NonNull ImageView moreOptions, @NonNull CustomFontTextView publishedTimeInfo,
      @NonNull NewCircularImageView roleImage, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.authorDesignation = authorDesignation;
    this.headerLayout = headerLayout;
    this.memberLogo = memberLogo;
    this.memberName = memberName;
    this.moreOptions = moreOptions;
    this.publishedTimeInfo = publishedTimeInfo;
    this.roleImage = roleImage;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterleavefeedCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterleavefeedCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false so the inflater builds layout params from
    // it without adding the view. The addView below does the attaching only when asked, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.interleavefeed_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterleavefeedCardHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so after a break the exception names the first
    // missing view in lookup order. For example, if member_logo and share_icon are both absent,
    // member_logo is reported.
    missingId: {
      id = R.id.author_designation;
      CustomFontTextView authorDesignation = rootView.findViewById(id);
      if (authorDesignation == null) {
        break missingId;
      }

      // This cast comes after the author_designation check, so a root that has that child but is
      // not a LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.member_logo;
      NewCircularImageView memberLogo = rootView.findViewById(id);
      if (memberLogo == null) {
        break missingId;
      }

      id = R.id.member_name;
      CustomFontTextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageView moreOptions = rootView.findViewById(id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = rootView.findViewById(id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      return new InterleavefeedCardHeaderBinding((LinearLayout) rootView, authorDesignation,
          headerLayout, memberLogo, memberName, moreOptions, publishedTimeInfo, roleImage,
          shareIcon);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
