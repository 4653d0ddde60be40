/*
 * Binds the fragment_quiz_congratulation layout. It keeps seven direct child views and two
 * included cards, each card wrapped in its own binding class, QuizLeaderboardLayoutBinding or
 * QuizSummaryLayoutBinding. bind resolves the views in a fixed order. For each card it finds the
 * card's View, then builds the nested binding at once. The instance is built only when every step
 * succeeds; otherwise the first missing ID is reported. inflate and the one-argument overload both
 * end in bind.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentQuizCongratulationBinding implements ViewBinding {
  /**
   * The top-level view, returned unchanged by getRoot; it is the same tree the two card views were
   * found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHelpSupport;

  /**
   * Typed as CustomFontTextView even though the name starts with btn, so only TextView-level API
   * is available on it; btnSummary is typed the same way.
   */
  @NonNull
  public final CustomFontTextView btnLeaderboard;

  @NonNull
  public final Button btnLinkAccount;

  @NonNull
  public final CustomFontTextView btnSummary;

  @NonNull
  public final Button btnViewDashboard;

  @NonNull
  public final ImageView imgCongratulationsTrophy;

  /**
   * Holds a nested binding object, not the card View; the View found under leaderboard_card is
   * what was passed to its bind.
   */
  @NonNull
  public final QuizLeaderboardLayoutBinding leaderboardCard;

  @NonNull
  public final QuizSummaryLayoutBinding summaryCard;

  @NonNull
  public final CustomFontTextView txtCongratulationsMsg;

  private FragmentQuizCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHelpSupport, @NonNull CustomFontTextView btnLeaderboard,
      @NonNull Button btnLinkAccount, @NonNull CustomFontTextView btnSummary,
      @NonNull Button btnViewDashboard, @NonNull ImageView imgCongratulationsTrophy,
      @NonNull QuizLeaderboardLayoutBinding leaderboardCard,
      @NonNull QuizSummaryLayoutBinding summaryCard,
      @NonNull CustomFontTextView txtCongratulationsMsg) {
    this.rootView = rootView;
    this.btnHelpSupport = btnHelpSupport;
    this.btnLeaderboard = btnLeaderboard;
    this.btnLinkAccount = btnLinkAccount;
    this.btnSummary = btnSummary;
    this.btnViewDashboard = btnViewDashboard;
    this.imgCongratulationsTrophy = imgCongratulationsTrophy;
    this.leaderboardCard = leaderboardCard;
    this.summaryCard = summaryCard;
    this.txtCongratulationsMsg = txtCongratulationsMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the addView below attaches the view only
    // when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizCongratulationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves the first missing ID in order. If
    // img_congratulations_trophy is absent, the five earlier lookups have already passed, the
    // message names img_congratulations_trophy, and neither card is bound.
    missingId: {
      id = R.id.btn_help_support;
      Button btnHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpSupport == null) {
        break missingId;
      }

      id = R.id.btn_leaderboard;
      CustomFontTextView btnLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboard == null) {
        break missingId;
      }

      id = R.id.btn_link_account;
      Button btnLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkAccount == null) {
        break missingId;
      }

      id = R.id.btn_summary;
      CustomFontTextView btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.btn_view_dashboard;
      Button btnViewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDashboard == null) {
        break missingId;
      }

      id = R.id.img_congratulations_trophy;
      ImageView imgCongratulationsTrophy = ViewBindings.findChildViewById(rootView, id);
      if (imgCongratulationsTrophy == null) {
        break missingId;
      }

      id = R.id.leaderboard_card;
      // Searched as a plain View because only the nested binding needs its concrete type.
      View leaderboardCard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardCard == null) {
        break missingId;
      }
      // Bound immediately, so the nested binding's own lookups run before summary_card and
      // txt_congratulations_msg are checked here.
      QuizLeaderboardLayoutBinding binding_leaderboardCard = QuizLeaderboardLayoutBinding.bind(leaderboardCard);

      id = R.id.summary_card;
      View summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }
      QuizSummaryLayoutBinding binding_summaryCard = QuizSummaryLayoutBinding.bind(summaryCard);

      id = R.id.txt_congratulations_msg;
      CustomFontTextView txtCongratulationsMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCongratulationsMsg == null) {
        break missingId;
      }

      // Reached only when all nine lookups pass; the root must be a ConstraintLayout for this cast
      // to succeed.
      return new FragmentQuizCongratulationBinding((ConstraintLayout) rootView, btnHelpSupport,
          btnLeaderboard, btnLinkAccount, btnSummary, btnViewDashboard, imgCongratulationsTrophy,
          binding_leaderboardCard, binding_summaryCard, txtCongratulationsMsg);
    }
    // Resolves the failing integer ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
