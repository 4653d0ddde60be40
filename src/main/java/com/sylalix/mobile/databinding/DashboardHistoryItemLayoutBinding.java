/*
 * Binds one history row layout: a ConstraintLayout root holding a quiz title, a score and an
 * amount (each paired with a title text), a credit status text and a divider. inflate creates the
 * row and passes it to bind, which resolves all seven views by ID in a fixed order and throws an
 * exception naming the first one not found. Once built, the binding exposes each view as a final,
 * non-null field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class DashboardHistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCreditStatus;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView txtQuizTitle;

  private DashboardHistoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvCreditStatus, @NonNull TextView tvScore, @NonNull TextView tvScoreTitle,
      @NonNull TextView txtQuizTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCreditStatus = tvCreditStatus;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.txtQuizTitle = txtQuizTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DashboardHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardHistoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is divider, tv_amount, tv_amount_title, tv_credit_status, tv_score,
    // tv_score_title, txt_quiz_title; if both tv_score and txt_quiz_title were absent, only
    // tv_score is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_credit_status;
      TextView tvCreditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditStatus == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.txt_quiz_title;
      TextView txtQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must also be a
      // ConstraintLayout for the cast to succeed.
      return new DashboardHistoryItemLayoutBinding((ConstraintLayout) rootView, divider, tvAmount,
          tvAmountTitle, tvCreditStatus, tvScore, tvScoreTitle, txtQuizTitle);
    }
    // id still holds the ID whose lookup caused the break, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
