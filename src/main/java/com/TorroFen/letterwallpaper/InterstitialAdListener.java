/*
 * Receives interstitial ad lifecycle callbacks from the Google Mobile Ads SDK. Every override has
 * an empty body, so load, open, close, failure and leave-application events trigger no action
 * here.
 */
package com.TorroFen.letterwallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdListener extends AdListener
{
    private Context context;

    public InterstitialAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdClosed() {

    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public final void onAdLoaded() {
    }
}
