/*
 * Gives typed, final access to the views of the interleave_feed_full_view_item layout, whose root
 * is a CardView. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by ID and wraps the header_layout view in an
 * InterleavefeedCardHeaderBinding. Only then does it call the private constructor, so an instance
 * exists only when every lookup succeeded and every public field is non-null. A missing view ends
 * bind with a NullPointerException that names it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class InterleaveFeedFullViewItemBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * CardView rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout communityQuestionHeader;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the nested binding made from the view with ID header_layout rather than the view itself,
   * so the header's children are reached through that object.
   */
  @NonNull
  public final InterleavefeedCardHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final CustomFontTextView title;

  private InterleaveFeedFullViewItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout communityQuestionHeader, @NonNull LinearLayout footerLayout,
      @NonNull FrameLayout frameLayout, @NonNull InterleavefeedCardHeaderBinding headerLayout,
      @NonNull LinearLayout imageAttachment, @NonNull LinearLayout imageGroup,
      @NonNull ImageView imageViewShare, @NonNull LinearLayout questionContainer,
      @NonNull RelativeLayout questionLayout, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.communityQuestionHeader = communityQuestionHeader;
    this.footerLayout = footerLayout;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.imageAttachment = imageAttachment;
    this.imageGroup = imageGroup;
    this.imageViewShare = imageViewShare;
    this.questionContainer = questionContainer;
    this.questionLayout = questionLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterleaveFeedFullViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters for,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterleaveFeedFullViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is left to the next step. Passing
    // the parent still lets the inflater build layout parameters that suit the parent's type.
    View root = inflater.inflate(R.layout.interleave_feed_full_view_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterleaveFeedFullViewItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block is left only by a break on a failed lookup or by the return at its end.
    // The code after it therefore runs only for a missing view, with id still holding the ID that
    // was not found.
    missingId: {
      id = R.id.community_question_header;
      RelativeLayout communityQuestionHeader = rootView.findViewById(id);
      if (communityQuestionHeader == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header binding is built as soon as the header view is found, before the later IDs are
      // checked.
      InterleavefeedCardHeaderBinding binding_headerLayout = InterleavefeedCardHeaderBinding.bind(headerLayout);

      id = R.id.image_attachment;
      LinearLayout imageAttachment = rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.image_group;
      LinearLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.image_view_share;
      ImageView imageViewShare = rootView.findViewById(id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      RelativeLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup passes, so a missing child is
      // reported before a root of the wrong type would raise a ClassCastException.
      return new InterleaveFeedFullViewItemBinding((CardView) rootView, communityQuestionHeader,
          footerLayout, frameLayout, binding_headerLayout, imageAttachment, imageGroup,
          imageViewShare, questionContainer, questionLayout, title);
    }
    // Turns the numeric ID into its resource name. For example, if footer_layout were absent, the
    // message would end with a name of the form package:id/footer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
