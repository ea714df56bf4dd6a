/*
 * Starts a chosen activity under Robolectric, lets it run for a while and saves a picture of its
 * window as a PNG. The activity comes from the launcher intent of the app's package unless the
 * system property activity names a class.
 */
package com.miribex.photoframe;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: not part of the suite. Robolectric creates the manifest's Application, this
 * starts the launcher activity (or the one named by -Dactivity=...), lets it settle and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty default means no -Dactivity was given, which selects the launcher intent.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity.
        assertNotNull("no launcher activity", intent);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Ten rounds advance the main looper by 500 ms each, 5 s of looper time, while the 50 ms
        // sleeps give other threads 0.5 s of real time to post their work.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor size; createBitmap throws IllegalArgumentException
        // if either dimension is 0.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative to the working directory; FileOutputStream fails if target/ does
        // not exist.
        File out = new File("target/start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // Quality 100 has no effect on PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println(activity.getClass().getName() + " started under " + app.getClass().getName() + "; screenshot: " + out.getAbsolutePath());
    }
}
