/*
 * Shadow tab handler that shows the shadow panel through showPanel and then also makes the opacity
 * bar's panel visible.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;

/**
 * Shows the shadow panel with its opacity bar.
 */
class ShadowTabClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShadowTabClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showPanel(this.activity.shadowPanel);
        this.activity.opacityPanel.setVisibility(View.VISIBLE);
    }
}
