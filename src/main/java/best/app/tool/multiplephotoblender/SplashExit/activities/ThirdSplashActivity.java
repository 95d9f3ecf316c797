/*
 * Exit screen that requests one AdMob unified native ad for ad_container, closes the whole task on
 * confirm, and closes only this screen on cancel. NativeAdLoadedListener receives the loaded ad
 * together with this activity and the container, and AdMobFailureLogger receives the ad events.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import best.app.tool.multiplephotoblender.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Exit screen: a native ad, confirm closes the app, cancel goes back.
 */
public class ThirdSplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_splash);
        LinearLayout adContainer = findViewById(R.id.ad_container);
        new AdLoader.Builder(this)
                .forUnifiedNativeAd(new NativeAdLoadedListener(this, adContainer))
                .withAdListener(new AdMobFailureLogger(this))
                .build()
                .loadAd();
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        findViewById(R.id.confirm_btn).setOnClickListener(v -> finishAffinity());
        // finish only returns to the screen beneath, which is the start screen when that screen
        // opened this one.
        findViewById(R.id.cancel_btn).setOnClickListener(v -> finish());
    }

    /**
     * Copies the ad's headline and body into the view's text fields; adView must hold views with
     * the ids ad_headline and ad_body, or setText is called on null.
     */
    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
    }
}
