package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad listener: ad services are not rebuilt here.
 */
public abstract class AdListener {
    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    /** 3: no fill. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
