/*
 * Follows the app from launch. SplashScreen must prepare the interstitial through AdManager and
 * open nothing until 4 seconds of main-looper time pass. The test then follows each started
 * intent: to the start screen, through its Play button, to MainActivity with the default $100
 * balance. A second test pauses the splash before the delay ends and expects it to finish without
 * opening anything.
 */
package com.example.dusan.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job 1 (launch), and the run that README names: splash, start screen, game screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launchGoesOnToTheStartScreenAndTheGame() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The ad must already exist after setup, since the start screen's Play shows it.
        assertNotNull(AdManager.getAd());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Runs the splash's delayed work, which must then start StartingActivityMain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent start = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartingActivityMain.class.getName(), start.getComponent().getClassName());

        StartingActivityMain startScreen = Robolectric.buildActivity(StartingActivityMain.class, start).setup().get();
        startScreen.findViewById(R.id.play).performClick();
        Intent game = shadowOf(startScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, game).setup().get();
        assertEquals("$100", ((TextView) main.findViewById(R.id.bankbalance)).getText().toString());
    }

    @Test
    public void leftWithinFourSecondsOpensNothing() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        // Pausing inside the 4-second wait must finish the splash and cancel the move to the start
        // screen.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
