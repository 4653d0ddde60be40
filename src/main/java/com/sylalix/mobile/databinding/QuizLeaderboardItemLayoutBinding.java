/*
 * Binds the views of the quiz_leaderboard_item_layout resource into one holder with final fields:
 * a ConstraintLayout root, two Guideline children and three CustomFontTextView labels. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by id in a
 * fixed order, then either builds the holder or throws on the first id it cannot find. The holder
 * keeps only these references and sets no text, so callers fill the labels through the public
 * fields and add the row through getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class QuizLeaderboardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideScore;

  @NonNull
  public final Guideline guideTime;

  @NonNull
  public final CustomFontTextView txtName;

  @NonNull
  public final CustomFontTextView txtScore;

  @NonNull
  public final CustomFontTextView txtTime;

  private QuizLeaderboardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideScore, @NonNull Guideline guideTime,
      @NonNull CustomFontTextView txtName, @NonNull CustomFontTextView txtScore,
      @NonNull CustomFontTextView txtTime) {
    this.rootView = rootView;
    this.guideScore = guideScore;
    this.guideTime = guideTime;
    this.txtName = txtName;
    this.txtScore = txtScore;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizLeaderboardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizLeaderboardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is always left false here and done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.quiz_leaderboard_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizLeaderboardItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    // Each step sets id before searching, so a break reports the first view missing in this order.
    // If both guidelines are absent, the message names guide_score, not guide_time.
    missingId: {
      id = R.id.guide_score;
      Guideline guideScore = ViewBindings.findChildViewById(rootView, id);
      if (guideScore == null) {
        break missingId;
      }

      id = R.id.guide_time;
      Guideline guideTime = ViewBindings.findChildViewById(rootView, id);
      if (guideTime == null) {
        break missingId;
      }

      id = R.id.txt_name;
      CustomFontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_score;
      CustomFontTextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_time;
      CustomFontTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Another root type throws
      // ClassCastException here, after every child was already found.
      return new QuizLeaderboardItemLayoutBinding((ConstraintLayout) rootView, guideScore,
          guideTime, txtName, txtScore, txtTime);
    }
    // Reached only through a break, so id always holds one of the five R.id values above, and
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
