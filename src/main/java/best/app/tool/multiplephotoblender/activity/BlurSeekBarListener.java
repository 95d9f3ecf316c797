/*
 * Re-renders the selected photo each time the bar moves, blurring the edges of its stored
 * unblurred bitmap so that blurs never stack up.
 */
package best.app.tool.multiplephotoblender.activity;

import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Re-blurs the selected photo's edges from its unblurred copy. BlurMaskFilter needs a radius
 * above 0.
 */
class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AddPhotoActivity activity;

    BlurSeekBarListener(AddPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Photo views use their index as their id, so a missing view means nothing is selected and
        // the move is ignored.
        ImageView img = this.activity.photoContainer.findViewById(AddPhotoActivity.selectedImageIndex);
        if (img == null) {
            return;
        }
        // Progress 0 is raised to 1, so the radius runs from 1 to the bar's maximum.
        this.activity.currentBlur = Math.max(1, progress);
        img.setImageBitmap(this.activity.blurEdges(this.activity.imageBitmaps.get(AddPhotoActivity.selectedImageIndex), this.activity.currentBlur));
        // The radius is also kept as the view's content description, for example "12".
        img.setContentDescription("" + this.activity.currentBlur);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
