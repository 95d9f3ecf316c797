/*
 * Each click moves the text field's horizontal gravity one step through the cycle left, centre,
 * right, left.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.Gravity;
import android.view.View;

/**
 * Cycles the text's alignment: left, centre, right.
 */
class AlignButtonClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    AlignButtonClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Masks off the vertical bits; any value other than left or centre, right included, goes
        // on to left.
        int gravity = this.activity.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
        int next = gravity == Gravity.LEFT ? Gravity.CENTER_HORIZONTAL : gravity == Gravity.CENTER_HORIZONTAL ? Gravity.RIGHT : Gravity.LEFT;
        // The vertical gravity is reset to centre on every click.
        this.activity.textInput.setGravity(Gravity.CENTER_VERTICAL | next);
    }
}
