/*
 * Plain-intent entry points: picking sends ACTION_GET_CONTENT as request 200, with no camera
 * choice unlike the library; the builder starts CropImageActivity as request 203 with source and
 * aspect extras, read back by getActivityResult.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;

/**
 * Replacement for the image cropper library, which no registry here serves.
 */
public final class CropImage {
    static final String SOURCE = "source";
    static final String ASPECT = "aspect";
    static final String RESULT = "result";
    static final String ERROR = "error";

    /** Opens an image picker; its answer returns as request 200. */
    public static void startPickImageActivity(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 200);
    }

    /** Whether the camera permission is declared in the manifest and not granted. */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        try {
            return Arrays.asList(context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)
                    .contains("android.permission.CAMERA") && context.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null data gives null here, where the library returns its camera capture URI.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }

    /** Whether reading the URI needs the storage permission, which is not granted. */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        if (context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static CropImageView.CropResult getActivityResult(Intent data) {
        return data == null ? null : new CropImageView.CropResult((Uri) data.getParcelableExtra(RESULT), (Exception) data.getSerializableExtra(ERROR));
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        ActivityBuilder(Uri uri) {
            intent.putExtra(SOURCE, uri);
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            intent.putExtra(ASPECT, new int[]{x, y});
            return this;
        }

        /** Starts the crop; its answer returns as request 203. */
        public void start(Activity activity) {
            activity.startActivityForResult(intent.setClass(activity, CropImageActivity.class), 203);
        }
    }
}
