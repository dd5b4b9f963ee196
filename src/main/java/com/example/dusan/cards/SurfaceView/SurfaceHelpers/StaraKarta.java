/*
 * Holds a card bitmap with a position and rotation, and draws it onto a canvas turned about its
 * centre, then moved into place.
 */
package com.example.dusan.cards.SurfaceView.SurfaceHelpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class StaraKarta {
    public Bitmap CardImage;
    public int    CardX;
    public int    CardY;
    public int    CardRotation;


    public void DrawCard(Canvas canvas) {
        Matrix transform = new Matrix();
        // The angle is in degrees and the pivot is the bitmap's centre, so the card spins in
        // place.
        transform.postRotate(CardRotation, CardImage.getWidth()/2, CardImage.getHeight()/2);
        // Translating after rotating keeps the pivot at the bitmap's own centre.
        transform.postTranslate(CardX, CardY);

        canvas.drawBitmap(CardImage, transform, null);
    }
}
