/*
 * Style tab handler that asks the text screen to show its text colour panel through showPanel.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;

/**
 * Shows the text colour panel.
 */
class StyleTabClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    StyleTabClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showPanel(this.activity.textColorButton);
    }
}
