/*
 * Back button handler for the text screen: it hides the keyboard and finishes without setResult,
 * so the caller gets RESULT_CANCELED and EditActivity changes nothing.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;

/**
 * Hides the keyboard and closes with no result.
 */
class AddTextBackClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    AddTextBackClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddTextActivity.hideKeyboard(this.activity);
        this.activity.finish();
    }
}
