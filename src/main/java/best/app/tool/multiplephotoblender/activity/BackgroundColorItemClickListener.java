/*
 * Applies the tapped swatch's colour as the text field's background; the item is the Integer boxed
 * by the colour adapter, so the adapter must hold ints.
 */
package best.app.tool.multiplephotoblender.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The text's background takes the chosen colour.
 */
class BackgroundColorItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;

    BackgroundColorItemClickListener(AddTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.textInput.setBackgroundColor((Integer) parent.getItemAtPosition(position));
    }
}
