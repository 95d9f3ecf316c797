package best.app.tool.multiplephotoblender.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press-and-hold compare: while a finger is down, the preview replaces the edited image and the
 * bottom bar hides.
 */
class EditTouchListener implements View.OnTouchListener {
    final EditActivity activity;

    EditTouchListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL. Visibility 8 is GONE and 0 is VISIBLE.
            case 0:
                this.activity.editedImage.setVisibility(8);
                this.activity.bottomLayout.setVisibility(View.GONE);
                this.activity.comparePreview.setVisibility(0);
                break;
            case 1:
            case 3:
                this.activity.comparePreview.setVisibility(8);
                this.activity.editedImage.setVisibility(0);
                this.activity.bottomLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Returning true claims the gesture, so the matching ACTION_UP is also delivered here.
        return true;
    }
}
