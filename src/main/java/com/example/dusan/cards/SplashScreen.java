/*
 * Shows the splash layout, asks AdManager to create an ad, then waits 4000 ms and opens
 * StartingActivityMain, unless onPause has already cleared isForeground first.
 */
package com.example.dusan.cards;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends AppCompatActivity {
    AdRequest adRequest, adRequestInterstitial;
    AdManager adManager;
    private InterstitialAd myInterAd;
    /**
     * Starts true and is only set to false in onPause, so the delayed Runnable skips opening the
     * next screen once this activity has left the foreground.
     */
    boolean isForeground = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        /*Instancira Ad Managera*/
        adManager = AdManager.getInstance();
        /*Pravi Ad*/
        AdManager.createAd(this);


        final Intent intent = new Intent(SplashScreen.this, StartingActivityMain.class);
       /*kreira handler i odlaze pokretanje u sledecu klasu*/

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isForeground) {
                    startActivity(intent);
                    finish();
                }
            }
        }, 4000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The flag must be cleared before finish so the pending 4000 ms task cannot start
        // StartingActivityMain after this screen is gone.
        isForeground = false;
        finish();
        adManager = null;
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
