/*
 * Moves the splash screen on from AdMob ad events. A load or a failure each schedules a delayed
 * launch of SecondSplashActivity on a Handler. Closed, opened and left-application events only
 * call through to the base class.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * On both paths the splash moves on to SecondSplashActivity after 3000 ms. Only the onAdLoaded()
 * path also runs cleanUp().
 */
class AdMobSplashListener extends AdListener {
    /**
     * Both launch runnables read this field to start the next screen and finish the splash.
     */
    final SplashScreen activity;

    AdMobSplashListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.e("hiks", "AdMob I Error:" + i);
        // A no-argument Handler binds to the calling thread's looper, so the runnable runs on that
        // thread after the delay.
        new Handler().postDelayed(new LaunchSecondSplashRunnable(this), 3000);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        new Handler().postDelayed(new LaunchSecondSplashAfterCleanupRunnable(this), 3000);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
