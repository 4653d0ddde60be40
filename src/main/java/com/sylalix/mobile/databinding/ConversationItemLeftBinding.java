/*
 * Binds the left-aligned conversation row: an author image, a message text and a time text under a
 * RelativeLayout root. inflate builds the row and passes the root to bind. bind checks the three
 * ids in order and returns an immutable holder, or throws naming the first missing view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class ConversationItemLeftBinding implements ViewBinding {
  /**
   * The row's top-level RelativeLayout, the same view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView imgAuthor;

  @NonNull
  public final CustomFontTextView txtMsgFrom;

  @NonNull
  public final CustomFontTextView txtTime;

  private ConversationItemLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCircularImageView imgAuthor, @NonNull CustomFontTextView txtMsgFrom,
      @NonNull CustomFontTextView txtTime) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.txtMsgFrom = txtMsgFrom;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root rather than the parent; the parent still supplies layout
    // parameters when it is given.
    View root = inflater.inflate(R.layout.conversation_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemLeftBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Any failed lookup breaks to the error path with id set to that view's id; imgAuthor is
    // checked first, then txtMsgFrom, then txtTime.
    missingId: {
      id = R.id.imgAuthor;
      NewCircularImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.txtMsgFrom;
      CustomFontTextView txtMsgFrom = rootView.findViewById(id);
      if (txtMsgFrom == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CustomFontTextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // Casting requires the row root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ConversationItemLeftBinding((RelativeLayout) rootView, imgAuthor, txtMsgFrom,
          txtTime);
    }
    // The resource name of the failing id goes into the message, so a missing txtTime is reported
    // by its name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
