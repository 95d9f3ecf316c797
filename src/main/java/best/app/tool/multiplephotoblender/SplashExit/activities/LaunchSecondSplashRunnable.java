/*
 * Posted by AdMobSplashListener after an ad fails to load. It starts SecondSplashActivity from the
 * splash screen and finishes the splash without calling cleanUp().
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.content.Intent;

class LaunchSecondSplashRunnable implements Runnable {
    final AdMobSplashListener launcher;

    LaunchSecondSplashRunnable(AdMobSplashListener launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.launcher.activity, SecondSplashActivity.class);
        this.launcher.activity.startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        this.launcher.activity.finish();
    }
}
