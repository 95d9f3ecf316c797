/*
 * Implements press-and-hold compare on EditActivity. While a finger is down, the edited image and
 * bottom layout are hidden and the compare preview is shown; lifting or cancelling the touch
 * restores them.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
    final EditActivity activity;

    EditTouchListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.editedImage.setVisibility(View.GONE);
                this.activity.bottomLayout.setVisibility(View.GONE);
                this.activity.comparePreview.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.activity.comparePreview.setVisibility(View.GONE);
                this.activity.editedImage.setVisibility(View.VISIBLE);
                this.activity.bottomLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Returning true for every event, including ACTION_DOWN, is what keeps the later UP and
        // CANCEL events coming to this listener. Other actions, such as moves, change nothing.
        return true;
    }
}
