package adapter;

import android.content.Context;

/**
 * A swatch of each background colour.
 */
public class BackgroundColorAdapter extends TextColorAdapter {
    public BackgroundColorAdapter(Context context, int[] colors) {
        super(context, colors);
    }
}
