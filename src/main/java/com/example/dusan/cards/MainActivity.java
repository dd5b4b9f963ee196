package com.example.dusan.cards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.dusan.cards.CardHelpers.ListOfAllCards;
import com.example.dusan.cards.SurfaceView.CardSurfaceView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * A high/low card game. Each correct guess doubles betmultiplayer. Cash-in adds ulog *
 * betmultiplayer to the balance, and a wrong guess subtracts ulog. The running balance, bet and
 * totals are read back from SharedPreferences, not from these fields.
 */
public class MainActivity extends AppCompatActivity {
    /*prikaz karata*/
    private CardSurfaceView surfaceView;
    /*baner reklama*/
    private AdView mAdView;
    /*reference na TextView*/
    TextView bankbalance, betcount, cashin, moneyWin, moneylost, stats;
    /*reference na ImageButton*/
    ImageButton cup, high, low;
    /*reference na Button*/
    Button changebet;
    Typeface tf;
    /*Cuvanje podataka aplikacije*/
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /*Ulog koji korisnik postavlja za igru*/
    public int ulog, betmultiplayer, zadnjakartapromasena, totalEarnings, totalLoss, totalCardsDrawn, myChoice, multiplierPosition, maxMultiPosition;
    /*bankovna balansa*/
    public int balance = 100;
    /*spil karata*/
    Deck myDeck;
    /*Array list TextViewova gde cuvam konstruisane TextViewove*/
    private ArrayList<TextView> multipliers;

    int totalHeight, totalWidth;


    /**
     * These are only starting values. onCreate replaces balance and ulog with the stored values,
     * and it also replaces myDeck.
     */
    public MainActivity() {
        /*inicijalizacija varijabli klase MainActivity*/
        ulog = 1;
        betmultiplayer = 1;
        zadnjakartapromasena = 1;
        totalEarnings = 0;
        totalLoss = 0;
        totalCardsDrawn = 0;
        myChoice = 0;
        multiplierPosition = 0;
        maxMultiPosition = 0;
        myDeck = new Deck();
        multipliers = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        /*Inicijalizuje MobileAds i ucitava baner*/
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        /*Inicijalizuje CardSurfce view klasu u nasoj aplikaciji*/
        surfaceView = (CardSurfaceView) findViewById(R.id.surfaceViewCards);
        /*dohvata textview za prikaz balansa*/
        TextView bank = (TextView) findViewById(R.id.bank);
        bankbalance = (TextView) findViewById(R.id.bankbalance);
        TextView bet = (TextView) findViewById(R.id.bet);
        betcount = (TextView) findViewById(R.id.betcount);
        /*dohvata TextView za prikaz zarade*/
        cashin = (TextView) findViewById(R.id.cashin);
        moneylost = (TextView) findViewById(R.id.moneylost);
        moneyWin = (TextView) findViewById(R.id.moneyWin);
        stats = (TextView) findViewById(R.id.stats);
        /*dohvata Imagebutton za nastavak igre*/
        low = (ImageButton) findViewById(R.id.low);
        high = (ImageButton) findViewById(R.id.high);
        changebet = (Button) findViewById(R.id.changebet);
        /*dugme za dostignuca*/
        cup = (ImageButton) findViewById(R.id.cup);
        /*definise font koji koristimo u aplikaciji*/
        tf = Typeface.createFromAsset(getAssets(), "HoltwoodOneSC.ttf");
        /*postavljanje fontova*/
        bank.setTypeface(tf);
        moneyWin.setTypeface(tf);
        moneylost.setTypeface(tf);
        bankbalance.setTypeface(tf);
        betcount.setTypeface(tf);
        cashin.setTypeface(tf);
        bet.setTypeface(tf);
        changebet.setTypeface(tf);
        stats.setTypeface(tf);
        /*konstruise objekte klase textview*/
        CreateMultipliers();
        /*setuje sve objekte iz liste tojest texviews na odredjenu boju i typeface, sve koje vidis*/
        SetAllTextViewToWrongGuess();

        /*Intancira novi objekat klase Deck napravi konvertovani deck u arraylistu i shuffle njih*/
        myDeck = new Deck();
        myDeck.shuffleDeck();
        myDeck.showDeck();
        /*savuje konvertovani deck*/
        myDeck.napravinovideck();
        /*cuva shuffle deck*/
        myDeck.napravinovishuffledeck();

        // The keys used in this class are "bankbalance", "ulog", "totalEarnings", "totalLoss",
        // "cardsdrawn" and "maxMultipos". Every handler rereads them before changing them, so the
        // stored values are the real state.
        preferences = getSharedPreferences(("MyPreferences"), MODE_PRIVATE);
        editor = preferences.edit();
        /*dohvata vrednost kao integer int bankbalance sa vrednostom 100 ako ne uzme ovu kao default*/
        balance = preferences.getInt("bankbalance", 100);

        /*ulog koji je korisnik postavio*/
        ulog = preferences.getInt("ulog", 1);
        /*ulog ne moze biti veci od balansa*/
        if (ulog >= balance) {
            // If the balance is 0, ulog becomes 0 here and is then set back to 1 below, so the bet
            // shown is never $0.
            ulog = balance;
            changebet.setText("$" + ulog);
            betcount.setText("$" + ulog);
        }

            /*provera da li balans nije pozitivan*/
            if (balance <= 0) {
                if (balance == 0) {
                    ulog = 1;
                    editor.putInt("ulog", ulog);
                }
                /*vraca korisnika na pocetni ekran*/
                Intent myIntent = new Intent(this, StartingActivityMain.class);
                // finish() does not stop the rest of onCreate, so the texts and listeners below
                // are still set up.
                startActivity(myIntent);
                finish();
            }

        /*koliko sam novca ulozio*/
        betcount.setText("$" + ulog);
        /*za prikaz balansa*/
        bankbalance.setText("$" + balance);
        /*za prikazivanje zarade u banku*/
        cashin.setText("" + ulog);
        /*koliko sam ulogio na pocetku*/
        changebet.setText("$" + ulog);
        /*otvara dostignuca*/
        cup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivity.this, Achievements.class);
                startActivity(myIntent);
            }
        });
        /*listener za promeni ulog*/
        changebet.setOnClickListener(new View.OnClickListener() {
            // The bet steps 1, 2 … 10 and wraps back to 1 at 10 or when it reaches the balance.
            // For example, with a balance of 4 it goes 1, 2, 3, 4, 1.
            public void onClick(View v) {
                AnimationButtonScale(changebet);
                ulog = preferences.getInt("ulog", 1);
                if (ulog == 10 || ulog == balance) {
                    ulog = 1;
                    editor.putInt("ulog", ulog);
                } else if (ulog >= 10 && ulog >= balance) {
                } else {
                    ulog++;
                    editor.putInt("ulog", ulog);
                }
                editor.commit();
                changebet.setText("$" + ulog);
                betcount.setText("$" + ulog);
            }
        });
        /*listener na cashin prebacuje dobitak u banku*/
        cashin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cash-in uses the stored bet and the multiplier built up by the current streak.
                // For example, ulog 3 after three correct guesses gives 3 * 8 = 24 added to the
                // balance.
                balance = preferences.getInt("bankbalance", 100);
                totalEarnings = preferences.getInt("totalEarnings", 0);
                ulog = preferences.getInt("ulog", 1);
                // This only resets the ladder colours for the rungs reached in this streak.
                MultiplierGuessWrongLogic();

                changebet.setEnabled(true);
                cashin.setVisibility(View.INVISIBLE);
                maxMultiPosition = 0;
                /*njegov trenutni balans uvecava*/
                balance += betmultiplayer * ulog;
                moneyWin.setText("$" + ulog * betmultiplayer);
                totalEarnings += ulog * betmultiplayer;
                betmultiplayer = 1;
                /*animacije da prenese novac na bank balance*/
                MoneyWinAnimation();
                TimerForMoneyWinaAndMoneyLoss();
                // CorrectLogic disabled changebet and cup, and cashing in is what enables them
                // again.
                cup.setEnabled(true);
                editor.putInt("bankbalance", balance);
                editor.putInt("totalEarnings", totalEarnings);
                bankbalance.setText("$" + balance);
                editor.commit();
                /*obrisi karte*/
                surfaceView.ObrisiStareKarte();
                /*pravi novi deck i promesa ga*/
                myDeck.napravinovideck();
                myDeck.napravinovishuffledeck();
            }
        });

        /*Listener za izbor niske karte*/
        low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*Animacija dugmeta za pritisak*/
                AnimationButtonImageScale(low);
                myChoice = 1;
                /*izvlaci kartu iz decka*/
                myDeck.vucikartu();
                /*prikazuje izvucenu kartu*/
                surfaceView.PrevuciKartu();
                // This is a read-modify-write of the stored counter, so the count carries over
                // between sessions.
                totalCardsDrawn = preferences.getInt("cardsdrawn", 0);
                totalCardsDrawn++;
                editor.putInt("cardsdrawn", totalCardsDrawn);
                editor.commit();
                /*karta vrednosti do 8 je niska*/
                if (ListOfAllCards.ListOfCards[ListOfAllCards.position].ValueOneCard <= 8) {
                    CorrectLogic();
                    // CorrectLogic disables high and low, and this timer enables them again after
                    // 500 ms so the streak can continue.
                    TimerForWinButton();
                /*inace je korisnik pogresio*/
                } else {
                    WrongLogic();
                }
            }
        });

        high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationButtonImageScale(high);
                myChoice = 10;
                myDeck.vucikartu();
                surfaceView.PrevuciKartu();
                totalCardsDrawn = preferences.getInt("cardsdrawn", 0);
                totalCardsDrawn++;
                editor.putInt("cardsdrawn", totalCardsDrawn);
                editor.commit();
                // This is the reverse of the low test: only values above 8 win.
                if (ListOfAllCards.ListOfCards[ListOfAllCards.position].ValueOneCard > 8) {
                    CorrectLogic();
                    TimerForWinButton();
                } else {
                    WrongLogic();

                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * The order of adding matters. Index i is the rung for multiplier 2^(i+1), and
     * MultiplierGuessCorrectLogic colours rungs by index. Calling this twice would add every view
     * again.
     */
    public void CreateMultipliers() {
        /*multipliers*/
        TextView multi2 = (TextView) findViewById(R.id.multi2);
        TextView multi4 = (TextView) findViewById(R.id.multi4);
        TextView multi8 = (TextView) findViewById(R.id.multi8);
        TextView multi16 = (TextView) findViewById(R.id.multi16);
        TextView multi32 = (TextView) findViewById(R.id.multi32);
        TextView multi64 = (TextView) findViewById(R.id.multi64);
        TextView multi128 = (TextView) findViewById(R.id.multi128);
        TextView multi256 = (TextView) findViewById(R.id.multi256);
        TextView multi512 = (TextView) findViewById(R.id.multi512);
        TextView multi1024 = (TextView) findViewById(R.id.multi1024);
        TextView multi2048 = (TextView) findViewById(R.id.multi2048);
        TextView multi4096 = (TextView) findViewById(R.id.multi4096);
        /*dodavanje u ArrayList*/
        multipliers.add(multi2);
        multipliers.add(multi4);
        multipliers.add(multi8);
        multipliers.add(multi16);
        multipliers.add(multi32);
        multipliers.add(multi64);
        multipliers.add(multi128);
        multipliers.add(multi256);
        multipliers.add(multi512);
        multipliers.add(multi1024);
        multipliers.add(multi2048);
        multipliers.add(multi4096);
    }


    /**
     * Colours one rung per correct guess. After the 12th rung nothing more is coloured, but
     * betmultiplayer keeps doubling.
     */
    public void MultiplierGuessCorrectLogic() {
        /*posle poslednjeg mnozioca nema sta da se oboji*/
        if (multiplierPosition < multipliers.size()) {
            TextView textViewToChangeColor = multipliers.get(multiplierPosition);
            textViewToChangeColor.setTextColor(getResources().getColor(R.color.zuta));
            multiplierPosition++;
        }
    }

    /**
     * Only rungs below multiplierPosition were coloured, so only those are reset before the streak
     * restarts at rung 0.
     */
    public void MultiplierGuessWrongLogic() {
        for (int i = 0; i < multiplierPosition; i++) {
            TextView textViewToChangeColor = multipliers.get(i);
            textViewToChangeColor.setTextColor(getResources().getColor(R.color.wrongGuess));
        }
        multiplierPosition = 0;

    }

    /*sva polja postavlja na isto*/
    public void SetAllTextViewToWrongGuess() {
        for (int i = 0; i < multipliers.size(); i++) {
            TextView setTextViewToWrongGuess = multipliers.get(i);
            setTextViewToWrongGuess.setTextColor(getResources().getColor(R.color.wrongGuess));
            setTextViewToWrongGuess.setTypeface(tf);
        }
    }

    /*nakon 2 sekunde ponovo omogucava dugmice i brise karte*/
    public void TimerForButton() {
        // This runs after a loss. After 2 s it enables all four buttons that WrongLogic disabled
        // and clears the drawn cards.
        CountDownTimer timer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                high.setEnabled(true);
                low.setEnabled(true);
                changebet.setEnabled(true);
                cup.setEnabled(true);
                surfaceView.ObrisiStareKarte();
            }
        };
        timer.start();
    }

    /*timer od pola sekunde postavlja ponovo dugmice na enable nakon sto je izvucena karta*/
    public void TimerForWinButton() {
        // Only high and low are enabled again. changebet and cup stay disabled until cash-in or a
        // loss.
        CountDownTimer timer = new CountDownTimer(500, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                high.setEnabled(true);
                low.setEnabled(true);
            }
        };
        timer.start();
    }

    public void AnimationButtonScale(Button buttonToAnimate) {
        /*pravi animaciju uvecanja za 20% koja traje 100 milisekundi*/
        Animation largeAnim = new ScaleAnimation(1.00f, 1.20f, 1.00f, 1.20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        largeAnim.setDuration(100);

        /*Skaliranje da se vrati na normalnu velicinu*/
        Animation shrinkAnim = new ScaleAnimation(1.20f, 1.00f, 1.20f, 1.00f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrinkAnim.setDuration(0);
        AnimationSet growAndShrink = new AnimationSet(true);
        /*linearni interpolator*/
        growAndShrink.setInterpolator(new LinearInterpolator());
        /*dodaje u skup animacije*/
        growAndShrink.addAnimation(largeAnim);
        growAndShrink.addAnimation(shrinkAnim);
        buttonToAnimate.startAnimation(growAndShrink);
    }

    public void AnimationButtonImageScale(ImageButton buttonToAnimate) {
        /*pravi animaciju uvecanja za 20% koja traje 100 milisekundi*/
        Animation largeAnim = new ScaleAnimation(1.00f, 1.20f, 1.00f, 1.20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        largeAnim.setDuration(100);
        /*Skaliranje da se vrati na normalnu velicinu*/
        Animation shrinkAnim = new ScaleAnimation(1.20f, 1.00f, 1.20f, 1.00f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrinkAnim.setDuration(0);
        AnimationSet growAndShrink = new AnimationSet(true);
        /*linearni interpolator*/
        growAndShrink.setInterpolator(new LinearInterpolator());
        /*dodaje u skup animacije*/
        growAndShrink.addAnimation(largeAnim);
        growAndShrink.addAnimation(shrinkAnim);
        buttonToAnimate.startAnimation(growAndShrink);
    }

    /*animacija za trenutnu izgubljenu lovu*/
    public void MoneyLostAnimation() {
        moneylost.setVisibility(View.VISIBLE);
        float currentxposition = bankbalance.getX() - moneylost.getX();
        float currentyposition = bankbalance.getY() - moneylost.getY();
        // TranslateAnimation values are pixel offsets from moneylost's own layout position, and
        // the end offset is fixed at 650, 100.
        TranslateAnimation animation = new TranslateAnimation(currentxposition, 650f, currentyposition, 100f);
        /*trajanje animacije*/
        animation.setDuration(1000);
        /*koliko puta se ponavlja*/
        animation.setRepeatCount(0);
        // With fillAfter false the view snaps back at full opacity when the animation ends.
        // TimerForMoneyWinaAndMoneyLoss hides it at that moment.
        animation.setFillAfter(false);
        /*animacija menjanja providnosti*/
        Animation fade = new AlphaAnimation(1.0f, 0.00f);
        fade.setDuration(1000);
        /*odradi animaciju*/
        AnimationSet translateAndFadeAnimation = new AnimationSet(true);
        translateAndFadeAnimation.addAnimation(animation);
        translateAndFadeAnimation.addAnimation(fade);
        moneylost.startAnimation(translateAndFadeAnimation);
    }

    /*animacija prenosa dobitka u banku*/
    public void MoneyWinAnimation() {
        float currentxposition = changebet.getX() - moneyWin.getX();
        float currentyposition = changebet.getY() - moneyWin.getY();
        float xFinalPosition = bankbalance.getX() - moneyWin.getX();
        float yFinalPosition = bankbalance.getY() - moneyWin.getY();
        moneyWin.setVisibility(View.VISIBLE);
        /*od trenutne do krajnje kordinate*/
        TranslateAnimation animation = new TranslateAnimation(currentxposition, xFinalPosition, currentyposition, yFinalPosition);
        /*koliko milisekunda traje animacija*/
        animation.setDuration(1000);
        /*koliko puta se ponavlja*/
        animation.setRepeatCount(0);
        animation.setFillAfter(false);
        /*animacija menjanja providnosti*/
        Animation fade = new AlphaAnimation(1.0f, 0.00f);
        /*koliko traje animacija*/
        fade.setDuration(1000);
        /*izvrsavanje animacija*/
        AnimationSet translateAndFadeAnimation = new AnimationSet(true);
        translateAndFadeAnimation.addAnimation(animation);
        translateAndFadeAnimation.addAnimation(fade);
        moneyWin.startAnimation(translateAndFadeAnimation);
    }


    /**
     * The 1000 ms length matches the win and loss animations, so both labels are hidden just as
     * the fade ends.
     */
    public void TimerForMoneyWinaAndMoneyLoss() {
        CountDownTimer timer = new CountDownTimer(1000, 200) {
            public void onTick(long millisUntilFinished) {
                /*Animacija visibility pojacavanja providnosti*/
                Animation fade = new AlphaAnimation(0.00f, 1.0f);
                fade.setDuration(200);
            }

            public void onFinish() {
                moneyWin.setVisibility(View.INVISIBLE);
                moneylost.setVisibility(View.INVISIBLE);
            }
        };
        timer.start();
    }

    /*nakon 1 sekunde vraca korisnika na pocetni ekran*/
    public void TimerForLastBet() {
        CountDownTimer timer = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Intent myIntent = new Intent(MainActivity.this, StartingActivityMain.class);
                startActivity(myIntent);
                finish();
            }

        };
        timer.start();
    }

    /*Metode koje su korektne za korisnika jer je dobio rizik*/
    public void CorrectLogic() {
        // zadnjakartapromasena is 1 at the start and after every miss. This means old cards are
        // cleared only on the first correct guess of a new streak.
        if (zadnjakartapromasena == 1) {
            /*cisti prethodne karte na displeju dokne i samo onda postavi novu zato sto nema potrbe stalno da se nalazi na displeju*/
            surfaceView.ObrisiStareKarte();
        }
        MultiplierGuessCorrectLogic();
        // This stores the value before the increment below, so the stored position is one behind
        // the streak. For example, the first correct guess stores 0.
        editor.putInt("maxMultipos", maxMultiPosition);
        editor.apply();
        maxMultiPosition++;
        high.setEnabled(false);
        low.setEnabled(false);
        changebet.setEnabled(false);
        cup.setEnabled(false);
        // A correct guess does not change the balance, and the winnings wait for cash-in. The
        // values are only reread and written back.
        balance = preferences.getInt("bankbalance", 100);
        totalEarnings = preferences.getInt("totalEarnings", 0);
        ulog = preferences.getInt("ulog", 1);
        // The multiplier goes 1, 2, 4, 8 … For example, ulog 3 after two correct guesses shows "$
        // 12 TO BANK".
        betmultiplayer *= 2;
        cashin.setVisibility(View.VISIBLE);
        /*prikazuje koliko ce novca dobiti*/
        cashin.setText("$" + " " + betmultiplayer * ulog + " TO BANK");
        bankbalance.setText("$" + balance);
        editor.putInt("bankbalance", balance);
        editor.putInt("totalEarnings", totalEarnings);
        editor.apply();
        zadnjakartapromasena = 0;
    }

    /*Metode koje su NETAČNe za korisnika jer je izgubio rizik*/
    public void WrongLogic() {
        MultiplierGuessWrongLogic();
        maxMultiPosition = 0;
        balance = preferences.getInt("bankbalance", 100);
        totalLoss = preferences.getInt("totalLoss", 0);
        ulog = preferences.getInt("ulog", 1);
        betmultiplayer = 2;
        /*oduzima ulog od balansa*/
        balance -= ulog;
        moneylost.setText("$" + ulog);
        MoneyLostAnimation();
        TimerForMoneyWinaAndMoneyLoss();
        /**totalLoss se uvecava za ulog svaku rundu koja se izgubi**/
        totalLoss += ulog;
        betmultiplayer = 1;
        cashin.setVisibility(View.INVISIBLE);
        bankbalance.setText("$" + balance);
        high.setEnabled(false);
        low.setEnabled(false);
        changebet.setEnabled(false);
        cup.setEnabled(false);
        TimerForButton();
        /*ulog ne moze biti veci od balansa*/
        if (ulog >= balance) {
            ulog = balance;
            // With a balance of 0 the bet is kept at 1 instead of 0.
            if (balance == 0) {
                ulog = 1;
            }
            changebet.setText("$" + ulog);
            betcount.setText("$" + ulog);
        }
        editor.putInt("bankbalance", balance);
        editor.putInt("totalLoss", totalLoss);
        editor.putInt("ulog", ulog);
        editor.commit();
        // This marks the miss so that the next correct guess starts a fresh streak and clears the
        // cards.
        zadnjakartapromasena = 1;
        /*Proveri da li korisnik jos ima novca**/
        if (balance <= 0) {
            TimerForLastBet();
        }

    }
}
