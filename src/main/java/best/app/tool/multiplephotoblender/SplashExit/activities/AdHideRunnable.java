/*
 * Hides the share screen's loading view when run; FacebookAdListener posts it two seconds after an
 * interstitial error.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.view.View;

class AdHideRunnable implements Runnable {
    final FacebookAdListener listener;

    AdHideRunnable(FacebookAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadingView.setVisibility(View.GONE);
    }
}
