/*
 * Sets the text field's typeface from the tapped font's asset path, looked up by position in
 * AddTextActivity.fontNames, so the grid must list the fonts in that same order.
 */
package best.app.tool.multiplephotoblender.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * The text takes the chosen font.
 */
class FontItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;

    FontItemClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.textInput.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), AddTextActivity.fontNames[position]));
    }
}
