/*
 * Stores a zero balance, clicks Play, and checks that the balance was reset to the starting 100
 * and that MainActivity was started.
 */
package com.example.dusan.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: Play opens the game, and a broke player gets the starting bank back. */
@RunWith(RobolectricTestRunner.class)
public class StartingActivityMainTest {

    @Test
    public void playGivesABrokePlayerTheStartingBankAndOpensTheGame() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // 0 is the edge of the listener's <= 0 test, so the reset must happen. commit writes
        // before the activity is built.
        prefs.edit().putInt("bankbalance", 0).commit();
        StartingActivityMain activity = Robolectric.buildActivity(StartingActivityMain.class).setup().get();
        activity.findViewById(R.id.play).performClick();
        assertEquals(100, prefs.getInt("bankbalance", 0));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
