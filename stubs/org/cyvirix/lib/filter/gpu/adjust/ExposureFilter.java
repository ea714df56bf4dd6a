package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its exposure. */
public class ExposureFilter extends GPUImageFilter {
    private final float exposure;

    public ExposureFilter() {
        this(0.0f);
    }

    public ExposureFilter(float exposure) {
        this.exposure = exposure;
    }
}
