package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Replacement for the image cropper library: holds only the crop's result.
 */
public class CropImageView {
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image's URI. */
        public Uri g() {
            return uri;
        }

        /** The error, when the crop failed. */
        public Exception c() {
            return error;
        }
    }
}
