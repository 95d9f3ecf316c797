/*
 * Reacts to the Facebook interstitial that ShareActivity requests. Once the ad has loaded, it
 * hides the activity's loading view and shows the ad. On an error it logs the code and message,
 * then posts AdHideRunnable to hide the loading view two seconds later. The display, dismiss,
 * click and impression callbacks do nothing.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class FacebookAdListener implements com.facebook.ads.InterstitialAdListener {
    /**
     * AdHideRunnable reaches the loading view through this field.
     */
    final ShareActivity activity;

    FacebookAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Both checks must pass before the loading view hides and the ad shows. A null ad leaves
        // the view as it is.
        if (this.activity.facebookAd != null && this.activity.facebookAd.isAdLoaded()) {
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.facebookAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("hik", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // The Handler posts on the calling thread's looper, so the loading view stays up for 2000
        // ms after the failure before it hides.
        new Handler().postDelayed(new AdHideRunnable(this), 2000);

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
