package util;

import android.graphics.Bitmap;

/**
 * Hands the newest photo, then the blend snapshot, from one screen to the next.
 */
public class ImageHolder {
    public static Bitmap bitmap;
}
