package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its contrast. */
public class ContrastFilter extends GPUImageFilter {
    private final float contrast;

    public ContrastFilter() {
        this(1.0f);
    }

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }
}
