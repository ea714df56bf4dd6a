package com.miribex.lib.io;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miribex.lib.file.FileCache;

import java.io.File;

/**
 * The bitmap swap store the screens hand images through: one PNG file per key in FileCache's
 * folder, written by AsyncPutPng.
 */
public class BitmapIoCache {

    static File file(String key) {
        // The key is used as the file name, so it must be usable as one.
        return new File(FileCache.cachDir(), key);
    }

    /**
     * The bitmap stored under key, or null when there is none.
     */
    public static Bitmap getBitmap(String key) {
        File file = file(key);
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static void remove(String key) {
        // Removing a missing key does nothing.
        file(key).delete();
    }
}
