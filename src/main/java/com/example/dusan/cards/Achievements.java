/*
 * Displays the player's saved statistics. onCreate loads a banner ad and reads earnings, cards
 * drawn, loss and multiplier values from the "MyPreferences" store. It then derives the balance,
 * saves a new best multiplier when the latest one reaches it, and fills the labels in one font.
 * The back button only closes the screen, and nothing here changes the game counters.
 */
package com.example.dusan.cards;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Achievements extends AppCompatActivity {

    public int zaradaA;
    public int brojizvucenihkarataA;
    public int potrosnjaA;
    public int multiplier;
    public int totalINT=0;
    public int balanceA;
    /**
     * Best multiplier index seen so far; its initial 0 is also the default when "maxMulti" is
     * absent.
     */
    public int maxmulti=0;

    /**
     * Created from the same preferences in onCreate and written only when the best multiplier is
     * updated.
     */
    SharedPreferences.Editor editor;

    private AdView mAdView;
    Typeface tf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements);
        // The SDK is initialized with the app id before the banner from the layout requests an ad.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest  = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //zarada
        final TextView zarada = (TextView) findViewById(R.id.zarada);
        //izvucene karte
        final TextView brojizvucenihkarata = (TextView) findViewById(R.id.brojizvucenihkarata);
        //potrosnja
        final TextView potrosnja = (TextView) findViewById(R.id.potrosnja);
        //balance
        final TextView balance = (TextView) findViewById(R.id.balance);
        //Label earnings
        final TextView earnings = (TextView) findViewById(R.id.earnings);
        //Label drawn cards
        final TextView drawncards = (TextView) findViewById(R.id.drawncards);
        // label potrosnja
        final TextView loss = (TextView) findViewById(R.id.loss);
        //Label max strikes
        final TextView maxstrikes = (TextView) findViewById(R.id.maxstrikes);
        //Max Multiplier
        final TextView maxstrikesmulti = (TextView) findViewById(R.id.maxstrikesmulti);
        //Total money won or lost
        final TextView total = (TextView) findViewById(R.id.total);

        ImageButton backtoMain = (ImageButton) findViewById(R.id.backtoMain);

        SharedPreferences achievements = this.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        zaradaA = achievements.getInt("totalEarnings", 0);
        brojizvucenihkarataA = achievements.getInt("cardsdrawn", 0);
        potrosnjaA = achievements.getInt("totalLoss", 0);
        // Multiplier index from the most recent play, compared below against the stored best.
        multiplier = achievements.getInt("maxMultipos", 0);
        maxmulti = achievements.getInt("maxMulti",maxmulti);
        totalINT= achievements.getInt("totalINT", 0);


        // The shown balance is recomputed as earnings minus loss, e.g. 500 - 200 = 300, replacing
        // the value just read.
        totalINT= zaradaA - potrosnjaA ;
        editor = achievements.edit();

        //Novi font za labele
        tf = Typeface.createFromAsset(getAssets(),"HoltwoodOneSC.ttf");

        zarada.setTypeface(tf);
        brojizvucenihkarata.setTypeface(tf);
        potrosnja.setTypeface(tf);
        balance.setTypeface(tf);
        earnings.setTypeface(tf);
        drawncards.setTypeface(tf);
        loss.setTypeface(tf);
        maxstrikes.setTypeface(tf);
        maxstrikesmulti.setTypeface(tf);
        total.setTypeface(tf);

        // Keeps the higher index and commits it synchronously, so later visits still show the best
        // even if the latest play was lower; an equal value just rewrites the same number.
        if (multiplier >= maxmulti) {

            maxmulti=multiplier;
            editor.putInt("maxMulti", maxmulti);
            editor.commit();}



        // Index n is shown as x2^(n+1), e.g. 3 gives x16; an index outside 0 to 11 leaves the
        // label's layout text unchanged.
        switch (maxmulti){

            case 0: {
                maxstrikesmulti.setText("x2");
                break;
            }
            case 1: {
                maxstrikesmulti.setText("x4");
                break;
            }
            case 2: {
                maxstrikesmulti.setText("x8");
                break;
            }
            case 3: {
                maxstrikesmulti.setText("x16");
                break;
            }
            case 4: {
                maxstrikesmulti.setText("x32");
                break;
            }
            case 5: {
                maxstrikesmulti.setText("x64");
                break;
            }
            case 6: {
                maxstrikesmulti.setText("x128");
                break;
            }
            case 7: {
                maxstrikesmulti.setText("x256");
                break;
            }
            case 8: {
                maxstrikesmulti.setText("x512");
                break;
            }
            case 9: {
                maxstrikesmulti.setText("x1024");
                break;
            }
            case 10: {
                maxstrikesmulti.setText("x2048");
                break;
            }
            case 11: {
                maxstrikesmulti.setText("x4096");
                break;
            }


        }


            //Setovanje teksta za dohvacene vrednosti
            zarada.setText("$"+zaradaA);

            brojizvucenihkarata.setText(""+brojizvucenihkarataA);

            potrosnja.setText("$"+potrosnjaA);


            // A loss larger than earnings shows as "$-200", since the minus sign comes after the
            // dollar sign.
            balance.setText(""+"$"+totalINT);


        backtoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Closing the activity returns to the screen below it on the back stack.
                finish();




            }
        });

    }
}
