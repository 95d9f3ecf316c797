/*
 * Fills a container on ThirdSplashActivity with a loaded unified native ad. It inflates the
 * native_largead layout and lets the activity bind the ad's assets into it. It then swaps that
 * view in as the container's only child.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.widget.LinearLayout;

import best.app.tool.multiplephotoblender.R;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ThirdSplashActivity thirdActivity;
    final LinearLayout container;

    NativeAdLoadedListener(ThirdSplashActivity thirdActivity, LinearLayout container) {
        this.thirdActivity = thirdActivity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Inflated with a null parent, so no layout params from a parent apply until it is added.
        // The cast requires the layout's root to be a UnifiedNativeAdView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.thirdActivity.getLayoutInflater().inflate(R.layout.native_largead, null);
        this.thirdActivity.populateNativeAdView(ad, adView);
        // Clearing first means a later loaded ad replaces the earlier view instead of stacking
        // beside it.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
