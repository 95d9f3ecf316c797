/*
 * Done button handler that hides the keyboard, renders the text field to an image and returns it
 * as the "text" extra with RESULT_OK, which EditActivity reads as a Bitmap.
 */
package best.app.tool.multiplephotoblender.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Hides the keyboard and hands the text, as drawn, back to the edit screen.
 */
class AddTextDoneClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    AddTextDoneClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddTextActivity.hideKeyboard(this.activity);
        // Hides the cursor before the capture so that it is not drawn into the image.
        this.activity.textInput.setCursorVisible(false);
        Intent result = new Intent().putExtra("text", AddTextActivity.captureWithBackground(this.activity.textInput));
        this.activity.setResult(Activity.RESULT_OK, result);
        this.activity.finish();
    }
}
