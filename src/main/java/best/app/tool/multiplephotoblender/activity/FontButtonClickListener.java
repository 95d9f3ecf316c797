/*
 * Font button handler that asks the text screen to show its font grid through showPanel.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;

/**
 * Shows the font grid.
 */
class FontButtonClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    FontButtonClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showPanel(this.activity.fontGrid);
    }
}
