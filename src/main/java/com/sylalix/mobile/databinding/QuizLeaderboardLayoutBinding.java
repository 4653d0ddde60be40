/*
 * Binds the quiz_leaderboard_layout resource, whose root is a CardView, into a holder for two
 * guidelines, the leaderboard RecyclerView and three column title labels. Inflation goes through
 * inflate into bind, which resolves children by id one at a time and throws a NullPointerException
 * naming the first one absent. The root view is exposed twice: newsNotFound and getRoot return the
 * same CardView object. The holder keeps only references; it sets no adapter or text.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class QuizLeaderboardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideScore;

  @NonNull
  public final Guideline guideTime;

  @NonNull
  public final CardView newsNotFound;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final CustomFontTextView txtNameTitle;

  @NonNull
  public final CustomFontTextView txtScoreTitle;

  @NonNull
  public final CustomFontTextView txtTimeTitle;

  private QuizLeaderboardLayoutBinding(@NonNull CardView rootView, @NonNull Guideline guideScore,
      @NonNull Guideline guideTime, @NonNull CardView newsNotFound,
      @NonNull RecyclerView rvLeaderboard, @NonNull CustomFontTextView txtNameTitle,
      @NonNull CustomFontTextView txtScoreTitle, @NonNull CustomFontTextView txtTimeTitle) {
    this.rootView = rootView;
    this.guideScore = guideScore;
    this.guideTime = guideTime;
    this.newsNotFound = newsNotFound;
    this.rvLeaderboard = rvLeaderboard;
    this.txtNameTitle = txtNameTitle;
    this.txtScoreTitle = txtScoreTitle;
    this.txtTimeTitle = txtTimeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizLeaderboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.quiz_leaderboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizLeaderboardLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at the one that was not found.
    int id;
    // Lookups run guide_score, guide_time, rv_leaderboard, txt_name_title, txt_score_title,
    // txt_time_title. With both the list and a title missing, the list is the one reported.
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

      // No lookup is made for newsNotFound: it is the root itself cast to CardView, so it can
      // never be missing and id is left unchanged. A root of another type throws
      // ClassCastException at this point, before the list is searched.
      CardView newsNotFound = (CardView) rootView;

      id = R.id.rv_leaderboard;
      RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = R.id.txt_name_title;
      CustomFontTextView txtNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_score_title;
      CustomFontTextView txtScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreTitle == null) {
        break missingId;
      }

      id = R.id.txt_time_title;
      CustomFontTextView txtTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTitle == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so rootView and newsNotFound end up as
      // the same reference.
      return new QuizLeaderboardLayoutBinding((CardView) rootView, guideScore, guideTime,
          newsNotFound, rvLeaderboard, txtNameTitle, txtScoreTitle, txtTimeTitle);
    }
    // getResourceName gives package:type/entry, so a missing list yields "Missing required view
    // with ID: com.sylalix.mobile:id/rv_leaderboard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
