/*
 * Robolectric tests, with native graphics, drive the photo-blend flow end to end: setup opens
 * MainActivity, clicks its list item 5 and builds AddPhotoActivity from the intent that click
 * started. Photos are added by taking each activity-for-result intent the screen records and
 * answering it by hand, first with a picked file and then with whatever the CropImageActivity stub
 * returns after it runs. The edit, text and share tests chain screens the same way, feeding one
 * activity's result code and intent into its caller's receiveResult. Some state crosses screens
 * through statics, AddPhotoActivity.selectedImageIndex and ImageHolder.bitmap, which the tests
 * read directly.
 */
package best.app.tool.multiplephotoblender.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import best.app.tool.multiplephotoblender.R;
import best.app.tool.multiplephotoblender.SplashExit.activities.ShareActivity;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import util.ImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendTest {
    /**
     * Screen under test; each call of chooseFrameFiveAtHome replaces it, including the second call
     * inside secondVisitStillSelectsAndDeletes.
     */
    AddPhotoActivity blend;

    @Before
    public void chooseFrameFiveAtHome() {
        // With the camera granted, the add-photo click is expected to start the picker straight
        // away; permissionBranchesAndCropErrorsAddNothing later denies it to reach request 2011.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The cast assumes the first child of the content view is the home screen's AdapterView;
        // position 5 is expected to open the screen with frame05.
        ViewGroup content = (ViewGroup) home.findViewById(android.R.id.content);
        ((AdapterView<?>) content.getChildAt(0)).performItemClick(null, 5, 5);
        // getNextStartedActivity returns the intent MainActivity fired, so AddPhotoActivity is
        // built with the same extras a real launch would carry.
        blend = Robolectric.buildActivity(AddPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * With image false the PNG goes to a throwaway stream, so the picked file stays empty, the
     * crop stub cannot decode it and answers 204 with an error instead of a file.
     */
    void pickAndCrop(boolean image) throws Exception {
        File file = new File(blend.getCacheDir(), "picked");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 90 by 200 transparent bitmap; PNG is lossless, so the quality argument of 0 does
            // not matter.
            Bitmap.createBitmap(90, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, image ? out : new ByteArrayOutputStream());
        }
        ShadowActivity shadow = shadowOf(blend);
        // -1 is RESULT_OK; this answers the picker request with the file's URI, after which the
        // screen is expected to start the crop.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // Building CropImageActivity runs its onCreate, which crops at once and finishes, so its
        // result code and intent are ready on the next line.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImageActivity.class, crop).setup().get());
        shadow.receiveResult(crop, cropper.getResultCode(), cropper.getResultIntent());
    }

    void addPhoto() throws Exception {
        blend.findViewById(R.id.Addphoto_lay_click).performClick();
        pickAndCrop(true);
    }

    void touch(View view, int action) {
        // Coordinates depend on the action code: DOWN (0) lands at (10,10), UP (1) at (60,40),
        // MOVE (2) at (110,70), so a DOWN then MOVE drags by (100,60).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + 50 * action, 10 + 30 * action, 0));
    }

    /**
     * Reads the most recent toast, so the click must raise one; an earlier toast would satisfy the
     * check only if this click showed none.
     */
    void delete(String toast) {
        blend.deleteButton.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * A photo is added first so the edit button opens EditActivity instead of the "First add one
     * image" toast.
     */
    EditActivity edit() throws Exception {
        addPhoto();
        blend.editButton.performClick();
        return Robolectric.buildActivity(EditActivity.class, shadowOf(blend).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void homeFrameBecomesBackground() {
        assertEquals(R.drawable.frame05, shadowOf(blend.backgroundPreview.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addsPhotosAtHalfAlphaWithBlurredEdges() throws Exception {
        addPhoto();
        addPhoto();
        assertEquals(2, blend.photoContainer.getChildCount());
        // Index 1 is the second photo added; new photos are expected at half opacity.
        assertEquals(0.5f, blend.photoContainer.getChildAt(1).getAlpha(), 0);
        assertEquals("90", blend.photoContainer.getChildAt(1).getContentDescription());
    }

    @Test
    public void permissionBranchesAndCropErrorsAddNothing() throws Exception {
        blend.findViewById(R.id.Addphoto_lay_click).performClick();
        // This content URI cannot be opened in the test and storage permission is not granted, so
        // the screen should request permission (code 201) instead of cropping.
        shadowOf(blend).receiveResult(shadowOf(blend).getNextStartedActivityForResult().intent, -1, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(201, shadowOf(blend).getNextStartedActivityForResult().requestCode);
        // 0 is PERMISSION_GRANTED, which should let the pending crop start as request 203.
        blend.onRequestPermissionsResult(201, new String[0], new int[]{0});
        assertEquals(203, shadowOf(blend).getNextStartedActivityForResult().requestCode);
        blend.findViewById(R.id.Addphoto_lay_click).performClick();
        pickAndCrop(false);
        // The empty file makes the crop fail, and a failed crop must not add a photo.
        assertEquals(0, blend.photoContainer.getChildCount());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        blend.findViewById(R.id.Addphoto_lay_click).performClick();
        assertEquals(2011, shadowOf(blend).getLastRequestedPermission().requestCode);
    }

    @Test
    public void templateStripChangesOrPicksBackground() throws Exception {
        blend.templatesButton.performClick();
        // Position 3 is expected to set frame03 directly, while position 0 opens the picker, whose
        // cropped result becomes the background instead of a new photo.
        blend.templateList.performItemClick(null, 3, 3);
        assertEquals(R.drawable.frame03, shadowOf(blend.backgroundPreview.getDrawable()).getCreatedFromResId());
        blend.templateList.performItemClick(null, 0, 0);
        pickAndCrop(true);
        assertEquals(0, blend.photoContainer.getChildCount());
        assertTrue(blend.backgroundPreview.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void touchMovesAndSelectsPhoto() throws Exception {
        addPhoto();
        addPhoto();
        View first = blend.photoContainer.getChildAt(0);
        touch(first, MotionEvent.ACTION_DOWN);
        touch(first, MotionEvent.ACTION_MOVE);
        // Dragging by (100,60) from the touch helper should move the photo from the origin to
        // (100,60).
        assertEquals(100, first.getX(), 0);
        assertEquals(60, first.getY(), 0);
        // Touching the first photo selects it, recorded in the static index.
        assertEquals(0, AddPhotoActivity.selectedImageIndex);
    }

    @Test
    public void adjustBarsChangeSelectedPhoto() throws Exception {
        addPhoto();
        // Progress changes reach the only photo, which is selected after adding; edge progress 70
        // is expected as alpha 0.7.
        blend.blurSeekBar.setProgress(0);
        assertEquals("1", blend.photoContainer.getChildAt(0).getContentDescription());
        blend.edgeSeekBar.setProgress(70);
        assertEquals(0.7f, blend.photoContainer.getChildAt(0).getAlpha(), 0.001);
    }

    @Test
    public void deleteAndClear() throws Exception {
        addPhoto();
        // Deleting the last remaining photo is refused with a toast.
        delete("Keep At Least one image");
        addPhoto();
        // DOWN selects the second photo, so the following delete removes it and leaves one.
        touch(blend.photoContainer.getChildAt(1), MotionEvent.ACTION_DOWN);
        blend.deleteButton.performClick();
        assertEquals(1, blend.photoContainer.getChildCount());
        addPhoto();
        // After a delete no photo is selected until one is touched again, so this delete only
        // toasts.
        delete("No Image Selected");
        blend.clearButton.performClick();
        assertEquals(0, blend.photoContainer.getChildCount());
    }

    @Test
    public void secondVisitStillSelectsAndDeletes() throws Exception {
        addPhoto();
        addPhoto();
        touch(blend.photoContainer.getChildAt(1), MotionEvent.ACTION_DOWN);
        // Rebuilds a fresh screen while a selection from the first visit is still recorded;
        // selecting and deleting on the new screen must still act on its own photos.
        chooseFrameFiveAtHome();
        addPhoto();
        addPhoto();
        touch(blend.photoContainer.getChildAt(0), MotionEvent.ACTION_DOWN);
        blend.deleteButton.performClick();
        // Deleting index 0 leaves the photo whose id is expected to be 1.
        assertEquals(1, blend.photoContainer.getChildAt(0).getId());
    }

    @Test
    public void backClosesPanelsFirst() {
        blend.adjustButton.performClick();
        // The first back closes the open adjust panel without finishing; only the next back
        // finishes the screen.
        blend.backButton.performClick();
        assertFalse(blend.isFinishing());
        assertEquals(View.GONE, blend.adjustPanel.getVisibility());
        blend.onBackPressed();
        assertTrue(blend.isFinishing());
    }

    @Test
    public void editOpensOnSnapshotAndComparesWhileHeld() throws Exception {
        blend.editButton.performClick();
        assertEquals("First add one image", ShadowToast.getTextOfLatestToast());
        EditActivity edit = edit();
        // The snapshot handed to EditActivity through ImageHolder is expected to match the canvas
        // width.
        assertEquals(blend.canvasContainer.getWidth(), ImageHolder.bitmap.getWidth());
        View compare = edit.findViewById(R.id.compare_btn);
        // Holding compare shows the preview in place of the edited image; releasing it restores
        // the edited image.
        touch(compare, MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, edit.editedImage.getVisibility());
        assertEquals(View.VISIBLE, edit.comparePreview.getVisibility());
        touch(compare, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, edit.editedImage.getVisibility());
    }

    @Test
    public void addTextAppliesChoicesAndHandsItsPictureBack() throws Exception {
        EditActivity edit = edit();
        edit.findViewById(R.id.text_btn).performClick();
        // AddTextActivity is built from the intent EditActivity recorded, so its result can be fed
        // back through the same intent later.
        Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
        AddTextActivity text = Robolectric.buildActivity(AddTextActivity.class, open).setup().get();
        text.fontButton.performClick();
        assertEquals(4, text.fontGrid.getAdapter().getCount());
        Typeface font = text.textInput.getTypeface();
        // Position 2 of the four fonts must differ from the starting typeface.
        text.fontGrid.performItemClick(null, 2, 2);
        assertNotEquals(font, text.textInput.getTypeface());
        text.styleTab.performClick();
        text.colorGrid.performItemClick(null, 2, 2);
        assertEquals(text.textColors[2], text.textInput.getCurrentTextColor());
        text.opacitySeekBar.setProgress(128);
        // Opacity progress 128 is expected as the text colour's alpha, leaving its RGB from the
        // colour grid.
        assertEquals(128, Color.alpha(text.textInput.getCurrentTextColor()));
        text.outlineTab.performClick();
        assertEquals(View.GONE, text.textColorButton.getVisibility());
        text.backgroundGrid.performItemClick(null, 1, 1);
        assertEquals(text.backgroundColors[1], ((ColorDrawable) text.textInput.getBackground()).getColor());
        text.alignTab.performClick();
        text.alignButton.performClick();
        // The mask drops the vertical bits, so only the horizontal alignment is compared.
        assertEquals(Gravity.CENTER_HORIZONTAL, text.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        text.findViewById(R.id.back_main).performClick();
        // Going back sends a result that must close EditActivity's tool panel.
        shadowOf(edit).receiveResult(open, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals(View.GONE, edit.toolPanel.getVisibility());
        // A second AddTextActivity is built on the same intent; entering text and pressing done
        // should leave the editor view shown.
        text = Robolectric.buildActivity(AddTextActivity.class, open).setup().get();
        text.textInput.setText("Hello");
        text.findViewById(R.id.done_main).performClick();
        shadowOf(edit).receiveResult(open, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals(View.VISIBLE, edit.editorView.getVisibility());
    }

    @Test
    public void doneFixesTextIntoPictureAndControlsReturn() throws Exception {
        EditActivity edit = edit();
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // A 40 by 20 red bitmap stands for rendered text under the "text" extra; done should paint
        // it into the picture so that the centre pixel turns red.
        edit.onActivityResult(1, -1, new Intent().putExtra("text", red));
        edit.findViewById(R.id.done_btn).performClick();
        assertEquals(Color.RED, edit.editedBitmap.getPixel(edit.editedBitmap.getWidth() / 2, edit.editedBitmap.getHeight() / 2));
        assertEquals(View.VISIBLE, edit.bottomLayout.getVisibility());
        assertEquals(View.GONE, edit.toolPanel.getVisibility());
    }

    @Test
    public void saveOpensShareScreenWhichSharesTheFile() throws Exception {
        EditActivity edit = edit();
        edit.findViewById(R.id.save_btn).performClick();
        Intent saved = shadowOf(edit).getNextStartedActivity();
        // Decoding the file at the path extra proves the save wrote a readable image.
        assertNotNull(BitmapFactory.decodeFile(saved.getStringExtra("path")));
        // EditActivity's result, with no data, is expected to make the blend screen finish too.
        shadowOf(blend).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        assertTrue(blend.isFinishing());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, saved).setup().get();
        share.findViewById(R.id.share_btn).performClick();
        // The share click starts a chooser, whose wrapped EXTRA_INTENT must carry the file as
        // EXTRA_STREAM.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        View loading = share.findViewById(R.id.loading_view);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Running the main looper two seconds ahead should let the delayed hide of the loading
        // view happen.
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
