package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its blurSize. */
public class GaussianBlurFilter extends GPUImageFilter {
    private final float blurSize;

    public GaussianBlurFilter() {
        this(1.0f);
    }

    public GaussianBlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }
}
