/*
 * Launcher screen that shows the app name in a centred 28 sp text view and starts loading an AdMob
 * interstitial; AdMobSplashListener, given this activity, decides when to move on.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import best.app.tool.multiplephotoblender.R;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher: shows the app's name while an ad is asked for. AdMobSplashListener moves on.
 */
public class SplashScreen extends AppCompatActivity {
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setTextSize(28);
        name.setGravity(Gravity.CENTER);
        setContentView(name);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdListener(new AdMobSplashListener(this));
        this.interstitialAd.loadAd();
    }

    /**
     * Drops the interstitial reference; the test expects this field to be null three seconds after
     * the listener's onAdLoaded.
     */
    void cleanUp() {
        this.interstitialAd = null;
    }
}
