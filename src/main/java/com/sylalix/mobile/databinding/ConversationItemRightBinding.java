/*
 * Binds the conversation_item_right layout to typed fields for its author image, message text and
 * time text under a RelativeLayout root. The inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id and creates the binding only if all three exist, so every
 * field is non-null on any instance.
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

public final class ConversationItemRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView imgAuthor;

  @NonNull
  public final CustomFontTextView txtMsgFrom;

  @NonNull
  public final CustomFontTextView txtTime;

  private ConversationItemRightBinding(@NonNull RelativeLayout rootView,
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
  public static ConversationItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so that attaching is done
    // below; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.conversation_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemRightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ConversationItemRightBinding((RelativeLayout) rootView, imgAuthor, txtMsgFrom,
          txtTime);
    }
    // id still holds the id tried last, so if txtMsgFrom is absent the message names
    // R.id.txtMsgFrom and txtTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
