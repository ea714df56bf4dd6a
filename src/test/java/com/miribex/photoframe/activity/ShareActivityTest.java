/*
 * Starts the share screen on a 300x200 red PNG that is written to the cache directory and passed
 * as the intent's data URI. It then checks the preview, the copy saved into the media store, the
 * share buttons and the navigation buttons. TestMediaStore is installed first, so the saved copy
 * can be counted by querying the external images URI.
 */
package com.miribex.photoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.miribex.StyleInstaFrame.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.cyvirix.lib.service.TestMediaStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J10: the Share screen shows the image, saves a copy to the gallery and starts the share intents. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 300 times, sleeping 10 ms and then running the main looper's pending work, which
     * gives a result posted from a background thread about 3 s; the final assert fails if the
     * condition still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the next intent the click started, or null if it started none.
     */
    private Intent click(ShareActivity share, int id) {
        share.findViewById(id).performClick();
        return shadowOf(share).getNextStartedActivity();
    }

    @Test
    public void showsSavesAndShares() throws Exception {
        TestMediaStore.install();
        File file = new File(app.getCacheDir(), "result.png");
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(app, ShareActivity.class).setData(Uri.fromFile(file))).setup().get();
        // The save completes asynchronously, so the test waits for its toast before looking at the
        // gallery.
        await(() -> "Photo saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(((ImageView) share.findViewById(R.id.img_preview)).getDrawable());
        // A tap on the preview opens the larger view, and a tap on that view closes it again.
        share.findViewById(R.id.img_preview).performClick();
        assertEquals(View.VISIBLE, share.findViewById(R.id.img_repreview).getVisibility());
        share.findViewById(R.id.img_repreview).performClick();
        assertEquals(View.GONE, share.findViewById(R.id.img_repreview).getVisibility());
        try (Cursor saved = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Exactly one image row must exist: the copy just saved.
            assertEquals(1, saved.getCount());
        }

        // Without the target package installed, the first button starts nothing and explains why
        // in a toast.
        assertEquals(null, click(share, R.id.layout1));
        assertEquals("Need Install Instagram!", ShadowToast.getTextOfLatestToast());
        PackageInfo instagramApp = new PackageInfo();
        instagramApp.packageName = "com.instagram.android";
        instagramApp.applicationInfo = new ApplicationInfo();
        instagramApp.applicationInfo.packageName = instagramApp.packageName;
        // Registering a PackageInfo with the shadow package manager lets the same button find the
        // package and send directly to it.
        shadowOf(app.getPackageManager()).installPackage(instagramApp);
        Intent instagram = click(share, R.id.layout1);
        assertEquals(Intent.ACTION_SEND, instagram.getAction());
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals(Intent.ACTION_CHOOSER, click(share, R.id.layout5).getAction());
        // The pressed button's background takes the share_selected colour.
        assertEquals(app.getColor(R.color.share_selected), ((ColorDrawable) share.findViewById(R.id.layout5).getBackground()).getColor());

        Intent home = click(share, R.id.vHome);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home must return to HomeActivity, clearing the activities above it and reusing the top
        // instance.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        share.findViewById(R.id.vBack).performClick();
        assertTrue(share.isFinishing());
    }
}
