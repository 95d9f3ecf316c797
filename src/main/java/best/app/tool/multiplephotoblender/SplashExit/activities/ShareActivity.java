/*
 * Reads the saved image's path from the "path" extra, shows the decoded picture, and offers a
 * chooser that shares the file as image/png through a FileProvider content URI. At the same time
 * it loads a Facebook interstitial whose listener is given this activity.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import best.app.tool.multiplephotoblender.R;

import com.facebook.ads.InterstitialAd;

import java.io.File;

/**
 * Shows the saved picture and shares it. The loading view stays until the interstitial answers.
 */
public class ShareActivity extends AppCompatActivity {
    View loadingView;
    InterstitialAd facebookAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // A missing "path" extra makes new File throw a NullPointerException, so every caller must
        // supply it; EditActivity passes the file it has just written.
        File file = new File(getIntent().getStringExtra("path"));
        ((ImageView) findViewById(R.id.saved_image)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        findViewById(R.id.share_btn).setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".files", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "Share")));
        this.loadingView = findViewById(R.id.loading_view);
        this.facebookAd = new InterstitialAd(this);
        this.facebookAd.setAdListener(new FacebookAdListener(this));
        this.facebookAd.loadAd();
    }
}
