package jp.co.cyberagent.android.gpuimage;

import android.content.Context;

/**
 * Stands in for GPU rendering (no OpenGL here, README): the native part of the GPU library, which
 * the app starts at launch. There is nothing native to load here.
 */
public class GPUImageNativeLibrary {
    public static void initGpuNativeLibrary(Context context) {
    }
}
