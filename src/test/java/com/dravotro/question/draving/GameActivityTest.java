/*
 * Robolectric tests for the quiz screen, GameActivity, which read its fields directly. Before each
 * test the quiz starts, and pickButtons finds which Questions entry is on screen and splits the
 * answer buttons into the right one and a wrong one. A right click raises the score and plays
 * MySound. A wrong click plays End and shows a dialog whose positive button restarts the quiz and
 * whose negative button closes it. Destroying the activity must release both players.
 */
package com.dravotro.question.draving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private ActivityController<GameActivity> controller;
    private GameActivity activity;
    private String answer;
    private Button right;
    private Button wrong;

    @Before
    public void startQuiz() {
        // Gives every media source a 100 ms duration and no preparation delay, so the activity's
        // MediaPlayer objects can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        pickButtons();
    }

    /**
     * Must run again after a right answer, as the first test does, because the question and the
     * button texts on screen may have changed.
     */
    private void pickButtons() {
        Questions questions = new Questions();
        for (int i = 0; i < questions.mQuestion.length; i++) {
            // The question is found by its text, because the order in which the activity asks
            // questions is not known here.
            if (questions.getQuestion(i).contentEquals(activity.question.getText())) {
                answer = questions.getCorrectAnswer(i);
            }
        }
        for (Button button : new Button[]{activity.ans1, activity.ans2, activity.ans3, activity.ans4}) {
            if (button.getText().toString().equals(answer)) {
                right = button;
            } else {
                // Every non-matching button lands here, so wrong ends up as the last of them; any
                // wrong button will do.
                wrong = button;
            }
        }
    }

    /**
     * Loses on purpose, presses the chosen dialog button, and then idles the looper. AlertDialog
     * dispatches button clicks through a message, so the click handling runs only after this idle,
     * before the caller checks.
     */
    private AlertDialog loseAndClick(int which) {
        wrong.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void rightChoiceScoresAndWrongOneEndsTheGame() {
        assertNotEquals(new TextView(activity).getTypeface(), activity.question.getTypeface());
        assertEquals(activity.question.getTypeface(), right.getTypeface());
        assertTrue(activity.score.getText().toString().endsWith(": 0"));

        right.performClick();
        assertTrue(activity.score.getText().toString().endsWith("1"));
        assertTrue(activity.MySound.isPlaying());

        pickButtons();
        AlertDialog dialog = loseAndClick(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.End.isPlaying());
        // The dialog's message ends with the correct answer to the question just lost.
        assertTrue(dialog.<TextView>findViewById(android.R.id.message).getText().toString().endsWith(answer));
        // The positive button restarts the quiz by starting GameActivity anew and finishing this
        // one.
        assertEquals(GameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondButtonClosesTheQuiz() {
        loseAndClick(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // Destroying the activity must release both players, which the shadow reports as state
        // END.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.End).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.MySound).getState());
    }
}
