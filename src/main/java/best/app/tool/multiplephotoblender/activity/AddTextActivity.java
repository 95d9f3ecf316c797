/*
 * Sets up the add-text screen. It loads the text and background color palettes from array
 * resources and lists the fonts found under the assets' font folder. It then binds each grid, tab
 * and button to its own listener object. showPanel shows one options area and hides the rest. The
 * static helpers hide the soft keyboard and render a view over its background into a bitmap.
 */
package best.app.tool.multiplephotoblender.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import adapter.BackgroundColorAdapter;
import adapter.FontAdapter;
import adapter.TextColorAdapter;
import best.app.tool.multiplephotoblender.R;

import java.io.IOException;

import util.FontUtils;

@SuppressLint("Range")
public class AddTextActivity extends AppCompatActivity {
    public static boolean textModeActive = false;
    /**
     * Static, so it is shared by every instance and rebuilt by each setupFonts call. Entries hold
     * asset paths such as "font/sample.ttf".
     */
    public static String[] fontNames;
    ImageView previewImage;
    GridView fontGrid;
    GridView colorGrid;
    GridView backgroundGrid;
    private ImageView closeButton;
    private TextView titleText;
    private ImageView doneButton;
    LinearLayout fontButton;
    EditText textInput;
    LinearLayout alignButton;
    LinearLayout alignTab;
    LinearLayout styleTab;
    LinearLayout shadowTab;
    LinearLayout outlineTab;
    LinearLayout textColorButton;
    LinearLayout backgroundColorPanel;
    LinearLayout shadowPanel;
    LinearLayout opacityPanel;
    SeekBar opacitySeekBar;
    float textScale = 1.0f;
    boolean textVisible = true;
    boolean isBold;
    int selectedColorIndex;
    public int[] textColors;
    public int[] backgroundColors;

    /**
     * Hides the keyboard through the focused view's window token. With no focused view, a new
     * detached View stands in; its token is null, so the call may hide nothing.
     */
    public static void hideKeyboard(Activity activity) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Draws the view's background drawable first, then the view, into a bitmap at the view's
     * current size. With no background the canvas is cleared to color 0, which is fully
     * transparent. The view must be laid out, because a zero width or height makes createBitmap
     * throw.
     */
    public static Bitmap captureWithBackground(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bg = view.getBackground();
        if (bg != null) {
            bg.draw(canvas);
        } else {
            canvas.drawColor(0);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Order matters here. The colors load before the text color and background grids get their
     * adapters, and the background, shadow and opacity panels start hidden.
     */
    private void initViews() {
        this.closeButton = findViewById(R.id.back_main);
        this.closeButton.setOnClickListener(new AddTextBackClickListener(this));
        this.titleText = findViewById(R.id.txt_main_add_txt);
        this.titleText.setTypeface(FontUtils.getTypeface(this));
        this.doneButton = findViewById(R.id.done_main);
        this.doneButton.setOnClickListener(new AddTextDoneClickListener(this));
        this.fontButton = findViewById(R.id.select_font_add_text);
        this.fontButton.setOnClickListener(new FontButtonClickListener(this));
        this.textInput = findViewById(R.id.et_add_text);
        this.alignButton = findViewById(R.id.align_btn_add_text);
        this.alignTab = findViewById(R.id.align_tab_add_text);
        this.styleTab = findViewById(R.id.style_tab_add_text);
        this.previewImage = findViewById(R.id.v_iv_main_add_text);
        this.shadowTab = findViewById(R.id.shadow_tab_add_text);
        this.outlineTab = findViewById(R.id.outline_tab_add_text);
        this.textColorButton = findViewById(R.id.style_text_color_btn);
        this.backgroundColorPanel = findViewById(R.id.outline_bg_color_parent_lay);
        this.shadowPanel = findViewById(R.id.shadow_parent_lay);
        this.opacityPanel = findViewById(R.id.opacity_parent_lay);
        this.fontGrid = findViewById(R.id.gv_fonts_add_text);
        this.colorGrid = findViewById(R.id.gv_color_add_text);
        this.backgroundGrid = findViewById(R.id.gv_bg_color_add_text);
        this.opacitySeekBar = findViewById(R.id.edge_seekbar_add);
        this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        // Must run before setupTextColors and setupBackgroundColors, which pass textColors and
        // backgroundColors to their adapters.
        loadColors();
        setupTextColors();
        setupFonts();
        setupBackgroundColors();
        this.backgroundColorPanel.setVisibility(View.GONE);
        this.shadowPanel.setVisibility(View.GONE);
        this.opacityPanel.setVisibility(View.GONE);
        this.alignButton.setOnClickListener(new AlignButtonClickListener(this));
        this.alignTab.setOnClickListener(new AlignTabClickListener(this));
        this.shadowTab.setOnClickListener(new ShadowTabClickListener(this));
        this.styleTab.setOnClickListener(new StyleTabClickListener(this));
        this.outlineTab.setOnClickListener(new OutlineTabClickListener(this));
    }

    private void setupBackgroundColors() {
        this.backgroundGrid.setAdapter(new BackgroundColorAdapter(this, this.backgroundColors));
        this.backgroundGrid.setOnItemClickListener(new BackgroundColorItemClickListener(this));
    }

    /**
     * Lists the files in the assets "font" folder and rewrites each name in place to its asset
     * path, so "sample.ttf" becomes "font/sample.ttf". A listing failure is only logged, and the
     * font grid gets no adapter or click listener while fontNames is null.
     */
    private void setupFonts() {
        try {
            fontNames = getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fontNames != null) {
            int count = 0;
            while (count < fontNames.length) {
                fontNames[count] = "font/" + fontNames[count];
                count++;
            }
            this.fontGrid.setAdapter(new FontAdapter(this, fontNames));
            this.fontGrid.setOnItemClickListener(new FontItemClickListener(this));
        }
    }

    private void setupTextColors() {
        this.colorGrid.setAdapter(new TextColorAdapter(this, this.textColors));
        this.colorGrid.setOnItemClickListener(new TextColorItemClickListener(this));
    }

    /**
     * Shows one of the font grid and the tabs' panels, and hides the others.
     */
    void showPanel(View panel) {
        // A panel outside these five, or null, hides all five.
        for (View v : new View[]{this.fontGrid, this.alignButton, this.textColorButton, this.shadowPanel, this.backgroundColorPanel}) {
            v.setVisibility(v == panel ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        initViews();
    }

    /**
     * Reads two color array resources into int arrays, using 0 for any entry with no value. Each
     * TypedArray is recycled after it is read, and the variable is reused for the second array.
     */
    public void loadColors() {
        TypedArray typedArray = getApplication().getResources().obtainTypedArray(R.array.text_colors);
        this.textColors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            this.textColors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
        typedArray = getApplication().getResources().obtainTypedArray(R.array.background_colors);
        this.backgroundColors = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            this.backgroundColors[i] = typedArray.getColor(i, 0);
        }
        typedArray.recycle();
    }
}
