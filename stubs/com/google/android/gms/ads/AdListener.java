/* Stand-in for Google Mobile Ads' AdListener (obfuscated callbacks a..d); every callback does nothing by default. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
