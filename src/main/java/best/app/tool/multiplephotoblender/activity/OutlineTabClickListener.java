/*
 * Outline tab handler that asks the text screen to show its background colour panel through
 * showPanel.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;

/**
 * Shows the background colour panel.
 */
class OutlineTabClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    OutlineTabClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showPanel(this.activity.backgroundColorPanel);
    }
}
