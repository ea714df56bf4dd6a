package org.cyvirix.lib.filter.gpu.father;

import android.graphics.Bitmap;

/**
 * Stands in for GPU rendering (no OpenGL here, README): the base of the GPU filters. It runs no
 * shader and keeps the values it is given.
 */
public class GPUImageFilter {
    /** Strength of the filter over the unfiltered input, 0..1. */
    private float mix = 1.0f;
    /** Second input of a two-input filter: a map, an overlay or a solid colour. */
    private Bitmap bitmap;

    public void setMix(float mix) {
        this.mix = mix;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
