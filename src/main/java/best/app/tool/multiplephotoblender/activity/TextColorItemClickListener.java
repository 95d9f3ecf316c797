/*
 * Records the tapped swatch's position and takes its RGB into the text colour while keeping the
 * current alpha byte.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The text takes the colour of the chosen swatch, keeping its opacity.
 */
class TextColorItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;

    TextColorItemClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectedColorIndex = position;
        int color = (Integer) parent.getItemAtPosition(position);
        // Example: a current colour of 0x80FFFFFF and a swatch of 0xFF0000FF give 0x800000FF.
        this.activity.textInput.setTextColor(this.activity.textInput.getCurrentTextColor() & 0xFF000000 | color & 0xFFFFFF);
    }
}
