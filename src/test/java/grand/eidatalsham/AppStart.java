package grand.eidatalsham;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import grand.eidatalsham.splash.view.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn test -Pstart): the host's part only. The web API replacement is up and
 * the app points at it (AppTestBase); the launcher screen is built and resumed, and the app's own
 * flow runs: each screen it opens is started in turn. Each screen and its visible texts are
 * printed, and the last one is saved as target/start.png.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Web API replacement at " + server.apiUrl());
        Activity screen = start(SplashActivity.class);
        while (true) {
            print(screen);
            Activity current = screen;
            long end = System.currentTimeMillis() + 3000;
            while (shadowOf(current).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                waitUntil(() -> true);
                Thread.sleep(50);
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File picture = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + picture.getAbsolutePath());
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (closes itself)" : ""));
        if (screen.getWindow().getDecorView().isAttachedToWindow() || !screen.isFinishing()) {
            for (String text : texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
    }
}
