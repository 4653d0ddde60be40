/*
 * Binds the bloodgroup_item_card layout to typed fields: a FrameLayout root with two
 * CustomFontTextView children, an ImageView and a RelativeLayout. inflate creates the views and
 * bind resolves each one by ID once, keeping it in a final field so later access needs no lookup.
 * A missing child ends bind with a NullPointerException that names its ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class BloodgroupItemCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView callText;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final RelativeLayout linearReactions;

  @NonNull
  public final CustomFontTextView messageText;

  private BloodgroupItemCardBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView callText, @NonNull ImageView imgReport,
      @NonNull RelativeLayout linearReactions, @NonNull CustomFontTextView messageText) {
    this.rootView = rootView;
    this.callText = callText;
    this.imgReport = imgReport;
    this.linearReactions = linearReactions;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodgroupItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is detached and its layout params come from the layout
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodgroupItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always sees the layout's own root. The next lines do
    // the attaching, and they need a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bloodgroup_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodgroupItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.call_text;
      CustomFontTextView callText = rootView.findViewById(id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.imgReport;
      ImageView imgReport = rootView.findViewById(id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.linearReactions;
      RelativeLayout linearReactions = rootView.findViewById(id);
      if (linearReactions == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomFontTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; any other type throws ClassCastException.
      return new BloodgroupItemCardBinding((FrameLayout) rootView, callText, imgReport,
          linearReactions, messageText);
    }
    // If only imgReport is missing, id is R.id.imgReport at this point: call_text has passed, and
    // linearReactions and message_text were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
