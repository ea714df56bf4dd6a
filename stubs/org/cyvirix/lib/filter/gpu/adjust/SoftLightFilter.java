package org.cyvirix.lib.filter.gpu.adjust;

import org.cyvirix.lib.filter.gpu.father.GPUImageFilter;

/** Stands in for GPU rendering (no OpenGL here, README): keeps its values. */
public class SoftLightFilter extends GPUImageFilter {
    private final float[] values;

    public SoftLightFilter(float... values) {
        this.values = values;
    }
}
