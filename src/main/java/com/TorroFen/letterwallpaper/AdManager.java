package com.TorroFen.letterwallpaper;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the app's one interstitial. A load replaces it; it is shown only once it has loaded.
 */
public class AdManager {

    public static AdManager instance, interstitial;
    public static InterstitialAd interstitialAd;
    public static boolean adEnabled;

    public InterstitialAd ad;

    public static void loadInterstitial(String unitId, Context context) {
        InterstitialAd newAd = new InterstitialAd(context);
        newAd.setAdUnitId(unitId);
        newAd.setAdListener(new InterstitialAdListener(context));
        AdManager manager = new AdManager();
        manager.ad = newAd;
        interstitialAd = newAd;
        instance = manager;
        interstitial = manager;
        newAd.loadAd();
    }

    public static void load(String unitId, Context context) {
        loadInterstitial(unitId, context);
    }

    public boolean isLoaded() {
        return ad != null && ad.isLoaded();
    }

    public void show() {
        if (isLoaded()) {
            ad.show();
        }
    }

    public void showAd() {
        show();
    }
}
