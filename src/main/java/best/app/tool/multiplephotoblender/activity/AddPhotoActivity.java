/*
 * Builds a blend composition: a template frame or a cropped photo fills the background preview,
 * and each further cropped photo is added over it as a touch-driven ImageView with soft edges.
 * Picking a photo runs as a chain of results: the picker (request 200), an optional storage
 * permission (201), then the cropper (203). The cropper's output is scaled to the screen and
 * either replaces the background, when replacingBackground is set, or becomes a new layer. Layers
 * are tracked in parallel by id in imageIds and by bitmap in imageBitmaps, with ids taken from the
 * static currentImageId counter. The edit button snapshots the canvas container into ImageHolder
 * and opens EditActivity; request 11 returning RESULT_OK, or any result for request 1111, finishes
 * this screen with RESULT_OK.
 */
package best.app.tool.multiplephotoblender.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import adapter.SelectedTemplate;
import adapter.TemplateAdapter;
import best.app.tool.multiplephotoblender.R;
import best.app.tool.multiplephotoblender.view.HorizontalListView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

import model.TemplateItem;
import touch.ImageTouchListener;
import util.ImageHolder;

public class AddPhotoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static; onCreate and the clear button reset it to -1, so the next photo gets id 0.
     */
    public static int currentImageId = -1;
    /**
     * Set by ImageTouchListener. The delete button reads it as an index into imageIds.
     */
    public static int selectedImageIndex = 0;
    /**
     * Set true once a cropped photo is added as a layer; neither onCreate nor the clear button
     * resets it.
     */
    public static boolean imageAdded = false;
    ImageView iconOne;
    ImageView iconTwo;
    ImageView iconThree;
    TextView labelOne;
    TextView labelTwo;
    TextView labelThree;
    /**
     * viewToBitmap captures this container whole when the edit button is pressed, so the
     * background and every layer inside it go to EditActivity.
     */
    FrameLayout canvasContainer;
    ImageView backgroundPreview;
    /**
     * Template strip. It shares space with adjustPanel: every place here that opens one of the two
     * hides the other.
     */
    HorizontalListView templateList;
    ArrayList<TemplateItem> templateItems;
    /**
     * Holds the screen-scaled crop shown as the background when replacingBackground is set; this
     * class applies no blur to it.
     */
    Bitmap blurredBitmap;
    TemplateAdapter templateAdapter;
    /**
     * Points to the newest layer's view; each added photo overwrites it.
     */
    ImageView lastAddedImageView;
    /**
     * Parent of every photo layer; ids from imageIds are looked up in it.
     */
    RelativeLayout photoContainer;
    LinearLayout adjustPanel;
    SeekBar blurSeekBar;
    SeekBar edgeSeekBar;
    ImageView deleteButton;
    /**
     * Keeps the picked URI while the storage permission request (201) is answered, so the crop can
     * resume once it is granted.
     */
    Uri pendingPermissionUri;
    ImageView backButton;
    ImageView editButton;
    ImageView clearButton;
    LinearLayout templatesButton;
    LinearLayout pickPhotoButton;
    LinearLayout adjustButton;
    /**
     * Layer ids in the order they were added; entry i pairs with imageBitmaps entry i. Deleting a
     * layer removes its view but leaves its id here.
     */
    ArrayList<Integer> imageIds = new ArrayList<>();
    /**
     * Count of layers on screen. Each add raises it, each delete lowers it and clear zeroes it;
     * delete refuses when it is 1 or less.
     */
    int imageCount = 0;
    ArrayList<Bitmap> imageBitmaps = new ArrayList<>();
    /**
     * Edge blur radius last applied. It starts at 150, and each new layer sets it to 90.
     */
    int currentBlur = 150;
    /**
     * When true, the next crop result replaces the background instead of adding a layer; the
     * add-photo button clears it.
     */
    boolean replacingBackground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo);
        // The id counter and the selection are static and outlive any one activity, so they are
        // reset on each creation; imageAdded is not reset.
        currentImageId = -1;
        selectedImageIndex = 0;
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 201 is the storage request made for a picked URI that needs it. On grant, the
            // pending crop resumes. On a grant of 2011, the camera request, the picker opens.
            case 2011:
                // A value of 0 is PERMISSION_GRANTED. An empty result array, as when the request
                // is interrupted, counts as refused.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    CropImage.startPickImageActivity(this);
                }
                return;
            case 201:
                if (this.pendingPermissionUri != null && grantResults.length > 0 && grantResults[0] == 0) {
                    startCrop(this.pendingPermissionUri);
                    return;
                } else {
                    // A length of 0 is Toast.LENGTH_SHORT. pendingPermissionUri is not cleared or
                    // retried after a refusal.
                    Toast.makeText(this, "Cancelling, required permissions are not granted", 0).show();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Fits the bitmap to the display on one side and keeps its aspect ratio. Portrait input takes
     * the full screen height; landscape or square input takes the full width. Example on a
     * 1080x1920 screen: a 3000x4000 photo becomes (1920*3000)/4000 = 1440 wide by 1920 high, which
     * is wider than the screen. A 4000x3000 photo becomes 1080 by (1080*3000)/4000 = 810.
     */
    private Bitmap scaleToScreen(Bitmap bitmap) {
        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        int bmHeight = bitmap.getHeight();
        int bmWidth = bitmap.getWidth();
        int newWidth = screenWidth;
        int newHeight = screenHeight;
        if (bmHeight > bmWidth) {
            // Multiplying before dividing keeps integer precision, and the result truncates only
            // once.
            newWidth = (screenHeight * bmWidth) / bmHeight;
        } else {
            newHeight = (screenWidth * bmHeight) / bmWidth;
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap at its current laid-out size. Before layout the
     * width or height is 0, and Bitmap.createBitmap throws.
     */
    private Bitmap viewToBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Opens the cropper with the crop box locked to a 9:13 aspect; its result returns to
     * onActivityResult as request 203.
     */
    private void startCrop(Uri imageUri) {
        CropImage.activity(imageUri).setAspectRatio(9, 13).start(this);
    }

    /**
     * Binds each button to this activity's onClick and fills the template strip. It shows the
     * frame chosen earlier (MainActivity.frames at SelectedTemplate.index) as the first
     * background.
     */
    private void initViews() {
        this.templateItems = new ArrayList<>();
        this.backButton = findViewById(R.id.back_btn);
        this.backButton.setOnClickListener(this);
        this.editButton = findViewById(R.id.add_ed_btn);
        this.editButton.setOnClickListener(this);
        this.clearButton = findViewById(R.id.add_clear_btn);
        this.clearButton.setOnClickListener(this);
        this.canvasContainer = findViewById(R.id.llHidden);
        this.backgroundPreview = findViewById(R.id.blurimage);
        this.backgroundPreview.setImageResource(MainActivity.frames.get(SelectedTemplate.index).getImageRes());
        this.templatesButton = findViewById(R.id.changeTemp_lay_click);
        this.templatesButton.setOnClickListener(this);
        this.pickPhotoButton = findViewById(R.id.Addphoto_lay_click);
        this.pickPhotoButton.setOnClickListener(this);
        this.adjustButton = findViewById(R.id.adjust_layout_click);
        this.adjustButton.setOnClickListener(this);
        this.iconOne = findViewById(R.id.iconimage1);
        this.iconTwo = findViewById(R.id.iconimage2);
        this.iconThree = findViewById(R.id.iconimage3);
        this.labelOne = findViewById(R.id.tvOne);
        this.labelTwo = findViewById(R.id.tvTwo);
        this.labelThree = findViewById(R.id.tvThree);
        this.templateList = findViewById(R.id.gridViewTemplate);
        populateTemplates();
        this.templateAdapter = new TemplateAdapter(this, this.templateItems);
        this.templateList.setAdapter(this.templateAdapter);
        this.templateList.setOnItemClickListener(new TemplateItemClickListener(this));
        this.photoContainer = findViewById(R.id.large_rlHidden);
        this.adjustPanel = findViewById(R.id.edge_light_container);
        this.blurSeekBar = findViewById(R.id.edge_seekbar_add);
        // Progress is set before the listener is attached, so the starting values 20 and 90 fire
        // no callback and apply no effect.
        this.blurSeekBar.setProgress(20);
        this.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        this.edgeSeekBar = findViewById(R.id.seekbar_edge_light_color);
        this.edgeSeekBar.setProgress(90);
        this.edgeSeekBar.setOnSeekBarChangeListener(new EdgeSeekBarListener(this));
        this.deleteButton = findViewById(R.id.main_delete_burron);
        this.deleteButton.setOnClickListener(this);
    }

    /**
     * If the camera permission is required, it is requested under code 2011 and the picker opens
     * once it is granted. Otherwise the picker's answer returns as request 200.
     */
    final void openImagePicker() {
        if (CropImage.isExplicitCameraPermissionRequired(this)) {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 2011);
            return;
        }
        CropImage.startPickImageActivity(this);
    }

    /**
     * Appends the template strip's items in a fixed order, each built from a pair of integer ids.
     * It is called once from initViews, and a second call would duplicate every entry.
     */
    void populateTemplates() {
        this.templateItems.add(new TemplateItem(2131230919, 2131230919));
        this.templateItems.add(new TemplateItem(2131231017, 2131230843));
        this.templateItems.add(new TemplateItem(2131231018, 2131230844));
        this.templateItems.add(new TemplateItem(2131231019, 2131230845));
        this.templateItems.add(new TemplateItem(2131231020, 2131230846));
        this.templateItems.add(new TemplateItem(2131231021, 2131230847));
        this.templateItems.add(new TemplateItem(2131231022, 2131230848));
        this.templateItems.add(new TemplateItem(2131231024, 2131230850));
        this.templateItems.add(new TemplateItem(2131231025, 2131230851));
        this.templateItems.add(new TemplateItem(2131231026, 2131230852));
        this.templateItems.add(new TemplateItem(2131231027, 2131230853));
        this.templateItems.add(new TemplateItem(2131231028, 2131230854));
        this.templateItems.add(new TemplateItem(2131231029, 2131230855));
        this.templateItems.add(new TemplateItem(2131231030, 2131230856));
        this.templateItems.add(new TemplateItem(2131231031, 2131230857));
        this.templateItems.add(new TemplateItem(2131231032, 2131230858));
        this.templateItems.add(new TemplateItem(2131231033, 2131230859));
        this.templateItems.add(new TemplateItem(2131231035, 2131230861));
        this.templateItems.add(new TemplateItem(2131231036, 2131230862));
        this.templateItems.add(new TemplateItem(2131231001, 2131230827));
        this.templateItems.add(new TemplateItem(2131231012, 2131230838));
        this.templateItems.add(new TemplateItem(2131231023, 2131230849));
        this.templateItems.add(new TemplateItem(2131231034, 2131230860));
        this.templateItems.add(new TemplateItem(2131231037, 2131230863));
        this.templateItems.add(new TemplateItem(2131231038, 2131230864));
        this.templateItems.add(new TemplateItem(2131231039, 2131230865));
        this.templateItems.add(new TemplateItem(2131231040, 2131230866));
        this.templateItems.add(new TemplateItem(2131231041, 2131230867));
        this.templateItems.add(new TemplateItem(2131231002, 2131230828));
        this.templateItems.add(new TemplateItem(2131231003, 2131230829));
        this.templateItems.add(new TemplateItem(2131231004, 2131230830));
        this.templateItems.add(new TemplateItem(2131231005, 2131230831));
        this.templateItems.add(new TemplateItem(2131231006, 2131230832));
        this.templateItems.add(new TemplateItem(2131231007, 2131230833));
        this.templateItems.add(new TemplateItem(2131231008, 2131230834));
        this.templateItems.add(new TemplateItem(2131231009, 2131230835));
        this.templateItems.add(new TemplateItem(2131231010, 2131230836));
        this.templateItems.add(new TemplateItem(2131231011, 2131230837));
        this.templateItems.add(new TemplateItem(2131231013, 2131230839));
        this.templateItems.add(new TemplateItem(2131231014, 2131230840));
        this.templateItems.add(new TemplateItem(2131231015, 2131230841));
        this.templateItems.add(new TemplateItem(2131231016, 2131230842));
    }

    // Draws a blurred inset rectangle as a mask and keeps only the image pixels inside it, softening the edges.
    Bitmap blurEdges(Bitmap originalImage, int blurRadius) {
        // The mask matches the source's size and config and starts fully transparent, so alpha
        // appears only where the path is drawn.
        Bitmap alphaMask = Bitmap.createBitmap(originalImage.getWidth(), originalImage.getHeight(), originalImage.getConfig());
        Canvas maskCanvas = new Canvas(alphaMask);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setMaskFilter(new BlurMaskFilter((float) blurRadius, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        // The rectangle is inset by blurRadius on every side, so the blur's falloff stays inside
        // the bitmap. Example: a 1080x1920 image with radius 90 gets a rectangle from (90,90) to
        // (990,1830).
        path.moveTo((float) blurRadius, (float) blurRadius);
        path.lineTo((float) (maskCanvas.getWidth() - blurRadius), (float) blurRadius);
        path.lineTo((float) (maskCanvas.getWidth() - blurRadius), (float) (maskCanvas.getHeight() - blurRadius));
        path.lineTo((float) blurRadius, (float) (maskCanvas.getHeight() - blurRadius));
        path.lineTo((float) blurRadius, (float) blurRadius);
        path.close();
        maskCanvas.drawPath(path, maskPaint);
        // SRC_IN keeps image pixels only where the mask has alpha, scaled by that alpha, so the
        // blurred border fades the photo toward transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskCanvas.drawBitmap(originalImage, 0.0f, 0.0f, maskPaint);
        return alphaMask;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. Request 200 is the picker, whose data resolves to either a camera or a
        // gallery URI.
        if (requestCode == 200 && resultCode == -1) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            // A URI that needs storage permission is parked in pendingPermissionUri, and the crop
            // resumes from onRequestPermissionsResult.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.pendingPermissionUri = imageUri;
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 201);
            } else {
                startCrop(imageUri);
            }
        } else if (requestCode == 203) {
            CropImageView.CropResult res = CropImage.getActivityResult(data);
            // A cancelled or failed crop leaves the screen unchanged; 204 is the cropper's error
            // result, whose error is read but not shown.
            if (resultCode == -1) {
                Uri resultUri = res.getUri();
                try {
                    int i;
                    View v;
                    ImageView img;
                    if (this.replacingBackground) {
                        // Background replacement ends here; no layer, id or bitmap entry is added.
                        this.blurredBitmap = scaleToScreen(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri));
                        this.backgroundPreview.setImageDrawable(null);
                        this.backgroundPreview.setImageBitmap(this.blurredBitmap);
                        return;
                    }
                    // The scaled crop also goes into the shared ImageHolder.bitmap, which the edit
                    // button later overwrites with the canvas snapshot.
                    ImageHolder.bitmap = scaleToScreen(MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri));
                    imageAdded = true;
                    this.lastAddedImageView = new ImageView(this);
                    // Pre-incrementing from -1 gives ids 0, 1, 2 and so on. Clear resets the
                    // counter, so ids restart at 0 afterwards.
                    currentImageId++;
                    this.lastAddedImageView.setId(currentImageId);
                    this.imageIds.add(currentImageId);
                    this.imageCount++;
                    Log.e("imgCountA", "" + this.imageCount);
                    this.photoContainer.addView(this.lastAddedImageView);
                    this.lastAddedImageView.setOnTouchListener(new ImageTouchListener());
                    this.lastAddedImageView.setImageBitmap(ImageHolder.bitmap);
                    // Appended at the same position as its id in imageIds; the loop below pairs
                    // the two lists by index.
                    this.imageBitmaps.add(ImageHolder.bitmap);
                    this.adjustPanel.setVisibility(View.VISIBLE);
                    this.templateList.setVisibility(View.GONE);
                    this.deleteButton.setVisibility(View.VISIBLE);
                    Log.e("cCount=", "" + this.photoContainer.getChildCount());
                    // Only the new layer's id equals currentImageId, so older layers keep their
                    // alpha and bitmap. The new layer is made half transparent and shows a
                    // 90-radius edge-blurred copy of the stored unblurred bitmap, with the radius
                    // also kept as text in its content description.
                    for (i = 0; i < this.imageIds.size(); i++) {
                        v = this.photoContainer.findViewById(this.imageIds.get(i));
                        img = this.photoContainer.findViewById(this.imageIds.get(i));
                        if (this.imageIds.get(i) == currentImageId && (v instanceof ImageView)) {
                            v.setAlpha(0.5f);
                        }
                        if (this.imageIds.get(i) == currentImageId && (img instanceof ImageView)) {
                            img.setImageBitmap(blurEdges(this.imageBitmaps.get(i), 90));
                            img.setContentDescription("90");
                            this.currentBlur = 90;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (resultCode == 204) {
                res.getError();
                return;
            } else {
                return;
            }
        } else if (requestCode == 1111 || (resultCode == -1 && requestCode == 11)) {
            setResult(-1);
            finish();
            return;
        } else {
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open template strip or adjust panel; only when both are hidden does
        // it leave the screen.
        if (this.templateList.getVisibility() == View.VISIBLE || this.adjustPanel.getVisibility() == View.VISIBLE) {
            this.templateList.setVisibility(View.GONE);
            this.adjustPanel.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Cases that only change visibility return directly. Cases that warn set toast and break
        // out to the single show() after the switch.
        String str;
        Toast toast;
        switch (v.getId()) {
            case R.id.Addphoto_lay_click:
                this.templateList.setVisibility(View.GONE);
                this.adjustPanel.setVisibility(View.GONE);
                this.replacingBackground = false;
                openImagePicker();
                return;
            // Resets ids, counters, selection and bitmaps together so the next layer gets id 0,
            // and blanks the background preview; imageAdded stays set.
            case R.id.add_clear_btn:
                this.imageIds.clear();
                this.imageCount = 0;
                Log.e("imgCountE", "" + this.imageCount);
                currentImageId = -1;
                selectedImageIndex = 0;
                this.imageBitmaps.clear();
                this.deleteButton.setVisibility(View.GONE);
                this.photoContainer.removeAllViews();
                this.backgroundPreview.setImageResource(0);
                return;
            case R.id.add_ed_btn:
                if (this.imageIds.size() > 0) {
                    // Snapshots the whole canvas container for EditActivity; its result comes back
                    // as request 11.
                    ImageHolder.bitmap = viewToBitmap(this.canvasContainer);
                    startActivityForResult(new Intent(this, EditActivity.class), 11);
                    return;
                }
                str = "First add one image";
                toast = Toast.makeText(this, str, 0);
                break;
            // Toggles the adjust panel; opening it hides the template strip.
            case R.id.adjust_layout_click:
                if (this.adjustPanel.getVisibility() == View.VISIBLE) {
                    this.adjustPanel.setVisibility(View.GONE);
                    return;
                } else {
                    this.adjustPanel.setVisibility(View.VISIBLE);
                    this.templateList.setVisibility(View.GONE);
                    return;
                }
            case R.id.back_btn:
                onBackPressed();
                return;
            // Toggles the template strip; opening it hides the adjust panel.
            case R.id.changeTemp_lay_click:
                if (this.templateList.getVisibility() == View.VISIBLE) {
                    this.templateList.setVisibility(View.GONE);
                    return;
                } else {
                    this.templateList.setVisibility(View.VISIBLE);
                    this.adjustPanel.setVisibility(View.GONE);
                    return;
                }
            case R.id.main_delete_burron:
                if (this.imageIds.size() != 0) {
                    // Deleting needs at least two ids and at least two shown layers, so the last
                    // layer can't be removed.
                    if (this.imageIds.size() <= 1 || this.imageCount <= 1) {
                        str = "Keep At Least one image";
                        toast = Toast.makeText(this, str, 0);
                        break;
                    }
                    Log.e("rr", "onClick: " + this.imageIds.size());
                    View v2 = this.photoContainer.findViewById(this.imageIds.get(selectedImageIndex));
                    Log.e("ll", "CiD=" + selectedImageIndex);
                    try {
                        Log.e("vbId=", "" + v2.getId());
                        // Ids equal their positions in imageIds, because both start at 0, grow
                        // together and are reset together. So this check holds whenever the view
                        // is found. A layer already removed is not found, and the null view then
                        // throws.
                        if (v2.getId() == selectedImageIndex) {
                            this.photoContainer.removeView(v2);
                            this.imageCount--;
                            Log.e("imgCountD", "" + this.imageCount);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // a missing view falls through to the "No Image Selected" message
                    }
                }
                str = "No Image Selected";
                toast = Toast.makeText(this, str, 0);
                break;
            default:
                return;
        }
        toast.show();
    }
}
