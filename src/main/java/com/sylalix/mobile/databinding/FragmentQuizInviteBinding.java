/*
 * Wraps an inflated quiz-invite layout and holds typed references to its heading, link-share and
 * WhatsApp-share views, so callers need no repeated lookups. Both inflate overloads build the tree
 * from R.layout.fragment_quiz_invite and hand it to bind. bind looks up each required child by id
 * and throws if one is absent, and only bind calls the private constructor. The root view doubles
 * as quizInviteBottomSheet, so the layout's root must be a ConstraintLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentQuizInviteBinding implements ViewBinding {
  /**
   * The same object as quizInviteBottomSheet, since both come from the single view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout quizInviteBottomSheet;

  @NonNull
  public final ImageView quizLinkShare;

  @NonNull
  public final ImageView quizWhatsappShare;

  @NonNull
  public final CustomFontTextView txtQuizShareLink;

  @NonNull
  public final CustomFontTextView txtQuizShareWhatsapp;

  @NonNull
  public final CustomFontTextView txtShareHeading;

  private FragmentQuizInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout quizInviteBottomSheet,
      @NonNull ImageView quizLinkShare, @NonNull ImageView quizWhatsappShare,
      @NonNull CustomFontTextView txtQuizShareLink,
      @NonNull CustomFontTextView txtQuizShareWhatsapp,
      @NonNull CustomFontTextView txtShareHeading) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.quizInviteBottomSheet = quizInviteBottomSheet;
    this.quizLinkShare = quizLinkShare;
    this.quizWhatsappShare = quizWhatsappShare;
    this.txtQuizShareLink = txtQuizShareLink;
    this.txtQuizShareWhatsapp = txtQuizShareWhatsapp;
    this.txtShareHeading = txtShareHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout parameters from a container and
   * stays unattached.
   */
  @NonNull
  public static FragmentQuizInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; the view is then added by hand. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_quiz_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizInviteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id being searched, so the
    // exception names the first missing view in lookup order. For example, if guideline2 is found
    // but quiz_link_share is not, the message carries the resource name of R.id.quiz_link_share.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is cast, which throws ClassCastException if
      // the layout root is another view type.
      ConstraintLayout quizInviteBottomSheet = (ConstraintLayout) rootView;

      id = R.id.quiz_link_share;
      ImageView quizLinkShare = ViewBindings.findChildViewById(rootView, id);
      if (quizLinkShare == null) {
        break missingId;
      }

      id = R.id.quiz_whatsapp_share;
      ImageView quizWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (quizWhatsappShare == null) {
        break missingId;
      }

      id = R.id.txt_quiz_share_link;
      CustomFontTextView txtQuizShareLink = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizShareLink == null) {
        break missingId;
      }

      id = R.id.txt_quiz_share_whatsapp;
      CustomFontTextView txtQuizShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.txt_share_heading;
      CustomFontTextView txtShareHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtShareHeading == null) {
        break missingId;
      }

      return new FragmentQuizInviteBinding((ConstraintLayout) rootView, guideline2,
          quizInviteBottomSheet, quizLinkShare, quizWhatsappShare, txtQuizShareLink,
          txtQuizShareWhatsapp, txtShareHeading);
    }
    // Reached only through a break, and converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
