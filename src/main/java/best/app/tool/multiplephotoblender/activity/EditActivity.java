/*
 * Keeps the blend snapshot from ImageHolder as a mutable ARGB_8888 copy that edits go into, while
 * the original snapshot stays in comparePreview for comparison. The text button opens
 * AddTextActivity with request 1. Its image comes back in onActivityResult and is handed to
 * EditorView, and the plain image and bottom bar give way to the tool panels. The save button
 * writes the edited copy as a PNG into the app's private files folder, opens the share screen with
 * that path, and finishes with RESULT_OK.
 */
package best.app.tool.multiplephotoblender.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import best.app.tool.multiplephotoblender.R;
import best.app.tool.multiplephotoblender.SplashExit.activities.ShareActivity;
import best.app.tool.multiplephotoblender.view.EditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import util.ImageHolder;

/**
 * Edits the blend snapshot: adds texts, compares with the unedited snapshot, and saves.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener {
    EditorView editorView;
    ImageView comparePreview;
    LinearLayout toolPanel;
    TextView subToolPanel;
    ImageView editedImage;
    LinearLayout bottomLayout;
    Bitmap editedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        this.editorView = findViewById(R.id.editor_view);
        this.comparePreview = findViewById(R.id.compare_preview);
        this.toolPanel = findViewById(R.id.tool_panel);
        this.subToolPanel = findViewById(R.id.sub_tool_panel);
        this.editedImage = findViewById(R.id.edited_image);
        this.bottomLayout = findViewById(R.id.bottom_layout);
        // ImageHolder.bitmap must be set before this screen opens; copying it leaves the original
        // snapshot untouched while texts are drawn into editedBitmap.
        this.editedBitmap = ImageHolder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.comparePreview.setImageBitmap(ImageHolder.bitmap);
        findViewById(R.id.compare_btn).setOnTouchListener(new EditTouchListener(this));
        findViewById(R.id.done_btn).setOnClickListener(new EditClickListener(this));
        findViewById(R.id.text_btn).setOnClickListener(this);
        findViewById(R.id.save_btn).setOnClickListener(this);
        updateControls();
    }

    /**
     * Returns to the plain view: the editor is hidden and the image view shows the edited copy,
     * which holds any text already drawn into it.
     */
    void updateControls() {
        this.editorView.setVisibility(View.GONE);
        this.editedImage.setImageBitmap(this.editedBitmap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_btn) {
            startActivityForResult(new Intent(this, AddTextActivity.class), 1);
            return;
        }
        // Save is the only other button wired to this listener; the name ends in the current
        // milliseconds so that each save gets its own file.
        File file = new File(getFilesDir(), "blend_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            this.editedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure the user stays on this screen and nothing is shared.
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, ShareActivity.class).putExtra("path", file.getPath()));
        // RESULT_OK tells the calling screen that the picture was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The text image arrives as the "text" parcelable; the editor centres it over
            // editedBitmap, the same object shown in the plain view.
            this.editorView.startEditing(this.editedBitmap, (Bitmap) data.getParcelableExtra("text"));
            this.editedImage.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.GONE);
            this.toolPanel.setVisibility(View.VISIBLE);
            this.subToolPanel.setVisibility(View.VISIBLE);
        }
    }
}
