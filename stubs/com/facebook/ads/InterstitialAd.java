package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook interstitial: it fetches nothing and answers an error, as offline.
 */
public class InterstitialAd implements Ad {
    private t_2 listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(t_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, new AdError(AdError.NO_FILL, "No fill")));
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void c() {
    }
}
