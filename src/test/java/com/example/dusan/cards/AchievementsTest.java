/*
 * Checks that the cup on the game screen opens the achievements screen and that the screen shows
 * the figures stored in the shared "MyPreferences" store. The test seeds the store, clicks the cup
 * on a live MainActivity and takes the intent that click recorded. It starts Achievements from
 * that intent, reads its labels through the text helper and checks that its back button finishes
 * it.
 */
package com.example.dusan.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the cup opens the achievements screen, which shows the stored figures. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    private String text(Achievements activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cupOpensTheStoredFiguresAndBackClosesThem() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Seeded figures and the labels they must yield: earnings 150 minus loss 175 gives the
        // balance "$-25". A maxMultipos of 3 must read "x16", the fourth rung of the 2, 4, 8, 16
        // ladder. The stored maxMulti of 2 is expected to be replaced by 3.
        prefs.edit().putInt("totalEarnings", 150).putInt("cardsdrawn", 30).putInt("totalLoss", 175)
                .putInt("maxMultipos", 3).putInt("maxMulti", 2).commit();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.cup.performClick();
        // The recorded intent is passed to buildActivity, so Achievements starts as the cup would
        // start it.
        Intent intent = shadowOf(game).getNextStartedActivity();

        Achievements activity = Robolectric.buildActivity(Achievements.class, intent).setup().get();
        assertEquals("$150", text(activity, R.id.zarada));
        assertEquals("30", text(activity, R.id.brojizvucenihkarata));
        assertEquals("$175", text(activity, R.id.potrosnja));
        assertEquals("$-25", text(activity, R.id.balance));
        assertEquals("x16", text(activity, R.id.maxstrikesmulti));
        assertEquals(3, prefs.getInt("maxMulti", 0));

        activity.findViewById(R.id.backtoMain).performClick();
        // The back button must end the screen, not open another one.
        assertTrue(activity.isFinishing());
    }
}
