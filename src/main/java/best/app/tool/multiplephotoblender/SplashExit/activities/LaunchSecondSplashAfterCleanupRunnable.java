/*
 * Posted by AdMobSplashListener after an ad loads. It starts SecondSplashActivity from the splash
 * screen, then runs the splash's cleanUp() and finishes it.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.content.Intent;

class LaunchSecondSplashAfterCleanupRunnable implements Runnable {
    final AdMobSplashListener launcher;

    LaunchSecondSplashAfterCleanupRunnable(AdMobSplashListener launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.launcher.activity, SecondSplashActivity.class);
        this.launcher.activity.startActivity(intent);
        // cleanUp() runs only on this path and after the intent is sent; finish() comes last.
        this.launcher.activity.cleanUp();
        this.launcher.activity.finish();
    }
}
