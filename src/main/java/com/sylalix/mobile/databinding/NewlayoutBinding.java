/*
 * Wraps an inflated newlayout layout, giving typed access to its mention and tag buttons, the
 * hold-to-record and timer texts, cancel and stop image buttons, and a user layout. inflate
 * creates the tree and hands the root to bind. bind checks each required child in declaration
 * order and stops at the first missing one. A complete set produces the binding, whose fields
 * never change afterwards.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * A view binding representing an inflated {@link LinearLayout} view. Provides direct access to the subviews that use
 * an ID.
 *
 * <p>To get an instance of this class, call one of the provided static {@code inflate} methods or {@code bind}.
 */
public final class NewlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button attachMention;

  @NonNull
  public final Button attachTag;

  @NonNull
  public final CustomFontTextView holdToRecord;

  @NonNull
  public final ImageButton imageCancel;

  @NonNull
  public final ImageButton imageStop;

  /**
   * Refers to the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout postQuestionFile;

  @NonNull
  public final CustomFontTextView timer;

  @NonNull
  public final LinearLayout userLayout;

  private NewlayoutBinding(@NonNull LinearLayout rootView, @NonNull Button attachMention,
      @NonNull Button attachTag, @NonNull CustomFontTextView holdToRecord,
      @NonNull ImageButton imageCancel, @NonNull ImageButton imageStop,
      @NonNull LinearLayout postQuestionFile, @NonNull CustomFontTextView timer,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.attachMention = attachMention;
    this.attachTag = attachTag;
    this.holdToRecord = holdToRecord;
    this.imageCancel = imageCancel;
    this.imageStop = imageStop;
    this.postQuestionFile = postQuestionFile;
    this.timer = timer;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it directly
    // after inflation.
    View root = inflater.inflate(R.layout.newlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewlayoutBinding bind(@NonNull View rootView) {
    // Records the ID of the first required view that is missing.
    int id;
    // The lookup order decides which ID the error names. For example, if image_cancel and
    // user_layout are both absent, the break at image_cancel fires and user_layout is never
    // searched for.
    missingId: {
      Button attachMention = rootView.findViewById(R.id.attach_mention);
      if (attachMention == null) {
        id = R.id.attach_mention;
        break missingId;
      }
      Button attachTag = rootView.findViewById(R.id.attach_tag);
      if (attachTag == null) {
        id = R.id.attach_tag;
        break missingId;
      }
      CustomFontTextView holdToRecord = rootView.findViewById(R.id.hold_to_record);
      if (holdToRecord == null) {
        id = R.id.hold_to_record;
        break missingId;
      }
      ImageButton imageCancel = rootView.findViewById(R.id.image_cancel);
      if (imageCancel == null) {
        id = R.id.image_cancel;
        break missingId;
      }
      ImageButton imageStop = rootView.findViewById(R.id.image_stop);
      if (imageStop == null) {
        id = R.id.image_stop;
        break missingId;
      }
      // This cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first five children are found. If any of those five is
      // missing, the missing-view NullPointerException is thrown instead.
      LinearLayout postQuestionFile = (LinearLayout) rootView;
      CustomFontTextView timer = rootView.findViewById(R.id.timer);
      if (timer == null) {
        id = R.id.timer;
        break missingId;
      }
      LinearLayout userLayout = rootView.findViewById(R.id.user_layout);
      if (userLayout == null) {
        id = R.id.user_layout;
        break missingId;
      }
      // The root is cast again here for rootView, so rootView and postQuestionFile always end up
      // as the same object.
      return new NewlayoutBinding((LinearLayout) rootView, attachMention, attachTag, holdToRecord,
          imageCancel, imageStop, postQuestionFile, timer, userLayout);
    }
    // Reached only after a break, with id holding the first missing view, which is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
