package com.example.dusan.cards.SurfaceView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.dusan.cards.CardHelpers.ListOfAllCards;
import com.example.dusan.cards.SurfaceView.SurfaceHelpers.StaraKarta;

import java.util.ArrayList;

/**
 * The card table. PrevuciKartu slides the card just drawn onto the table, where it lands on the
 * old cards of the streak as a StaraKarta; ObrisiStareKarte clears the old cards.
 */
public class CardSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /*boja stola*/
    private static final int TABLE_COLOR = Color.rgb(11, 90, 42);
    /*karte koje su pale na sto*/
    final ArrayList<StaraKarta> stareKarte = new ArrayList<>();
    /*karta koja jos klizi na sto*/
    private StaraKarta kartaUletanju;
    private ValueAnimator animator;

    public CardSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /*prikazuje izvucenu kartu: klizi sa desne ivice na sto*/
    public void PrevuciKartu() {
        /*karta koja jos klizi pada pre nove*/
        if (animator != null) {
            animator.end();
        }
        final StaraKarta karta = new StaraKarta();
        karta.CardImage = BitmapFactory.decodeResource(getResources(),
                ListOfAllCards.ListOfCards[ListOfAllCards.position].ImageOneCard);
        int n = stareKarte.size();
        /*svaka karta pada malo dalje i okrenuta od prethodne, pa niz izgleda kao gomila*/
        int endX = (getWidth() - karta.CardImage.getWidth()) / 2 + 6 * n;
        karta.CardY = (getHeight() - karta.CardImage.getHeight()) / 2 + 4 * n;
        karta.CardRotation = 12 * n;
        kartaUletanju = karta;
        animator = ValueAnimator.ofInt(getWidth(), endX);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                karta.CardX = (int) animation.getAnimatedValue();
                nacrtaj();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stareKarte.add(karta);
                kartaUletanju = null;
                animator = null;
                nacrtaj();
            }
        });
        animator.start();
    }

    /*brise stare karte; karta koja jos klizi ostaje i pada*/
    public void ObrisiStareKarte() {
        stareKarte.clear();
        nacrtaj();
    }

    private void nacrtaj() {
        Canvas canvas = getHolder().lockCanvas();
        /*nema povrsine jos: stanje ostaje, crta se kad se povrsina napravi*/
        if (canvas == null) {
            return;
        }
        canvas.drawColor(TABLE_COLOR);
        for (StaraKarta karta : stareKarte) {
            karta.DrawCard(canvas);
        }
        if (kartaUletanju != null) {
            kartaUletanju.DrawCard(canvas);
        }
        getHolder().unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        nacrtaj();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        nacrtaj();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
