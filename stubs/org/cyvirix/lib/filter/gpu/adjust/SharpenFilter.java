package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its sharpness. */
public class SharpenFilter extends GPUImageFilter {
    private final float sharpness;

    public SharpenFilter() {
        this(0.0f);
    }

    public SharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }
}
