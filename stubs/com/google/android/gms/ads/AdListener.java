package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad listener: ad services are not rebuilt here.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    /** 3: no fill. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
