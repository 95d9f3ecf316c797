/*
 * Maps the bar's progress to the selected photo's view alpha by dividing by 100: progress 40 gives
 * alpha 0.4, and progress 0 hides the photo fully.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;
import android.widget.SeekBar;

/**
 * Sets the selected photo's alpha, 0 to 100 percent.
 */
class EdgeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AddPhotoActivity activity;

    EdgeSeekBarListener(AddPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        View img = this.activity.photoContainer.findViewById(AddPhotoActivity.selectedImageIndex);
        // When no photo view has the selected index, nothing is selected and the change is
        // ignored.
        if (img != null) {
            img.setAlpha(progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
