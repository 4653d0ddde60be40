/*
 * Drives the quiz screen through Robolectric, opening it at a chosen start destination given as an
 * intent extra. After each click or timer step the main looper is drained or advanced, so
 * navigation and posted work finish before views are read. One set of tests destroys the screen
 * after saving its state and builds it again from the same intent, to check that the review
 * position and a pending activity result survive. The other tests advance the looper clock to pass
 * the start countdown and the per-question timer, then step through questions, quit midway, or
 * finish and view the score.
 */
package com.sylalix.mobile.quiz.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * Opens at the quiz home page and idles the main looper, so the first page has finished
     * showing before the test reads it.
     */
    private static QuizActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra(QuizActivity.KEY_START_DESTINATION, QuizActivity.PAGE_QUIZ_HOME);
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Same as open() for any start page, but returns the controller so the test can later build
     * the screen again.
     */
    private static ActivityController<QuizActivity> openAt(String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra(QuizActivity.KEY_START_DESTINATION, page);
        ActivityController<QuizActivity> quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return quiz;
    }

    /** The screen made again from its saved state, as a phone does on rotation. */
    private static ActivityController<QuizActivity> madeAgain(ActivityController<QuizActivity> old) {
        // The old instance is paused, saved, stopped and destroyed in the order Android uses, so
        // the bundle holds what the old screen wrote out.
        Bundle state = new Bundle();
        old.pause().saveInstanceState(state).stop().destroy();
        // Reusing the old intent keeps the same start destination, and setup(state) passes the
        // bundle to creation and restore.
        ActivityController<QuizActivity> made = Robolectric.buildActivity(QuizActivity.class, old.get().getIntent()).setup(state);
        shadowOf(Looper.getMainLooper()).idle();
        return made;
    }

    /** The visible view with that id under the list whose sibling of id textId shows the text, or null. */
    private static View rowView(RecyclerView list, int textId, String text, int id) {
        // Only attached children are scanned, so a row that is not laid out is not found and null
        // is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(textId);
            // Hidden labels are skipped even when their text matches; contentEquals compares the
            // label's CharSequence without converting it.
            if (label != null && label.getVisibility() == View.VISIBLE && text.contentEquals(label.getText())) {
                return row.findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void aReviewedAnswerStillStepsBackAfterTheScreenIsMadeAgain() {
        // Starts at the score page, opens the summary grid, reviews question 01 and steps forward
        // to question 2 before the screen is built again.
        ActivityController<QuizActivity> quiz = openAt(QuizActivity.PAGE_QUIZ_SCORE);
        quiz.get().findViewById(R.id.btn_view_score_summary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = quiz.get().findViewById(R.id.summary_rv);
        // The grid fills after the click, so the row is polled for; the row's own label is also
        // the view that gets clicked.
        assertTrue(UiWait.waitUntil(() -> rowView(grid, R.id.tv_question_no, "01", R.id.tv_question_no) != null));
        rowView(grid, R.id.tv_question_no, "01", R.id.tv_question_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        quiz.get().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fixes the position before the screen is rebuilt, so the Previous step afterwards shows
        // the position was restored rather than reset.
        assertTrue(UiWait.shows(quiz.get().getWindow().getDecorView(), "Question 2 of 10"));

        quiz = madeAgain(quiz);
        quiz.get().findViewById(R.id.btn_previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiWait.shows(quiz.get().getWindow().getDecorView(), "Question 1 of 10"));
    }

    @Test
    public void aRewardRedeemedWhileTheDashboardWasMadeAgainShowsCredited() {
        // Opens the dashboard straight away so the redeem row is the only thing the test touches
        // before the screen is rebuilt.
        ActivityController<QuizActivity> quiz = openAt(QuizActivity.PAGE_QUIZ_DASHBOARD);
        RecyclerView rows = quiz.get().findViewById(R.id.rv_dashBoard);
        assertTrue(UiWait.waitUntil(() -> rowView(rows, R.id.tv_credit_status, "Redeem here", R.id.tv_amount) != null));
        View amount = rowView(rows, R.id.tv_credit_status, "Redeem here", R.id.tv_amount);
        // The amount view's parent is taken as the row, and its adapter position is kept because
        // the rebuilt list has new views.
        int row = rows.getChildAdapterPosition((View) amount.getParent());
        amount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request to start an activity for a result is captured before rebuilding, so its
        // intent can be answered on the new instance.
        IntentForResult link = shadowOf(quiz.get()).getNextStartedActivityForResult();

        quiz = madeAgain(quiz);
        // Delivers RESULT_OK with no data to the rebuilt screen, matched to the earlier request
        // through its intent.
        shadowOf(quiz.get()).receiveResult(link.intent, Activity.RESULT_OK, null);
        RecyclerView rowsAgain = quiz.get().findViewById(R.id.rv_dashBoard);
        // The same adapter position is polled until its status reads "Credited";
        // findViewHolderForAdapterPosition stays null until that row is laid out.
        assertTrue(UiWait.waitUntil(() -> rowsAgain.findViewHolderForAdapterPosition(row) != null
                && "Credited".contentEquals(((TextView) rowsAgain.findViewHolderForAdapterPosition(row)
                        .itemView.findViewById(R.id.tv_credit_status)).getText())));
    }

    @Test
    public void theQuizOpensOnceItsCountdownEndsAndStepsThroughTheQuestions() {
        QuizActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertTrue(UiWait.shows(root, "General Knowledge"));
        Button start = activity.findViewById(R.id.btn_start_quiz);
        assertFalse("not startable before its start time", start.isClickable());

        // Moves the main looper's clock six seconds on, past the start countdown in this data,
        // after which the button text changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Start quiz now", start.getText().toString());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiWait.shows(root, "Who are the actors in The Internship?"));
        assertTrue(UiWait.shows(root, "Question 1 of"));

        // Next moves on without any answer being chosen.
        activity.findViewById(R.id.btn_next_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiWait.shows(root, "What is the capital of Spain?"));

        // Six more seconds pass on the second question with no tap, so its timer alone must move
        // the quiz to question 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue("an unanswered question moves on when its time runs out", UiWait.shows(root, "Question 3 of"));
    }

    @Test
    public void aQuizLeftMidwayContinuesAtTheQuestionItWasLeftOn() {
        QuizActivity activity = open();
        View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        activity.findViewById(R.id.btn_start_quiz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_next_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Back on a question page opens a quit dialog instead of leaving the quiz.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is held by the nav host's child fragment manager, not the activity's, so it
        // is looked up there.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.quiz_nav_host_fragment);
        DialogFragment quit = (DialogFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        assertTrue(UiWait.shows(quit.requireDialog().getWindow().getDecorView(), "Do you want to quit the quiz?"));
        // Quitting returns to the home page, whose start button is read again below.
        quit.requireDialog().findViewById(R.id.btn_quiz_quit_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Button start = activity.findViewById(R.id.btn_start_quiz);
        assertEquals("Continue quiz", start.getText().toString());
        assertTrue(start.isClickable());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiWait.shows(root, "Question 2 of"));
        assertTrue(UiWait.shows(root, "What is the capital of Spain?"));
    }

    @Test
    public void theLastAnswerCompletesTheQuizAndShowsTheScore() {
        QuizActivity activity = open();
        View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        activity.findViewById(R.id.btn_start_quiz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ten taps on Next for questions 1 to 10, checking the "of 10" total before each one; the
        // tenth tap ends the quiz.
        for (int question = 1; question <= 10; question++) {
            assertTrue(UiWait.shows(root, "Question " + question + " of 10"));
            activity.findViewById(R.id.btn_next_question).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UiWait.waitUntil(() -> activity.findViewById(R.id.txt_score_value) != null));
        // Only the "/10" ending is checked, not the number of points scored.
        assertTrue(((TextView) activity.findViewById(R.id.txt_score_value)).getText().toString().endsWith("/10"));
        activity.findViewById(R.id.btn_leaderboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the leaderboard tab lists its participants", UiWait.shows(root, "Alice"));
        assertTrue("with their time in minutes and seconds", UiWait.shows(root, "2 min 30 sec"));

        // Going back from the score page returns to home, where the start button is read again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Button start = activity.findViewById(R.id.btn_start_quiz);
        assertEquals("Quiz completed", start.getText().toString());
        assertFalse("a completed quiz is not taken again", start.isClickable());
    }
}
