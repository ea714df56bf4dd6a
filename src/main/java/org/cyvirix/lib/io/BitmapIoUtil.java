package org.cyvirix.lib.io;

import android.content.Context;
import android.graphics.Bitmap;

import com.miribex.StyleInstaFrame.Application.StyleInstaFrameApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps as PNG files into the app's external files folder (its files folder when there is
 * no external storage).
 */
public class BitmapIoUtil {

    /**
     * Saves the bitmap as name.png and returns the file's absolute path, or "" on failure.
     */
    public static String saveBitmap(String name, Bitmap bitmap) {
        Context context = StyleInstaFrameApplication.getContext();
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return "";
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : "";
        } catch (IOException e) {
            return "";
        }
    }
}
