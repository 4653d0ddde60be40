/*
 * Binds the messages_item layout to typed references: a circular author image, the author name, a
 * content RelativeLayout, a direction image, a header LinearLayout, and the detail and time
 * labels. inflate creates the tree and passes its LinearLayout root to bind. bind finds the seven
 * children by ID in field order and stores them in final fields via the private constructor. Any
 * missing child stops binding with an exception.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class MessagesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final CustomFontTextView authorName;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView directionImage;

  @NonNull
  public final LinearLayout messagesHeader;

  @NonNull
  public final CustomFontTextView txtConversationDetail;

  @NonNull
  public final CustomFontTextView txtTime;

  private MessagesItemBinding(@NonNull LinearLayout rootView,
      @NonNull NewCircularImageView authorImageview, @NonNull CustomFontTextView authorName,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView directionImage,
      @NonNull LinearLayout messagesHeader, @NonNull CustomFontTextView txtConversationDetail,
      @NonNull CustomFontTextView txtTime) {
    this.rootView = rootView;
    this.authorImageview = authorImageview;
    this.authorName = authorName;
    this.contentLayout = contentLayout;
    this.directionImage = directionImage;
    this.messagesHeader = messagesHeader;
    this.txtConversationDetail = txtConversationDetail;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so addView below is the only attach step; the parent still
    // shapes the root's layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.messages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found. With seven
    // lookups, a tree lacking direction_image breaks after three successes with id equal to
    // R.id.direction_image, and messages_header and the two labels are not searched.
    missingId: {
      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.direction_image;
      ImageView directionImage = rootView.findViewById(id);
      if (directionImage == null) {
        break missingId;
      }

      id = R.id.messages_header;
      LinearLayout messagesHeader = rootView.findViewById(id);
      if (messagesHeader == null) {
        break missingId;
      }

      id = R.id.txtConversationDetail;
      CustomFontTextView txtConversationDetail = rootView.findViewById(id);
      if (txtConversationDetail == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CustomFontTextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException, even when
      // every child was found.
      return new MessagesItemBinding((LinearLayout) rootView, authorImageview, authorName,
          contentLayout, directionImage, messagesHeader, txtConversationDetail, txtTime);
    }
    // getResourceName makes the message show the view's resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
