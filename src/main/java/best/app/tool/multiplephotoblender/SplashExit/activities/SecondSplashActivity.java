/*
 * Start screen that opens the home screen from its start button and, instead of closing on Back,
 * opens the exit screen.
 */
package best.app.tool.multiplephotoblender.SplashExit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import best.app.tool.multiplephotoblender.R;
import best.app.tool.multiplephotoblender.activity.MainActivity;

/**
 * Start screen: start opens the home screen, Back the exit screen.
 */
public class SecondSplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_splash);
        findViewById(R.id.start_btn).setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
    }

    @Override
    public void onBackPressed() {
        // The default Back handling is not called, so this screen stays in the task beneath the
        // exit screen, and that screen's cancel returns here.
        startActivity(new Intent(this, ThirdSplashActivity.class));
    }
}
