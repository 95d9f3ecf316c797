/*
 * Crops with no screen: onCreate cuts the largest centred area of the requested aspect, writes
 * cropped.jpg to the cache and finishes, unlike the library's interactive cropper.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for the image cropper library's screen: crops the image to the largest centred area
 * of the asked aspect ratio and returns the file, or result 204 with the error.
 */
public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] aspect = getIntent().getIntArrayExtra(CropImage.ASPECT);
        try (InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra(CropImage.SOURCE))) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                throw new IllegalArgumentException("Not an image");
            }
            int width = source.getWidth();
            int height = source.getHeight();
            if (aspect != null) {
                width = Math.min(width, height * aspect[0] / aspect[1]);
                height = Math.min(height, width * aspect[1] / aspect[0]);
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.RESULT, Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(204, new Intent().putExtra(CropImage.ERROR, e));
        }
        finish();
    }
}
