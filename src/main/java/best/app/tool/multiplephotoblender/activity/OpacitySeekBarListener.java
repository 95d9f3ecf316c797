/*
 * Puts the progress into the alpha byte of the text colour and keeps its RGB: progress 128 on red
 * 0xFFFF0000 gives 0x80FF0000.
 */
package best.app.tool.multiplephotoblender.activity;

import android.widget.SeekBar;

/**
 * Sets the text's opacity, 0 to 255.
 */
class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AddTextActivity activity;

    OpacitySeekBarListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the low 8 bits of progress survive the shift, so values above 255 wrap around.
        this.activity.textInput.setTextColor(progress << 24 | this.activity.textInput.getCurrentTextColor() & 0xFFFFFF);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
