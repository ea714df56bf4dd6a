package org.cyvirix.lib.bitmap;

import android.graphics.Bitmap;

/**
 * Implementations may touch views, since the call comes on the main thread.
 */
public interface BitmapLoadCallback {
    /** Called on the main thread; bitmap is null when the image could not be decoded. */
    void onBitmapLoaded(Bitmap bitmap);
}
