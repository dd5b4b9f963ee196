/*
 * Keeps one interstitial ad in a static field: createAd builds it with an ad unit id and starts
 * loading, and getAd returns whatever was last created, which is null before the first createAd.
 */
package com.example.dusan.cards;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager{
    static InterstitialAd interstitialAd;
    public static AdManager singleton;
    /**
     * Lazily creates the instance, which holds no state of its own.
     */
    public static AdManager getInstance(){
        if(singleton == null) singleton = new AdManager();
        return singleton;
    }


    public static void createAd(Context c){

            interstitialAd = new InterstitialAd(c);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            interstitialAd.loadAd(new AdRequest.Builder().build());

    }

       static InterstitialAd getAd(){
        return interstitialAd;
    }
}
