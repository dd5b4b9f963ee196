package com.example.dusan.cards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The start screen, opened by SplashScreen and by MainActivity for a broke player. Play shows the
 * interstitial that SplashScreen created, when it has loaded, and opens MainActivity.
 */
public class StartingActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting_main);
        Button play = (Button) findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*igrac bez novca dobija ponovo pocetnih 100*/
                SharedPreferences preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
                if (preferences.getInt("bankbalance", 100) <= 0) {
                    preferences.edit().putInt("bankbalance", 100).commit();
                }
                /*prikazuje reklamu ako je ucitana*/
                InterstitialAd ad = AdManager.getAd();
                if (ad != null && ad.isLoaded()) {
                    ad.show();
                }
                startActivity(new Intent(StartingActivityMain.this, MainActivity.class));
            }
        });
    }
}
