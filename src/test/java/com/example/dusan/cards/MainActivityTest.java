/*
 * Drives MainActivity and checks its betting, guessing, cash-in and deck rules against both the
 * screen and the shared "MyPreferences" store. start builds a set-up activity and, when card
 * positions are given, replaces the deck so every draw is known. The text and color helpers read
 * labels by id. slid works out where a money label is drawn partway through its slide. idle
 * advances the main looper so delayed work, such as re-enabling buttons, runs.
 */
package com.example.dusan.cards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 3 to 7 of the game screen. Deck positions: 24 is the 8 and 28 the 9 of diamonds. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The twelve multiplier labels in ladder order, x2 up to x4096, each doubling the one before.
     */
    private static final int[] RUNGS = {R.id.multi2, R.id.multi4, R.id.multi8, R.id.multi16, R.id.multi32,
            R.id.multi64, R.id.multi128, R.id.multi256, R.id.multi512, R.id.multi1024, R.id.multi2048, R.id.multi4096};

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    /**
     * With no positions the activity keeps its shuffled deck. With positions, cards are drawn in
     * the given order, so start(24) draws the 8 of diamonds first.
     */
    private MainActivity start(Integer... drawn) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (drawn.length > 0) {
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size.
            activity.myDeck.deckzaprikaz = new ArrayList<>(Arrays.asList(drawn));
        }
        return activity;
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int color(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Returned as floats so it can be compared with slid's result within a 0.5 tolerance.
     */
    private float[] onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new float[] {at[0], at[1]};
    }

    /** Where the money label is drawn after the given milliseconds of its slide. */
    private float[] slid(View label, long millis) {
        // The slide is sampled by hand: setStartTime(0) makes millis the time elapsed since the
        // slide began, and initialize must run before getTransformation.
        Animation slide = label.getAnimation();
        Transformation moved = new Transformation();
        float[] matrix = new float[9];
        slide.initialize(0, 0, 0, 0);
        slide.setStartTime(0);
        slide.getTransformation(millis, moved);
        moved.getMatrix().getValues(matrix);
        float[] at = onScreen(label);
        // MTRANS_X and MTRANS_Y are the translation entries of the 3x3 matrix, added to the
        // label's resting screen position.
        return new float[] {at[0] + matrix[Matrix.MTRANS_X], at[1] + matrix[Matrix.MTRANS_Y]};
    }

    private void idle(long millis) {
        // Runs every main-looper task that falls due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void opensWithDefaultsTheUnreachedLadderAndAShuffledDeck() {
        // A fresh store gives the defaults: $100 balance, $1 bet, every rung still in the
        // wrongGuess colour, cash-in hidden and a full 52-card deck.
        MainActivity activity = start();
        assertEquals("$100", text(activity, R.id.bankbalance));
        assertEquals("$1", text(activity, R.id.betcount));
        for (int rung : RUNGS) {
            assertEquals(activity.getColor(R.color.wrongGuess), color(activity, rung));
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cashin).getVisibility());
        assertEquals(Deck.numberOfCards, activity.myDeck.deckzaprikaz.size());
    }

    @Test
    public void deckCardsKeepTheirSuitAndRankApart() {
        // System.out is swapped to capture what Deck prints while it is built. The finally block
        // restores the console even if the constructor throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            new Deck();
        } finally {
            System.setOut(console);
        }
        // Position 0 must print suit before rank, matching position 0 of ListOfAllCards, the
        // diamond 2.
        assertTrue(printed.toString().startsWith("diamond of 2"));
    }

    @Test
    public void changeBetStepsToTenAndWrapsAtTenOrTheBalance() {
        MainActivity activity = start();
        // Nine clicks step the bet from $2 to $10, and the tenth click wraps it back to $1.
        for (int bet = 2; bet <= 10; bet++) {
            activity.changebet.performClick();
            assertEquals("$" + bet, text(activity, R.id.changebet));
        }
        activity.changebet.performClick();
        assertEquals("$1", text(activity, R.id.betcount));

        // Seeded before the second start because the test expects the balance to be read when the
        // activity is created.
        prefs().edit().putInt("bankbalance", 4).commit();
        activity = start();
        // With a $4 balance the bet caps at 4 and wraps: 2, 3, 4, then 1, each stored under
        // "ulog".
        for (int bet : new int[] {2, 3, 4, 1}) {
            activity.changebet.performClick();
            assertEquals(bet, prefs().getInt("ulog", 0));
        }
    }

    @Test
    public void correctGuessesDoubleTheMultiplierLowUpToEightHighAbove() {
        // Position 24 is rank index 6, value 8, so low wins. Position 28 is index 7, value 9,
        // above eight, so high wins.
        MainActivity activity = start(24, 28);
        activity.low.performClick();
        assertEquals(activity.getColor(R.color.zuta), color(activity, R.id.multi2));
        // Bet $1 times the first rung, 2, gives $2.
        assertEquals("$ 2 TO BANK", text(activity, R.id.cashin));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cashin).getVisibility());
        // Both guess buttons stay disabled until 500 ms of looper time pass.
        assertFalse(activity.high.isEnabled() || activity.low.isEnabled());
        idle(500);
        assertTrue(activity.high.isEnabled() && activity.low.isEnabled());

        activity.high.performClick();
        assertEquals(activity.getColor(R.color.zuta), color(activity, R.id.multi4));
        assertEquals("$ 4 TO BANK", text(activity, R.id.cashin));
        // Each guess draws one card and adds it to the stored count.
        assertEquals(2, prefs().getInt("cardsdrawn", 0));
    }

    @Test
    public void wrongGuessLosesTheBetAndResetsTheLadder() {
        MainActivity activity = start(24, 28);
        activity.low.performClick();
        idle(500);
        // The second low meets the 9 and loses.
        activity.low.performClick();
        // The $1 bet comes off the $100 balance and is added to the running loss.
        assertEquals(99, prefs().getInt("bankbalance", 0));
        assertEquals(1, prefs().getInt("totalLoss", 0));
        assertEquals("$99", text(activity, R.id.bankbalance));
        assertEquals(activity.getColor(R.color.wrongGuess), color(activity, R.id.multi2));
        assertEquals(View.INVISIBLE, activity.cashin.getVisibility());
        // At time 0 the lost-money label sits exactly over the balance label.
        assertArrayEquals(onScreen(activity.bankbalance), slid(activity.moneylost, 0), 0.5f);
        assertFalse(activity.high.isEnabled() || activity.low.isEnabled() || activity.cup.isEnabled());
        // All three buttons stay disabled until 2000 ms have passed.
        idle(2000);
        assertTrue(activity.high.isEnabled() && activity.low.isEnabled() && activity.cup.isEnabled());
    }

    @Test
    public void cashInBanksBetTimesMultiplierAndDealsANewDeck() {
        // Bet $3. Low on the 8 and high on the 9 reach the x4 rung, so cashing in adds 3 * 4 = 12:
        // 100 + 12 = 112, also the total earnings.
        prefs().edit().putInt("ulog", 3).commit();
        MainActivity activity = start(24, 28);
        activity.low.performClick();
        idle(500);
        activity.high.performClick();
        activity.cashin.performClick();
        assertEquals(112, prefs().getInt("bankbalance", 0));
        assertEquals(12, prefs().getInt("totalEarnings", 0));
        assertEquals("$112", text(activity, R.id.bankbalance));
        // The won money slides from the bet button at time 0 to the balance label at 1000 ms.
        assertArrayEquals(onScreen(activity.changebet), slid(activity.moneyWin, 0), 0.5f);
        assertArrayEquals(onScreen(activity.bankbalance), slid(activity.moneyWin, 1000), 0.5f);
        assertEquals(Deck.numberOfCards, activity.myDeck.deckzaprikaz.size());
    }

    @Test
    public void losingTheLastDollarGoesBackToTheStartScreenAfterOneSecond() {
        // A $1 balance and a losing high on the 8 leave $0. The start screen must open only after
        // one second, not at once.
        prefs().edit().putInt("bankbalance", 1).commit();
        MainActivity activity = start(24);
        activity.high.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(1000);
        assertEquals(StartingActivityMain.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playingOnPastTheLastCardDealsANewDeck() {
        MainActivity activity = start();
        // 53 guesses, one more than the deck holds, must all count as drawn. At $1 a guess, even
        // 53 losses leave $47, so the broke path never starts.
        for (int i = 0; i < 53; i++) {
            activity.low.performClick();
        }
        assertEquals(53, prefs().getInt("cardsdrawn", 0));
    }
}
