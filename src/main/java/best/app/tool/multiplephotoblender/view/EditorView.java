/*
 * Draws a picture scaled to fit the view and centred, with an optional text bitmap on top at a
 * position kept in picture pixels. startEditing centres the text on the picture and shows the
 * view. Finger moves drag the text, divided by the fit scale so that it tracks the finger.
 * finishEditing draws the text into the picture bitmap itself, which must be mutable, and then
 * drops the text.
 */
package best.app.tool.multiplephotoblender.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the picture with a placed text that follows the finger, in the picture's coordinates.
 * finishEditing() fixes the text into the picture.
 */
public class EditorView extends View {
    private final Matrix matrix = new Matrix();
    private Bitmap picture;
    private Bitmap text;
    private float textX;
    private float textY;
    private float lastX;
    private float lastY;

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startEditing(Bitmap picture, Bitmap text) {
        this.picture = picture;
        this.text = text;
        // Centres the text: a 1000x800 picture and a 200x100 text start at (400, 350).
        this.textX = (picture.getWidth() - text.getWidth()) / 2f;
        this.textY = (picture.getHeight() - text.getHeight()) / 2f;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void finishEditing() {
        if (this.text != null) {
            // Writes into the very bitmap passed to startEditing, so the caller's bitmap holds the
            // text afterwards; with no text placed, nothing happens.
            new Canvas(this.picture).drawBitmap(this.text, this.textX, this.textY, null);
            this.text = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.picture == null) {
            return;
        }
        // Recomputed on each draw so that a size change is followed; onTouchEvent takes its scale
        // from this same matrix.
        this.matrix.setRectToRect(new RectF(0, 0, this.picture.getWidth(), this.picture.getHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.concat(this.matrix);
        canvas.drawBitmap(this.picture, 0, 0, null);
        if (this.text != null) {
            canvas.drawBitmap(this.text, this.textX, this.textY, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // mapRadius(1) yields the fit scale: with the picture shown at half size it is 0.5, so
            // a 10 px finger move shifts the text by 20 picture pixels.
            float scale = this.matrix.mapRadius(1);
            this.textX += (event.getX() - this.lastX) / scale;
            this.textY += (event.getY() - this.lastY) / scale;
            invalidate();
        }
        // Recorded on every event, the down event included, so that the first move is measured
        // from where the finger landed.
        this.lastX = event.getX();
        this.lastY = event.getY();
        return true;
    }
}
