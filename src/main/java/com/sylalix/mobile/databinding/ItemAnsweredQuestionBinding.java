/*
 * Gives typed access to the icon and answer text of the item_answered_question layout, so callers
 * skip repeated id lookups. Either inflate builds the view tree and passes it to bind, or bind
 * wraps a tree that already exists. bind looks up each required child and throws as soon as one is
 * absent, so a returned binding always holds non-null views.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ItemAnsweredQuestionBinding implements ViewBinding {
  /**
   * This is the same instance as the public root field; getRoot hands it out through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is not a separate child: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomFontTextView tvAnswer;

  private ItemAnsweredQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout root, @NonNull CustomFontTextView tvAnswer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnsweredQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnsweredQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that container. Passing false
    // keeps the returned view as the item rather than the parent, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_answered_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnsweredQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the first view not found.
    // For example, if iv_icon is found but tv_answer is not, the exception names tv_answer.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_answer;
      CustomFontTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemAnsweredQuestionBinding((ConstraintLayout) rootView, ivIcon, root, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
