/*
 * Binds the quiz_summary_layout resource into a holder: a CardView root, one ImageButton, and
 * three title/value pairs of CustomFontTextView labels for earned, rank and score. inflate builds
 * the tree and passes it to bind. bind resolves each child by id in declaration order and throws a
 * NullPointerException with the full resource name of the first one missing. newsNotFound is not a
 * separate child but the root CardView again, so it is the same object getRoot returns. The holder
 * sets no text and attaches no listener to the button.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class QuizSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnViewScoreSummary;

  @NonNull
  public final CardView newsNotFound;

  @NonNull
  public final CustomFontTextView txtEarnedTitle;

  @NonNull
  public final CustomFontTextView txtEarnedValue;

  @NonNull
  public final CustomFontTextView txtRankTitle;

  @NonNull
  public final CustomFontTextView txtRankValue;

  @NonNull
  public final CustomFontTextView txtScoreTitle;

  @NonNull
  public final CustomFontTextView txtScoreValue;

  private QuizSummaryLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnViewScoreSummary, @NonNull CardView newsNotFound,
      @NonNull CustomFontTextView txtEarnedTitle, @NonNull CustomFontTextView txtEarnedValue,
      @NonNull CustomFontTextView txtRankTitle, @NonNull CustomFontTextView txtRankValue,
      @NonNull CustomFontTextView txtScoreTitle, @NonNull CustomFontTextView txtScoreValue) {
    this.rootView = rootView;
    this.btnViewScoreSummary = btnViewScoreSummary;
    this.newsNotFound = newsNotFound;
    this.txtEarnedTitle = txtEarnedTitle;
    this.txtEarnedValue = txtEarnedValue;
    this.txtRankTitle = txtRankTitle;
    this.txtRankValue = txtRankValue;
    this.txtScoreTitle = txtScoreTitle;
    this.txtScoreValue = txtScoreValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is never done by the inflater.
    // When attachToParent is true, addView runs on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.quiz_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizSummaryLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    // Order is btn_view_score_summary, then title before value for earned, rank and score. If
    // txt_earned_value and txt_score_title are both missing, txt_earned_value is named because it
    // is checked earlier.
    missingId: {
      id = R.id.btn_view_score_summary;
      ImageButton btnViewScoreSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScoreSummary == null) {
        break missingId;
      }

      // The root stands in as newsNotFound without any id lookup, so this step cannot break out. A
      // root that is not a CardView throws ClassCastException here, after the button was found.
      CardView newsNotFound = (CardView) rootView;

      id = R.id.txt_earned_title;
      CustomFontTextView txtEarnedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnedTitle == null) {
        break missingId;
      }

      id = R.id.txt_earned_value;
      CustomFontTextView txtEarnedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnedValue == null) {
        break missingId;
      }

      id = R.id.txt_rank_title;
      CustomFontTextView txtRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRankTitle == null) {
        break missingId;
      }

      id = R.id.txt_rank_value;
      CustomFontTextView txtRankValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRankValue == null) {
        break missingId;
      }

      id = R.id.txt_score_title;
      CustomFontTextView txtScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreTitle == null) {
        break missingId;
      }

      id = R.id.txt_score_value;
      CustomFontTextView txtScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreValue == null) {
        break missingId;
      }

      // Both casts are of the same rootView, so the root and newsNotFound fields hold one
      // reference.
      return new QuizSummaryLayoutBinding((CardView) rootView, btnViewScoreSummary, newsNotFound,
          txtEarnedTitle, txtEarnedValue, txtRankTitle, txtRankValue, txtScoreTitle, txtScoreValue);
    }
    // For example, a missing rank value label gives "Missing required view with ID:
    // com.sylalix.mobile:id/txt_rank_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
