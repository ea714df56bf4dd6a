package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its saturation. */
public class SaturationFilter extends GPUImageFilter {
    private final float saturation;

    public SaturationFilter() {
        this(1.0f);
    }

    public SaturationFilter(float saturation) {
        this.saturation = saturation;
    }
}
