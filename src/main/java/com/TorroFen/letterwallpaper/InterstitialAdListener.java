package com.TorroFen.letterwallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Every override has an empty body, so all ad events, including load failures, are ignored.
 */
public class InterstitialAdListener extends AdListener
{
    private Context context;

    public InterstitialAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void a() {

    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void c() {
    }

    @Override
    public void b() {

    }

    @Override
    public final void d() {
    }
}
