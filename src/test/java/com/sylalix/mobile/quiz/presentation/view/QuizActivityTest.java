package com.sylalix.mobile.quiz.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private static QuizActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra(QuizActivity.KEY_START_DESTINATION, QuizActivity.PAGE_QUIZ_HOME);
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theQuizOpensOnceItsCountdownEndsAndStepsThroughTheQuestions() {
        QuizActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertTrue(UiWait.shows(root, "General Knowledge"));
        Button start = activity.findViewById(R.id.btn_start_quiz);
        assertFalse("not startable before its start time", start.isClickable());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Start quiz now", start.getText().toString());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiWait.shows(root, "Who are the actors in The Internship?"));
        assertTrue(UiWait.shows(root, "Question 1 of"));

        activity.findViewById(R.id.btn_next_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UiWait.shows(root, "What is the capital of Spain?"));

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

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.quiz_nav_host_fragment);
        DialogFragment quit = (DialogFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        assertTrue(UiWait.shows(quit.requireDialog().getWindow().getDecorView(), "Do you want to quit the quiz?"));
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
        for (int question = 1; question <= 10; question++) {
            assertTrue(UiWait.shows(root, "Question " + question + " of 10"));
            activity.findViewById(R.id.btn_next_question).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UiWait.waitUntil(() -> activity.findViewById(R.id.txt_score_value) != null));
        assertTrue(((TextView) activity.findViewById(R.id.txt_score_value)).getText().toString().endsWith("/10"));
        activity.findViewById(R.id.btn_leaderboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the leaderboard tab lists its participants", UiWait.shows(root, "Alice"));
        assertTrue("with their time in minutes and seconds", UiWait.shows(root, "2 min 30 sec"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Button start = activity.findViewById(R.id.btn_start_quiz);
        assertEquals("Quiz completed", start.getText().toString());
        assertFalse("a completed quiz is not taken again", start.isClickable());
    }
}
