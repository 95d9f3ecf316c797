/*
 * Robolectric tests for the splash, start and exit screens that advance the main looper's clock
 * and read which activity each screen started next. They check that the splash moves to the start
 * screen after about three seconds and clears its interstitial once an ad loads, that start and
 * Back open the home and exit screens, and that the native ad fills its container only once while
 * both exit buttons finish.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import best.app.tool.multiplephotoblender.R;
import best.app.tool.multiplephotoblender.activity.MainActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {
    /**
     * Pops the next started intent, so each call consumes one start; it throws when nothing was
     * started.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashMovesOnThreeSecondsAfterTheAdsAnswer() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // At 2.9 seconds nothing has started yet; the following 0.2 seconds pass the three-second
        // mark.
        shadowOf(getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(SecondSplashActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        splash = Robolectric.setupActivity(SplashScreen.class);
        // Calls onAdLoaded directly, as the ad SDK would, and then lets three seconds pass.
        new AdMobSplashListener(splash).onAdLoaded();
        shadowOf(getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(splash.interstitialAd);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenOpensHomeAndBackOpensExit() {
        SecondSplashActivity start = Robolectric.setupActivity(SecondSplashActivity.class);
        start.findViewById(R.id.start_btn).performClick();
        assertEquals(MainActivity.class.getName(), next(start));
        start.onBackPressed();
        assertEquals(ThirdSplashActivity.class.getName(), next(start));
    }

    @Test
    public void exitScreenFillsAdOnceAndCloses() {
        ThirdSplashActivity exit = Robolectric.setupActivity(ThirdSplashActivity.class);
        // Runs the queued main-thread tasks; the container must still be empty, since no ad has
        // arrived yet.
        shadowOf(getMainLooper()).idle();
        LinearLayout container = (LinearLayout) exit.findViewById(R.id.ad_container);
        assertEquals(0, container.getChildCount());
        NativeAdLoadedListener listener = new NativeAdLoadedListener(exit, container);
        // Supplies only the headline and body, the two fields that populateNativeAdView reads.
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            public String getHeadline() {
                return "Headline";
            }

            public String getBody() {
                return "Body";
            }
        };
        listener.onUnifiedNativeAdLoaded(ad);
        // A second delivery of the same ad must not add another view, so the child count stays at
        // 1.
        listener.onUnifiedNativeAdLoaded(ad);
        assertEquals(1, container.getChildCount());
        assertEquals("Body", ((TextView) container.findViewById(R.id.ad_body)).getText().toString());
        exit.findViewById(R.id.cancel_btn).performClick();
        assertTrue(exit.isFinishing());
        // A fresh screen is needed because the first one is already finishing.
        exit = Robolectric.setupActivity(ThirdSplashActivity.class);
        exit.findViewById(R.id.confirm_btn).performClick();
        assertTrue(exit.isFinishing());
    }
}
