/*
 * AdMob listener for ThirdSplashActivity that only logs the error code of a failed ad load; every
 * other event keeps the base class behaviour.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdMobFailureLogger extends AdListener {
    final ThirdSplashActivity activity;

    AdMobFailureLogger(ThirdSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }
}
