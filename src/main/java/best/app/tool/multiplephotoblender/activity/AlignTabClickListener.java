/*
 * Alignment tab handler that asks the text screen to show its align button panel through
 * showPanel.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;

/**
 * Shows the alignment panel.
 */
class AlignTabClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    AlignTabClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showPanel(this.activity.alignButton);
    }
}
