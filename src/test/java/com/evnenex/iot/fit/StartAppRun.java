/*
 * Starts a local StubServer, points the app's fit, dial and wx server settings at it, and then
 * walks the launch chain from the manifest's launcher activity. Each pass builds the activity
 * named by the current intent through its full setup and waits briefly for it to start the next
 * one. It then renders the activity's decor view into a PNG under target/screens and prints where
 * the file went. The next pass uses the intent that activity started, so the walk ends after four
 * screens or as soon as a screen starts nothing.
 */
package com.evnenex.iot.fit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * Starts the app here (README): the server stand-in on this machine, then the manifest's launcher
 * with the real Application, following each screen the app opens by itself and saving a PNG of
 * each under target/screens. Run with: mvn -B test -Dtest=StartAppRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun {
    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick any free port, and baseUrl carries whichever port it got.
        // All three settings are therefore set from it before the first activity is built.
        StubServer server = StubServer.start(0);
        System.setProperty("fit.server", server.baseUrl());
        System.setProperty("dial.server", server.baseUrl());
        System.setProperty("wx.server", server.baseUrl());
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Stops at four screens even if the chain keeps going. It stops at once if the launcher
        // intent, or a started one, is null.
        for (int step = 1; intent != null && step <= 4; step++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Polls up to 50 times at 20 ms, about one second, for the screen to start another
            // one. Each idle of the main looper runs callbacks that background work has posted,
            // which is how a delayed or network-driven navigation gets to fire.
            for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View decor = activity.getWindow().getDecorView();
            // Bitmap.createBitmap throws for a zero width or height, so an unmeasured decor view
            // still yields a 1×1 image instead of failing the run.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The step prefix keeps the files in the order the screens opened, even when the same
            // class appears twice.
            File png = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + step + ": " + activity.getClass().getName() + " -> " + png);
            // getNextStartedActivity removes the intent it returns, so each pass consumes exactly
            // the screen the previous one opened.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }
}
