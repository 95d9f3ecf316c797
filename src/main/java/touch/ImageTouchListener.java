package touch;

import android.view.MotionEvent;
import android.view.View;

import best.app.tool.multiplephotoblender.activity.AddPhotoActivity;

/**
 * Selects the touched photo and moves it with the finger. A photo's id is its index in imageIds.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private float offsetX;
    private float offsetY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                AddPhotoActivity.selectedImageIndex = v.getId();
                offsetX = v.getX() - event.getRawX();
                offsetY = v.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                v.setX(event.getRawX() + offsetX);
                v.setY(event.getRawY() + offsetY);
                break;
        }
        return true;
    }
}
