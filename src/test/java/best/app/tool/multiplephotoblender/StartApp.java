/*
 * Walks the app from its launch intent for up to seven one-second steps, building each newly
 * started activity with Robolectric, drawing its window into a bitmap and saving it as a PNG under
 * target/, named after the class. Between steps the main looper advances one second, and the next
 * started activity, if there is one, becomes the next screen.
 */
package best.app.tool.multiplephotoblender;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as README.md says: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Seconds 0 to 6 make seven steps; a step with no new start only advances time.
        for (int second = 0; second <= 6; second++) {
            if (next != null) {
                // The intent is passed in so that the screen can read its extras, such as a path.
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                View root = screen.getWindow().getDecorView();
                // createBitmap throws when the window has zero width or height.
                Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(picture));
                String name = screen.getClass().getSimpleName();
                try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println(second + " s: " + name + " shown, saved as target/" + name + ".png");
            }
            shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            next = shadowOf(app).getNextStartedActivity();
        }
    }
}
