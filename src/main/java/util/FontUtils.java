/*
 * Loads the bold DejaVu Sans typeface from the app's assets on each call.
 */
package util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtils {
    public static Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/DejaVuSans-Bold.ttf");
    }
}
