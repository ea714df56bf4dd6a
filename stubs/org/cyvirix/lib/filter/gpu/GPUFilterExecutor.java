package org.cyvirix.lib.filter.gpu;

import android.graphics.Bitmap;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stands in for GPU rendering (no OpenGL here, README): the renderer. A filtered picture is a
 * copy of the source, of the same size.
 */
public class GPUFilterExecutor {
    public static Bitmap filterBitmap(Bitmap source, GPUImageFilter filter) {
        return source == null ? null : source.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Nothing is held on a GPU here, so a release, once or again, has nothing to free. */
    public static void releaseFilter(GPUImageFilter filter, boolean release) {
    }
}
