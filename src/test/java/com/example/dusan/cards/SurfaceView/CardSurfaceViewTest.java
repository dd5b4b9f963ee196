/*
 * Checks how the table handles two draws in a row. PrevuciKartu ends the running slide before
 * starting a new one, so the first card (position 24, the 8 of diamonds) lands at once. The second
 * card is still sliding when ObrisiStareKarte empties the table. After 300 ms, past the 250 ms
 * slide, it lands as the only card.
 */
package com.example.dusan.cards.SurfaceView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import com.example.dusan.cards.CardHelpers.ListOfAllCards;
import com.example.dusan.cards.MainActivity;
import com.example.dusan.cards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CardSurfaceViewTest {

    @Test
    public void drawnCardLandsAndSurvivesClearingWhileInFlight() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CardSurfaceView table = (CardSurfaceView) activity.findViewById(R.id.surfaceViewCards);
        // PrevuciKartu takes its image from this static position, so it is set before each call.
        ListOfAllCards.position = 24;
        table.PrevuciKartu();
        ListOfAllCards.position = 28;
        table.PrevuciKartu();
        // Ending the first animator runs its end listener at once, which moves the 8 onto the
        // table.
        assertEquals(1, table.stareKarte.size());
        assertTrue(table.stareKarte.get(0).CardImage.sameAs(
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.diamond_8)));

        // Clearing touches only the landed cards; the 9 still in flight is kept.
        table.ObrisiStareKarte();
        assertTrue(table.stareKarte.isEmpty());
        // 300 ms covers the 250 ms slide, so the 9's end listener adds it to the table.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, table.stareKarte.size());
        assertTrue(table.stareKarte.get(0).CardImage.sameAs(
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.diamond_9)));
    }
}
