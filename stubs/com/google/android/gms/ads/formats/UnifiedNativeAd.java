package com.google.android.gms.ads.formats;

/**
 * Stand-in for an AdMob native ad: ad services are not rebuilt here.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
