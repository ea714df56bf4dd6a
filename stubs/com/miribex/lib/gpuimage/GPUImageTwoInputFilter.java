package com.miribex.lib.gpuimage;

import android.graphics.Bitmap;

/** Stands in for GPU rendering (no OpenGL here, README): a filter of two inputs; keeps its second one. */
public class GPUImageTwoInputFilter extends GPUImageFilter {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
